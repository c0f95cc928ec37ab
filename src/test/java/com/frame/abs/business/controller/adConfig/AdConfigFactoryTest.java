/*
 * Tests the ad config download and ad playback only through the messages the app sends. Before
 * each test, a fresh app Factoray is built and its message centre is replaced by one that writes
 * "msgKey objKey" into sent and then passes the message on. The first test starts StubServer and
 * sends the download start message. It then checks that the config reached the SDK and
 * AdPositionManage, and that playing a video sends show, reward and close in order. The second
 * test starts no server and expects the fail message and no ad tool.
 */
package com.frame.abs.business.controller.adConfig;

import static com.frame.abs.business.controller.homePage.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.AdMananage.AdManage.AdPositionManage;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.frame.base.MsgCenter;
import com.frame.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdConfigFactoryTest {
    /** "msgKey objKey" of every message the app's message centre sends. */
    final List<String> sent = new ArrayList<>();
    /**
     * Stays null in tests that don't start a server, which is why stopServer checks it.
     */
    StubServer server;

    @Before
    public void recordMessages() throws Exception {
        // Clearing the cached instance makes getInstance build a new Factoray, so models from an
        // earlier test, such as AdPositionManage with its tools, don't carry over; the failure
        // test's assertNull depends on this.
        Field instance = Factoray.class.getDeclaredField("appInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Factoray factoray = Factoray.getInstance();
        EnvironmentTool.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
        SiginSDKInterface.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
        // msgObject is declared on the SDK's Factoray; setting it on the app's factory works only
        // because that object is an instance of the SDK class.
        Field msgObject = com.frame.signinsdk.frame.base.Factoray.class.getDeclaredField("msgObject");
        msgObject.setAccessible(true);
        msgObject.set(factoray, new MsgCenter(factoray) {
            @Override
            public boolean sendMessage(String msgKey, String objKey, String sourceTypeKey, Object param) {
                // Recording before passing on keeps sent in call order: a message sent while an
                // earlier one is handled is listed after it.
                sent.add(msgKey + " " + objKey);
                return super.sendMessage(msgKey, objKey, sourceTypeKey, param);
            }
        });
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void downloadedConfigGivesPositionsThatPlayVideos() throws Exception {
        server = StubServer.start(18080);
        // Sent through the replaced centre, so the start message is recorded too.
        Factoray.getInstance().getMsgObject().sendMessage("AdConfigDownloadStartMsg", "AdConfigDownloadId", "", "");
        waitFor(() -> sent.contains("AdConfigDownloadCompleteMsg AdConfigDownloadId"));
        // adJsonStr is private, so reflection reads the config text the SDK was given.
        Field adJson = SiginSDKInterface.class.getDeclaredField("adJsonStr");
        adJson.setAccessible(true);
        assertTrue(((String) adJson.get(SiginSDKInterface.getInstance())).contains("激励视频1"));
        AdPositionManage positions = (AdPositionManage) Factoray.getInstance().getModel("AdPositionManage");
        assertNotNull(positions.getAdTool("激励视频1"));

        // Clearing here makes sent.subList(0, 4) begin with the play message rather than the
        // download's messages.
        sent.clear();
        Factoray.getInstance().getMsgObject().sendMessage("videoPlayMsg", "WithdrawPage", "", "激励视频1");
        waitFor(() -> sent.contains("AD_CLOSE WithdrawPage"));
        // Only the first four entries are compared, so messages sent after the close don't break
        // the test.
        assertEquals(List.of("videoPlayMsg WithdrawPage", "AD_SHOW_SUC WithdrawPage", "AD_REWARD WithdrawPage", "AD_CLOSE WithdrawPage"),
                sent.subList(0, 4));
    }

    @Test
    public void downloadFailureSendsTheFailMessage() {
        // This test never starts StubServer.
        Factoray.getInstance().getMsgObject().sendMessage("AdConfigDownloadStartMsg", "AdConfigDownloadId", "", "");
        waitFor(() -> sent.contains("AdConfigDownloadFailMsg AdConfigDownloadId"));
        // The position is missing here only because @Before dropped the Factoray the first test
        // filled.
        assertNull(((AdPositionManage) Factoray.getInstance().getModel("AdPositionManage")).getAdTool("激励视频1"));
    }
}
