/*
 * Opens and closes the sign-in page. On the open message it shows the page, then asks the sign-in
 * SDK for two views through callbacks: the sign-in view and the withdraw view. Each is placed on
 * the page only when its initSuc callback runs, so the page can be visible before either view
 * arrives. A click on the title back button closes the page.
 */
package com.frame.abs.business.controller.signIn.component;

import android.view.View;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.view.signIn.SignInPageViewManage;
import com.frame.signinsdk.SiginSDKInterface;

public class SignInPageComponent extends ComponentBase {
    @Override
    public boolean receiveMsg(String idCard, String msgKey, Object userData) {
        boolean isHandle = false;
        if(isHandle == false){
            isHandle = pageOpenMsgHandle(idCard , msgKey , userData);
        }
        if(isHandle == false){
            isHandle = backClickMsgHandle(idCard , msgKey , userData);
        }
        return  isHandle;
    }

    protected boolean pageOpenMsgHandle(String idCard, String msgKey, Object userData){
        boolean isHandle = false;

        // Only msgKey is checked, so this also handles the OpenSigninPageMsg that
        // SignInPopComponent sends after its content click.
        if(msgKey.equals("OpenSigninPageMsg") == true){
            SignInPageViewManage.openPage();

            // The page is opened before the SDK views are requested, so each success callback
            // places its view into a page already open.
            SiginSDKInterface
                    .getInstance()
                    .getSiginView(new SiginSDKInterface.InitUICallBack() {
                        @Override
                        public void initSuc(View view) {
                            SignInPageViewManage.setSignInView(view);

                        }

                        @Override
                        public void intFail(String s) {

                        }
                    });

            SiginSDKInterface
                    .getInstance()
                    .getTxView(new SiginSDKInterface.InitUICallBack() {
                        @Override
                        public void initSuc(View view) {
                            SignInPageViewManage.setWithdrawView(view);
                        }

                        @Override
                        public void intFail(String s) {

                        }
                    });

            isHandle = true;
        }


        return  isHandle;
    }

    protected boolean backClickMsgHandle(String idCard, String msgKey, Object userData){
        boolean isHandle = false;
        // Needs both this exact back-button idCard and msgKey "MSG_CLICK".
        if(idCard.equals("签到页-标题层-返回") == true && msgKey.equals("MSG_CLICK") ){
            SignInPageViewManage.closePage();
            isHandle = true;
        }
        return  isHandle;
    }
}
