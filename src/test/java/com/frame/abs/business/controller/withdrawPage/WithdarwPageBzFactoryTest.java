/*
 * Tests the app's withdraw page with NATIVE graphics, so selection marks can be told apart by
 * pixel colour. Each test opens the page through WithdrawRun.openWithdrawPage, which sets a
 * balance in cents, a WeChat binding flag and a real name on the server. The test then drives the
 * amount list, the payment options and the apply button, checking both the page and the server's
 * user record (cents, withdraws, bindings). The cases cover the first layout, a locked amount, too
 * low a balance, ads before applying, the account-check pop for Alipay and for unbound WeChat, a
 * server refusal, a network failure with retry, and back and detail navigation.
 */
package com.frame.abs.business.controller.withdrawPage;

import static com.frame.abs.business.controller.homePage.HomeRun.click;
import static com.frame.abs.business.controller.homePage.HomeRun.rect;
import static com.frame.abs.business.controller.homePage.HomeRun.text;
import static com.frame.abs.business.controller.homePage.HomeRun.ui;
import static com.frame.abs.business.controller.homePage.HomeRun.view;
import static com.frame.abs.business.controller.homePage.HomeRun.waitFor;
import static com.frame.abs.business.controller.withdrawPage.WithdrawRun.RED;
import static com.frame.abs.business.controller.withdrawPage.WithdrawRun.clickItem;
import static com.frame.abs.business.controller.withdrawPage.WithdrawRun.color;
import static com.frame.abs.business.controller.withdrawPage.WithdrawRun.item;
import static com.frame.abs.business.controller.withdrawPage.WithdrawRun.openWithdrawPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.frame.abs.business.controller.withdrawPage.component.WithdrawApplyComponent;
import com.frame.abs.business.controller.homePage.HomeRun;
import com.frame.abs.frame.base.Factoray;
import com.frame.stub.server.StubServer;
import com.frame.stub.server.StubState;
import com.frame.stub.weixin.WeChatStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, to tell the selected images apart
public class WithdarwPageBzFactoryTest {
    /**
     * Codes of the controls most tests read; codes of children inside list items are built
     * separately with key().
     */
    static final String LIST = "提现页-提现金额列表";
    static final String APPLY = "提现页-立即提现按钮";
    static final String TOAST = "吐司提示弹窗-内容层-提示内容";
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
     * Builds the suffix that template child codes carry for item i, "_" plus its mode object key;
     * i must be below the list's 4 items.
     */
    String key(int i) {
        return "_" + item(LIST, i).getModeObjKey();
    }

    @Test
    public void pageShowsBalanceRuleAndAmountsWithFirstUnlockedSelected() {
        // 500 cents is shown as 5.00元 in the balance layer.
        openWithdrawPage(server, 500, true, "张三");
        assertEquals("5.00元", text("提现页-内容层-余额层-金额"));
        assertTrue(text("提现页-内容层-规则说明").startsWith("1.新人0.3元仅限一次\n2."));
        assertEquals("0.30元", text("提现金额列表模板-金额" + key(0)));
        assertEquals("20.00元", text("提现金额列表模板-金额" + key(3)));
        // Item 0 is the first unlocked amount, so its background has the selected colour; item 2
        // shows a lock and item 1 does not.
        assertEquals(RED, color("提现金额列表模板-背景" + key(0)));
        assertNotEquals(RED, color("提现金额列表模板-背景" + key(1)));
        assertEquals(View.VISIBLE, view("提现金额列表模板-锁" + key(2)).getVisibility());
        assertNotEquals(View.VISIBLE, view("提现金额列表模板-锁" + key(1)).getVisibility());
        assertEquals(RED, color("提现页-内容层-提现方式层-微信选择层-选中图标"));
        assertEquals("立即提现", text(APPLY));
        // The lock in item 3 must lie fully to the right of its amount text.
        assertTrue(rect("提现金额列表模板-锁" + key(3)).left > rect("提现金额列表模板-金额" + key(3)).right);
        // on a small screen the content scrolls until its last text is in sight
        ScrollView content = (ScrollView) view("提现页-滚动层");
        // Scrolling by the child's full height stops at the bottom, after which the rule text's
        // bottom must lie within the scroll view.
        content.scrollTo(0, content.getChildAt(0).getHeight());
        assertTrue(rect("提现页-内容层-规则说明").bottom <= rect("提现页-滚动层").bottom);
    }

