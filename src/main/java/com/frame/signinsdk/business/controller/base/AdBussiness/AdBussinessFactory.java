/*
 * Answers the AD_INIT message by asking the ad state model to start. It registers no components
 * and overrides receiveMsg, so it returns true only for AD_INIT and false otherwise, which lets
 * the broadcast loop move on to the next factory.
 */
package com.frame.signinsdk.business.controller.base.AdBussiness;

import com.frame.signinsdk.business.controller.base.AdBussiness.modul.AdStateManage;
import com.frame.signinsdk.business.controller.base.frame.BusinessControlFactoryBase;
import com.frame.signinsdk.frame.base.Factoray;

/**
 * SDK的广告模块：答复 AD_INIT
 */
public class AdBussinessFactory extends BusinessControlFactoryBase {

	@Override
	protected void register() {
	}

	@Override
	public boolean receiveMsg(String objId, String msgId, Object parameter) {
		if (msgId.equals("AD_INIT")) {
			((AdStateManage) Factoray.getInstance().getModel("adStateManageModul")).askInit();
			return true;
		}
		return false;
	}
}
