/*
 * Builds framework objects from string keys: each registration method compares the key with a
 * fixed set of names, constructs a new instance of the matching class, and otherwise returns
 * whatever the RegistrationObjectBase version gives. Tools and business objects are matched on the
 * whole key. Model keys are first cut down to the text after their last underscore, and the whole
 * key is then stored on the built model. bindBussiness turns a process key and message key into a
 * business object key through the MessageToEvent and EventBind tools. View, frame and monitor
 * lookups are left entirely to the base class.
 */
package com.frame.abs.business;

import com.frame.abs.business.agreement.RequestAgreement;
import com.frame.abs.business.agreement.ReturnAgreement;
import com.frame.abs.business.agreement.ReturnAgreementManage;
import com.frame.abs.business.controller.baseConfig.helper.BaseConfigStateMachine;
import com.frame.abs.business.controller.chatPage.helper.ChatPageStateMachine;
import com.frame.abs.business.controller.startModule.bztool.StartStateRecord;
import com.frame.abs.business.controller.startModule.bztool.uiConfig.UIConfigInitTool;
import com.frame.abs.business.controller.userData.helper.UserDataStateMachine;
import com.frame.abs.business.model.AdClickRecord;
import com.frame.abs.business.model.AdTypeInterval;
import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.business.model.DeviceInfo;
import com.frame.abs.business.model.PackageInfo;
import com.frame.abs.business.model.TypeConversion;
import com.frame.abs.business.model.accountVerify.PaymentInfoCheckData;
import com.frame.abs.business.model.adCountSendValid.CodeFactory;
import com.frame.abs.business.model.adInterval.CodeAdInterval;
import com.frame.abs.business.model.adInterval.CodeAdIntervalDataManage;
import com.frame.abs.business.model.adInterval.CodeAdIntervalManage;
import com.frame.abs.business.model.chatPage.ChatGroupInfo;
import com.frame.abs.business.model.chatPage.GroupAdCodeRecord;
import com.frame.abs.business.model.chatPage.GroupDetailInfo;
import com.frame.abs.business.model.chatPage.GroupMsgIndexRecord;
import com.frame.abs.business.model.homePage.GroupInfo;
import com.frame.abs.business.model.homePage.GroupListInfo;
import com.frame.abs.business.model.homePage.RegionInfoRecord;
import com.frame.abs.business.model.localFileModel.AppBaseConfig;
import com.frame.abs.business.model.localFileModel.AppModifyFile;
import com.frame.abs.business.model.localFileModel.SdkConfig;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.business.model.newPeople.NewPeopleVideoActivityRecord;
import com.frame.abs.business.model.newPeople.NewPeopleVideoConfig;
import com.frame.abs.business.model.payModule.FlexibleEmpAgreementInfo;
import com.frame.abs.business.model.redAwardPage.RedRewardData;
import com.frame.abs.business.model.settingPage.LogOffInfo;
import com.frame.abs.business.model.tool.DataSynchronizer;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.business.model.withdrawPage.WithdrawBzConfig;
import com.frame.abs.business.model.withdrawPage.WithdrawVideoAdRecord;
import com.frame.abs.business.model.withdrawRecord.WithdrawRecordInfoManage;
import com.frame.abs.business.tool.CodeAdIntervalVerify;
import com.frame.abs.business.tool.EventBind;
import com.frame.abs.business.tool.LoadUIjson;
import com.frame.abs.business.tool.MessageToEvent;
import com.frame.abs.business.tool.UpdateConfigGetTool;
import com.frame.abs.business.tool.adTool.AdProbabilityTool;
import com.frame.abs.business.tool.adTool.ProbabilityTool;
import com.frame.abs.business.tool.chatPage.AdInitTool;
import com.frame.abs.business.tool.chatPage.GroupAdGetTool;
import com.frame.abs.business.tool.chatPage.GroupMsgSyncTool;
import com.frame.abs.business.tool.chatPage.GroupMsgVerifyTool;
import com.frame.abs.business.tool.errCodeTool.ErrCodeTool;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.business.tool.homePage.RegionNameGetTool;
import com.frame.abs.business.tool.ipAddressTool.IpAddressManage;
import com.frame.abs.business.tool.regionalManageTool.RegionalGetManage;
import com.frame.abs.business.view.PageTool;
import com.frame.abs.business.view.TipsManage;
import com.frame.abs.frame.base.BussinessObjectBase;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.frame.iteration.RegistrationObjectBase;
import com.frame.abs.frame.iteration.tools.AdMananage.AdManage.AdPositionManage;
import com.frame.abs.frame.iteration.tools.OwnEquipmentNo;
import com.frame.abs.frame.iteration.tools.QrCreatTool;

