/*
 * Provides the app's object factory as a lazily created singleton built on BussinessRegedit. UI
 * lookups go to the app's own FactoryUI, so pages and controls come from the app's configuration.
 */
package com.frame.abs.frame.base;

import com.frame.abs.business.BussinessRegedit;
import com.frame.abs.frame.iteration.RegistrationObjectBase;
import com.frame.abs.ui.base.FactoryUI;

/**
 * 应用的对象工厂：用应用的注册对象、消息中心和 UI 工厂
 */
public class Factoray extends com.frame.signinsdk.frame.base.Factoray {
	protected static Factoray appInstance;

	protected Factoray(RegistrationObjectBase registration) {
		super(registration);
	}

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized Factoray getInstance() {
		if (appInstance == null) {
			appInstance = new Factoray(new BussinessRegedit());
		}
		return appInstance;
	}

	@Override
	public FactoryUI getUiObject() {
		return FactoryUI.getInstance();
	}
}
