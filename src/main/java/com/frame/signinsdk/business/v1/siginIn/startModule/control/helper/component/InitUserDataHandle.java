/*
 * Runs the user info sync step of start-up. On StartModuleStartMsg it broadcasts
 * SYNC_USER_INFO_MSG, then waits for SYNC_USER_INFO_SUC_MSG or SYNC_USER_INFO_FAIL_MSG. It records
 * the result under the key UserInfoInitHandle in StartModuleStateMachine, not in the UI machine
 * the other handlers use. receiveMsg stops at the first handler that claims the message.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component;

import android.widget.Toast;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.StartModuleStateMachine;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

/**
 * 用户信息初始化
 */
public class InitUserDataHandle extends ComponentBase {
    protected StartModuleStateMachine startModuleMachine;  //启动模块状态机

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
        // All three handlers check only msg and ignore the sender id, so a matching key from any
        // sender is acted on. A msg matching none returns false.
        boolean isHandle =false;
        if(!isHandle)
        {
           isHandle= InitHandle( id,  msg,  parameter);
        }
        if(!isHandle)
        {
            isHandle=InitCompentHandle(id,msg,parameter);

        }
        if(!isHandle)
        {
            isHandle=InitCompentHandleFail(id,msg,parameter);
        }
        return isHandle;
    }

    // 消息处理
    protected boolean InitHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("StartModuleStartMsg")) {
            Factoray.getInstance().getMsgObject().sendMessage("SYNC_USER_INFO_MSG","","","");
            isHandle = true;
        }
        return isHandle;
    }



    // 消息处理
    protected boolean InitCompentHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("SYNC_USER_INFO_SUC_MSG")) {
            this.setStateComplete();
            isHandle = true;
        }
        return isHandle;
    }


    // 消息处理
    protected boolean InitCompentHandleFail(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("SYNC_USER_INFO_FAIL_MSG")) {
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
    public StartModuleStateMachine getStartModuleMachine() {
        if (this.startModuleMachine == null) {
            // The machine is cached after the first non-null lookup; a null result is looked up
            // again on the next call.
            this.startModuleMachine = (StartModuleStateMachine) Factoray.getInstance().getTool("StartModuleStateMachine");
        }
        return this.startModuleMachine;
    }


    //设置启动失败
    protected void setStateFail() {
        // The failure flag and failed message go out before the toast and log, so the state
        // machine is already told even if showing the toast throws.
        this.getStartModuleMachine().setFlagFailed("UserInfoInitHandle");
        this.getStartModuleMachine().sendFailedMsg();
        Toast.makeText(EnvironmentTool.getInstance().getActivity(),"广告初始化化失败",Toast.LENGTH_LONG).show();
        SystemTool.LogWarn("广告加载失败了");
    }

    //设置启动成功
    protected void setStateComplete() {
        SystemTool.LogWarn("广告初始化完成");
        // sendCompleteMsg runs only when getState() is true once this flag is set.
        this.getStartModuleMachine().setFalgComplete("UserInfoInitHandle");
        if (this.getStartModuleMachine().getState()) {
            this.getStartModuleMachine().sendCompleteMsg();
        }
    }

}
