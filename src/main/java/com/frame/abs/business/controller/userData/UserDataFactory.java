/*
 * Registers three user-data component handlers in the inherited componentObjList, in the order
 * result handling, home-group sync, then account sync, and registers no state machine.
 */
package com.frame.abs.business.controller.userData;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.userData.helper.component.HomeGroupInfoSyncHandle;
import com.frame.abs.business.controller.userData.helper.component.UserAccountInfoSyncHandle;
import com.frame.abs.business.controller.userData.helper.component.UserDataResultHandle;

public class UserDataFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
        componentObjList.add(new UserDataResultHandle());
        componentObjList.add(new HomeGroupInfoSyncHandle());
        componentObjList.add(new UserAccountInfoSyncHandle());
    }
    @Override
    protected void registerStateMachine() {
    }
    
}
