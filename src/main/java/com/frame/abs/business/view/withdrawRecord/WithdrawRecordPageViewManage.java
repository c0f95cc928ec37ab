/*
 * Drives the withdrawal record list page through the app's UI factory. It opens and closes the
 * page, fills the list from WithdrawRecordInfo objects and turns state codes into display text.
 * setList clears the list and adds one row per record from the item template. It writes money,
 * time and state into that row's own controls, then refreshes the list and switches the empty
 * view. Every method is static and looks up controls and the page manager again on each call.
 */
package com.frame.abs.business.view.withdrawRecord;

import com.frame.abs.business.model.withdrawRecord.WithdrawRecordInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UITextView;
import com.frame.abs.ui.iteration.control.UIListView;
import com.frame.abs.ui.iteration.control.util.ItemData;

import java.util.ArrayList;

public class WithdrawRecordPageViewManage {
    public static final String pageUiCode = "提现记录页";
    public static final String backButtonUiCode = "提现记录页-标题层-返回";
    public static final String listUiCode = "提现记录页-列表";
    public static final String emptyUiCode = "提现记录页-无记录";
    public static final String itemTemplateUiCode = "提现记录列表模板";
    /**
     * The item control codes are template codes. setList appends "_" plus a row's key to reach the
     * copy of a control inside that row.
     */
    public static final String itemMoneyUiCode = "提现记录列表模板-金额";
    public static final String itemTimeUiCode = "提现记录列表模板-时间";
    public static final String itemStateUiCode = "提现记录列表模板-状态";
    // 状态 0-7 的说明，与详情页一致
    protected static final String[] stateDes = {"待申请", "已失效", "人工审核中", "提现失败", "人工审核中", "提现失败", "成功", "打款处理中"};

    public static void openPage()
    {
        getUIManager().openPage(pageUiCode);
    }

    public static void closePage()
    {
        UIManager tUIManager = getUIManager();
        // When this page is on top, it is backed out of; otherwise it is closed by its code.
        if (tUIManager.getCurrentView().equals(pageUiCode)) {
            tUIManager.backPage();
        } else {
            tUIManager.closePage(pageUiCode);
        }
    }

    public static void setList(ArrayList<WithdrawRecordInfo> pList)
    {
        UIListView tUIListView = (UIListView) Factoray.getInstance().getUiObject().getControl(listUiCode);
        // The list is cleared first, so each call shows exactly the records passed in.
        tUIListView.removeAll();
        for (WithdrawRecordInfo tRecord : pList) {
            ItemData tItemData = tUIListView.addItem(tRecord.getObjKey(), itemTemplateUiCode, tRecord);
            // This is the suffix for per-row control codes, e.g. itemMoneyUiCode + "_abc" when the
            // row's key is "abc".
            String tKey = "_" + tItemData.getModeObjKey();
            setText(itemMoneyUiCode + tKey, tRecord.getWithdrawalMoney() + "元");
            setText(itemTimeUiCode + tKey, tRecord.getWithdrawalApplyTime());
            setText(itemStateUiCode + tKey, getStateDes(tRecord.getState()));
        }
        // The list is refreshed once, after all rows have been added.
        tUIListView.updateList();
        // The empty view gets mode 1 when the list is empty and mode 3 otherwise.
        Factoray.getInstance().getUiObject().getControl(emptyUiCode).setShowMode(pList.isEmpty() ? 1 : 3);
    }

    public static String getStateDes(String pState)
    {
        // A state must be one character from 0 to 7, and its position in the digit string is the
        // array index, so "6" picks stateDes[6]. "12" finds an index but fails the length test,
        // and so does "" (indexOf gives 0). Both return "".
        int tIndex = "01234567".indexOf(pState);
        return pState.length() == 1 && tIndex >= 0 ? stateDes[tIndex] : "";
    }

    protected static void setText(String pUiCode, String pText)
    {
        ((UITextView) Factoray.getInstance().getUiObject().getControl(pUiCode)).setText(pText);
    }

    protected static UIManager getUIManager()
    {
        return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
    }
}
