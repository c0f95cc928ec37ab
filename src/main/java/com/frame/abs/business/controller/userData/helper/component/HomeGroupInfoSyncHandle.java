package com.frame.abs.business.controller.userData.helper.component;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.controller.userData.helper.UserDataStateMachine;
import com.frame.abs.business.model.homePage.GroupListInfo;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.frame.base.Factoray;

import java.util.HashMap;

/**
 * 下载首页群组（GroupListInfo，同时填充 RegionInfoRecord），结果记入 UserDataStateMachine
 */
public class HomeGroupInfoSyncHandle extends ComponentBase {
    protected String idCard = "HomeGroupInfoSyncHandle";
    protected String flag = UserDataStateMachine.Flags.HomeGroupInfoSyncHandle;

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        if (id.equals(CommonMacroManage.USER_DATA_ID) && msg.equals(CommonMacroManage.USER_DATA_INIT_MSG)) {
            startSync();
            // 不处理：后面的同步组件也要收到开始消息
            return false;
        }
        if (!id.equals(idCard)) {
            return false;
        }
        UserDataStateMachine stateMachine = (UserDataStateMachine) Factoray.getInstance().getTool(UserDataStateMachine.objKey);
        if (msg.equals("DataSynchronizerDowload")) {
            HashMap<String, String> result = (HashMap<String, String>) parameter;
            if ("10000".equals(result.get(CommonMacroManage.syncErrCode))) {
                stateMachine.setFalgComplete(flag);
            } else {
                stateMachine.setFlagFailed(flag);
            }
            // 最后一个结束的请求负责报告：全部成功报完成，否则由 sendFailedMsg 报失败
            if (stateMachine.getState()) {
                stateMachine.sendCompleteMsg();
            } else {
                stateMachine.sendFailedMsg();
            }
            return true;
        }
        if (msg.equals("DataSynchronizerDowloadFail")) {
            stateMachine.setFlagFailed(flag);
            stateMachine.sendFailedMsg();
            return true;
        }
        return false;
    }

    protected void startSync() {
        DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
        dataSyncTool.init()
                .setSyncIdCard(idCard)
                .setModelKey(GroupListInfo.objKey)
                .setSyncInfo("ChatGroupController", "gainChatGroup")
                .setSyncType(CommonMacroManage.SYNC_TYPE_DOWNLOAD)
                .startSync();
    }
}
