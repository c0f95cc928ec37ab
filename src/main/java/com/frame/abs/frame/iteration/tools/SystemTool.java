/*
 * Static helpers that take the context and activity from the app's EnvironmentTool.
 */
package com.frame.abs.frame.iteration.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 应用的系统工具：剪贴板、应用名、退出、日志开关
 */
public class SystemTool extends com.frame.signinsdk.frame.iteration.tools.SystemTool {
	/**
	 * Starts false, and isIsOpenLog only reads it.
	 */
	protected static boolean isOpenLog = false;

	public static boolean isIsOpenLog() {
		return isOpenLog;
	}

	public static void copyToClip(String text) {
		Context context = EnvironmentTool.getInstance().getApplicationContext();
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip is labelled "text".
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}

	public static String getAppName() {
		Context context = EnvironmentTool.getInstance().getApplicationContext();
		// The app name is the label loaded from the application info through the package manager.
		return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
	}

	public static void exit() {
		// When there is no activity, exit does nothing.
		if (EnvironmentTool.getInstance().getActivity() != null) {
			EnvironmentTool.getInstance().getActivity().finish();
		}
	}
}
