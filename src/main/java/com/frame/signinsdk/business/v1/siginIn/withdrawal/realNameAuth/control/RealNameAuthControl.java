/*
 * Builds the real-name controller by registering two components, the page handler and the server
 * upload handler, and sets up no state machine.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.control;

import com.frame.signinsdk.business.controller.base.frame.BusinessControlFactoryBase;

public class RealNameAuthControl extends BusinessControlFactoryBase {
 


    public RealNameAuthControl() {
    }



    @Override
    protected void register() {
        componentObjList.add(new RealNameAuthHandle());
        componentObjList.add(new SyncRealNameBzHandle());
    }

    @Override
    protected void registerStateMachine() {

    }
}
