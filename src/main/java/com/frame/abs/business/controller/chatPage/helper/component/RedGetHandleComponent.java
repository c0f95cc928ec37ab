/*
 * Handles a tap on a red-packet message in the group chat. It checks whether the packet can still
 * be claimed, pauses the message feed, optionally routes through a reward video, then downloads
 * the claim result through DataSyncTool and reacts to the outcome. The tapped message is kept in
 * redMsgObj, and the later steps (sync result, retry, balance update) read it, so those messages
 * only make sense after a click has set it. On success the message is marked opened, the balance
 * is updated from the downloaded reward model, and either a reward record page is requested or a
 * fly-in animation plays. A failure shows an error or a retry prompt.
 */
package com.frame.abs.business.controller.chatPage.helper.component;

import android.graphics.Point;
import android.view.View;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.chatPage.ProbabilityRedMsgInfo;
import com.frame.abs.business.model.chatPage.RedMsgBase;
import com.frame.abs.business.model.redAwardPage.RedRewardData;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.business.tool.chatPage.GroupAdGetTool;
import com.frame.abs.business.tool.chatPage.RedGetAnimTool;
import com.frame.abs.business.tool.errCodeTool.ErrCodeTool;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.business.view.TipsManage;
import com.frame.abs.business.view.chatPage.ChatPageMsgViewManage;
import com.frame.abs.business.view.chatPage.ChatPageViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.UIBaseView;

import java.util.HashMap;
import java.util.Objects;

/**
 * 红包领取处理组件
 */
public class RedGetHandleComponent extends ComponentBase {

    /**
     * Serves as the receive card that sync results must carry and as the prefix of the retry
     * message code. Renaming it changes which messages reach syncSucMsgHandle, syncFailMsgHandle
     * and syncFailRetryMsgHandle.
     */
    public static final String idCard = "RedGetHandleComponent";

    /**
     * The red-packet message last tapped. It is set only in redMsgClickMsgHandle and read by the
     * later steps, so it stays null until the first click.
     */
    protected RedMsgBase redMsgObj;

    protected GroupAdGetTool groupAdGetToolObj;

    public RedGetHandleComponent() {
        // Fetched once at construction and used here only to obtain the reward video ad code.
        this.groupAdGetToolObj = (GroupAdGetTool) Factoray.getInstance().getTool("GroupAdGetTool");
    }

    @Override
    public boolean receiveMsg(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (!isHandle) {
            isHandle = redMsgClickMsgHandle(receiveCard, msgCode, parameter);
        }

        if (!isHandle) {
            isHandle = redVideoCompleteHandle(receiveCard, msgCode, parameter);
        }

        if (!isHandle) {
            isHandle = syncSucMsgHandle(receiveCard, msgCode, parameter);
        }

        if (!isHandle) {
            isHandle = syncFailMsgHandle(receiveCard, msgCode, parameter);
        }

        if (!isHandle) {
            isHandle = syncFailRetryMsgHandle(receiveCard, msgCode, parameter);
        }

        if (!isHandle) {
            isHandle = startPlayAwardAnimMsgHandle(receiveCard, msgCode, parameter);
        }

        return isHandle;
    }

    protected boolean syncSucMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        // Matches sync results addressed to idCard, which is the same card getRed passes to
        // setSyncIdCard.
        if (receiveCard.equals(idCard) && msgCode.equals("DataSynchronizerDowload")) {

            // Closes the loading tip shown by getRed before branching, so both the success path
            // and the error path leave it closed.
            loaddingClose();

            // The parameter must be a String-to-String HashMap; any other type throws
            // ClassCastException here.
            HashMap<String, String> map = (HashMap<String, String>) parameter;

            String errCode = map.get("errCode");

            // Only errCode "10000" counts as a successful claim. Any other value, including a
            // missing one (null), resumes the message feed and hands the code and errMsg to
            // ErrCodeTool.
            if (Objects.equals(errCode, "10000")) {
                awardSucHandle();
            } else {
                sendMsgStartShowMsg();
                ErrCodeTool errCodeTool = (ErrCodeTool) Factoray.getInstance().getTool("ErrCodeTool");
                errCodeTool.startHandle(errCode, map.get("errMsg"));
            }

            isHandle = true;
        }

