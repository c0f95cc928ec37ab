/*
 * Builds the group detail message list: addMsg appends one row per message, choosing the red
 * packet or text template by the message's type, fills the sender's avatar and name from the
 * group's ChatGroupInfo model, and scrolls to the bottom. Each row keeps its message object as
 * data, and updateMsg later matches that object by identity to redraw a red packet. Every
 * displayed name and text content passes through fillCity.
 */
package com.frame.abs.business.view.chatPage;

import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

import com.frame.abs.business.model.chatPage.ChatGroupInfo;
import com.frame.abs.business.model.chatPage.GroupMsgInfo;
import com.frame.abs.business.model.chatPage.RedMsgBase;
import com.frame.abs.business.tool.homePage.RegionNameGetTool;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.UIBaseView;
import com.frame.abs.ui.iteration.control.UIImageView;
import com.frame.abs.ui.iteration.control.UIListView;
import com.frame.abs.ui.iteration.control.UIPageBaseView;
import com.frame.abs.ui.iteration.control.UITextView;
import com.frame.abs.ui.iteration.control.util.ItemData;

/**
 * 群详情页的消息列表：文本消息和红包消息
 */
public class ChatPageMsgViewManage {
    public static final String scrollUiCode = "群详情页-消息层";
    public static final String listUiCode = "群详情页-消息层-列表";
    public static final String textItemUiCode = "群消息-文本模板";
    public static final String textImgUiCode = "群消息-文本模板-头像";
    public static final String textNameUiCode = "群消息-文本模板-内容层-昵称";
    public static final String textContentUiCode = "群消息-文本模板-内容层-内容";
    public static final String redItemUiCode = "群消息-红包模板";
    public static final String redImgUiCode = "群消息-红包模板-头像";
    public static final String redNameUiCode = "群消息-红包模板-红包内容层-昵称";
    public static final String redUiCode = "群消息-红包模板-红包内容层-红包";
    public static final String redDescUiCode = "群消息-红包模板-红包内容层-红包-描述";

    public static void clearList() {
        getList().removeAll();
    }

    /**
     * 在列表末尾加一条消息并滚到底；发送者取自该群的 ChatGroupInfo
     */
    public static void addMsg(String groupNumber, GroupMsgInfo msgInfo) {
        UIListView list = getList();
        boolean isRed = msgInfo instanceof RedMsgBase;
        // Row keys are the running item count, so they go "0", "1", "2" and restart at "0" after
        // clearList.
        ItemData itemData = list.addItem(String.valueOf(list.getListItemCount()), isRed ? redItemUiCode : textItemUiCode, msgInfo);
        // The model key is the group number plus "_" plus the type key; the model is used
        // directly, so it must be registered before addMsg.
        ChatGroupInfo chatGroupInfo = (ChatGroupInfo) Factoray.getInstance().getModel(groupNumber + "_" + ChatGroupInfo.typeKey);
        ChatGroupInfo.GroupUserInfo userInfo = chatGroupInfo.getUser(msgInfo.getUserId());
        // When the group has no such user, the template's avatar and name are left untouched.
        if (userInfo != null) {
            ((UIImageView) findItemView(itemData, isRed ? redImgUiCode : textImgUiCode)).setOnlinePath(userInfo.getUserImg());
            ((UITextView) findItemView(itemData, isRed ? redNameUiCode : textNameUiCode)).setText(fillCity(userInfo.getUserName()));
        }
        if (isRed) {
            setRedView(itemData, (RedMsgBase) msgInfo);
        } else {
            ((UITextView) findItemView(itemData, textContentUiCode)).setText(fillCity(msgInfo.getContent()));
        }
        list.updateList();
        final ScrollView scrollView = (ScrollView) Factoray.getInstance().getUiObject().getControl(scrollUiCode).getView();
        // The scroll is posted to the scroll view so it runs on a later pass of the UI thread,
        // after the updated list has had a chance to lay out.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * 红包状态变了（已领取、已领完）后重画该红包
     */
    public static void updateMsg(RedMsgBase redMsg) {
        UIListView list = getList();
        for (int i = 0; i < list.getListItemCount(); i++) {
            ItemData itemData = list.getListItem(i);
            // Compares references, so only the same RedMsgBase instance that was passed to addMsg
            // matches; an equal copy does not.
            if (itemData.getData() == redMsg) {
                setRedView(itemData, redMsg);
            }
        }
    }

    /**
     * 已打开的红包颜色变浅
     */
    protected static void setRedView(ItemData itemData, RedMsgBase redMsg) {
        ((UITextView) findItemView(itemData, redDescUiCode)).setText(redMsg.getRedDesc());
        findItemView(itemData, redUiCode).getView().setBackgroundColor(Color.parseColor(redMsg.isOpen() ? "#FFF3B9A4" : "#FFF35B3B"));
    }

    public static String fillCity(String text) {
        // Replaces every occurrence of the literal "city", e.g. "city交流群" with city name 杭州 gives
        // "杭州交流群"; text without it skips the lookup.
        if (text.contains("city")) {
            text = text.replace("city", ((RegionNameGetTool) Factoray.getInstance().getTool("RegionNameGetTool")).getCityName());
        }
        return text;
    }

    protected static UIListView getList() {
        return (UIListView) Factoray.getInstance().getUiObject().getControl(listUiCode);
    }

    protected static UIBaseView findItemView(ItemData itemData, String code) {
        // Controls inside a row are registered as the template control code plus "_" plus the
        // row's mode object key.
        UIPageBaseView itemView = (UIPageBaseView) itemData.getUIBaseView();
        return (UIBaseView) itemView.findView(code + "_" + itemData.getModeObjKey());
    }
}
