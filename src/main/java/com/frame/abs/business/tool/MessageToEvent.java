/*
 * The event key is the sender id and the message id joined by an underscore; for example, "btn"
 * and "click" give "btn_click".
 */
package com.frame.abs.business.tool;

import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 消息转事件：由发送者ID和消息ID得到事件key
 */
public class MessageToEvent extends ToolsObjectBase {

	public String getEventKey(String id, String msg) {
		return id + "_" + msg;
	}
}
