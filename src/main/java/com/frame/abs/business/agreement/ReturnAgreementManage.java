package com.frame.abs.business.agreement;

import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 通讯协议（仅注册）
 */
public class ReturnAgreementManage extends ToolsObjectBase {
}
