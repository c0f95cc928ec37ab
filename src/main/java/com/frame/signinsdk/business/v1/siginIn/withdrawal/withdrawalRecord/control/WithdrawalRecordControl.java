/*
 * Registers WithdrawalRecordHandle as the single message handler of the withdrawal record page's
 * control factory.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.control;

import com.frame.signinsdk.business.controller.base.frame.BusinessControlFactoryBase;

public class WithdrawalRecordControl extends BusinessControlFactoryBase {

	@Override
	protected void register() {
		componentObjList.add(new WithdrawalRecordHandle());
	}
}
