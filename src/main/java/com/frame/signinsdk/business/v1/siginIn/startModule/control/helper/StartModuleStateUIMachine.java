/*
 * Defines the start-module UI initialisation state machine with two records, one for ad
 * initialisation and one for config download, and reports completion or failure through the
 * framework message object.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper;

import com.frame.signinsdk.business.controller.base.frame.StateMachineBase;
import com.frame.signinsdk.business.controller.base.frame.StateMachineRecords;
import com.frame.signinsdk.frame.base.Factoray;

/**
 * 启动模组UI初始化状态机
 */
public class StartModuleStateUIMachine extends StateMachineBase {

    public static final String objKey="StartModuleStateUIMachine";

    @Override
    protected void register() {

        //广告初始化
        StateMachineRecords syncAdInitHandle=new StateMachineRecords();
        // The strings in Flags identify each record, and the ad record is added before the
        // config-download record.
        syncAdInitHandle.setFlag(Flags.Ad_INIT_HANDLE);
        stateMachineRecordsObjList.add(syncAdInitHandle);
        //启动配置下载
        StateMachineRecords syncConfigHandle=new StateMachineRecords();
        syncConfigHandle.setFlag(Flags.CONFIG_DOWN_HANDLE);
        stateMachineRecordsObjList.add(syncConfigHandle);

    }

    @Override
    public void sendCompleteMsg() {

        // isSendComplete lets the completion message go out only once per instance.
        if(!isSendComplete) {
            Factoray.getInstance().getMsgObject().sendMessage("START_MODULE_INIT_UI_COMPLETE_MSG", "", "", "");
            isSendComplete=true;
        }
    }

    @Override
    public void sendFailedMsg() {

        // Failure has no guard and repeats on each call.
        Factoray.getInstance().getMsgObject().sendMessage("START_MODULE_INIT_UI_FAIL_MSG", "", "", "");

    }

    public static class Flags{

        public static final String Ad_INIT_HANDLE="AdInitHandle";
        public static final String CONFIG_DOWN_HANDLE="ConfigDownHandle";
    }
}
