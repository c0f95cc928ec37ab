/*
 * WeChat calls used by the app. Both methods pass their arguments straight to a static helper and
 * return what it returns.
 */
package com.frame.abs.frame.iteration.tools.weixin;

import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.stub.weixin.WeChatStandIn;

/**
 * 微信接口
 */
public class WeiXinApi extends ToolsObjectBase {

	/**
	 * 打开企业微信客服
	 * @param enterpriseAccount 企业ID
	 * @param customerService 客服地址
	 */
	public void openKefu(String enterpriseAccount, String customerService) {
		WeChatStandIn.openCustomerServiceChat(enterpriseAccount, customerService);
	}

	/**
	 * 微信授权，返回微信给的账号 openid（提现账户校验用）
	 */
	public String authorize() {
		// The returned openid is passed on unchanged.
		return WeChatStandIn.authorize();
	}
}
