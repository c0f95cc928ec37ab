/*
 * Writes the balance into the withdraw page's amount control with a yuan suffix, e.g. "3.5"
 * becomes "3.5元".
 */
package com.frame.abs.business.view.withdrawPage;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.UITextView;

public class WithdrawAccountViewManage {
    public static final String moneyUiCode = "提现页-内容层-余额层-金额";

    public static void setMoney(String pMoney)
    {
        UITextView tUITextView = (UITextView) Factoray.getInstance().getUiObject().getControl(moneyUiCode);
        tUITextView.setText(pMoney + "元");
    }
}
