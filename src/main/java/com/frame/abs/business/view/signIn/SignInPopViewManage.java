/*
 * Static control of the sign-in guide popup: openPop lays it over the current page, closePop
 * removes it by code, and the setters write the title and amount into its controls. The class
 * extends ToolsObjectBase but keeps no state of its own; every call fetches the UIManager or the
 * control from the factory.
 */
package com.frame.abs.business.view.signIn;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UITextView;

/**
 * 签到引导弹窗
 */
public class SignInPopViewManage extends ToolsObjectBase {
    public static final String popUiCode = "签到引导弹窗";
    public static final String titleUiCode = "签到引导弹窗-内容层-标题";
    public static final String moneyUiCode = "签到引导弹窗-内容层-金额";

    /**
     * 叠加在当前页面上打开
     */
    public static void openPop() {
        UIManager tUIManager = (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        tUIManager.openPageNotRemove(popUiCode);
    }

    public static void closePop() {
        UIManager tUIManager = (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        tUIManager.closePage(popUiCode);
    }

    public static void setMoney(String money) {
        UITextView tUITextView = (UITextView) Factoray.getInstance().getUiObject().getControl(moneyUiCode);
        // The amount gets a yuan suffix, e.g. "1.88" becomes "1.88元".
        tUITextView.setText(money + "元");
    }

    public static void setTitle(String title) {
        UITextView tUITextView = (UITextView) Factoray.getInstance().getUiObject().getControl(titleUiCode);
        tUITextView.setText(title);
    }
}
