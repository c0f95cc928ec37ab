/*
 * Opens a group chat by sending ChatPageOpenMsg with the group number under the key groupNumber;
 * the two id arguments are left empty.
 */
package com.frame.abs.business.tool.chatPage;

import com.frame.abs.frame.base.Factoray;

import java.util.HashMap;

/**
 * 打开群聊界面
 */
public class ChatPageOpenTool {

    /**
     * ChatPageComponent 从参数 map 的 groupNumber 取群号
     */
    public static void openChatPage(String groupNumber) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("groupNumber", groupNumber);
        Factoray.getInstance().getMsgObject().sendMessage("ChatPageOpenMsg", "", "", map);
    }
}
