/*
 * Binds a weixin account through the server. The constructor points uploads at the
 * SignInUserController BindWeixin request on the SDK domain taken from SoftInfo. jsonToObject runs
 * on the server's reply and copies a non-empty wxId from returnData into the shared UserData
 * model.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.weixinLogin.modul;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

/**
 * 微信绑定：把微信授权码交给服务绑定，返回的微信ID写入用户数据
 */
public class WeixinLoginData extends BusinessModelBase {

	public WeixinLoginData() {
		uploadServerRequestObjKey = "SignInUserController";
		uploadServerRequestMsgKey = "BindWeixin";
		SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
		requestUrl = softInfo.getRequestDoMainSDK();
	}

	@Override
	public void jsonToObject(String json) {
		JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
		// The reply is parsed twice: the outer object's returnData field is a string, and that
		// string is parsed again to get the object that holds wxId.
		JSONObject data = jsonTool.jsonToObject(jsonTool.getString(jsonTool.jsonToObject(json), "returnData"));
		String wxId = jsonTool.getString(data, "wxId");
		// An empty wxId leaves UserData unchanged, so a reply without one does not clear an id
		// that is already stored.
		if (!wxId.equals("")) {
			UserData userData = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			userData.setWxId(wxId);
		}
	}
}
