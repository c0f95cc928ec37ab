/*
 * Shows the user's avatar, nickname, balance and id in the home page header. Both models are
 * looked up once in the constructor and read again at each refresh, so the header shows their
 * current values. HomePageInitMsg fills all four fields, and each home page resume refreshes
 * everything except the id.
 */
package com.frame.abs.business.controller.homePage.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.business.view.homePage.HomePageUserInfoViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.SystemTool;

/**
 * 首页的业务组件
 */
public class HomePageUserInfoComponent extends ComponentBase {

    protected PersonInfoRecord userInfoObj;
    protected UserAccountInfo userAccountInfoObj;

    /**
     * The same two model objects serve every later refresh.
     */
    public HomePageUserInfoComponent() {
        this.userInfoObj =
                (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");

        this.userAccountInfoObj =
                (UserAccountInfo) Factoray.getInstance().getModel("UserAccountInfo");
    }

    @Override
    public boolean receiveMsg(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (!isHandle) {
            isHandle = pageInitMsgHandle(receiveCard, msgCode, parameter);
        }

        if (!isHandle) {
            isHandle = pageResumeMsgHandle(receiveCard, msgCode, parameter);
        }

        return isHandle;
    }

    protected boolean pageInitMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (msgCode.equals("HomePageInitMsg")) {

            setUserHead();

            setUserName();

            setUserMoney();

            setUserId();

            isHandle = true;

        }

        return isHandle;
    }

    protected boolean pageResumeMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        // Matches only the "首页" resume, so resumes of other pages leave the header alone.
        if (receiveCard.equals("首页") && msgCode.equals("PAGE_RESUME")) {

            setUserHead();

            setUserName();

            setUserMoney();

            isHandle = true;

        }

        return isHandle;
    }

    protected void setUserHead() {
        HomePageUserInfoViewManage.setUserHead(userInfoObj.getUserAvatar());
    }

    protected void setUserName() {

        // An empty nickname is shown as "游客" instead; SystemTool.isEmpty decides what counts as
        // empty.
        String nickName = userInfoObj.getNickName();

        if (SystemTool.isEmpty(nickName)) {
            nickName = "游客";
        }

        HomePageUserInfoViewManage.setUserName(nickName);
    }

    protected void setUserMoney() {
        HomePageUserInfoViewManage.setMoney(userAccountInfoObj.getUserMoney());
    }

    protected void setUserId() {
        // The id is prefixed with "id：" using a full-width colon, so user id 123 shows as
        // "id：123".
        HomePageUserInfoViewManage.setUserId("id：" + userInfoObj.getUserId());
    }
}
