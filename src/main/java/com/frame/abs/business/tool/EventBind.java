/*
 * getBusinessObjKey returns "" for every event key, so no event gets a business object binding
 * here.
 */
package com.frame.abs.business.tool;

import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 事件绑定：事件key 对应的业务对象key；没有绑定时返回 ""，由注册基类决定
 */
public class EventBind extends ToolsObjectBase {

	public String getBusinessObjKey(String eventKey) {
		return "";
	}
}
