/*
 * Ends start-up on the SDK caller's side. On StartModuleCompleteMsg it logs, then calls initSuc on
 * the init callback registered with SiginSDKInterface, if one is set.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component;

import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

/**
 * 主模块启动完成消息处理
 */
public class StartModuleCompleteHandle extends ComponentBase {
    /**
     * 处理模块消息
     * @param id 发消息者ID
     * @param msg 消息key
     * @param parameter 参数
     * @return 是否处理
     */
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
            boolean isHandle = false;
            if(!isHandle)
            {
                isHandle= startModuleCompleteMsgHandle(id,msg,parameter);
            }
        return isHandle;
    }

    // 主模块启动完成
    protected boolean startModuleCompleteMsgHandle(String id,String msg,Object parameter)
    {
        boolean isHandle = false;
        // Only the msg key is checked, so any sender id is accepted, and a repeated message calls
        // initSuc again.
        if(msg.equals("StartModuleCompleteMsg"))
        {
            SystemTool.LogWarn("准备进入主页");
            this.openHome();
            isHandle = true;
        }
        return isHandle;
    }

    //打开主页
    protected void openHome(){
        SiginSDKInterface.InitCallBack initCallBack = SiginSDKInterface.getInstance().getInitCallBack();
        // With no callback registered, nothing is notified, but the message is still reported as
        // handled.
        if(initCallBack!=null) {
            initCallBack.initSuc();
        }
    }
}
