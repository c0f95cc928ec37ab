/*
 * Opens the reward popup on OpenGeneralGetRewardPop from any sender and fills the money and button
 * text from the map. A click on the popup button closes it and sends
 * GeneralGetRewardPopButtonClickMsg with the stored idCard as objKey. The two handlers share
 * idCard, so the click reports whoever opened the popup last.
 */
package com.frame.abs.business.controller.general.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.view.general.GeneralGetRewardPopViewManage;
import com.frame.abs.frame.base.Factoray;

import java.util.HashMap;

/**
 * 常规领取弹窗：参数 map 的 money、buttonDes、idCard；按钮关闭弹窗并以 idCard 发按钮点击消息
 */
public class GeneralGetRewardPopComponent extends ComponentBase {
    /**
     * Overwritten by each open; a click before any open sends the empty string.
     */
    protected String idCard = "";

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        // At most one handler runs per message.
        if (!isHandle) {
            isHandle = popOpenMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = buttonClickMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }

    protected boolean popOpenMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals("OpenGeneralGetRewardPop")) {
            HashMap<String, String> map = (HashMap<String, String>) parameter;
            idCard = map.get("idCard");
            GeneralGetRewardPopViewManage.openPop();
            GeneralGetRewardPopViewManage.setMoney(map.get("money"));
            GeneralGetRewardPopViewManage.setButtonText(map.get("buttonDes"));
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean buttonClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(GeneralGetRewardPopViewManage.buttonUiCode) && msg.equals("MSG_CLICK")) {
            GeneralGetRewardPopViewManage.closePop();
            Factoray.getInstance().getMsgObject().sendMessage("GeneralGetRewardPopButtonClickMsg", idCard, "", "");
            isHandle = true;
        }
        return isHandle;
    }
}
