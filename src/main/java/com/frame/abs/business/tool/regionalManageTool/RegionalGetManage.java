package com.frame.abs.business.tool.regionalManageTool;

import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 地区获取（仅注册）
 */
public class RegionalGetManage extends ToolsObjectBase {
}
