/*
 * Forces subclasses to implement receiveMsg, redeclaring BussinessObjectBase's version as
 * abstract.
 */
package com.frame.abs.business.controller;

import com.frame.abs.frame.base.BussinessObjectBase;

/**
 * 业务控制基类：接收消息中心投递的消息
 */
public abstract class BusinessControllerBase extends BussinessObjectBase {

	@Override
	protected abstract void receiveMsg(String objId, String msgId, Object parameter);
}
