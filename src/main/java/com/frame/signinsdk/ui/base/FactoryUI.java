package com.frame.signinsdk.ui.base;

/**
 * UI 工厂（UI 框架的入口）
 */
public class FactoryUI {
	protected static FactoryUI instance;

	public static synchronized FactoryUI getInstance() {
		if (instance == null) {
			instance = new FactoryUI();
		}
		return instance;
	}
}
