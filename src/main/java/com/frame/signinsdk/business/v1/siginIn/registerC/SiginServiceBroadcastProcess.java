/*
 * Registers the sign-in module's business controllers with the broadcast process it extends. The
 * overridden hook first keeps whatever the parent registers, then appends one new controller
 * instance per page area: the start module, the sign-in page, and the pages under the withdrawal
 * package.
 */
package com.frame.signinsdk.business.v1.siginIn.registerC;

import com.frame.signinsdk.business.controller.base.frame.ServiceBroadcastProcess;
import com.frame.signinsdk.business.v1.siginIn.signInPage.control.SiginControl;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.StartModuleBusiness;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.control.ChangeAccountControl;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.employmentAgreement.control.c.EmploymentAgreementControl;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.control.RealNameAuthControl;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.weixinLogin.control.WeixinLoginControl;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.control.c.OrderDetatilPageControl;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.control.WithdrawalPageControl;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.control.WithdrawalRecordControl;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.control.ZfbLoginControl;

public class SiginServiceBroadcastProcess extends ServiceBroadcastProcess {

    @Override
    protected void registerBusinessControlFactory() {
        // Calling the parent first keeps any controllers it adds. The ones below are appended
        // after them in the shared list instead of replacing them.
        super.registerBusinessControlFactory();
        businessControlFactoryObjList.add(new StartModuleBusiness());
        // The sign-in page controller registers the components that handle the sign-in, rule and
        // reward video messages.
        businessControlFactoryObjList.add(new SiginControl());
        businessControlFactoryObjList.add(new ZfbLoginControl());
        businessControlFactoryObjList.add(new WithdrawalPageControl());
        businessControlFactoryObjList.add(new WeixinLoginControl());
        businessControlFactoryObjList.add(new OrderDetatilPageControl());
        businessControlFactoryObjList.add(new WithdrawalRecordControl());
        businessControlFactoryObjList.add(new RealNameAuthControl());
        businessControlFactoryObjList.add(new EmploymentAgreementControl());
        businessControlFactoryObjList.add(new ChangeAccountControl());
    }
}
