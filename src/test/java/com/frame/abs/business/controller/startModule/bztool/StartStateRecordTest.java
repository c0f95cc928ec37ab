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
		MsgRecorder recorder = new MsgRecorder(Factoray.getInstance());
		StartStateRecord record = new StartStateRecord();
		record.initAllStatus();

		record.stepComplete(StartStateRecord.Flags.BaseConfig);
		record.stepFailed(StartStateRecord.Flags.AdConfig);
		assertEquals("[]", recorder.msgIds.toString());
		record.stepComplete(StartStateRecord.Flags.UserData);
		assertEquals("[StartModuleParallelingFailMsg]", recorder.msgIds.toString());

		record.setFlagWaitting(StartStateRecord.Flags.AdConfig);
		record.stepComplete(StartStateRecord.Flags.AdConfig);
		record.stepComplete(StartStateRecord.Flags.AdConfig);
		assertEquals("[StartModuleParallelingFailMsg, StartModuleAllCompleteMsg]", recorder.msgIds.toString());
	}
}
