/*
 * Opens the withdraw-record page, then asks the list to load by sending
 * StartInitWithdrawRecordListMsg; the back button closes the page.
 */
package com.frame.abs.business.controller.withdrawRecord.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.view.withdrawRecord.WithdrawRecordPageViewManage;
import com.frame.abs.frame.base.Factoray;

/**
 * 提现记录页：打开后初始化列表，返回关闭
 */
public class WithdrawRecordPageComponent extends ComponentBase {
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("OpenWithdrawRecordPageMsg")) {
            WithdrawRecordPageViewManage.openPage();
            // Sent after openPage so the list loads into a page that is already open; every open
            // message starts a fresh download.
            Factoray.getInstance().getMsgObject().sendMessage("StartInitWithdrawRecordListMsg", "", "", "");
            isHandle = true;
        } else if (id.equals(WithdrawRecordPageViewManage.backButtonUiCode) && msg.equals("MSG_CLICK")) {
            WithdrawRecordPageViewManage.closePage();
            isHandle = true;
        }
        return isHandle;
    }
}
