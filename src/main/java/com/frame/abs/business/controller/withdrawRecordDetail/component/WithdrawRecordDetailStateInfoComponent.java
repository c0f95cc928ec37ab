/*
 * Shows a record's state on the detail page and keeps that record so the to-change button can open
 * the withdraw-way pop for it. The init message has to come before the button click, since the
 * click forwards whichever record was stored last.
 */
package com.frame.abs.business.controller.withdrawRecordDetail.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.withdrawRecord.WithdrawRecordInfo;
import com.frame.abs.business.view.withdrawRecordDetail.WithdrawRecordDetailStateInfoViewManage;
import com.frame.abs.frame.base.Factoray;

/**
 * 详情状态信息；失败（状态5）记录的去修改按钮打开提现方式修改弹窗
 */
public class WithdrawRecordDetailStateInfoComponent extends ComponentBase {
    protected WithdrawRecordInfo withdrawRecordInfo;

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("WithdrawRecordDetailStateInfoInitMsg")) {
            withdrawRecordInfo = (WithdrawRecordInfo) parameter;
            WithdrawRecordDetailStateInfoViewManage.setWithdrawInfo(withdrawRecordInfo);
            isHandle = true;
        } else if (id.equals(WithdrawRecordDetailStateInfoViewManage.toChangeButtonUiCode) && msg.equals("MSG_CLICK")) {
            // Forwards the stored record unchanged; the pop then edits this same object after a
            // successful change.
            Factoray.getInstance().getMsgObject().sendMessage("OpenWithdrawFailChangePopMsg", "", "", withdrawRecordInfo);
            isHandle = true;
        }
        return isHandle;
    }
}
