/*
 * Runs the UI configuration init tool when START_MODULE_START_INIT_UI_MSG arrives. On success it
 * removes the tool from the factory and broadcasts StartModuleUiCompleteMsg, which
 * StartModuleStateMachineResultHandle turns into the init-start message. On failure it only shows
 * an error tip. The tool is left registered on failure, so the next start message gets the same
 * instance from the factory.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.bztool.UIConfigInitTool;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

/**
 * @describe UI初始化处理
 */
public class UIInitHandle extends ComponentBase {
    @Override
    public boolean receiveMsg(String componentId, String msgKey ,Object msgValue) {
        boolean isHandle = false;
        // Only one handler is chained here; the flag keeps the same shape as the other components.
        if(!isHandle){//UI初始化消息
            isHandle = startUIInitMsgHandle(componentId, msgKey, msgValue);
        }
        return isHandle;

    }

    /**
     * @describe 开始初始化UI
     * @param componentId 组件ID
     * @param msgKey 消息类型
     * @param msgValue 消息内容
     * @return 消息处理情况
     */
    protected boolean startUIInitMsgHandle(String componentId, String msgKey, Object msgValue){
        boolean isHandle = false;
        if(msgKey.equals("START_MODULE_START_INIT_UI_MSG")){
            UIConfigInitTool uiConfigInitTool = getUIConfigInitTool();
            // The callback is set before startExecute, so a result delivered during startExecute
            // still reaches it.
            uiConfigInitTool.setExecuteCallBack(new UIConfigInitTool.ExecuteCallBack() {
                @Override
                public void suc() {
                    SystemTool.LogWarn("UIInitHandle" + "UI初始化完成成功");
                    uiInitComplete();
                }

                @Override
                public void fail() {
                    SystemTool.LogWarn("UIInitHandle" + "UI初始化完成失败");
                    uiInitFail();
                }
            });
            uiConfigInitTool.startExecute();
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * @describe UI初始化成功完成处理
    **/
    protected void uiInitComplete(){
        // The tool is removed before the completion message goes out, so handlers of that message
        // will not find the old tool under this key.
        releaseUIConfigInitTool();//释放UI初始化工具
        sendUIInitCompleteMsg();//发送UI初始化完成消息
    }

    /**
     * @describe UI初始化失败处理
     **/
    protected void uiInitFail(){
        // No message is sent on failure, so the start-up chain stops here until UI init is started
        // again.
        showErrTips("UIInitHandle", "初始化异常，请重试");
    }

    /**
     * @describe 发送UI初始化完成消息
     **/
    protected void sendUIInitCompleteMsg(){
        SystemTool.LogWarn("UI加载成功");
        Factoray.getInstance().getMsgObject().
                sendMessage("StartModuleUiCompleteMsg","","","");
    }

    /**
     * @describe 获取UI配置初始化工具
     **/
    protected UIConfigInitTool getUIConfigInitTool(){
        // Must use the same factory key as releaseUIConfigInitTool; if the two differ, the release
        // removes nothing.
        return (UIConfigInitTool)Factoray.getInstance().getTool("UiConfigInitTool");
    }

    /**
     * @describe 释放UI配置初始化工具
     **/
    protected void releaseUIConfigInitTool(){
        Factoray.getInstance().delTool("UiConfigInitTool");
    }
}
