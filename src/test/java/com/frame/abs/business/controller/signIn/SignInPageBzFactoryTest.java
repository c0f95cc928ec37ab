/*
 * Drives the sign-in page end to end under Robolectric, against a stub server that is started
 * fresh on port 18080 before each test and stopped after it. The first test seeds yesterday's sign
 * on the server and opens the page from the home title bar. It then checks that the SDK's list is
 * nested inside the page's own sign-in area and walks the video-then-sign button, the withdrawal
 * binding page, the rule pop and the back button. The second test checks how the activity's back
 * press is shared between SDK pages and the app's pages. SDK controls are looked up through the
 * SDK's own Factoray, not the app's.
 */
package com.frame.abs.business.controller.signIn;

import static com.frame.abs.business.controller.homePage.HomeRun.click;
import static com.frame.abs.business.controller.homePage.HomeRun.launchToHome;
import static com.frame.abs.business.controller.homePage.HomeRun.ui;
import static com.frame.abs.business.controller.homePage.HomeRun.view;
import static com.frame.abs.business.controller.homePage.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.frame.abs.MainActivity;
import com.frame.abs.business.controller.homePage.HomeRun;
import com.frame.abs.frame.base.Factoray;
import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.business.v1.siginIn.SdkTestStart;
import com.frame.signinsdk.business.v1.siginIn.signInPage.view.SiginView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.view.WithdrawalPageView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.view.ZfbLoginView;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;
import com.frame.signinsdk.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.UIPageBaseView;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;
import com.frame.stub.server.StubServer;
import com.frame.stub.server.StubState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * The app's sign-in page from MainActivity: the SDK's day list in 签到页, signing today after its video,
 * the SDK's withdrawal asking for the Alipay binding, the rule pop and the back button.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInPageBzFactoryTest {
    /**
     * Set again by startServer before each test; the tests read and change its state directly to
     * seed and check the user.
     */
    StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(18080);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Looks up a control in the SDK's Factoray UI object rather than the app's imported Factoray,
     * so SDK codes such as SiginView's constants are resolved here.
     */
    static UIBaseView sdkControl(String code) {
        return (UIBaseView) com.frame.signinsdk.frame.base.Factoray.getInstance().getUiObject().getControl(code);
    }

    /**
     * Assumes the control's view is a TextView; a control of another kind throws
     * ClassCastException.
     */
    static String sdkText(String code) {
        return ((TextView) sdkControl(code).getView()).getText().toString();
    }

    @Test
    public void signInPageSignsTodayAfterItsVideoAsksAlipayShowsRuleAndCloses() throws Exception {
        launchToHome(true);
        waitFor(HomeRun::sdkReady);
        // the user signed yesterday: today is day 2, which asks for one video
        StubState.User u = server.state.user(Collections.singletonMap("userId", SiginSDKInterface.getInstance().getUserId()));
        // The sign-day list and lastSign are moved together, both to yesterday.
        u.signDays.add(server.state.today().minusDays(1));
        u.lastSign = server.state.today().minusDays(1);

        click("首页-内容层-标题层-签到");
        assertEquals("签到页", ui().getCurrentView());
        UIListView list = (UIListView) sdkControl(SiginView.SIGIN_LIST_CODE);
        // The list fills asynchronously, so items are waited for before any index is read.
        waitFor(() -> list.getListItemCount() > 0);
        View area = view("签到页-内容层-签到区");
        View v = list.getView();
        // Climbs the parent chain from the list's view; the loop stops at area, or at a view whose
        // parent is not a View, which leaves v null so the assertion below fails.
        while (v != null && v != area) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertEquals("the SDK's list sits in the page's sign-in area", area, v);
        // Index 1 is the second day, which is today here since yesterday counts as day 1.
        ItemData today = list.getListItem(1);
        // Template child codes carry "_" plus the item's mode object key as a suffix, so the gold
        // text of this one item is found by that built code.
        UIBaseView gold = ((UIPageBaseView) today.getUIBaseView()).findView(SiginView.SIGIN_LIST_MODE_NORMAL_GOLD_CODE + "_" + today.getModeObjKey());
        assertEquals("+0.3元", ((TextView) gold.getView()).getText().toString());
        assertEquals("签到看视频（0/1）", sdkText(SiginView.SIGIN_BUTTON_CODE));

        SdkTestStart.click(SiginView.SIGIN_BUTTON_CODE); // the video
        // The button text and the server's video count are waited for separately, because the page
        // can update before the watched video is reported.
        waitFor(() -> sdkText(SiginView.SIGIN_BUTTON_CODE).equals("立即签到"));
        waitFor(() -> server.state.videosToday(u) == 1); // the watched video reaches the server
        // The second click is the sign itself; afterwards the button reads 明日可签 and both the
        // server and the SDK report today as signed.
        SdkTestStart.click(SiginView.SIGIN_BUTTON_CODE);
        waitFor(() -> sdkText(SiginView.SIGIN_BUTTON_CODE).equals("明日可签"));
        assertTrue(server.state.signedToday(u));
        assertTrue(SiginSDKInterface.getInstance().todayIsSignIn());

        // two days in a row reach the first option: the app's user has no Alipay bound, so its binding page opens
        UIManager sdkUi = (UIManager) com.frame.signinsdk.frame.base.Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        // The Alipay option is picked before applying; with no Alipay bound, the SDK opens
        // ZfbLoginView instead of submitting, and its back button closes it before the rule check.
        SdkTestStart.click(WithdrawalPageView.ZFB_SELECT_CODE);
        SdkTestStart.click(WithdrawalPageView.WITHDRAWAL_BTTON_CODE);
        assertEquals(ZfbLoginView.PAGE_CODE, sdkUi.getCurrentView());
        SdkTestStart.click(ZfbLoginView.BACK_BUTTON_CODE);

        // The rule text is matched only by its ending, so any leading text the SDK adds does not
        // matter.
        SdkTestStart.click(SiginView.SIGIN_RULE_CODE);
        assertTrue(sdkUi.isPageIn("签到规则弹窗"));
        assertTrue(sdkText("签到规则弹窗-居中层-内容层-描述").endsWith("连续签到7天可提现1元\n连续签到20天可提现5元\n连续签到30天可提现10元\n"
                + "连续签到150天可提现100元\n断签或提现后，连续签到天数清零")); // the server's rule, not the SDK's default
        SdkTestStart.click("签到规则弹窗-居中层-内容层-我知道了");
        assertFalse(sdkUi.isPageIn("签到规则弹窗"));

        // Back from the app's title bar closes the sign-in page and returns to 首页.
        click("签到页-标题层-返回");
        assertFalse(ui().isPageIn("签到页"));
        assertEquals("首页", ui().getCurrentView());
        // signed today: opening the home page again no longer offers the reminder
        Factoray.getInstance().getMsgObject().sendMessage("HomePageOpenMsg", "", "", "");
        waitFor(() -> ui().isPageIn("首页"));
        assertFalse(ui().isPageIn("签到引导弹窗"));
    }

    @Test
    public void backOnTheSdksOwnPageReturnsToTheSignInPage() {
        // The activity is kept because back presses are sent to it directly rather than through a
        // view.
        MainActivity activity = launchToHome(true);
        waitFor(HomeRun::sdkReady);
        click("首页-内容层-标题层-签到");
        UIManager sdkUi = (UIManager) com.frame.signinsdk.frame.base.Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        // Opens the SDK's withdrawal record page, which puts an SDK page on top of the app's 签到页.
        SdkTestStart.click(WithdrawalPageView.WITHDRAWAL_RECORD_BUTTON_CODE);
        waitFor(() -> sdkUi.getCurrentView().equals("提现记录页"));

        // the SDK's loading ignores back, as the app's does
        sdkUi.openPageNotRemove("loding页");
        activity.onBackPressed();
        assertTrue(sdkUi.isPageIn("loding页"));
        // Closed by hand, since the back press left it open.
        sdkUi.closePage("loding页");

        activity.onBackPressed();
        // Runs the work that back queued on the main looper before the page state is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(sdkUi.isPageIn("提现记录页"));
        assertEquals("签到页", ui().getCurrentView());
        // isShown also needs every ancestor to be visible, so this proves the sign-in page is
        // showing again.
        assertTrue(sdkControl(SiginView.SIGIN_LIST_CODE).getView().isShown());

        // no SDK page left: back works on the app's pages
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(ui().isPageIn("签到页"));
        assertTrue(HomeRun.homeShown());
    }
}
