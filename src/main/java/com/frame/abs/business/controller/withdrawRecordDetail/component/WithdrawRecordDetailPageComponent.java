/*
 * Opens the withdraw-record detail page and tells its basic-info and state-info parts to fill from
 * the record passed in. After WithdrawAccountChangeSucMsg it refills both parts from the updated
 * record without reopening the page, and asks the record list to reload. The back button closes
 * the page.
 */
package com.frame.abs.business.controller.withdrawRecordDetail.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.view.withdrawRecordDetail.WithdrawRecordDetailBaseInfoViewManage;
import com.frame.abs.frame.base.Factoray;

/**
 * 提现记录详情页：打开并让基本信息、状态信息两部分填充；提现账户变更后刷新详情与记录列表；返回
 */
public class WithdrawRecordDetailPageComponent extends ComponentBase {
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("OpenWithdrawRecordDetailPageMsg")) {
            WithdrawRecordDetailBaseInfoViewManage.openPage();
            sendInitMsg(parameter);
            isHandle = true;
        } else if (msg.equals("WithdrawAccountChangeSucMsg")) {
            sendInitMsg(parameter);
            Factoray.getInstance().getMsgObject().sendMessage("StartInitWithdrawRecordListMsg", "", "", "");
            isHandle = true;
        } else if (id.equals(WithdrawRecordDetailBaseInfoViewManage.backButtonUiCode) && msg.equals("MSG_CLICK")) {
            WithdrawRecordDetailBaseInfoViewManage.closePage();
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * Both parts receive the same record object, in this order: base info first, then state info.
     */
    protected void sendInitMsg(Object pRecord) {
        Factoray.getInstance().getMsgObject().sendMessage("WithdrawRecordDetailBaseInfoInitMsg", "", "", pRecord);
        Factoray.getInstance().getMsgObject().sendMessage("WithdrawRecordDetailStateInfoInitMsg", "", "", pRecord);
    }
}
