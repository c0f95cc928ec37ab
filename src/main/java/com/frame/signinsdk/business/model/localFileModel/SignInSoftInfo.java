package com.frame.signinsdk.business.model.localFileModel;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

/**
 * 签到软件信息（仅注册）
 */
public class SignInSoftInfo extends ToolsObjectBase {
}
