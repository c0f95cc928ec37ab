/*
 * Static open and close for the log-off confirm popup, which is laid over the current page and
 * closed by its code; the two button codes are public constants for callers to match against.
 */
package com.frame.abs.business.view.settingPage;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;

/**
 * 注销确认弹窗
 */
public class LogOffPopViewManage {
    public static final String popUiCode = "注销弹窗";
    public static final String sureButtonUiCode = "注销弹窗-内容层-按钮层-确定";
    public static final String cancelButtonUiCode = "注销弹窗-内容层-按钮层-取消";

    public static void openPop() {
        ((UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).openPageNotRemove(popUiCode);
    }

    public static void closePop() {
        ((UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).closePage(popUiCode);
    }
}
