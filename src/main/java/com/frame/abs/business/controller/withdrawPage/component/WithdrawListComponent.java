/*
 * Drives the withdraw-amount list on the withdraw page entirely through messages. The page-init
 * message starts a download sync of the "WithdrawBzConfig" model tagged with syncIdCard. The
 * result comes back as messages with that same id: success fills the list and preselects the first
 * unlocked entry, and failure shows a confirm popup whose confirm message starts the sync again.
 * Clicking an item either toasts its unlock description or makes it the selection, and each
 * selection is forwarded as a "WithdrawPageWithdrawWayInitMsg" carrying the chosen config.
 */
package com.frame.abs.business.controller.withdrawPage.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.withdrawPage.WithdrawBzConfig;
import com.frame.abs.business.model.withdrawPage.WithdrawConfig;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.business.view.TipsManage;
import com.frame.abs.business.view.withdrawPage.WithdrawListViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.util.ItemData;

import java.util.ArrayList;

public class WithdrawListComponent extends ComponentBase {

    /**
     * Tags the sync request; the success and failure handlers match only messages whose id equals
     * this value, so the request and its replies must keep using the same constant.
     */
    public static final String syncIdCard = "WithdrawListComponentIdCard";
    /**
     * Fetched lazily from the factory by getWithdrawBzConfigObj and then reused for every later
     * list build and selection.
     */
    protected WithdrawBzConfig withdrawBzConfigObj;
    public WithdrawListComponent(){}

    /**
     * Offers the message to each handler in turn; once one claims it, the rest are skipped.
     * Returns false when none match.
     */
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {

        boolean isHandle = false;

        if(isHandle == false){
            isHandle = pageInitMsgHandle(id,msg,parameter);
        }

        if(isHandle == false){
            isHandle = listDataSyncSucMsgHandle(id,msg,parameter);
        }

        if(isHandle == false){
            isHandle = listDataSyncFailMsgHandle(id,msg,parameter);
        }

        if(isHandle == false){
            isHandle = listDataSyncFailRetryMsgHandle(id,msg,parameter);
        }

        if(isHandle == false){
            isHandle = listClickMsgHandle(id,msg,parameter);
        }

        return isHandle;
    }

    protected boolean pageInitMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;

        // Matched on the message text alone, so an init message with any id starts a sync.
        if(msg.equals("WithdrawPageInitMsg")){

            sendSyncConfigHandle();

            isHandle = true;
        }

        return isHandle;
    }

    protected boolean listDataSyncSucMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;

        // Both the id and the message must match, so sync results for other models are ignored
        // here.
        if(id.equals(syncIdCard) && msg.equals("DataSynchronizerDowload")){
            setWithdrawList();

            isHandle = true;
        }

        return isHandle;
    }

    protected boolean listDataSyncFailMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;

        if(id.equals(syncIdCard) && msg.equals("DataSynchronizerDowloadFail")){
            //弹网络异常弹窗
            String customMsg = "WithdrawListComponentIdCard_reuqest_error";
            // The user data set below becomes part of the confirm message: the retry handler
            // matches this same text followed by "_确定消息".
            TipsManage tipsManage = (TipsManage) Factoray.getInstance().getBussiness("TipsManage");
            tipsManage.setTipsInfo("网络异常，请重试！");
            tipsManage.setSureText("确定");
            tipsManage.setUserData(customMsg);
            tipsManage.showSureTipsPage();
            tipsManage.clearPopupInfo();

            isHandle = true;
        }

        return isHandle;
    }

    protected boolean listDataSyncFailRetryMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;

        // Confirming the error popup restarts the same download, so repeated failures cycle
        // between popup and retry.
        if(id.equals("确定提示弹窗模板") &&
                msg.equals("WithdrawListComponentIdCard_reuqest_error_确定消息")){
            sendSyncConfigHandle();
            isHandle = true;
        }

        return isHandle;
    }

    protected boolean listClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;

        if(id.equals("提现页-提现金额列表") &&
                msg.equals("LIST_CLICK_ITEM")) {
            // Assumes the click parameter is an ItemData whose data is a WithdrawConfig; any other
            // type fails the cast.
            ItemData itemData = (ItemData) parameter;
            WithdrawConfig withdrawConfig = (WithdrawConfig) itemData.getData();

            //未解锁，提示解锁说明
            if(isWithdrawUnlock(withdrawConfig) == false){
                // Returns early so a locked item never becomes the selection and no way message is
                // sent for it.
                toastTips(withdrawConfig.getUnLockDesc());
                isHandle = true;
                return isHandle;
            }

            setSelect(withdrawConfig);

            isHandle = true;
        }

        return isHandle;
    }

    /**
     * Shows the rule text, then picks the first unlocked config in list order as the default; for
     * example, with items locked, unlocked, unlocked, the second is selected. When none is
     * unlocked, the list is shown with an empty selected id and no way message is sent.
     */
    protected void setWithdrawList(){
        WithdrawListViewManage.setWithdrawRule(getWithdrawBzConfigObj().getWithdrawRuleDesc());

        ArrayList<WithdrawConfig> withdrawConfigObjList = getWithdrawBzConfigObj().getWithdrawConfigObjList();

        WithdrawConfig nowWithdrawConfigObj = null;
        for(int i=0;i<withdrawConfigObjList.size();i++){
            WithdrawConfig withdrawConfig = withdrawConfigObjList.get(i);
            if(withdrawConfig.isUnlock()){
                nowWithdrawConfigObj = withdrawConfig;
                break;
            }
        }
        if(nowWithdrawConfigObj == null) {
            WithdrawListViewManage.setList(withdrawConfigObjList, "");
        }else{
            WithdrawListViewManage.setList(withdrawConfigObjList, nowWithdrawConfigObj.getWithdrawTaskId());

            sendWithdrawWayMsg(nowWithdrawConfigObj);
        }

    }

    /**
     * Rebuilds the whole list with the new selected task id rather than updating one item, then
     * announces the selection.
     */
    protected void setSelect(WithdrawConfig withdrawConfig){
        ArrayList<WithdrawConfig> withdrawConfigObjList = getWithdrawBzConfigObj().getWithdrawConfigObjList();
        WithdrawListViewManage.setList(withdrawConfigObjList,withdrawConfig.getWithdrawTaskId());

        sendWithdrawWayMsg(withdrawConfig);
    }

    protected WithdrawBzConfig getWithdrawBzConfigObj(){
        if(withdrawBzConfigObj == null){
            withdrawBzConfigObj = (WithdrawBzConfig) Factoray.getInstance().getModel("WithdrawBzConfig");
        }
        return withdrawBzConfigObj;
    }

    protected void sendSyncConfigHandle(){
        DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
        // Each call starts a new download into the "WithdrawBzConfig" model under syncIdCard; its
        // outcome arrives as "DataSynchronizerDowload" or "DataSynchronizerDowloadFail" with that
        // id.
        dataSyncTool.init().setSyncIdCard(WithdrawListComponent.syncIdCard).setModelKey("WithdrawBzConfig")
                .setSyncType("download")
                .startSync();
    }

    protected void sendWithdrawWayMsg(WithdrawConfig withdrawConfig){
        // Sent with empty id and extra fields; the selected config travels as the parameter.
        Factoray.getInstance().getMsgObject().sendMessage("WithdrawPageWithdrawWayInitMsg","","",withdrawConfig);
    }

    protected boolean isWithdrawUnlock(WithdrawConfig withdrawConfig){
        return withdrawConfig.isUnlock();
    }
}
