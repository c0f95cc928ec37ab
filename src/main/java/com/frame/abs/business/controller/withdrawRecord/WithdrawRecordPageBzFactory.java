/*
 * Registers the withdraw-record page's two components with the factory base: the page controller
 * that opens and closes it, and the list controller that fills it.
 */
package com.frame.abs.business.controller.withdrawRecord;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.withdrawRecord.component.WithdrawRecordListComponent;
import com.frame.abs.business.controller.withdrawRecord.component.WithdrawRecordPageComponent;

/**
 * 提现记录页：页面与记录列表组件
 */
public class WithdrawRecordPageBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
        componentObjList.add(new WithdrawRecordPageComponent());
        componentObjList.add(new WithdrawRecordListComponent());
    }
}
