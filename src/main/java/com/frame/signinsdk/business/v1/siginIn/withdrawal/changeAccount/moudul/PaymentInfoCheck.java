/*
 * Holds one payout check item and fills it from a JSON object; missing keys leave "" strings and
 * false.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.moudul;

import org.json.JSONObject;

/**
 * 一项打款检测：类型（alipayAccount/wechatAccount/idNumber/phoneNumber）、标题、内容、是否通过
 */
public class PaymentInfoCheck {
	protected String accountInfoType = "";
	protected String title = "";
	protected String content = "";
	protected boolean isPass = false;

	/**
	 * optString gives "" and optBoolean gives false when a key is absent, so a partial item still
	 * builds.
	 */
	public void jsonToObject(JSONObject obj) {
		accountInfoType = obj.optString("accountInfoType");
		title = obj.optString("title");
		content = obj.optString("content");
		isPass = obj.optBoolean("isPass");
	}

	public String getAccountInfoType() {
		return accountInfoType;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public boolean isPass() {
		return isPass;
	}
}
