/*
 * Holds the device OAID as a plain string, which is empty until setOaid is called.
 */
package com.frame.abs.business.model;

/**
 * 设备信息：OAID（同步请求带上它，让服务端认出设备）
 */
public class DeviceInfo extends BusinessModelBase {
	protected String oaid = "";

	public String getOaid() {
		return oaid;
	}

	public void setOaid(String oaid) {
		this.oaid = oaid;
	}
}
