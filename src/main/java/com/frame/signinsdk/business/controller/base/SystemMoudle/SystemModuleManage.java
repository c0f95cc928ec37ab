package com.frame.signinsdk.business.controller.base.SystemMoudle;

import com.frame.signinsdk.frame.base.BussinessObjectBase;
import com.frame.signinsdk.frame.base.Factoray;

/**
 * 系统模块管理：宿主经 SiginSDKInterface.sendMessage("SystemModuleManage", 消息key, ...) 发来的系统消息，
 * 转入SDK消息中心
 */
public class SystemModuleManage extends BussinessObjectBase {

    /**
     * @param msgKey 宿主给的消息key
     * @param objKey 发送者key（"SystemModuleManage"）
     * @param param 参数
     */
    public void receiveMessage(String msgKey, String objKey, Object param) {
        Factoray.getInstance().getMsgObject().sendMessage(msgKey, objKey, "", param);
    }
}