    @Test
    public void lockedAmountToastsItsUnlockTextAndPickedWayIsMarked() {
        openWithdrawPage(server, 500, true, "张三");
        // Clicking a locked item shows its unlock text as a toast and leaves the selection on item
        // 0.
        clickItem(LIST, 2);
        assertEquals("再领20个红包解锁", text(TOAST));
        assertEquals(RED, color("提现金额列表模板-背景" + key(0)));
        click("提现页-内容层-提现方式层-支付宝选择层");
        assertEquals(RED, color("提现页-内容层-提现方式层-支付宝选择层-选中图标"));
        assertNotEquals(RED, color("提现页-内容层-提现方式层-微信选择层-选中图标"));
    }

    @Test
    public void applyAboveTheBalanceToastsAndSendsNothing() {
        // 10 cents is below every amount, so apply only toasts and the server record stays as it
        // was, with the same cents and no withdraws.
        StubState.User user = openWithdrawPage(server, 10, true, "张三");
        click(APPLY);
        assertEquals("账户余额不足", text(TOAST));
        assertEquals(10, user.cents);
        assertTrue(user.withdraws.isEmpty());
    }

    @Test
    public void applyPlaysTheAdsLeftThenChecksTheAccountAndSends() {
        StubState.User user = openWithdrawPage(server, 500, true, "张三");
        clickItem(LIST, 1); // 1.00元, one ad to watch
        assertEquals("再看1个视频即可提现", text(APPLY));
        // The first click plays the ad; the label goes back to 立即提现 and nothing has been sent yet.
        click(APPLY);
        waitFor(() -> text(APPLY).equals("立即提现"));
        assertTrue(user.withdraws.isEmpty());
        click(APPLY);
        waitFor(() -> ui().isPageIn("提现申请成功弹窗"));
        // 500 cents minus the 1.00元 amount leaves 400, and the page then shows 4.0元, with one
        // decimal unlike the 5.00元 shown on opening.
        assertEquals(400, user.cents);
        assertEquals("1.00", user.withdraws.get(0).get("withdrawalMoney"));
        assertEquals("wechat", user.withdraws.get(0).get("paymentPlatform"));
        assertEquals("4.0元", text("提现页-内容层-余额层-金额"));
        click("提现申请成功弹窗-内容层-确定按钮");
        assertEquals("提现页", ui().getCurrentView());
        // After the success pop closes, the list reloads with 0.30元 first and the button reading
        // 立即提现.
        waitFor(() -> "0.30元".equals(text("提现金额列表模板-金额" + key(0))) && text(APPLY).equals("立即提现"));
    }

    @Test
    public void failingAccountCheckAsksForAlipayAccountAndNameThenSends() {
        // An empty real name makes the account check fail, so choosing Alipay and applying opens
        // the check pop.
        StubState.User user = openWithdrawPage(server, 500, true, "");
        click("提现页-内容层-提现方式层-支付宝选择层");
        click(APPLY);
        waitFor(() -> ui().isPageIn("账户校验弹窗"));
        assertTrue(text("账户校验弹窗-内容层-说明").contains("支付宝账号：未绑定"));
        // WeChat is bound in this test, so its bind button stays hidden.
        assertNotEquals(View.VISIBLE, view("账户校验弹窗-内容层-绑定微信按钮").getVisibility());
        // input() takes the last child of each layer as its text field.
        input("账户校验弹窗-内容层-支付宝账号输入层").setText("13800000000");
        input("账户校验弹窗-内容层-姓名输入层").setText("李四");
        click("账户校验弹窗-内容层-提交按钮");
        waitFor(() -> ui().isPageIn("提现申请成功弹窗"));
        assertFalse(ui().isPageIn("账户校验弹窗"));
        assertEquals("13800000000", user.alipayAccount);
        // 470 cents left means the default selection, 0.30元, was sent.
        assertEquals(470, user.cents);
        assertEquals("alipay", user.withdraws.get(0).get("paymentPlatform"));
    }

