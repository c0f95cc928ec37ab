package com.frame.abs.business.tool;

import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 更新配置获取（仅注册）
 */
public class UpdateConfigGetTool extends ToolsObjectBase {
}
