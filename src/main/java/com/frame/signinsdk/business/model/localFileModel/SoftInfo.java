/*
 * Holds software settings. The constructor loads the server addresses once from the bundled
 * settings asset, using the application context from the SDK EnvironmentTool. The ids and the
 * debug flag start empty or false and are filled in by setters. A missing asset or malformed JSON
 * leaves every address as an empty string instead of failing.
 */
package com.frame.signinsdk.business.model.localFileModel;

import android.content.Context;

import com.frame.signinsdk.frame.base.ToolsObjectBase;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 软件信息：服务地址读自随应用发布的设置文件 assets/softinfo.json，
 * 软件ID等由 SiginSDKInterface.setSoftInfo 设置
 */
public class SoftInfo extends ToolsObjectBase {
	public static final String settingsAsset = "softinfo.json";

	protected String requestDoMainSDK;
	protected String requestDoMainLogin;
	protected String antiCheatingSyncUrl;
	//配置文件下载地址（目录）
	protected String configFileDoMain;
	protected String softId = "";
	protected String versionId = "";
	protected String useAppId = "";
	protected String appId = "";
	protected boolean debugServer = false;

	public SoftInfo() {
		// The application context must already be set on the SDK EnvironmentTool before this
		// constructor runs.
		JSONObject settings = readSettings(EnvironmentTool.getInstance().getApplicationContext());
		// optString returns "" for an absent key, so a partial file fills in only the keys it has.
		requestDoMainSDK = settings.optString("requestDoMainSDK");
		requestDoMainLogin = settings.optString("requestDoMainLogin");
		antiCheatingSyncUrl = settings.optString("antiCheatingSyncUrl");
		configFileDoMain = settings.optString("configFileDoMain");
	}

	/**
	 * 读取设置文件；读不到时返回空对象（地址为空）
	 */
	public static JSONObject readSettings(Context context) {
		// try-with-resources closes the asset stream on both the success and the error path.
		try (InputStream in = context.getAssets().open(settingsAsset)) {
			// The \A delimiter makes next() return the whole stream as one token.
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (IOException | JSONException e) {
			// I/O and JSON errors are logged and turned into an empty object, which the
			// constructor reads as all-empty addresses.
			SystemTool.LogException(e);
			return new JSONObject();
		}
	}

	public String getRequestDoMainSDK() {
		return requestDoMainSDK;
	}

	public String getRequestDoMainLogin() {
		return requestDoMainLogin;
	}

	public String getAntiCheatingSyncUrl() {
		return antiCheatingSyncUrl;
	}

	public String getConfigFileDoMain() {
		return configFileDoMain;
	}

	public String getSoftId() {
		return softId;
	}

	public void setSoftId(String softId) {
		this.softId = softId;
	}

	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}

	public void setUseAppId(String useAppId) {
		this.useAppId = useAppId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}

	public void setDebugServer(boolean debugServer) {
		this.debugServer = debugServer;
	}
}
