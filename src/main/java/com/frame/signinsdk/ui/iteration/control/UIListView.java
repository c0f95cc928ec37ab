package com.frame.signinsdk.ui.iteration.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.frame.signinsdk.ui.iteration.control.util.ItemData;

import java.util.ArrayList;

/**
 * 列表：每项由模板（Page 中 type 为 item 的配置）建出，依次排在 LinearLayout 里。
 * 点击一项发 LIST_CLICK_ITEM（objKey 为列表代码，参数为 ItemData）。
 */
public class UIListView extends UIBaseView {
	protected ArrayList<ItemData> itemList = new ArrayList<>();

	@Override
	protected View createView(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(config.optString("orientation").equals("horizontal") ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		return layout;
	}

	/**
	 * 按模板添加一项，项里的控件代码为 模板控件代码 + "_" + objKey，用户数据为 data
	 */
	public ItemData addItem(String objKey, String templateCode, Object data) {
		UIBaseView itemView = ui.newControl(ui.getUIConfig("").getControlConfig(templateCode));
		itemView.create(view.getContext(), "_" + objKey);
		itemView.setItemUserData(data);
		ItemData itemData = ui.newItemData();
		itemData.init(objKey, data, itemList.size(), itemView);
		itemList.add(itemData);
		((ViewGroup) view).addView(itemView.getView(), itemView.layoutParams(view));
		itemView.getView().setOnClickListener(v -> ui.sendMsg("LIST_CLICK_ITEM", config.optString("id"), itemData));
		return itemData;
	}

	/**
	 * 本列表或其中各项里的控件
	 */
	@Override
	public UIBaseView findView(String code) {
		UIBaseView found = super.findView(code);
		for (int i = 0; found == null && i < itemList.size(); i++) {
			found = itemList.get(i).getUIBaseView().findView(code);
		}
		return found;
	}

	public void removeAll() {
		itemList.clear();
		((ViewGroup) view).removeAllViews();
	}

	public int getListItemCount() {
		return itemList.size();
	}

	public ItemData getListItem(int index) {
		return itemList.get(index);
	}

	public void updateList() {
		view.requestLayout();
	}
}
