package com.frame.signinsdk.ui.iteration.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.signinsdk.ui.base.FactoryUI;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 控件基类：按配置建出视图，子控件按配置依次建出。
 * 列表项里的控件代码为 配置id + "_" + 项的 modeObjKey。
 */
public class UIBaseView {
	protected FactoryUI ui;
	protected JSONObject config;
	protected String controlCode = "";
	protected View view;
	protected Object userData;
	protected ArrayList<UIBaseView> children = new ArrayList<>();

	public void setConfig(FactoryUI ui, JSONObject config) {
		this.ui = ui;
		this.config = config;
	}

	/**
	 * 建出视图和子控件（主线程）
	 * @param suffix 代码后缀：页面为""，列表项为"_"+modeObjKey
	 */
	public void create(Context context, String suffix) {
		controlCode = config.optString("id") + suffix;
		view = createView(context);
		if (config.has("bg")) {
			view.setBackgroundColor(Color.parseColor(config.optString("bg")));
		}
		int padding = dp(config.optInt("padding"));
		view.setPadding(padding, padding, padding, padding);
		int gravity = gravity();
		if (gravity != 0 && view instanceof LinearLayout) {
			((LinearLayout) view).setGravity(gravity);
		} else if (gravity != 0 && view instanceof TextView) {
			((TextView) view).setGravity(gravity);
		}
		if (!config.optBoolean("visible", true)) {
			view.setVisibility(View.GONE);
		}
		JSONArray list = config.optJSONArray("children");
		for (int i = 0; list != null && i < list.length(); i++) {
			UIBaseView child = ui.newControl(list.optJSONObject(i));
			child.create(context, suffix);
			children.add(child);
			((ViewGroup) view).addView(child.view, child.layoutParams(view));
		}
	}

	protected View createView(Context context) {
		return new FrameLayout(context);
	}

	/**
	 * 点击时发 MSG_CLICK：objKey 为配置id（列表项里为模板控件代码），参数为本控件
	 */
	protected void sendClickMsg() {
		view.setOnClickListener(v -> {
			if (v.isEnabled()) {
				ui.sendMsg("MSG_CLICK", config.optString("id"), this);
			}
		});
	}

	/**
	 * 在父视图中的布局参数：w/h（match|wrap|dp，默认 match/wrap）、weight、gravity、margin
	 */
	protected ViewGroup.LayoutParams layoutParams(View parent) {
		int w = size(config.optString("w", "match"));
		int h = size(config.optString("h", "wrap"));
		ViewGroup.MarginLayoutParams params;
		if (parent instanceof LinearLayout) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h, (float) config.optDouble("weight", 0));
			lp.gravity = gravity();
			params = lp;
		} else {
			params = new FrameLayout.LayoutParams(w, h, gravity() == 0 ? -1 : gravity());
		}
		int margin = dp(config.optInt("margin"));
		params.setMargins(margin, margin, margin, margin);
		return params;
	}

	protected int size(String value) {
		if (value.equals("match")) return ViewGroup.LayoutParams.MATCH_PARENT;
		if (value.equals("wrap")) return ViewGroup.LayoutParams.WRAP_CONTENT;
		return dp(Integer.parseInt(value));
	}

	protected int gravity() {
		switch (config.optString("gravity")) {
		case "center": return Gravity.CENTER;
		case "left": return Gravity.LEFT | Gravity.CENTER_VERTICAL;
		case "right": return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		case "right_bottom": return Gravity.RIGHT | Gravity.BOTTOM;
		case "top": return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		case "bottom": return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		case "center_vertical": return Gravity.CENTER_VERTICAL;
		case "center_horizontal": return Gravity.CENTER_HORIZONTAL;
		default: return 0;
		}
	}

	protected int dp(int value) {
		return Math.round(value * view.getResources().getDisplayMetrics().density);
	}

	/**
	 * 本控件或其下的控件
	 */
	public UIBaseView findView(String code) {
		if (controlCode.equals(code)) {
			return this;
		}
		for (UIBaseView child : children) {
			UIBaseView found = child.findView(code);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * 给本控件和其下的控件设用户数据（列表项的数据）
	 */
	protected void setItemUserData(Object data) {
		userData = data;
		for (UIBaseView child : children) {
			child.setItemUserData(data);
		}
	}

	public View getView() {
		return view;
	}

	/**
	 * @param mode 1显示，3隐藏
	 */
	public void setShowMode(int mode) {
		view.setVisibility(mode == 3 ? View.GONE : View.VISIBLE);
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public String getControlCode() {
		return controlCode;
	}
}
