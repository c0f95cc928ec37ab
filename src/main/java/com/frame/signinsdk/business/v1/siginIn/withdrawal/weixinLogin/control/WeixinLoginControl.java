/*
 * Registers WeixinLoginHandle as the only component of this control factory.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.weixinLogin.control;

import com.frame.signinsdk.business.controller.base.frame.BusinessControlFactoryBase;

public class WeixinLoginControl extends BusinessControlFactoryBase {

	@Override
	protected void register() {
		componentObjList.add(new WeixinLoginHandle());
	}
}
