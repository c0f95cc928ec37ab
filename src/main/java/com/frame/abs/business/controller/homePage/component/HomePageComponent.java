/*
 * Drives the home page shell. On HomePageOpenMsg it opens the page, sends HomePageInitMsg (which
 * the list and user-info components handle to fill their parts), and runs the sign-in check. Each
 * resume of the page repeats the sign-in check, so the sign-in popup is requested whenever today's
 * sign-in is still missing. Clicks on settings, withdraw and the sign-in entry become page-open
 * messages. The customer-service button opens WeChat customer service directly.
 */
package com.frame.abs.business.controller.homePage.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.homePage.GroupListInfo;
import com.frame.abs.business.model.localFileModel.AppBaseConfig;
import com.frame.abs.business.view.homePage.HomePageViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.weixin.WeiXinApi;
import com.frame.signinsdk.SiginSDKInterface;

/**
 * 首页的业务组件
 */
public class HomePageComponent extends ComponentBase {

    protected GroupListInfo groupListInfoObj;

    @Override
    public boolean receiveMsg(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (!isHandle) {
            isHandle = pageOpenMsgHandle(receiveCard, msgCode, parameter);
        }

        if (!isHandle) {
            isHandle = pageResumeMsgHandle(receiveCard, msgCode, parameter);
        }

        if (!isHandle) {
            isHandle = settingClickMsgHandle(receiveCard, msgCode, parameter);
        }

        if (!isHandle) {
            isHandle = withdrawClickMsgHandle(receiveCard, msgCode, parameter);
        }

        if (!isHandle) {
            isHandle = customerClickMsgHandle(receiveCard, msgCode, parameter);
        }

        if (!isHandle) {
            isHandle = signInClickMsgHandle(receiveCard, msgCode, parameter);
        }

        return isHandle;
    }

    protected boolean pageOpenMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (msgCode.equals("HomePageOpenMsg")) {
            homePageOpenHelper();
            isHandle = true;
        }

        return isHandle;
    }

    protected boolean pageResumeMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        // Unlike opening, a resume does not resend HomePageInitMsg; only the sign-in popup check
        // runs here.
        if (receiveCard.equals("首页") && msgCode.equals("PAGE_RESUME")) {

            sendOpenPopFactoryMsg();

            isHandle = true;

        }

        return isHandle;
    }

    protected boolean settingClickMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (receiveCard.equals("首页-个人信息层-设置") && msgCode.equals("MSG_CLICK")) {

            sendOpenSettingPageMsg();

            isHandle = true;

        }

        return isHandle;
    }

    protected boolean withdrawClickMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (receiveCard.equals("首页-内容层-余额层-提现按钮") && msgCode.equals("MSG_CLICK")) {

            sendOpenWithdrawPageMsg();

            isHandle = true;

        }

        return isHandle;
    }

    protected boolean customerClickMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (receiveCard.equals("首页-客服悬浮") && msgCode.equals("MSG_CLICK")) {

            // The enterprise account and customer service values are read from AppBaseConfig at
            // each click, not cached in this component.
            AppBaseConfig appBaseConfig = (AppBaseConfig) Factoray.getInstance().getModel("AppBaseConfig");
            WeiXinApi pWeiXinApi = (WeiXinApi) Factoray.getInstance().getTool(FrameKeyDefine.WeiXinApi);

            pWeiXinApi.openKefu(appBaseConfig.getWxEnterpriseAccount(), appBaseConfig.getWxCustomerService());

            isHandle = true;

        }

        return isHandle;
    }

    protected boolean signInClickMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (receiveCard.equals("首页-内容层-标题层-签到") && msgCode.equals("MSG_CLICK")) {

            Factoray.getInstance().getMsgObject().sendMessage("OpenSigninPageMsg", "", "", "");

            isHandle = true;

        }

        return isHandle;
    }

    /**
     * The page is opened first, then filled through HomePageInitMsg, and the sign-in popup check
     * runs last.
     */
    protected void homePageOpenHelper() {
        openHomePage();

        sendHomePageInitMsg();

        sendOpenPopFactoryMsg();
    }

    protected void sendOpenPopFactoryMsg() {
        // Queries the sign-in SDK on every call. When today is already signed in, no message is
        // sent and the popup is skipped.
        if (!SiginSDKInterface.getInstance().todayIsSignIn()) {
            Factoray.getInstance().getMsgObject().sendMessage("OpenSigninPopMsg", "", "", "");
        }
    }

    protected void openHomePage() {
        HomePageViewManage.openPage();
    }

    protected void sendOpenSettingPageMsg() {
        Factoray.getInstance().getMsgObject().sendMessage("SettingPageOpenMsg", "", "", "");
    }

    protected void sendOpenWithdrawPageMsg() {
        Factoray.getInstance().getMsgObject().sendMessage("WithdrawPageOpenMsg", "", "", "");
    }

    protected void sendHomePageInitMsg() {
        Factoray.getInstance().getMsgObject().sendMessage("HomePageInitMsg", "", "", "");
    }
}
