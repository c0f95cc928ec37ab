package com.frame.abs.business.model.localFileModel;

import com.frame.abs.business.model.BusinessModelBase;

/**
 * SDK 配置（仅注册）
 */
public class SdkConfig extends BusinessModelBase {
}
