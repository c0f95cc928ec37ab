/*
 * Maps string keys to newly created tool, business, model, view, frame and monitor objects, and
 * resolves which business object key an incoming id and message are bound to. Each lookup tries
 * its own keys first and, when none match, calls the same method on RegistrationObjectBase.
 * Subclasses that also call super therefore form a chain in which the most derived match wins.
 * Model keys may carry underscore-separated prefixes: modelObjKeyAnalysis strips them before
 * matching, and the full key is then stored on the result. Each match here builds a new instance
 * on every call rather than reusing one.
 */
package com.frame.signinsdk.business.v1.siginIn.regedit;

import com.frame.signinsdk.business.agreement.RequestAgreement;
import com.frame.signinsdk.business.agreement.ReturnAgreement;
import com.frame.signinsdk.business.agreement.ReturnAgreementManage;
import com.frame.signinsdk.business.controller.EventBind;
import com.frame.signinsdk.business.controller.PopProcess;
import com.frame.signinsdk.business.controller.base.SystemMoudle.SystemModuleManage;
import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.DeviceInfo;
import com.frame.signinsdk.business.model.OwnEquipmentNo;
import com.frame.signinsdk.business.model.localFileModel.AppModifyFile;
import com.frame.signinsdk.business.model.localFileModel.SignInSoftInfo;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.tool.MessageToEvent;
import com.frame.signinsdk.business.tool.TypeConversion;
import com.frame.signinsdk.business.tool.UpdateConfigGetTool;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.StartModuleStateMachine;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.bztool.UIConfigInitTool;
import com.frame.signinsdk.business.view.PageTool;
import com.frame.signinsdk.business.view.SafeCheckPopPageManage;
import com.frame.signinsdk.business.view.TipsManage;
import com.frame.signinsdk.frame.base.BussinessObjectBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.ToolsObjectBase;
import com.frame.signinsdk.frame.iteration.RegistrationObjectBase;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdManage.AdPositionManage;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdTool.CodeFactory;

import java.util.HashMap;

public class BussinessRegedit extends RegistrationObjectBase {

	/**
	 * Keys are compared exactly and case-sensitively, and they need not match the class name:
	 * "UiConfigInitTool" builds a UIConfigInitTool. A null key throws NullPointerException from
	 * the string switch before super is consulted.
	 */
	@Override
	public ToolsObjectBase registrationToolsObject(String key) {
		ToolsObjectBase pToolsObjectBase = null;
		switch (key) {
		case "RequestAgreement":
			pToolsObjectBase = new RequestAgreement();
			break;
		case "ReturnAgreement":
			pToolsObjectBase = new ReturnAgreement();
			break;
		case "DataSynchronizer":
			pToolsObjectBase = new DataSynchronizer();
			break;
		case "ReturnAgreementManage":
			pToolsObjectBase = new ReturnAgreementManage();
			break;
		case "TypeConversion":
			pToolsObjectBase = new TypeConversion();
			break;
		case "SoftInfo":
			pToolsObjectBase = new SoftInfo();
			break;
		case "SignInSoftInfo":
			pToolsObjectBase = new SignInSoftInfo();
			break;
		case "MessageToEvent":
			pToolsObjectBase = new MessageToEvent();
			break;
		case "AppModifyFile":
			pToolsObjectBase = new AppModifyFile();
			break;
		case "UpdateConfigGetTool":
			pToolsObjectBase = new UpdateConfigGetTool();
			break;
		case "StartModuleStateMachine":
			pToolsObjectBase = new StartModuleStateMachine();
			break;
		case "UiConfigInitTool":
			pToolsObjectBase = new UIConfigInitTool();
			break;
		case "EventBind":
			pToolsObjectBase = new EventBind();
			break;
		default:
			break;
		}
		// The local is still null only when no case matched, so every key not listed above is
		// resolved by RegistrationObjectBase.
		if (pToolsObjectBase == null) {
			pToolsObjectBase = super.registrationToolsObject(key);
		}
		return pToolsObjectBase;
	}

