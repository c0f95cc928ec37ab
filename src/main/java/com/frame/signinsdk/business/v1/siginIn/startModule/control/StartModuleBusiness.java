/*
 * Registers the start module's handler components with the business-control base class by
 * appending eight component objects to the inherited componentObjList. The state-machine hook is
 * overridden with an empty body, so this controller adds no state records of its own.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control;

import com.frame.signinsdk.business.controller.base.frame.BusinessControlFactoryBase;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component.AdInitHandle;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component.AdUploadDataSyncHandle;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component.DownUIConfigHandle;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component.InitUserDataHandle;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component.StartModuleCompleteHandle;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component.StartModuleStateMachineResultHandle;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component.SyncUIfileVersion;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component.UIInitHandle;

public class StartModuleBusiness extends BusinessControlFactoryBase {

    @Override
    protected void register() {

        // Each handler is created fresh on every register call and appended in this sequence,
        // starting with the handler for the state machine's result.
        componentObjList.add(new StartModuleStateMachineResultHandle());
        componentObjList.add(new UIInitHandle());
        componentObjList.add(new StartModuleCompleteHandle());
        componentObjList.add(new AdInitHandle());
        componentObjList.add(new AdUploadDataSyncHandle());
        componentObjList.add(new DownUIConfigHandle());
        componentObjList.add(new InitUserDataHandle());
        componentObjList.add(new SyncUIfileVersion());
    }

    /**
     * Left empty, so no StateMachineRecords are added for this controller.
     */
    @Override
    protected void registerStateMachine() {
    }
}
