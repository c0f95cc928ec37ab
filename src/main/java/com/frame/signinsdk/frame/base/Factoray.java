/*
 * Lazily creates and caches framework objects in four separate maps (tools, models, business
 * objects, views), asking the registration object to build each one on its first request. The
 * singleton is built with a BussinessRegedit3 registration and owns one MsgCenter, which calls
 * back into getRegistration and getBussiness to route messages. The map accessors are synchronized
 * on the instance, so concurrent first requests for one key create only one object.
 */
package com.frame.signinsdk.frame.base;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.v1.siginIn.regedit.BussinessRegedit3;
import com.frame.signinsdk.frame.iteration.RegistrationObjectBase;
import com.frame.signinsdk.ui.base.FactoryUI;

import java.util.HashMap;

/**
 * 对象工厂：第一次按 key 取对象时由注册对象创建，之后返回同一个对象
 */
public class Factoray {
	protected static Factoray instance;
	protected RegistrationObjectBase registration;
	protected MsgCenter msgObject;
	/**
	 * Each kind of object has its own map, so the same key can name different objects as a tool, a
	 * model, a business object or a view.
	 */
	protected HashMap<String, ToolsObjectBase> toolObjMap = new HashMap<>();
	protected HashMap<String, BusinessModelBase> modelObjMap = new HashMap<>();
	protected HashMap<String, BussinessObjectBase> bussinessObjMap = new HashMap<>();
	protected HashMap<String, BussinessObjectBase> viewObjMap = new HashMap<>();

	protected Factoray(RegistrationObjectBase registration) {
		this.registration = registration;
		// MsgCenter gets this reference before construction finishes; it only stores it, so no
		// lookups happen yet.
		this.msgObject = new MsgCenter(this);
	}

	public static synchronized Factoray getInstance() {
		if (instance == null) {
			instance = new Factoray(new BussinessRegedit3());
		}
		return instance;
	}

	public RegistrationObjectBase getRegistration() {
		return registration;
	}

	public synchronized ToolsObjectBase getTool(String key) {
		ToolsObjectBase obj = toolObjMap.get(key);
		if (obj == null) {
			// Business-specific tools are tried first, then the framework tools, so a key known to
			// both resolves to the business one.
			obj = registration.registrationToolsObject(key);
			if (obj == null) {
				obj = registration.registrationFrameTool(key);
			}
			// A null result is not cached, so an unknown key is asked of the registration again on
			// every call.
			if (obj != null) {
				toolObjMap.put(key, obj);
			}
		}
		return obj;
	}

	public synchronized void delTool(String key) {
		toolObjMap.remove(key);
	}

	public synchronized BusinessModelBase getModel(String key) {
		BusinessModelBase obj = modelObjMap.get(key);
		if (obj == null) {
			obj = registration.registrationModleObject(key);
			modelObjMap.put(key, obj);
		}
		return obj;
	}

	public synchronized BussinessObjectBase getBussiness(String key) {
		BussinessObjectBase obj = bussinessObjMap.get(key);
		if (obj == null) {
			obj = registration.registrationBussinessObject(key);
			if (obj != null) {
				bussinessObjMap.put(key, obj);
			}
		}
		return obj;
	}

	public synchronized BussinessObjectBase getViewObj(String key) {
		BussinessObjectBase obj = viewObjMap.get(key);
		if (obj == null) {
			obj = registration.registerViewObj(key);
			if (obj != null) {
				viewObjMap.put(key, obj);
			}
		}
		return obj;
	}

	public MsgCenter getMsgObject() {
		return msgObject;
	}

	public FactoryUI getUiObject() {
		return FactoryUI.getInstance();
	}
}
