/*
 * Receives the chat page sync request, remembers the group number and resets the
 * ChatPageStateMachine, then reacts to the sync outcome. On completion it sends history and
 * group-message init messages carrying the remembered group number. On failure it shows a retry
 * tip once the machine reports complete.
 */
package com.frame.abs.business.controller.chatPage.helper.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.controller.chatPage.helper.ChatPageStateMachine;
import com.frame.abs.business.view.TipsManage;
import com.frame.abs.frame.base.Factoray;

import java.util.HashMap;

public class ChatPageSyncResultHandleComponent extends ComponentBase {
    protected ChatPageStateMachine chatPageStateMachine;
    /**
     * Starts empty and is set only by the start message, so an outcome that arrives before any
     * start sends init messages with an empty group number.
     */
    protected String groupNumber = "";

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (!isHandle) {
            isHandle = startSyncMsgHandle(id, msg, parameter);
        }

        if (!isHandle) {
            isHandle = chatPageDataSyncCompleteMsgHandle(id, msg, parameter);
        }

        if (!isHandle) {
            isHandle = chatPageDataSyncFailMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }

    protected boolean startSyncMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("ChatPageStartSyncMsg")) {
            // The state machine is fetched lazily on the first start message and reused
            // afterwards.
            if (chatPageStateMachine == null) {
                chatPageStateMachine = (ChatPageStateMachine) Factoray.getInstance().getTool("ChatPageStateMachine");
            }
            HashMap<String, String> value = (HashMap<String, String>) parameter;
            groupNumber = value.get("groupNumber");
            // Every start resets all statuses, so a new sync for another group begins from a fresh
            // state.
            chatPageStateMachine.initAllStatus();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean chatPageDataSyncCompleteMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("ChatPageSyncCompleteMsg")) {
            sendHistoryMsgInitMsg();
            sendGroupMsgInitMsg();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean chatPageDataSyncFailMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("ChatPageSyncFailMsg")) {
            // The tip appears only when isComplete is true. Otherwise the message is still
            // consumed, but nothing is shown.
            if (chatPageStateMachine.isComplete()) {
                String customMsg = "ChatPageStartSyncMsg_stateMachineFailMsgHandle_error";
                TipsManage tipsManage = (TipsManage) Factoray.getInstance().getBussiness("TipsManage");
                String content = "网络异常，请点击重试！";
                tipsManage.setTipsInfo(content);
                tipsManage.setSureText("重试");
                // customMsg is stored as user data on the tip, tagging this particular retry
                // prompt.
                tipsManage.setUserData(customMsg);
                tipsManage.showSureTipsPage();
                tipsManage.clearPopupInfo();
            }
            isHandle = true;
        }
        return isHandle;
    }

    protected void sendHistoryMsgInitMsg() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("groupNumber", groupNumber);
        Factoray.getInstance().getMsgObject().sendMessage("GroupHistoryMsgInitMsg", "", "", hashMap);
    }

    protected void sendGroupMsgInitMsg() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("groupNumber", groupNumber);
        Factoray.getInstance().getMsgObject().sendMessage("GroupMsgInitMsg", "", "", hashMap);
    }

}
