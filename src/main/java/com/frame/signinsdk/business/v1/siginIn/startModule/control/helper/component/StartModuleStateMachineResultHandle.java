/*
 * Handles the start-up module's bus messages by key and passes each stage on. A start message
 * registers the WeiXin API and calls initAllStatus on the start-up state machine. The UI-complete
 * message sent by UIInitHandle is forwarded as the init-start message. Init success is
 * re-broadcast as a module-complete message. Init failure and the UI success or failure results
 * are reported to the callbacks registered on SiginSDKInterface. receiveMsg tries the handlers in
 * a fixed order, and each handler claims only its own key.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component;

import android.view.View;

import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.tool.SiginDataShowTool;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.StartModuleStateMachine;
import com.frame.signinsdk.business.v1.siginIn.startModule.modul.UIInitState;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.tool.WithdrawalPageTool;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.weixin.WeiXinApi;

/**
 * @describe 模块启动状态机结果处理  相关组件
 */
public class StartModuleStateMachineResultHandle extends ComponentBase {
    /**
     * Set from the factory each time the start message is handled; it stays null until that first
     * happens.
     */
    protected StartModuleStateMachine startModuleStateMachine;

    @Override
    public boolean receiveMsg(String componentId, String msgKey ,Object msgValue) {
        // Each handler returns true only for its own key, so the first match skips the checks
        // after it. A key that no handler knows returns false. A null msgKey throws
        // NullPointerException in the first handler, because every handler calls msgKey.equals.
        boolean isHandle = false;

        if(!isHandle){//开始模块启动
            isHandle = startModuleStartMsgHandle(componentId, msgKey, msgValue);
        }

        if(!isHandle){//UI初始化完成消息消息
            isHandle = startModuleUIInitCompleteMsgHandle(componentId ,msgKey , msgValue);
        }

        if(!isHandle){
            isHandle = stateMachineFailMsgHandle(componentId, msgKey ,msgValue);
        }

        if(!isHandle){
            isHandle = stateMachineFinishMsgHandle(componentId, msgKey ,msgValue);
        }
        if(!isHandle){
            isHandle = stateMachineUIFailMsgHandle(componentId, msgKey ,msgValue);
        }

        if(!isHandle){
            isHandle = stateMachineUIFinishMsgHandle(componentId, msgKey ,msgValue);
        }
        return isHandle;
    }

