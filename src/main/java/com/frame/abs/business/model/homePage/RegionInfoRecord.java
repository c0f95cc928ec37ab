/*
 * Holds the province, city and county names of the user's region, filled from a CityByCounty JSON
 * object; a null object leaves the previous names unchanged, and the names start as empty strings.
 */
package com.frame.abs.business.model.homePage;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

/**
 * 用户所在地区（群组列表返回的 CityByCounty）
 */
public class RegionInfoRecord extends BusinessModelBase {
    protected String provinceName = "";
    protected String cityName = "";
    protected String countyName = "";

    /**
     * 没有地区数据时保留原值
     */
    public void jsonToObject(JSONObject cityByCountyObj) {
        if (cityByCountyObj == null) {
            return;
        }
        // All three names are overwritten together, so an object that lacks a key replaces that
        // name with JsonTool's value for an absent key.
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        provinceName = jsonTool.getString(cityByCountyObj, "provinceName");
        cityName = jsonTool.getString(cityByCountyObj, "cityName");
        countyName = jsonTool.getString(cityByCountyObj, "countyName");
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }
}
