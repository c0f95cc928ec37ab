/*
 * Adds the objects of the signInPage, withdrawal and startModule packages to the registration
 * chain on top of BussinessRegedit. Tool, model and view keys are mostly compared with BzDefine1
 * constants, plus a few string literals. Any key not matched falls through to BussinessRegedit and
 * from there to RegistrationObjectBase. The business, frame and monitor lookups add nothing here
 * and simply forward to the superclass. The checks here run before the parent's, so a key known at
 * both levels resolves to this class's object.
 */
package com.frame.signinsdk.business.v1.siginIn.regedit;

import com.frame.signinsdk.business.controller.base.AdBussiness.modul.AdStateManage;
import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SiginDataManage;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SignIn;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UpUserInfo;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UpdateSeeVedioCount;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.signInPage.tool.SiginDataShowTool;
import com.frame.signinsdk.business.v1.siginIn.signInPage.view.SiginRuleView;
import com.frame.signinsdk.business.v1.siginIn.signInPage.view.SiginVedioView;
import com.frame.signinsdk.business.v1.siginIn.signInPage.view.SiginView;
import com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.StartModuleStateUIMachine;
import com.frame.signinsdk.business.v1.siginIn.startModule.modul.UIConfigData;
import com.frame.signinsdk.business.v1.siginIn.startModule.modul.UIInitState;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.moudul.PaymentInfoCheckData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.view.AccountVerifyPopManage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.view.ChangeAccountManage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.employmentAgreement.modul.EmploymentAgreementData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.employmentAgreement.view.EmploymentAgreementPageView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.mode.RealNameAuthData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.tool.RealNameAuthTool;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.view.RealNameAuthPage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.weixinLogin.modul.WeixinLoginData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.modul.ReApplyAuthData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.tool.OrderDetailPageTool;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.view.OrderDetailPageView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul.UserWithdrawalApply;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul.WithdrawalGoldManageModul;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.tool.WithdrawalPageTool;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.view.WithdrawalPageView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.modul.WithdrawalRecordDataManage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.modul.WithdrawalRecordDayManage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.tool.WithdrawalRecordTool;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.view.WithdrawalRecordView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.modul.ZfbLoginData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.view.ZfbLoginView;
import com.frame.signinsdk.frame.base.BussinessObjectBase;
import com.frame.signinsdk.frame.base.ToolsObjectBase;

public class BussinessRegedit1 extends BussinessRegedit {

	/**
	 * Checks its own keys before the parent's, so a tool key matched here shadows the same key in
	 * BussinessRegedit. Only "StartModuleStateUIMachine" is a literal; the other keys come from
	 * BzDefine1.
	 */
	@Override
	public ToolsObjectBase registrationToolsObject(String key) {
		ToolsObjectBase pToolsObjectBase = null;
		if (key.equals(BzDefine1.SiginDataShowTool)) {
			pToolsObjectBase = new SiginDataShowTool();
		}else if (key.equals(BzDefine1.RealNameAuthTool)) {	
			pToolsObjectBase = new RealNameAuthTool();
		}else if (key.equals(BzDefine1.WithdrawalPageTool)) {
			pToolsObjectBase = new WithdrawalPageTool();
		}else if (key.equals(BzDefine1.WithdrawalRecordTool)) {
			pToolsObjectBase = new WithdrawalRecordTool();
		}else if (key.equals(BzDefine1.OrderDetailPageTool)) {
			pToolsObjectBase = new OrderDetailPageTool();
		}else if (key.equals("StartModuleStateUIMachine")) {
			pToolsObjectBase = new StartModuleStateUIMachine();
		}
		// Unmatched keys go on to BussinessRegedit's switch and then to RegistrationObjectBase.
		if (pToolsObjectBase == null) {
			pToolsObjectBase = super.registrationToolsObject(key);
		}
		return pToolsObjectBase;
	}

	/**
	 * Has no keys of its own. The local is always null at the check, so the call is a plain
	 * pass-through to BussinessRegedit.
	 */
	@Override
	public BussinessObjectBase registrationBussinessObject(String key) {
		BussinessObjectBase pBussinessObjectBase = null;
		if (pBussinessObjectBase == null) {
			pBussinessObjectBase = super.registrationBussinessObject(key);
		}
		return pBussinessObjectBase;
	}

