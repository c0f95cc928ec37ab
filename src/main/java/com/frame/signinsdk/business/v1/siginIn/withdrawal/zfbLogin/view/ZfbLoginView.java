/*
 * Wires the binding page's two text fields into layout containers that the page configuration
 * supplies. openPage opens the page through UIManager and then makes sure each container holds a
 * single-line EditText with its hint. getAccount and getName read the trimmed text back from those
 * same containers through getInput, so they reuse the field openPage created instead of adding a
 * second one.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.view;

import android.view.ViewGroup;
import android.widget.EditText;

import com.frame.signinsdk.business.view.BusinessViewBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;

/*
 * 支付宝绑定页：输入支付宝账号和姓名
 */
public class ZfbLoginView extends BusinessViewBase {
	public static final String PAGE_CODE = "支付宝绑定页";
	public static final String BACK_BUTTON_CODE = "支付宝绑定页-标题层-返回";
	public static final String ACCOUNT_INPUT_CODE = "支付宝绑定页-内容层-账号输入框";
	public static final String NAME_INPUT_CODE = "支付宝绑定页-内容层-姓名输入框";
	public static final String SURE_BUTTON_CODE = "支付宝绑定页-内容层-确定按钮";

	public void openPage() {
		getUIManager().openPage(PAGE_CODE);
		// The hint is applied only when the field is first created; a later call with a different
		// hint returns the existing field unchanged.
		getInput(ACCOUNT_INPUT_CODE, "请输入支付宝账号");
		getInput(NAME_INPUT_CODE, "请输入支付宝实名姓名");
	}

	public void closePage() {
		getUIManager().closePage(PAGE_CODE);
	}

	public String getAccount() {
		// The empty hint matters only if openPage has not run yet: an empty field is then created
		// and the result is "".
		return getInput(ACCOUNT_INPUT_CODE, "").getText().toString().trim();
	}

	public String getName() {
		return getInput(NAME_INPUT_CODE, "").getText().toString().trim();
	}

	/**
	 * 输入框：页面配置里的输入区，第一次取时在其中放一个单行输入框
	 */
	public static EditText getInput(String code, String hint) {
		// Assumes the control for the code is a UIBaseView whose view is a ViewGroup; any other
		// control type fails here with ClassCastException.
		ViewGroup box = (ViewGroup) ((UIBaseView) Factoray.getInstance().getUiObject().getControl(code)).getView();
		// Only the first child is checked, so a container whose first child is something else gets
		// a new EditText appended after it.
		if (box.getChildCount() > 0 && box.getChildAt(0) instanceof EditText) {
			return (EditText) box.getChildAt(0);
		}
		EditText editText = new EditText(box.getContext());
		editText.setSingleLine(true);
		editText.setHint(hint);
		box.addView(editText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return editText;
	}

	protected UIManager getUIManager() {
		return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
	}
}
