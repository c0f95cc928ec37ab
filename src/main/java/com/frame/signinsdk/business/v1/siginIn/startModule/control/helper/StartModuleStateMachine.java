/*
 * Defines the start-module initialisation state machine with a single record flagged for user-info
 * initialisation, and reports the outcome by sending a message through the framework message
 * object.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper;

import com.frame.signinsdk.business.controller.base.frame.StateMachineBase;
import com.frame.signinsdk.business.controller.base.frame.StateMachineRecords;
import com.frame.signinsdk.frame.base.Factoray;

/**
 * 启动模组状态机
 */
public class StartModuleStateMachine extends StateMachineBase {

    public static final String objKey="StartModuleStateMachine";

    @Override
    protected void register() {
        //用户信息初始化
        StateMachineRecords syncUserInfoHandle=new StateMachineRecords();
        syncUserInfoHandle.setFlag(Flags.USER_INFO_INIT_HANDLE);
        stateMachineRecordsObjList.add(syncUserInfoHandle);
    }
    @Override
    public void sendCompleteMsg() {
        // isSendComplete makes the completion message go out at most once per instance, however
        // often this is called.
        if(!isSendComplete) {
            Factoray.getInstance().getMsgObject().sendMessage("StartModuleInitCompleteMsg", "", "", "");
            isSendComplete=true;
        }
    }

    @Override
    public void sendFailedMsg() {

        // There is no guard here, so each call sends another failure message.
        Factoray.getInstance().getMsgObject().sendMessage("StartModuleInitFailMsg", "", "", "");
    }

    public static class Flags{

        public static final String USER_INFO_INIT_HANDLE="UserInfoInitHandle";
    }
}
