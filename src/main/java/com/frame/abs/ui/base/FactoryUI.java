/*
 * App UI factory kept as a lazy singleton. It builds the app's control subclasses from page
 * config, so every control it creates implements UIBaseView, and it supplies the app's ItemData
 * and UIManager types. Control events are sent to the app's message center.
 */
package com.frame.abs.ui.base;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UIBaseView;
import com.frame.abs.ui.iteration.control.UIButtonView;
import com.frame.abs.ui.iteration.control.UIImageView;
import com.frame.abs.ui.iteration.control.UIListView;
import com.frame.abs.ui.iteration.control.UIPageBaseView;
import com.frame.abs.ui.iteration.control.UITextView;
import com.frame.abs.ui.iteration.control.util.ItemData;

import org.json.JSONObject;

/**
 * 应用的 UI 工厂（应用自己的页面配置和控件，事件发到应用的消息中心）
 */
public class FactoryUI extends com.frame.signinsdk.ui.base.FactoryUI {
	protected static FactoryUI appInstance;

	public static synchronized FactoryUI getInstance() {
		if (appInstance == null) {
			appInstance = new FactoryUI();
		}
		return appInstance;
	}

	@Override
	public UIBaseView getControl(String code) {
		// The cast holds for controls made by newControl, since all of them are app types.
		return (UIBaseView) super.getControl(code);
	}

	@Override
	public com.frame.signinsdk.ui.iteration.control.UIBaseView newControl(JSONObject config) {
		com.frame.signinsdk.ui.iteration.control.UIBaseView control;
		// optString gives "" for a missing type, which falls to the default page view.
		switch (config.optString("type")) {
		case "text": control = new UITextView(); break;
		case "image": control = new UIImageView(); break;
		case "button": control = new UIButtonView(); break;
		case "list": control = new UIListView(); break;
		default: control = new UIPageBaseView(); break;
		}
		// The config is applied after construction, with this factory passed along.
		control.setConfig(this, config);
		return control;
	}

	@Override
	public ItemData newItemData() {
		return new ItemData();
	}

	@Override
	protected UIManager newUIManager() {
		return new UIManager();
	}

	@Override
	public void sendMsg(String msgKey, String objKey, Object param) {
		// The third message argument is always empty.
		Factoray.getInstance().getMsgObject().sendMessage(msgKey, objKey, "", param);
	}
}
