/*
 * Formats one log line as "module class.method [type] content", e.g. "Pay Order.submit [error]
 * timeout", and writes it through SystemTool at warning level.
 */
package com.frame.abs.frame.iteration.tools;

import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 日志输出
 */
public class LogManagement extends ToolsObjectBase {

	public void LogPrintln(String module, String className, String method, String type, String content) {
		SystemTool.LogWarn(module + " " + className + "." + method + " [" + type + "] " + content);
	}
}
