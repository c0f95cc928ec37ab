/*
 * Shows the agreement page and sets its title and text, with control codes defined as constants
 * for handlers to match clicks against.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.employmentAgreement.view;

import com.frame.signinsdk.business.view.BusinessViewBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UITextView;

/*
 * 灵活用工协议页
 */
public class EmploymentAgreementPageView extends BusinessViewBase {
	public static final String PAGE_CODE = "灵活用工协议页";
	public static final String BACK_BUTTON_CODE = "灵活用工协议页-标题层-返回";
	public static final String TITLE_CODE = "灵活用工协议页-标题层-标题";
	public static final String CONTENT_CODE = "灵活用工协议页-内容层-协议内容";

	public void openPage() {
		getUIManager().openPage(PAGE_CODE);
	}

	public void closePage() {
		getUIManager().closePage(PAGE_CODE);
	}

	public boolean isOpen() {
		// Reports whether the page is currently in the UI manager, which lets late data refresh it
		// in place.
		return getUIManager().isPageIn(PAGE_CODE);
	}

	/**
	 * For example, content "a/nb" is shown as "a" and "b" on two lines.
	 */
	public void setAgreement(String title, String content) {
		((UITextView) Factoray.getInstance().getUiObject().getControl(TITLE_CODE)).setText(title);
		// 服务端以 "/n" 表示换行
		((UITextView) Factoray.getInstance().getUiObject().getControl(CONTENT_CODE)).setText(content.replace("/n", "\n"));
	}

	protected UIManager getUIManager() {
		return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
	}
}
