/*
 * Holds the request inputs (screen, type) and the parsed result of the payout check: pass flag,
 * popup texts and the item list. The constructor sets the upload keys and SDK request URL that
 * DataSynchronizer reads. DataSynchronizer calls jsonToObject only when errCode is "10000".
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.moudul;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 实名打款检测结果（模型key PaymentInfoCheckDataChack）：检测的场景和收款方式，是否通过，弹窗内容与各检测项
 */
public class PaymentInfoCheckData extends BusinessModelBase {
	/**
	 * screen and type are inputs set by callers and sent with the request; the response never
	 * changes them.
	 */
	protected String screen = "";
	protected String type = "";
	protected boolean isPass = false;
	protected String popTitle = "";
	protected String popIcon = "";
	protected String bottomBtnDesc = "";
	protected String noPassNoticeText = "";
	protected ArrayList<PaymentInfoCheck> paymentInfoCheckObjList = new ArrayList<>();

	/**
	 * Only the upload keys are set, which matches the "upload" call made for this model.
	 */
	public PaymentInfoCheckData() {
		uploadServerRequestObjKey = "PaymentInfoCheckController";
		uploadServerRequestMsgKey = "paymentInfoCheck";
		SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
		requestUrl = softInfo.getRequestDoMainSDK();
	}

	@Override
	public void jsonToObject(String json) {
		JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
		// Reads returnData as a string through JsonTool and parses that string again, so
		// returnData holds the actual payload.
		JSONObject data = jsonTool.jsonToObject(jsonTool.getString(jsonTool.jsonToObject(json), "returnData"));
		// A missing or unparsable payload leaves all earlier values and the old list unchanged.
		if (data == null) {
			return;
		}
		isPass = data.optBoolean("isPass");
		popTitle = data.optString("popTitle");
		popIcon = data.optString("popIcon");
		bottomBtnDesc = data.optString("bottomBtnDesc");
		noPassNoticeText = data.optString("noPassNoticeText");
		// A new list is built instead of clearing the old one, so a list obtained earlier from the
		// getter keeps its items.
		paymentInfoCheckObjList = new ArrayList<>();
		// The key starts with a capital P. For example, an array of two objects yields two
		// PaymentInfoCheck items, in array order.
		JSONArray array = jsonTool.getArray(data, "PaymentInfoCheckObjList");
		for (int i = 0; i < array.length(); i++) {
			PaymentInfoCheck check = new PaymentInfoCheck();
			check.jsonToObject(array.optJSONObject(i));
			paymentInfoCheckObjList.add(check);
		}
	}

	public String getScreen() {
		return screen;
	}

	public void setScreen(String screen) {
		this.screen = screen;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isPass() {
		return isPass;
	}

	public String getPopTitle() {
		return popTitle;
	}

	public String getPopIcon() {
		return popIcon;
	}

	public String getBottomBtnDesc() {
		return bottomBtnDesc;
	}

	public String getNoPassNoticeText() {
		return noPassNoticeText;
	}

	public ArrayList<PaymentInfoCheck> getPaymentInfoCheckObjList() {
		return paymentInfoCheckObjList;
	}
}
