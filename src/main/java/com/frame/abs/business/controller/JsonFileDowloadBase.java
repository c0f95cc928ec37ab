/*
 * Binds the SDK's JSON download base to this app. The file URL is SoftInfo's config domain plus
 * fileName plus ".json", so fileName "codeadinterval" gives domain + "codeadinterval.json".
 * Factoray is the app's instance.
 */
package com.frame.abs.business.controller;

import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.util.ControlMsgParam;

/**
 * 应用的配置文件下载：地址取应用的 SoftInfo，结果消息走应用的消息中心
 */
public abstract class JsonFileDowloadBase extends com.frame.signinsdk.business.tool.JsonFileDowloadBase {

	public JsonFileDowloadBase(String fileName, String idKey) {
		super(fileName, idKey);
	}

	/**
	 * The ControlMsgParam is not used.
	 */
	public void startDownLoad(ControlMsgParam controlMsgParam) {
		startDownLoad();
	}

	@Override
	protected String getFileUrl() {
		return ((SoftInfo) getFactoray().getTool("SoftInfo")).getConfigFileDoMain() + fileName + ".json";
	}

	@Override
	protected Factoray getFactoray() {
		return Factoray.getInstance();
	}
}
