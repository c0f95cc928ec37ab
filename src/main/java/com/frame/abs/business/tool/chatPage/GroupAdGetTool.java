/*
 * Hands out the current group's reward ad codes in turn, wrapping after the last one.
 */
package com.frame.abs.business.tool.chatPage;

import com.frame.abs.business.model.chatPage.GroupAdCodeRecord;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 领红包前看的激励视频：当前群的广告位依次轮换
 */
public class GroupAdGetTool extends ToolsObjectBase {

    /**
     * 当前群没有广告位时为""（播放时报展示失败）
     */
    public String getRewardAdCode() {
        GroupAdCodeRecord record = (GroupAdCodeRecord) Factoray.getInstance().getModel(GroupAdCodeRecord.objKey);
        if (record.getAdCodeList().isEmpty()) {
            return "";
        }
        // The modulo keeps the index valid after wrapping or after the list shrinks; for example,
        // with 3 ads and stored index 3, index 0 is used and 1 is stored.
        int index = record.getUseIndex() % record.getAdCodeList().size();
        record.setUseIndex(index + 1);
        return record.getAdCodeList().get(index);
    }
}
