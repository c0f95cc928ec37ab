/*
 * Runs the group chat page. On the open message it shows the page, fills in the account money and
 * group name, clears the message list and requests a data sync for that group. It closes the page
 * on the back button and requests the withdraw page on the withdraw button. Models come from the
 * Factoray registry, and the view is driven through static ChatPageViewManage and
 * ChatPageMsgViewManage calls.
 */
package com.frame.abs.business.controller.chatPage.helper.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.homePage.GroupInfo;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.business.view.chatPage.ChatPageMsgViewManage;
import com.frame.abs.business.view.chatPage.ChatPageViewManage;
import com.frame.abs.frame.base.Factoray;

import java.util.HashMap;

public class ChatPageComponent extends ComponentBase {
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;

        // isHandle starts false, so the open handler always runs first. Each later handler runs
        // only if the previous one did not claim the message.
        if (!isHandle) {
            isHandle = pageOpenMsgHandle(id, msg, parameter);
        }

        if (!isHandle) {
            isHandle = backClickMsgHandle(id, msg, parameter);
        }

        if (!isHandle) {
            isHandle = withdrawClickMsgHandle(id, msg, parameter);
        }

        return isHandle;
    }

    protected boolean pageOpenMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        // Only the message name is checked, so a sender with any id can open the page. The
        // parameter must be a HashMap carrying groupNumber.
        if (msg.equals("ChatPageOpenMsg")) {
            HashMap<String, String> value = (HashMap<String, String>) parameter;
            String groupNumber = value.get("groupNumber");
            openChatPage();
            setAccountMoney();
            setGroupName(groupNumber);
            // The old list is cleared before the sync for the new group is requested.
            ChatPageMsgViewManage.clearList();
            sendStartSyncMsg(groupNumber);
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean backClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals("群详情页-标题层-返回") && msg.equals("MSG_CLICK")) {
            closeChatPage();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean withdrawClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals("群详情页-标题层-金额提现内容层-提现按钮") && msg.equals("MSG_CLICK")) {
            openWithdrawPage();
            isHandle = true;
        }
        return isHandle;
    }

    protected void openChatPage() {
        ChatPageViewManage.openPage();
    }

    protected void closeChatPage() {
        ChatPageViewManage.closePage();
    }

    protected void setAccountMoney() {
        UserAccountInfo userAccountInfo = (UserAccountInfo) Factoray.getInstance().getModel("UserAccountInfo");
        ChatPageViewManage.setAccountMoney(userAccountInfo.getUserMoney());
    }

    protected void setGroupName(String groupNumber) {
        GroupInfo groupInfo = getGroupInfo(groupNumber);
        ChatPageViewManage.setGroupName(groupInfo.getGroupName());
    }

    protected void openWithdrawPage() {
        Factoray.getInstance().getMsgObject().sendMessage("WithdrawPageOpenMsg", "", "", "");
    }

    protected GroupInfo getGroupInfo(String groupNumber) {
        // Group models are registered per group under groupNumber + "_GroupInfo"; for example,
        // group 1001 reads the model 1001_GroupInfo.
        return (GroupInfo) Factoray.getInstance().getModel(groupNumber + "_GroupInfo");
    }

    protected void sendStartSyncMsg(String groupNumber) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("groupNumber", groupNumber);
        Factoray.getInstance().getMsgObject().sendMessage("ChatPageStartSyncMsg", "", "", hashMap);
    }

}
