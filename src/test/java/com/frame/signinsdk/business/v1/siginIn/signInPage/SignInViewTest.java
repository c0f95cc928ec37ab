/*
 * Runs the sign-in view end to end for user 702 against StubServer. freshStart brings the SDK up,
 * getSiginView builds the view, and the list fills from the server's days. Then the test signs
 * today, opens and closes the rule pop, and sends SYNC_SIGIN_NOW again; each step is checked
 * through control texts, UIManager's page stack and the server state. waitUntil is used wherever a
 * result depends on a server round trip.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.business.v1.siginIn.SdkTestStart;
import com.frame.signinsdk.business.v1.siginIn.signInPage.view.SiginView;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;
import com.frame.signinsdk.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.UIPageBaseView;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;
import com.frame.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sign-in view: the server's days with rewards, signing today, the rule pop, and a refused sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInViewTest {

	/**
	 * Casts the control's view to TextView, so it is only for text controls.
	 */
	static String text(String code) {
		return ((TextView) ((UIBaseView) Factoray.getInstance().getUiObject().getControl(code)).getView()).getText().toString();
	}

	@Test
	public void signTodayThenRuleThenRefusal() throws Exception {
		EnvironmentTool.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
		// Started before freshStart because the SDK start talks to the server, and freshStart
		// waits for that start to finish.
		StubServer server = StubServer.start(18080);
		try {
			SdkTestStart.freshStart("702");
			SiginSDKInterface.getInstance().getSiginView(null);
			UIListView list = (UIListView) Factoray.getInstance().getUiObject().getControl(SiginView.SIGIN_LIST_CODE);
			assertTrue(SdkTestStart.waitUntil(() -> list.getListItemCount() > 0));
			// The second row: its views are looked up by the list-mode code plus "_" plus the
			// row's mode object key, since each row's views carry that key.
			ItemData second = list.getListItem(1);
			UIBaseView gold = ((UIPageBaseView) second.getUIBaseView()).findView(SiginView.SIGIN_LIST_MODE_NORMAL_GOLD_CODE + "_" + second.getModeObjKey());
			assertEquals("+0.3元", ((TextView) gold.getView()).getText().toString());
			assertFalse(SiginSDKInterface.getInstance().todayIsSignIn());

			// day 1 asks for no video: the button signs at once
			SdkTestStart.click(SiginView.SIGIN_BUTTON_CODE);
			// The button text changes only once the sign-in round trip is done, so it serves as
			// the wait condition.
			assertTrue(SdkTestStart.waitUntil(() -> text(SiginView.SIGIN_BUTTON_CODE).equals("明日可签")));
			assertTrue(SiginSDKInterface.getInstance().todayIsSignIn());
			assertEquals("已连续签到1天", text(SiginView.CONTINUE_DATE_CODE));
			// The server, not only the client, must have recorded today's sign-in for user 702.
			assertTrue(server.state.signedToday(server.state.users.get("702")));

			SdkTestStart.click(SiginView.SIGIN_RULE_CODE);
			UIManager uiManager = (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
			assertTrue(uiManager.isPageIn("签到规则弹窗"));
			assertTrue(text("签到规则弹窗-居中层-内容层-描述").contains("连续签到7天可提现1元"));
			SdkTestStart.click("签到规则弹窗-居中层-内容层-我知道了");
			assertFalse(uiManager.isPageIn("签到规则弹窗"));

			// a second sign-in today is refused and its message shown
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_SIGIN_NOW", "", "", "");
			assertTrue(SdkTestStart.waitUntil(() -> uiManager.isPageIn("确定提示弹窗模板")));
			assertEquals("今日已签到，明天再来", text("确定提示弹窗模板-内容层-提示内容"));
		} finally {
			// Stopped in finally so the port is free for the next test even when an assertion
			// fails.
			server.stop();
		}
	}
}
