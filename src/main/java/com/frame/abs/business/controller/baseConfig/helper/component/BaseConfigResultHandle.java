/*
 * Turns the base config outcome on BASE_CONFIG_ID into the BaseConfig flag of StartStateRecord:
 * the complete message records true and the fail message records false. The start message instead
 * resets every request in BaseConfigStateMachine to waiting and is left unhandled. Other messages
 * and other ids are ignored.
 */
package com.frame.abs.business.controller.baseConfig.helper.component;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.controller.baseConfig.helper.BaseConfigStateMachine;
import com.frame.abs.business.controller.startModule.bztool.StartStateRecord;
import com.frame.abs.frame.base.Factoray;

/**
 * 基础配置的结果转为启动模块的进度
 */
public class BaseConfigResultHandle extends ComponentBase {

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        if (!id.equals(CommonMacroManage.BASE_CONFIG_ID)) {
            return false;
        }
        if (msg.equals(CommonMacroManage.BASE_CONFIG_START_MSG)) {
            // 每次开始（含重试）各请求回到等待；不处理，让同步组件收到开始消息
            ((BaseConfigStateMachine) Factoray.getInstance().getTool(BaseConfigStateMachine.objKey)).initAllStatus();
            return false;
        }
        // Looked up only after the start case, since the start message never touches it.
        StartStateRecord startStateRecord = (StartStateRecord) Factoray.getInstance().getTool(StartStateRecord.objKey);
        if (msg.equals(CommonMacroManage.BASE_CONFIG_COMPLETE_MSG)) {
            startStateRecord.setFlagResult(StartStateRecord.Flags.BaseConfig, true);
            return true;
        }
        if (msg.equals(CommonMacroManage.BASE_CONFIG_FAIL_MSG)) {
            startStateRecord.setFlagResult(StartStateRecord.Flags.BaseConfig, false);
            return true;
        }
        return false;
    }
}
