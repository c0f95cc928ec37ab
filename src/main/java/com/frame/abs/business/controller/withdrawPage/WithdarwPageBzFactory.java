/*
 * Registers the four components of the withdraw page with the factory base: the page itself, the
 * account balance, the amount list and the withdraw application.
 */
package com.frame.abs.business.controller.withdrawPage;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.withdrawPage.component.WithdarwPageComponent;
import com.frame.abs.business.controller.withdrawPage.component.WithdrawAccountComponent;
import com.frame.abs.business.controller.withdrawPage.component.WithdrawApplyComponent;
import com.frame.abs.business.controller.withdrawPage.component.WithdrawListComponent;

/**
 * 提现页：页面、余额、金额列表、提现申请组件
 */
public class WithdarwPageBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
        // Each component is created once here, and the order of the additions is the order they
        // sit in componentObjList.
        componentObjList.add(new WithdarwPageComponent());
        componentObjList.add(new WithdrawAccountComponent());
        componentObjList.add(new WithdrawListComponent());
        componentObjList.add(new WithdrawApplyComponent());
    }

}
