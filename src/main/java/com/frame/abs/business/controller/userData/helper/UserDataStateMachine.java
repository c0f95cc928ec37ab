/*
 * Tracks completion of two user-data sync steps, each one a StateMachineRecords entry with a flag
 * from Flags. register() creates both records and initAllStatus() puts every record back to
 * waitting and re-arms the completion message. isComplete() reports true only when no record is
 * still waitting. sendCompleteMsg() then broadcasts UserDataCompleteMsg at most once per reset,
 * using the isSendComplete flag shared with initAllStatus().
 */
package com.frame.abs.business.controller.userData.helper;

import com.frame.abs.business.controller.StateMachineBase;
import com.frame.abs.business.controller.StateMachineRecords;
import com.frame.abs.frame.base.Factoray;

public class UserDataStateMachine extends StateMachineBase{
    public static final String objKey = "UserDataStateMachine";
    public static class Flags{
        /**
         * Flag names given to the two records created in register().
         */
        public static final String HomeGroupInfoSyncHandle = "HomeGroupInfoSyncHandle";
        public static final String UserAccountInfoSyncHandle = "UserAccountInfoSyncHandle";
    }
    @Override
    public void initAllStatus(){
        if(stateMachineRecordsObjList.size() > 0){
            for(int i = 0; i < stateMachineRecordsObjList.size(); i++){
                stateMachineRecordsObjList.get(i).setStatus(StateMachineRecords.stateStatus.waitting);
            }
        }
        // Clearing the flag lets sendCompleteMsg fire again after a reset.
        isSendComplete = false;
    }
    @Override
    protected void register(){
        StateMachineRecords HomeGroupInfoSyncHandle = new StateMachineRecords();
        HomeGroupInfoSyncHandle.setFlag(Flags.HomeGroupInfoSyncHandle);
        stateMachineRecordsObjList.add(HomeGroupInfoSyncHandle);
        StateMachineRecords UserAccountInfoSyncHandle = new StateMachineRecords();
        UserAccountInfoSyncHandle.setFlag(Flags.UserAccountInfoSyncHandle);
        stateMachineRecordsObjList.add(UserAccountInfoSyncHandle);
    }
    @Override
    public boolean isComplete() {
        // Starts true, so an empty record list counts as complete.
        boolean resultBool = true;
        for(StateMachineRecords stateMachineRecords : stateMachineRecordsObjList){
            if(stateMachineRecords.getStatus().equals(StateMachineRecords.stateStatus.waitting)){
                resultBool = false;
                break;
            }
        }
        return resultBool;
    }
    @Override
    public void sendCompleteMsg() {
        // Guarded so that repeated calls after completion send the message only once until
        // initAllStatus() runs.
        if(!isSendComplete){
            Factoray.getInstance().getMsgObject().sendMessage("UserDataCompleteMsg","UserDataId","","");
            isSendComplete = true;
        }
    }
    @Override
    public void sendFailedMsg() {
        // Sends only when no record is waitting and has no once-only guard, so each call in that
        // state sends again.
        if(isComplete()){
            Factoray.getInstance().getMsgObject().sendMessage("UserDataFailMsg","UserDataId","","");
        }
    }
}
