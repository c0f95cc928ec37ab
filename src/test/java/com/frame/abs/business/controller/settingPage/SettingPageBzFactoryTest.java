/*
 * Checks the log-off flow from the settings page against a StubServer: cancelling keeps the user
 * on both app and server, confirming replaces the user with a new one, and a log-off whose new
 * login fails leaves no login token for the next start. Each test reaches home through HomeRun,
 * opens settings from the personal info layer and answers the log-off dialog. The new login is
 * broken by swapping the server's logon handler for one that throws StubServer.Fail.
 */
package com.frame.abs.business.controller.settingPage;

import static com.frame.abs.business.controller.homePage.HomeRun.click;
import static com.frame.abs.business.controller.homePage.HomeRun.launchToHome;
import static com.frame.abs.business.controller.homePage.HomeRun.ui;
import static com.frame.abs.business.controller.homePage.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.frame.abs.business.controller.homePage.HomeRun;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.frame.base.Factoray;
import com.frame.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingPageBzFactoryTest {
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
    public void cancellingLogOffKeepsTheUser() {
        launchToHome(true);
        PersonInfoRecord person = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
        String userId = person.getUserId();
        click("首页-个人信息层-设置");
        assertEquals("设置页", ui().getCurrentView());
        click("设置页-内容层-注销层");
        assertTrue(ui().isPageIn("注销弹窗"));
        click("注销弹窗-内容层-按钮层-取消");
        assertFalse(ui().isPageIn("注销弹窗"));
        assertEquals("设置页", ui().getCurrentView());
        // The app's user id must be unchanged, and the server must still hold that user.
        assertEquals(userId, person.getUserId());
        assertTrue(server.state.users.containsKey(userId));
        click("设置页-标题层-返回");
        assertFalse(ui().isPageIn("设置页"));
        assertTrue(ui().isPageIn("首页"));
    }

    @Test
    public void confirmedLogOffRemovesTheUserAndStartsOverWithANewOne() {
        launchToHome(true);
        PersonInfoRecord person = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
        // The user is read only once the server holds it, so the removal and replacement can be
        // observed below.
        waitFor(() -> server.state.users.containsKey(person.getUserId()));
        String userId = person.getUserId();
        Object serverUser = server.state.users.get(userId);
        click("首页-个人信息层-设置");
        click("设置页-内容层-注销层");
        click("注销弹窗-内容层-按钮层-确定");
        // the new user is offered the new-user video activity again
        waitFor(() -> ui().isPageIn("新人视频活动弹窗"));
        click("新人视频活动弹窗-内容层-关闭按钮");
        // The saved server entry is compared by identity: a removed user gives null and a
        // re-created one gives a different object, both differing from serverUser.
        waitFor(() -> server.state.users.get(userId) != serverUser && ui().isPageIn("首页") && !person.getUserId().isEmpty()
                && !ui().isPageIn("设置页"));
        assertNotEquals(userId, person.getUserId());
        assertTrue(server.state.users.containsKey(person.getUserId()));
    }

    @Test
    public void aLogOffWhoseNewLoginFailsIsNotUndoneByTheNextStart() {
        launchToHome(true);
        PersonInfoRecord person = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
        waitFor(() -> server.state.users.containsKey(person.getUserId()));
        // Every login after the log-off fails with this error.
        server.handlers.put("RedPagController.redPagLogon", (p, st) -> {
            throw new StubServer.Fail("20500", "服务繁忙");
        });
        click("首页-个人信息层-设置");
        click("设置页-内容层-注销层");
        click("注销弹窗-内容层-按钮层-确定");
        // An empty user id shows that the old user is gone while no new login has succeeded.
        waitFor(() -> person.getUserId().isEmpty());

        HomeRun.launch();
        // A restart must not bring back the old user's token after a log-off whose new login
        // failed.
        assertEquals("", ((PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord")).getLoginToken());
    }
}
