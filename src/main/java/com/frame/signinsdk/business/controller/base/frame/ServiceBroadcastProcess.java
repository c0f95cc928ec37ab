/*
 * Receives broadcast messages and hands each one to the registered factories in order, stopping at
 * the first factory that reports it handled the message. Here only AdBussinessFactory is
 * registered.
 */
package com.frame.signinsdk.business.controller.base.frame;

import com.frame.signinsdk.business.controller.base.AdBussiness.AdBussinessFactory;
import com.frame.signinsdk.frame.base.BussinessObjectBase;

import java.util.ArrayList;

/**
 * 服务广播接收：消息依次分发给各业务工厂，某一工厂处理后即停止
 */
public class ServiceBroadcastProcess extends BussinessObjectBase {
	protected ArrayList<BusinessControlFactoryBase> businessControlFactoryObjList = new ArrayList<BusinessControlFactoryBase>();

	public ServiceBroadcastProcess() {
		registerBusinessControlFactory();
	}

	@Override
	protected void receiveMsg(String objId, String msgId, Object parameter) {
		// Null ids become empty strings, so factories can call equals on them.
		if (objId == null) objId = "";
		if (msgId == null) msgId = "";
		for (BusinessControlFactoryBase factory : businessControlFactoryObjList) {
			if (factory.receiveMsg(objId, msgId, parameter)) break;
		}
	}

	/**
	 * Called from the constructor; the list order is the dispatch order.
	 */
	protected void registerBusinessControlFactory() {
		businessControlFactoryObjList.add(new AdBussinessFactory());
	}
}
