package com.frame.abs.business.tool.ipAddressTool;

import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * IP 地址管理（仅注册）
 */
public class IpAddressManage extends ToolsObjectBase {
}
