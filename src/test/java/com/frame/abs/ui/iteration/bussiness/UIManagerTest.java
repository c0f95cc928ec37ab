/*
 * Checks the UIManager page stack and the pop-ups that ComponentBase opens, under Robolectric,
 * against the page configs that UIConfigInitTool loads. setUp loads the config, gives UIManager a
 * freshly built activity as its host and, while the static recorder is still null, puts a recorder
 * at the front of ServiceBroadcastProcess's factory list. From then on every broadcast message is
 * logged as "msgId|objId" in msgs, with its parameter at the same index in params. Each test opens
 * pages through UIManager or TestComponent, then checks shown views through text() and the exact
 * order of recorded messages.
 */
package com.frame.abs.ui.iteration.bussiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.controller.ServiceBroadcastProcess;
import com.frame.abs.business.controller.startModule.bztool.uiConfig.UIConfigInitTool;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.ui.base.FactoryUI;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.business.view.TipsManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 应用的页面（assets/abs/ui/*.json，经 UIConfigInitTool 载入）：页面栈、页面事件、弹窗和 loadding 页
 */
@RunWith(RobolectricTestRunner.class)
public class UIManagerTest {
	/**
	 * Static because the recorder that fills it is static and installed only once; setUp clears it
	 * before every test, so each test sees only its own messages.
	 */
	static final ArrayList<String> msgs = new ArrayList<>();
	/**
	 * Index-aligned with msgs, so params.get(1) is the parameter of the second recorded message.
	 */
	static final ArrayList<Object> params = new ArrayList<>();
	/**
	 * Kept in a static field so later setUp calls find it non-null and add no second copy, which
	 * would record every message twice.
	 */
	static BusinessControlFactoryBase recorder;
	UIManager uiManager;

	@Before
	public void setUp() throws Exception {
		// The built and set-up activity supplies the application context and is the host the pages
		// are laid over.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EnvironmentTool.getInstance().setApplicationContext(activity.getApplicationContext());
		UIConfigInitTool tool = (UIConfigInitTool) Factoray.getInstance().getTool("UIConfigInitTool");
		// startExecute reports through the callback, which may come on another thread; the latch
		// lets setUp wait for either outcome.
		CountDownLatch done = new CountDownLatch(1);
		boolean[] suc = {false};
		tool.setExecuteCallBack(new UIConfigInitTool.ExecuteCallBack() {
			public void suc() { suc[0] = true; done.countDown(); }
			public void fail() { done.countDown(); }
		});
		tool.startExecute();
		// Fails on a 10 s timeout as well as on fail(); on timeout the && stops before suc[0] is
		// read.
		assertTrue(done.await(10, TimeUnit.SECONDS) && suc[0]);
		uiManager = (UIManager) FactoryUI.getInstance().getBussiness(UIKeyDefine.UIManager);
		// Set on each run because setUp builds a new activity every time.
		uiManager.setMainActivity(activity);
		if (recorder == null) {
			recorder = new BusinessControlFactoryBase() {
				protected void register() {}
				// Records the message and returns false; sitting at index 0, it sees each message
				// before the factories behind it.
				protected boolean receiveMsg(String objId, String msgId, Object parameter) {
					msgs.add(msgId + "|" + objId);
					params.add(parameter);
					return false;
				}
			};
			// The factory list is a private field, so reflection is the only way to insert the
			// recorder; add(0, …) puts it first.
			Field list = ServiceBroadcastProcess.class.getDeclaredField("businessControlFactoryObjList");
			list.setAccessible(true);
			((List<BusinessControlFactoryBase>) list.get(Factoray.getInstance().getBussiness("ServiceBroadcastProcess"))).add(0, recorder);
		}
		msgs.clear();
		params.clear();
	}

