/*
 * Base for app tools whose key is their simple class name, e.g. "FileTool".
 */
package com.frame.abs.frame.base;

/**
 * 应用的工具对象基类
 */
public class ToolsObjectBase extends com.frame.signinsdk.frame.base.ToolsObjectBase {

	/**
	 * 工具的 key（类名）
	 */
	public String getKey() {
		return getClass().getSimpleName();
	}
}
