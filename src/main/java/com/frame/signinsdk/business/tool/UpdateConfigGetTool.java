package com.frame.signinsdk.business.tool;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

/**
 * 更新配置获取（仅注册）
 */
public class UpdateConfigGetTool extends ToolsObjectBase {
}
