/*
 * Registers the sign-in page component and the sign-in popup component for this business area; it
 * registers no state machine.
 */
package com.frame.abs.business.controller.signIn;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.signIn.component.SignInPageComponent;
import com.frame.abs.business.controller.signIn.component.SignInPopComponent;

public class SignInPageBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
        componentObjList.add(new SignInPageComponent());
        componentObjList.add(new SignInPopComponent());
    }

    @Override
    protected void registerStateMachine() {

    }
}
