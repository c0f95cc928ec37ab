package com.frame.signinsdk.ui.iteration.control;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 容器控件：page/item/frame 为 FrameLayout，layer 为 LinearLayout，scroll 为滚动视图。
 * 页面上的 layer 点击发 MSG_CLICK（列表项里的不发，点击归整项）。
 */
public class UIPageBaseView extends UIBaseView {

	@Override
	public void create(Context context, String suffix) {
		super.create(context, suffix);
		if (suffix.isEmpty() && config.optString("type").equals("layer")) {
			sendClickMsg();
		}
	}

	/**
	 * 用取到的配置（FactoryUI.getUIControlConfig）初始化
	 */
	public void init(UIPageBaseView configView) {
		config = configView.config;
	}

	@Override
	protected View createView(Context context) {
		boolean horizontal = config.optString("orientation").equals("horizontal");
		switch (config.optString("type")) {
		case "layer":
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
			return layout;
		case "scroll":
			return horizontal ? new HorizontalScrollView(context) : new ScrollView(context);
		default:
			return new FrameLayout(context);
		}
	}
}
