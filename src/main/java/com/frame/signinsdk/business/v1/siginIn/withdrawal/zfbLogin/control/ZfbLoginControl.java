/*
 * Registers ZfbLoginHandle as the single message handler of the zfb binding page's control
 * factory.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.control;

import com.frame.signinsdk.business.controller.base.frame.BusinessControlFactoryBase;

public class ZfbLoginControl extends BusinessControlFactoryBase {

	@Override
	protected void register() {
		componentObjList.add(new ZfbLoginHandle());
	}
}
