/*
 * Drives the sign-in SDK's pages under Robolectric through the real factories and checks what the
 * views show and which messages a click sends. setUp loads the page configuration through
 * UIConfigInitTool, waits for it, and hands the activity to UIManager. A recorder factory sits at
 * the front of ServiceBroadcastProcess's list and writes each message as "msgId|objId" into msgs,
 * with its parameter at the same index in params.
 */
package com.frame.signinsdk.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.frame.signinsdk.ResouceCopy;
import com.frame.signinsdk.business.controller.base.frame.BusinessControlFactoryBase;
import com.frame.signinsdk.business.controller.base.frame.ServiceBroadcastProcess;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SiginData;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SiginDataManage;
import com.frame.signinsdk.business.v1.siginIn.signInPage.view.SiginView;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.bztool.UIConfigInitTool;
import com.frame.signinsdk.business.view.TipsManage;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;
import com.frame.signinsdk.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * SDK 的页面（signu.json，经 ResouceCopy 和 UIConfigInitTool 载入）：列表、点击、弹窗
 */
@RunWith(RobolectricTestRunner.class)
public class FactoryUITest {
	/**
	 * Static because JUnit makes a new instance for each test, while the one recorder keeps
	 * writing into these same lists.
	 */
	static final ArrayList<String> msgs = new ArrayList<>();
	static final ArrayList<Object> params = new ArrayList<>();
	/**
	 * Created by the first setUp and kept afterwards, so it enters the broadcast list once instead
	 * of once per test.
	 */
	static BusinessControlFactoryBase recorder;
	Activity activity;
	UIManager uiManager;

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		EnvironmentTool.getInstance().setApplicationContext(activity.getApplicationContext());
		new File(EnvironmentTool.getInstance().getOfficialDir(), "signInSdk").mkdirs();
		new ResouceCopy().startRun();
		UIConfigInitTool tool = (UIConfigInitTool) Factoray.getInstance().getTool("UiConfigInitTool");
		CountDownLatch done = new CountDownLatch(1);
		// The callback may run on another thread, so the result goes through a one-element array;
		// the latch's countDown and await make that write visible here.
		boolean[] suc = {false};
		tool.setExecuteCallBack(new UIConfigInitTool.ExecuteCallBack() {
			public void suc() { suc[0] = true; done.countDown(); }
			public void fail() { done.countDown(); }
		});
		tool.startExecute();
		// await gives false after 10 seconds without a callback, so both a timeout and a call to
		// fail() stop the set-up.
		assertTrue(done.await(10, TimeUnit.SECONDS) && suc[0]);
		uiManager = (UIManager) FactoryUI.getInstance().getBussiness(UIKeyDefine.UIManager);
		uiManager.setMainActivity(activity);
		if (recorder == null) {
			recorder = new BusinessControlFactoryBase() {
				protected void register() {}
				public boolean receiveMsg(String objId, String msgId, Object parameter) {
					msgs.add(msgId + "|" + objId);
					params.add(parameter);
					return false;
				}
			};
			// The list field is private, so it is reached by reflection; index 0 puts the recorder
			// ahead of the factories already registered.
			Field list = ServiceBroadcastProcess.class.getDeclaredField("businessControlFactoryObjList");
			list.setAccessible(true);
			((List<BusinessControlFactoryBase>) list.get(Factoray.getInstance().getBussiness("ServiceBroadcastProcess"))).add(0, recorder);
		}
		// Cleared on each set-up so that msgs.get(0) in a test is the first message after its own
		// steps, not one left from set-up or an earlier test.
		msgs.clear();
		params.clear();
	}

	/**
	 * Empties the shared SiginView's list so rows added by one test don't carry into the next.
	 */
	@After
	public void tearDown() {
		((SiginView) Factoray.getInstance().getViewObj(BzDefine1.SiginView)).clearList();
	}

	@Test
	public void signListShowsTemplateRowsInTheirStateAndReportsRowClick() {
		SiginView view = (SiginView) Factoray.getInstance().getViewObj(BzDefine1.SiginView);
		show(view.getView());
		view.clearList();
		ItemData[] items = new ItemData[3];
		// Each pair is {reward, isRecive}: day 1 unsigned with no reward, day 2 unsigned with 0.5,
		// day 3 signed with 0.5; the asserts below check the sub-view each state shows.
		String[][] days = {{"0", "0"}, {"0.5", "0"}, {"0.5", "1"}};
		for (int i = 0; i < 3; i++) {
			SiginData data = new SiginData();
			data.setObjectKey("day" + (i + 1));
			data.setSiginDate("" + (i + 1));
			data.setReward(days[i][0]);
			data.setIsRecive(days[i][1]);
			items[i] = view.createSigin(data);
		}
		UIListView list = view.getList();
		assertEquals(3, list.getListItemCount());
		assertEquals(3, ((ViewGroup) list.getView()).getChildCount());
		assertShown(items[0], "签到SDK-签到模板-待签-第几天", "第1天");
		assertShown(items[1], "签到SDK-签到模板-模态-奖励金额", "+0.5元");
		assertShown(items[2], "签到SDK-签到模板-已签-奖励金额", "已签到");
		assertFalse(find(items[1], "签到SDK-签到模板-待签").getView().isShown());
		// FactoryUI holds the same control under code + "_day2", the object key set above, so
		// find's mode key for this row is "day2".
		assertSame(find(items[1], SiginView.SIGIN_LIST_MODE_NORMAL_GOLD_CODE), FactoryUI.getInstance().getControl(SiginView.SIGIN_LIST_MODE_NORMAL_GOLD_CODE + "_day2"));
		assertFalse(find(items[1], SiginView.SIGIN_LIST_MODE_TOMO_CODE).getView().isShown());

		// A click on the whole row should arrive as LIST_CLICK_ITEM from the list's code, with the
		// row's ItemData as parameter.
		items[1].getUIBaseView().getView().performClick();
		assertEquals("LIST_CLICK_ITEM|" + SiginView.SIGIN_LIST_CODE, msgs.get(0));
		assertSame(items[1], params.get(0));
	}

	@Test
	public void ruleButtonClickReachesTheSignComponentWhichOpensTheRulePage() {
		((SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage)).setSigninRule("每日签到领红包");
		UIBaseView rule = (UIBaseView) FactoryUI.getInstance().getControl(SiginView.SIGIN_RULE_CODE);
		show(((UIBaseView) FactoryUI.getInstance().getControl(SiginView.SIGIN_PAGE_CODE)).getView());

		rule.getView().performClick();
		assertEquals("MSG_CLICK|" + SiginView.SIGIN_RULE_CODE, msgs.get(0));
		assertSame(rule, params.get(0));
		assertEquals("签到规则弹窗", uiManager.getCurrentView());
		assertTrue(msgs.contains("PAGE_OPEN|签到规则弹窗"));
		TextView text = (TextView) ((UIBaseView) FactoryUI.getInstance().getControl("签到规则弹窗-居中层-内容层-描述")).getView();
		assertTrue(text.isShown());
		assertEquals("每日签到领红包", text.getText().toString());

		((UIBaseView) FactoryUI.getInstance().getControl("签到规则弹窗-居中层-内容层-我知道了")).getView().performClick();
		assertFalse(uiManager.isPageIn("签到规则弹窗"));
	}

	@Test
	public void sureTipButtonClosesItAndSendsTheSureMessageFromPopProcess() {
		TipsManage tipsManage = (TipsManage) Factoray.getInstance().getBussiness("TipsManage");
		tipsManage.setTitle("温馨提示");
		tipsManage.setTipsInfo("网络异常，请点击重试！");
		tipsManage.setSureText("重试");
		tipsManage.setUserData("FactoryUITest_error");
		tipsManage.showSureTipsPage();
		// Clearing the pop-up info after the page is shown must not change what it displays; the
		// texts set before are still expected below.
		tipsManage.clearPopupInfo();
		TextView tips = (TextView) ((UIBaseView) FactoryUI.getInstance().getControl(TipsManage.SURE_TEXT)).getView();
		assertTrue(tips.isShown());
		assertEquals("网络异常，请点击重试！", tips.getText().toString());

		TextView button = (TextView) ((UIBaseView) FactoryUI.getInstance().getControl(TipsManage.SURE_BUTTON)).getView();
		assertEquals("重试", button.getText().toString());
		button.performClick();
		assertFalse(uiManager.isPageIn(TipsManage.SURE_PAGE));
		// The key is the user data plus "_确定消息", here "FactoryUITest_error_确定消息", sent with
		// PopProcess as objId.
		assertTrue(msgs.contains("FactoryUITest_error_确定消息|PopProcess"));
	}

	/**
	 * 签到页嵌在应用的页面里：这里直接放进 Activity
	 */
	void show(View view) {
		// A View can have only one parent and Android throws when adding one that still has a
		// parent, so it is first detached, as when the same page is shown again.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, own height.
		activity.addContentView(view, new ViewGroup.LayoutParams(-1, -2));
	}

	/**
	 * Row sub-views are found by template code, "_" and the row's mode key; for the second row
	 * above, code "X" becomes "X_day2".
	 */
	static UIBaseView find(ItemData item, String code) {
		return item.getUIBaseView().findView(code + "_" + item.getModeObjKey());
	}

	static void assertShown(ItemData item, String code, String text) {
		TextView view = (TextView) find(item, code).getView();
		assertTrue(code, view.isShown());
		assertEquals(text, view.getText().toString());
	}
}
