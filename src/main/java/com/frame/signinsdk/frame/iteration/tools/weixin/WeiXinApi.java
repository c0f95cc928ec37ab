package com.frame.signinsdk.frame.iteration.tools.weixin;

import android.os.Handler;
import android.os.Looper;

import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.ToolsObjectBase;
import com.frame.stub.weixin.WeChatStandIn;

/**
 * 微信接口
 */
public class WeiXinApi extends ToolsObjectBase {

	/**
	 * 注册微信，appId 取 SoftInfo 里的微信 appId
	 */
	public boolean register() {
		SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
		return WeChatStandIn.register(softInfo.getAppId());
	}

	/**
	 * 微信登录授权：微信给的授权码经 SiginSDKInterface.sendMessage("WEIXIN_LOGON_AUTHO") 回到SDK（如同微信的回调页）
	 */
	public void login() {
		String code = WeChatStandIn.authorize();
		new Handler(Looper.getMainLooper()).post(() -> SiginSDKInterface.getInstance().sendMessage("WEIXIN_LOGON_AUTHO", "", "", code));
	}
}
