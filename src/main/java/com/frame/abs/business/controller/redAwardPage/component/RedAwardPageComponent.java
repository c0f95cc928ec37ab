/*
 * Opens the red packet result page for a red packet message and fills it from the matching reward
 * model. When its close button is clicked, it closes the page and sends the message that starts
 * the award animation.
 */
package com.frame.abs.business.controller.redAwardPage.component;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.chatPage.RedMsgBase;
import com.frame.abs.business.model.redAwardPage.RedRewardData;
import com.frame.abs.business.view.redAwardPage.RedAwardPageViewManage;
import com.frame.abs.frame.base.Factoray;

/**
 * 红包结果页：显示领到的金额和领取记录；关闭后播放红包飞入余额的动画
 */
public class RedAwardPageComponent extends ComponentBase {

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals(CommonMacroManage.OPEN_RED_AWARD_RECORD_PAGE_MSG)) {
            RedMsgBase redMsg = (RedMsgBase) parameter;
            // The parameter must be a RedMsgBase. The model key is built from its packet count, so
            // a count of 5 reads model "5_RedRewardData".
            RedRewardData redRewardData = (RedRewardData) Factoray.getInstance().getModel(redMsg.getRedPacketCount() + "_RedRewardData");
            RedAwardPageViewManage.openPage(redRewardData);
            isHandle = true;
        } else if (id.equals(RedAwardPageViewManage.closeButtonUiCode) && msg.equals("MSG_CLICK")) {
            RedAwardPageViewManage.closePage();
            // Sent only after the page has closed.
            Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.START_PLAY_RED_AWARD_ANIM_MSG, "", "", "");
            isHandle = true;
        }
        return isHandle;
    }
}
