package com.frame.signinsdk.business.controller.base.frame;

/**
 * 业务组件基类：工厂依次把消息交给组件，组件处理了返回true
 */
public abstract class ComponentBase {

	public abstract boolean receiveMsg(String id, String msg, Object parameter);
}
