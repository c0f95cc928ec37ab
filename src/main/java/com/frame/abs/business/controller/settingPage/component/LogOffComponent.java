/*
 * Runs account log-off as a message chain. OpenLogOffPopMsg shows a confirm pop-up, and confirming
 * starts a download sync of LogOffInfo tagged with idCard under a loading view. The sync's reply,
 * matched by that idCard, closes the loading view. Only errCode 10000 with the log-off flag set
 * clears the local user and reruns the start flow. Any other reply shows the server's error or a
 * network toast.
 */
package com.frame.abs.business.controller.settingPage.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.settingPage.LogOffInfo;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.business.view.settingPage.LogOffPopViewManage;
import com.frame.abs.frame.base.Factoray;

import java.util.HashMap;
import java.util.Objects;

/**
 * 注销：确认弹窗，确定后请求服务端注销，成功后清掉本地用户并重新启动
 */
public class LogOffComponent extends ComponentBase {
    /**
     * Tags the sync request so only its own replies are matched by the two sync handlers.
     */
    public static final String idCard = "LogOffComponent";

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        // Handlers are tried in order; the first to accept the message ends the chain.
        boolean isHandle = false;
        if (!isHandle) {
            isHandle = popOpenMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = sureClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = cancelClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = syncSucMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = syncFailMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }

    protected boolean popOpenMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("OpenLogOffPopMsg")) {
            LogOffPopViewManage.openPop();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean sureClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(LogOffPopViewManage.sureButtonUiCode) && msg.equals("MSG_CLICK")) {
            LogOffPopViewManage.closePop();
            loaddingShow("注销中...");
            PersonInfoRecord personInfoRecord = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
            DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
            // Sends only the current userId. The model key names LogOffInfo, which
            // syncSucMsgHandle reads after the reply.
            dataSyncTool.init().setSyncIdCard(idCard).setModelKey("LogOffInfo")
                    .addParameter("userId", personInfoRecord.getUserId()).setSyncType("download").startSync();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean cancelClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(LogOffPopViewManage.cancelButtonUiCode) && msg.equals("MSG_CLICK")) {
            LogOffPopViewManage.closePop();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean syncSucMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(idCard) && msg.equals("DataSynchronizerDowload")) {
            loaddingClose();
            HashMap<String, String> map = (HashMap<String, String>) parameter;
            LogOffInfo logOffInfo = (LogOffInfo) Factoray.getInstance().getModel("LogOffInfo");
            // Both conditions are required: a 10000 code with the log-off flag unset still shows
            // the error tip with errMsg from the reply.
            if (Objects.equals(map.get("errCode"), "10000") && logOffInfo.isLogOff()) {
                // 清掉本地用户（含缓存文件），重新走启动流程，服务端会给一个新用户
                PersonInfoRecord personInfoRecord = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
                personInfoRecord.clear();
                Factoray.getInstance().getMsgObject().sendMessage("StartModuleExecuteMsg", "", "", "");
            } else {
                showErrTips(idCard, map.get("errMsg"));
            }
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean syncFailMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(idCard) && msg.equals("DataSynchronizerDowloadFail")) {
            // A failed sync, as opposed to a server error code, gets a fixed network toast.
            loaddingClose();
            toastTips("网络异常，请稍后重试");
            isHandle = true;
        }
        return isHandle;
    }
}
