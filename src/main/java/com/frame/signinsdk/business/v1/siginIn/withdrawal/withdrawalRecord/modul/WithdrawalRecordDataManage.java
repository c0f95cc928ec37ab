/*
 * Fetches the user's withdrawal records through the GetWithdrawalRecords upload request and keeps
 * them as a list of JSON objects. Each reply replaces the list instead of adding to it, so
 * repeated fetches do not duplicate records.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.modul;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 用户的提现申请记录（新的在前）：objKey、gold、payMehtod、day、time、state、failType、failReason
 */
public class WithdrawalRecordDataManage extends BusinessModelBase {
	protected ArrayList<JSONObject> recordList = new ArrayList<>();

	public WithdrawalRecordDataManage() {
		uploadServerRequestObjKey = "SignInSdkWithdrawalController";
		uploadServerRequestMsgKey = "GetWithdrawalRecords";
		SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
		requestUrl = softInfo.getRequestDoMainSDK();
	}

	@Override
	public void jsonToObject(String json) {
		JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
		// returnData arrives as a string and is parsed again to reach WithdrawalRecordList.
		JSONObject data = jsonTool.jsonToObject(jsonTool.getString(jsonTool.jsonToObject(json), "returnData"));
		JSONArray array = jsonTool.getArray(data, "WithdrawalRecordList");
		// A new list replaces the old one, so a list returned earlier by getRecordList still holds
		// the old records.
		recordList = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			// optJSONObject gives null for an entry that is not an object, and that null is added
			// to the list as it is.
			recordList.add(array.optJSONObject(i));
		}
	}

	public ArrayList<JSONObject> getRecordList() {
		return recordList;
	}
}
