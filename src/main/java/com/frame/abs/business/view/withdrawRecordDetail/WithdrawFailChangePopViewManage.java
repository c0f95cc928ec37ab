/*
 * Controls the popup for choosing a withdrawal method. It opens the popup over the current page,
 * closes it only if it is present, and marks the WeChat or Alipay row as selected by swapping the
 * icon images. Callers pass "wechat" or "alipay"; any other value shows both rows as unselected.
 */
package com.frame.abs.business.view.withdrawRecordDetail;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UIImageView;

public class WithdrawFailChangePopViewManage {
    public static final String popUiCode = "提现方式修改弹窗";
    public static final String wechatUiCode = "提现方式修改弹窗-内容层-微信选择层";
    public static final String alipayUiCode = "提现方式修改弹窗-内容层-支付宝选择层";
    public static final String wechatSelectUiCode = "提现方式修改弹窗-内容层-微信选择层-选中图标";
    public static final String alipaySelectUiCode = "提现方式修改弹窗-内容层-支付宝选择层-选中图标";
    public static final String submitUiCode = "提现方式修改弹窗-内容层-提交按钮";
    public static final String closeUiCode = "提现方式修改弹窗-内容层-关闭按钮";

    public static void openPop()
    {
        getUIManager().openPageNotRemove(popUiCode);
    }

    public static void closePop()
    {
        // Closing is skipped when the popup is not open.
        if (getUIManager().isPageIn(popUiCode)) {
            getUIManager().closePage(popUiCode);
        }
    }

    /**
     * Each icon is set on its own, so at most one shows the selected image.
     */
    public static void setSelectWay(String pWay)
    {
        ((UIImageView) Factoray.getInstance().getUiObject().getControl(wechatSelectUiCode)).setImagePath(pWay.equals("wechat") ? "withdraw_way_sel.png" : "withdraw_way_nor.png");
        ((UIImageView) Factoray.getInstance().getUiObject().getControl(alipaySelectUiCode)).setImagePath(pWay.equals("alipay") ? "withdraw_way_sel.png" : "withdraw_way_nor.png");
    }

    protected static UIManager getUIManager()
    {
        return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
    }
}
