/*
 * Wraps the record page's controls. The list uses two templates. Day headers are keyed "day" plus
 * the day, with the day string as data. Records are keyed by objKey, with the record JSON as data;
 * the handler relies on this data type to tell the two apart on a click. clearList empties the
 * list and toggles the empty label, and updateList refreshes the list after items are added.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.view;

import com.frame.signinsdk.business.view.BusinessViewBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.UIPageBaseView;
import com.frame.signinsdk.ui.iteration.control.UITextView;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;

/*
 * 提现记录页：按日期分组的提现申请列表
 */
public class WithdrawalRecordView extends BusinessViewBase {
	public static final String PAGE_CODE = "提现记录页";
	public static final String BACK_BUTTON_CODE = "提现记录页-标题层-返回";
	public static final String LIST_CODE = "提现记录页-内容层-记录列表";
	public static final String EMPTY_CODE = "提现记录页-内容层-暂无记录";
	public static final String DAY_MODE_CODE = "提现记录日期模板";
	public static final String RECORD_MODE_CODE = "提现记录模板";

	public void openPage() {
		getUIManager().openPage(PAGE_CODE);
	}

	public void closePage() {
		getUIManager().closePage(PAGE_CODE);
	}

	public boolean isOpen() {
		return getUIManager().isPageIn(PAGE_CODE);
	}

	public void clearList(boolean isEmpty) {
		// The empty label is shown with mode 1 when isEmpty is true and hidden with mode 3
		// otherwise.
		getList().removeAll();
		((UITextView) Factoray.getInstance().getUiObject().getControl(EMPTY_CODE)).setShowMode(isEmpty ? 1 : 3);
	}

	public void addDay(String day, String dayText) {
		// The "day" prefix keeps a header's key from matching a record's objKey.
		ItemData itemData = getList().addItem("day" + day, DAY_MODE_CODE, day);
		setItemText(itemData, DAY_MODE_CODE + "-日期", dayText);
	}

	public void addRecord(String objKey, Object record, String gold, String payMethod, String state) {
		ItemData itemData = getList().addItem(objKey, RECORD_MODE_CODE, record);
		setItemText(itemData, RECORD_MODE_CODE + "-金额", gold);
		setItemText(itemData, RECORD_MODE_CODE + "-方式", payMethod);
		setItemText(itemData, RECORD_MODE_CODE + "-状态", state);
	}

	public void updateList() {
		getList().updateList();
	}

	/**
	 * Finds the child view by the code plus "_" plus the item's mode key, then sets its text.
	 */
	protected void setItemText(ItemData itemData, String code, String text) {
		UIPageBaseView item = (UIPageBaseView) itemData.getUIBaseView();
		((UITextView) item.findView(code + "_" + itemData.getModeObjKey())).setText(text);
	}

	protected UIListView getList() {
		return (UIListView) Factoray.getInstance().getUiObject().getControl(LIST_CODE);
	}

	protected UIManager getUIManager() {
		return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
	}
}
