/*
 * Builder over DataSynchronizer: init resets the shared settings, the setters fill the idCard,
 * model key, parameters, server keys and type, and startSync passes them all to startSyn. init
 * must come first on each use, because parameters is created only there and the tool instance is
 * shared.
 */
package com.frame.abs.business.tool.general;

import com.frame.abs.business.model.tool.DataSynchronizer;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;

import java.util.HashMap;

/**
 * 数据同步的链式调用：
 * init().setSyncIdCard(id).setModelKey(key).addParameter(k, v).setSyncInfo(服务对象, 服务消息).setSyncType(类型).startSync()
 */
public class DataSyncTool extends ToolsObjectBase {
	protected String syncIdCard;
	protected String modelKey;
	protected String syncType;
	protected String serverObjKey;
	protected String serverMsgKey;
	protected HashMap<String, String> parameters;

	/**
	 * 工具对象是共用的，每次同步前清空上一次的设置
	 */
	public DataSyncTool init() {
		syncIdCard = "";
		modelKey = "";
		// The type defaults to download; anything other than "upload" is also sent as a download.
		syncType = "download";
		serverObjKey = "";
		serverMsgKey = "";
		parameters = new HashMap<>();
		return this;
	}

	public DataSyncTool setSyncIdCard(String syncIdCard) {
		this.syncIdCard = syncIdCard;
		return this;
	}

	public DataSyncTool setModelKey(String modelKey) {
		this.modelKey = modelKey;
		return this;
	}

	public DataSyncTool addParameter(String key, Object value) {
		// Values are stored as String.valueOf text, so 5 becomes "5" and null becomes "null"; a
		// repeated key keeps the last value.
		parameters.put(key, String.valueOf(value));
		return this;
	}

	public DataSyncTool setSyncInfo(String serverObjKey, String serverMsgKey) {
		this.serverObjKey = serverObjKey;
		this.serverMsgKey = serverMsgKey;
		return this;
	}

	public DataSyncTool setSyncType(String syncType) {
		this.syncType = syncType;
		return this;
	}

	public void startSync() {
		DataSynchronizer dataSynchronizer = (DataSynchronizer) Factoray.getInstance().getTool("DataSynchronizer");
		dataSynchronizer.startSyn(modelKey, syncType, syncIdCard, parameters, serverObjKey, serverMsgKey);
	}
}
