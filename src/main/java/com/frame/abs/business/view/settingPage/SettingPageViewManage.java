/*
 * Opens the settings page as a normal page and closes it with backPage rather than by code, so
 * leaving it follows the UIManager's back navigation instead of removing the page by name.
 */
package com.frame.abs.business.view.settingPage;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;

/**
 * 设置页
 */
public class SettingPageViewManage {
    public static final String pageUiCode = "设置页";
    public static final String backButtonUiCode = "设置页-标题层-返回";
    public static final String logOffButtonUiCode = "设置页-内容层-注销层";

    public static void openPage() {
        ((UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).openPage(pageUiCode);
    }

    public static void closePage() {
        ((UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).backPage();
    }
}
