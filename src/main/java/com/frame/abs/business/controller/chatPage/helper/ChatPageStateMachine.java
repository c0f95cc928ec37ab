/*
 * Tracks the two chat page downloads as StateMachineRecords flagged ChatGroupInfoSync and
 * GroupDetailInfoSync, the same flags ChatPageDataSyncComponent reports through setFlagResult.
 * Completion sends ChatPageSyncCompleteMsg and failure sends ChatPageSyncFailMsg, neither with an
 * objKey.
 */
package com.frame.abs.business.controller.chatPage.helper;

import com.frame.abs.business.controller.StateMachineBase;
import com.frame.abs.business.controller.StateMachineRecords;
import com.frame.abs.frame.base.Factoray;

/**
 * 群详情页的同步：群聊信息和群详情两个下载都成功发 ChatPageSyncCompleteMsg，都结束但有失败发 ChatPageSyncFailMsg
 */
public class ChatPageStateMachine extends StateMachineBase {
    public static final String objKey = "ChatPageStateMachine";

    public static class Flags {
        public static final String ChatGroupInfoSync = "ChatGroupInfoSync";
        public static final String GroupDetailInfoSync = "GroupDetailInfoSync";
    }

    @Override
    protected void register() {
        StateMachineRecords chatGroupInfoSync = new StateMachineRecords();
        chatGroupInfoSync.setFlag(Flags.ChatGroupInfoSync);
        stateMachineRecordsObjList.add(chatGroupInfoSync);
        StateMachineRecords groupDetailInfoSync = new StateMachineRecords();
        groupDetailInfoSync.setFlag(Flags.GroupDetailInfoSync);
        stateMachineRecordsObjList.add(groupDetailInfoSync);
    }

    @Override
    public void sendCompleteMsg() {
        // This class sets isSendComplete but never clears it, so on its own it sends the complete
        // message only once.
        if (!isSendComplete) {
            Factoray.getInstance().getMsgObject().sendMessage("ChatPageSyncCompleteMsg", "", "", "");
            isSendComplete = true;
        }
    }

    @Override
    public void sendFailedMsg() {
        // The fail message has no such guard; it is sent on every call while isComplete() is true.
        if (isComplete()) {
            Factoray.getInstance().getMsgObject().sendMessage("ChatPageSyncFailMsg", "", "", "");
        }
    }
}
