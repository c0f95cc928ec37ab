/*
 * Static access to the regular reward popup: openPop lays it over the current page, closePop
 * removes it, and the two setters write the amount and the button label into its controls by code.
 */
package com.frame.abs.business.view.general;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UIButtonView;
import com.frame.abs.ui.iteration.control.UITextView;

/**
 * 常规领取弹窗
 */
public class GeneralGetRewardPopViewManage {
    public static final String popUiCode = "常规领取弹窗";
    public static final String moneyUiCode = "常规领取弹窗-内容层-金额";
    public static final String buttonUiCode = "常规领取弹窗-内容层-按钮";

    public static void openPop() {
        ((UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).openPageNotRemove(popUiCode);
    }

    public static void closePop() {
        ((UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).closePage(popUiCode);
    }

    /**
     * The amount is shown with a plus sign and a yuan suffix, e.g. "0.5" becomes "+0.5元".
     */
    public static void setMoney(String money) {
        ((UITextView) Factoray.getInstance().getUiObject().getControl(moneyUiCode)).setText("+" + money + "元");
    }

    public static void setButtonText(String text) {
        ((UIButtonView) Factoray.getInstance().getUiObject().getControl(buttonUiCode)).setText(text);
    }
}
