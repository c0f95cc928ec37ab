/*
 * Drives app start as a chain of messages: each step is started by one method and ends when its
 * reply reaches receiveMsg. The page config load reports back by message, opens the splash page
 * and starts a device login sync. A 10000 login reply starts three parallel steps tracked in
 * StartStateRecord, and their all-complete message starts signing SDK init. SDK init then starts
 * the new-people activity, whose completion closes the splash and opens home. A failed step shows
 * a tips pop-up whose confirm message, the step name plus SURE_MSG, reruns that step.
 */
package com.frame.abs.business.controller.startModule.helper.component;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.controller.StateMachineRecords;
import com.frame.abs.business.controller.startModule.bztool.StartStateRecord;
import com.frame.abs.business.controller.startModule.bztool.uiConfig.UIConfigInitTool;
import com.frame.abs.business.model.localFileModel.AppBaseConfig;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.frame.iteration.tools.SystemTool;
import com.frame.abs.frame.iteration.tools.SystemVersionTool;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.SiginSDKInterface;

import java.util.HashMap;

/**
 * 启动流程：加载界面配置 → 闪屏页 → 设备登录 → 并行的基础配置、广告配置、用户数据 → 初始化SDK
 * → 新人视频活动 → 打开首页。
 * 失败的步骤弹出重试提示，提示的确定消息重新执行该步骤。
 */
