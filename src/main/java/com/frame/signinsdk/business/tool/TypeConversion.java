package com.frame.signinsdk.business.tool;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

/**
 * 类型转换（仅注册；SDK 的同步结果由 DataSynchronizer 直接交给模型的 jsonToObject）
 */
public class TypeConversion extends ToolsObjectBase {
}
