/*
 * Forwards the start-watch parameter as the ad position in VIDEO_PLAY_MSG, tagged with adSourceKey
 * so that AdBussiness sends the ad results back under that id. The reward flag decides what the
 * close sends.
 */
package com.frame.abs.business.controller.chatPage.helper.component;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.frame.base.Factoray;

/**
 * 领红包前看激励视频：参数为广告位；看完（给了奖励并关闭）发 RedMsgWatchCompleteMsg，
 * 没看完或播放失败则继续显示群消息
 */
public class RedMsgWatchVideoComponent extends ComponentBase {
    // 广告结果消息的 objKey
    public static final String adSourceKey = "RedMsgWatchVideoComponent";
    protected boolean isReward = false;

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        if (msg.equals(CommonMacroManage.RED_MSG_START_WATCH_MSG)) {
            // Reset on each start so that a reward from an earlier video does not count.
            isReward = false;
            Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.VIDEO_PLAY_MSG, adSourceKey, "", parameter);
            return true;
        }
        if (!id.equals(adSourceKey)) {
            return false;
        }
        if (msg.equals("AD_REWARD")) {
            isReward = true;
        } else if (msg.equals("AD_CLOSE")) {
            // For example, AD_REWARD then AD_CLOSE sends RED_MSG_WATCH_COMPLETE_MSG, while
            // AD_CLOSE alone sends MSG_RESUME_SHOW_MSG.
            Factoray.getInstance().getMsgObject().sendMessage(isReward ? CommonMacroManage.RED_MSG_WATCH_COMPLETE_MSG : CommonMacroManage.MSG_RESUME_SHOW_MSG, "", "", "");
        } else if (msg.equals("AD_SHOW_FAIL")) {
            toastTips("视频加载失败，请稍后再试");
            Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.MSG_RESUME_SHOW_MSG, "", "", "");
        }
        // Every message with this id counts as handled, AD_SHOW_SUC included.
        return true;
    }
}
