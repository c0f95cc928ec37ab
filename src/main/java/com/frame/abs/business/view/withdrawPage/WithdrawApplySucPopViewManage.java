/*
 * Static open and close for the withdraw application success popup; it is laid over the current
 * page and closed by its code, and the sure button code is public so callers can match clicks
 * against it.
 */
package com.frame.abs.business.view.withdrawPage;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;

public class WithdrawApplySucPopViewManage {
    public static final String popUiCode = "提现申请成功弹窗";
    public static final String sureButtonUiCode = "提现申请成功弹窗-内容层-确定按钮";

    public static void openPop()
    {
        ((UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).openPageNotRemove(popUiCode);
    }

    public static void closePop()
    {
        ((UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).closePage(popUiCode);
    }
}
