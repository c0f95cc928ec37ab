/*
 * Fills the detail page's basic-info section from the WithdrawRecordInfo passed with
 * WithdrawRecordDetailBaseInfoInitMsg, matched on the message alone.
 */
package com.frame.abs.business.controller.withdrawRecordDetail.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.withdrawRecord.WithdrawRecordInfo;
import com.frame.abs.business.view.withdrawRecordDetail.WithdrawRecordDetailBaseInfoViewManage;

/**
 * 详情基本信息：金额、申请时间、提现方式、订单号
 */
public class WithdrawRecordDetailBaseInfoComponent extends ComponentBase {
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("WithdrawRecordDetailBaseInfoInitMsg")) {
            // The parameter must be a WithdrawRecordInfo; any other type fails the cast.
            WithdrawRecordDetailBaseInfoViewManage.setBaseInfo((WithdrawRecordInfo) parameter);
            isHandle = true;
        }
        return isHandle;
    }
}
