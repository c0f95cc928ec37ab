package com.frame.signinsdk.ui.iteration.control;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.signinsdk.ui.iteration.control.util.ImageTool;

/**
 * 按钮：点击发 MSG_CLICK。
 * 有 children 时是可点击的层（LinearLayout），否则是文本按钮（src 为背景图）。
 */
public class UIButtonView extends UITextView {

	@Override
	protected View createView(Context context) {
		View button;
		if (config.has("children")) {
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(config.optString("orientation").equals("horizontal") ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
			button = layout;
		} else {
			button = super.createView(context);
			((TextView) button).setGravity(Gravity.CENTER);
			if (config.has("src")) {
				button.setBackground(new BitmapDrawable(context.getResources(), ImageTool.decodeFile(config.optString("src"))));
			}
		}
		return button;
	}

	@Override
	public void create(Context context, String suffix) {
		super.create(context, suffix);
		sendClickMsg();
	}

	@Override
	public void setText(String text) {
		if (!config.has("children")) {
			super.setText(text);
		}
	}

	public void setIsCanClick(boolean isCanClick) {
		view.setEnabled(isCanClick);
	}
}
