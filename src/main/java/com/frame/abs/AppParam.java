/*
 * Carries the launch values built in MainActivity to MainEnter.start: the Context, the host
 * Activity, its class name, the apk version and a device id. Each field is set once by the
 * constructor and is then only read through getters.
 */
package com.frame.abs;

import android.app.Activity;
import android.content.Context;

/**
 * 宿主传给 MainEnter.start 的启动参数
 */
public class AppParam {
	protected Context content;// 应用上下文
	protected Activity activity;// 宿主Activity
	protected String className = "";// 宿主Activity类名
	protected String apkVersion = "";// apk版本号
	protected String oaid = "";// 设备OAID

	public AppParam(Context content, Activity activity, String className, String apkVersion, String oaid) {
		this.content = content;
		this.activity = activity;
		this.className = className;
		this.apkVersion = apkVersion;
		this.oaid = oaid;
	}

	public Context getContent() {
		return content;
	}

	public Activity getActivity() {
		return activity;
	}

	public String getClassName() {
		return className;
	}

	public String getApkVersion() {
		return apkVersion;
	}

	public String getOaid() {
		return oaid;
	}
}