import java.util.HashMap;

public class BussinessRegedit extends RegistrationObjectBase {

	public BussinessRegedit(){
	}


    /**
     * Keys match the simple class names, so a caller such as MainEnter can pass
     * SoftInfo.class.getSimpleName(). The match is exact and case-sensitive, and a null key throws
     * NullPointerException at the first equals call. Each matching call constructs a new object.
     */
    @Override
    public ToolsObjectBase registrationToolsObject(String strObjKey) {
		ToolsObjectBase pToolsObjectBase = null;

        if (strObjKey.equals("RequestAgreement")) {
			pToolsObjectBase = new RequestAgreement();
		} else if (strObjKey.equals("ReturnAgreement")) {
			pToolsObjectBase = new ReturnAgreement();
		} else if (strObjKey.equals("ReturnAgreementManage")) {
			pToolsObjectBase = new ReturnAgreementManage();
		} else if(strObjKey.equals("DataSynchronizer")){
        	pToolsObjectBase=new DataSynchronizer();
		} else if(strObjKey.equals("TypeConversion")){
			pToolsObjectBase=new TypeConversion();

		} else if(strObjKey.equals("LoadUIjson")){
			pToolsObjectBase=new LoadUIjson();

		} else if(strObjKey.equals("SoftInfo")){
			pToolsObjectBase=new SoftInfo();

		} else if(strObjKey.equals("EventBind")){
			pToolsObjectBase=new EventBind();

		} else if(strObjKey.equals("MessageToEvent")){
			pToolsObjectBase=new MessageToEvent();

		} else if(strObjKey.equals("IpAddressManage")){
			pToolsObjectBase=new IpAddressManage();
		} else if(strObjKey.equals("RegionalGetManage")){
			pToolsObjectBase=new RegionalGetManage();
		} else if(strObjKey.equals("ErrCodeTool")){
			pToolsObjectBase=new ErrCodeTool();

		} else if(strObjKey.equals("AppModifyFile")){
			pToolsObjectBase=new AppModifyFile();
		}else if(strObjKey.equals("QrCreatTool")){
            pToolsObjectBase=new QrCreatTool();
        } else if(strObjKey.equals("AdProbabilityTool")){
        	pToolsObjectBase=new AdProbabilityTool();

		} else if(strObjKey.equals("CodeAdIntervalVerify")){
			pToolsObjectBase=new CodeAdIntervalVerify();

		} else if(strObjKey.equals("UpdateConfigGetTool")){
			pToolsObjectBase=new UpdateConfigGetTool();

		}else if(strObjKey.equals("UIConfigInitTool")){
			pToolsObjectBase=new UIConfigInitTool();
		}
		else if(strObjKey.equals("ProbabilityTool")){
			pToolsObjectBase=new ProbabilityTool();

		} else if(strObjKey.equals("StartStateRecord")){
			pToolsObjectBase=new StartStateRecord();

		}
		else if(strObjKey.equals("BaseConfigStateMachine")){
			pToolsObjectBase=new BaseConfigStateMachine();

		}
		else if(strObjKey.equals("UserDataStateMachine")){
			pToolsObjectBase=new UserDataStateMachine();

		}
		else if(strObjKey.equals("ChatPageStateMachine")){
			pToolsObjectBase=new ChatPageStateMachine();

		}
		else if(strObjKey.equals("GroupMsgVerifyTool")){
			pToolsObjectBase=new GroupMsgVerifyTool();

		}
		else if(strObjKey.equals("GroupMsgSyncTool")){
			pToolsObjectBase=new GroupMsgSyncTool();

		}
		else if(strObjKey.equals("GroupAdGetTool")){
			pToolsObjectBase=new GroupAdGetTool();

		}
		else if(strObjKey.equals("RegionNameGetTool")){
			pToolsObjectBase=new RegionNameGetTool();

		}
		else if(strObjKey.equals("AdInitTool")){
			pToolsObjectBase=new AdInitTool();

		}
		else if(strObjKey.equals("DataSyncTool")){
			pToolsObjectBase=new DataSyncTool();

		}
		// Keys not listed above are handed to the base class, which may add framework tools or
		// return null.
		if (pToolsObjectBase == null) {
			pToolsObjectBase = super.registrationToolsObject(strObjKey);
		}
		return pToolsObjectBase;

	}


