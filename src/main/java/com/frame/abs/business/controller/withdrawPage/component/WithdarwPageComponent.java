/*
 * Controls the withdraw page shell by turning bus messages into view actions. An open message
 * shows the page through WithdrawPageViewManage and then broadcasts WithdrawPageInitMsg, which the
 * account and apply components handle to fill in the balance and reset their selection. A
 * back-button click closes the page, and a click on the withdraw-detail entry sends a message to
 * open the withdraw record page. Handlers are tried in turn, and the first one that matches
 * consumes the message.
 */
package com.frame.abs.business.controller.withdrawPage.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.view.withdrawPage.WithdrawPageViewManage;
import com.frame.abs.frame.base.Factoray;

public class WithdarwPageComponent extends ComponentBase {
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if(!isHandle){
            isHandle = pageOpenMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = backClickMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = withdrawDetailClickMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }
    //页面开启消息处理
    protected boolean pageOpenMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        if(msg.equals("WithdrawPageOpenMsg")){
            openPage();
            // Sent after the page is opened, so components that react to the init message set up
            // their data for a page that is already showing.
            sendWithdrawInitMsg();
            isHandle = true;
        }
        return isHandle;
    }
    //返回按钮点击事件处理
    protected boolean backClickMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        // Needs both the exact view id and a click message, so other messages from the same
        // control are ignored.
        if(id.equals("提现页-标题层-返回") && msg.equals("MSG_CLICK")){
            closePage();
            isHandle = true;
        }
        return isHandle;
    }
    //提现明细-点击跳转提现明细
    protected boolean withdrawDetailClickMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        if(id.equals("提现页-标题层-提现明细") && msg.equals("MSG_CLICK")){
            sendOpenWithdrawDetailPageMsg();
            isHandle = true;
        }
        return isHandle;
    }
    //关闭界面
    protected void closePage(){
        WithdrawPageViewManage.closePage();
    }
    //打开页面
    protected void openPage(){
        WithdrawPageViewManage.openPage();
    }
    //发送跳转提现记录页面消息 
    protected void sendOpenWithdrawDetailPageMsg(){
        // Broadcast with no id or payload, so any listener for OpenWithdrawRecordPageMsg can open
        // the record page.
        Factoray.getInstance().getMsgObject().sendMessage("OpenWithdrawRecordPageMsg", "", "", "");
    }
    //发送页面初始化消息
    protected void sendWithdrawInitMsg(){
        Factoray.getInstance().getMsgObject().sendMessage("WithdrawPageInitMsg", "", "", "");
    }
}
