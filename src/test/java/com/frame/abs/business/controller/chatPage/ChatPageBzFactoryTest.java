/*
 * Drives the group chat page end to end against a StubServer and checks what the page shows and
 * what the server records. Each test starts a StubServer before it and stops the one held in the
 * field after it, and the retry tests put a newly started server back into that field. Most tests
 * open the first group through ChatRun, let its message stream run for a set number of messages,
 * then click red packets by list index. The on-screen balance and packet texts are compared with
 * the cents the server holds for the app's current user.
 */
package com.frame.abs.business.controller.chatPage;

import static com.frame.abs.business.controller.chatPage.ChatRun.clickRed;
import static com.frame.abs.business.controller.chatPage.ChatRun.detail;
import static com.frame.abs.business.controller.chatPage.ChatRun.msgList;
import static com.frame.abs.business.controller.chatPage.ChatRun.openFirstGroup;
import static com.frame.abs.business.controller.chatPage.ChatRun.redDesc;
import static com.frame.abs.business.controller.chatPage.ChatRun.showMsgs;
import static com.frame.abs.business.controller.homePage.HomeRun.click;
import static com.frame.abs.business.controller.homePage.HomeRun.launchToHome;
import static com.frame.abs.business.controller.homePage.HomeRun.text;
import static com.frame.abs.business.controller.homePage.HomeRun.ui;
import static com.frame.abs.business.controller.homePage.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.business.tool.chatPage.ChatPageOpenTool;
import com.frame.abs.business.tool.chatPage.RedGetAnimTool;
import com.frame.abs.business.controller.homePage.HomeRun;
import com.frame.abs.frame.base.Factoray;
import com.frame.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ChatPageBzFactoryTest {
    StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(18080);
        // The first group's second field is given a name containing "city"; the title assertion in
        // the first test expects it shown with a city name in that place.
        server.state.groups.get(0)[1] = "city同城交友群";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads the server's balance, not the app's: it takes the user id from the app's
     * PersonInfoRecord model and looks up that user in the server state, so it fails if the server
     * has no such user.
     */
    long cents() {
        PersonInfoRecord person = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
        return server.state.users.get(person.getUserId()).cents;
    }

    @Test
    public void tappingAGroupShowsItsNameBalanceAndMessagesOneAfterAnother() {
        openFirstGroup();
        assertEquals("群详情页", ui().getCurrentView());
        assertEquals("杭州市同城交友群", text("群详情页-标题层-文本"));
        assertEquals("0.00元", text("群详情页-标题层-金额提现内容层-金额"));
        // After each call, exactly n items must be listed; showMsgs stops once at least n show, so
        // equality checks that no two messages arrive within the same one-second step.
        for (int n = 1; n <= 3; n++) {
            showMsgs(n);
            assertEquals(n, msgList().getListItemCount());
        }
        // Index 2 is the third message, a red packet; ChatRun.item looks controls up by template
        // code plus "_" plus the index, so the suffix here must be _2.
        assertEquals("群消息-红包模板-红包内容层-红包_2", ChatRun.item(2, "群消息-红包模板-红包内容层-红包").getControlCode());
        assertEquals("恭喜发财，大吉大利", redDesc(2));
        showMsgs(10);
        assertEquals(10, msgList().getListItemCount());
    }

    @Test
    public void openedPacketRaisesTheBalanceAfterTheFlyInAnimation() {
        openFirstGroup();
        showMsgs(3);
        clickRed(2);
        // The balance label changes only after the fly-in animation, so this waits for it instead
        // of asserting right after the click; 18 cents reads as "0.18元".
        waitFor(() -> text("群详情页-标题层-金额提现内容层-金额").equals("0.18元"));
        assertEquals("红包已领取", redDesc(2));
        assertEquals(18, cents());
        assertFalse(ui().isPageIn("红包飞入余额动画层"));
        // one fly-in ends once, however many packets fly
        int[] completes = {0};
        // The counter lives in a one-element array so the lambda can increment it.
        RedGetAnimTool.create("红包飞入余额动画层", new Point(), 50, () -> completes[0]++);
        waitFor(() -> completes[0] > 0);
        // waitFor returns as soon as the count passes zero, so this checks that no second
        // completion had fired by then.
        assertEquals(1, completes[0]);
        // the stream goes on after the claim
        showMsgs(4);
        assertEquals(4, msgList().getListItemCount());
    }

    @Test
    public void probabilityPacketThatCannotBeTakenReadsEmptyWithoutAClaim() {
        openFirstGroup();
        showMsgs(5);
        clickRed(4);
        // No server answer is awaited here: the packet is expected to read empty without any
        // claim, and the server balance staying 0 confirms that nothing was claimed.
        ShadowLooper.idleMainLooper();
        assertEquals("红包已领完", redDesc(4));
        assertEquals(0, cents());
    }

    @Test
    public void refusedClaimShowsTheServersMessageAndTheStreamResumes() {
        openFirstGroup();
        showMsgs(3);
        PersonInfoRecord person = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
        HashMap<String, String> claim = new HashMap<>();
        claim.put("objKey", "RedPagController");
        claim.put("msgKey", "gainRedPagReward");
        claim.put("userId", person.getUserId());
        // The same claim the app would send for the group's packet, sent straight to the server so
        // the packet is already taken before the click.
        claim.put("redPacketCount", "1001-1");
        server.dispatch(claim); // taken elsewhere first

        clickRed(2);
        waitFor(() -> ui().isPageIn("确定提示弹窗模板"));
        assertEquals("红包已领取过了", text("确定提示弹窗模板-内容层-提示内容"));
        assertEquals("恭喜发财，大吉大利", redDesc(2));
        // The 18 cents come from the direct dispatch above, so this also checks that the refused
        // click added nothing.
        assertEquals(18, cents());
        showMsgs(4);
        assertEquals(4, msgList().getListItemCount());
    }

    @Test
    public void claimNetworkFailureShowsRetryAndRetryClaims() {
        openFirstGroup();
        showMsgs(3);
        // Stopping the server makes the claim request fail at the network level rather than be
        // refused.
        server.stop();
        clickRed(2);
        waitFor(() -> ui().isPageIn("确定提示弹窗模板"));
        assertEquals("网络异常，请点击重试！", text("确定提示弹窗模板-内容层-提示内容"));

        // A new server is stored in the field so the @After step stops this one; its state does
        // not include the failed claim.
        server = StubServer.start(18080);
        click("确定提示弹窗模板-内容层-确定按钮");
        waitFor(() -> redDesc(2).equals("红包已领取"));
        assertEquals(18, cents());
    }

    @Test
    public void groupSyncFailureShowsRetryAndRetryLoadsTheGroup() {
        launchToHome(true);
        // Resets the group's show index so this visit counts as the first, which makes opening the
        // page download the group data.
        ChatRun.newGroupVisit("1002");
        server.stop();
        ChatPageOpenTool.openChatPage("1002");
        waitFor(() -> ui().isPageIn("确定提示弹窗模板"));
        assertEquals("网络异常，请点击重试！", text("确定提示弹窗模板-内容层-提示内容"));
        // The failed sync must leave the group's message list empty rather than partly filled.
        assertTrue(detail("1002").getGroupMsgObjList().isEmpty());

        server = StubServer.start(18080);
        click("确定提示弹窗模板-内容层-确定按钮");
        ChatRun.waitForGroupData();
        showMsgs(1);
        assertEquals(1, msgList().getListItemCount());
    }

    @Test
    public void backReturnsHomeOrOpensItAndWithdrawOpensTheWithdrawPage() {
        openFirstGroup();
        click("群详情页-标题层-金额提现内容层-提现按钮");
        assertTrue(ui().isPageIn("提现页"));
        ui().backPage();
        // Idling lets the back navigation finish before the next click.
        ShadowLooper.idleMainLooper();

        click("群详情页-标题层-返回");
        // homeShown also accepts the sign-in reminder lying over the home page, since it can
        // reopen when home comes back.
        assertTrue(HomeRun.homeShown());
        assertFalse(ui().isPageIn("群详情页"));

        ui().closeAll();
        // Opened directly after all pages are closed, so back has no home page to return to and
        // must open one, hence the wait below.
        ChatPageOpenTool.openChatPage("1001");
        click("群详情页-标题层-返回");
        waitFor(() -> ui().isPageIn("首页"));
    }
}
