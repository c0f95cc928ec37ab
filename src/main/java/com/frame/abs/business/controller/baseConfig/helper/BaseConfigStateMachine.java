/*
 * Tracks completion of the base-configuration downloads through two flagged records. It broadcasts
 * one completion message or a failure message under the id BaseConfigId. Handlers mark their own
 * flag and then ask this machine to report.
 */
package com.frame.abs.business.controller.baseConfig.helper;

import com.frame.abs.business.controller.StateMachineBase;
import com.frame.abs.business.controller.StateMachineRecords;
import com.frame.abs.frame.base.Factoray;

public class BaseConfigStateMachine extends StateMachineBase {

    public static class Flags {
        public static final String CodeAdIntervalSyncHandle = "CodeAdIntervalSyncHandle";
        public static final String NewPeopleVideoConfigSyncHandle = "NewPeopleVideoConfigSyncHandle";
    }

    public static final String objKey = "BaseConfigStateMachine";//在工厂类中注册的实例

    @Override
    protected void register() {
        // Each record is keyed by a Flags constant, and handlers pass the same constant to
        // setFalgComplete or setFlagFailed.
        StateMachineRecords CodeAdIntervalSyncHandle = new StateMachineRecords();
        CodeAdIntervalSyncHandle.setFlag(Flags.CodeAdIntervalSyncHandle);
        stateMachineRecordsObjList.add(CodeAdIntervalSyncHandle);

        StateMachineRecords NewPeopleVideoConfigSyncHandle = new StateMachineRecords();
        NewPeopleVideoConfigSyncHandle.setFlag(Flags.NewPeopleVideoConfigSyncHandle);
        stateMachineRecordsObjList.add(NewPeopleVideoConfigSyncHandle);
    }

    @Override
    public void sendCompleteMsg() {
        // isSendComplete lets the completion message go out at most once, even if several handlers
        // report success after the state turns complete.
        if (!isSendComplete) {
            Factoray.getInstance().getMsgObject().sendMessage("BaseConfigCompleteMsg", "BaseConfigId", "", "");
            isSendComplete = true;
        }

    }

    @Override
    public void sendFailedMsg() {
        if (isComplete()) {
            Factoray.getInstance().getMsgObject().sendMessage("BaseConfigFailMsg", "BaseConfigId", "", "");
        }
    }

}
