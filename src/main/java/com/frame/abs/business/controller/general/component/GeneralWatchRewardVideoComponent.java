/*
 * Plays one reward video for a caller and reports back only when the video granted its reward and
 * was then closed. StartGeneralWatchRewardVideoMsg stores the caller's idCard, clears the reward
 * flag and requests playback with adSourceKey as the source, so the ad's result messages return
 * with that id. adMsgHandle then notes AD_REWARD and, on AD_CLOSE, sends the completion message
 * addressed to the stored idCard.
 */
package com.frame.abs.business.controller.general.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.frame.base.Factoray;

import java.util.HashMap;

/**
 * 通用看激励视频：参数 map 的 adCode 为广告位、idCard 为请求方；
 * 视频给了奖励并关闭后发 GeneralWatchRewardVideoCompleteMsg（objKey 为 idCard）
 */
public class GeneralWatchRewardVideoComponent extends ComponentBase {
    // 广告结果消息的 objKey
    public static final String adSourceKey = "GeneralWatchRewardVideoComponent";
    /**
     * Holds only one request; a second start before the close replaces the first caller.
     */
    protected String idCard = "";
    /**
     * Cleared on each start and set by AD_REWARD, so a close without a reward sends nothing.
     */
    protected boolean isReward = false;

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (!isHandle) {
            isHandle = startMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = adMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }

    protected boolean startMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("StartGeneralWatchRewardVideoMsg")) {
            HashMap<String, String> map = (HashMap<String, String>) parameter;
            idCard = map.get("idCard");
            isReward = false;
            Factoray.getInstance().getMsgObject().sendMessage("videoPlayMsg", adSourceKey, "", map.get("adCode"));
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean adMsgHandle(String id, String msg, Object parameter) {
        if (!id.equals(adSourceKey)) {
            return false;
        }
        if (msg.equals("AD_REWARD")) {
            isReward = true;
        } else if (msg.equals("AD_CLOSE") && isReward) {
            Factoray.getInstance().getMsgObject().sendMessage("GeneralWatchRewardVideoCompleteMsg", idCard, "", "");
        } else if (msg.equals("AD_SHOW_FAIL")) {
            toastTips("视频加载失败，请稍后再试");
        }
        // Every message from adSourceKey is consumed, including ones matched by no branch above.
        return true;
    }
}
