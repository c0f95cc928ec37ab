/*
 * Loads all page configs on a new background thread and reports through the callback set
 * beforehand.
 */
package com.frame.abs.business.controller.startModule.bztool.uiConfig;

import com.frame.abs.business.tool.LoadUIjson;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 应用页面配置初始化：在工作线程用 LoadUIjson 读入全部页面配置，完成后回调（回调在工作线程）
 */
public class UIConfigInitTool extends ToolsObjectBase {
	protected ExecuteCallBack executeCallBack;

	/**
	 * setExecuteCallBack must be called first. Both suc and fail run on the worker thread, and any
	 * Exception from load() leads to fail.
	 */
	public void startExecute() {
		new Thread(() -> {
			try {
				((LoadUIjson) Factoray.getInstance().getTool("LoadUIjson")).load();
			} catch (Exception e) {
				executeCallBack.fail();
				return;
			}
			executeCallBack.suc();
		}).start();
	}

	public void setExecuteCallBack(ExecuteCallBack executeCallBack) {
		this.executeCallBack = executeCallBack;
	}

	public interface ExecuteCallBack {
		void suc();

		void fail();
	}
}
