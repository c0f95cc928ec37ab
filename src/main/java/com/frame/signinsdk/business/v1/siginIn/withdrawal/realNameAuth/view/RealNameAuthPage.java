/*
 * Defines the control codes of the withdrawal real-name page and wraps its actions: opening with
 * input prompts, closing, button labels and the checkbox text. It also reads the trimmed name and
 * ID number that RealNameAuthTool checks.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.view;

import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.view.ZfbLoginView;
import com.frame.signinsdk.business.view.BusinessViewBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIButtonView;

/*
 * 提现实名认证页：姓名、身份证输入，协议勾选，提交
 */
public class RealNameAuthPage extends BusinessViewBase {
	public static final String TX_CERTIFICATION_PAGE_CODE = "提现实名认证页";
	public static final String CLOSE_BUTTON_CODE = "提现实名认证页-标题层-关闭";
	public static final String NAME_INPUT_CODE = "提现实名认证页-内容层-姓名输入框";
	public static final String ID_CARD_INPUT_CODE = "提现实名认证页-内容层-身份证输入框";
	public static final String SELECT_XY_BUTTON_CODE = "提现实名认证页-内容层-协议层-勾选";
	public static final String XY_BUTTON_CODE = "提现实名认证页-内容层-协议层-协议";
	public static final String APPLY_CERTIFICATION_BUTON_CODE = "提现实名认证页-内容层-提交按钮";

	public void openPage() {
		getUIManager().openPage(TX_CERTIFICATION_PAGE_CODE);
		// Each input is looked up by its code together with its prompt text.
		ZfbLoginView.getInput(NAME_INPUT_CODE, "请输入真实姓名");
		ZfbLoginView.getInput(ID_CARD_INPUT_CODE, "请输入身份证号码");
	}

	public void closePage() {
		getUIManager().closePage(TX_CERTIFICATION_PAGE_CODE);
	}

	public void showSubmitName() {
		getButton(APPLY_CERTIFICATION_BUTON_CODE).setText("提交认证");
	}

	public void showResubmitName() {
		getButton(APPLY_CERTIFICATION_BUTON_CODE).setText("重新提交认证");
	}

	public void setAgreeState(boolean isAgree) {
		// The checkbox is drawn as button text, so its state is whatever RealNameAuthTool passes
		// in.
		getButton(SELECT_XY_BUTTON_CODE).setText(isAgree ? "☑ 我已阅读并同意" : "☐ 我已阅读并同意");
	}

	public String getRealName() {
		// Trimmed, so leading or trailing spaces never reach the model.
		return ZfbLoginView.getInput(NAME_INPUT_CODE, "").getText().toString().trim();
	}

	public String getIdCard() {
		return ZfbLoginView.getInput(ID_CARD_INPUT_CODE, "").getText().toString().trim();
	}

	protected UIButtonView getButton(String code) {
		return (UIButtonView) Factoray.getInstance().getUiObject().getControl(code);
	}

	protected UIManager getUIManager() {
		return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
	}
}
