/*
 * Checks the home page's start-up behaviour against a StubServer: the user, balance and group data
 * it shows, where its entries lead, the sign-in reminder, the new-user video activity and its
 * reward claim, and the double back press to exit. Each test launches MainActivity through
 * HomeRun, which resets the app's singletons so every launch starts like a new process.
 * Server-side effects are read from the server's user state, and claims are broken either by
 * stopping the server or by swapping one request handler, which is restored afterwards.
 */
package com.frame.abs.business.controller.homePage;

import static com.frame.abs.business.controller.homePage.HomeRun.click;
import static com.frame.abs.business.controller.homePage.HomeRun.launchToHome;
import static com.frame.abs.business.controller.homePage.HomeRun.rect;
import static com.frame.abs.business.controller.homePage.HomeRun.scrollIntoWindow;
import static com.frame.abs.business.controller.homePage.HomeRun.text;
import static com.frame.abs.business.controller.homePage.HomeRun.ui;
import static com.frame.abs.business.controller.homePage.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.frame.abs.MainActivity;
import com.frame.abs.business.model.newPeople.NewPeopleVideoActivityRecord;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.UIListView;
import com.frame.abs.ui.iteration.control.util.ItemData;
import com.frame.signinsdk.SiginSDKInterface;
import com.frame.stub.server.StubServer;
import com.frame.stub.weixin.WeChatStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class HomePageBzFactoryTest {
    StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(18080);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homePageShowsTheServersUserBalanceAndGroups() {
        launchToHome(true);
        PersonInfoRecord person = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
        // The nickname must be the one the server holds for the app's logged-in user.
        assertEquals(server.state.users.get(person.getUserId()).nickName, text("首页-个人信息层-昵称"));
        assertEquals("id：" + person.getUserId(), text("首页-个人信息层-ID"));
        assertEquals("0.00元", text("首页-内容层-余额层-左-金额"));
        UIListView list = (UIListView) Factoray.getInstance().getUiObject().getControl("首页-内容层-列表");
        // One list row per group in the server state.
        assertEquals(server.state.groups.size(), list.getListItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes place the controls as a user sees them
    public void homePageEntriesSendTheirMessages() {
        launchToHome(true);
        UIListView list = (UIListView) Factoray.getInstance().getUiObject().getControl("首页-内容层-列表");
        ItemData first = list.getListItem(0);
        // Controls inside a list row are looked up by template code plus "_" plus the row's mode
        // object key.
        View tips = first.getUIBaseView().findView("首页-内容层-列表-群模板-消息提示_" + first.getModeObjKey()).getView();
        assertEquals(View.VISIBLE, tips.getVisibility());
        TextView desc = (TextView) first.getUIBaseView().findView("首页-内容层-列表-群模板-描述_" + first.getModeObjKey()).getView();
        // With real graphics, the laid-out text height exceeding the view height would mean lower
        // lines are clipped.
        assertTrue(desc.getLayout().getHeight() <= desc.getHeight()); // no line of the description is cut
        for (int i = 0; i < 4; i++) { // each group scrolls into the window and opens its page; the 4th is the "sign" group
            View row = list.getListItem(i).getUIBaseView().getView();
            // scrollIntoWindow returns false for a row squeezed to zero height or one still partly
            // off screen.
            assertTrue(scrollIntoWindow(row));
            row.performClick();
            ShadowLooper.idleMainLooper();
            // Rows 0 to 2 open the group detail page; row 3 opens the sign-in page instead.
            assertEquals(i == 3 ? "签到页" : "群详情页", ui().getCurrentView());
            ui().backPage();
        }
        // Having opened the groups, the first row's message hint must no longer be visible.
        assertTrue(tips.getVisibility() != View.VISIBLE);

        click("首页-内容层-余额层-提现按钮");
        assertTrue(ui().isPageIn("提现页"));
        ui().backPage();

        click("首页-个人信息层-设置");
        assertEquals("设置页", ui().getCurrentView());
        ui().backPage();

        // The floating customer-service button must not cover the sign-in entry in the title
        // layer, or a tap meant for one would reach the other.
        assertFalse(Rect.intersects(rect("首页-客服悬浮"), rect("首页-内容层-标题层-签到")));
        // WeChatStandIn records every request it receives; clearing it first lets the assertion
        // below see only this click's request.
        WeChatStandIn.requests.clear();
        click("首页-客服悬浮");
        // The whole recorded request list is compared as text, so an extra or repeated request
        // fails the test.
        assertEquals("[openKefu ww0000000000000000 https://work.weixin.example/kfid/kfc0000000000000000]", WeChatStandIn.requests.toString());
    }

    @Test
    public void signInReminderShowsTheSdksRewardAndCloses() {
        // false keeps the sign-in reminder open so its contents can be checked.
        launchToHome(false);
        // The reminder's texts come from the SDK, so they are read only after it has started and
        // finished parsing its pages.
        waitFor(HomeRun::sdkReady);
        assertFalse(SiginSDKInterface.getInstance().todayIsSignIn());
        assertTrue(ui().isPageIn("签到引导弹窗"));
        assertEquals(SiginSDKInterface.getInstance().getSignWarnStr(), text("签到引导弹窗-内容层-标题"));
        assertEquals(SiginSDKInterface.getInstance().getSignWarnReward() + "元", text("签到引导弹窗-内容层-金额"));
        click("签到引导弹窗-内容层-关闭按钮");
        assertFalse(ui().isPageIn("签到引导弹窗"));
        assertEquals("首页", ui().getCurrentView());
    }

    @Test
    public void finishedNewUserActivityIsRewardedOnce() {
        // launch rather than launchToHome, which would close the new-user popup this test needs.
        HomeRun.launch();
        waitFor(() -> ui().isPageIn("新人视频活动弹窗"));
        // Three presses of the popup button finish the activity; the popup must still be open
        // before each one.
        for (int i = 0; i < 3; i++) {
            assertTrue(ui().isPageIn("新人视频活动弹窗"));
            click("新人视频活动弹窗-内容层-按钮");
            ShadowLooper.idleMainLooper();
        }
        assertFalse(ui().isPageIn("新人视频活动弹窗"));

        PersonInfoRecord person = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
        waitFor(() -> ui().isPageIn("常规领取弹窗"));
        assertEquals("+0.30元", text("常规领取弹窗-内容层-金额"));
        assertEquals(30, server.state.users.get(person.getUserId()).cents);
        UserAccountInfo account = (UserAccountInfo) Factoray.getInstance().getModel("UserAccountInfo");
        // compareTo ignores scale, so "0.3" and "0.30" from the account model compare equal.
        assertEquals(0, new BigDecimal("0.3").compareTo(new BigDecimal(account.getUserMoney())));
        click("常规领取弹窗-内容层-按钮");
        assertFalse(ui().isPageIn("常规领取弹窗"));

        // the activity is done for this user: it does not open again, and nothing is claimed again
        Factoray.getInstance().getMsgObject().sendMessage("StartNewPeopleVideoActivityMsg", "", "", "");
        Factoray.getInstance().getMsgObject().sendMessage("HomePageOpenMsg", "", "", "");
        ShadowLooper.idleMainLooper();
        assertFalse(ui().isPageIn("新人视频活动弹窗"));
        assertFalse(ui().isPageIn("常规领取弹窗"));
        assertEquals(30, server.state.users.get(person.getUserId()).cents);
    }

    @Test
    public void newUserPopIgnoresBackAndAnUnpaidRewardIsClaimedAfterRestart() {
        MainActivity activity = HomeRun.launch();
        waitFor(() -> ui().isPageIn("新人视频活动弹窗"));
        // Back is ignored while the new-user popup is open.
        activity.onBackPressed();
        assertEquals("新人视频活动弹窗", ui().getCurrentView());

        // the claim after the third video is lost on the network; the user restarts instead of retrying
        String claimKey = "NewPeopleController.gainNewPeopleVideoReward";
        // put returns the handler it replaces, which is kept so the real claim handler can be put
        // back before the restart.
        StubServer.Handler claim = server.handlers.put(claimKey, (p, st) -> {
            throw new IllegalStateException("connection lost");
        });
        for (int i = 0; i < 3; i++) {
            click("新人视频活动弹窗-内容层-按钮");
        }
        waitFor(() -> ui().isPageIn("确定提示弹窗模板"));
        // The real handler is restored before relaunching, so the claim left unpaid can succeed on
        // the next start.
        server.handlers.put(claimKey, claim);
        HomeRun.launch();
        waitFor(() -> ui().isPageIn("常规领取弹窗"));
        assertFalse(ui().isPageIn("新人视频活动弹窗"));
        PersonInfoRecord person = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
        assertEquals(30, server.state.users.get(person.getUserId()).cents);
        // After the paid claim the record no longer allows another reward.
        assertFalse(((NewPeopleVideoActivityRecord) Factoray.getInstance().getModel("NewPeopleVideoActivityRecord")).isCanGetReward());
    }

    @Test
    public void failedRewardClaimShowsRetryTipAndRetryClaims() {
        launchToHome(true);
        NewPeopleVideoActivityRecord record = (NewPeopleVideoActivityRecord) Factoray.getInstance().getModel("NewPeopleVideoActivityRecord");
        // Marks a reward as owed, so the next home page init tries to claim it.
        record.setCanGetReward(true);
        server.stop();
        // With the server stopped, this init's claim fails and must show the retry tip instead of
        // the reward popup.
        Factoray.getInstance().getMsgObject().sendMessage("HomePageInitMsg", "", "", "");
        waitFor(() -> ui().isPageIn("确定提示弹窗模板"));
        assertFalse(ui().isPageIn("常规领取弹窗"));

        server = StubServer.start(18080);
        click("确定提示弹窗模板-内容层-确定按钮");
        waitFor(() -> ui().isPageIn("常规领取弹窗"));
        // A successful retry clears the owed-reward flag.
        assertFalse(record.isCanGetReward());
    }

    @Test
    public void backOnHomeToastsFirstAndExitsOnSecondPress() {
        MainActivity activity = launchToHome(true);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The first press only shows a toast and leaves the activity running; only the second
        // finishes it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
