/*
 * Page manager that resolves pages through the app's FactoryUI singleton.
 */
package com.frame.abs.ui.iteration.bussiness;

import com.frame.abs.ui.base.FactoryUI;

/**
 * 应用的页面管理（应用的页面）
 */
public class UIManager extends com.frame.signinsdk.ui.iteration.bussiness.UIManager {

	@Override
	protected FactoryUI getUI() {
		return FactoryUI.getInstance();
	}
}
