/*
 * Static helpers shared by the tools: null-or-empty checks, wall-clock time, logging under one
 * tag, and a process-wide OAID string that stays "" until setOaid is called.
 */
package com.frame.signinsdk.frame.iteration.tools;

import android.util.Log;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

/**
 * 系统工具：判空、时间、日志、OAID
 */
public class SystemTool extends ToolsObjectBase {
	protected static final String logTag = "frame";
	protected static String oaid = "";

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	public static void LogWarn(String msg) {
		// String.valueOf turns a null message into the text "null" before logging.
		Log.w(logTag, String.valueOf(msg));
	}

	public static void LogException(Exception e) {
		Log.e(logTag, String.valueOf(e.getMessage()), e);
	}

	public static String getOaid() {
		return oaid;
	}

	public static void setOaid(String value) {
		oaid = value;
	}
}
