/*
 * Base for components that handle messages passed on by a factory, with helpers for the loading
 * page and tips popups.
 */
package com.frame.signinsdk.business.controller.base.frame;

import com.frame.signinsdk.business.view.PageTool;
import com.frame.signinsdk.business.view.TipsManage;
import com.frame.signinsdk.frame.base.Factoray;

/**
 * 业务组件基类：工厂依次把消息交给组件，组件处理了返回true
 */
public abstract class ComponentBase {

	public abstract boolean receiveMsg(String id, String msg, Object parameter);

	/**
	 * 显示loadding
	 */
	protected void showLoadding() {
		((PageTool) Factoray.getInstance().getBussiness("PageTool")).showLoaddingPage();
	}

	/**
	 * 关闭loadding
	 */
	protected void closeLoadding() {
		((PageTool) Factoray.getInstance().getBussiness("PageTool")).closeLoaddingPage();
	}

	/**
	 * 显示确定提示弹窗，确定后发 szCode + "_commmon_error_确定消息"
	 * @param szCode 错误编码
	 * @param szContent 错误描述
	 */
	protected void showErrTips(String szCode, String szContent) {
		TipsManage tipsManage = (TipsManage) Factoray.getInstance().getBussiness("TipsManage");
		tipsManage.setTipsInfo(szContent);
		tipsManage.setSureText("确定");
		// A click on the sure button later sends this plus "_确定消息", so code "E1" gives
		// "E1_commmon_error_确定消息".
		tipsManage.setUserData(szCode + "_commmon_error");
		tipsManage.showSureTipsPage();
		// Popup settings are cleared right after showing, so each tips call sets its own text.
		tipsManage.clearPopupInfo();
	}

	/**
	 * 吐司提示；空信息不显示
	 */
	protected void toastTips(String szMessage) {
		if (szMessage == null || szMessage.isEmpty()) {
			return;
		}
		TipsManage tipsManage = (TipsManage) Factoray.getInstance().getBussiness("TipsManage");
		// A countdown of 2 is set before the toast is shown.
		tipsManage.setCountDown(2);
		tipsManage.setTipsInfo(szMessage);
		tipsManage.showToastTipsPage();
		tipsManage.clearPopupInfo();
	}
}
