/*
 * Fills the home page group list when HomePageInitMsg arrives and routes taps on its items. The
 * GroupListInfo model is fetched lazily on first use and cached in groupListInfoObj. A tapped
 * group first has its message tip hidden, then opens either the sign-in page or the chat page for
 * that group.
 */
package com.frame.abs.business.controller.homePage.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.homePage.GroupInfo;
import com.frame.abs.business.model.homePage.GroupListInfo;
import com.frame.abs.business.tool.chatPage.ChatPageOpenTool;
import com.frame.abs.business.view.homePage.HomePageListViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.util.ItemData;

/**
 * 首页群列表的业务组件
 */
public class HomePageListComponent extends ComponentBase {

    protected GroupListInfo groupListInfoObj;

    @Override
    public boolean receiveMsg(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (!isHandle) {
            isHandle = pageInitMsgHandle(receiveCard, msgCode, parameter);
        }

        if (!isHandle) {
            isHandle = listClickMsgHandle(receiveCard, msgCode, parameter);
        }

        return isHandle;
    }

    protected boolean pageInitMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (msgCode.equals("HomePageInitMsg")) {
            setList();
            isHandle = true;
        }

        return isHandle;
    }

    protected boolean listClickMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (receiveCard.equals("首页-内容层-列表") && msgCode.equals("LIST_CLICK_ITEM")) {

            // The item data must be a GroupInfo; the cast fails on anything else.
            ItemData itemData = (ItemData) parameter;
            GroupInfo groupInfo = (GroupInfo) itemData.getData();
            clickHandle(groupInfo);

            isHandle = true;
        }

        return isHandle;
    }

    protected void clickHandle(GroupInfo groupInfo) {

        clearMsgTips(groupInfo);

        // Only groupType "sign" opens sign-in; any other value opens the chat page by group
        // number. A null type throws NullPointerException from the string switch.
        switch (groupInfo.getGroupType()) {
            case "sign":
                sendOpenSignInPageMsg();
                break;
            default:
                sendGroupMsg(groupInfo.getGroupNumber());
                break;
        }
    }

    protected void setList() {
        HomePageListViewManage.setGroupList(getGroupListInfoObj().getChatGroupConfigObjList());
    }

    protected void clearMsgTips(GroupInfo groupInfo) {
        HomePageListViewManage.setHideMsgTips(groupInfo);
    }

    /**
     * Looks the model up once; later calls return the cached object, so a model replaced in the
     * factory afterwards is not seen here.
     */
    protected GroupListInfo getGroupListInfoObj() {
        if (groupListInfoObj == null) {
            groupListInfoObj =
                    (GroupListInfo) Factoray.getInstance().getModel("GroupListInfo");
        }

        return groupListInfoObj;
    }

    protected void sendGroupMsg(String groupNumber) {
        ChatPageOpenTool.openChatPage(groupNumber);
    }

    protected void sendOpenSignInPageMsg() {
        Factoray.getInstance().getMsgObject().sendMessage("OpenSigninPageMsg", "", "", "");
    }
}
