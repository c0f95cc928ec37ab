/*
 * Fills the home page group list: setGroupList clears the list and adds one row per GroupInfo,
 * keyed by group number. Each row gets an avatar, a name, a description with its highlight words
 * in red, and an unread bubble that is hidden when empty. Rows hold the GroupInfo object as data,
 * and setHideMsgTips later matches that object by identity to hide its bubble. All methods are
 * static, and row controls are found through findItemView.
 */
package com.frame.abs.business.view.homePage;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.frame.abs.business.model.homePage.GroupInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.frame.iteration.tools.SystemTool;
import com.frame.abs.ui.iteration.control.UIBaseView;
import com.frame.abs.ui.iteration.control.UIImageView;
import com.frame.abs.ui.iteration.control.UIListView;
import com.frame.abs.ui.iteration.control.UITextView;
import com.frame.abs.ui.iteration.control.util.ItemData;

import java.util.ArrayList;

/**
 * 首页群列表
 */
public class HomePageListViewManage extends ToolsObjectBase {
    public static final String listUiCode = "首页-内容层-列表";
    public static final String itemUiCode = "首页-内容层-列表-群模板";
    public static final String itemImgUiCode = "首页-内容层-列表-群模板-头像";
    public static final String itemNameUiCode = "首页-内容层-列表-群模板-群名";
    public static final String itemDescUiCode = "首页-内容层-列表-群模板-描述";
    public static final String itemTipsUiCode = "首页-内容层-列表-群模板-消息提示";

    public static void setGroupList(ArrayList<GroupInfo> groupList) {
        UIListView tUIListView = (UIListView) Factoray.getInstance().getUiObject().getControl(listUiCode);
        tUIListView.removeAll();
        for (GroupInfo groupInfo : groupList) {
            ItemData itemData = tUIListView.addItem(groupInfo.getGroupNumber(), itemUiCode, groupInfo);

            ((UIImageView) findItemView(itemData, itemImgUiCode)).setOnlinePath(groupInfo.getGroupImg());
            ((UITextView) findItemView(itemData, itemNameUiCode)).setText(groupInfo.getGroupName());

            // 描述中的高亮词标红
            String desc = groupInfo.getGroupDesc();
            SpannableString spannable = new SpannableString(desc);
            for (String word : groupInfo.getHighLightShowList()) {
                // Finds matches from left to right that do not overlap, resuming just after each
                // match; an empty word starts at -1 and is skipped. E.g. desc "红包红包" with word
                // "红包" colours ranges 0–2 and 2–4.
                for (int i = SystemTool.isEmpty(word) ? -1 : desc.indexOf(word); i >= 0; i = desc.indexOf(word, i + word.length())) {
                    spannable.setSpan(new ForegroundColorSpan(Color.RED), i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            ((TextView) findItemView(itemData, itemDescUiCode).getView()).setText(spannable);

            // 气泡描述作为未读提示，没有则不显示
            UITextView tipsView = (UITextView) findItemView(itemData, itemTipsUiCode);
            tipsView.setText(groupInfo.getBubbleDesc());
            // Show mode 3 when the bubble text is empty, 1 otherwise.
            tipsView.setShowMode(SystemTool.isEmpty(groupInfo.getBubbleDesc()) ? 3 : 1);
        }
        tUIListView.updateList();
    }

    /**
     * 隐藏该群的未读提示
     */
    public static void setHideMsgTips(GroupInfo groupInfo) {
        UIListView tUIListView = (UIListView) Factoray.getInstance().getUiObject().getControl(listUiCode);
        for (int i = 0; i < tUIListView.getListItemCount(); i++) {
            ItemData itemData = tUIListView.getListItem(i);
            // Compares references, so only the same GroupInfo instance passed to setGroupList
            // matches; a list rebuilt from new objects will not match.
            if (itemData.getData() == groupInfo) {
                findItemView(itemData, itemTipsUiCode).setShowMode(3);
            }
        }
    }

    protected static UIBaseView findItemView(ItemData itemData, String code) {
        // Row controls are registered as the code plus "_" plus the row's mode object key.
        return (UIBaseView) itemData.getUIBaseView().findView(code + "_" + itemData.getModeObjKey());
    }
}