    @Test
    public void unboundWechatIsBoundThroughTheWechatStandInThenSends() {
        // Passing false leaves WeChat unbound, so the default WeChat option fails the check.
        StubState.User user = openWithdrawPage(server, 500, false, "张三");
        click(APPLY);
        waitFor(() -> ui().isPageIn("账户校验弹窗"));
        assertEquals(View.VISIBLE, view("账户校验弹窗-内容层-绑定微信按钮").getVisibility());
        // Cleared first, so only the requests from this test are compared.
        WeChatStandIn.requests.clear();
        click("账户校验弹窗-内容层-绑定微信按钮");
        waitFor(() -> ui().isPageIn("提现申请成功弹窗"));
        assertEquals("[authorize " + user.wechatId + "]", WeChatStandIn.requests.toString()); // WeChat's account, not one the app made
        assertTrue(user.wechatBound);
        assertEquals(470, user.cents);
    }

    @Test
    public void serverRefusalShowsItsMessage() {
        StubState.User user = openWithdrawPage(server, 500, true, "张三");
        // Locked on server.state, as the helper does when it changes the user; the server balance
        // now falls below what the app shows.
        synchronized (server.state) {
            user.cents = 10; // the app still believes 5.00
        }
        // The app's own check passes with 5.00, so the refusal comes from the server and its
        // message appears in the confirm tip.
        click(APPLY);
        waitFor(() -> ui().isPageIn("确定提示弹窗模板"));
        assertEquals("账户余额不足", text("确定提示弹窗模板-内容层-提示内容"));
        assertFalse(ui().isPageIn("提现申请成功弹窗"));
        assertTrue(user.withdraws.isEmpty());
    }

    @Test
    public void networkFailureShowsRetryTipAndRetrySends() {
        StubState.User user = openWithdrawPage(server, 500, true, "张三");
        // Stopping the server before the apply makes the request fail at the network.
        server.stop();
        // Sends AccountVerifySucMsg directly with the apply component's idCard, skipping the
        // button and the check to go straight to the send.
        Factoray.getInstance().getMsgObject().sendMessage("AccountVerifySucMsg", WithdrawApplyComponent.idCard, "", "");
        waitFor(() -> ui().isPageIn("确定提示弹窗模板"));
        assertEquals("网络异常，请重试！", text("确定提示弹窗模板-内容层-提示内容"));

        server = StubServer.start(18080);
        // The new server starts with fresh state, so the same user object is put back under its id
        // before the retry.
        server.state.users.put(user.userId, user);
        click("确定提示弹窗模板-内容层-确定按钮");
        waitFor(() -> ui().isPageIn("提现申请成功弹窗"));
        assertEquals(470, user.cents);
    }

    @Test
    public void backClosesThePageAndDetailLinkOpensTheRecords() {
        openWithdrawPage(server, 500, true, "张三");
        click("提现页-标题层-提现明细");
        waitFor(() -> ui().getCurrentView().equals("提现记录页"));
        assertTrue(ui().isPageIn("提现页"));
        // backPage closes the record page so that the withdraw page's own back button can be
        // clicked.
        ui().backPage();
        click("提现页-标题层-返回");
        assertFalse(ui().isPageIn("提现页"));
        assertTrue(HomeRun.homeShown());
    }

    /**
     * Assumes the layer is a ViewGroup whose last child is an EditText; a layer with no children
     * would ask for index -1.
     */
    static EditText input(String layerCode) {
        ViewGroup layer = (ViewGroup) view(layerCode);
        return (EditText) layer.getChildAt(layer.getChildCount() - 1);
    }
}
