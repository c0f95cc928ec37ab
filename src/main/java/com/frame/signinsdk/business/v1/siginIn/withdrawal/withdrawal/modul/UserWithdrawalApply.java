/*
 * Holds the state of one withdrawal request: which option was picked, which pay method, and any
 * error text. It also takes in the server's reply to a submit. The constructor points the
 * inherited request keys at the withdrawal controller and takes the request URL from SoftInfo.
 * WithdrawalPageTool fills txObjKey and payMehtod as the user picks an option and a method.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

import org.json.JSONObject;

public class UserWithdrawalApply extends BusinessModelBase{
	
	/**
	 * Filled with the selected option's objKey by WithdrawalPageTool.updateSelectInfo.
	 */
	protected String txObjKey="";
	/**
	 * Starts as the first of the two pay-method strings. selectAcountMode overwrites it, and
	 * wexinTx and zfbTx each compare against it to decide whether to act.
	 */
	protected String payMehtod="微信";
	protected String errorWarn="";
	protected String  balance="";//余额
	protected String  adIncomeLevel="";
	
	
	
	
	public UserWithdrawalApply(){
		uploadServerRequestObjKey="SignInSdkWithdrawalController";
		uploadServerRequestMsgKey="SignInSdkWithdrawal";
		
		SoftInfo softInfo=(SoftInfo)Factoray.getInstance().getTool("SoftInfo");
		requestUrl=softInfo.getRequestDoMainSDK();
	}
	
	@Override
	public void jsonToObject(String json){
		SystemTool.LogWarn("提现申请数据");
		try{
			JsonTool jsonTool=(JsonTool)Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
			JSONObject jsonObject=jsonTool.jsonToObject(json);
			String contentStr=jsonTool.getString(jsonObject, "returnData");
			
			// The parsed returnData object is not kept. Only UserData below takes anything from
			// the reply.
			jsonTool.jsonToObject(contentStr);
			
			UserData userData=(UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
			// UserData gets the whole reply, not just returnData. Any parse error is printed and
			// swallowed, so the closing log line still runs.
			userData.jsonToObject(json);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		SystemTool.LogWarn("提现申请数据完成");
	}

	
	public String getErrorWarn() {
		return errorWarn;
	}

	public void setErrorWarn(String errorWarn) {
		this.errorWarn = errorWarn;
	}

	public String getPayMehtod() {
		return payMehtod;
	}

	public void setPayMehtod(String payMehtod) {
		this.payMehtod = payMehtod;
	}

	public String getTxObjKey() {
		return txObjKey;
	}

	public void setTxObjKey(String txObjKey) {
		this.txObjKey = txObjKey;
	}
	
}
