/*
 * Claims the new-user video activity reward once the home page initialises, if the activity record
 * says a reward can still be claimed. It starts a download sync of the
 * NewPeopleVideoActivityRecord model tagged with this component's idCard; the success and failure
 * handlers accept only messages carrying that same idCard. On success with errCode "10000" it
 * marks the reward as taken, adds the record's money to the user account, refreshes the home page
 * balance and sends a message to open the general reward popup. On failure it shows a retry tip,
 * and confirming that tip starts the same sync again.
 */
package com.frame.abs.business.controller.homePage.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.newPeople.NewPeopleVideoActivityRecord;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.business.view.TipsManage;
import com.frame.abs.business.view.homePage.HomePageUserInfoViewManage;
import com.frame.abs.frame.base.Factoray;

import java.util.HashMap;
import java.util.Objects;

public class NewPeopleVideoActivityGetRewardComponent extends ComponentBase {
    /**
     * Shared key: it is the sync idCard in sendGetRewardMsg, the idCard the sync handlers match,
     * the idCard put in the popup data and the prefix of the retry message key.
     */
    public  static final  String idCard = "NewPeopleVideoActivityGetRewardComponent";
    /**
     * Cached record model; read it only through getNewPeopleVideoActivityRecordObj, which fills it
     * on first use.
     */
    protected NewPeopleVideoActivityRecord newPeopleVideoActivityRecordObj ;

    /**
     * Handlers are tried in order and each returns true only when it matched, so the first match
     * ends the chain and at most one handler acts on a message.
     */
    @Override
    public boolean receiveMsg(String idCard, String msgKey, Object userData) {
        boolean isHandle = false;

        if (!isHandle) {
            isHandle = pageInitMsgHandle(idCard, msgKey, userData);
        }

        if (!isHandle) {
            isHandle = syncSucMsgHandle(idCard, msgKey, userData);
        }
        if (!isHandle) {
            isHandle = syncFailMsgHandle(idCard, msgKey, userData);
        }
        if (!isHandle) {
            isHandle = syncFailRetryMsgHandle(idCard, msgKey, userData);
        }


        return isHandle;
    }


    protected boolean pageInitMsgHandle(String idCard, String msgKey, Object userData) {
        boolean isHandle = false;

        // Only msgKey is checked, so this fires for any idCard; the message counts as handled even
        // when no reward is available and no sync is started.
        if (msgKey.equals("HomePageInitMsg") == true) {//页面初始化消息

            if(isCanGetReward() == true){
                sendGetRewardMsg();
            }

            isHandle = true;
        }

        return isHandle;
    }



    protected boolean syncSucMsgHandle(String idCard, String msgKey, Object userData) {
        boolean isHandle = false;
        if (idCard.equals(NewPeopleVideoActivityGetRewardComponent.idCard) == true && msgKey.equals("DataSynchronizerDowload") == true) {
            // Unchecked cast: a success message addressed to this idCard must carry a
            // HashMap<String, String> as userData.
            HashMap<String, String> syncSendDataMap = (HashMap<String, String>) userData;
            // Objects.equals also covers a missing "errCode" (null gives false); any other code
            // leaves balance and flag unchanged, yet the message is still handled.
            if(Objects.equals(syncSendDataMap.get("errCode") ,"10000") == true) {
                // The claimable flag is cleared here, so a later HomePageInitMsg will not start
                // another sync for this reward.
                getNewPeopleVideoActivityRecordObj().setCanGetReward(false);
                UserAccountInfo userAccountInfo = (UserAccountInfo) Factoray.getInstance().getModel("UserAccountInfo");
                userAccountInfo.addMoney(getNewPeopleVideoActivityRecordObj().getMoney() );
                // The view is given the account total after the addition, not the reward amount.
                HomePageUserInfoViewManage.setMoney(userAccountInfo.getUserMoney());

                sendOpenGetRewardSucMsg();
            }

            isHandle = true;
        }
        return isHandle;
    }

    protected boolean syncFailMsgHandle(String idCard, String msgKey, Object userData) {
        boolean isHandle = false;
        if(idCard.equals(NewPeopleVideoActivityGetRewardComponent.idCard) == true && msgKey.equals("DataSynchronizerDowloadFail") == true){
            // This string is the tip's user data; syncFailRetryMsgHandle matches a msgKey made of
            // this same string followed by "_确定消息", so the two must change together.
            String syncFailMsg = NewPeopleVideoActivityGetRewardComponent.idCard + "_stateMachineFailMsgHandle_error";
            TipsManage tipsManage = (TipsManage) Factoray.getInstance().getBussiness("TipsManage");
            String tipsInfo = "网络异常，请点击重试！";
            tipsManage.setTipsInfo(tipsInfo );
            String sureText = "重试";
            tipsManage.setSureText(sureText );
            tipsManage.setUserData(syncFailMsg);
            tipsManage.showSureTipsPage();
            tipsManage.clearPopupInfo();

            isHandle = true;
        }
        return isHandle;
    }

    protected boolean syncFailRetryMsgHandle(String idCard, String msgKey, Object userData) {
        boolean isHandle = false;

        // The confirm click of the tip template comes back with this composed key; the retry runs
        // the sync without checking isCanGetReward again.
        if(idCard.equals("确定提示弹窗模板") == true && msgKey.equals(NewPeopleVideoActivityGetRewardComponent.idCard + "_stateMachineFailMsgHandle_error" + "_" + "确定消息") == true){
            sendGetRewardMsg();
            isHandle = true;
        }

        return isHandle;
    }

    protected boolean isCanGetReward(){
        return getNewPeopleVideoActivityRecordObj().isCanGetReward();
    }


    protected void sendGetRewardMsg(){
        DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
        // init() is called first on the shared tool, then the sync idCard, model key and
        // "download" type are set, and startSync() runs last.
        dataSyncTool.init().setSyncIdCard(NewPeopleVideoActivityGetRewardComponent.idCard).setModelKey("NewPeopleVideoActivityRecord").setSyncType("download").startSync();

    }

    protected void sendOpenGetRewardSucMsg(){
        HashMap<String, String> generalGetRewardPopInitMap = new HashMap<String, String>();
        generalGetRewardPopInitMap.put("buttonDes", "我知道了");
        generalGetRewardPopInitMap.put("idCard", NewPeopleVideoActivityGetRewardComponent.idCard);
        // The popup shows the amount from the record's money field.
        generalGetRewardPopInitMap.put("money", getNewPeopleVideoActivityRecordObj().getMoney());

        Factoray.getInstance().getMsgObject().sendMessage("OpenGeneralGetRewardPop","","",generalGetRewardPopInitMap);
    }

    /**
     * Lazy getter: fetches the model from the factory on first call and reuses the same object
     * afterwards; if the factory returns null it is asked again on the next call.
     */
    protected NewPeopleVideoActivityRecord getNewPeopleVideoActivityRecordObj(){
        if(newPeopleVideoActivityRecordObj == null){
            newPeopleVideoActivityRecordObj = (NewPeopleVideoActivityRecord) Factoray.getInstance().getModel("NewPeopleVideoActivityRecord");
        }
        return  newPeopleVideoActivityRecordObj;
    }


}
