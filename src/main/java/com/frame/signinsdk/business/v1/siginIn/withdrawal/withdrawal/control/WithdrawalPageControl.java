/*
 * Registers the withdrawal page handler, the apply sync handler and the list sync handler as this
 * control's components. It defines no state machine.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.control;

import com.frame.signinsdk.business.controller.base.frame.BusinessControlFactoryBase;

public class WithdrawalPageControl extends BusinessControlFactoryBase {

	@Override
	protected void register() {
		componentObjList.add(new WithdrawalPageBzHandle());
		componentObjList.add(new SyncWithdrawalApplyBzHandle());
		componentObjList.add(new SyncWithdrawalListDataBzHandle());
	}

	@Override
	protected void registerStateMachine() {
	
	}

}
