/*
 * Binds a WeChat account in three steps: BIND_WEIXIN_MSG remembers the sender id and starts WeChat
 * login, the auth result uploads the code with the user id, and the upload result is then handled.
 * On errCode "10000" it asks for an account check refresh. If the bind was started by lijiTxClick,
 * it first sends SYNC_BIND_WEIXIN_LOGON_DATA_SUC. A server error shows the server's errMsg, and a
 * network failure shows a fixed tip.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.weixinLogin.control;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.control.ZfbLoginHandle;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.weixin.WeiXinApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信绑定：BIND_WEIXIN_MSG 请微信授权，授权结果 WEIXIN_LOGON_AUTHO（参数为授权码）交服务绑定；
 * 成功后刷新账户检测，提现页立即提现发起的绑定（objKey lijiTxClick）再发 SYNC_BIND_WEIXIN_LOGON_DATA_SUC 继续提现
 */
public class WeixinLoginHandle extends ComponentBase {
	protected String downKey = "WeixinLoginHandle";
	/**
	 * Compared with bindKey to decide whether the extra success message is sent.
	 */
	protected String lijiTxKey = "lijiTxClick";
	// 发起本次绑定的 objKey
	protected String bindKey = "";
	DataSynchronizer dataSynchronizer = new DataSynchronizer();

	@Override
	public boolean receiveMsg(String id, String msg, Object parameter) {
		if (msg.equals("BIND_WEIXIN_MSG")) {
			// Overwritten by each bind request and read when the upload result arrives.
			bindKey = id;
			WeiXinApi weiXinApi = (WeiXinApi) Factoray.getInstance().getTool(FrameKeyDefine.WeiXinApi);
			weiXinApi.login();
			return true;
		}
		if (msg.equals("WEIXIN_LOGON_AUTHO")) {
			UserData userData = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			Map<String, String> param = new HashMap<>();
			param.put("userId", userData.getUserId());
			// The auth code arrives as the message parameter; String.valueOf turns a null
			// parameter into the text "null".
			param.put("code", String.valueOf(parameter));
			dataSynchronizer.startSyn(BzDefine1.WeixinLoginData, "upload", downKey, param);
			return true;
		}
		if (msg.equals("DataSynchronizerUpload") && id.equals(downKey)) {
			// The parameter is the result map built by DataSynchronizer.sendResult.
			Map<String, String> map = (Map<String, String>) parameter;
			if ("10000".equals(map.get("errCode"))) {
				if (bindKey.equals(lijiTxKey)) {
					// Sent before ACCOUNT_VERIFY_UPDATE_MSG.
					Factoray.getInstance().getMsgObject().sendMessage("SYNC_BIND_WEIXIN_LOGON_DATA_SUC", downKey, "", "");
				}
				Factoray.getInstance().getMsgObject().sendMessage(BzMsgKeyDefine1.ACCOUNT_VERIFY_UPDATE_MSG, downKey, "", "");
			} else {
				// Any non-"10000" code shows the server's own message.
				ZfbLoginHandle.showTips(map.get("errMsg"));
			}
			return true;
		}
		if (msg.equals("DataSynchronizerUploadFail") && id.equals(downKey)) {
			// Only a network failure reaches this branch, so it shows a fixed text rather than a
			// server message.
			ZfbLoginHandle.showTips("网络异常，请稍后重试");
			return true;
		}
		return false;
	}
}
