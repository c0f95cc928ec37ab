/*
 * Runs one long scenario for user 705 against StubServer, using the helpers in SdkWithdrawalTest.
 * It opens the withdrawal view, gives a run of two sign days and opens the records list, which has
 * four rows. It opens the failed order 705_fail01, goes through the account change pop and the
 * account verify pop, and mends each failing check with its own "去修改" button. It then resubmits
 * and follows the order's server record to its new state. Last, it stops the server to get the
 * network-failure tip, restarts it and checks that the retry opens the verify pop again. row and
 * toChange find list rows and their per-row buttons by key.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.frame.signinsdk.business.v1.siginIn.SdkTestStart;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.view.AccountVerifyPopManage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.view.RealNameAuthPage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.view.OrderDetailPageView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.view.WithdrawalPageView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.view.WithdrawalRecordView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.view.ZfbLoginView;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;
import com.frame.signinsdk.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.UIPageBaseView;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;
import com.frame.stub.server.StubServer;
import com.frame.stub.server.StubState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Withdrawal records, a failed application's detail, the account change with its check (failing items
 * mended through "去修改", passing check re-applies) and the retry after a network failure.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkWithdrawalRecordTest {

	/**
	 * Scans the rows in order and returns the first one whose data is a JSONObject with the given
	 * objKey; rows with other data are skipped, and null comes back when none matches.
	 */
	static ItemData row(UIListView list, String objKey) {
		for (int i = 0; i < list.getListItemCount(); i++) {
			Object data = list.getListItem(i).getData();
			if (data instanceof JSONObject && ((JSONObject) data).optString("objKey").equals(objKey)) {
				return list.getListItem(i);
			}
		}
		return null;
	}

	/**
	 * The mend button of check row i; its code is the template's button code plus "_" plus that
	 * row's mode object key.
	 */
	static View toChange(UIListView checks, int i) {
		ItemData check = checks.getListItem(i);
		return ((UIPageBaseView) check.getUIBaseView()).findView("实名打款检测列表模板-下-去修改_" + check.getModeObjKey()).getView();
	}

	@Test
	public void recordsDetailAndAccountChange() throws Exception {
		EnvironmentTool.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
		StubServer server = StubServer.start(18080);
		try {
			SdkTestStart.freshStart("705");
			// Kept so that later checks can read the server's record of this user directly:
			// wechatBound, sdkWithdraws and signDays.
			StubState.User u = server.state.user(java.util.Collections.singletonMap("userId", "705"));
			SdkWithdrawalTest.openTxView();
			SdkWithdrawalTest.giveRun(server, "705", 2); // enough for a withdrawal, which mending the order must not make

			SdkTestStart.click(WithdrawalPageView.WITHDRAWAL_RECORD_BUTTON_CODE);
			UIListView list = (UIListView) Factoray.getInstance().getUiObject().getControl(WithdrawalRecordView.LIST_CODE);
			// Waits until the records list has exactly four rows from the server.
			assertTrue(SdkTestStart.waitUntil(() -> list.getListItemCount() == 4));
			ItemData failed = row(list, "705_fail01");
			UIBaseView state = ((UIPageBaseView) failed.getUIBaseView()).findView("提现记录模板-状态_705_fail01");
			assertEquals("提现失败", ((TextView) state.getView()).getText().toString());

			failed.getUIBaseView().getView().performClick();
			// Runs the click's posted work before waitUntil polls for the detail page.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(SdkTestStart.waitUntil(() -> SdkWithdrawalTest.text(OrderDetailPageView.DEAL_BUTTON_CODE).equals("修改收款账号")));
			assertTrue(SdkWithdrawalTest.text("提现订单详情页-内容层-失败原因").contains("收款账号"));

			// the change pop opens on WeChat, its box centred; the check fails on the unbound WeChat account and the real name
			SdkTestStart.click(OrderDetailPageView.DEAL_BUTTON_CODE);
			assertTrue(SdkTestStart.isShown("提现失败修改弹窗-微信单选选中"));
			View box = ((UIBaseView) Factoray.getInstance().getUiObject().getControl("提现失败修改弹窗-内容层")).getView();
			// Centred means a positive left margin equal to the right margin, which is the
			// parent's width minus the box's right edge.
			assertTrue(box.getLeft() > 0 && box.getLeft() == ((View) box.getParent()).getWidth() - box.getRight());
			SdkTestStart.click("提现失败修改弹窗-提交按钮");
			UIListView checks = (UIListView) Factoray.getInstance().getUiObject().getControl(AccountVerifyPopManage.LIST_CODE);
			// The pop must be open and both check rows must have arrived before any row is
			// touched.
			assertTrue(SdkTestStart.waitUntil(() -> SdkWithdrawalTest.uiManager().isPageIn(AccountVerifyPopManage.POP_CODE) && checks.getListItemCount() == 2));

			// each failing item is mended through its "去修改", and the check refreshes
			toChange(checks, 1).performClick();
			ZfbLoginView.getInput(RealNameAuthPage.NAME_INPUT_CODE, "").setText("李四");
			ZfbLoginView.getInput(RealNameAuthPage.ID_CARD_INPUT_CODE, "").setText("11010519900307123X");
			SdkTestStart.click(RealNameAuthPage.SELECT_XY_BUTTON_CODE);
			SdkTestStart.click(RealNameAuthPage.APPLY_CERTIFICATION_BUTON_CODE);
			// The list still has two rows after the refresh, but the real-name row's mend button
			// is hidden, meaning that check now passes.
			assertTrue(SdkTestStart.waitUntil(() -> checks.getListItemCount() == 2 && !toChange(checks, 1).isShown()));
			// Row 0 is the WeChat check; mending it binds the account on the server.
			toChange(checks, 0).performClick();
			assertTrue(SdkTestStart.waitUntil(() -> u.wechatBound && checks.getListItemCount() == 2 && !toChange(checks, 0).isShown()));

			// the passing check re-applies the failed order with WeChat; binding made no withdrawal of its own
			SdkTestStart.click("实名打款检测弹窗-内容层-提交按钮");
			// Holds the server's map for this order, so each waitUntil round reads its current
			// state.
			Map<String, Object> order = u.sdkWithdraws.stream().filter(r -> r.get("objKey").equals("705_fail01")).findFirst().get();
			assertTrue(SdkTestStart.waitUntil(() -> "2".equals(order.get("state"))));
			assertEquals("微信", order.get("payMehtod"));
			assertTrue(SdkTestStart.waitUntil(() -> SdkWithdrawalTest.text("提现订单详情页-内容层-状态").equals("审核中")));
			// Still two orders, and the two sign days from giveRun: neither the re-apply nor the
			// binding added records.
			assertEquals(2, u.sdkWithdraws.size());
			assertEquals(2, u.signDays.size());

			// a network failure offers a retry, which checks again
			server.stop();
			Map<String, String> param = new HashMap<>();
			param.put("idCard", "");
			param.put("sceneKey", "resubmit");
			param.put("type", "wechat");
			// A copy of the map is sent, with an empty idCard, the resubmit scene and WeChat as
			// the type.
			Factoray.getInstance().getMsgObject().sendMessage(BzMsgKeyDefine1.ACCOUNT_VERIFY_START_MSG, "", "", new HashMap<>(param));
			assertTrue(SdkTestStart.waitUntil(() -> SdkWithdrawalTest.text("确定提示弹窗模板-内容层-提示内容").equals("网络异常，请点击重试！")));
			// Closes the pop first, so the wait after the retry can only succeed on a reopened
			// pop.
			AccountVerifyPopManage.closePop();
			// Reassigned so that finally stops the new server and not the old one.
			server = StubServer.start(18080);
			SdkTestStart.click("确定提示弹窗模板-内容层-确定按钮");
			assertTrue(SdkTestStart.waitUntil(() -> SdkWithdrawalTest.uiManager().isPageIn(AccountVerifyPopManage.POP_CODE)));
		} finally {
			server.stop();
		}
	}
}
