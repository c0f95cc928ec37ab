package com.frame.signinsdk.ui.iteration;

/**
 * FactoryUI 取对象用的key
 */
public class UIKeyDefine {
	public static final String UIBaseConfig = "UIBaseConfig";
	public static final String UIManager = "UIManager";
}
