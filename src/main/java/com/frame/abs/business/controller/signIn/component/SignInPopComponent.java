/*
 * Controls the sign-in guide popup. The open message shows the popup and fills the money and title
 * from the sign-in SDK's reminder reward and reminder text. A click on the content item closes the
 * popup and sends OpenSigninPageMsg, which SignInPageComponent handles by opening the sign-in
 * page. The close button only closes the popup.
 */
package com.frame.abs.business.controller.signIn.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.view.signIn.SignInPopViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.signinsdk.SiginSDKInterface;

public class SignInPopComponent extends ComponentBase {
    @Override
    public boolean receiveMsg(String idCard, String msgKey, Object userData) {
        boolean isHandle = false;
        if(isHandle == false){
            isHandle = popOpenMsgHandle(idCard , msgKey , userData);
        }
        if(isHandle == false){
            isHandle = knowClickMsgHandle(idCard , msgKey , userData);
        }
        if(isHandle == false){
            isHandle = closeClickMsgHandle(idCard , msgKey , userData);
        }
        return  isHandle;
    }

    protected boolean popOpenMsgHandle(String idCard, String msgKey, Object userData){
        boolean isHandle = false;

        // Matches on msgKey alone, for any idCard; the popup is opened before its money and title
        // are set.
        if(msgKey.equals("OpenSigninPopMsg") == true){
            SignInPopViewManage.openPop();
            SignInPopViewManage.setMoney(SiginSDKInterface.getInstance().getSignWarnReward());
            SignInPopViewManage.setTitle(SiginSDKInterface.getInstance().getSignWarnStr());
            isHandle = true;
        }



        return  isHandle;
    }

    protected boolean knowClickMsgHandle(String idCard, String msgKey, Object userData){
        boolean isHandle = false;
        if(idCard.equals("签到引导弹窗-内容层-视频数") == true && msgKey.equals("MSG_CLICK") ){
            // The popup is closed before the page-open message is sent, so the sign-in page does
            // not open while the popup is still showing.
            SignInPopViewManage.closePop();

           Factoray.getInstance().getMsgObject().sendMessage("OpenSigninPageMsg","","","");

            isHandle = true;
        }
        return  isHandle;
    }

    protected boolean closeClickMsgHandle(String idCard, String msgKey, Object userData){
        boolean isHandle = false;

        if(idCard.equals("签到引导弹窗-内容层-关闭按钮") == true && msgKey.equals("MSG_CLICK") ){
            SignInPopViewManage.closePop();
            isHandle = true;
        }

        return  isHandle;
    }
}
