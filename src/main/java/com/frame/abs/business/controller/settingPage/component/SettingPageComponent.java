/*
 * Handles the settings page: its open message shows the page and the back button closes it. The
 * log-off button passes control to the log-off component by message instead of calling it.
 */
package com.frame.abs.business.controller.settingPage.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.view.settingPage.SettingPageViewManage;
import com.frame.abs.frame.base.Factoray;

/**
 * 设置页：打开、返回、注销入口
 */
public class SettingPageComponent extends ComponentBase {
    /**
     * Handlers are tried in order, and each returns false for messages it does not own. The first
     * one that accepts a message stops the chain.
     */
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (!isHandle) {
            isHandle = pageOpenMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = backClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = logOffClickMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }

    protected boolean pageOpenMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("SettingPageOpenMsg")) {
            SettingPageViewManage.openPage();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean backClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(SettingPageViewManage.backButtonUiCode) && msg.equals("MSG_CLICK")) {
            SettingPageViewManage.closePage();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean logOffClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        // Only sends OpenLogOffPopMsg; the settings page is not closed here.
        if (id.equals(SettingPageViewManage.logOffButtonUiCode) && msg.equals("MSG_CLICK")) {
            Factoray.getInstance().getMsgObject().sendMessage("OpenLogOffPopMsg", "", "", "");
            isHandle = true;
        }
        return isHandle;
    }
}
