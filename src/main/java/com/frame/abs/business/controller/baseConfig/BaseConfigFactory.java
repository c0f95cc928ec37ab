/*
 * Registers the components that react to base-configuration messages and adds no state machine
 * records of its own.
 */
package com.frame.abs.business.controller.baseConfig;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.baseConfig.helper.component.BaseConfigResultHandle;
import com.frame.abs.business.controller.baseConfig.helper.component.CodeAdIntervalSyncHandle;
import com.frame.abs.business.controller.baseConfig.helper.component.NewPeopleVideoConfigSyncHandle;

public class BaseConfigFactory extends BusinessControlFactoryBase {

    @Override
    protected void register() {
        // Each component is created once here and kept in the componentObjList inherited from the
        // base factory.
        componentObjList.add(new BaseConfigResultHandle());
        componentObjList.add(new CodeAdIntervalSyncHandle());
        componentObjList.add(new NewPeopleVideoConfigSyncHandle());
    }

    @Override
    protected void registerStateMachine() {
    }

}
