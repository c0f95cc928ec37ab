package com.frame.abs.frame.base;

/**
 * 应用的工具对象基类
 */
public class ToolsObjectBase extends com.frame.signinsdk.frame.base.ToolsObjectBase {
}
