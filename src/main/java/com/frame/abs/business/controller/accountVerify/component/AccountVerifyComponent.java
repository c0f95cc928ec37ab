/*
 * Runs the withdraw-account check flow through the shared DataSyncTool. An OpenAccountVerifyPopMsg
 * stores idCard, sceneKey and typeKey and starts a download into PaymentInfoCheckData; a pass
 * closes the popup and sends AccountVerifySucMsg with idCard, and a fail opens the popup. From the
 * popup the user binds WeChat or submits Alipay fields, and a successful upload updates
 * UserAccountInfo and checks again. Results are told apart by the two sync id cards, and bindWay
 * must be set before an upload so the result handler records the right account.
 */
package com.frame.abs.business.controller.accountVerify.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.accountVerify.PaymentInfoCheckData;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.business.view.accountVerify.AccountVerifyPopViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.weixin.WeiXinApi;

import java.util.HashMap;
import java.util.Objects;

/**
 * 提现账户校验：OpenAccountVerifyPopMsg(idCard, sceneKey, typeKey) 向服务端校验该提现方式的账户，
 * 通过则发 AccountVerifySucMsg(objKey=idCard)；未通过打开校验弹窗，绑定微信或填写支付宝账号/姓名后再次校验
 */
public class AccountVerifyComponent extends ComponentBase {
    /**
     * Sync id card for the check download; its result and failure messages come back with this id.
     */
    public static final String checkIdCard = "AccountVerifyComponentCheckCard";
    /**
     * One id card serves both the WeChat and the Alipay uploads, so bindWay is what tells their
     * results apart.
     */
    public static final String bindIdCard = "AccountVerifyComponentBindCard";
    /**
     * Kept from the open message: idCard is echoed in AccountVerifySucMsg, and sceneKey and
     * typeKey are reused by every later startCheck, including retries and re-checks after binding.
     */
    protected String idCard = "";
    protected String sceneKey = "";
    protected String typeKey = "";
    // 正在绑定的方式 wechat / alipay
    protected String bindWay = "";

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        // Handlers are tried in order and the first one that returns true stops the chain, so at
        // most one runs per message.
        boolean isHandle = false;
        if (!isHandle) {
            isHandle = openMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = checkSucMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = checkFailMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = checkRetryMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = bindWechatClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = submitClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = closeClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = bindResultMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }

    //打开账户校验消息
    protected boolean openMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        // Matched on the message id alone, whatever the sender; a key missing from the map leaves
        // that field null.
        if (msg.equals("OpenAccountVerifyPopMsg")) {
            HashMap<String, String> map = (HashMap<String, String>) parameter;
            idCard = map.get("idCard");
            sceneKey = map.get("sceneKey");
            typeKey = map.get("typeKey");
            startCheck();
            isHandle = true;
        }
        return isHandle;
    }

    //校验结果
    protected boolean checkSucMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(checkIdCard) && msg.equals("DataSynchronizerDowload")) {
            loaddingClose();
            HashMap<String, String> map = (HashMap<String, String>) parameter;
            // Only errCode "10000" counts as success; any other code shows the server's errMsg and
            // leaves the popup as it was.
            if (!Objects.equals(map.get("errCode"), "10000")) {
                showErrTips(checkIdCard, map.get("errMsg"));
                return true;
            }
            // The download wrote into this model because startCheck set its key as the sync model
            // key.
            PaymentInfoCheckData checkData = (PaymentInfoCheckData) Factoray.getInstance().getModel(PaymentInfoCheckData.objKey);
            if (checkData.isPass()) {
                AccountVerifyPopViewManage.closePop();
                Factoray.getInstance().getMsgObject().sendMessage("AccountVerifySucMsg", idCard, "", "");
            } else {
                // A failed check opens the popup with checkData instead of reporting to the
                // caller; no failure message is sent.
                AccountVerifyPopViewManage.openPop(checkData);
            }
            isHandle = true;
        }
        return isHandle;
    }

    //校验网络异常，提示重试
    protected boolean checkFailMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(checkIdCard) && msg.equals("DataSynchronizerDowloadFail")) {
            loaddingClose();
            // The tip key plus "_确定消息" is exactly the message checkRetryMsgHandle waits for, so
            // confirming the tip reruns the check.
            netWorkErrTips(checkIdCard + "_reuqest_error");
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean checkRetryMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals("确定提示弹窗模板") && msg.equals(checkIdCard + "_reuqest_error_确定消息")) {
            startCheck();
            isHandle = true;
        }
        return isHandle;
    }

    //绑定微信：经微信授权后上传绑定
    protected boolean bindWechatClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(AccountVerifyPopViewManage.bindWechatUiCode) && msg.equals("MSG_CLICK")) {
            WeiXinApi weiXinApi = (WeiXinApi) Factoray.getInstance().getTool(FrameKeyDefine.WeiXinApi);
            // authorize() returns the openId, which is uploaded to the PersonInfoRecord model in
            // the same step.
            String openId = weiXinApi.authorize();
            bindWay = "wechat";
            loaddingShow("正在绑定微信...");
            DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
            dataSyncTool.init().setSyncIdCard(bindIdCard).setModelKey(PersonInfoRecord.objKey)
                    .addParameter("openId", openId)
                    .setSyncType("upload")
                    .startSync();
            isHandle = true;
        }
        return isHandle;
    }

    //提交：有输入框时上传支付宝账号/姓名，否则重新校验
    protected boolean submitClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(AccountVerifyPopViewManage.submitUiCode) && msg.equals("MSG_CLICK")) {
            // Only visible inputs are read and required: an empty visible account or name stops
            // with a toast, any visible input triggers the Alipay upload, and with none visible
            // the click just re-checks.
            boolean accountShow = AccountVerifyPopViewManage.isInputShow(AccountVerifyPopViewManage.alipayInputUiCode);
            boolean nameShow = AccountVerifyPopViewManage.isInputShow(AccountVerifyPopViewManage.nameInputUiCode);
            String account = accountShow ? AccountVerifyPopViewManage.getInputText(AccountVerifyPopViewManage.alipayInputUiCode) : "";
            String name = nameShow ? AccountVerifyPopViewManage.getInputText(AccountVerifyPopViewManage.nameInputUiCode) : "";
            if (accountShow && account.isEmpty()) {
                toastTips("请输入支付宝账号");
            } else if (nameShow && name.isEmpty()) {
                toastTips("请输入真实姓名");
            } else if (accountShow || nameShow) {
                bindWay = "alipay";
                loaddingShow("正在提交...");
                DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
                // This upload targets UserController's bindAlipayAccount action instead of a model
                // key.
                dataSyncTool.init().setSyncIdCard(bindIdCard)
                        .addParameter("alipayAccount", account)
                        .addParameter("alipayRealName", name)
                        .setSyncInfo("UserController", "bindAlipayAccount")
                        .setSyncType("upload")
                        .startSync();
            } else {
                startCheck();
            }
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean closeClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(AccountVerifyPopViewManage.closeUiCode) && msg.equals("MSG_CLICK")) {
            AccountVerifyPopViewManage.closePop();
            isHandle = true;
        }
        return isHandle;
    }

    //绑定结果：成功则记入账户信息并重新校验
    protected boolean bindResultMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(bindIdCard) && (msg.equals("DataSynchronizerUpload") || msg.equals("DataSynchronizerUploadFail"))) {
            loaddingClose();
            // The upload-fail message carries no map, so null stands for a network failure.
            HashMap<String, String> map = msg.equals("DataSynchronizerUpload") ? (HashMap<String, String>) parameter : null;
            if (map == null) {
                toastTips("网络异常，请重试！");
            } else if (!Objects.equals(map.get("errCode"), "10000")) {
                toastTips(map.get("errMsg"));
            } else {
                UserAccountInfo userAccountInfo = (UserAccountInfo) Factoray.getInstance().getModel(UserAccountInfo.objKey);
                if (bindWay.equals("wechat")) {
                    userAccountInfo.setBindWechat(true);
                } else {
                    // The Alipay fields are read back from the popup inputs when the result
                    // arrives; an empty account keeps the stored one, while the real name is
                    // written exactly as read.
                    String account = AccountVerifyPopViewManage.getInputText(AccountVerifyPopViewManage.alipayInputUiCode);
                    if (!account.isEmpty()) {
                        userAccountInfo.setAlipayAccount(account);
                    }
                    userAccountInfo.setAlipayRealName(AccountVerifyPopViewManage.getInputText(AccountVerifyPopViewManage.nameInputUiCode));
                }
                // A successful bind always re-checks, so AccountVerifySucMsg is sent only after
                // the server passes the account.
                startCheck();
            }
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * Shows loading and downloads the check result into PaymentInfoCheckData, sending typeKey as
     * "type" and sceneKey as "screen"; the success or fail handler closes the loading.
     */
    protected void startCheck() {
        loaddingShow("正在校验账户...");
        DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
        dataSyncTool.init().setSyncIdCard(checkIdCard).setModelKey(PaymentInfoCheckData.objKey)
                .addParameter("type", typeKey)
                .addParameter("screen", sceneKey)
                .setSyncType("download")
                .startSync();
    }
}
