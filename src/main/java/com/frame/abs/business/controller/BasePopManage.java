/*
 * Reacts only to a click on TipsManage.SURE_BUTTON: it closes SURE_PAGE, then sends the clicked
 * view's userData plus "_确定消息" as the message id.
 */
package com.frame.abs.business.controller;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UIBaseView;
import com.frame.signinsdk.business.view.TipsManage;

/**
 * 公共弹窗处理：确定提示弹窗的按钮关闭弹窗，发 userData + "_确定消息"（objKey 为 确定提示弹窗模板）
 */
public class BasePopManage extends BusinessControlFactoryBase {

	@Override
	protected void register() {
	}

	@Override
	protected boolean receiveMsg(String objId, String msgId, Object parameter) {
		if (!objId.equals(TipsManage.SURE_BUTTON) || !msgId.equals("MSG_CLICK")) {
			return false;
		}
		((UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).closePage(TipsManage.SURE_PAGE);
		// Example: userData "X_error" becomes message "X_error_确定消息"; the retry handlers in this
		// program match ids built this way.
		Factoray.getInstance().getMsgObject().sendMessage(((UIBaseView) parameter).getUserData() + "_确定消息", TipsManage.SURE_PAGE, "", "");
		return true;
	}
}
