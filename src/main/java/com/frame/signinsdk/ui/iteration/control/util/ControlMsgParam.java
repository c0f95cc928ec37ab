package com.frame.signinsdk.ui.iteration.control.util;

/**
 * 消息参数：发送者key和参数对象
 */
public class ControlMsgParam {
	protected String objKey = "";
	protected Object param;

	public String getObjKey() {
		return objKey;
	}

	public void setObjKey(String objKey) {
		this.objKey = objKey;
	}

	public Object getParam() {
		return param;
	}

	public void setParam(Object param) {
		this.param = param;
	}
}
