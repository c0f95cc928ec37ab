/*
 * Starts the module by copying launch parameters into shared objects taken from Factoray, then
 * sending "StartModuleExecuteMsg" through the factory's message object. start calls initParam
 * before init, so the context, activity, class name, APK version and OAID are already stored when
 * the start message is sent.
 */
package com.frame.abs;

import android.widget.Toast;

import com.frame.abs.business.model.DeviceInfo;
import com.frame.abs.business.model.localFileModel.AppBaseConfig;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.frame.iteration.tools.SystemTool;
import com.frame.abs.frame.iteration.tools.SystemVersionTool;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;

public class MainEnter {

	public void start(AppParam pData) {
		// initParam returns true on every path, so its result is not checked.
		initParam(pData);
		init();
	}

	/**
	 * Passes all four arguments unchanged to the factory's message object.
	 */
	public void sendMsg(String messageKey, String sourceKey, String sourceTypeKey, Object param) {
		Factoray.getInstance().getMsgObject().sendMessage(messageKey, sourceKey, sourceTypeKey, param);
	}

	private void init() {
		// The toast reads the application context that initParam stored, so init must run after
		// initParam.
		if (SystemTool.isIsOpenLog()) {
			Toast.makeText(EnvironmentTool.getInstance().getApplicationContext(), "开始加载Jar包", Toast.LENGTH_SHORT).show();
		}

		// The message carries empty source keys and an empty string as its parameter.
		Factoray.getInstance().getMsgObject().sendMessage(
                "StartModuleExecuteMsg",
                 "",
                 "",
                "");
	}

	private boolean initParam(AppParam pData) {

		EnvironmentTool pEnvironmentUtil = (EnvironmentTool) Factoray.getInstance().getTool(FrameKeyDefine.EnvironmentUtil);

		pEnvironmentUtil.setApplicationContext(pData.getContent());
		pEnvironmentUtil.setActivity(pData.getActivity());

		AppBaseConfig appBaseConfig = (AppBaseConfig) Factoray.getInstance().getModel(AppBaseConfig.class.getSimpleName());
		// SoftInfo is fetched with getTool rather than getModel, because BussinessRegedit
		// registers it among the tools; its app id comes from the AppBaseConfig model.
		SoftInfo softInfo=(SoftInfo)Factoray.getInstance().getTool(SoftInfo.class.getSimpleName());
		softInfo.setUseAppId(appBaseConfig.getUseAppId());

		UIManager uiManager= (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
		uiManager.setMainActivity(pData.getActivity());

		pEnvironmentUtil.setClassName(pData.getClassName());

		SystemVersionTool pSystemVersionTool = (SystemVersionTool) Factoray.getInstance().getTool(FrameKeyDefine.SystemVersionTool);
		pSystemVersionTool.setApkVersion(pData.getApkVersion());

		// The OAID is written to two places: the static field in SystemTool and the DeviceInfo
		// model.
		SystemTool.setOaid(pData.getOaid());
		DeviceInfo deviceInfo= (DeviceInfo) Factoray.getInstance().getModel(DeviceInfo.class.getSimpleName());
		deviceInfo.setOaid(pData.getOaid());


		return true;
	}

}
