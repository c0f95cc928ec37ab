/*
 * One flagged step with a status string, which is one of the three stateStatus values.
 */
package com.frame.signinsdk.business.controller.base.frame;

/**
 * 状态机记录：一个请求标记及其状态
 */
public class StateMachineRecords {
	public static class stateStatus {
		public static final String waitting = "waitting";
		public static final String suc = "suc";
		public static final String failed = "failed";
	}

	protected String flag = "";
	/**
	 * A new record starts as waiting with an empty flag.
	 */
	protected String status = stateStatus.waitting;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
