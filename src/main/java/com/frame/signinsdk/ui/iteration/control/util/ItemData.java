package com.frame.signinsdk.ui.iteration.control.util;

import com.frame.signinsdk.ui.iteration.control.UIBaseView;

/**
 * 列表中的一项：项的key、数据、序号和项的根控件
 */
public class ItemData {
	protected String modeObjKey;
	protected Object data;
	protected int index;
	protected UIBaseView uiBaseView;

	public void init(String modeObjKey, Object data, int index, UIBaseView uiBaseView) {
		this.modeObjKey = modeObjKey;
		this.data = data;
		this.index = index;
		this.uiBaseView = uiBaseView;
	}

	public String getModeObjKey() {
		return modeObjKey;
	}

	public Object getData() {
		return data;
	}

	public int getIndex() {
		return index;
	}

	public UIBaseView getUIBaseView() {
		return uiBaseView;
	}
}
