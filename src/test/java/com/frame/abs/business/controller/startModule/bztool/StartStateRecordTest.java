/*
 * Checks how StartStateRecord tracks the start's parallel steps, by recording the messages it
 * sends through the app's Factoray. A false result does not fail the start while another step is
 * still waiting; the fail message comes once the last pending step reports. Setting a failed step
 * to waiting again and then succeeding sends the completion message, and a second success for the
 * same step adds nothing more.
 */
package com.frame.abs.business.controller.startModule.bztool;

import static org.junit.Assert.assertEquals;

import com.frame.abs.frame.base.Factoray;
import com.frame.signinsdk.frame.base.MsgRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start's parallel steps: completion once all succeed, failure only when none is still waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class StartStateRecordTest {

	@Test
	public void completesOnceWhenAllStepsSucceedAndFailsOnlyWhenNoneIsWaiting() {
		// Collects message ids in the order they are sent; the assertions compare the list's
		// string form.
		MsgRecorder recorder = new MsgRecorder(Factoray.getInstance());
		StartStateRecord record = new StartStateRecord();
		record.initAllStatus();

		record.setFlagResult(StartStateRecord.Flags.BaseConfig, true);
		record.setFlagResult(StartStateRecord.Flags.AdConfig, false);
		// With UserData still pending, one success and one failure send nothing yet.
		assertEquals("[]", recorder.msgIds.toString());
		record.setFlagResult(StartStateRecord.Flags.UserData, true);
		// UserData's result leaves no step waiting, and because AdConfig failed, exactly one fail
		// message is sent.
		assertEquals("[StartModuleParallelingFailMsg]", recorder.msgIds.toString());

		// Sets AdConfig back to waiting, as for a retried step.
		record.setFlagWaitting(StartStateRecord.Flags.AdConfig);
		record.setFlagResult(StartStateRecord.Flags.AdConfig, true);
		// The repeated success must not add a second completion message, as the final list shows.
		record.setFlagResult(StartStateRecord.Flags.AdConfig, true);
		assertEquals("[StartModuleParallelingFailMsg, StartModuleAllCompleteMsg]", recorder.msgIds.toString());
	}
}