	@Test
	public void pagesStackOverTheActivityAndBackReturnsToThePageBelow() {
		// openPage puts the sure pop on the stack, and openPageNotRemove adds the loading page
		// while keeping the pop shown beneath it.
		uiManager.openPage(TipsManage.SURE_PAGE);
		uiManager.openPageNotRemove("loding页");
		assertTrue(text(TipsManage.SURE_BUTTON).isShown());
		assertTrue(text("loding页-内容层-提示文本").isShown());
		// openPage hides the page below it: the sure button is no longer shown.
		uiManager.openPage(TipsManage.TOAST_PAGE);
		assertFalse(text(TipsManage.SURE_BUTTON).isShown());
		assertEquals(TipsManage.TOAST_PAGE, uiManager.getCurrentView());

		// Back removes the toast and resumes both lower pages, the loading page first and then the
		// sure pop, as the two PAGE_RESUME entries show.
		assertTrue(uiManager.backPage());
		assertEquals("loding页", uiManager.getCurrentView());
		assertFalse(uiManager.isPageIn(TipsManage.TOAST_PAGE));
		assertTrue(text(TipsManage.SURE_BUTTON).isShown());
		assertEquals(Arrays.asList("PAGE_OPEN|确定提示弹窗模板", "PAGE_OPEN|loding页", "PAGE_OPEN|吐司提示弹窗",
				"PAGE_RESUME|loding页", "PAGE_RESUME|确定提示弹窗模板"), msgs);

		assertTrue(uiManager.backPage());
		// With only the sure pop left, backPage returns false and the page stays; closePage is
		// needed to empty the stack, after which getCurrentView is "".
		assertFalse(uiManager.backPage());
		assertEquals(TipsManage.SURE_PAGE, uiManager.getCurrentView());
		uiManager.closePage(TipsManage.SURE_PAGE);
		assertEquals("", uiManager.getCurrentView());
	}

	@Test
	public void errTipShowsItsTextAndItsButtonClosesItAndSendsTheSureMessage() {
		// Opens the sure pop with the content text; the title view stays hidden.
		component().err("E01", "网络不好");
		assertTrue(text(TipsManage.SURE_TEXT).isShown());
		assertEquals("网络不好", text(TipsManage.SURE_TEXT).getText().toString());
		assertFalse(text(TipsManage.SURE_TITLE).isShown());

		// The control is fetched before the click so the test can check that the click message
		// carries that same object as its parameter.
		Object button = FactoryUI.getInstance().getControl(TipsManage.SURE_BUTTON);
		text(TipsManage.SURE_BUTTON).performClick();
		// Three messages in order: the pop opens, the button click, then the error's sure message,
		// whose id begins with the "E01" code passed to err; the pop is gone afterwards.
		assertEquals(Arrays.asList("PAGE_OPEN|确定提示弹窗模板", "MSG_CLICK|" + TipsManage.SURE_BUTTON,
				"E01_commmon_error_确定消息|确定提示弹窗模板"), msgs);
		assertSame(button, params.get(1));
		assertFalse(uiManager.isPageIn(TipsManage.SURE_PAGE));
	}

	@Test
	public void loadingPageShowsItsTextAndCloses() {
		component().loading("同步中");
		assertEquals("loding页", uiManager.getCurrentView());
		assertEquals("同步中", text("loding页-内容层-提示文本").getText().toString());
		component().loadingClose();
		assertFalse(uiManager.isPageIn("loding页"));
	}

	@Test
	public void toastClosesAfterItsCountDown() {
		component().toast("已复制");
		assertEquals("已复制", text(TipsManage.TOAST_TEXT).getText().toString());
		// After 1900 ms the toast is still open and after 2100 ms in total it is gone, so its
		// countdown ends between the two.
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertTrue(uiManager.isPageIn(TipsManage.TOAST_PAGE));
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertFalse(uiManager.isPageIn(TipsManage.TOAST_PAGE));
	}

	/**
	 * Casts the control's view to TextView, so it only works for controls whose view is one.
	 */
	static TextView text(String code) {
		return (TextView) FactoryUI.getInstance().getControl(code).getView();
	}

	/**
	 * A new component per call; the pop methods it wraps act through UIManager, not through state
	 * in the component.
	 */
	static TestComponent component() {
		return new TestComponent();
	}

	/**
	 * 用 ComponentBase 自己的弹窗方法
	 */
	static class TestComponent extends ComponentBase {
		/**
		 * Messages aimed at this component are ignored; it exists only to reach ComponentBase's
		 * protected pop methods.
		 */
		public boolean receiveMsg(String id, String msg, Object parameter) {
			return false;
		}

		void err(String code, String content) { showErrTips(code, content); }

		void loading(String tip) { loaddingShow(tip); }

		void loadingClose() { loaddingClose(); }

		void toast(String message) { toastTips(message); }
	}
}
