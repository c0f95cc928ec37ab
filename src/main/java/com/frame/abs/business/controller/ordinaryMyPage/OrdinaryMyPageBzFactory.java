/*
 * Registers the my-page component and the component that opens the privacy, user agreement and
 * filing pages in the system browser.
 */
package com.frame.abs.business.controller.ordinaryMyPage;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.ordinaryMyPage.component.AgreementPageComponent;
import com.frame.abs.business.controller.ordinaryMyPage.component.OrdinaryMyPageComponent;

/**
 * 我的页与协议、备案页
 */
public class OrdinaryMyPageBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
        componentObjList.add(new OrdinaryMyPageComponent());
        componentObjList.add(new AgreementPageComponent());
    }
}
