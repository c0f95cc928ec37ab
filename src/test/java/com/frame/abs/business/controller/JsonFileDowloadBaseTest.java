/*
 * Checks that the new-user video config download fills its model from the file StubServer serves.
 * MsgRecorder takes over the factory's broadcasts first, so the download's messages are caught.
 * The download then runs, the test waits for the message that ends it, and the model is read
 * afterwards.
 */
package com.frame.abs.business.controller;

import static org.junit.Assert.assertEquals;

import com.frame.abs.business.controller.baseConfig.bztool.NewPeopleVideoConfigJsonFileDownload;
import com.frame.abs.business.model.newPeople.NewPeopleVideoConfig;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.ui.iteration.control.util.ControlMsgParam;
import com.frame.signinsdk.frame.base.MsgRecorder;
import com.frame.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A config file served by the stand-in fills its model through JsonFileDowloadBase.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonFileDowloadBaseTest {

	@Test
	public void configFileFillsTheModel() throws Exception {
		EnvironmentTool.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
		// The recorder must be in place before startDownLoad, or a quick finish could broadcast
		// before anything records it.
		MsgRecorder recorder = new MsgRecorder(Factoray.getInstance());
		StubServer server = StubServer.start(18080);
		try {
			new NewPeopleVideoConfigJsonFileDownload().startDownLoad(new ControlMsgParam());

			// waitFor gives null after about 10 s without a message for this objKey, so the [0]
			// then throws and the test fails.
			assertEquals("DataSynchronizerDowload", recorder.waitFor("NewPeopleVideoConfigId")[0]);
			NewPeopleVideoConfig config = (NewPeopleVideoConfig) Factoray.getInstance().getModel(NewPeopleVideoConfig.objKey);
			assertEquals(3, config.getNeedVideoNum());
		} finally {
			// Runs even when an assertion fails, so the recorder and port 18080 don't stay in use
			// for the next test in this JVM.
			recorder.remove();
			server.stop();
		}
	}
}