public class StartModuleHandle extends ComponentBase {
    /**
     * Opened after page configs load and closed only when the new-people activity ends, so it
     * covers login, the parallel steps and SDK init.
     */
    public static final String SPLASH_PAGE = "闪屏页-顶层";
    public static final String STEP_UI = "StartModuleUIConfigInit";// 加载界面配置
    public static final String STEP_LOGIN = "StartModuleLogin";// 设备登录（同步id）
    public static final String STEP_PARALLELING = "StartModuleParalleling";// 并行步骤
    /**
     * A confirm message is a step name plus this suffix; STEP_LOGIN + SURE_MSG, for example,
     * reruns login.
     */
    protected static final String SURE_MSG = "_确定消息";
    /**
     * Messages whose id equals this value go to retryHandle.
     */
    protected static final String TIPS_PAGE = "确定提示弹窗模板";

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        if (msg.equals(CommonMacroManage.START_MODULE_EXECUTE_MSG)) {
            // Resets every parallel flag before a full run.
            getStartStateRecord().initAllStatus();
            startUIConfigInit();
            return true;
        }
        // Page config results arrive with STEP_UI as id, set in the callbacks of
        // startUIConfigInit; any other message with that id is left unhandled.
        if (id.equals(STEP_UI)) {
            if (msg.equals(CommonMacroManage.START_MODULE_COMPLETE_MSG)) {
                getUIManager().openPage(SPLASH_PAGE);
                startLogin();
            } else if (msg.equals(CommonMacroManage.START_MODULE_FAIL_MSG)) {
                // The tips pop-up is keyed by STEP_UI, so its confirm reruns startUIConfigInit.
                netWorkErrTips(STEP_UI);
            } else {
                return false;
            }
            return true;
        }
        if (id.equals(STEP_LOGIN)) {
            return loginResultHandle(msg, parameter);
        }
        // This class records only the AdConfig flag; it sets neither the BaseConfig nor the
        // UserData flag.
        if (id.equals(CommonMacroManage.AD_CONFIG_DOWNLOAD_ID)) {
            return adConfigResultHandle(msg);
        }
        if (id.equals(TIPS_PAGE)) {
            return retryHandle(msg);
        }
        // Matched by message alone, whatever the id; StartStateRecord.sendFailedMsg sends it.
        if (msg.equals(CommonMacroManage.START_MODULE_PARALLELING_FAIL_MSG)) {
            netWorkErrTips(STEP_PARALLELING);
            return true;
        }
        // Sent by StartStateRecord.sendCompleteMsg.
        if (msg.equals(CommonMacroManage.START_MODULE_ALL_COMPLETE_MSG)) {
            initSDK();
            return true;
        }
        // Last step: the splash page closes and the home page opens by message.
        if (msg.equals(CommonMacroManage.NEW_PEOPLE_VIDEO_ACTIVITY_COMPLETE)) {
            getUIManager().closePage(SPLASH_PAGE);
            Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.HOME_PAGE_OPEN_MSG, "", "", "");
            return true;
        }
        return false;
    }

    protected boolean loginResultHandle(String msg, Object parameter) {
        // A reply counts as success only when its error code is 10000.
        if (msg.equals("DataSynchronizerDowload")) {
            HashMap<String, String> result = (HashMap<String, String>) parameter;
            // 服务返回错误时同样提示重试
            if ("10000".equals(result.get(CommonMacroManage.syncErrCode))) {
                // false resets all flags and starts all three steps.
                startParalleling(false);
            } else {
                netWorkErrTips(STEP_LOGIN);
            }
            return true;
        }
        if (msg.equals("DataSynchronizerDowloadFail")) {
            netWorkErrTips(STEP_LOGIN);
            return true;
        }
        return false;
    }

    protected boolean adConfigResultHandle(String msg) {
        if (msg.equals(CommonMacroManage.AD_CONFIG_DOWNLOAD_COMPLETE_MSG)) {
            // Success and failure are both stored as the AdConfig flag result; what follows is
            // left to StartStateRecord.
            getStartStateRecord().setFlagResult(StartStateRecord.Flags.AdConfig, true);
            return true;
        }
        if (msg.equals(CommonMacroManage.AD_CONFIG_DOWNLOAD_FAIL_MSG)) {
            getStartStateRecord().setFlagResult(StartStateRecord.Flags.AdConfig, false);
            return true;
        }
        return false;
    }

    /**
     * 重试提示的确定消息：重新执行失败的步骤
     */
    protected boolean retryHandle(String msg) {
        // Confirm on the login pop-up, for example, sends STEP_LOGIN + SURE_MSG and reruns
        // startLogin. A paralleling retry reruns only the steps that have not succeeded.
        if (msg.equals(STEP_UI + SURE_MSG)) {
            startUIConfigInit();
        } else if (msg.equals(STEP_LOGIN + SURE_MSG)) {
            startLogin();
        } else if (msg.equals(STEP_PARALLELING + SURE_MSG)) {
            startParalleling(true);
        } else {
            return false;
        }
        return true;
    }

    protected void startUIConfigInit() {
        UIConfigInitTool uiConfigInitTool = (UIConfigInitTool) Factoray.getInstance().getTool("UIConfigInitTool");
        // 回调可能在解析线程中，结果经消息中心回到主线程
        uiConfigInitTool.setExecuteCallBack(new UIConfigInitTool.ExecuteCallBack() {
            @Override
            public void suc() {
                // STEP_UI as the id routes this reply back to the STEP_UI branch of receiveMsg.
                Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.START_MODULE_COMPLETE_MSG, STEP_UI, "", "");
            }

            @Override
            public void fail() {
                Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.START_MODULE_FAIL_MSG, STEP_UI, "", "");
            }
        });
        // Returns at once; the result arrives later as a message.
        uiConfigInitTool.startExecute();
    }

    /**
     * 用设备标识登录；已缓存的用户带上自己的 userId
     */
    protected void startLogin() {
        PersonInfoRecord personInfoRecord = (PersonInfoRecord) Factoray.getInstance().getModel(PersonInfoRecord.objKey);
        DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
        // The reply is tagged STEP_LOGIN, so it reaches loginResultHandle; the model key is
        // PersonInfoRecord.
        dataSyncTool.init()
                .setSyncIdCard(STEP_LOGIN)
                .setModelKey(PersonInfoRecord.objKey)
                .addParameter("oaid", SystemTool.getOaid())
                .addParameter("userId", personInfoRecord.getUserId())
                .setSyncInfo("RedPagController", "redPagLogon")
                .setSyncType(CommonMacroManage.SYNC_TYPE_DOWNLOAD)
                .startSync();
    }

    /**
     * 启动基础配置、广告配置、用户数据；onlyFailed 为 true 时只重启失败的步骤
     */
    protected void startParalleling(boolean onlyFailed) {
        // onlyFailed false is the first run after login; true is a retry from the tips pop-up.
        StartStateRecord record = getStartStateRecord();
        if (!onlyFailed) {
            record.initAllStatus();
        }
        // Each row holds the flag name, the start message, and the id that message carries.
        String[][] steps = {
                {StartStateRecord.Flags.BaseConfig, CommonMacroManage.BASE_CONFIG_START_MSG, CommonMacroManage.BASE_CONFIG_ID},
                {StartStateRecord.Flags.AdConfig, CommonMacroManage.AD_CONFIG_DOWNLOAD_START_MSG, CommonMacroManage.AD_CONFIG_DOWNLOAD_ID},
                {StartStateRecord.Flags.UserData, CommonMacroManage.USER_DATA_INIT_MSG, CommonMacroManage.USER_DATA_ID}};
        for (String[] step : steps) {
            // Steps already at suc are skipped. With BaseConfig suc, AdConfig failed and UserData
            // suc, a retry sends only the AdConfig start message.
            if (record.getFlagState(step[0]).equals(StateMachineRecords.stateStatus.suc)) {
                continue;
            }
            // The flag is marked waiting before its start message goes out.
            record.setFlagWaitting(step[0]);
            Factoray.getInstance().getMsgObject().sendMessage(step[1], step[2], "", "");
        }
    }

    /**
     * 以本用户初始化签到SDK
     */
    protected void initSDK() {
        PersonInfoRecord personInfoRecord = (PersonInfoRecord) Factoray.getInstance().getModel(PersonInfoRecord.objKey);
        AppBaseConfig appBaseConfig = (AppBaseConfig) Factoray.getInstance().getModel(AppBaseConfig.objKey);
        SystemVersionTool versionTool = (SystemVersionTool) Factoray.getInstance().getTool(FrameKeyDefine.SystemVersionTool);
        EnvironmentTool environmentTool = EnvironmentTool.getInstance();
        // 软件标识用应用的包名
        String softId = environmentTool.getApplicationContext().getPackageName();
        SiginSDKInterface.getInstance()
                .setApplicationContext(environmentTool.getApplicationContext())
                .setActivity(environmentTool.getActivity())
                .setUserId(personInfoRecord.getUserId())
                .setSoftId(softId)
                .setOaid(SystemTool.getOaid())
                .setLoginToken(personInfoRecord.getLoginToken())
                .setSoftInfo(softId, versionTool.getApkVersion(), appBaseConfig.getUseAppId(), appBaseConfig.getUseAppId(),
                        appBaseConfig.isSignInDebugServer());
        // SDK 初始化结束（成功或失败）后开始新人视频活动，首页读取的签到数据此时已就绪
        SiginSDKInterface.getInstance().init(new SiginSDKInterface.InitCallBack() {
            @Override
            public void initSuc() {
                Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.START_NEW_PEOPLE_VIDEO_ACTIVITY_MSG, "", "", "");
            }

            @Override
            public void intFail() {
                // A failed SDK init only logs a warning; start still continues to the new-people
                // activity.
                SystemTool.LogWarn("签到SDK初始化失败");
                Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.START_NEW_PEOPLE_VIDEO_ACTIVITY_MSG, "", "", "");
            }
        });
    }

    protected StartStateRecord getStartStateRecord() {
        // Fetched from the factory as a tool under its objKey.
        return (StartStateRecord) Factoray.getInstance().getTool(StartStateRecord.objKey);
    }

    protected UIManager getUIManager() {
        return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
    }
}
