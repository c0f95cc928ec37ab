/*
 * Wraps the SDK loading-page tool and passes each call to it unchanged; the anonymous subclass
 * below is the only difference.
 */
package com.frame.abs.business.view;

import com.frame.abs.frame.base.BussinessObjectBase;
import com.frame.abs.ui.base.FactoryUI;

/**
 * 应用的 loadding 页（用 SDK PageTool 的做法，页面取自应用的页面配置）
 */
public class PageTool extends BussinessObjectBase {
	/**
	 * getUI is overridden to return this application's FactoryUI instance, so the SDK's
	 * loading-page logic works through the app's UI factory.
	 */
	protected com.frame.signinsdk.business.view.PageTool pageTool = new com.frame.signinsdk.business.view.PageTool() {
		@Override
		protected FactoryUI getUI() {
			return FactoryUI.getInstance();
		}
	};

	public void setLoaddingTipContent(String loaddingTipContent) {
		pageTool.setLoaddingTipContent(loaddingTipContent);
	}

	public void showLoaddingPage() {
		pageTool.showLoaddingPage();
	}

	public void closeLoaddingPage() {
		pageTool.closeLoaddingPage();
	}
}
