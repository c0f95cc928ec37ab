/*
 * When CHAT_PAGE_START_SYNC_MSG arrives, stops GroupMsgSyncTool and starts two downloads for the
 * group. Each outcome is recorded in ChatPageStateMachine under its flag. The group number from
 * the start message is kept so the retry handler can resend the start message for the same group.
 * The start message is returned unhandled, and results are matched by the two sync id cards.
 */
package com.frame.abs.business.controller.chatPage.helper.component;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.controller.chatPage.helper.ChatPageStateMachine;
import com.frame.abs.business.model.chatPage.ChatGroupInfo;
import com.frame.abs.business.model.chatPage.GroupDetailInfo;
import com.frame.abs.business.tool.chatPage.GroupMsgSyncTool;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.frame.base.Factoray;

import java.util.HashMap;

/**
 * 群详情页打开时下载该群的 ChatGroupInfo 和 GroupDetailInfo，结果记入 ChatPageStateMachine；
 * 同步失败提示的重试再次开始同步
 */
public class ChatPageDataSyncComponent extends ComponentBase {
    /**
     * Sync id cards that tag each download's result messages; syncResultMsgHandle maps each one to
     * its state machine flag.
     */
    public static final String chatGroupInfoIdCard = "ChatGroupInfoSyncHandle";
    public static final String groupDetailInfoIdCard = "GroupDetailInfoSyncHandle";
    /**
     * The last group started; startSync and the retry both read it, so each new start replaces it.
     */
    protected String groupNumber = "";

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals(CommonMacroManage.CHAT_PAGE_START_SYNC_MSG)) {
            groupNumber = ((HashMap<String, String>) parameter).get("groupNumber");
            // 上一个群的消息不再显示
            ((GroupMsgSyncTool) Factoray.getInstance().getTool("GroupMsgSyncTool")).stop();
            startSync(chatGroupInfoIdCard, ChatGroupInfo.typeKey);
            startSync(groupDetailInfoIdCard, GroupDetailInfo.typeKey);
            // 不处理：ChatPageSyncResultHandleComponent 还要收到开始消息
            return false;
        }
        if (!isHandle) {
            isHandle = syncResultMsgHandle(id, msg, parameter, chatGroupInfoIdCard, ChatPageStateMachine.Flags.ChatGroupInfoSync);
        }
        if (!isHandle) {
            isHandle = syncResultMsgHandle(id, msg, parameter, groupDetailInfoIdCard, ChatPageStateMachine.Flags.GroupDetailInfoSync);
        }
        if (!isHandle) {
            isHandle = syncFailRetryMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }

    protected boolean syncResultMsgHandle(String id, String msg, Object parameter, String idCard, String flag) {
        if (!id.equals(idCard)) {
            return false;
        }
        if (msg.equals("DataSynchronizerDowload") || msg.equals("DataSynchronizerDowloadFail")) {
            // Success needs both the download message and errCode "10000". For example, a download
            // with errCode "20001" records false, and because of && a fail message never reads the
            // parameter.
            boolean isSuc = msg.equals("DataSynchronizerDowload")
                    && "10000".equals(((HashMap<String, String>) parameter).get(CommonMacroManage.syncErrCode));
            ((ChatPageStateMachine) Factoray.getInstance().getTool(ChatPageStateMachine.objKey)).setFlagResult(flag, isSuc);
            return true;
        }
        return false;
    }

    /**
     * 提示由 ChatPageSyncResultHandleComponent 弹出，其确定消息为 用户数据 + "_确定消息"
     */
    protected boolean syncFailRetryMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        // The expected message is the fail tip's userData
        // "ChatPageStartSyncMsg_stateMachineFailMsgHandle_error" plus "_确定消息", as BasePopManage
        // builds it on confirm.
        if (id.equals("确定提示弹窗模板") && msg.equals("ChatPageStartSyncMsg_stateMachineFailMsgHandle_error_确定消息")) {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("groupNumber", groupNumber);
            // Resending the start message instead of calling startSync also stops GroupMsgSyncTool
            // and lets the other components see the restart.
            Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.CHAT_PAGE_START_SYNC_MSG, "", "", hashMap);
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * The model key is groupNumber + "_" + typeKey, so group "123" stores into "123_" + typeKey
     * and each group keeps its own models.
     */
    protected void startSync(String idCard, String typeKey) {
        DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
        dataSyncTool.init()
                .setSyncIdCard(idCard)
                .setModelKey(groupNumber + "_" + typeKey)
                .addParameter("groupNumber", groupNumber)
                .setSyncType(CommonMacroManage.SYNC_TYPE_DOWNLOAD)
                .startSync();
    }
}
