/*
 * Checks the sign-in SDK's ad flow under Robolectric. Before each test, reflection clears
 * Factoray's singleton, and the factory's MsgCenter is replaced by a subclass that records every
 * sent message into sent. A message whose parameter is an AdBaseTool is recorded with the ad
 * position name added. SIGIN_SEE_VEDIO_OVER_DEAL is recorded but not delivered. The tests load the
 * ad config from stubs/server/data/config/pcadconfig.json into V4AdPositionManage, open ad pages
 * or send sign-in video messages, and check the order of recorded messages, the page stack and the
 * start state machine's records.
 */
package com.frame.signinsdk.business.controller.base.AdBussiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.business.controller.base.frame.StateMachineBase;
import com.frame.signinsdk.business.controller.base.frame.StateMachineRecords;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.MsgCenter;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdManage.AdPositionManage;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdTool.AdBaseTool;
import com.frame.signinsdk.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdBussinessFactoryTest {
    /** "msgKey objKey" of every message the SDK's message centre sends; AD_* also the position name. */
    final List<String> sent = new ArrayList<>();

    @Before
    public void recordMessages() throws Exception {
        // Clearing the private static instance makes the getInstance call below build a new
        // factory, so no models or messages carry over from an earlier test.
        Field instance = Factoray.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The SDK interface gets the application context before the new factory is created and its
        // message centre is replaced.
        SiginSDKInterface.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
        Factoray factoray = Factoray.getInstance();
        Field msgObject = Factoray.class.getDeclaredField("msgObject");
        msgObject.setAccessible(true);
        // The subclass wraps the factory's own centre: everything passes through sendMessage, so
        // recording loses nothing.
        msgObject.set(factoray, new MsgCenter(factoray) {
            @Override
            public boolean sendMessage(String msgKey, String objKey, String sourceTypeKey, Object param) {
                // For example, an AD_SHOW_SUC whose parameter is the tool for position "激励视频1" is
                // recorded as "AD_SHOW_SUC 激励视频1"; any other message is recorded as its msgKey
                // alone.
                sent.add(param instanceof AdBaseTool ? msgKey + " " + ((AdBaseTool) param).getAdPositinName() : msgKey);
                // the sign-in page's own handling of a watched video is not part of this test
                if (msgKey.equals("SIGIN_SEE_VEDIO_OVER_DEAL")) {
                    // Returning true without calling super keeps the message from its listeners;
                    // it has already been added to sent.
                    return true;
                }
                return super.sendMessage(msgKey, objKey, sourceTypeKey, param);
            }
        });
    }

    /**
     * The path is relative to the working directory and read as UTF-8; a missing file fails the
     * test with an IOException.
     */
    static String adConfig() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/config/pcadconfig.json")), "UTF-8");
    }

    @Test
    public void adInitIsAnsweredOncePositionsAreReady() throws Exception {
        // Sent before any position is loaded, so no AD_INIT_COMPLETE may come back yet.
        Factoray.getInstance().getMsgObject().sendMessage("AD_INIT", "", "", "");
        assertFalse(sent.contains("AD_INIT_COMPLETE"));

        ((AdPositionManage) Factoray.getInstance().getModel("V4AdPositionManage")).initAd(adConfig());
        // A count of exactly 1 also catches a second answer once initAd has made the positions
        // ready.
        assertEquals(1, sent.stream().filter("AD_INIT_COMPLETE"::equals).count());
        StateMachineBase machine = (StateMachineBase) Factoray.getInstance().getTool("StartModuleStateUIMachine");
        // The record list is private to StateMachineBase, hence the reflection.
        Field records = StateMachineBase.class.getDeclaredField("stateMachineRecordsObjList");
        records.setAccessible(true);
        boolean adFlagDone = false;
        for (StateMachineRecords r : (List<StateMachineRecords>) records.get(machine)) {
            // With |= the flag stays true once any record shows AdInitHandle with suc status; a
            // later record cannot reset it.
            adFlagDone |= r.getFlag().equals("AdInitHandle") && r.getStatus().equals(StateMachineRecords.stateStatus.suc);
        }
        assertTrue(adFlagDone);
    }

    @Test
    public void openingAnAdPositionPagePlaysItsVideo() throws Exception {
        ((AdPositionManage) Factoray.getInstance().getModel("V4AdPositionManage")).initAd(adConfig());
        UIManager uiManager = (UIManager) FactoryUI.getInstance().getBussiness(UIKeyDefine.UIManager);
        uiManager.openPageNotRemove("激励视频1");
        // Runs the tasks posted to the main looper, through which the video plays and ends.
        ShadowLooper.idleMainLooper();

        List<String> ad = new ArrayList<>();
        for (String s : sent) {
            // Keeps only the AD_* entries and the over-deal message, so other traffic does not
            // affect the order being checked.
            if (s.startsWith("AD_") || s.equals("SIGIN_SEE_VEDIO_OVER_DEAL")) {
                ad.add(s);
            }
        }
        assertEquals(List.of("AD_SHOW_SUC 激励视频1", "AD_REWARD 激励视频1", "AD_CLOSE 激励视频1", "SIGIN_SEE_VEDIO_OVER_DEAL"), ad);
    }

    @Test
    public void aSecondSignInVideoWhoseShowFailsStillEnds() throws Exception {
        AdPositionManage positions = (AdPositionManage) Factoray.getInstance().getModel("V4AdPositionManage");
        positions.initAd(adConfig());
        UIManager uiManager = (UIManager) FactoryUI.getInstance().getBussiness(UIKeyDefine.UIManager);
        // The first sign-in video request plays and closes; the ad page must be gone after the
        // looper has run.
        Factoray.getInstance().getMsgObject().sendMessage("OPEN_SIGIN_SEE_VEDIO_MSG", "", "", "");
        ShadowLooper.idleMainLooper();
        assertFalse(uiManager.isPageIn("激励视频1"));

        // the position now has no ad code: the next show fails before any success
        positions.initAd(adConfig().replace("stub_reward_1", ""));
        // Cleared so the check below sees only messages from the second request.
        sent.clear();
        Factoray.getInstance().getMsgObject().sendMessage("OPEN_SIGIN_SEE_VEDIO_MSG", "", "", "");
        ShadowLooper.idleMainLooper();
        // The over-deal message is still sent when the show fails, and the ad page is not left
        // open.
        assertTrue(sent.contains("SIGIN_SEE_VEDIO_OVER_DEAL"));
        assertFalse(uiManager.isPageIn("激励视频1"));
    }
}
