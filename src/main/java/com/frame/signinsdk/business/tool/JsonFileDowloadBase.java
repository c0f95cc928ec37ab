/*
 * Downloads a JSON config file named fileName from the config file domain and hands the raw text
 * to the subclass's modelComplete. Afterwards it broadcasts DataSynchronizerDowload, or
 * DataSynchronizerDowloadFail on network failure, with idKey as both sender id and objKey.
 * Subclasses supply the parsing and may replace getFactoray to send through another factory.
 */
package com.frame.signinsdk.business.tool;

import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.frame.iteration.tools.http.Download;
import com.frame.signinsdk.frame.iteration.tools.http.HttpListener;

import java.util.HashMap;

/**
 * 配置文件下载：从配置文件地址下载 fileName.json，内容交给 modelComplete，
 * 然后发 DataSynchronizerDowload（失败时 DataSynchronizerDowloadFail），objKey 为 idKey
 */
public abstract class JsonFileDowloadBase {
	protected String fileName;
	/**
	 * Serves as the request id, the message sender id and the reported objKey.
	 */
	protected String idKey;

	public JsonFileDowloadBase(String fileName, String idKey) {
		this.fileName = fileName;
		this.idKey = idKey;
	}

	public void startDownLoad() {
		// A fresh Download is created per call, not the factory's shared tool, and no form is
		// sent.
		new Download().beganAsynRequest(getFileUrl(), idKey, null, new HttpListener() {
			@Override
			public void onSuccess(String id, String data, Object flag) {
				modelComplete(data);
				// Any response that arrives counts as "10000"; the file's content is not checked
				// here.
				sendResult("DataSynchronizerDowload", "10000", "");
			}

			@Override
			public void onFailure(String id, String errMsg, Object flag) {
				SystemTool.LogWarn("配置文件下载失败：" + errMsg);
				sendResult("DataSynchronizerDowloadFail", "", errMsg);
			}
		}, null);
	}

	/**
	 * 下载到的文件内容
	 */
	protected abstract void modelComplete(String json);

	protected String getFileUrl() {
		// The name is appended directly with no separator added: for fileName "abc" the URL is the
		// config domain followed by "abc.json".
		return ((SoftInfo) getFactoray().getTool("SoftInfo")).getConfigFileDoMain() + fileName + ".json";
	}

	/**
	 * 所在一侧（SDK/应用）的工厂
	 */
	protected Factoray getFactoray() {
		return Factoray.getInstance();
	}

	protected void sendResult(String msg, String errCode, String errMsg) {
		HashMap<String, String> result = new HashMap<>();
		result.put("errCode", errCode);
		result.put("errMsg", errMsg);
		result.put("objKey", idKey);
		getFactoray().getMsgObject().sendMessage(msg, idKey, "", result);
	}
}
