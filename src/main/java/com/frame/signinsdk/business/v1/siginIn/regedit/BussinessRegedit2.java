/*
 * Adds one more level to the registration chain above BussinessRegedit1 without registering any
 * keys itself. Every lookup uses a switch with only a default branch, which leaves the result
 * null, so each key is forwarded unchanged to BussinessRegedit1. A null key throws
 * NullPointerException from the switch before anything is forwarded. The model lookup still strips
 * the key to its last underscore segment before forwarding, and afterwards stores the caller's
 * full objKey on the result.
 */
package com.frame.signinsdk.business.v1.siginIn.regedit;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.frame.base.BussinessObjectBase;
import com.frame.signinsdk.frame.base.ToolsObjectBase;

public class BussinessRegedit2 extends BussinessRegedit1 {

	@Override
	public ToolsObjectBase registrationToolsObject(String key) {
		ToolsObjectBase pToolsObjectBase = null;
		switch (key) {
		
		default:
			pToolsObjectBase = null;
			break;
		}
		if (pToolsObjectBase == null) {
			pToolsObjectBase = super.registrationToolsObject(key);
		}
		return pToolsObjectBase;
	}

	@Override
	public BussinessObjectBase registrationBussinessObject(String key) {
		BussinessObjectBase pBussinessObjectBase = null;
		switch (key) {
		default:
			pBussinessObjectBase = null;
			break;
		}
		if (pBussinessObjectBase == null) {
			pBussinessObjectBase = super.registrationBussinessObject(key);
		}
		return pBussinessObjectBase;
	}

	@Override
	public BusinessModelBase registrationModleObject(String objKey) {
		BusinessModelBase businessModelBase = null;
		String key = this.modelObjKeyAnalysis(objKey);

		switch (key) {

		default:
			businessModelBase = null;
			break;
		}
		if (businessModelBase == null) {
			businessModelBase = super.registrationModleObject(key);
		}
		
		// Overwrites the stripped key that the lower levels stored. As a result, "a_b_DeviceInfo"
		// remains the object key instead of "DeviceInfo", which BussinessRegedit would otherwise
		// have left on the object.
		businessModelBase.setObjKey(objKey);

		return businessModelBase;
	}

	@Override
	public BussinessObjectBase registerViewObj(String key) {
		BussinessObjectBase bussinessObjectBase = null;
		switch (key) {
		default:
			bussinessObjectBase = null;
			break;
		}
		if (bussinessObjectBase == null) {
			bussinessObjectBase = super.registerViewObj(key);
		}
		return bussinessObjectBase;
	}

	@Override
	public BussinessObjectBase registerFrameObj(String key) {
		BussinessObjectBase bussinessObjectBase = null;
		switch (key) {
		default:
			bussinessObjectBase = null;
			break;
		}
		if (bussinessObjectBase == null) {
			bussinessObjectBase = super.registerFrameObj(key);
		}
		return bussinessObjectBase;
	}

	// 注册监听对象
	@Override
	public BussinessObjectBase registerMonitorObj(String key) {
		BussinessObjectBase bussinessObjectBase = null;
		switch (key) {
		default:
			bussinessObjectBase = null;
			break;
		}
		if (bussinessObjectBase == null) {
			bussinessObjectBase = super.registerMonitorObj(key);
		}
		return bussinessObjectBase;
	}

}
