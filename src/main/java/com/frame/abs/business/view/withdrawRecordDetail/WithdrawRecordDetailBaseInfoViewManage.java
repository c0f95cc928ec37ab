/*
 * Shows the basic fields of one withdrawal record on the detail page: the amount with a yuan
 * suffix, the apply time, the payment method text and the order number. openPage opens the page
 * only when it is not already present. closePage backs out when the page is on top and closes it
 * otherwise.
 */
package com.frame.abs.business.view.withdrawRecordDetail;

import com.frame.abs.business.model.withdrawRecord.WithdrawRecordInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UITextView;

public class WithdrawRecordDetailBaseInfoViewManage {
    public static final String pageUiCode = "提现记录详情页";
    public static final String backButtonUiCode = "提现记录详情页-标题层-返回";
    public static final String moneyUiCode = "提现记录详情页-内容层-金额";
    public static final String applyTimeUiCode = "提现记录详情页-内容层-信息层-申请时间";
    public static final String wayUiCode = "提现记录详情页-内容层-信息层-提现方式";
    public static final String orderNumberUiCode = "提现记录详情页-内容层-信息层-订单号";

    public static void openPage()
    {
        UIManager tUIManager = (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        if (!tUIManager.isPageIn(pageUiCode)) {
            tUIManager.openPage(pageUiCode);
        }
    }

    public static void closePage()
    {
        UIManager tUIManager = (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        if (tUIManager.getCurrentView().equals(pageUiCode)) {
            tUIManager.backPage();
        } else {
            tUIManager.closePage(pageUiCode);
        }
    }

    public static void setBaseInfo(WithdrawRecordInfo pRecord)
    {
        // The amount is joined with the unit, e.g. 12.5 becomes "12.5元".
        setText(moneyUiCode, pRecord.getWithdrawalMoney() + "元");
        setText(applyTimeUiCode, pRecord.getWithdrawalApplyTime());
        setText(wayUiCode, getWayDes(pRecord.getPaymentPlatform()));
        setText(orderNumberUiCode, pRecord.getOrderNumber());
    }

    public static String getWayDes(String pWay)
    {
        // Maps "wechat" and "alipay" to their display names and returns any other code unchanged,
        // e.g. "bank" stays "bank".
        return pWay.equals("wechat") ? "微信" : pWay.equals("alipay") ? "支付宝" : pWay;
    }

    protected static void setText(String pUiCode, String pText)
    {
        ((UITextView) Factoray.getInstance().getUiObject().getControl(pUiCode)).setText(pText);
    }
}
