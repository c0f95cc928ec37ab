/*
 * Builds the controller set for the withdraw record detail page by adding four components to
 * componentObjList: the page, its base-info and state-info sections, and the withdraw-fail change
 * popup. registerStateMachine is left empty, so this page registers no state machine and relies
 * only on these components handling their messages.
 */
package com.frame.abs.business.controller.withdrawRecordDetail;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.withdrawRecordDetail.component.WithdrawFailChangePopComponent;
import com.frame.abs.business.controller.withdrawRecordDetail.component.WithdrawRecordDetailBaseInfoComponent;
import com.frame.abs.business.controller.withdrawRecordDetail.component.WithdrawRecordDetailPageComponent;
import com.frame.abs.business.controller.withdrawRecordDetail.component.WithdrawRecordDetailStateInfoComponent;

public class WithdrawRecordDetailPageBzFactory extends BusinessControlFactoryBase {

    protected void register() {

        componentObjList.add(new WithdrawRecordDetailPageComponent());
        componentObjList.add(new WithdrawRecordDetailBaseInfoComponent());
        componentObjList.add(new WithdrawRecordDetailStateInfoComponent());

        componentObjList.add(new WithdrawFailChangePopComponent());
    }

    protected void registerStateMachine() {
    }
}