	/**
	 * 为终端业务操作部分注册对象
	 *
	 * @param strObjKey
	 * @return
	 */
	public BussinessObjectBase registrationBussinessObject(String strObjKey) {
		BussinessObjectBase pBussinessObjectBase = null;

		// Only two business object keys are handled here; all other keys go to the base class
		// below.
		if (strObjKey.equals("TipsManage")){
			pBussinessObjectBase=new TipsManage();

		} else if(strObjKey.equals("PageTool")){
			pBussinessObjectBase=new PageTool();

		}
		if (pBussinessObjectBase == null) {
			pBussinessObjectBase = super.registrationBussinessObject(strObjKey);
		}
		return pBussinessObjectBase;
	}

	public BusinessModelBase registrationModleObject(String strObjKey) {
		BusinessModelBase mdlObj = null;

		String realKey;
		// A key such as "home_GroupInfo" resolves to "GroupInfo", so any prefix before the last
		// underscore selects the same class.
		realKey=modelObjKeyAnalysis(strObjKey);

		// AdPositionManage and OwnEquipmentNo live in the frame tools package but are still built
		// here as models.
		if (realKey.equals("AdPositionManage")) {
			mdlObj = new AdPositionManage();
		} else if(realKey.equals("DeviceInfo")){
        	mdlObj=new DeviceInfo();
		} else if(realKey.equals("AdClickRecord")){
			mdlObj=new AdClickRecord();
		} else if(realKey.equals("SdkConfig")){
			mdlObj=new SdkConfig();

		} else if(realKey.equals("AppBaseConfig")){
			mdlObj=new AppBaseConfig();
		} else if(realKey.equals("PersonInfoRecord")){
			mdlObj=new PersonInfoRecord();
		} else if(realKey.equals("CodeFactory")){
			mdlObj=new CodeFactory();

		} else if(realKey.equals("GroupListInfo")){
			mdlObj=new GroupListInfo();

		} else if(realKey.equals("AdTypeInterval")){
			mdlObj=new AdTypeInterval();

		} else if(realKey.equals("UserAccountInfo")){
			mdlObj=new UserAccountInfo();

		} else if(realKey.equals("WithdrawBzConfig")){
			mdlObj=new WithdrawBzConfig();

		} else if(realKey.equals("WithdrawVideoAdRecord")){
			mdlObj=new WithdrawVideoAdRecord();

		}
		else if(realKey.equals("CodeAdIntervalManage")){
			mdlObj=new CodeAdIntervalManage();

		}else if(realKey.equals("CodeAdIntervalDataManage")){
			mdlObj=new CodeAdIntervalDataManage();

		}else if(realKey.equals("CodeAdInterval")){
			mdlObj=new CodeAdInterval();

		}
		else if(realKey.equals("OwnEquipmentNo")){
			mdlObj=new OwnEquipmentNo();

		}
		else if(realKey.equals("ChatGroupInfo")){
			mdlObj=new ChatGroupInfo();

		}
		else if(realKey.equals("GroupInfo")){
			mdlObj=new GroupInfo();

		}
		else if(realKey.equals("GroupDetailInfo")){
			mdlObj=new GroupDetailInfo();

		}
        else if(realKey.equals("RedRewardData")){
            mdlObj=new RedRewardData();

        }
		else if(realKey.equals("GroupMsgIndexRecord")){
			mdlObj=new GroupMsgIndexRecord();

		}
		else if(realKey.equals("GroupAdCodeRecord")){
			mdlObj=new GroupAdCodeRecord();

		}
		else if(realKey.equals("RegionInfoRecord")){
			mdlObj=new RegionInfoRecord();

		}
		else if(realKey.equals("FlexibleEmpAgreementInfo")){
			mdlObj=new FlexibleEmpAgreementInfo();

		}
		else if(realKey.equals("WithdrawRecordInfoManage")){
			mdlObj=new WithdrawRecordInfoManage();

		}
		else if(realKey.equals("PaymentInfoCheckData")){
			mdlObj=new PaymentInfoCheckData();

		}
		else if(realKey.equals("NewPeopleVideoConfig")){
			mdlObj=new NewPeopleVideoConfig();

		}
		else if(realKey.equals("NewPeopleVideoActivityRecord")){
			mdlObj=new NewPeopleVideoActivityRecord();

		}
		else if(realKey.equals("LogOffInfo")){
			mdlObj=new LogOffInfo();

		}
		else if(realKey.equals("PackageInfo")){
			mdlObj = new PackageInfo();
		}

		// The base lookup gets the shortened key, not the full one.
		if (mdlObj == null) {
			mdlObj = super.registrationModleObject(realKey);
		}
		// The full key, prefix included, is stored on the model, so "a_GroupInfo" and
		// "b_GroupInfo" give two separate GroupInfo objects that each carry their own key. If the
		// base class also returns null for an unknown key, this call throws NullPointerException.
		mdlObj.setObjKey(strObjKey);

		return mdlObj;
	}

