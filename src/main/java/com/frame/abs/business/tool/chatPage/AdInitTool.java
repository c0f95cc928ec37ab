/*
 * On entering a group, copies that group's reward ad list into the shared GroupAdCodeRecord and
 * resets its index to 0, so GroupAdGetTool rotates from the first ad.
 */
package com.frame.abs.business.tool.chatPage;

import com.frame.abs.business.model.chatPage.GroupAdCodeRecord;
import com.frame.abs.business.model.chatPage.GroupDetailInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 进群时把该群的激励视频广告位放进 GroupAdCodeRecord，从第一个开始轮换
 */
public class AdInitTool extends ToolsObjectBase {

    public void init(String groupNumber) {
        GroupDetailInfo groupDetailInfo = (GroupDetailInfo) Factoray.getInstance().getModel(groupNumber + "_" + GroupDetailInfo.typeKey);
        GroupAdCodeRecord groupAdCodeRecord = (GroupAdCodeRecord) Factoray.getInstance().getModel(GroupAdCodeRecord.objKey);
        // Cleared first so ads from the previously entered group do not stay in the shared record.
        groupAdCodeRecord.getAdCodeList().clear();
        groupAdCodeRecord.getAdCodeList().addAll(groupDetailInfo.getRewardAdList());
        groupAdCodeRecord.setUseIndex(0);
    }
}
