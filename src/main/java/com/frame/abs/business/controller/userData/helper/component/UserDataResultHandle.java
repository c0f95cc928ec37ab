/*
 * Turns user-data messages into the UserData flag of StartStateRecord so the start module can
 * track progress. Messages with any other id are ignored. The init message resets every request in
 * UserDataStateMachine but returns false, so it keeps reaching the sync components. The complete
 * and fail messages record true or false and stop there.
 */
package com.frame.abs.business.controller.userData.helper.component;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.controller.startModule.bztool.StartStateRecord;
import com.frame.abs.business.controller.userData.helper.UserDataStateMachine;
import com.frame.abs.frame.base.Factoray;

/**
 * 用户数据的结果转为启动模块的进度
 */
public class UserDataResultHandle extends ComponentBase {

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        if (!id.equals(CommonMacroManage.USER_DATA_ID)) {
            return false;
        }
        if (msg.equals(CommonMacroManage.USER_DATA_INIT_MSG)) {
            // 每次开始（含重试）各请求回到等待；不处理，让同步组件收到开始消息
            ((UserDataStateMachine) Factoray.getInstance().getTool(UserDataStateMachine.objKey)).initAllStatus();
            return false;
        }
        // Fetched only after the init branch has returned, so the init message never touches
        // StartStateRecord.
        StartStateRecord startStateRecord = (StartStateRecord) Factoray.getInstance().getTool(StartStateRecord.objKey);
        if (msg.equals(CommonMacroManage.USER_DATA_COMPLETE_MSG)) {
            startStateRecord.setFlagResult(StartStateRecord.Flags.UserData, true);
            return true;
        }
        if (msg.equals(CommonMacroManage.USER_DATA_FAIL_MSG)) {
            startStateRecord.setFlagResult(StartStateRecord.Flags.UserData, false);
            return true;
        }
        return false;
    }
}
