package com.frame.abs.ui.base;

/**
 * 应用的 UI 工厂（应用自己的页面配置和控件）
 */
public class FactoryUI extends com.frame.signinsdk.ui.base.FactoryUI {
	protected static FactoryUI appInstance;

	public static synchronized FactoryUI getInstance() {
		if (appInstance == null) {
			appInstance = new FactoryUI();
		}
		return appInstance;
	}
}
