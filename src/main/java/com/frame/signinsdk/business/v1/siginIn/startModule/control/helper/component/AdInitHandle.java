/*
 * Drives the ad initialisation step of the UI start-up. When START_MODULE_START_INIT_UI_MSG
 * arrives it broadcasts AD_INIT, then waits for AD_INIT_COMPLETE or AD_INIT_FAIL. It reports the
 * outcome to the shared StartModuleStateUIMachine under the key AdInitHandle. receiveMsg tries the
 * three handlers in turn and stops at the first that claims the message, so one message triggers
 * at most one of them.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.StartModuleStateUIMachine;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

/**
 * 广告初始化模块
 */
public class AdInitHandle extends ComponentBase {
    protected StartModuleStateUIMachine startModuleMachine;  //Ui组件启动模块状态机

    /**
     * 处理模块消息
     *
     * @param id        发消息者ID
     * @param msg       消息key
     * @param parameter 参数
     * @return 是否处理
     */
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        // Each handler returns true only for its own msg key and ignores the sender id. For
        // example, AD_INIT_FAIL is refused by the first two handlers and taken by the third. A key
        // matching none of them returns false.
        boolean isHandle =false;
        if(!isHandle)
        {
            isHandle= InitAdHandle( id,  msg,  parameter);
        }
        if(!isHandle)
        {
            isHandle=AdInitCompentHandle(id,msg,parameter);

        }
        if(!isHandle)
        {
            isHandle=AdInitCompentHandleFail(id,msg,parameter);
        }
        return isHandle;
    }

    // 消息处理
    protected boolean InitAdHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        // DownUIConfigHandle in this package sends this message from its setStateComplete, after
        // the UI config is in place.
        if (msg.equals("START_MODULE_START_INIT_UI_MSG")) {
            Factoray.getInstance().getMsgObject().sendMessage("AD_INIT","","","");
            isHandle = true;
        }
        return isHandle;
    }



    // 消息处理
    protected boolean AdInitCompentHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("AD_INIT_COMPLETE")) {
                this.setStateComplete();
                isHandle = true;
        }
        return isHandle;
    }


    // 消息处理
    protected boolean AdInitCompentHandleFail(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("AD_INIT_FAIL")) {
            this.setStateFail();
            isHandle = true;
        }
        return isHandle;
    }


    /**
     * 获得主模块状态机信息
     *
     * @return 启动模块状态机
     */
    public StartModuleStateUIMachine getStartModuleMachine() {
        // The machine is looked up once and cached. A null lookup result is not cached, so the
        // lookup repeats on the next call.
        if (this.startModuleMachine == null) {
            this.startModuleMachine = (StartModuleStateUIMachine) Factoray.getInstance().getTool("StartModuleStateUIMachine");
        }
        return this.startModuleMachine;
    }


    //设置启动失败
    protected void setStateFail() {
        this.getStartModuleMachine().setFlagFailed("AdInitHandle");
        this.getStartModuleMachine().sendFailedMsg();
        SystemTool.LogWarn("广告加载失败了");
    }

    //设置启动成功
    protected void setStateComplete() {
        SystemTool.LogWarn("广告初始化完成");
        // sendCompleteMsg is called only when getState() returns true after this flag is recorded;
        // otherwise nothing more is sent from here.
        this.getStartModuleMachine().setFalgComplete("AdInitHandle");
        if (this.getStartModuleMachine().getState()) {
            this.getStartModuleMachine().sendCompleteMsg();
        }
    }


}
