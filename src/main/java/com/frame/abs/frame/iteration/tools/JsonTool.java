package com.frame.abs.frame.iteration.tools;

/**
 * 应用的 JSON 读取工具
 */
public class JsonTool extends com.frame.signinsdk.frame.iteration.tools.JsonTool {
}
