/*
 * Wraps the SDK tips popup and passes each setter and show call to it unchanged; the two overrides
 * below are the only changes to its behaviour.
 */
package com.frame.abs.business.view;

import com.frame.abs.frame.base.BussinessObjectBase;
import com.frame.abs.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.control.UIButtonView;

/**
 * 应用的提示弹窗（用 SDK TipsManage 的做法，页面取自应用的页面配置）；
 * 确定按钮的点击由 BasePopManage 处理
 */
public class TipsManage extends BussinessObjectBase {
	/**
	 * getUI returns this application's FactoryUI instance, so the SDK popup logic loads pages from
	 * the app's configuration.
	 */
	protected com.frame.signinsdk.business.view.TipsManage tipsManage = new com.frame.signinsdk.business.view.TipsManage() {
		@Override
		protected FactoryUI getUI() {
			return FactoryUI.getInstance();
		}

		// The empty body means the SDK's own handling of the sure button is skipped entirely, so
		// no click is wired up here.
		@Override
		protected void bindSureButton(UIButtonView button) {
		}
	};

	public void setTitle(String title) {
		tipsManage.setTitle(title);
	}

	public void setTipsInfo(String tipsInfo) {
		tipsManage.setTipsInfo(tipsInfo);
	}

	public void setSureText(String sureText) {
		tipsManage.setSureText(sureText);
	}

	public void setUserData(String userData) {
		tipsManage.setUserData(userData);
	}

	public void setCountDown(int countDown) {
		tipsManage.setCountDown(countDown);
	}

	public void clearPopupInfo() {
		tipsManage.clearPopupInfo();
	}

	public void showSureTipsPage() {
		tipsManage.showSureTipsPage();
	}

	public void showToastTipsPage() {
		tipsManage.showToastTipsPage();
	}
}
