/*
 * Starts the code-ad interval download when the base config start message arrives. It records the
 * outcome under the CodeAdIntervalSyncHandle flag of BaseConfigStateMachine.
 */
package com.frame.abs.business.controller.baseConfig.helper.component;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.controller.baseConfig.bztool.CodeAdIntervalJsonFileDownload;
import com.frame.abs.business.controller.baseConfig.helper.BaseConfigStateMachine;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.util.ControlMsgParam;

/**
 * 下载短视频间隔配置，结果记入 BaseConfigStateMachine
 */
public class CodeAdIntervalSyncHandle extends ComponentBase {

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        if (id.equals(CommonMacroManage.BASE_CONFIG_ID) && msg.equals(CommonMacroManage.BASE_CONFIG_START_MSG)) {
            // A new downloader is made on each start, so a retry repeats the whole download.
            new CodeAdIntervalJsonFileDownload().startDownLoad(new ControlMsgParam());
            // 不处理：后面的同步组件也要收到开始消息
            return false;
        }
        if (!id.equals(CommonMacroManage.CONFIG_CODE_AD_INTERVAL)) {
            return false;
        }
        if (msg.equals("DataSynchronizerDowload") || msg.equals("DataSynchronizerDowloadFail")) {
            BaseConfigStateMachine stateMachine = (BaseConfigStateMachine) Factoray.getInstance().getTool(BaseConfigStateMachine.objKey);
            // Success means the message was DataSynchronizerDowload; unlike the chat page sync, no
            // errCode is checked, and the fail message records false.
            stateMachine.setFlagResult(BaseConfigStateMachine.Flags.CodeAdIntervalSyncHandle, msg.equals("DataSynchronizerDowload"));
            return true;
        }
        return false;
    }
}
