package com.frame.abs.business.controller;

import java.util.ArrayList;

/**
 * 业务工厂基类：构造时注册组件，消息依次交给组件，某一组件处理后即停止
 */
public abstract class BusinessControlFactoryBase {
	protected ArrayList<ComponentBase> componentObjList = new ArrayList<ComponentBase>();

	public BusinessControlFactoryBase() {
		register();
		registerStateMachine();
	}

	protected abstract void register();

	protected void registerStateMachine() {
	}

	protected boolean receiveMsg(String objId, String msgId, Object parameter) {
		for (ComponentBase component : componentObjList) {
			if (component.receiveMsg(objId, msgId, parameter)) {
				return true;
			}
		}
		return false;
	}
}
