package com.frame.signinsdk.frame.base;

/**
 * 工具对象基类：Factoray 按 key 创建并缓存
 */
public class ToolsObjectBase {
}
