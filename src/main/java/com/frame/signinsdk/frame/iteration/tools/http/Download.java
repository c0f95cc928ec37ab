package com.frame.signinsdk.frame.iteration.tools.http;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

/**
 * 文件下载
 */
public class Download extends ToolsObjectBase {
}
