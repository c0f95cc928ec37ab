/*
 * Drives a withdraw request on the withdraw page by reacting to bus messages. A way-init message
 * brings the chosen WithdrawConfig and picks a default payout way, and clicks can change that way.
 * The withdraw button checks the amount against the balance, then either starts a reward video or,
 * once enough videos are watched, opens an account-verify popup. A verify success uploads the
 * request through DataSyncTool, and the upload reply either deducts the amount locally and shows a
 * success popup or shows an error, with a retry tip on network failure. withdrawWay and
 * withdrawConfigObj are the state shared by these steps, and both are cleared on each page init.
 */
package com.frame.abs.business.controller.withdrawPage.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.business.model.withdrawPage.WithdrawConfig;
import com.frame.abs.business.tool.BzSystemTool;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.business.tool.withdrawPage.WithdrawVideoAdVerifyTool;
import com.frame.abs.business.view.TipsManage;
import com.frame.abs.business.view.withdrawPage.WithdrawWayViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.SystemTool;

import java.util.HashMap;
import java.util.Objects;

public class WithdrawApplyComponent extends ComponentBase {
    /**
     * Chosen payout way: "wechat", "alipay", or "" when none is chosen. It is sent as the upload's
     * withdrawWay parameter and as typeKey to the verify popup.
     */
    protected String withdrawWay = "";
    /**
     * Config for the selected amount. It is null until a way-init message arrives, and null again
     * after initData().
     */
    protected WithdrawConfig withdrawConfigObj;
    protected UserAccountInfo userAccountInfoObj;
    protected PersonInfoRecord personInfoRecord;
    /**
     * Id sent with bind requests, and matched against the id of bind-complete replies in the two
     * bind handlers.
     */
    public static final String bindCard = "WithdrawApplyComponentBindCard";
    /**
     * Id attached to the ad, verify and sync requests so that their replies, which carry it back,
     * are picked out by the handlers below. It is also the prefix of the retry tip's user data.
     */
    public static final String idCard = "WithdrawApplyComponentIdCard";
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if(!isHandle){
            isHandle = pageInitMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = initWithdrawWayMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = wechatWayClickMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = alipayWayClickMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = withdrawClickMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = accountVerifySucMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = adCompleteMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = applyWithdrawSyncSucMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = applyWithdrawSyncFailMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = applyWithdrawSyncFailRetryMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = alipayBindSucMsgHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle = wechatBindSucMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }
    protected boolean pageInitMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        // Clears the way and the config so that a reopened page starts with no selection.
        if(msg.equals("WithdrawPageInitMsg")){
            initData();
            isHandle = true;
        }
        return isHandle;
    }
    //接收初始化提现方式消息
    protected boolean initWithdrawWayMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        if(msg.equals("WithdrawPageWithdrawWayInitMsg")){
            // Clears the old state first, then takes the new config from the payload; a payload
            // that is not a WithdrawConfig throws ClassCastException on the cast.
            initData();
            withdrawConfigObj = (WithdrawConfig)parameter;
            // Picks the default way before the button text is set, so the view shows both for the
            // same config.
            setWithdrawWay();
            setWithdrawButtonDes();
            isHandle = true;
        }
        return isHandle;
    }
    //微信选择层-点击
    protected boolean wechatWayClickMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        if(id.equals("提现页-内容层-提现方式层-微信选择层") && msg.equals("MSG_CLICK")){
            withdrawWay = "wechat";
            WithdrawWayViewManage.setWithdrawWay(withdrawConfigObj, withdrawWay);
            isHandle = true;
        }
        return isHandle;
    }
    //支付宝选择层-点击
    protected boolean alipayWayClickMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        if(id.equals("提现页-内容层-提现方式层-支付宝选择层") && msg.equals("MSG_CLICK")){
            withdrawWay = "alipay";
            WithdrawWayViewManage.setWithdrawWay(withdrawConfigObj, withdrawWay);
            isHandle = true;
        }
        return isHandle;
    }
    //立即提现按钮-点击
    protected boolean withdrawClickMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        if(id.equals("提现页-立即提现按钮") && msg.equals("MSG_CLICK")){
            // A missing amount or a low balance ends here with the message still handled, so
            // neither the ad nor the verify step starts.
            if(!isCanWithdraw()){
                isHandle = true;
                return isHandle;
            }
            //判断是否观看完毕广告
            if(WithdrawVideoAdVerifyTool.isWatchComplete(withdrawConfigObj.getNeedWatchNum())){
                sendOpenAccountVerifyPopMsg();
            }else{
                //发送观看广告消息
                sendWatchAdMsg();
            }
            isHandle = true;
        }
        return isHandle;
    }
    //账户验证通过消息处理
    protected boolean accountVerifySucMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        // The upload starts only after the verify popup reports success with this component's
        // idCard.
        if(id.equals(idCard) && msg.equals("AccountVerifySucMsg")){
            sendApplyWithdraw();
            isHandle = true;
        }
        return isHandle;
    }
    //广告完成消息处理
    protected boolean adCompleteMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        if(id.equals(idCard) && msg.equals("GeneralWatchRewardVideoCompleteMsg")){
            // Records one more watched video, then refreshes the button text so the new count is
            // shown.
            WithdrawVideoAdVerifyTool.watchCompleteHandle();
            setWithdrawButtonDes();
            isHandle = true;
        }
        return isHandle;
    }
    //发送申请提现数值后的消息处理
    protected boolean applyWithdrawSyncSucMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        if(id.equals(idCard) && msg.equals("DataSynchronizerUpload")){
            loaddingClose();
            //处理申请逻辑
            try{
                // Payload is expected to be a map with errCode and errMsg, where "10000" means
                // success. Any exception here, such as a ClassCastException for another payload
                // type, is caught and ignored; the loading view is already closed and the message
                // still counts as handled.
                HashMap<String, String> map = (HashMap<String, String>)parameter;
                if(Objects.equals(map.get("errCode"), "10000")){
                    applyCompleteHelper();
                }else{
                    showErrTips(idCard, map.get("errMsg"));
                }
            }catch(Exception e){
            }
            isHandle = true;
        }
        return isHandle;
    }
    //发送申请提现数值失败后的消息处理
    protected boolean applyWithdrawSyncFailMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        if(id.equals(idCard) && msg.equals("DataSynchronizerUploadFail")){
            loaddingClose();
            // Tag that the confirm tip sends back when tapped; the retry handler matches it with
            // its suffix.
            String customMsg = idCard + "_reuqest_error";
            TipsManage tipsManage = (TipsManage)Factoray.getInstance().getBussiness("TipsManage");
            tipsManage.setTipsInfo("网络异常，请重试！");
            tipsManage.setSureText("确定");
            tipsManage.setUserData(customMsg);
            tipsManage.showSureTipsPage();
            tipsManage.clearPopupInfo();
            isHandle = true;
        }
        return isHandle;
    }
    //发送申请提现数值失败后的消息处理--点击“确定”消息
    protected boolean applyWithdrawSyncFailRetryMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        // The confirm click arrives as the tip's user data plus "_确定消息". The retry resends the
        // same request using the config and way still held.
        if(id.equals("确定提示弹窗模板") && msg.equals(idCard + "_reuqest_error_确定消息")){
            sendApplyWithdraw();
            isHandle = true;
        }
        return isHandle;
    }
    protected void applyCompleteHelper(){
        //显示申请成功页面
        float money = BzSystemTool.numSubtract(getUserAccountInfoObj().getUserMoney(), withdrawConfigObj.getWithdrawMoney());
        getUserAccountInfoObj().setUserMoney(money + "");
        // Resets the watch count, so the next withdrawal needs the videos watched again.
        WithdrawVideoAdVerifyTool.watchNumInit();
        initData();
        sendOpenApplyWithdrawCompletePopMsg();
        // WithdrawAccountComponent redraws the reduced balance on this message, and this component
        // clears its own state again when it receives it.
        sendWithdrawInitMsg();
    }
    //发送页面初始化消息
    protected void sendWithdrawInitMsg(){
        Factoray.getInstance().getMsgObject().sendMessage("WithdrawPageInitMsg", "", "", "");
    }
    protected void initData(){
        withdrawWay = "";
        withdrawConfigObj = null;
    }
    protected void setWithdrawWay(){
        // WeChat is preferred: a substring check on "alipay,wechat" selects "wechat". If neither
        // appears, the way stays "" from initData().
        if(withdrawConfigObj.getCanWithdrawWay().indexOf("wechat") >= 0){
            withdrawWay = "wechat";
        }else if(withdrawConfigObj.getCanWithdrawWay().indexOf("alipay") >= 0){
            withdrawWay = "alipay";
        }
        WithdrawWayViewManage.setWithdrawWay(withdrawConfigObj, withdrawWay);
    }
    protected void setWithdrawButtonDes(){
        int currentWatchNum = WithdrawVideoAdVerifyTool.getWatchNum();
        WithdrawWayViewManage.setButtonDes(withdrawConfigObj, currentWatchNum);
    }
    protected boolean isCanWithdraw(){
        boolean resultBool = false;
        // This null check also guards the getNeedWatchNum and getWithdrawMoney calls that follow.
        if(withdrawConfigObj == null){
            toastTips("请选择提现金额");
            return resultBool;
        }
        //验证金额
        if(!verifyMoney()){
            return resultBool;
        }
        resultBool = true;
        return resultBool;
    }
    //发送申请提现消息
    protected void sendApplyWithdraw(){
        // The loading view shown here is closed by both the sync success handler and the sync
        // failure handler.
        loaddingShow("正在申请提现...");
        DataSyncTool dataSyncTool = (DataSyncTool)Factoray.getInstance().getTool("DataSyncTool");
        // Uploads taskId and the current way to the userWithdraw action under idCard. The sync
        // handlers above match idCard to receive the result.
        dataSyncTool.init()
                    .setSyncIdCard(idCard)
                    .addParameter("taskId", withdrawConfigObj.getWithdrawTaskId())
                    .addParameter("withdrawWay",withdrawWay)
                    .setSyncInfo("UserWithdrawController", "userWithdraw")
                    .setSyncType("upload")
                    .startSync();
    }
    //发送观看广告消息
    protected void sendWatchAdMsg(){
        HashMap<String,String> map = new HashMap<String,String>();
        // idCard lets adCompleteMsgHandle recognize the completion reply for this request.
        map.put("idCard", idCard);
        map.put("adCode", "激励视频1");
        Factoray.getInstance().getMsgObject().sendMessage("StartGeneralWatchRewardVideoMsg", "", "", map);
    }
    //发送打开申请提现完成弹窗消息
    protected void sendOpenApplyWithdrawCompletePopMsg(){
        Factoray.getInstance().getMsgObject().sendMessage("OpenWithdrawApplySucPopMsg", "", "", "");
    }
    //验证金额
    protected boolean verifyMoney(){
        boolean resultBool = true;
        // Both amounts are strings parsed as floats, and an equal amount passes: withdrawing "5"
        // from a balance of "5" is allowed. A string that is not numeric throws
        // NumberFormatException.
        if(Float.parseFloat(withdrawConfigObj.getWithdrawMoney()) > Float.parseFloat(getUserAccountInfoObj().getUserMoney())){
            toastTips("账户余额不足");
            resultBool = false;
        }
        return resultBool;
    }
    //验证账户信息
    protected boolean verifyAccount(){
        boolean resultBool = false;
        if(SystemTool.isEmpty(withdrawWay)){
            toastTips("请选择提现方式");
        }else{
            if(withdrawWay.equals("alipay")){
                if(SystemTool.isEmpty(getUserAccountInfoObj().getAlipayAccount())){
                    sendOpenBindAlipayPageMsg();
                    toastTips("请完善支付宝账号信息");
                    return resultBool;
                }
                if(SystemTool.isEmpty(getUserAccountInfoObj().getAlipayRealName())){
                    sendOpenBindAlipayPageMsg();
                    toastTips("请完善支付宝实名信息");
                    return resultBool;
                }
            }else{
                if(!getUserAccountInfoObj().isBindWechat()){
                    sendOpenBindWechatPageMsg();
                    toastTips("请完成微信账号绑定");
                    return resultBool;
                }
            }
            resultBool = true;
        }
        return resultBool;
    }
    protected UserAccountInfo getUserAccountInfoObj(){
        // Fetched from the factory once and cached, so the balance deduction and later reads use
        // the same model object.
        if(userAccountInfoObj == null){
            userAccountInfoObj = (UserAccountInfo)Factoray.getInstance().getModel("UserAccountInfo");
        }
        return userAccountInfoObj;
    }
    protected PersonInfoRecord getPersonInfoRecordObj(){
        if(personInfoRecord == null){
            personInfoRecord = (PersonInfoRecord)Factoray.getInstance().getModel("PersonInfoRecord");
        }
        return personInfoRecord;
    }
    //发送打开绑定支付宝消息
    protected void sendOpenBindAlipayPageMsg(){
        Factoray.getInstance().getMsgObject().sendMessage("StartBindAlipayMsg", "", "", bindCard);
    }
    //发送打开绑定微信消息
    protected void sendOpenBindWechatPageMsg(){
        Factoray.getInstance().getMsgObject().sendMessage("StartBindWechatMsg", "", "", bindCard);
    }
    //发送打开绑定实名信息消息
    protected void sendOpenRealNamePopMsg(){
        Factoray.getInstance().getMsgObject().sendMessage("StartBindRealNameMsg", "", "", bindCard);
    }
    //发送打开账户验证弹窗消息
    protected void sendOpenAccountVerifyPopMsg(){
        HashMap<String,String> map = new HashMap<String,String>();
        // idCard lets accountVerifySucMsgHandle recognize the popup's success reply.
        map.put("idCard", idCard);
        map.put("sceneKey", "withdraw");
        map.put("typeKey", withdrawWay);
        Factoray.getInstance().getMsgObject().sendMessage("OpenAccountVerifyPopMsg", "", "", map);
    }
    //支付宝绑定成功消息
    protected boolean alipayBindSucMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        // After a successful bind, selects the bound way and redraws the way selection with the
        // current config.
        if(id.equals(bindCard) && msg.equals("BindAlipayCompleteMsg")){
            withdrawWay = "alipay";
            WithdrawWayViewManage.setWithdrawWay(withdrawConfigObj, withdrawWay);
            isHandle = true;
        }
        return isHandle;
    }
    //微信绑定成功消息
    protected boolean wechatBindSucMsgHandle(String id, String msg, Object parameter){
        boolean isHandle = false;
        if(id.equals(bindCard) && msg.equals("BindWechatCompleteMsg")){
            withdrawWay = "wechat";
            WithdrawWayViewManage.setWithdrawWay(withdrawConfigObj, withdrawWay);
            isHandle = true;
        }
        return isHandle;
    }
}
