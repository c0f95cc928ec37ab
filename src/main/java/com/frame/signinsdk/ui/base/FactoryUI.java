package com.frame.signinsdk.ui.base;

import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIConfigManager;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;
import com.frame.signinsdk.ui.iteration.control.UIButtonView;
import com.frame.signinsdk.ui.iteration.control.UIImageView;
import com.frame.signinsdk.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.UIPageBaseView;
import com.frame.signinsdk.ui.iteration.control.UITextView;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * UI 工厂（UI 框架的入口）：页面配置、页面管理和控件。
 * 页面在第一次取用它或它的控件时（主线程）按配置建出，之后一直保留。
 */
public class FactoryUI {
	protected static FactoryUI instance;
	protected UIConfigManager uiConfig = new UIConfigManager();
	protected UIManager uiManager;
	//已建出的页面（页面代码 -> 根控件）
	protected HashMap<String, UIBaseView> pageMap = new HashMap<>();

	public static synchronized FactoryUI getInstance() {
		if (instance == null) {
			instance = new FactoryUI();
		}
		return instance;
	}

	public UIConfigManager getUIConfig(String key) {
		return uiConfig;
	}

	public synchronized Object getBussiness(String key) {
		if (!key.equals(UIKeyDefine.UIManager)) {
			return null;
		}
		if (uiManager == null) {
			uiManager = newUIManager();
		}
		return uiManager;
	}

	/**
	 * 控件的配置（未建视图的控件对象）；没有此代码时为null
	 */
	public UIBaseView getUIControlConfig(String code) {
		JSONObject config = uiConfig.getControlConfig(code);
		return config == null ? null : newControl(config);
	}

	/**
	 * 页面上的控件，或已建出的列表项里的控件（代码_modeObjKey）；没有时为null
	 */
	public Object getControl(String code) {
		String pageCode = uiConfig.getPageCode(code);
		if (pageCode == null) {
			for (UIBaseView page : pageMap.values()) {
				UIBaseView found = page.findView(code);
				if (found != null) {
					return found;
				}
			}
			return null;
		}
		UIBaseView page = pageMap.get(pageCode);
		if (page == null) {
			page = newControl(uiConfig.getControlConfig(pageCode));
			page.create(((UIManager) getBussiness(UIKeyDefine.UIManager)).getMainActivity(), "");
			pageMap.put(pageCode, page);
		}
		return page.findView(code);
	}

	/**
	 * 按配置的type创建控件对象
	 */
	public UIBaseView newControl(JSONObject config) {
		UIBaseView control;
		switch (config.optString("type")) {
		case "text": control = new UITextView(); break;
		case "image": control = new UIImageView(); break;
		case "button": control = new UIButtonView(); break;
		case "list": control = new UIListView(); break;
		default: control = new UIPageBaseView(); break;
		}
		control.setConfig(this, config);
		return control;
	}

	public ItemData newItemData() {
		return new ItemData();
	}

	protected UIManager newUIManager() {
		return new UIManager();
	}

	/**
	 * 控件事件发到本方的消息中心
	 */
	public void sendMsg(String msgKey, String objKey, Object param) {
		Factoray.getInstance().getMsgObject().sendMessage(msgKey, objKey, "", param);
	}
}
