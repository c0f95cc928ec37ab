/*
 * Process-wide holder for the application Context, the current Activity and a class name, filled
 * by setters and read elsewhere. getInstance returns the single instance that the framework tool
 * registration also hands out.
 */
package com.frame.signinsdk.frame.iteration.tools;

import android.app.Activity;
import android.content.Context;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

/**
 * 运行环境：应用上下文、当前 Activity、官方目录（应用私有文件目录）
 */
public class EnvironmentTool extends ToolsObjectBase {
	protected static EnvironmentTool instance;
	protected Context applicationContext;
	protected Activity activity;
	protected String className = "";

	public static synchronized EnvironmentTool getInstance() {
		if (instance == null) {
			instance = new EnvironmentTool();
		}
		return instance;
	}

	public Context getApplicationContext() {
		return applicationContext;
	}

	public void setApplicationContext(Context applicationContext) {
		this.applicationContext = applicationContext;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getOfficialDir() {
		// Requires setApplicationContext to have been called first; until then applicationContext
		// is null and this throws NullPointerException.
		return applicationContext.getFilesDir().getAbsolutePath();
	}
}
