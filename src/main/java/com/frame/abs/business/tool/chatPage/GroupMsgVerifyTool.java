/*
 * Checks whether group messages can keep showing: the chat page must be among the UI manager's
 * open pages, and the group's shown index must be below its message count. GroupMsgSyncTool checks
 * both before each message.
 */
package com.frame.abs.business.tool.chatPage;

import com.frame.abs.business.model.chatPage.GroupDetailInfo;
import com.frame.abs.business.model.chatPage.GroupMsgIndexRecord;
import com.frame.abs.business.view.chatPage.ChatPageViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;

/**
 * 群消息能否继续显示：群详情页还开着，且群还有没显示的消息
 */
public class GroupMsgVerifyTool extends ToolsObjectBase {

    public boolean isChatPageOpen() {
        UIManager uiManager = (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        return uiManager.isPageIn(ChatPageViewManage.pageUiCode);
    }

    public boolean isHaveNextMsg(String groupNumber) {
        GroupDetailInfo groupDetailInfo = (GroupDetailInfo) Factoray.getInstance().getModel(groupNumber + "_" + GroupDetailInfo.typeKey);
        GroupMsgIndexRecord indexRecord = (GroupMsgIndexRecord) Factoray.getInstance().getModel(groupNumber + "_" + GroupMsgIndexRecord.typeKey);
        // Example: index 10 with 10 messages gives false. Both models are looked up by groupNumber
        // plus each type key.
        return indexRecord.getShowIndex() < groupDetailInfo.getGroupMsgObjList().size();
    }
}
