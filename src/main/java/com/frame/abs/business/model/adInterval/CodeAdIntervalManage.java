/*
 * Parses the ad-interval configuration JSON into a list of CodeAdInterval entries, one per array
 * element, and hands that list out directly.
 */
package com.frame.abs.business.model.adInterval;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 短视频间隔配置：{"CodeAdInterval":[{"adPositionName":"激励视频1","intervalSecond":30}]}
 */
public class CodeAdIntervalManage extends BusinessModelBase {
    protected ArrayList<CodeAdInterval> codeAdIntervalObjList = new ArrayList<CodeAdInterval>();

    public void jsonToObj(String jsonStr) {
        // The list is cleared first, so each parse replaces the previous configuration instead of
        // appending to it; the order follows the JSON array.
        codeAdIntervalObjList.clear();
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONArray list = jsonTool.getArray(jsonTool.jsonToObject(jsonStr), "CodeAdInterval");
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = jsonTool.getObj(list, i);
            CodeAdInterval codeAdInterval = new CodeAdInterval();
            codeAdInterval.setAdPositionName(jsonTool.getString(item, "adPositionName"));
            codeAdInterval.setIntervalSecond(jsonTool.getInt(item, "intervalSecond"));
            codeAdIntervalObjList.add(codeAdInterval);
        }
    }

    public ArrayList<CodeAdInterval> getCodeAdIntervalObjList() {
        // Returns the live list, not a copy, so changes made by callers affect this model.
        return codeAdIntervalObjList;
    }
}
