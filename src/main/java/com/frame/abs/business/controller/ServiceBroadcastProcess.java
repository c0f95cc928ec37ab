/*
 * Receives service broadcast messages and passes each one along a fixed chain of business control
 * factories built once in the constructor. Factories are tried in registration order, and the
 * first whose receiveMsg returns true ends the dispatch, so list order is handling priority. Null
 * object or message IDs are replaced by empty strings before dispatch, so factories can call
 * equals on them without a null check.
 */
package com.frame.abs.business.controller;

import com.frame.abs.business.controller.accountVerify.AccountVerifyBzFactory;
import com.frame.abs.business.controller.adConfig.AdConfigFactory;
import com.frame.abs.business.controller.baseConfig.BaseConfigFactory;
import com.frame.abs.business.controller.chatPage.ChatPageBzFactory;
import com.frame.abs.business.controller.general.GeneralBzFactory;
import com.frame.abs.business.controller.homePage.HomePageBzFactory;
import com.frame.abs.business.controller.newPeople.NewPeopleBzFactory;
import com.frame.abs.business.controller.ordinaryHomePage.OrdinaryHomePageBzFactory;
import com.frame.abs.business.controller.ordinaryMyPage.OrdinaryMyPageBzFactory;
import com.frame.abs.business.controller.payModule.PayModuleBzFactory;
import com.frame.abs.business.controller.redAwardPage.RedAwardPageBzFactory;
import com.frame.abs.business.controller.settingPage.SettingPageBzFactory;
import com.frame.abs.business.controller.signIn.SignInPageBzFactory;
import com.frame.abs.business.controller.startModule.StartModuleFactory;
import com.frame.abs.business.controller.userData.UserDataFactory;
import com.frame.abs.business.controller.withdrawPage.WithdarwPageBzFactory;
import com.frame.abs.business.controller.withdrawRecord.WithdrawRecordPageBzFactory;
import com.frame.abs.business.controller.withdrawRecordDetail.WithdrawRecordDetailPageBzFactory;

import java.util.ArrayList;

/**
 * 服务广播接收用
 */
public class  ServiceBroadcastProcess extends BusinessControllerBase {
	/**
	 * Filled only by registerBusinessControlFactory from the constructor; nothing here removes
	 * entries.
	 */
	protected ArrayList<BusinessControlFactoryBase> businessControlFactoryObjList=new ArrayList<BusinessControlFactoryBase>();
	public ServiceBroadcastProcess()
	{
		registerBusinessControlFactory();
	}

	/**
	 * 消息接收处理
	 * @param objId 对象ID
	 * @param msgId 消息ID
	 * @param parameter 参数对象
	 */
	@Override
	protected void receiveMsg(String objId,String msgId,Object parameter){

		//默认规则
		if(objId==null)objId="";
		if(msgId==null)msgId="";

		boolean isHandle=false;

		//依次分发给各业务工厂，某一工厂处理后即停止
		if(!isHandle)
		{
			if(businessControlFactoryObjList.size()>0)
			{
				for(int i=0;i<businessControlFactoryObjList.size();i++)
				{
					// A factory that returns false lets the message continue down the list.
					// SystemModuleManage returns false on every path, so APP_BACK_PRESSED is still
					// offered to the factories registered after it.
					if(businessControlFactoryObjList.get(i).receiveMsg(objId, msgId, parameter))break;
				}
			}
		}
	}

	/**
	 * Order matters here: a factory earlier in the list that claims a message hides it from every
	 * later one. For example, a message that both HomePageBzFactory and GeneralBzFactory would
	 * accept reaches only HomePageBzFactory. Each factory is created here once per
	 * ServiceBroadcastProcess.
	 */
	protected void registerBusinessControlFactory() {
		this.businessControlFactoryObjList.add(new HomePageBzFactory());
		this.businessControlFactoryObjList.add(new AdBussiness());
		this.businessControlFactoryObjList.add(new SystemModuleManage());
		this.businessControlFactoryObjList.add(new WithdarwPageBzFactory());
		this.businessControlFactoryObjList.add(new BasePopManage());
		this.businessControlFactoryObjList.add(new StartModuleFactory());
		this.businessControlFactoryObjList.add(new AdConfigFactory());
		this.businessControlFactoryObjList.add(new BaseConfigFactory());
		this.businessControlFactoryObjList.add(new UserDataFactory());
		this.businessControlFactoryObjList.add(new ChatPageBzFactory());
		this.businessControlFactoryObjList.add(new RedAwardPageBzFactory());
		this.businessControlFactoryObjList.add(new SettingPageBzFactory());
		this.businessControlFactoryObjList.add(new PayModuleBzFactory());
		this.businessControlFactoryObjList.add(new WithdrawRecordPageBzFactory());
		this.businessControlFactoryObjList.add(new WithdrawRecordDetailPageBzFactory());
		this.businessControlFactoryObjList.add(new AccountVerifyBzFactory());
		this.businessControlFactoryObjList.add(new GeneralBzFactory());
		this.businessControlFactoryObjList.add(new NewPeopleBzFactory());
		this.businessControlFactoryObjList.add(new SignInPageBzFactory());
		this.businessControlFactoryObjList.add(new OrdinaryHomePageBzFactory());
		this.businessControlFactoryObjList.add(new OrdinaryMyPageBzFactory());
	}
}
