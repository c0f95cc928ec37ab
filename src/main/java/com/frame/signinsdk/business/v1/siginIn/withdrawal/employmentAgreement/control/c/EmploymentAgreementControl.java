/*
 * Registers EmploymentAgreementHandle as the only component of this control factory.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.employmentAgreement.control.c;

import com.frame.signinsdk.business.controller.base.frame.BusinessControlFactoryBase;

public class EmploymentAgreementControl extends BusinessControlFactoryBase {

	@Override
	protected void register() {
		componentObjList.add(new EmploymentAgreementHandle());
	}
}
