/*
 * Registers the four message components of the change-account flow with the factory base. No state
 * machine is registered, so all behaviour comes from these components' receiveMsg.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.control;

import com.frame.signinsdk.business.controller.base.frame.BusinessControlFactoryBase;

public class ChangeAccountControl extends BusinessControlFactoryBase {

    @Override
    protected void register() {
        componentObjList.add(new ChangeAccountPopHandle());
        componentObjList.add(new AccountVerifyHandle());
        componentObjList.add(new AccountVerifyPopHandle());
        componentObjList.add(new SyncChangeAccountVerifyHandle());
    }

    @Override
    protected void registerStateMachine() {
    }
}
