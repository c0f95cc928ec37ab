package com.frame.signinsdk.business.v1.siginIn.startModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.business.v1.siginIn.SdkTestStart;
import com.frame.signinsdk.business.v1.siginIn.startModule.modul.UIInitState;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.frame.iteration.tools.Md5ToolFile;
import com.frame.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The SDK's start: UI package download and unpack, MD5 skip on the next start, views handed out only after UI init.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

	@Test
	public void startDownloadsUiPackageOnceThenHandsOutViews() throws Exception {
		EnvironmentTool.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
		StubServer server = StubServer.start(18080);
		try {
			assertNull(SiginSDKInterface.getInstance().getSiginView(null));

			SdkTestStart.freshStart("701");
			UIInitState state = (UIInitState) Factoray.getInstance().getModel(UIInitState.UIInitState_key);
			assertTrue(state.isState());
			File version = new File(EnvironmentTool.getInstance().getOfficialDir() + "/signInSdk/signinuversion");
			assertTrue(version.exists());
			Md5ToolFile md5 = new Md5ToolFile();
			md5.setPlainTextPath("stubs/server/data/ui/signinuversion");
			md5.encryption();
			String served = md5.getCipherText();
			md5.setPlainTextPath(version.getPath());
			md5.encryption();
			assertEquals(served, md5.getCipherText());
			assertTrue(!new File(EnvironmentTool.getInstance().getOfficialDir() + "/sdkResTemp/uiimglist.zip").exists());

			// a second start finds the package current and downloads nothing
			assertTrue(version.setLastModified(1000000L));
			SdkTestStart.freshStart("701");
			assertEquals(1000000L, version.lastModified());
			assertNotNull(SiginSDKInterface.getInstance().getSiginView(null));
			assertNotNull(SiginSDKInterface.getInstance().getTxView(null));
		} finally {
			server.stop();
		}
	}
}
