/*
 * Opens the personal page through MainEnter and checks where each entry leads: the
 * customer-service entry sends a request to WeChatStandIn, the privacy and user agreement entries
 * start VIEW intents, and the version entry copies the text it shows to the clipboard and opens an
 * address. The server is started inside the test with try/finally, since this class has no setup
 * or teardown methods. nextAddress takes one started activity from the shadow's queue per call, so
 * the calls must come in the same order as the clicks.
 */
package com.frame.abs.business.controller.ordinaryMyPage;

import static com.frame.abs.business.controller.homePage.HomeRun.click;
import static com.frame.abs.business.controller.homePage.HomeRun.launchToHome;
import static com.frame.abs.business.controller.homePage.HomeRun.text;
import static com.frame.abs.business.controller.homePage.HomeRun.ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.frame.abs.MainActivity;
import com.frame.abs.MainEnter;
import com.frame.stub.server.StubServer;
import com.frame.stub.weixin.WeChatStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrdinaryMyPageBzFactoryTest {

    @Test
    public void myPageEntriesOpenTheirAddressesAndBackCloses() {
        StubServer server = StubServer.start(18080);
        try {
            MainActivity activity = launchToHome(true);
            new MainEnter().sendMsg("OrdinaryMyPageOpenMsg", "", "", "");
            assertEquals("我的页", ui().getCurrentView());
            // The version entry shows this text; the same text without its label is expected on
            // the clipboard after clicking the entry.
            assertEquals("备案号：待定ICP备00000000号-1A", text("我的页-内容层-入口层-版本层-版本文本"));

            WeChatStandIn.requests.clear();
            click("我的页-内容层-入口层-客服层");
            assertEquals("[openKefu ww0000000000000000 https://work.weixin.example/kfid/kfc0000000000000000]", WeChatStandIn.requests.toString());

            click("我的页-内容层-入口层-隐私层");
            assertEquals("https://agreement.example/privacy.html", nextAddress(activity));
            click("我的页-内容层-入口层-用户协议层");
            assertEquals("https://agreement.example/user.html", nextAddress(activity));

            click("我的页-内容层-入口层-版本层");
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("待定ICP备00000000号-1A", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("https://beian.example/", nextAddress(activity));

            click("我的页-标题层-返回");
            // Back from the personal page must close it.
            assertFalse(ui().isPageIn("我的页"));
        } finally {
            server.stop();
        }
    }

    private static String nextAddress(MainActivity activity) {
        // Each call removes the next started intent from the queue, so it returns the intent
        // started by the latest click only if no other intent was started in between.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
