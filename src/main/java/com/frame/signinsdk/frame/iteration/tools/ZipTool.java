package com.frame.signinsdk.frame.iteration.tools;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

/**
 * 解压工具
 */
public class ZipTool extends ToolsObjectBase {
}
