/*
 * Drives the popup for changing the payout account after a failed withdrawal. It opens and closes
 * the popup and sets its two radio buttons to WeChat or Alipay. Each radio is a pair of selected
 * and unselected controls that are switched through showControl.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.view;

import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.view.BusinessViewBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;

/*
 * 提现失败修改弹窗：选择微信或支付宝收款，修改账号或实名
 */
public class ChangeAccountManage extends BusinessViewBase {
	public static final String objKey = BzDefine1.CHANGE_ACCOUNT_MANAGE;
	public static final String POP_CODE = "提现失败修改弹窗";
	/**
	 * Control codes of the two "去修改" entries; unlike the other codes here they are instance
	 * fields.
	 */
	public String wechatToChange = "提现失败修改弹窗-微信-去修改";
	public String alipayToChange = "提现失败修改弹窗-支付宝-去修改";

	public void openPop() {
		getUIManager().openPageNotRemove(POP_CODE);
	}

	public void closePop() {
		getUIManager().closePage(POP_CODE);
	}

	/**
	 * @param mode 1 微信，2 支付宝
	 */
	public void setSelectMode(int mode) {
		// Each option's selected and unselected controls take opposite values. Mode 1 selects
		// WeChat, mode 2 selects Alipay, and any other value, such as 0, leaves both unselected.
		showControl("提现失败修改弹窗-微信单选选中", mode == 1);
		showControl("提现失败修改弹窗-微信单选未选中", mode != 1);
		showControl("提现失败修改弹窗-支付宝单选选中", mode == 2);
		showControl("提现失败修改弹窗-支付宝单选未选中", mode != 2);
	}

	/**
	 * true maps to mode 1 and false to mode 3.
	 */
	protected void showControl(String code, boolean isShow) {
		((UIBaseView) Factoray.getInstance().getUiObject().getControl(code)).setShowMode(isShow ? 1 : 3);
	}

	protected UIManager getUIManager() {
		return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
	}
}
