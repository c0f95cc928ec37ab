/*
 * Checks one DataSynchronizer upload end to end: StubServer starts, a SignIn upload for user 88
 * goes out under result key "SyncSign", and MsgRecorder waits for the reply message. The message
 * key, the reply's errCode, UserData's today flag and the server's record of the sign-in are then
 * checked. The finally block removes the recorder and stops the server, so later tests neither get
 * stray messages nor find the port taken.
 */
package com.frame.signinsdk.business.model.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.MsgRecorder;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's upload through DataSynchronizer: the sign-in reaches the stand-in and its reply fills UserData.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSynchronizerTest {

	@Test
	public void signInUploadMarksTodaySigned() throws Exception {
		EnvironmentTool.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
		// Created before the upload starts, so the reply cannot arrive before the recorder is
		// listening.
		MsgRecorder recorder = new MsgRecorder(Factoray.getInstance());
		StubServer server = StubServer.start(18080);
		try {
			UserData userData = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			Map<String, String> params = new HashMap<>();
			params.put("userId", "88");
			new DataSynchronizer().startSyn(BzDefine1.SignIn, "upload", "SyncSign", params);

			// The reply comes as message key DataSynchronizerUpload, with the server's reply map
			// as the second element.
			Object[] msg = recorder.waitFor("SyncSign");
			assertEquals("DataSynchronizerUpload", msg[0]);
			assertEquals("10000", ((Map<?, ?>) msg[1]).get("errCode"));
			// The reply also fills UserData: "1" is today's signed value.
			assertEquals("1", userData.getTodayIsSignIn());
			// The server's own state must agree that user 88 signed today.
			assertTrue(server.state.signedToday(server.state.users.get("88")));
		} finally {
			recorder.remove();
			server.stop();
		}
	}
}
