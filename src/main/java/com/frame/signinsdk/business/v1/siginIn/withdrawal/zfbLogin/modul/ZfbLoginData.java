/*
 * Binds a zfb account. Uploads go to SignInUserController BindZfb on the SDK domain, and
 * jsonToObject copies a non-empty zfbId from the reply into UserData. The class also holds the
 * bind type and the last submitted account and name; of these, only bindType has a getter.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.modul;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

/**
 * 支付宝绑定：绑定类型（"绑定支付宝" 提现时绑定，"重新修改支付宝" 修改账号）与提交的账号、姓名
 */
public class ZfbLoginData extends BusinessModelBase {
	/**
	 * Stays empty until a caller sets it.
	 */
	protected String bindType = "";
	protected String zfbAccount = "";
	protected String zfbName = "";

	public ZfbLoginData() {
		uploadServerRequestObjKey = "SignInUserController";
		uploadServerRequestMsgKey = "BindZfb";
		SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
		requestUrl = softInfo.getRequestDoMainSDK();
	}

	/**
	 * 绑定成功后服务返回的账号写入用户数据
	 */
	@Override
	public void jsonToObject(String json) {
		JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
		// returnData arrives as a JSON string and is parsed a second time to read zfbId.
		JSONObject data = jsonTool.jsonToObject(jsonTool.getString(jsonTool.jsonToObject(json), "returnData"));
		String zfbId = jsonTool.getString(data, "zfbId");
		// An empty zfbId leaves the value already in UserData as it was.
		if (!zfbId.equals("")) {
			UserData userData = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			userData.setZfbId(zfbId);
		}
	}

	public String getBindType() {
		return bindType;
	}

	public void setBindType(String bindType) {
		this.bindType = bindType;
	}

	public void setZfbAccount(String zfbAccount) {
		this.zfbAccount = zfbAccount;
	}

	public void setZfbName(String zfbName) {
		this.zfbName = zfbName;
	}
}
