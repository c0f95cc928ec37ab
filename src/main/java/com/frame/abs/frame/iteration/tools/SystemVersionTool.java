/*
 * Holds the app version string, which stays empty until setApkVersion is called.
 */
package com.frame.abs.frame.iteration.tools;

import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 应用版本号
 */
public class SystemVersionTool extends ToolsObjectBase {
	protected String apkVersion = "";

	public String getApkVersion() {
		return apkVersion;
	}

	public void setApkVersion(String apkVersion) {
		this.apkVersion = apkVersion;
	}
}
