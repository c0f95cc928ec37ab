/*
 * Model for the result of grabbing a red packet. Its constructor aims sync at the reward request,
 * and jsonToObj fills the balance, the amount won and the list of users' grab records from
 * returnData. The nested record class has no setters; jsonToObj fills its fields directly. The
 * list getter returns the live field.
 */
package com.frame.abs.business.model.redAwardPage;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 领红包结果（key 为 红包编号_RedRewardData）：领取后的余额、本红包金额、领取记录（别人也领过时才有）
 */
public class RedRewardData extends BusinessModelBase {

    /**
     * One user's grab entry: name, avatar image and amount, all strings that default to empty.
     */
    public static class UserRewardRecord {
        protected String userName = "";
        protected String userImg = "";
        protected String money = "";

        public String getUserName() {
            return userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getMoney() {
            return money;
        }
    }

    protected String money = "";//领取后的余额
    protected String rewardMoney = "";//本红包领到的金额
    protected ArrayList<UserRewardRecord> userRewardRecordObjList = new ArrayList<>();

    public RedRewardData() {
        serverRequestObjKey = "RedPagController";
        serverRequestMsgKey = "gainRedPagReward";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        requestUrl = softInfo.getRequestDoMain();
    }

    public void jsonToObj(String jsonStr) {
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        // returnData is a JSON string inside the root object, so it is parsed twice; a null result
        // leaves all previous values untouched.
        JSONObject returnData = jsonTool.jsonToObject(jsonTool.getString(jsonTool.jsonToObject(jsonStr), "returnData"));
        if (returnData == null) {
            return;
        }
        money = jsonTool.getString(returnData, "money");
        rewardMoney = jsonTool.getString(returnData, "rewardMoney");
        // Cleared before filling so a repeated sync replaces the records instead of appending; the
        // clear happens only once returnData is present.
        userRewardRecordObjList.clear();
        JSONArray recordArray = jsonTool.getArray(returnData, "UserRewardRecordObjList");
        // Each array element becomes one record in the same order; for example, two elements yield
        // a two-entry list.
        for (int i = 0; i < recordArray.length(); i++) {
            JSONObject recordObj = jsonTool.getObj(recordArray, i);
            UserRewardRecord record = new UserRewardRecord();
            record.userName = jsonTool.getString(recordObj, "userName");
            record.userImg = jsonTool.getString(recordObj, "userImg");
            record.money = jsonTool.getString(recordObj, "money");
            userRewardRecordObjList.add(record);
        }
    }

    public String getMoney() {
        return money;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public ArrayList<UserRewardRecord> getUserRewardRecordObjList() {
        return userRewardRecordObjList;
    }
}
