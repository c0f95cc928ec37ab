/*
 * Drives the payout check popup through static helpers: opening and closing it, setting its title,
 * icon and button text, and filling its list from PaymentInfoCheck items. Controls are looked up
 * by their code strings through the UI object, and list rows are built from a template whose child
 * controls are found by path plus the row's suffix. The data comes from PaymentInfoCheckData.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.view;

import com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.moudul.PaymentInfoCheck;
import com.frame.signinsdk.business.view.BusinessViewBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIButtonView;
import com.frame.signinsdk.ui.iteration.control.UIImageView;
import com.frame.signinsdk.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.UIPageBaseView;
import com.frame.signinsdk.ui.iteration.control.UITextView;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;

import java.util.ArrayList;

/*
 * 实名打款检测弹窗：各检测项及其结果，未通过的项带“去修改”
 */
public class AccountVerifyPopManage extends BusinessViewBase {
	public static final String POP_CODE = "实名打款检测弹窗";
	/**
	 * The code of the list control that setList rebuilds.
	 */
	public static final String LIST_CODE = "实名打款检测弹窗-内容层-检测列表";
	/**
	 * The row template code; each row's child control codes start with it.
	 */
	public static final String LIST_MODE_CODE = "实名打款检测列表模板";

	public static void openPop() {
		// Uses openPageNotRemove rather than openPage, unlike the other pages here.
		getUIManager().openPageNotRemove(POP_CODE);
	}

	public static void closePop() {
		getUIManager().closePage(POP_CODE);
	}

	public static void setTitle(String title) {
		((UITextView) getControl("实名打款检测弹窗-内容层-标题")).setText(title);
	}

	public static void setIcon(String url) {
		((UIImageView) getControl("实名打款检测弹窗-内容层-图标")).setOnlinePath(url);
	}

	public static void setBottomButtonDes(String text) {
		((UIButtonView) getControl("实名打款检测弹窗-内容层-提交按钮")).setText(text);
	}

	/**
	 * Clears the list and adds one row per check. An empty list therefore leaves no rows.
	 */
	public static void setList(ArrayList<PaymentInfoCheck> checkList) {
		UIListView list = (UIListView) getControl(LIST_CODE);
		list.removeAll();
		for (int i = 0; i < checkList.size(); i++) {
			PaymentInfoCheck check = checkList.get(i);
			// Row keys are the template code plus the index, so the third row is "实名打款检测列表模板2".
			ItemData itemData = list.addItem(LIST_MODE_CODE + i, LIST_MODE_CODE, check);
			UIPageBaseView item = (UIPageBaseView) itemData.getUIBaseView();
			// Child controls are found by their template path plus "_" and the row's mode key, so
			// each row reads its own copies.
			String suffix = "_" + itemData.getModeObjKey();
			((UITextView) item.findView(LIST_MODE_CODE + "-上-标题" + suffix)).setText(check.getTitle());
			((UITextView) item.findView(LIST_MODE_CODE + "-上-内容" + suffix)).setText(check.getContent());
			((UITextView) item.findView(LIST_MODE_CODE + "-下-状态" + suffix)).setText(check.isPass() ? "已通过" : "未通过");
			UITextView toChange = (UITextView) item.findView(LIST_MODE_CODE + "-下-去修改" + suffix);
			// Attaches the check to the "去修改" control so a click handler can tell which item was
			// tapped.
			toChange.setUserData(check);
			// Failed items get mode 1 and passed items mode 3, the same pair that
			// ChangeAccountManage.showControl uses for true and false.
			toChange.setShowMode(check.isPass() ? 3 : 1);
		}
		// Called once after all rows are added.
		list.updateList();
	}

	/**
	 * Returns Object, so every caller casts to the expected control type.
	 */
	protected static Object getControl(String code) {
		return Factoray.getInstance().getUiObject().getControl(code);
	}

	protected static UIManager getUIManager() {
		return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
	}
}
