/*
 * Registers the one component that opens the red packet result page and starts the award animation
 * when it closes.
 */
package com.frame.abs.business.controller.redAwardPage;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.redAwardPage.component.RedAwardPageComponent;

public class RedAwardPageBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
        componentObjList.add(new RedAwardPageComponent());
    }
}
