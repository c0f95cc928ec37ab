/*
 * Keeps the UI config file under the official directory in step with the UIConfigData model during
 * start-up. When the sign-in config update success message arrives, it compares the MD5 of the
 * local file with the MD5 the model expects. On a mismatch it starts a SourceUpdate download;
 * otherwise it finishes at once. Download results arrive as messages with sender id
 * BzDefine1.UIConfigData. Either outcome is recorded in StartModuleStateUIMachine under
 * ConfigDownHandle, not under the class name. Success also broadcasts
 * START_MODULE_START_INIT_UI_MSG, which starts AdInitHandle.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component;

import android.widget.Toast;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.StartModuleStateUIMachine;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.bztool.SourceUpdate;
import com.frame.signinsdk.business.v1.siginIn.startModule.modul.UIConfigData;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.frame.iteration.tools.Md5ToolFile;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

import java.io.File;

/**
 * 下载ui配置模块
 */
public class DownUIConfigHandle extends ComponentBase {

    protected StartModuleStateUIMachine startModuleMachine;  //启动模块状态机

    /**
     * 执行模块消息
     *
     * @param id        发送消息ID
     * @param msg       消息KEY
     * @param parameter 参数
     * @return 是否处理
     */
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (!isHandle) {
            isHandle = startInitMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = douwnloadSucMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = douwnloadFailMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }

    // 消息处理
    protected boolean startInitMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
            // Only the msg key is checked here. The two result handlers below also require the
            // sender id, so a DataSynchronizerDowload result from another download is ignored.
            if (msg.equals(BzMsgKeyDefine1.UPDATA_SIGNIN_CONFIG_DATA_SUC_MSG)) {
                this.startDownload();
                isHandle = true;
        }
        return isHandle;
    }

    // 消息处理
    protected boolean douwnloadSucMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(BzDefine1.UIConfigData) && msg.equals("DataSynchronizerDowload")) {
            this.setStateComplete();
            isHandle = true;
        }
        return isHandle;
    }

    // 消息处理
    protected boolean douwnloadFailMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(BzDefine1.UIConfigData) && msg.equals("DataSynchronizerDowloadFail")) {
            this.setStateFail();
            // The failure is recorded on the state machine before the toast is shown.
            Toast.makeText(EnvironmentTool.getInstance().getActivity(),"基础配置拉取失败",Toast.LENGTH_LONG).show();
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * 获得主模块状态机信息
     *
     * @return 启动模块状态机
     */
    public StartModuleStateUIMachine getStartModuleMachine() {
        if (this.startModuleMachine == null) {
            this.startModuleMachine = (StartModuleStateUIMachine) Factoray.getInstance().getTool("StartModuleStateUIMachine");
        }
        return this.startModuleMachine;
    }

    //开始下载
    protected void startDownload() {
        try {
            // If isUpdate or the model lookup throws, for example on a null expected MD5, the
            // catch below reports it as a failure, the same as a failed download.
            if (this.isUpdate()) {
                SourceUpdate syncBaseConfigData = new SourceUpdate();
                UIConfigData baseConfigData = (UIConfigData) Factoray.getInstance().getModel(BzDefine1.UIConfigData);
                syncBaseConfigData.setUrl(baseConfigData.getUrl());
                // The flag value is the same BzDefine1.UIConfigData that the two result handlers
                // match against the sender id.
                syncBaseConfigData.setDowloadFlag(BzDefine1.UIConfigData);
                syncBaseConfigData.startDownLoad();
            } else {
                // The file already matches, so no download happens and completion is reported
                // directly.
                this.setStateComplete();
            }
        } catch (Exception e) {
            SystemTool.LogException(e);
            this.setStateFail();
        }
    }

    // 本地文件md5与配置不一致时需要更新
    protected boolean isUpdate() {
        UIConfigData baseConfigData = (UIConfigData) Factoray.getInstance().getModel(BzDefine1.UIConfigData);
        String fileMd5 = baseConfigData.getUiFileNameMd5();
        String curMd5 = this.getJarMd5();
        // The comparison ignores case, so upper- and lower-case hex digests compare equal. When
        // the file is missing, getJarMd5 returns an empty string, so any non-empty expected MD5
        // forces a download.
        return !fileMd5.equalsIgnoreCase(curMd5);
    }

    // 获得jar包md5
    protected String getJarMd5() {
        UIConfigData baseConfigData = (UIConfigData) Factoray.getInstance().getModel(BzDefine1.UIConfigData);
        // For a model file name of ui.jar, the path is the official dir followed by
        // /signInSdk/ui.jar.
        String jarPath = EnvironmentTool.getInstance().getOfficialDir() + "/signInSdk/" + baseConfigData.getUiFileName();
        File file = new File(jarPath);
        String curMd5 = "";
        if (file.exists()) {
            Md5ToolFile md5Tool = new Md5ToolFile();
            md5Tool.setPlainTextPath(jarPath);
            md5Tool.encryption();
            curMd5 = md5Tool.getCipherText();
        }
        return curMd5;
    }

    //设置启动失败
    protected void setStateFail() {
        this.getStartModuleMachine().setFlagFailed("ConfigDownHandle");
        this.getStartModuleMachine().sendFailedMsg();
    }

    //设置启动成功
    protected void setStateComplete() {
        // The start-UI message is broadcast before this step's own flag is set.
        Factoray.getInstance().getMsgObject().sendMessage("START_MODULE_START_INIT_UI_MSG","","","");
        SystemTool.LogWarn("基础配置下载完成完成");
        this.getStartModuleMachine().setFalgComplete("ConfigDownHandle");
        if (this.getStartModuleMachine().getState()) {
            this.getStartModuleMachine().sendCompleteMsg();
        }
    }
}