        return isHandle;
    }

    protected boolean syncFailMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (receiveCard.equals(idCard) && msgCode.equals("DataSynchronizerDowloadFail")) {

            loaddingClose();

            // This string becomes the tip's user data. syncFailRetryMsgHandle matches the same
            // string with "_确定消息" appended as its message code, which is how the retry button
            // leads back to getRed.
            String customMsg = idCard + "_stateMachineFailMsgHandle_error";
            TipsManage tipsManage = (TipsManage) Factoray.getInstance().getBussiness("TipsManage");
            String content = "网络异常，请点击重试！";
            tipsManage.setTipsInfo(content);
            tipsManage.setSureText("重试");
            tipsManage.setUserData(customMsg);
            tipsManage.showSureTipsPage();
            tipsManage.clearPopupInfo();
            isHandle = true;
        }

        return isHandle;
    }

    protected boolean syncFailRetryMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        // Reuses the redMsgObj from the original click, so a retry claims the same packet again.
        if (receiveCard.equals("确定提示弹窗模板") && msgCode.equals(idCard + "_stateMachineFailMsgHandle_error_确定消息")) {
            getRed();
            isHandle = true;
        }

        return isHandle;
    }

    protected boolean redMsgClickMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        if (receiveCard.equals("群消息-红包模板-红包内容层-红包") && msgCode.equals("MSG_CLICK")) {

            // The clicked control's user data must be a RedMsgBase. It replaces redMsgObj, so
            // later sync results act on this message.
            UIBaseView uiBaseView = (UIBaseView) parameter;

            redMsgObj = (RedMsgBase) uiBaseView.getUserData();

            // A packet that cannot be claimed is marked opened with "红包已领完" only if it was not
            // already opened. An already opened packet keeps its text and is not redrawn.
            if (!isCanGet()) {
                if (!redMsgObj.isOpen()) {
                    redMsgObj.setOpen(true);
                    redMsgObj.setRedDesc("红包已领完");
                    ChatPageMsgViewManage.updateMsg(redMsgObj);
                }
            } else {

                // The message feed is paused before claiming. It resumes in playAwardAnim or in
                // the error branch of syncSucMsgHandle.
                sendMsgStopShowMsg();

                // When a video is required, the claim waits for RedMsgWatchCompleteMsg, which
                // redVideoCompleteHandle handles.
                if (isNeedWatchVideo()) {
                    sendWatchVideoMsg();

                } else {
                    getRed();
                }
            }

            isHandle = true;
        }

        return isHandle;
    }

    protected boolean redVideoCompleteHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        // Matches on the message code alone and claims whatever redMsgObj currently holds.
        if (msgCode.equals("RedMsgWatchCompleteMsg")) {
            getRed();
            isHandle = true;
        }

        return isHandle;
    }

    protected boolean startPlayAwardAnimMsgHandle(String receiveCard, String msgCode, Object parameter) {

        boolean isHandle = false;

        // Matches on the message code alone; it plays the animation without touching redMsgObj.
        if (msgCode.equals("StartPlayRedAwardAnimMsg")) {
            playAwardAnim();
            isHandle = true;
        }

        return isHandle;
    }

    /**
     * Returns false for an opened packet. For an unopened packet of type "probRedPacket" it defers
     * to isCanRedPacket, and any other type is claimable. The cast relies on every "probRedPacket"
     * message being a ProbabilityRedMsgInfo.
     */
    protected boolean isCanGet() {

        boolean isCanGet = false;

        if (!redMsgObj.isOpen()) {
            if (redMsgObj.getRedType().equals("probRedPacket")) {
                ProbabilityRedMsgInfo probabilityRedMsgInfo = (ProbabilityRedMsgInfo) redMsgObj;
                isCanGet = probabilityRedMsgInfo.isCanRedPacket();
            } else {
                isCanGet = true;
            }
        }

        return isCanGet;
    }

    protected boolean isNeedWatchVideo() {
        return this.redMsgObj.isWatchVideo();
    }

    /**
     * Shows a loading tip, then starts a download sync keyed by the packet count. For a count of 3
     * the model key is "3_RedRewardData" and redPacketCount 3 is sent as a parameter.
     * accountSyncHandle and isOpenRedAwardRecordPage later read the model under this same key.
     */
    protected void getRed() {

        loaddingShow("领取中...");

        DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
        dataSyncTool.init()
                .setSyncIdCard(idCard)
                .setModelKey(redMsgObj.getRedPacketCount() + "_RedRewardData")
                .addParameter("redPacketCount", redMsgObj.getRedPacketCount())
                .setSyncType("download")
                .startSync();
    }

    protected void sendWatchVideoMsg() {
        // The video ad code travels as the message parameter; the other two arguments are left
        // empty.
        Factoray.getInstance().getMsgObject().sendMessage("RedMsgStartWatchMsg", "", "", getVideoCode());
    }

    protected String getVideoCode() {
        return this.groupAdGetToolObj.getRewardAdCode();
    }

    /**
     * Marks the packet claimed and redraws it before syncing the balance. It then requests the
     * reward record page if the downloaded reward has records, and otherwise plays the animation
     * directly.
     */
    protected void awardSucHandle() {

        this.redMsgObj.setOpen(true);
        this.redMsgObj.setRedDesc("红包已领取");

        ChatPageMsgViewManage.updateMsg(redMsgObj);

        accountSyncHandle();

        if (isOpenRedAwardRecordPage()) {
            sendOpenRedAwardRecordMsg();
        } else {
            playAwardAnim();
        }
    }

    /**
     * Sets the user's balance to the money value of the downloaded reward model, replacing the
     * previous value rather than adding to it.
     */
    protected void accountSyncHandle() {

        String objKey = redMsgObj.getRedPacketCount() + "_RedRewardData";
        RedRewardData redRewardData = (RedRewardData) Factoray.getInstance().getModel(objKey);

        UserAccountInfo userAccountInfo = (UserAccountInfo) Factoray.getInstance().getModel("UserAccountInfo");
        userAccountInfo.setUserMoney(redRewardData.getMoney());
    }

    protected void sendOpenRedAwardRecordMsg() {
        Factoray.getInstance().getMsgObject().sendMessage("OpenRedAwardRecordPageMsg", "", "", this.redMsgObj);
    }

    /**
     * True when the downloaded reward holds at least one user reward record.
     */
    protected boolean isOpenRedAwardRecordPage() {

        String objKey = redMsgObj.getRedPacketCount() + "_RedRewardData";
        RedRewardData redRewardData = (RedRewardData) Factoray.getInstance().getModel(objKey);

        return !redRewardData.getUserRewardRecordObjList().isEmpty();
    }

    /**
     * Resumes the message feed, then aims the animation at the on-screen centre of the balance
     * control. With location (100, 40), width 80 and height 30, integer division gives the target
     * (140, 55). The displayed balance is refreshed from UserAccountInfo only when the animation
     * completes.
     */
    protected void playAwardAnim() {

        sendMsgStartShowMsg();

        Point point = new Point();
        UIBaseView uiBaseView = Factoray.getInstance().getUiObject().getControl("群详情页-标题层-金额提现内容层-金额");
        View view = uiBaseView.getView();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        point.x = location[0] + view.getWidth() / 2;
        point.y = location[1] + view.getHeight() / 2;

        RedGetAnimTool.create("红包飞入余额动画层", point, 700, new RedGetAnimTool.AnimCallBack() {
            @Override
            public void complete() {
                UserAccountInfo userAccountInfo = (UserAccountInfo) Factoray.getInstance().getModel("UserAccountInfo");
                ChatPageViewManage.setAccountMoney(userAccountInfo.getUserMoney());
            }
        });
    }

    protected void sendMsgStartShowMsg() {
        Factoray.getInstance().getMsgObject().sendMessage("MsgResumeShowMsg", "", "", "");
    }

    protected void sendMsgStopShowMsg() {
        Factoray.getInstance().getMsgObject().sendMessage("MsgStopShowMsg", "", "", "");
    }
}
