/*
 * Tells the framework which object to build for a key. Frame tools come from a switch on
 * FrameKeyDefine and JsonTool keys, and the broadcast key yields the app's
 * ServiceBroadcastProcess. Every other lookup returns null or an empty map, so no frame or monitor
 * objects are registered up front.
 */
package com.frame.abs.frame.iteration;

import com.frame.abs.business.controller.ServiceBroadcastProcess;
import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.frame.base.BussinessObjectBase;
import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.frame.iteration.tools.JsonTool;
import com.frame.abs.frame.iteration.tools.LogManagement;
import com.frame.abs.frame.iteration.tools.SystemVersionTool;
import com.frame.abs.frame.iteration.tools.weixin.WeiXinApi;

import java.util.HashMap;

/**
 * 应用的注册对象基类：应用的框架工具和广播处理对象
 */
public class RegistrationObjectBase extends com.frame.signinsdk.frame.iteration.RegistrationObjectBase {

	@Override
	public ToolsObjectBase registrationToolsObject(String key) {
		// No app tools are registered by key.
		return null;
	}

	@Override
	public com.frame.signinsdk.frame.base.ToolsObjectBase registrationFrameTool(String key) {
		switch (key) {
		case FrameKeyDefine.EnvironmentUtil:
			// The environment tool is the shared app singleton, while every other tool is a new
			// instance on each call.
			return EnvironmentTool.getInstance();
		case FrameKeyDefine.JsonUtil:
		// Both the framework JSON key and JsonTool's own key build a JsonTool.
		case JsonTool.objKey:
			return new JsonTool();
		case FrameKeyDefine.LogUtil:
			return new LogManagement();
		case FrameKeyDefine.SystemVersionTool:
			return new SystemVersionTool();
		case FrameKeyDefine.WeiXinApi:
			return new WeiXinApi();
		default:
			return null;
		}
	}

	@Override
	public BussinessObjectBase registrationBussinessObject(String key) {
		// Only the broadcast key is known here; any other key gives null.
		if (key.equals(broadcastProcessKey)) {
			return new ServiceBroadcastProcess();
		}
		return null;
	}

	@Override
	public BusinessModelBase registrationModleObject(String key) {
		return null;
	}

	@Override
	public BussinessObjectBase registerViewObj(String key) {
		return null;
	}

	@Override
	public BussinessObjectBase registerFrameObj(String key) {
		return null;
	}

	@Override
	public BussinessObjectBase registerMonitorObj(String key) {
		return null;
	}

	@Override
	public HashMap<String, BussinessObjectBase> initRegisterFrameObj() {
		return new HashMap<>();
	}

	@Override
	public HashMap<String, BussinessObjectBase> initRegisterMonitorObj() {
		return new HashMap<>();
	}
}
