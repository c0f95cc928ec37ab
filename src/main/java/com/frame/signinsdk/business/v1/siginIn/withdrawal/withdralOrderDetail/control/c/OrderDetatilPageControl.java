/*
 * Registers the order detail page's single message handler, OrderDetailPageHandle, with this
 * control factory.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.control.c;

import com.frame.signinsdk.business.controller.base.frame.BusinessControlFactoryBase;

public class OrderDetatilPageControl extends BusinessControlFactoryBase {

	@Override
	protected void register() {
		componentObjList.add(new OrderDetailPageHandle());
	}
}
