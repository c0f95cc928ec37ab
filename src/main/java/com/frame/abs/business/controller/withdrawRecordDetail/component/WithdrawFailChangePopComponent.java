/*
 * Runs the pop that lets a failed withdrawal switch between WeChat and Alipay and resubmit it. The
 * open message stores the record and its current payment platform in two fields, which later
 * clicks and the submit share. The submit uploads the order number and the chosen way. On a
 * successful reply the same record object is updated in place and passed on with
 * WithdrawAccountChangeSucMsg so listeners can refresh. receiveMsg tries each handler in order and
 * stops at the first that claims the message.
 */
package com.frame.abs.business.controller.withdrawRecordDetail.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.withdrawRecord.WithdrawRecordInfo;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.business.view.withdrawRecordDetail.WithdrawFailChangePopViewManage;
import com.frame.abs.frame.base.Factoray;

import java.util.HashMap;
import java.util.Objects;

/**
 * 提现失败修改提现方式弹窗：选择方式后提交到服务端，成功后发 WithdrawAccountChangeSucMsg
 */
public class WithdrawFailChangePopComponent extends ComponentBase {
    /**
     * Tags this pop's upload so syncResultMsgHandle reacts only to its own replies.
     */
    public static final String syncIdCard = "WithdrawFailChangePopComponentIdCard";
    /**
     * The record the pop was opened for. It is changed in place after a successful submit, so any
     * other holder of the same object sees the new state.
     */
    protected WithdrawRecordInfo withdrawRecordInfo;
    /**
     * The currently selected way: the record's payment platform right after opening, then wechat
     * or alipay after a click.
     */
    protected String withdrawWay = "";

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (!isHandle) {
            isHandle = openMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = wayClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = submitClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = closeClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = syncResultMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }

    protected boolean openMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("OpenWithdrawFailChangePopMsg")) {
            withdrawRecordInfo = (WithdrawRecordInfo) parameter;
            // Starts from the record's own platform so the pop shows its current way selected
            // before any click.
            withdrawWay = withdrawRecordInfo.getPaymentPlatform();
            WithdrawFailChangePopViewManage.openPop();
            WithdrawFailChangePopViewManage.setSelectWay(withdrawWay);
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean wayClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("MSG_CLICK") && (id.equals(WithdrawFailChangePopViewManage.wechatUiCode) || id.equals(WithdrawFailChangePopViewManage.alipayUiCode))) {
            // Only the two button ids reach this line. The wechat id maps to wechat, and the other
            // one, the alipay id, maps to alipay.
            withdrawWay = id.equals(WithdrawFailChangePopViewManage.wechatUiCode) ? "wechat" : "alipay";
            WithdrawFailChangePopViewManage.setSelectWay(withdrawWay);
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean submitClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(WithdrawFailChangePopViewManage.submitUiCode) && msg.equals("MSG_CLICK")) {
            loaddingShow("正在提交...");
            DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
            // Uploads orderNumber and withdrawWay to UserWithdrawController/changeWithdrawWay. The
            // reply comes back under syncIdCard as DataSynchronizerUpload or
            // DataSynchronizerUploadFail.
            dataSyncTool.init().setSyncIdCard(syncIdCard)
                    .addParameter("orderNumber", withdrawRecordInfo.getOrderNumber())
                    .addParameter("withdrawWay", withdrawWay)
                    .setSyncInfo("UserWithdrawController", "changeWithdrawWay")
                    .setSyncType("upload")
                    .startSync();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean closeClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(WithdrawFailChangePopViewManage.closeUiCode) && msg.equals("MSG_CLICK")) {
            WithdrawFailChangePopViewManage.closePop();
            isHandle = true;
        }
        return isHandle;
    }

    //提交结果：成功后记录改为新方式、重新进入审核
    protected boolean syncResultMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(syncIdCard) && (msg.equals("DataSynchronizerUpload") || msg.equals("DataSynchronizerUploadFail"))) {
            loaddingClose();
            // The failure message is given no map, so map stays null and that case shows the
            // network toast. A success reply whose errCode is not 10000 shows the server's errMsg
            // instead.
            HashMap<String, String> map = msg.equals("DataSynchronizerUpload") ? (HashMap<String, String>) parameter : null;
            if (map == null) {
                toastTips("网络异常，请重试！");
            } else if (!Objects.equals(map.get("errCode"), "10000")) {
                toastTips(map.get("errMsg"));
            } else {
                // Mirrors the server change locally: the new platform, state 2 and cleared review
                // remarks. This lets the refreshed detail show the record back under review
                // without a new download.
                withdrawRecordInfo.setPaymentPlatform(withdrawWay);
                withdrawRecordInfo.setState("2");
                withdrawRecordInfo.setExamineRemarks("");
                WithdrawFailChangePopViewManage.closePop();
                toastTips("提现方式已修改，重新审核中");
                // Sent after the pop closes, with the updated record as the parameter so listeners
                // refresh from this same object.
                Factoray.getInstance().getMsgObject().sendMessage("WithdrawAccountChangeSucMsg", "", "", withdrawRecordInfo);
            }
            isHandle = true;
        }
        return isHandle;
    }
}
