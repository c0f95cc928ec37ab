/*
 * Checks the SDK start against StubServer. The first test shows that views are withheld before any
 * start. After freshStart the UI init state holds, the downloaded version file matches the served
 * one by MD5 and the temporary zip is gone. A second start leaves the version file's modified time
 * untouched, so nothing was downloaded again, and both views are handed out. The second test
 * serves a copy of the data whose UI zip is cut to 50 bytes, sends a reply without errCode, and
 * expects the failure toast with UI init still false.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.stream.Stream;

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
			// No start has run yet, so the sign-in view is refused and null comes back.
			assertNull(SiginSDKInterface.getInstance().getSiginView(null));

			SdkTestStart.freshStart("701");
			UIInitState state = (UIInitState) Factoray.getInstance().getModel(UIInitState.UIInitState_key);
			assertTrue(state.isState());
			File version = new File(EnvironmentTool.getInstance().getOfficialDir() + "/signInSdk/signinuversion");
			assertTrue(version.exists());
			// One Md5ToolFile is reused: the path is set, encryption() run and getCipherText()
			// read, once for the served file and once for the downloaded copy.
			Md5ToolFile md5 = new Md5ToolFile();
			md5.setPlainTextPath("stubs/server/data/ui/signinuversion");
			md5.encryption();
			String served = md5.getCipherText();
			md5.setPlainTextPath(version.getPath());
			md5.encryption();
			assertEquals(served, md5.getCipherText());
			// The unpacked package's temporary zip must have been deleted.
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

	@Test
	public void aCorruptUiPackageOrAReplyWithoutErrCodeFailsTheStep() throws Exception {
		EnvironmentTool.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
		Path served = Paths.get("stubs/server/data"), data = Files.createTempDirectory("stubdata");
		try (Stream<Path> files = Files.walk(served)) {
			// Files.walk visits a directory before its contents, and Files.copy of a directory
			// makes an empty one, so each file's target folder exists when the file is copied.
			for (Path f : (Iterable<Path>) files::iterator) {
				Files.copy(f, data.resolve(served.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		Path zip = data.resolve("ui/uiimglist.zip");
		// Keeps only the first 50 bytes of the zip, so it can no longer be unpacked.
		Files.write(zip, Arrays.copyOf(Files.readAllBytes(zip), 50));
		// The server serves the altered copy instead of stubs/server/data.
		StubServer server = StubServer.start(18080, data);
		try {
			// freshInit rather than freshStart: initSuc is not expected, and freshStart would wait
			// for it.
			SdkTestStart.freshInit("706");
			// a reply without an errCode, before the real one arrives
			Factoray.getInstance().getMsgObject().sendMessage("DataSynchronizerUpload", "SyncUIfileVersion", "", new HashMap<String, String>());
			// The failure toast appears, and UI init stays false.
			assertTrue(SdkTestStart.waitUntil(() -> "基础配置拉取失败".equals(ShadowToast.getTextOfLatestToast())));
			assertFalse(((UIInitState) Factoray.getInstance().getModel(UIInitState.UIInitState_key)).isState());
		} finally {
			server.stop();
		}
	}
}
