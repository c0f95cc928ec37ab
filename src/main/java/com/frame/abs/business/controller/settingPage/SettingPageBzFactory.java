/*
 * Registers the settings page component and the log-off component. The settings page reaches
 * log-off only through the OpenLogOffPopMsg message.
 */
package com.frame.abs.business.controller.settingPage;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.settingPage.component.LogOffComponent;
import com.frame.abs.business.controller.settingPage.component.SettingPageComponent;

/**
 * 设置页与注销
 */
public class SettingPageBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
        componentObjList.add(new SettingPageComponent());
        componentObjList.add(new LogOffComponent());
    }
}
