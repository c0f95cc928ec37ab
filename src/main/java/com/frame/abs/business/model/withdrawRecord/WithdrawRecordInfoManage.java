/*
 * Model for the user's withdraw history. Its constructor aims sync at the withdraw-record request.
 * jsonToObj rebuilds the list with one WithdrawRecordInfo per element of WithdrawRecordObjList in
 * returnData, and each entry parses its own object.
 */
package com.frame.abs.business.model.withdrawRecord;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 用户的提现记录列表
 */
public class WithdrawRecordInfoManage extends BusinessModelBase {
    public static final String objKey = "WithdrawRecordInfoManage";
    protected ArrayList<WithdrawRecordInfo> withdrawRecordInfoObjList = new ArrayList<>();

    /**
     * SoftInfo must be registered before this model is built, since the URL is read here.
     */
    public WithdrawRecordInfoManage() {
        serverRequestObjKey = "UserWithdrawController";
        serverRequestMsgKey = "gainWithdrawRecord";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        requestUrl = softInfo.getRequestDoMain();
    }

    public void jsonToObj(String jsonStr) {
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject rootNode = jsonTool.jsonToObject(jsonStr);
        // returnData is a JSON string inside the reply and is parsed separately; a null result
        // keeps the current list.
        JSONObject returnData = jsonTool.jsonToObject(jsonTool.getString(rootNode, "returnData"));
        if (returnData == null) {
            return;
        }
        // Cleared only after returnData is found, so a repeated sync replaces the list in server
        // order instead of appending.
        withdrawRecordInfoObjList.clear();
        JSONArray recordArray = jsonTool.getArray(returnData, "WithdrawRecordObjList");
        for (int i = 0; i < recordArray.length(); i++) {
            WithdrawRecordInfo withdrawRecordInfo = new WithdrawRecordInfo();
            withdrawRecordInfo.jsonObjectToObject(jsonTool.getObj(recordArray, i));
            withdrawRecordInfoObjList.add(withdrawRecordInfo);
        }
    }

    /**
     * Returns the live list, so callers see later syncs and any changes they make reach the model.
     */
    public ArrayList<WithdrawRecordInfo> getWithdrawRecordInfoObjList() {
        return withdrawRecordInfoObjList;
    }
}
