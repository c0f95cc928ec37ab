/*
 * Maps four message ids, from any sender, onto the shared GroupMsgSyncTool. History init shows the
 * already shown messages for the group, and group init prepares AdInitTool for the group and then
 * starts the tool. Stop pauses the tool and resume resumes it.
 */
package com.frame.abs.business.controller.chatPage.helper.component;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.tool.chatPage.AdInitTool;
import com.frame.abs.business.tool.chatPage.GroupMsgSyncTool;
import com.frame.abs.frame.base.Factoray;

import java.util.HashMap;

/**
 * 群消息显示：同步完成后先显示已显示过的消息，再逐条显示新消息；领红包时暂停，之后继续
 */
public class GroupMsgShowComponent extends ComponentBase {

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        GroupMsgSyncTool groupMsgSyncTool = (GroupMsgSyncTool) Factoray.getInstance().getTool("GroupMsgSyncTool");
        // Starts as handled and is cleared only when no branch matches, so the four known messages
        // return true.
        boolean isHandle = true;
        if (msg.equals(CommonMacroManage.GROUP_HISTORY_MSG_INIT_MSG)) {
            groupMsgSyncTool.showHistoryMsg(((HashMap<String, String>) parameter).get("groupNumber"));
        } else if (msg.equals(CommonMacroManage.GROUP_MSG_INIT_MSG)) {
            String groupNumber = ((HashMap<String, String>) parameter).get("groupNumber");
            ((AdInitTool) Factoray.getInstance().getTool("AdInitTool")).init(groupNumber);
            groupMsgSyncTool.start(groupNumber);
        } else if (msg.equals(CommonMacroManage.MSG_STOP_SHOW_MSG)) {
            groupMsgSyncTool.pause();
        } else if (msg.equals(CommonMacroManage.MSG_RESUME_SHOW_MSG)) {
            groupMsgSyncTool.resume();
        } else {
            isHandle = false;
        }
        return isHandle;
    }
}
