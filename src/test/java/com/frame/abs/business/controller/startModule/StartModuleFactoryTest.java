/*
 * Runs the app's start sequence under Robolectric and checks what it leaves behind. The first test
 * launches with the stub server up and compares the app's models (login, groups, balance) and the
 * SDK's state against the server's records. The second test launches with no server listening and
 * waits for the retry tip over the splash page. It then starts the server and presses the tip's
 * button so the sequence can reach the home page. The server field is set only inside each test,
 * so stopServer checks for null.
 */
package com.frame.abs.business.controller.startModule;

import static com.frame.abs.business.controller.homePage.HomeRun.ui;
import static com.frame.abs.business.controller.homePage.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.frame.abs.business.controller.homePage.HomeRun;
import com.frame.abs.business.model.homePage.GroupListInfo;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.signinsdk.SiginSDKInterface;
import com.frame.stub.server.StubServer;
import com.frame.stub.server.StubState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartModuleFactoryTest {
    StubServer server;

    @After
    public void stopServer() {
        // Null when a test fails before it starts the server, as can happen in the first half of
        // the retry test.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void launchRunsTheStartToTheHomePage() {
        server = StubServer.start(18080);
        // Prints HomeRun's description of the launched activity as diagnostic output.
        System.out.println(HomeRun.describe(HomeRun.launchToHome(false)));

        // lastLogin is the server's record of the user the app logged in as, and each field below
        // is checked against it.
        StubState.User user = server.state.lastLogin;
        PersonInfoRecord person = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
        assertEquals(user.userId, person.getUserId());
        assertEquals(user.token, person.getLoginToken());
        GroupListInfo groups = (GroupListInfo) Factoray.getInstance().getModel("GroupListInfo");
        assertEquals(server.state.groups.size(), groups.getChatGroupConfigObjList().size());
        UserAccountInfo account = (UserAccountInfo) Factoray.getInstance().getModel("UserAccountInfo");
        // StubState.money turns stored cents into the string form the model keeps; for example,
        // 123 cents gives "1.23", as DataSyncToolTest shows.
        assertEquals(StubState.money(user.cents), account.getUserMoney());
        assertTrue(SiginSDKInterface.getInstance().isInitSuc());
        assertEquals(user.userId, SiginSDKInterface.getInstance().getUserId());
        // The splash layer must be gone once the home page is reached.
        assertFalse(ui().isPageIn("闪屏页-顶层"));
    }

    @Test
    public void failedStepShowsRetryTipWhoseButtonRerunsIt() {
        // Launches before any server is started, so a start step fails and the retry tip appears.
        HomeRun.launch();
        waitFor(() -> ui().getCurrentView().equals("确定提示弹窗模板"));
        assertTrue(ui().isPageIn("闪屏页-顶层"));
        assertFalse(ui().isPageIn("首页"));

        // Started on the same port the launch used, so the retry below reaches it.
        server = StubServer.start(18080);
        HomeRun.click(TIPS_SURE_BUTTON);
        // Waits for the home page with the same false flag the launch test passes.
        HomeRun.reachHome(false);
        assertEquals(server.state.lastLogin.userId,
                ((PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord")).getUserId());
    }

    static final String TIPS_SURE_BUTTON = "确定提示弹窗模板-内容层-确定按钮";
}
