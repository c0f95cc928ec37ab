/*
 * Adds the log and version tool keys that RegistrationObjectBase.registrationFrameTool switches
 * on.
 */
package com.frame.abs.frame.iteration;

/**
 * 应用框架工具的 key
 */
public class FrameKeyDefine extends com.frame.signinsdk.frame.iteration.FrameKeyDefine {
	public static final String LogUtil = "LogUtil";
	public static final String SystemVersionTool = "SystemVersionTool";
}
