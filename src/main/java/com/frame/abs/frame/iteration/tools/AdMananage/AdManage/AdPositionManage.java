/*
 * Wraps the SDK ad position manager, created with the app's message center so ad events go there,
 * and forwards initAd and getAdTool to it.
 */
package com.frame.abs.frame.iteration.tools.AdMananage.AdManage;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdTool.AdBaseTool;

/**
 * 应用的广告位：与 SDK 读同一份广告配置，广告事件发到应用的消息中心
 */
public class AdPositionManage extends BusinessModelBase {
	/**
	 * Built in the field initializer, so Factoray.getInstance() runs whenever this model is
	 * constructed.
	 */
	protected com.frame.signinsdk.frame.iteration.tools.AdMananage.AdManage.AdPositionManage positionManage =
			new com.frame.signinsdk.frame.iteration.tools.AdMananage.AdManage.AdPositionManage(Factoray.getInstance().getMsgObject());

	public void initAd(String json) {
		positionManage.initAd(json);
	}

	public AdBaseTool getAdTool(String positionName) {
		return positionManage.getAdTool(positionName);
	}
}
