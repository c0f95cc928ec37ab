package com.frame.abs.frame.iteration.tools;

import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 二维码生成（仅注册）
 */
public class QrCreatTool extends ToolsObjectBase {
}
