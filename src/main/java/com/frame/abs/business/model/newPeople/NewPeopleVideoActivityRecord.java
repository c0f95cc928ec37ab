/*
 * Model for the new-user video reward. Its constructor points server sync at the reward request on
 * the main request domain, and jsonToObj takes the reward money from returnData. Two per-user
 * flags, done and can-get-reward, are kept in SharedPreferences so they survive restarts. Each
 * flag key is a prefix plus the current user's id, so different users on one device keep separate
 * flags.
 */
package com.frame.abs.business.model.newPeople;

import android.content.SharedPreferences;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

/**
 * 新人视频活动记录：视频看完后可领奖，下载即领取奖励，返回奖励金额。
 * 做完与可领奖都按用户存本地，领取失败后重启仍可领取
 */
public class NewPeopleVideoActivityRecord extends BusinessModelBase {
    public static final String objKey = "NewPeopleVideoActivityRecord";

    protected String money = "0";//奖励金额

    /**
     * The request target is fixed at construction, so SoftInfo must already be registered when
     * this model is created.
     */
    public NewPeopleVideoActivityRecord() {
        serverRequestObjKey = "NewPeopleController";
        serverRequestMsgKey = "gainNewPeopleVideoReward";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        requestUrl = softInfo.getRequestDoMain();
    }

    public void jsonToObj(String jsonStr) {
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject rootJson = jsonTool.jsonToObject(jsonStr);
        // returnData arrives as a string and is parsed a second time; when that yields null, money
        // keeps its prior value, which starts at "0".
        JSONObject returnData = jsonTool.jsonToObject(jsonTool.getString(rootJson, "returnData"));
        if (returnData != null) {
            money = jsonTool.getString(returnData, "money");
        }
    }

    /**
     * 活动是否已做完（按用户存本地，做完不再开启）
     */
    public boolean isActivityDone() {
        return getPreferences().getBoolean(getUserKey("done_"), false);
    }

    public void setActivityDone() {
        getPreferences().edit().putBoolean(getUserKey("done_"), true).apply();
    }

    protected SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE; the file is named by objKey and holds both flags.
        return EnvironmentTool.getInstance().getApplicationContext().getSharedPreferences(objKey, 0);
    }

    protected String getUserKey(String prefix) {
        PersonInfoRecord personInfoRecord = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
        // Example: prefix "done_" and user id 123 give key "done_123". The user id is read on each
        // call, so the flags follow whichever user is logged in at that moment.
        return prefix + personInfoRecord.getUserId();
    }

    public boolean isCanGetReward() {
        return getPreferences().getBoolean(getUserKey("reward_"), false);
    }

    public void setCanGetReward(boolean canGetReward) {
        // apply() writes to disk asynchronously, but the next read through the same preferences
        // sees the new value at once.
        getPreferences().edit().putBoolean(getUserKey("reward_"), canGetReward).apply();
    }

    public String getMoney() {
        return money;
    }
}