	/**
	 * Uses the same exact-match scheme as the tool lookup, written as an if/else chain. A null key
	 * throws NullPointerException at the first equals call.
	 */
	@Override
	public BussinessObjectBase registrationBussinessObject(String key) {
		BussinessObjectBase pBussinessObjectBase = null;
		if (key.equals("TipsManage")) {
			pBussinessObjectBase = new TipsManage();
		} else if (key.equals("PopProcess")) {
			pBussinessObjectBase = new PopProcess();
		} else if (key.equals("PageTool")) {
			pBussinessObjectBase = new PageTool();
		} else if (key.equals("SystemModuleManage")) {
			pBussinessObjectBase = new SystemModuleManage();
		} else if (key.equals("SafeCheckPopPageManage")) {
			pBussinessObjectBase = new SafeCheckPopPageManage();
		}
		if (pBussinessObjectBase == null) {
			pBussinessObjectBase = super.registrationBussinessObject(key);
		}
		return pBussinessObjectBase;
	}

	/**
	 * objKey may be prefixed. For example, "a_b_DeviceInfo" is matched on its last segment
	 * "DeviceInfo", so a new DeviceInfo is built, and its object key is then set to the full
	 * "a_b_DeviceInfo".
	 */
	@Override
	public BusinessModelBase registrationModleObject(String objKey) {
		BusinessModelBase businessModelBase = null;
		String key = this.modelObjKeyAnalysis(objKey);

		if (key.equals("V4AdPositionManage")) {
			businessModelBase = new AdPositionManage();
		} else if (key.equals("DeviceInfo")) {
			businessModelBase = new DeviceInfo();
		} else if (key.equals("OwnEquipmentNo")) {
			businessModelBase = new OwnEquipmentNo();
		} else if (key.equals("CodeFactory")) {
			businessModelBase = new CodeFactory();
		}

		// The fallback receives the stripped key, not objKey, so lower levels only ever see the
		// last segment.
		if (businessModelBase == null) {
			businessModelBase = super.registrationModleObject(key);
		}

		// Runs after any super call, so it overwrites whatever key a lower level stored with the
		// caller's full objKey. It is called without a null check, so a null result from the
		// fallback ends in NullPointerException here.
		businessModelBase.setObjKey(objKey);

		return businessModelBase;
	}

	/**
	 * Registers no view keys of its own: the default-only switch leaves the result null, so every
	 * key goes to RegistrationObjectBase.
	 */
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

	/**
	 * A pure pass-through to the superclass, in the same way as registerViewObj.
	 */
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
		// The switch has only a default branch, so monitor keys always reach the superclass.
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

	/**
	 * Returns a new empty map on each call, so this level adds no frame objects to be registered
	 * up front.
	 */
	@Override
	public HashMap<String, BussinessObjectBase> initRegisterFrameObj() {
		HashMap<String, BussinessObjectBase> bussinessObjectBaseHashMap = new HashMap<String, BussinessObjectBase>();
		return bussinessObjectBaseHashMap;
	}

	/**
	 * Returns a new empty map on each call, so this level adds no monitor objects to be registered
	 * up front.
	 */
	@Override
	public HashMap<String, BussinessObjectBase> initRegisterMonitorObj() {
		HashMap<String, BussinessObjectBase> bussinessObjectBaseHashMap = new HashMap<String, BussinessObjectBase>();
		return bussinessObjectBaseHashMap;
	}
	
	/**
	 * Resolves in two steps, using tools fetched from the Factoray singleton. MessageToEvent turns
	 * the id and message into an event key, and EventBind turns that event key into a business
	 * object key. An empty business key means no binding exists at this level, so the superclass's
	 * bindBussiness is asked instead.
	 */
	@Override
	public String bindBussiness(String id, String msg) {
		MessageToEvent messageToEvent =(MessageToEvent) Factoray.getInstance().getTool("MessageToEvent");
		String eventKey = messageToEvent.getEventKey(id, msg);
		EventBind eventBind =(EventBind) Factoray.getInstance().getTool("EventBind");
		String strKey = eventBind.getBusinessObjKey(eventKey);
		if (strKey.equals("")) {
			strKey = super.bindBussiness(id, msg);
		}
		return strKey;
	}

	/**
	 * Splits on underscores and keeps the last segment: "home_list_UserData" gives "UserData", and
	 * a key with no underscore comes back unchanged. The result holds no underscore, so applying
	 * it again returns the same string. This lets subclasses pass an already stripped key down the
	 * chain safely.
	 */
	public String modelObjKeyAnalysis(String objKey) {
		String[] modelKeys = objKey.split("_");
		String key = modelKeys[modelKeys.length - 1];
		return key;

	}

}
