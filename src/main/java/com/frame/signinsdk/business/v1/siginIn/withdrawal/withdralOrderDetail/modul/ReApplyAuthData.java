/*
 * Holds the detail of one withdrawal request. Downloads go to GetWithdrawalDetail and uploads to
 * ReApplyWithdrawal, both on the same controller and SDK domain. jsonToObject fills all seven
 * fields from either reply. The handler also sets the order key directly before a download so the
 * key can be sent.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.modul;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

/**
 * 一笔提现申请的详情（下载 GetWithdrawalDetail）；失败的申请修正后重新申请（上传 ReApplyWithdrawal），
 * 两者都返回申请详情
 */
public class ReApplyAuthData extends BusinessModelBase {
	/**
	 * Fields start as empty strings, and optString returns an empty string for a missing key, so
	 * fields read from a reply are never null for the equals checks callers make.
	 */
	protected String orderKey = "";
	protected String gold = "";
	protected String payMehtod = "";
	protected String time = "";
	/**
	 * The state "3" marks a failed request in OrderDetailPageTool.
	 */
	protected String state = "";
	/**
	 * Compared against FAIL_TYPE_REAL_NAME and FAIL_TYPE_ACCOUNT to choose how a failed request is
	 * handled.
	 */
	protected String failType = "";
	protected String failReason = "";

	public ReApplyAuthData() {
		serverRequestObjKey = "SignInSdkWithdrawalController";
		serverRequestMsgKey = "GetWithdrawalDetail";
		uploadServerRequestObjKey = "SignInSdkWithdrawalController";
		uploadServerRequestMsgKey = "ReApplyWithdrawal";
		SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
		requestUrl = softInfo.getRequestDoMainSDK();
	}

	@Override
	public void jsonToObject(String json) {
		JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
		JSONObject data = jsonTool.jsonToObject(jsonTool.getString(jsonTool.jsonToObject(json), "returnData"));
		// A null returnData object, or one without objKey, leaves every field as it was instead of
		// half-overwriting the detail.
		if (data == null || !data.has("objKey")) {
			return;
		}
		// The server's objKey replaces the key that was set before the request.
		orderKey = data.optString("objKey");
		gold = data.optString("gold");
		payMehtod = data.optString("payMehtod");
		time = data.optString("time");
		state = data.optString("state");
		failType = data.optString("failType");
		failReason = data.optString("failReason");
	}

	public String getOrderKey() {
		return orderKey;
	}

	public void setOrderKey(String orderKey) {
		this.orderKey = orderKey;
	}

	public String getGold() {
		return gold;
	}

	public String getPayMehtod() {
		return payMehtod;
	}

	public String getTime() {
		return time;
	}

	public String getState() {
		return state;
	}

	public String getFailType() {
		return failType;
	}

	public String getFailReason() {
		return failReason;
	}
}
