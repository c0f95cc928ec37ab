/*
 * Wraps the order detail page's controls, which are looked up by their text codes. Opening,
 * closing and the is-open check go through the UIManager. setDetail fills five text fields and
 * setDealButton sets the action button. Show mode 1 displays a control and 3 hides it, chosen here
 * by whether the text is empty.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.view;

import com.frame.signinsdk.business.view.BusinessViewBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;
import com.frame.signinsdk.ui.iteration.control.UIButtonView;
import com.frame.signinsdk.ui.iteration.control.UITextView;

/*
 * 提现订单详情页
 */
public class OrderDetailPageView extends BusinessViewBase {
	/**
	 * The codes are the keys the UI object uses to look up these controls.
	 */
	public static final String PAGE_CODE = "提现订单详情页";
	public static final String BACK_BUTTON_CODE = "提现订单详情页-标题层-返回";
	public static final String DEAL_BUTTON_CODE = "提现订单详情页-内容层-处理按钮";

	public void openPage() {
		getUIManager().openPage(PAGE_CODE);
	}

	public void closePage() {
		getUIManager().closePage(PAGE_CODE);
	}

	/**
	 * The handler uses this to ignore fix-complete messages when the page is not showing.
	 */
	public boolean isOpen() {
		return getUIManager().isPageIn(PAGE_CODE);
	}

	public void setDetail(String gold, String time, String payMethod, String state, String reason) {
		setText("提现订单详情页-内容层-金额", gold);
		setText("提现订单详情页-内容层-申请时间", time);
		setText("提现订单详情页-内容层-提现方式", payMethod);
		setText("提现订单详情页-内容层-状态", state);
		// The reason row is hidden when the reason is empty, which showDetail passes for every
		// order that has not failed.
		setText("提现订单详情页-内容层-失败原因", reason);
		((UIBaseView) Factoray.getInstance().getUiObject().getControl("提现订单详情页-内容层-失败原因")).setShowMode(reason.equals("") ? 3 : 1);
	}

	/**
	 * @param text 处理按钮文本，空串隐藏按钮
	 */
	public void setDealButton(String text) {
		UIButtonView button = (UIButtonView) Factoray.getInstance().getUiObject().getControl(DEAL_BUTTON_CODE);
		button.setText(text);
		button.setShowMode(text.equals("") ? 3 : 1);
	}

	protected void setText(String code, String text) {
		((UITextView) Factoray.getInstance().getUiObject().getControl(code)).setText(text);
	}

	protected UIManager getUIManager() {
		return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
	}
}
