/*
 * Builds and updates the withdrawal page. getView initializes the page control from its UI config
 * and returns its Android View. createWithdrawPage adds one list item per amount tier. Other
 * methods toggle the tier selection marks and the weixin and zfb payment buttons. A child view
 * inside a list item is found by its template code plus "_" plus the item's mode key.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.view;

import android.view.View;

import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul.WithdrawalGold;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul.WithdrawalGoldManageModul;
import com.frame.signinsdk.business.view.BusinessViewBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;
import com.frame.signinsdk.ui.iteration.control.UIButtonView;
import com.frame.signinsdk.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.UIPageBaseView;
import com.frame.signinsdk.ui.iteration.control.UITextView;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;

/*
 * 提现视图：提现档位列表、支付方式、立即提现、提现记录
 */
public class WithdrawalPageView extends BusinessViewBase {

	public static String WITHDRAWAL_PAGE_CODE = "提现SDK-提现层";
	public static String WITHDRAWAL_RECORD_BUTTON_CODE = "提现SDK-提现层-标题层-提现记录";
	public static String WITHDRAWAL_LIST_CODE = "提现SDK-提现层-提现列表";
	public static String WITHDRAWAL_LIST_MODE_CODE = "提现SDK-提现模板";
	public static String WITHDRAWAL_LIST_MODE_SELECT_CODE = "提现SDK-提现模板-选中标识";
	public static String WITHDRAWAL_LIST_MODE_NAME_CODE = "提现SDK-提现模板-金额";
	public static String WITHDRAWAL_LIST_MODE_CONDITION_CODE = "提现SDK-提现模板-条件";
	public static String WEIXIN_SELECT_CODE = "提现SDK-提现层-支付方式层-微信";
	public static String ZFB_SELECT_CODE = "提现SDK-提现层-支付方式层-支付宝";
	public static String WITHDRAWAL_BTTON_CODE = "提现SDK-提现层-立即提现按钮";

	public View getView() {
		// config is the page's UI definition and page is the live control. The live page is
		// initialized from the config on every call, then its View is returned.
		UIPageBaseView config = (UIPageBaseView) FactoryUI.getInstance().getUIControlConfig(WITHDRAWAL_PAGE_CODE);
		UIPageBaseView page = (UIPageBaseView) Factoray.getInstance().getUiObject().getControl(WITHDRAWAL_PAGE_CODE);
		page.init(config);
		return page.getView();
	}

	public UIListView getTxList() {
		return (UIListView) Factoray.getInstance().getUiObject().getControl(WITHDRAWAL_LIST_CODE);
	}

	/*
	 * 创建一个提现档位；第一个档位到来时先清空列表（每次取视图都会重新拉取列表）
	 */
	public ItemData createWithdrawPage(WithdrawalGold gold) {
		UIListView list = getTxList();
		WithdrawalGoldManageModul manage = (WithdrawalGoldManageModul) Factoray.getInstance().getModel(BzDefine1.WithdrawalGoldManageModul);
		// This is a reference comparison with the first tier in the manage model. When this tier
		// is that first tier, the list is emptied, so a reload does not append to the old items.
		// For example, with tiers A, B and C, A clears the list and B and C are appended after it.
		if (manage.getData(0) == gold) {
			list.removeAll();
		}
		// The item is keyed by the tier's objKey and carries the tier object as its data.
		ItemData itemData = list.addItem(gold.getObjKey(), WITHDRAWAL_LIST_MODE_CODE, gold);
		itemText(itemData, WITHDRAWAL_LIST_MODE_NAME_CODE).setText(gold.getWithdrawalName());
		itemText(itemData, WITHDRAWAL_LIST_MODE_CONDITION_CODE).setText(gold.getWithdrawalConditionDescribe());
		// Every new item starts unselected.
		exchangeWithdrawDataState(itemData, false);
		return itemData;
	}

	protected UITextView itemText(ItemData itemData, String code) {
		UIPageBaseView item = (UIPageBaseView) itemData.getUIBaseView();
		// Template child views are named by their code followed by "_" and the item's mode key, so
		// each item's fields can be told apart.
		return (UITextView) item.findView(code + "_" + itemData.getModeObjKey());
	}

	/*
	 * 档位选中状态
	 */
	public void exchangeWithdrawDataState(ItemData itemData, boolean isSelect) {
		UIPageBaseView item = (UIPageBaseView) itemData.getUIBaseView();
		UIBaseView mark = item.findView(WITHDRAWAL_LIST_MODE_SELECT_CODE + "_" + itemData.getModeObjKey());
		// Mode 1 shows the selection mark and mode 3 hides it.
		mark.setShowMode(isSelect ? 1 : 3);
	}

	public void updateList() {
		// Callers add items first and then call this to refresh the list.
		getTxList().updateList();
	}

	public void exchangeWxSelectState(boolean isSelect) {
		// Selection is shown by a ● or ○ prefix on the button text rather than by a separate mark.
		payButton(WEIXIN_SELECT_CODE).setText(isSelect ? "● 微信" : "○ 微信");
	}

	public void exchangeZfbSelectState(boolean isSelect) {
		payButton(ZFB_SELECT_CODE).setText(isSelect ? "● 支付宝" : "○ 支付宝");
	}

	public void setWxShowState(boolean isShow) {
		payButton(WEIXIN_SELECT_CODE).setShowMode(isShow ? 1 : 3);
	}

	public void setZfbShowState(boolean isShow) {
		payButton(ZFB_SELECT_CODE).setShowMode(isShow ? 1 : 3);
	}

	/**
	 * Both payment options are button controls looked up by their code.
	 */
	protected UIButtonView payButton(String code) {
		return (UIButtonView) Factoray.getInstance().getUiObject().getControl(code);
	}
}
