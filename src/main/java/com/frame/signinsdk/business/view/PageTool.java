/*
 * Shows and hides the loading overlay on the main thread through UIManager.runOnMain. When a tip
 * has been set, it replaces the configured text first.
 */
package com.frame.signinsdk.business.view;

import com.frame.signinsdk.frame.base.BussinessObjectBase;
import com.frame.signinsdk.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UITextView;

/**
 * loadding 页（叠加在当前页面上）
 */
public class PageTool extends BussinessObjectBase {
	public static final String LOADDING_PAGE = "loding页";
	public static final String LOADDING_TEXT = "loding页-内容层-提示文本";
	protected String loaddingTipContent = "";

	protected FactoryUI getUI() {
		return FactoryUI.getInstance();
	}

	public void setLoaddingTipContent(String loaddingTipContent) {
		this.loaddingTipContent = loaddingTipContent;
	}

	/**
	 * 显示loadding；没有设提示文字时用页面配置的文字
	 */
	public void showLoaddingPage() {
		// The tip is copied before posting, so a later setLoaddingTipContent does not change an
		// overlay that is already queued. Because setText runs only for a non-empty tip, the
		// control keeps the last non-empty tip even after the field is set back to "".
		String tip = loaddingTipContent;
		UIManager.runOnMain(() -> {
			if (!tip.isEmpty()) {
				((UITextView) getUI().getControl(LOADDING_TEXT)).setText(tip);
			}
			((UIManager) getUI().getBussiness(UIKeyDefine.UIManager)).openPageNotRemove(LOADDING_PAGE);
		});
	}

	public void closeLoaddingPage() {
		UIManager.runOnMain(() -> ((UIManager) getUI().getBussiness(UIKeyDefine.UIManager)).closePage(LOADDING_PAGE));
	}
}
