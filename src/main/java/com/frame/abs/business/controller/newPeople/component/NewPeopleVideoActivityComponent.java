/*
 * Runs the new-people video pop-up as a message loop. A start message either opens the pop-up or,
 * when the activity is off or already done, ends it at once. Each button click asks the general
 * reward video component to play one video under this idCard. Each rewarded close comes back and
 * advances the count until the target is met, when the record is marked. Every way out sends the
 * same completion message.
 */
package com.frame.abs.business.controller.newPeople.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.newPeople.NewPeopleVideoActivityRecord;
import com.frame.abs.business.model.newPeople.NewPeopleVideoConfig;
import com.frame.abs.business.view.newPeople.NewPeopleVideoPopViewManage;
import com.frame.abs.frame.base.Factoray;

import java.util.HashMap;

/**
 * 新人视频活动：StartNewPeopleVideoActivityMsg 开始，配置开启且该用户未做过时弹窗，
 * 看满 needVideoNum 个激励视频后记录可领奖；结束（看完、关闭或不开启）都发 NewPeopleVideoActivityComplete
 */
public class NewPeopleVideoActivityComponent extends ComponentBase {
    /**
     * Sent as the idCard to the general video component, so its completion message comes back with
     * this id and is matched in videoCompleteMsgHandle.
     */
    public static final String idCard = "NewPeopleVideoActivityComponent";
    /**
     * Rewarded videos finished in the current pop-up; reset to 0 on each start that opens it.
     */
    protected int watchNum = 0;

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (!isHandle) {
            isHandle = startMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = buttonClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = videoCompleteMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = closeClickMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }

    protected boolean startMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("StartNewPeopleVideoActivityMsg")) {
            // If the activity is closed or this user already finished it, the start flow continues
            // at once through the completion message.
            if (getConfig().isOpenActivity() && !getRecord().isActivityDone()) {
                watchNum = 0;
                NewPeopleVideoPopViewManage.openPop();
                NewPeopleVideoPopViewManage.setButtonText(getConfig().getButtonDes());
                NewPeopleVideoPopViewManage.setProgress(watchNum, getConfig().getNeedVideoNum());
            } else {
                sendCompleteMsg();
            }
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean buttonClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(NewPeopleVideoPopViewManage.buttonUiCode) && msg.equals("MSG_CLICK")) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("idCard", idCard);
            map.put("adCode", getConfig().getAdCode());
            // Only delegates playback; a reply arrives only after a video that both rewarded and
            // closed.
            Factoray.getInstance().getMsgObject().sendMessage("StartGeneralWatchRewardVideoMsg", "", "", map);
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean videoCompleteMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(idCard) && msg.equals("GeneralWatchRewardVideoCompleteMsg")) {
            watchNum++;
            // Example with needVideoNum 3: the first two replies only update progress to 1/3 and
            // 2/3; the third makes watchNum 3, meets the target, marks the record and closes the
            // pop-up.
            if (watchNum >= getConfig().getNeedVideoNum()) {
                // 看满后可领奖，领取在首页初始化时由 NewPeopleVideoActivityGetRewardComponent 完成
                getRecord().setCanGetReward(true);
                getRecord().setActivityDone();
                NewPeopleVideoPopViewManage.closePop();
                sendCompleteMsg();
            } else {
                NewPeopleVideoPopViewManage.setProgress(watchNum, getConfig().getNeedVideoNum());
            }
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean closeClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(NewPeopleVideoPopViewManage.closeUiCode) && msg.equals("MSG_CLICK")) {
            // When closing is not allowed the pop-up stays open with a toast. An allowed close
            // does not mark the activity done, so the next start opens the pop-up again.
            if (getConfig().isCanClose()) {
                NewPeopleVideoPopViewManage.closePop();
                sendCompleteMsg();
            } else {
                toastTips(getConfig().getNoCloseDes());
            }
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * Sent on every exit: activity not opened, target reached, or pop-up closed.
     */
    protected void sendCompleteMsg() {
        Factoray.getInstance().getMsgObject().sendMessage("NewPeopleVideoActivityComplete", "", "", "");
    }

    /**
     * Config and record are looked up in the factory on each call, not cached.
     */
    protected NewPeopleVideoConfig getConfig() {
        return (NewPeopleVideoConfig) Factoray.getInstance().getModel("NewPeopleVideoConfig");
    }

    protected NewPeopleVideoActivityRecord getRecord() {
        return (NewPeopleVideoActivityRecord) Factoray.getInstance().getModel("NewPeopleVideoActivityRecord");
    }
}
