/*
 * Holds a model's key and its server request settings, all empty strings until set. jsonToObject
 * does nothing here and is meant for subclasses to fill in.
 */
package com.frame.signinsdk.business.model;

/**
 * 数据模型基类：对象key、服务地址与下载/上传的服务对象和消息key
 */
public class BusinessModelBase {
	/**
	 * objKey is the only field with a public setter; the request fields have getters only and are
	 * assigned by subclasses.
	 */
	protected String objKey = "";
	protected String requestUrl = "";
	protected String serverRequestObjKey = "";
	protected String serverRequestMsgKey = "";
	protected String uploadServerRequestObjKey = "";
	protected String uploadServerRequestMsgKey = "";

	/**
	 * 服务返回的json解析成对象
	 */
	public void jsonToObject(String json) {
	}

	public String getObjKey() {
		return objKey;
	}

	public void setObjKey(String objKey) {
		this.objKey = objKey;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public String getServerRequestObjKey() {
		return serverRequestObjKey;
	}

	public String getServerRequestMsgKey() {
		return serverRequestMsgKey;
	}

	public String getUploadServerRequestObjKey() {
		return uploadServerRequestObjKey;
	}

	public String getUploadServerRequestMsgKey() {
		return uploadServerRequestMsgKey;
	}
}
