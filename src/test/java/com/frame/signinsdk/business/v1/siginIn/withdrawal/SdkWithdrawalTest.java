/*
 * Checks the withdrawal view in three tests against StubServer, and holds static helpers that
 * SdkWithdrawalRecordTest also uses. openTxView asks the SDK for the view and waits until the gold
 * model has a current option and the list shows five options. giveRun writes consecutive past sign
 * days into the server's user and sets the client's continuous day count, so both sides see the
 * day condition met. tipAfter clicks a control and returns the text of the sure pop it opens. The
 * tests cover option and pay-method selection, the day condition, Alipay binding followed by the
 * real-name page with its agreement, the application and a refusal by the server. They also cover
 * WeChat binding checked through WeChatStandIn's requests, and an empty option list from an
 * overridden server handler.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.business.v1.siginIn.SdkTestStart;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.view.RealNameAuthPage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul.WithdrawalGoldManageModul;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.view.WithdrawalPageView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.view.ZfbLoginView;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;
import com.frame.signinsdk.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.UIPageBaseView;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;
import com.frame.stub.server.StubServer;
import com.frame.stub.server.StubState;
import com.frame.stub.weixin.WeChatStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK withdrawal view: options and pay methods, the day condition, Alipay and WeChat binding,
 * the real-name page with its agreement, the application and a refused one.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkWithdrawalTest {

	/**
	 * Casts the control's view to TextView, so it is only for text controls.
	 */
	static String text(String code) {
		return ((TextView) ((UIBaseView) Factoray.getInstance().getUiObject().getControl(code)).getView()).getText().toString();
	}

	static UIManager uiManager() {
		return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
	}

	/**
	 * A row counts as selected when its select mark, found by the mark code plus "_" plus the
	 * row's mode object key, is VISIBLE.
	 */
	static boolean selected(ItemData item) {
		UIBaseView mark = ((UIPageBaseView) item.getUIBaseView()).findView(WithdrawalPageView.WITHDRAWAL_LIST_MODE_SELECT_CODE + "_" + item.getModeObjKey());
		return mark.getView().getVisibility() == android.view.View.VISIBLE;
	}

	/**
	 * Closes any open sure pop first so the wait cannot succeed on an old one; the wait's result
	 * is not checked, so the text is read whatever happens.
	 */
	static String tipAfter(String code) throws InterruptedException {
		uiManager().closePage("确定提示弹窗模板");
		SdkTestStart.click(code);
		SdkTestStart.waitUntil(() -> uiManager().isPageIn("确定提示弹窗模板"));
		return text("确定提示弹窗模板-内容层-提示内容");
	}

	static UIListView openTxView() throws InterruptedException {
		SiginSDKInterface.getInstance().getTxView(null);
		UIListView list = (UIListView) Factoray.getInstance().getUiObject().getControl(WithdrawalPageView.WITHDRAWAL_LIST_CODE);
		WithdrawalGoldManageModul golds = (WithdrawalGoldManageModul) Factoray.getInstance().getModel(BzDefine1.WithdrawalGoldManageModul);
		// Both conditions are needed: the list can show its five rows before the model has chosen
		// a current option.
		assertTrue(SdkTestStart.waitUntil(() -> golds.getCurWithGold() != null && list.getListItemCount() == 5));
		return list;
	}

	/**
	 * For days = 2 it adds today minus 2 and today minus 1, oldest first and without today, then
	 * sets the client's count to "2".
	 */
	static void giveRun(StubServer server, String userId, int days) throws InterruptedException {
		StubState.User u = server.state.user(java.util.Collections.singletonMap("userId", userId));
		for (int i = days; i >= 1; i--) u.signDays.add(server.state.today().minusDays(i));
		((UserData) Factoray.getInstance().getModel(BzDefine1.UserData)).setContineDays(String.valueOf(days));
	}

	@Test
	public void alipayBindingRealNameAndApplication() throws Exception {
		EnvironmentTool.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
		StubServer server = StubServer.start(18080);
		try {
			SdkTestStart.freshStart("703");
			UIListView list = openTxView();
			// The first option is selected when the view opens, and WeChat is the pay method
			// marked with "●".
			assertTrue(selected(list.getListItem(0)));
			assertFalse(selected(list.getListItem(1)));
			assertEquals("● 微信", text(WithdrawalPageView.WEIXIN_SELECT_CODE));
			list.getListItem(1).getUIBaseView().getView().performClick();
			// Runs the posted selection update before the marks are read.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(selected(list.getListItem(1)));
			assertFalse(selected(list.getListItem(0)));
			list.getListItem(0).getUIBaseView().getView().performClick();
			// Selects the first option again, then switches the pay method to Alipay, which moves
			// the "●" from WeChat.
			SdkTestStart.click(WithdrawalPageView.ZFB_SELECT_CODE);
			assertEquals("● 支付宝", text(WithdrawalPageView.ZFB_SELECT_CODE));
			assertEquals("○ 微信", text(WithdrawalPageView.WEIXIN_SELECT_CODE));

			// below the option's day condition
			assertEquals("连续签到2天可提现", tipAfter(WithdrawalPageView.WITHDRAWAL_BTTON_CODE));

			// Alipay unbound: its page, then the real-name page
			giveRun(server, "703", 2);
			// Closes the tip left open by tipAfter before clicking again.
			uiManager().closePage("确定提示弹窗模板");
			SdkTestStart.click(WithdrawalPageView.WITHDRAWAL_BTTON_CODE);
			// Checked without waiting: the binding page opens on the click itself.
			assertTrue(uiManager().isPageIn(ZfbLoginView.PAGE_CODE));
			ZfbLoginView.getInput(ZfbLoginView.ACCOUNT_INPUT_CODE, "").setText("alice@example.com");
			ZfbLoginView.getInput(ZfbLoginView.NAME_INPUT_CODE, "").setText("张三");
			SdkTestStart.click(ZfbLoginView.SURE_BUTTON_CODE);
			// The real-name page opens only after the server has stored the account, and the
			// binding page is closed by then.
			assertTrue(SdkTestStart.waitUntil(() -> uiManager().isPageIn(RealNameAuthPage.TX_CERTIFICATION_PAGE_CODE)));
			assertEquals("alice@example.com", server.state.users.get("703").alipayAccount);
			assertFalse(uiManager().isPageIn(ZfbLoginView.PAGE_CODE));

			SdkTestStart.click(RealNameAuthPage.XY_BUTTON_CODE);
			assertTrue(uiManager().isPageIn("灵活用工协议页"));
			assertTrue(SdkTestStart.waitUntil(() -> text("灵活用工协议页-内容层-协议内容").contains("灵活用工关系")));
			assertTrue(text("灵活用工协议页-内容层-协议内容").contains("报酬。\n2.")); // the server's "/n" is a line break
			SdkTestStart.click("灵活用工协议页-标题层-返回");

			// With the name empty, the name tip comes before any agreement check.
			assertEquals("请输入真实姓名", tipAfter(RealNameAuthPage.APPLY_CERTIFICATION_BUTON_CODE));
			uiManager().closePage("确定提示弹窗模板");
			ZfbLoginView.getInput(RealNameAuthPage.NAME_INPUT_CODE, "").setText("张三");
			ZfbLoginView.getInput(RealNameAuthPage.ID_CARD_INPUT_CODE, "").setText("11010519900307123X");
			// The fields are filled but the agreement is not ticked, so that tip comes next.
			assertEquals("请先阅读并同意《灵活用工协议》", tipAfter(RealNameAuthPage.APPLY_CERTIFICATION_BUTON_CODE));
			uiManager().closePage("确定提示弹窗模板");
			// Ticks the agreement; the application then goes to the server and the real-name page
			// closes.
			SdkTestStart.click(RealNameAuthPage.SELECT_XY_BUTTON_CODE);
			SdkTestStart.click(RealNameAuthPage.APPLY_CERTIFICATION_BUTON_CODE);
			assertTrue(SdkTestStart.waitUntil(() -> uiManager().isPageIn("确定提示弹窗模板")
					&& text("确定提示弹窗模板-内容层-提示内容").equals("提现申请已提交,请耐心等待财务打款")));
			assertFalse(uiManager().isPageIn(RealNameAuthPage.TX_CERTIFICATION_PAGE_CODE));
			// The server holds exactly one withdrawal for this user.
			assertEquals(1, server.state.users.get("703").sdkWithdraws.size());

			// the server refuses when its own count of days falls short
			((UserData) Factoray.getInstance().getModel(BzDefine1.UserData)).setContineDays("2");
			uiManager().closePage("确定提示弹窗模板");
			SdkTestStart.click(WithdrawalPageView.WITHDRAWAL_BTTON_CODE);
			assertTrue(SdkTestStart.waitUntil(() -> uiManager().isPageIn("确定提示弹窗模板")));
			assertEquals("连续签到2天才可提现", text("确定提示弹窗模板-内容层-提示内容"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void weixinBindingGoesOnToRealName() throws Exception {
		EnvironmentTool.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
		StubServer server = StubServer.start(18080);
		try {
			SdkTestStart.freshStart("704");
			openTxView();
			giveRun(server, "704", 2);
			// With WeChat still the pay method and no account bound, the click runs WeChat
			// authorisation and goes straight to the real-name page.
			SdkTestStart.click(WithdrawalPageView.WITHDRAWAL_BTTON_CODE);
			assertTrue(SdkTestStart.waitUntil(() -> uiManager().isPageIn(RealNameAuthPage.TX_CERTIFICATION_PAGE_CODE)));
			// the account bound is the one WeChat answered
			assertTrue(WeChatStandIn.requests.contains("authorize " + server.state.users.get("704").wechatId));
		} finally {
			server.stop();
		}
	}

	@Test
	public void noOptionsFromTheServerSelectNothingAndTheButtonStaysQuiet() throws Exception {
		EnvironmentTool.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
		StubServer server = StubServer.start(18080);
		try {
			// Replaces the server's reply for the withdrawal data with an empty WithdrawalGold
			// list; the handler ignores both of its arguments.
			server.handlers.put("SignInSdkWithdrawalController.GetSignInSdkWithdrawalDatas", (p, st) -> "{\"WithdrawalGold\":[]}");
			SdkTestStart.freshStart("705");
			SiginSDKInterface.getInstance().getTxView(null);
			WithdrawalGoldManageModul golds = (WithdrawalGoldManageModul) Factoray.getInstance().getModel(BzDefine1.WithdrawalGoldManageModul);
			// A non-null list shows the reply has been handled, even though the list is empty.
			assertTrue(SdkTestStart.waitUntil(() -> golds.getWithdrawalList() != null));
			assertNull(golds.getCurWithGold());
			SdkTestStart.click(WithdrawalPageView.WITHDRAWAL_BTTON_CODE);
			// With no current option, the click opens no tip.
			assertFalse(uiManager().isPageIn("确定提示弹窗模板"));
		} finally {
			server.stop();
		}
	}
}
