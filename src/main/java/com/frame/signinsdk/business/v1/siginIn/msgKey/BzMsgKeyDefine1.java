/*
 * Holds the message names sent through the message object for the sign-in SDK; each value is the
 * same text as its constant's name.
 */
package com.frame.signinsdk.business.v1.siginIn.msgKey;

/**
 * 签到SDK业务消息key定义
 */
public class BzMsgKeyDefine1 {
	public static final String ACCOUNT_VERIFY_COMPLETE_MSG = "ACCOUNT_VERIFY_COMPLETE_MSG";
	public static final String ACCOUNT_VERIFY_POP_OPEN_MSG = "ACCOUNT_VERIFY_POP_OPEN_MSG";
	public static final String ACCOUNT_VERIFY_START_MSG = "ACCOUNT_VERIFY_START_MSG";
	public static final String ACCOUNT_VERIFY_SUC_MSG = "ACCOUNT_VERIFY_SUC_MSG";
	/**
	 * WeixinLoginHandle sends this after a successful WeChat bind so listeners can refresh the
	 * account check.
	 */
	public static final String ACCOUNT_VERIFY_UPDATE_MSG = "ACCOUNT_VERIFY_UPDATE_MSG";
	public static final String BODY_CERTIFICATION_POP_BINGDING_SUC_MSG = "BODY_CERTIFICATION_POP_BINGDING_SUC_MSG";
	public static final String CHANGE_ACCOUNT_POP_OPEN_MSG = "CHANGE_ACCOUNT_POP_OPEN_MSG";
	public static final String PHONE_VERIFY_COMPLETE_MSG = "PHONE_VERIFY_COMPLETE_MSG";
	public static final String UPDATA_SIGNIN_CONFIG_DATA_FAIL_MSG = "UPDATA_SIGNIN_CONFIG_DATA_FAIL_MSG";
	public static final String UPDATA_SIGNIN_CONFIG_DATA_SUC_MSG = "UPDATA_SIGNIN_CONFIG_DATA_SUC_MSG";
	public static final String UPDATA_SIGNIN_DATA_MSG = "UPDATA_SIGNIN_DATA_MSG";
}
