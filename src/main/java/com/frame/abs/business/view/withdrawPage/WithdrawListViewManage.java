/*
 * Fills the withdraw page's rule text and amount list. setList clears the list and adds one row
 * per WithdrawConfig, keyed by its withdraw task id, then sets each row's amount, background image
 * and lock icon. A row's controls are found through the factory's global UI lookup by code plus
 * "_" plus the row's mode object key.
 */
package com.frame.abs.business.view.withdrawPage;

import com.frame.abs.business.model.withdrawPage.WithdrawConfig;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.UIImageView;
import com.frame.abs.ui.iteration.control.UIListView;
import com.frame.abs.ui.iteration.control.UITextView;
import com.frame.abs.ui.iteration.control.util.ItemData;

import java.util.ArrayList;

public class WithdrawListViewManage {
    public static final String ruleUiCode = "提现页-内容层-规则说明";
    public static final String listUiCode = "提现页-提现金额列表";
    public static final String itemTemplateUiCode = "提现金额列表模板";
    public static final String itemBgUiCode = "提现金额列表模板-背景";
    public static final String itemMoneyUiCode = "提现金额列表模板-金额";
    public static final String itemLockUiCode = "提现金额列表模板-锁";

    public static void setWithdrawRule(String pRuleDesc)
    {
        // Every occurrence is converted, e.g. "第一条/n第二条" is shown on two lines.
        UITextView tUITextView = (UITextView) Factoray.getInstance().getUiObject().getControl(ruleUiCode);
        // 配置中以 "/n" 表示换行
        tUITextView.setText(pRuleDesc.replace("/n", "\n"));
    }

    /**
     * 重建金额列表；pSelectTaskId 对应的档位显示选中背景，未解锁的显示锁
     */
    public static void setList(ArrayList<WithdrawConfig> pList, String pSelectTaskId)
    {
        UIListView tUIListView = (UIListView) Factoray.getInstance().getUiObject().getControl(listUiCode);
        tUIListView.removeAll();
        for (WithdrawConfig tConfig : pList) {
            ItemData tItemData = tUIListView.addItem(tConfig.getWithdrawTaskId(), itemTemplateUiCode, tConfig);
            String tKey = "_" + tItemData.getModeObjKey();
            UITextView tMoneyView = (UITextView) Factoray.getInstance().getUiObject().getControl(itemMoneyUiCode + tKey);
            tMoneyView.setText(tConfig.getWithdrawMoney() + "元");
            UIImageView tBgView = (UIImageView) Factoray.getInstance().getUiObject().getControl(itemBgUiCode + tKey);
            // A null or unmatched pSelectTaskId leaves every row on the normal background.
            tBgView.setImagePath(tConfig.getWithdrawTaskId().equals(pSelectTaskId) ? "withdraw_item_sel.png" : "withdraw_item_nor.png");
            // The lock control gets mode 3 when the tier is unlocked and mode 1 while it is still
            // locked.
            Factoray.getInstance().getUiObject().getControl(itemLockUiCode + tKey).setShowMode(tConfig.isUnlock() ? 3 : 1);
        }
        tUIListView.updateList();
    }
}
