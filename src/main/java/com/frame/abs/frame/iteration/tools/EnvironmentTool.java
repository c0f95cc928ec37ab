/*
 * Keeps the app's environment in its own lazily created singleton. SystemTool reads the
 * application context and activity from it.
 */
package com.frame.abs.frame.iteration.tools;

/**
 * 应用的运行环境（与 SDK 的分开保存）
 */
public class EnvironmentTool extends com.frame.signinsdk.frame.iteration.tools.EnvironmentTool {
	protected static EnvironmentTool appInstance;

	public static synchronized EnvironmentTool getInstance() {
		if (appInstance == null) {
			appInstance = new EnvironmentTool();
		}
		return appInstance;
	}
}
