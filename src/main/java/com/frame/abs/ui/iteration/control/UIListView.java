/*
 * Narrows the list's item methods to the app's ItemData by casting the SDK results. The casts
 * expect items of the type that FactoryUI.newItemData makes.
 */
package com.frame.abs.ui.iteration.control;

import com.frame.abs.ui.iteration.control.util.ItemData;

/**
 * 应用的列表（项为应用的 ItemData）
 */
public class UIListView extends com.frame.signinsdk.ui.iteration.control.UIListView implements UIBaseView {

	@Override
	public ItemData addItem(String objKey, String templateCode, Object data) {
		return (ItemData) super.addItem(objKey, templateCode, data);
	}

	@Override
	public ItemData getListItem(int index) {
		return (ItemData) super.getListItem(index);
	}
}
