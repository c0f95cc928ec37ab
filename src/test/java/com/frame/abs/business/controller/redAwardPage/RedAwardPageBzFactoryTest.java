/*
 * Claims a packet that first asks for a reward video and checks the result page it opens: the
 * packet's claimed text, the amount, the list of other takers and the balance that flies in once
 * the page closes. The group is opened through ChatRun against a StubServer started before the
 * test and stopped after it.
 */
package com.frame.abs.business.controller.redAwardPage;

import static com.frame.abs.business.controller.chatPage.ChatRun.clickRed;
import static com.frame.abs.business.controller.chatPage.ChatRun.openFirstGroup;
import static com.frame.abs.business.controller.chatPage.ChatRun.redDesc;
import static com.frame.abs.business.controller.chatPage.ChatRun.showMsgs;
import static com.frame.abs.business.controller.homePage.HomeRun.click;
import static com.frame.abs.business.controller.homePage.HomeRun.text;
import static com.frame.abs.business.controller.homePage.HomeRun.ui;
import static com.frame.abs.business.controller.homePage.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.UIListView;
import com.frame.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedAwardPageBzFactoryTest {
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
    public void videoPacketOthersTookFromOpensTheResultPageThenTheBalanceFlies() {
        openFirstGroup();
        // Seven messages so that index 6, the packet under test, is listed.
        showMsgs(7);
        clickRed(6); // asks for a reward video first
        waitFor(() -> ui().isPageIn("红包结果页"));
        assertEquals("红包已领取", redDesc(6));
        assertEquals("0.66元", text("红包结果页-内容层-金额"));
        UIListView records = (UIListView) Factoray.getInstance().getUiObject().getControl("红包结果页-内容层-列表");
        // Four claim records are listed on the result page.
        assertEquals(4, records.getListItemCount());
        assertEquals("杭州市老王", text("红包结果页-记录模板-昵称_2")); // the city filled in as in the chat

        click("红包结果页-内容层-关闭按钮");
        // The balance label updates only after the result page closes and the fly-in ends, so this
        // waits for it.
        waitFor(() -> text("群详情页-标题层-金额提现内容层-金额").equals("0.66元"));
        assertEquals("群详情页", ui().getCurrentView());
    }
}
