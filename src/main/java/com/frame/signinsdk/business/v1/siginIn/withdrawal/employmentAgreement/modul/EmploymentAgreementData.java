/*
 * Holds the agreement title and text for the upload request to FlexibleEmploymentController. The
 * response's returnData is parsed and any missing field keeps its previous value.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.employmentAgreement.modul;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

/**
 * 灵活用工协议：标题和正文
 */
public class EmploymentAgreementData extends BusinessModelBase {
	/**
	 * Default title, shown until a response replaces it.
	 */
	protected String title = "灵活用工协议";
	protected String content = "";

	public EmploymentAgreementData() {
		uploadServerRequestObjKey = "FlexibleEmploymentController";
		uploadServerRequestMsgKey = "gainEmploymentAgreement";
		SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
		// Uses the login request domain, unlike PaymentInfoCheckData, which uses the SDK domain.
		requestUrl = softInfo.getRequestDoMainLogin();
	}

	@Override
	public void jsonToObject(String json) {
		JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
		// returnData is read as a string and parsed a second time; if that fails, nothing changes.
		JSONObject data = jsonTool.jsonToObject(jsonTool.getString(jsonTool.jsonToObject(json), "returnData"));
		if (data != null) {
			// The fallback argument keeps the current value when the key is absent.
			title = data.optString("title", title);
			content = data.optString("content", content);
		}
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
