package com.frame.signinsdk.business.agreement;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

/**
 * 通讯协议（仅注册）
 */
public class RequestAgreement extends ToolsObjectBase {
}
