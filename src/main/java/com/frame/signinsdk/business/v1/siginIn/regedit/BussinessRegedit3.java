/*
 * Extends the registration chain one level above BussinessRegedit2 and registers no keys of its
 * own. The tool, view, frame and monitor lookups use default-only switches, and the business and
 * model lookups skip even that. Every request therefore reaches BussinessRegedit2, and through it
 * BussinessRegedit1 and BussinessRegedit. Model keys are the only ones changed on the way down:
 * they are cut to their last underscore segment.
 */
package com.frame.signinsdk.business.v1.siginIn.regedit;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.frame.base.BussinessObjectBase;
import com.frame.signinsdk.frame.base.ToolsObjectBase;

public class BussinessRegedit3 extends BussinessRegedit2 {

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

		if (pBussinessObjectBase == null) {
			pBussinessObjectBase = super.registrationBussinessObject(key);
		}
		return pBussinessObjectBase;
	}

	@Override
	public BusinessModelBase registrationModleObject(String objKey) {
		BusinessModelBase businessModelBase = null;
		String key = this.modelObjKeyAnalysis(objKey);

		
		if (businessModelBase == null) {
			businessModelBase = super.registrationModleObject(key);
		}
		
		// The stripped key is what travels down the chain, and each level stores it on the way
		// back up. This call is the last setObjKey in that sequence, so the caller always gets an
		// object whose key is its own full objKey.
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
