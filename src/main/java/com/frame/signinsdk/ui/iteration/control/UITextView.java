package com.frame.signinsdk.ui.iteration.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * 文本控件：text、size(sp)、color、bold
 */
public class UITextView extends UIBaseView {

	@Override
	protected View createView(Context context) {
		TextView textView = new TextView(context);
		textView.setText(config.optString("text"));
		if (config.has("size")) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.optInt("size"));
		}
		if (config.has("color")) {
			textView.setTextColor(Color.parseColor(config.optString("color")));
		}
		if (config.optBoolean("bold")) {
			textView.setTypeface(Typeface.DEFAULT_BOLD);
		}
		return textView;
	}

	public void setText(String text) {
		((TextView) view).setText(text);
	}
}