	/**
	 * Matches on the stripped last segment of objKey, like the parent. Two branches use literals
	 * ("PaymentInfoCheckDataChack" builds a PaymentInfoCheckData, "adStateManageModul" builds an
	 * AdStateManage). UIInitState supplies its own key constant, and the rest use BzDefine1.
	 */
	@Override
	public BusinessModelBase registrationModleObject(String objKey) {
		BusinessModelBase businessModelBase = null;
		// For example, objKey "home_adStateManageModul" yields "adStateManageModul". That reaches
		// the literal branch and builds an AdStateManage, unless an earlier BzDefine1 constant has
		// the same text.
		String key = this.modelObjKeyAnalysis(objKey);

		if (key.equals(BzDefine1.SiginDataManage)) {
			businessModelBase = new SiginDataManage();
		} else if (key.equals(BzDefine1.SignIn)) {
			businessModelBase = new SignIn();
		} else if (key.equals(BzDefine1.UserData)) {
			businessModelBase = new UserData();
		} else if (key.equals(BzDefine1.WithdrawalGoldManageModul)) {
			businessModelBase = new WithdrawalGoldManageModul();
		} else if (key.equals(BzDefine1.UserWithdrawalApply)) {
			businessModelBase = new UserWithdrawalApply();
		} else if (key.equals(BzDefine1.ZfbLoginData)) {
			businessModelBase = new ZfbLoginData();
		}else if (key.equals(BzDefine1.WeixinLoginData)) {
			businessModelBase = new WeixinLoginData();
		}else if (key.equals(BzDefine1.EmploymentAgreementData)) {
			businessModelBase = new EmploymentAgreementData();
		}else if (key.equals(BzDefine1.WithdrawalRecordDataManage)) {
			businessModelBase = new WithdrawalRecordDataManage();
		}else if (key.equals(BzDefine1.WithdrawalRecordDayManage)) {
			businessModelBase = new WithdrawalRecordDayManage();
		}else if (key.equals(BzDefine1.ReApplyAuthData)) {
			businessModelBase = new ReApplyAuthData();
		}else if (key.equals("PaymentInfoCheckDataChack")) {
			businessModelBase = new PaymentInfoCheckData();
		} else if (key.equals(BzDefine1.UIConfigData)) {
			businessModelBase = new UIConfigData();
		}else if (key.equals("adStateManageModul")) {
			businessModelBase = new AdStateManage();
		}else if (key.equals(BzDefine1.UpdateSeeVedioCount)) {
			businessModelBase = new UpdateSeeVedioCount();
		}else if (key.equals(BzDefine1.RealNameAuthData)) {
			businessModelBase = new RealNameAuthData();
		} else if (key.equals(BzDefine1.UpUserInfo)) {
			businessModelBase = new UpUserInfo();
		}else if (key.equals(UIInitState.UIInitState_key)) {
			businessModelBase = new UIInitState();
		}
		
		// The stripped key is passed down. BussinessRegedit strips it again with no change and
		// stores that short key on the object through its own setObjKey.
		if (businessModelBase == null) {
			businessModelBase = super.registrationModleObject(key);
		}

		// Must come after the super call. When the object came from the parent, this replaces the
		// short key the parent stored (for example "DeviceInfo") with the caller's full objKey
		// (for example "home_DeviceInfo"). Like the parent, it assumes a non-null result.
		businessModelBase.setObjKey(objKey);

		return businessModelBase;
	}

	/**
	 * View keys are all BzDefine1 constants, and a match builds a new view each call. Anything
	 * else goes to BussinessRegedit, whose own view lookup forwards every key to
	 * RegistrationObjectBase.
	 */
	@Override
	public BussinessObjectBase registerViewObj(String key) {
		BussinessObjectBase bussinessObjectBase = null;
		if (key.equals(BzDefine1.SiginView)) {
			bussinessObjectBase = new SiginView();
		} else if (key.equals(BzDefine1.SiginRuleView)) {
			bussinessObjectBase = new SiginRuleView();
		}else if (key.equals(BzDefine1.SiginVedioView)) {
			bussinessObjectBase = new SiginVedioView();
		}else if (key.equals(BzDefine1.WithdrawalPageView)) {
			bussinessObjectBase = new WithdrawalPageView();
		}else if (key.equals(BzDefine1.ZfbLoginView)) {
			bussinessObjectBase = new ZfbLoginView();
		}else if (key.equals(BzDefine1.RealNameAuthPage)) {
			bussinessObjectBase = new RealNameAuthPage();
		}else if (key.equals(BzDefine1.EmploymentAgreementPageView)) {
			bussinessObjectBase = new EmploymentAgreementPageView();
		}else if (key.equals(BzDefine1.WithdrawalRecordView)) {
			bussinessObjectBase = new WithdrawalRecordView();
		}else if (key.equals(BzDefine1.OrderDetailPageView)) {
			bussinessObjectBase = new OrderDetailPageView();
		}else if(key.equals(BzDefine1.AccountVerifyPopManage)){
			bussinessObjectBase = new AccountVerifyPopManage();
		}else if(key.equals(BzDefine1.CHANGE_ACCOUNT_MANAGE)){
			bussinessObjectBase = new ChangeAccountManage();
		}
		if (bussinessObjectBase == null) {
			bussinessObjectBase = super.registerViewObj(key);
		}
		return bussinessObjectBase;
	}

	/**
	 * Pass-through: the default-only switch leaves the result null, so frame keys always go to the
	 * parent. A null key throws NullPointerException from the switch first.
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
		// Monitor keys are forwarded the same way; this level registers none.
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
