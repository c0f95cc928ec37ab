/*
 * Reads every .json asset under abs/ui and registers each page in the Page array of the first
 * UIManager entry with the base UI config. Any read or parse error stops loading and is thrown to
 * the caller.
 */
package com.frame.abs.business.tool;

import android.content.res.AssetManager;

import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.ui.base.FactoryUI;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIConfigManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;

/**
 * 读应用的页面配置（资源 abs/ui/ 下每个 .json 文件），登记其中的页面
 */
public class LoadUIjson extends ToolsObjectBase {
	public static final String UI_DIR = "abs/ui";

	/**
	 * 可在工作线程调用
	 * @throws Exception 文件读不到或格式不对
	 */
	public void load() throws Exception {
		AssetManager assets = EnvironmentTool.getInstance().getApplicationContext().getAssets();
		UIConfigManager config = FactoryUI.getInstance().getUIConfig(UIKeyDefine.UIBaseConfig);
		for (String name : assets.list(UI_DIR)) {
			if (!name.endsWith(".json")) {
				continue;
			}
			String jsonStr;
			// try-with-resources closes each asset stream even when reading fails.
			try (InputStream in = assets.open(UI_DIR + "/" + name)) {
				jsonStr = UIConfigManager.readText(in);
			}
			// Only the first UIManager element is used. Pages register in file order, and files
			// follow the order that assets.list returns.
			JSONArray pages = new JSONObject(jsonStr).getJSONArray("UIManager").getJSONObject(0).getJSONArray("Page");
			for (int i = 0; i < pages.length(); i++) {
				config.createUI(pages.getJSONObject(i), "Page");
			}
		}
	}
}
