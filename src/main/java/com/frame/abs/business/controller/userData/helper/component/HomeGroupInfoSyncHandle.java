/*
 * Starts the home group download when the user-data start message arrives and stores the result
 * under this component's flag in UserDataStateMachine. The start message is not consumed, and
 * replies are matched by idCard.
 */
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
    /**
     * Tags the sync so only its replies pass the id check below.
     */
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
        if (msg.equals("DataSynchronizerDowload") || msg.equals("DataSynchronizerDowloadFail")) {
            // Success needs both the download message and errCode 10000. A failed download or any
            // other code records false.
            boolean isSuc = msg.equals("DataSynchronizerDowload")
                    && "10000".equals(((HashMap<String, String>) parameter).get(CommonMacroManage.syncErrCode));
            ((UserDataStateMachine) Factoray.getInstance().getTool(UserDataStateMachine.objKey)).setFlagResult(flag, isSuc);
            return true;
        }
        return false;
    }

    protected void startSync() {
        DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
        // The model key is GroupListInfo, and the reply returns under idCard to receiveMsg.
        dataSyncTool.init()
                .setSyncIdCard(idCard)
                .setModelKey(GroupListInfo.objKey)
                .setSyncInfo("ChatGroupController", "gainChatGroup")
                .setSyncType(CommonMacroManage.SYNC_TYPE_DOWNLOAD)
                .startSync();
    }
}
