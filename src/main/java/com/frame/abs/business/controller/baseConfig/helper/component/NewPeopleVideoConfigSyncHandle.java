/*
 * Drives the new-user video config download during base-config startup. The start message begins
 * the download, and the download's success or failure message updates this handler's flag in the
 * shared BaseConfigStateMachine. Success sends completion only when the machine's overall state is
 * true. Failure marks the flag failed and asks the machine to send its failure message.
 */
package com.frame.abs.business.controller.baseConfig.helper.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.controller.baseConfig.bztool.NewPeopleVideoConfigJsonFileDownload;
import com.frame.abs.business.controller.baseConfig.helper.BaseConfigStateMachine;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.util.ControlMsgParam;

public class NewPeopleVideoConfigSyncHandle extends ComponentBase {
    protected BaseConfigStateMachine baseConfigStateMachine;

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        isHandle = initStartMsgHandle(id, msg, parameter);
        if (!isHandle) {
            isHandle = networkSucMsgHandle(id, msg, parameter);
        }

        if (!isHandle) {
            isHandle = networkFaildMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }

    protected boolean initStartMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals("BaseConfigId") && msg.equals("BaseConfigStartMsg")) {
            // The state machine is looked up here, on the start message, so the success and
            // failure handlers rely on this message having arrived first.
            baseConfigStateMachine = (BaseConfigStateMachine) Factoray.getInstance().getTool(BaseConfigStateMachine.objKey);
            startDownload();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean networkSucMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals("NewPeopleVideoConfigId") && msg.equals("DataSynchronizerDowload")) {
            baseConfigStateMachine.setFalgComplete(BaseConfigStateMachine.Flags.NewPeopleVideoConfigSyncHandle);
            if (baseConfigStateMachine.getState()) {
                baseConfigStateMachine.sendCompleteMsg();
            }
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean networkFaildMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals("NewPeopleVideoConfigId") && msg.equals("DataSynchronizerDowloadFail")) {
            baseConfigStateMachine.setFlagFailed(BaseConfigStateMachine.Flags.NewPeopleVideoConfigSyncHandle);
            baseConfigStateMachine.sendFailedMsg();
            isHandle = true;
        }
        return isHandle;
    }

    protected void startDownload() {
        // A fresh downloader and an empty parameter object are made for each start message.
        ControlMsgParam controlMsgParam = new ControlMsgParam();
        NewPeopleVideoConfigJsonFileDownload newPeopleVideoConfigJsonFileDownload = new NewPeopleVideoConfigJsonFileDownload();
        newPeopleVideoConfigJsonFileDownload.startDownLoad(controlMsgParam);
    }

}
