/*
 * Shows the red packet result page from a RedRewardData. The reward amount goes into the money
 * control, and the list is rebuilt with one row per user reward record. Only after that is the
 * page opened over the current one. Row names pass through ChatPageMsgViewManage.fillCity, so a
 * "city" in a name is replaced the same way as in chat messages.
 */
package com.frame.abs.business.view.redAwardPage;

import com.frame.abs.business.model.redAwardPage.RedRewardData;
import com.frame.abs.business.view.chatPage.ChatPageMsgViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UIImageView;
import com.frame.abs.ui.iteration.control.UIListView;
import com.frame.abs.ui.iteration.control.UIPageBaseView;
import com.frame.abs.ui.iteration.control.UITextView;
import com.frame.abs.ui.iteration.control.util.ItemData;

public class RedAwardPageViewManage {
    public static final String pageUiCode = "红包结果页";
    public static final String moneyUiCode = "红包结果页-内容层-金额";
    public static final String listUiCode = "红包结果页-内容层-列表";
    public static final String closeButtonUiCode = "红包结果页-内容层-关闭按钮";
    public static final String itemUiCode = "红包结果页-记录模板";
    public static final String itemImgUiCode = "红包结果页-记录模板-头像";
    public static final String itemNameUiCode = "红包结果页-记录模板-昵称";
    public static final String itemMoneyUiCode = "红包结果页-记录模板-金额";

    public static void openPage(RedRewardData redRewardData) {
        ((UITextView) Factoray.getInstance().getUiObject().getControl(moneyUiCode)).setText(redRewardData.getRewardMoney() + "元");
        UIListView list = (UIListView) Factoray.getInstance().getUiObject().getControl(listUiCode);
        // Old rows are removed first, so reopening the page never stacks records from an earlier
        // packet.
        list.removeAll();
        for (RedRewardData.UserRewardRecord record : redRewardData.getUserRewardRecordObjList()) {
            // Keys are the running count "0", "1" and so on; each row's controls are then found by
            // code plus "_" plus its mode object key.
            ItemData itemData = list.addItem(String.valueOf(list.getListItemCount()), itemUiCode, record);
            UIPageBaseView itemView = (UIPageBaseView) itemData.getUIBaseView();
            String suffix = "_" + itemData.getModeObjKey();
            ((UIImageView) itemView.findView(itemImgUiCode + suffix)).setOnlinePath(record.getUserImg());
            ((UITextView) itemView.findView(itemNameUiCode + suffix)).setText(ChatPageMsgViewManage.fillCity(record.getUserName()));
            ((UITextView) itemView.findView(itemMoneyUiCode + suffix)).setText(record.getMoney() + "元");
        }
        list.updateList();
        // The page is opened after the list is updated, so it appears already filled.
        getUIManager().openPageNotRemove(pageUiCode);
    }

    public static void closePage() {
        getUIManager().closePage(pageUiCode);
    }

    protected static UIManager getUIManager() {
        return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
    }
}
