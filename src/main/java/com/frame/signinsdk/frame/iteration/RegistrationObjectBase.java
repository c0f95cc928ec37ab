/*
 * Default registration that Factoray consults: each registration method maps a key to a new object
 * or to null, and subclasses override them to add their own objects. Only the framework tools and
 * the broadcast processor are known here. bindBussiness sends every message, whatever its sender
 * or id, to the broadcast processor key.
 */
package com.frame.signinsdk.frame.iteration;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.v1.siginIn.registerC.SiginServiceBroadcastProcess;
import com.frame.signinsdk.frame.base.BussinessObjectBase;
import com.frame.signinsdk.frame.base.ToolsObjectBase;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;
import com.frame.signinsdk.frame.iteration.tools.ZipTool;
import com.frame.signinsdk.frame.iteration.tools.http.Download;
import com.frame.signinsdk.frame.iteration.tools.weixin.WeiXinApi;

import java.util.HashMap;

/**
 * 注册对象基类：业务注册对象未匹配的 key 到这里；消息都绑定到广播处理对象
 */
public class RegistrationObjectBase {
	public static final String broadcastProcessKey = "ServiceBroadcastProcess";

	public ToolsObjectBase registrationToolsObject(String key) {
		return null;
	}

	/**
	 * 框架工具（FrameKeyDefine 的 key）
	 */
	public ToolsObjectBase registrationFrameTool(String key) {
		// Switching on a null key throws NullPointerException, as does key.equals in
		// registrationBussinessObject.
		switch (key) {
		case FrameKeyDefine.EnvironmentUtil:
			// EnvironmentUtil returns the shared singleton while the other keys build a fresh
			// object; Factoray caches either one, so within one Factoray each key yields one
			// object.
			return EnvironmentTool.getInstance();
		case FrameKeyDefine.JsonUtil:
		// JsonTool.objKey and FrameKeyDefine.JsonUtil are different strings that both reach this
		// case, so Factoray caches them as two separate JsonTool instances.
		case JsonTool.objKey:
			return new JsonTool();
		case FrameKeyDefine.WeiXinApi:
			return new WeiXinApi();
		case FrameKeyDefine.Download:
			return new Download();
		case FrameKeyDefine.ZipTool:
			return new ZipTool();
		default:
			return null;
		}
	}

	public BussinessObjectBase registrationBussinessObject(String key) {
		if (key.equals(broadcastProcessKey)) {
			return new SiginServiceBroadcastProcess();
		}
		return null;
	}

	public BusinessModelBase registrationModleObject(String key) {
		return null;
	}

	public BussinessObjectBase registerViewObj(String key) {
		return null;
	}

	public BussinessObjectBase registerFrameObj(String key) {
		return null;
	}

	public BussinessObjectBase registerMonitorObj(String key) {
		return null;
	}

	public HashMap<String, ? extends BussinessObjectBase> initRegisterFrameObj() {
		return new HashMap<>();
	}

	public HashMap<String, ? extends BussinessObjectBase> initRegisterMonitorObj() {
		return new HashMap<>();
	}

	public String bindBussiness(String id, String msg) {
		return broadcastProcessKey;
	}
}
