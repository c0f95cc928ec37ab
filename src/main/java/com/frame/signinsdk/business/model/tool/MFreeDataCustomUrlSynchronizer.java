/*
 * Runs a sync against a caller-given URL and object/message keys with no model, so the response
 * only reaches listeners through the result message, whose objKey is "".
 */
package com.frame.signinsdk.business.model.tool;

import java.util.Map;

/**
 * 自定义地址的同步器：不经模型，直接给服务对象key/消息key，结果只通过同步消息回传
 */
public class MFreeDataCustomUrlSynchronizer extends DataSynchronizer {

	public void startSyn(String url, String objKey, String msgKey, String type, String idCard, Map<String, String> params) {
		// This overloads the inherited startSyn rather than overriding it, because the first
		// argument is a URL.
		request(url, objKey, msgKey, type, idCard, params, null);
	}
}
