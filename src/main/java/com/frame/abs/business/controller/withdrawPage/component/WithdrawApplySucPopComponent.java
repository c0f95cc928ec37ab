/*
 * Opens the withdraw-application success pop when OpenWithdrawApplySucPopMsg arrives, whatever the
 * id, and closes it when its sure button is clicked.
 */
package com.frame.abs.business.controller.withdrawPage.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.view.withdrawPage.WithdrawApplySucPopViewManage;

/**
 * 提现申请成功弹窗：OpenWithdrawApplySucPopMsg 打开，确定按钮关闭
 */
public class WithdrawApplySucPopComponent extends ComponentBase {
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        // The open message is checked first and needs no id, so any sender can open the pop with
        // it.
        if (msg.equals("OpenWithdrawApplySucPopMsg")) {
            WithdrawApplySucPopViewManage.openPop();
            isHandle = true;
        } else if (id.equals(WithdrawApplySucPopViewManage.sureButtonUiCode) && msg.equals("MSG_CLICK")) {
            WithdrawApplySucPopViewManage.closePop();
            isHandle = true;
        }
        return isHandle;
    }
}