	/**
	 * 为终端页面操作部分注册对象
	 * @param strObjKey
	 * @return
	 */
	public BussinessObjectBase registerViewObj(String strObjKey) {
		BussinessObjectBase pViewObjectBase = null;
		// The condition is constant-true, so every view key goes to the base class.
		if (0==0) {
			pViewObjectBase = super.registerViewObj(strObjKey);
		}
		return pViewObjectBase;
	}

	public BussinessObjectBase registerFrameObj(String strObjKey) {
		BussinessObjectBase pFrameObjectBase = null;
		// Also constant-true: frame lookups depend only on the base class.
		if (1==1) {
			pFrameObjectBase = super.registerFrameObj(strObjKey);
		}

		return pFrameObjectBase;
	}

	/**
	 * 执行监控对象注册
	 * @param strObjKey
	 * @return
	 */
	public BussinessObjectBase registerMonitorObj(String strObjKey){
		BussinessObjectBase pMonitorObjectBase = null;
		// Every monitor key is resolved by the base class.
		if (0==0) {
			pMonitorObjectBase = super.registerMonitorObj(strObjKey);
		}
		return pMonitorObjectBase;
	}

	public HashMap<String, BussinessObjectBase> initRegisterFrameObj() {
		// No frame objects are registered here, so the returned map is always empty.
		HashMap<String, BussinessObjectBase> objectMap = new HashMap<>();

		return objectMap;
	}

	/**
	 * 生成监控类对象的key对应表
	 * @return
	 */
	public HashMap<String,BussinessObjectBase> initRegisterMonitorObj(){
		// Returns a new empty map with no monitor entries.
		HashMap<String, BussinessObjectBase> objectMap = new HashMap<>();

		return objectMap;
	}

	/**
	 * 绑定消息对象
	 * @param processKey
	 * @param msgKey
	 * @return
	 */
	public String bindBussiness(String processKey,String msgKey){
		String bKey="";

		// Both lookup tools are fetched from Factoray under their simple class names, which
		// registrationToolsObject maps to MessageToEvent and EventBind.
		MessageToEvent messageToEvent=(MessageToEvent)Factoray.getInstance().getTool(MessageToEvent.class.getSimpleName());

		// The first step maps the process and message pair to an event key; the second step maps
		// that event key to a business object key.
		String eventKey=messageToEvent.getEventKey(processKey,msgKey);

		EventBind eventBind = (EventBind)Factoray.getInstance().getTool(EventBind.class.getSimpleName());
		bKey=eventBind.getBusinessObjKey(eventKey);

		// An empty result means EventBind has no binding for the event, so the base class is asked
		// instead.
		if(bKey.equals("")){
			bKey=super.bindBussiness(processKey,msgKey);
		}
		return bKey;
	}

	/**
	 * 解析Model对象的关键字
	 * 取按下划线分隔后的最后一段作为关键字。
	 * @param modelKey
	 * @return
	 */
	public String modelObjKeyAnalysis(String modelKey){
    	String mKey="";

    	// split takes a regular expression, and "_" has no special meaning in one. It drops
    	// trailing empty strings, so "GroupInfo_" gives ["GroupInfo"] and a key with no underscore
    	// gives a one-element array holding the key itself.
    	String[] keyArray=modelKey.split("_");

    	int lent=keyArray.length;

    	// Takes the last element: "chat_page_GroupInfo" splits into three parts and returns
    	// "GroupInfo". A key made only of underscores, such as "_", splits into zero elements, so
    	// the index becomes -1 and this line throws ArrayIndexOutOfBoundsException.
    	mKey=keyArray[lent-1];

    	return mKey;
	}
}
