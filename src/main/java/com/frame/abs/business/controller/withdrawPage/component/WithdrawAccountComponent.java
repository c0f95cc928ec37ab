/*
 * Shows the user's current balance on the withdraw page each time WithdrawPageInitMsg arrives. The
 * balance comes from the UserAccountInfo model, which is fetched once and then kept in a field.
 */
package com.frame.abs.business.controller.withdrawPage.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.business.view.withdrawPage.WithdrawAccountViewManage;
import com.frame.abs.frame.base.Factoray;

public class WithdrawAccountComponent extends ComponentBase {
    /**
     * Cached model reference, filled on first use by getUserAccountInfoObj().
     */
    protected UserAccountInfo userAccountInfoObj;
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if(!isHandle){
            isHandle = withdrawInitMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }
    //页面初始化消息
    protected boolean withdrawInitMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        // Runs on every init message, including the one the apply component sends after a
        // withdrawal succeeds, so the lowered balance is redrawn.
        if(msg.equals("WithdrawPageInitMsg")){
            setAccountMoney();
            isHandle = true;
        }
        return isHandle;
    }
    protected void setAccountMoney(){
        WithdrawAccountViewManage.setMoney(getUserAccountInfoObj().getUserMoney());
    }
    protected UserAccountInfo getUserAccountInfoObj(){
        // Fetched lazily from the factory on first use, and the same object is reused after that.
        if(userAccountInfoObj == null){
            userAccountInfoObj = (UserAccountInfo)Factoray.getInstance().getModel("UserAccountInfo");
        }
        return userAccountInfoObj;
    }
}
