/*
 * Tests the app's DataSyncTool download against a stub server, using MsgRecorder to catch the
 * message sent under the sync's id card. Before each test, the app's and the SDK's EnvironmentTool
 * both get the Robolectric application as context. A successful download reports
 * DataSynchronizerDowload with errCode 10000 and fills UserAccountInfo. With no server started,
 * the same call reports DataSynchronizerDowloadFail.
 */
package com.frame.abs.business.tool.general;

import static org.junit.Assert.assertEquals;

import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.frame.base.MsgRecorder;
import com.frame.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The app's sync chain (DataSyncTool, DataSynchronizer, TypeConversion) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncToolTest {
	/**
	 * Made anew in each setUp and removed in each tearDown.
	 */
	private MsgRecorder recorder;
	private StubServer server;

	@Before
	public void setUp() {
		EnvironmentTool.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
		com.frame.signinsdk.frame.iteration.tools.EnvironmentTool.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
		recorder = new MsgRecorder(Factoray.getInstance());
	}

	@After
	public void tearDown() {
		recorder.remove();
		// Null in the unreachable-server test, which never starts one.
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * Builds the sync in one chain from init(): the id card names the message that carries the
	 * result, the model key picks UserAccountInfo, and userId is sent as a request parameter.
	 */
	private void downloadAccount(String userId) {
		DataSyncTool tool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
		tool.init().setSyncIdCard("AccountCard").setModelKey(UserAccountInfo.objKey)
				.addParameter("userId", userId).setSyncType("download").startSync();
	}

	@Test
	public void downloadFillsTheModelAndReportsSuccess() throws Exception {
		server = StubServer.start(18080);
		// 123 cents must come back as "1.23" in the model.
		server.state.createUser("77", null).cents = 123;
		downloadAccount("77");

		// Returns the message recorded under AccountCard; element 0 is the message id and element
		// 1 the response map.
		Object[] msg = recorder.waitFor("AccountCard");
		assertEquals("DataSynchronizerDowload", msg[0]);
		assertEquals("10000", ((Map<?, ?>) msg[1]).get("errCode"));
		UserAccountInfo account = (UserAccountInfo) Factoray.getInstance().getModel(UserAccountInfo.objKey);
		assertEquals("1.23", account.getUserMoney());
	}

	@Test
	public void unreachableServerReportsFail() throws Exception {
		// No server is started, so the request cannot connect.
		downloadAccount("77");

		assertEquals("DataSynchronizerDowloadFail", recorder.waitFor("AccountCard")[0]);
	}
}
