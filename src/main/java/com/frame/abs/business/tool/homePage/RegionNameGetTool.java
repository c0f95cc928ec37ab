/*
 * Looks up the RegionInfoRecord model from the factory on every call and returns its city name, so
 * the result follows whatever the record holds at that moment.
 */
package com.frame.abs.business.tool.homePage;

import com.frame.abs.business.model.homePage.RegionInfoRecord;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 用户所在城市名（群名、群消息里的 city 换成它）
 */
public class RegionNameGetTool extends ToolsObjectBase {

    public String getCityName() {
        RegionInfoRecord regionInfoRecord = (RegionInfoRecord) Factoray.getInstance().getModel("RegionInfoRecord");
        return regionInfoRecord.getCityName();
    }
}
