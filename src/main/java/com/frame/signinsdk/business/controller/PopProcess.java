/*
 * On a button click in the sure popup, closes the tips sure page and then sends the button's user
 * data plus a confirm suffix. For example, user data "E1_commmon_error" set by showErrTips becomes
 * "E1_commmon_error_确定消息".
 */
package com.frame.signinsdk.business.controller;

import com.frame.signinsdk.business.view.TipsManage;
import com.frame.signinsdk.frame.base.BussinessObjectBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;

/**
 * SDK 弹窗处理：确定提示弹窗的按钮关闭弹窗，发 userData + "_确定消息"（objKey 为 PopProcess）
 */
public class PopProcess extends BussinessObjectBase {

	public void sureClick(UIBaseView button) {
		((UIManager) FactoryUI.getInstance().getBussiness(UIKeyDefine.UIManager)).closePage(TipsManage.SURE_PAGE);
		// The popup is closed before the message is sent.
		Factoray.getInstance().getMsgObject().sendMessage(button.getUserData() + "_确定消息", "PopProcess", "", "");
	}
}
