/*
 * Downloads the current user's account data into the UserAccountInfo model. It reuses the sync
 * flow of the parent handle and replaces only how the request is built. startSync reads the user
 * id from PersonInfoRecord, so that record must already hold it before this handle starts.
 */
package com.frame.abs.business.controller.userData.helper.component;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.userData.helper.UserDataStateMachine;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.frame.base.Factoray;

/**
 * 下载用户账户（余额、绑定状态），结果记入 UserDataStateMachine
 */
public class UserAccountInfoSyncHandle extends HomeGroupInfoSyncHandle {

    /**
     * Sets the inherited idCard and flag so this handle's sync is tagged with its own id rather
     * than the parent's. The idCard is the value handed to the sync tool in startSync.
     */
    public UserAccountInfoSyncHandle() {
        idCard = "UserAccountInfoSyncHandle";
        flag = UserDataStateMachine.Flags.UserAccountInfoSyncHandle;
    }

    @Override
    protected void startSync() {
        PersonInfoRecord personInfoRecord = (PersonInfoRecord) Factoray.getInstance().getModel(PersonInfoRecord.objKey);
        DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
        dataSyncTool.init()
                .setSyncIdCard(idCard)
                .setModelKey(UserAccountInfo.objKey)
                .addParameter("userId", personInfoRecord.getUserId())
                .setSyncInfo("UserController", "gainAccountBalance")
                .setSyncType(CommonMacroManage.SYNC_TYPE_DOWNLOAD)
                .startSync();
    }
}
