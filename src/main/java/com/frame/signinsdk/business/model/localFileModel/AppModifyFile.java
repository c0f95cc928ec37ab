package com.frame.signinsdk.business.model.localFileModel;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

/**
 * SDK 的应用修改信息文件（仅注册）
 */
public class AppModifyFile extends ToolsObjectBase {
}
