/*
 * Tool holding the app's server addresses, read once in the constructor from the settings that the
 * sign-in SDK's SoftInfo.readSettings loads through the application context. Models read the
 * request domain from it; the app id is only stored here.
 */
package com.frame.abs.business.model.localFileModel;

import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;

import org.json.JSONObject;

/**
 * 应用的软件信息：服务地址读自设置文件 assets/softinfo.json（与 SDK 的 SoftInfo 同一文件）
 */
public class SoftInfo extends ToolsObjectBase {
	protected String requestDoMain;
	protected String requestDoMain2;
	//配置文件下载地址（目录）
	protected String configFileDoMain;
	protected String useAppId = "";

	public SoftInfo() {
		JSONObject settings = com.frame.signinsdk.business.model.localFileModel.SoftInfo
				.readSettings(EnvironmentTool.getInstance().getApplicationContext());
		// optString returns an empty string for a missing key, so an absent entry leaves the
		// address empty rather than null.
		requestDoMain = settings.optString("requestDoMain");
		requestDoMain2 = settings.optString("requestDoMain2");
		configFileDoMain = settings.optString("configFileDoMain");
	}

	public String getRequestDoMain() {
		return requestDoMain;
	}

	public String getRequestDoMain2() {
		return requestDoMain2;
	}

	public String getConfigFileDoMain() {
		return configFileDoMain;
	}

	public void setUseAppId(String useAppId) {
		this.useAppId = useAppId;
	}
}
