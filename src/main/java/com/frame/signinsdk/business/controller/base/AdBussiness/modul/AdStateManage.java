/*
 * Waits for two conditions: an AD_INIT request and ad positions that are set up. askInit records
 * the request, and whichever of askInit or positionsReady finds both conditions true sends
 * AD_INIT_COMPLETE.
 */
package com.frame.signinsdk.business.controller.base.AdBussiness.modul;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdManage.AdPositionManage;

/**
 * 广告模块状态：AD_INIT 到来且广告位已建立后答复一次 AD_INIT_COMPLETE
 */
public class AdStateManage extends BusinessModelBase {
	protected boolean isWaitInit = false;

	/**
	 * 收到 AD_INIT
	 */
	public void askInit() {
		isWaitInit = true;
		positionsReady();
	}

	/**
	 * 广告位已建立（或AD_INIT到来时检查）
	 */
	public void positionsReady() {
		AdPositionManage adPositionManage = (AdPositionManage) Factoray.getInstance().getModel("V4AdPositionManage");
		if (isWaitInit && adPositionManage.isInit()) {
			// The flag is cleared before sending, so one request gives one completion message even
			// if positionsReady is called again.
			isWaitInit = false;
			Factoray.getInstance().getMsgObject().sendMessage("AD_INIT_COMPLETE", "", "", "");
		}
	}
}
