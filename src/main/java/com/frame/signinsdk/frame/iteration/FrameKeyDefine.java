/*
 * Keys passed to Factoray.getTool that RegistrationObjectBase.registrationFrameTool maps to the
 * framework tool classes.
 */
package com.frame.signinsdk.frame.iteration;

/**
 * 框架工具的 key
 */
public class FrameKeyDefine {
	public static final String EnvironmentUtil = "EnvironmentUtil";
	public static final String JsonUtil = "JsonUtil";
	public static final String WeiXinApi = "WeiXinApi";
	public static final String Download = "Download";
	public static final String ZipTool = "ZipTool";
}
