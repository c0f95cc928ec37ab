/*
 * Tests the withdraw record list and detail pages, reached through the withdraw page's 提现明细 link.
 * openRecords can make one withdrawal first, so the list holds that new record ahead of the
 * server's three past ones. The tests read each record's state text, icon, remarks and change
 * button, change a failed record's payment method on the server, scroll a seven-item list, and
 * step back page by page to the home page.
 */
package com.frame.abs.business.controller.withdrawRecordDetail;

import static com.frame.abs.business.controller.homePage.HomeRun.click;
import static com.frame.abs.business.controller.homePage.HomeRun.rect;
import static com.frame.abs.business.controller.homePage.HomeRun.scrollIntoWindow;
import static com.frame.abs.business.controller.homePage.HomeRun.text;
import static com.frame.abs.business.controller.homePage.HomeRun.ui;
import static com.frame.abs.business.controller.homePage.HomeRun.view;
import static com.frame.abs.business.controller.homePage.HomeRun.waitFor;
import static com.frame.abs.business.controller.withdrawPage.WithdrawRun.clickItem;
import static com.frame.abs.business.controller.withdrawPage.WithdrawRun.item;
import static com.frame.abs.business.controller.withdrawPage.WithdrawRun.list;
import static com.frame.abs.business.controller.withdrawPage.WithdrawRun.openWithdrawPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.frame.abs.business.controller.homePage.HomeRun;
import com.frame.stub.server.StubServer;
import com.frame.stub.server.StubState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordDetailPageBzFactoryTest {
    /**
     * Codes of the detail page's state controls, which several tests read.
     */
    static final String LIST = "提现记录页-列表";
    static final String STATE = "提现记录详情页-内容层-状态层-状态文本";
    static final String ICON = "提现记录详情页-内容层-状态层-状态图标";
    static final String REMARKS = "提现记录详情页-失败提示说明层";
    static final String CHANGE = "提现记录详情页-内容层-状态层-去修改按钮";
    StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(18080);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Withdraw page, then 提现明细; the list holds the new records first, then the 3 past ones (states 5, 3, 6). */
    StubState.User openRecords(boolean withdrawFirst) {
        // Each call launches again with 500 cents, WeChat bound and a real name set.
        StubState.User user = openWithdrawPage(server, 500, true, "张三");
        if (withdrawFirst) {
            // Applies with the default amount; the success pop is closed so the withdraw page is
            // on top before the link is clicked.
            click("提现页-立即提现按钮");
            waitFor(() -> ui().isPageIn("提现申请成功弹窗"));
            click("提现申请成功弹窗-内容层-确定按钮");
        }
        click("提现页-标题层-提现明细");
        // Copied into an effectively final local so the lambda can use it.
        int count = withdrawFirst ? 4 : 3;
        waitFor(() -> list(LIST).getListItemCount() == count);
        return user;
    }

    /**
     * Checks only the view's own visibility; a visible view under a hidden parent still counts as
     * shown.
     */
    static boolean shown(String code) {
        return view(code).getVisibility() == View.VISIBLE;
    }

    @Test
    public void newRecordIsListedAndEachStateShowsItsDetail() {
        StubState.User user = openRecords(true);
        // The newest record is last in the server's list but is item 0 on the page.
        Map<String, Object> record = user.withdraws.get(user.withdraws.size() - 1);
        String key = "_" + item(LIST, 0).getModeObjKey();
        assertEquals("0.30元", text("提现记录列表模板-金额" + key));
        assertEquals(record.get("withdrawalApplyTime"), text("提现记录列表模板-时间" + key));
        assertEquals("人工审核中", text("提现记录列表模板-状态" + key));
        // The state text must sit to the right of the amount in the row.
        assertTrue(rect("提现记录列表模板-状态" + key).left > rect("提现记录列表模板-金额" + key).right);

        clickItem(LIST, 0);
        assertEquals("提现记录详情页", ui().getCurrentView());
        assertEquals("0.30元", text("提现记录详情页-内容层-金额"));
        assertEquals(record.get("withdrawalApplyTime"), text("提现记录详情页-内容层-信息层-申请时间"));
        assertEquals("微信", text("提现记录详情页-内容层-信息层-提现方式"));
        assertEquals(record.get("orderNumber"), text("提现记录详情页-内容层-信息层-订单号"));
        assertEquals("人工审核中", text(STATE));
        assertFalse(shown(ICON) || shown(REMARKS) || shown(CHANGE));

        // Each row gives, for list items 1 to 3, the expected state text and whether the remarks
        // and the change button show; an empty string means hidden, and the icon shows only for
        // 成功.
        String[][] expected = {{"提现失败", "remarks", "change"}, {"提现失败", "remarks", ""}, {"成功", "", ""}};
        for (int i = 0; i < 3; i++) {
            // Each turn goes back to the list before it opens the next item.
            click("提现记录详情页-标题层-返回");
            clickItem(LIST, i + 1);
            assertEquals(expected[i][0], text(STATE));
            assertEquals(expected[i][0].equals("成功"), shown(ICON));
            assertEquals(!expected[i][1].isEmpty(), shown(REMARKS));
            assertEquals(!expected[i][2].isEmpty(), shown(CHANGE));
            if (i == 1) {
                assertEquals("支付宝账号不存在，金额已退回余额", text(REMARKS));
            }
        }
    }

    @Test
    public void failedRecordsWayIsChangedOnTheServer() {
        StubState.User user = openRecords(false);
        clickItem(LIST, 0); // the past state-5 record, paid by Alipay
        assertEquals("支付宝", text("提现记录详情页-内容层-信息层-提现方式"));
        assertEquals("支付宝账号与实名信息不符，请修改提现方式", text(REMARKS));
        click(CHANGE);
        assertEquals("提现方式修改弹窗", ui().getCurrentView());
        click("提现方式修改弹窗-内容层-微信选择层");
        // re-submitting charges the refunded 1.00 again: refused while the balance falls short
        synchronized (server.state) { user.cents = 50; }
        click("提现方式修改弹窗-内容层-提交按钮");
        waitFor(() -> text("吐司提示弹窗-内容层-提示内容").equals("账户余额不足"));
        // Server index 2 is the record the page lists first; the same map is read again after the
        // second submit, which finds the server's changes in it.
        Map<String, Object> record = user.withdraws.get(2);
        assertEquals("5", record.get("state"));
        synchronized (server.state) { user.cents = 500; }
        click("提现方式修改弹窗-内容层-提交按钮");
        waitFor(() -> !ui().isPageIn("提现方式修改弹窗"));
        // 500 minus 100 cents for the 1.00 record leaves 400.
        assertEquals(400, user.cents);
        assertEquals("wechat", record.get("paymentPlatform"));
        assertEquals("2", record.get("state"));
        assertEquals("微信", text("提现记录详情页-内容层-信息层-提现方式"));
        assertEquals("人工审核中", text(STATE));
        assertFalse(shown(CHANGE) || shown(REMARKS));
    }

    @Test
    public void theLastOfSevenRecordsScrollsIntoTheWindowAndOpens() {
        StubState.User user = openRecords(false);
        synchronized (server.state) {
            // The copies get new order numbers and objKeys so each counts as its own record;
            // appended at the end of the server list, they are shown first, so item 6 is still the
            // oldest past record.
            for (int i = 0; i < 4; i++) {
                Map<String, Object> copy = new HashMap<>(user.withdraws.get(2));
                copy.put("orderNumber", "NEW" + i);
                copy.put("objKey", "NEW" + i);
                user.withdraws.add(copy);
            }
        }
        // Leaving and reopening the record page makes it load all seven records again.
        click("提现记录页-标题层-返回");
        click("提现页-标题层-提现明细");
        waitFor(() -> list(LIST).getListItemCount() == 7);
        // scrollIntoWindow must return true for the last item before that item is clicked.
        assertTrue(scrollIntoWindow(item(LIST, 6).getUIBaseView().getView()));
        clickItem(LIST, 6);
        assertEquals("提现记录详情页", ui().getCurrentView());
        assertEquals("成功", text(STATE));
    }

    @Test
    public void backGoesBackPageByPage() {
        openRecords(false);
        // Item 2 is a past record, opened only so that a detail page is on top.
        clickItem(LIST, 2);
        assertEquals("提现记录详情页", ui().getCurrentView());
        click("提现记录详情页-标题层-返回");
        assertEquals("提现记录页", ui().getCurrentView());
        click("提现记录页-标题层-返回");
        assertEquals("提现页", ui().getCurrentView());
        click("提现页-标题层-返回");
        assertTrue(HomeRun.homeShown());
        // The home list must be filled again after coming back.
        assertNotEquals(0, list("首页-内容层-列表").getListItemCount());
    }
}