    /**
     * @describe 开始模块启动消息
     * @param componentId 组件ID
     * @param msgKey 开始模块启动消息
     * @param msgValue 消息内容
     * @return 消息处理状态
     */
    protected boolean startModuleStartMsgHandle(String componentId, String msgKey ,Object msgValue){
        boolean isHandle = false;
        if(msgKey.equals("StartModuleStartMsg")){
            // WeiXin registration runs before the state machine is fetched. It runs again on every
            // start message, not just the first.
            WeiXinApi pWeiXinApi = (WeiXinApi)Factoray.getInstance().getTool(FrameKeyDefine.WeiXinApi);
            pWeiXinApi.register();//注册微信
            // The state machine is looked up from the factory by key and kept in the field, then
            // initAllStatus is called on it.
            startModuleStateMachine = (StartModuleStateMachine)Factoray.getInstance().
                    getTool("StartModuleStateMachine");
            startModuleStateMachine.initAllStatus();
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * @describe UI初始化完成消息消息
     * @param componentId 组件ID
     * @param msgKey UI初始化完成消息
     * @param msgValue 消息内容
     * @return 消息处理状态
     */
    protected boolean startModuleUIInitCompleteMsgHandle(String componentId, String msgKey ,Object msgValue){
        boolean isHandle = false;
        if(msgKey.equals("StartModuleUiCompleteMsg")){
            // The empty strings fill the remaining sendMessage arguments; msgValue from the
            // UI-complete message is not forwarded.
            Factoray.getInstance().getMsgObject().
                    sendMessage("StartModuleStartInitMsg","","","");
            isHandle = true;
        }
        return isHandle;
    }

    /**
     *  @describe 模块启动失败时消息
     * @param componentId 组件ID
     * @param msgKey 模块启动失败的消息
     * @param msgValue 消息内容
     * @return 消息处理状态
     */
    protected boolean stateMachineFailMsgHandle(String componentId, String msgKey , Object msgValue){
        boolean isHandle = false;
        if(msgKey.equals("StartModuleInitFailMsg")){
            // The SDK caller may not have registered an init callback. The message is still marked
            // handled, so a failure with no listener is dropped silently.
            SiginSDKInterface.InitCallBack initCallBack = SiginSDKInterface.getInstance().getInitCallBack();
            if(initCallBack != null){
                initCallBack.intFail();
            }
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * @describe 模块启动完成时消息
     * @param componentId 组件ID
     * @param msgKey 模块启动完成时消息
     * @param msgValue 消息内容
     * @return 消息处理状态
     */
    protected boolean stateMachineFinishMsgHandle(String componentId, String msgKey , Object msgValue){
        boolean isHandle = false;
        if(msgKey.equals("StartModuleInitCompleteMsg")){
            // Re-broadcasts init success under a different key with empty arguments, so other
            // components can react to module completion.
            Factoray.getInstance().getMsgObject().
                    sendMessage("StartModuleCompleteMsg","","","");
            isHandle = true;
        }
        return isHandle;
    }

    /**
     *  @describe 模块启动UI失败时消息
     * @param componentId 组件ID
     * @param msgKey 模块启动UI失败时消息
     * @param msgValue 消息内容
     * @return 消息处理状态
     */
    protected boolean stateMachineUIFailMsgHandle(String componentId, String msgKey , Object msgValue){
        boolean isHandle = false;
        if(msgKey.equals("START_MODULE_INIT_UI_FAIL_MSG")){
            // Both the sign-in callback and the withdrawal (Tx) callback get the failure with an
            // empty reason. Each is checked for null on its own, so either one may be absent.
            SiginSDKInterface.InitUICallBack initCallBack = SiginSDKInterface.getInstance().getInitSignCallBack();
            if(initCallBack != null){
                initCallBack.intFail("");
            }
            SiginSDKInterface.InitUICallBack initCallBackTx = SiginSDKInterface.getInstance().getInitTxCallBack();
            if(initCallBackTx != null){
                initCallBackTx.intFail("");
            }
            isHandle = true;
        }
        return isHandle;
    }

    /**
     *  @describe 模块启动UI完成时消息
     * @param componentId 组件ID
     * @param msgKey 模块启动UI完成时消息
     * @param msgValue 消息内容
     * @return 消息处理状态
     */
    protected boolean stateMachineUIFinishMsgHandle(String componentId, String msgKey , Object msgValue){
        boolean isHandle = false;
        if(msgKey.equals("START_MODULE_INIT_UI_COMPLETE_MSG")){
            SiginSDKInterface.InitUICallBack initCallBack = SiginSDKInterface.getInstance().getInitSignCallBack();
            // The UI state flag is set to true before either callback runs, even when neither
            // callback is registered.
            SiginDataShowTool siginDataShowTool = (SiginDataShowTool)Factoray.getInstance().getTool(BzDefine1.SiginDataShowTool);
            UIInitState uiInitState =  (UIInitState)Factoray.getInstance().getModel(UIInitState.UIInitState_key);
            uiInitState.setState(true);
            if(initCallBack != null){
                // The sign-in view is fetched only when a sign-in callback exists to receive it.
                View view = siginDataShowTool.getSignInView();
                initCallBack.initSuc(view);
            }

            // The withdrawal tool is looked up even when no Tx callback is registered; its view is
            // read only inside the null check.
            WithdrawalPageTool withdrawalPageTool = (WithdrawalPageTool)Factoray.getInstance().getTool(BzDefine1.WithdrawalPageTool);
            SiginSDKInterface.InitUICallBack initCallBackTx = SiginSDKInterface.getInstance().getInitTxCallBack();
            if(initCallBackTx != null){
                View view = withdrawalPageTool.getView();
                initCallBackTx.initSuc(view);
            }
            isHandle = true;
        }
        return isHandle;
    }
}
