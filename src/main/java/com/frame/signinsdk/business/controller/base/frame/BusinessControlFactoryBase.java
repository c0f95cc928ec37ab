/*
 * Base for business factories. The constructor runs register and then registerStateMachine, and
 * receiveMsg offers each message to every component.
 */
package com.frame.signinsdk.business.controller.base.frame;

import java.util.ArrayList;

/**
 * 业务工厂基类：构造时注册组件，消息依次交给每个组件（一条消息可由几个组件处理）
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

	public boolean receiveMsg(String objId, String msgId, Object parameter) {
		boolean isHandle = false;
		for (ComponentBase component : componentObjList) {
			// The component is called before the ||, so every component sees the message even
			// after one has handled it; e.g. results false, true, false return true.
			isHandle = component.receiveMsg(objId, msgId, parameter) || isHandle;
		}
		return isHandle;
	}
}
