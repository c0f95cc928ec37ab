/*
 * Tracks the three parallel start steps as flag records in the base state machine. It reports
 * their outcome through one all-complete message or a failure message.
 */
package com.frame.abs.business.controller.startModule.bztool;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.StateMachineBase;
import com.frame.abs.business.controller.StateMachineRecords;
import com.frame.abs.frame.base.Factoray;

/**
 * 启动模块中并行步骤（基础配置、广告配置、用户数据）的状态记录
 */
public class StartStateRecord extends StateMachineBase {
	public static final String objKey = "StartStateRecord";

	public static class Flags {
		public static final String BaseConfig = "BaseConfig";
		public static final String AdConfig = "AdConfig";
		public static final String UserData = "UserData";
	}

	@Override
	protected void register() {
		// Each name must match the flag the start module passes to setFlagResult and getFlagState.
		String[] flags = {Flags.BaseConfig, Flags.AdConfig, Flags.UserData};
		for (String flag : flags) {
			StateMachineRecords record = new StateMachineRecords();
			record.setFlag(flag);
			stateMachineRecordsObjList.add(record);
		}
	}

	@Override
	public void sendCompleteMsg() {
		// isSendComplete is a base-class field that keeps the all-complete message from going out
		// twice.
		if (!isSendComplete) {
			isSendComplete = true;
			Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.START_MODULE_ALL_COMPLETE_MSG, "", "", "");
		}
	}

	@Override
	public void sendFailedMsg() {
		// The failure message has no one-time guard, unlike sendCompleteMsg.
		if (isComplete()) {
			Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.START_MODULE_PARALLELING_FAIL_MSG, "", "", "");
		}
	}
}
