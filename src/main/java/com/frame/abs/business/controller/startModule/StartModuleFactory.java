/*
 * Registers StartModuleHandle, the component that drives the start sequence from page config load
 * to the home page.
 */
package com.frame.abs.business.controller.startModule;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.startModule.helper.component.StartModuleHandle;

public class StartModuleFactory extends BusinessControlFactoryBase {

    @Override
    protected void register() {
        componentObjList.add(new StartModuleHandle());
    }
}
