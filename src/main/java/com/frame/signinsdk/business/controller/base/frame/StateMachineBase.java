/*
 * Base for tracking a group of flagged steps. Subclasses add records in register, which the
 * constructor calls. Each step moves between waiting, suc and failed, and getState reports whether
 * all of them succeeded.
 */
package com.frame.signinsdk.business.controller.base.frame;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

import java.util.ArrayList;

/**
 * 状态机管理基类：管理各状态机记录的状态
 */
public abstract class StateMachineBase extends ToolsObjectBase {
	protected ArrayList<StateMachineRecords> stateMachineRecordsObjList = new ArrayList<StateMachineRecords>();
	protected boolean isSendComplete = false;

	public StateMachineBase() {
		this.register();
	}

	abstract protected void register();

	/**
	 * Sets every record back to waiting and clears the sent-complete flag for a new round.
	 */
	public void initAllStatus() {
		for (StateMachineRecords record : stateMachineRecordsObjList) {
			record.setStatus(StateMachineRecords.stateStatus.waitting);
		}
		isSendComplete = false;
	}

	/**
	 * 所有状态都成功了吗
	 */
	public synchronized boolean getState() {
		// An empty record list counts as all succeeded; with A at suc and B waiting, the result is
		// false.
		for (StateMachineRecords record : stateMachineRecordsObjList) {
			if (!record.getStatus().equals(StateMachineRecords.stateStatus.suc)) {
				return false;
			}
		}
		return true;
	}

	protected void setFlagStatus(String flag, String status) {
		// Only the first record with a matching flag changes, and an unknown flag changes nothing.
		for (StateMachineRecords record : stateMachineRecordsObjList) {
			if (record.getFlag().equals(flag)) {
				record.setStatus(status);
				return;
			}
		}
	}

	public void setFalgComplete(String flag) {
		setFlagStatus(flag, StateMachineRecords.stateStatus.suc);
	}

	public void setFlagWaitting(String flag) {
		setFlagStatus(flag, StateMachineRecords.stateStatus.waitting);
	}

	public void setFlagFailed(String flag) {
		setFlagStatus(flag, StateMachineRecords.stateStatus.failed);
	}

	abstract public void sendCompleteMsg();

	abstract public void sendFailedMsg();
}
