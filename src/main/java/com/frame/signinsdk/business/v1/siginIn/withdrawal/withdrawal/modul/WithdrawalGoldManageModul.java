/*
 * Fetches and holds the list of withdrawal options with their counters and rule text, and tracks
 * which option is currently selected. The constructor aims the inherited request keys at the
 * withdrawal-list message and takes the URL from SoftInfo. jsonToObject rebuilds the list from
 * returnData and parses each array element into a WithdrawalGold. WithdrawalPageTool reads the
 * list to build page items, stores the chosen option in curWithGold, and later reads it back in
 * goTx.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WithdrawalGoldManageModul extends BusinessModelBase {
	
	/**
	 * Stays null until the first jsonToObject. The size and lookup methods below treat null as an
	 * empty list.
	 */
	protected List<WithdrawalGold> withdrawalList;
	protected int canWithdrawalNum=0; 
	protected int alreadyWithdrawalNum=0; 
	protected String ruleDesc;
	/**
	 * Set by WithdrawalPageTool.updateSelectInfo when an item is selected; goTx returns early
	 * while it is null.
	 */
	protected WithdrawalGold curWithGold=null;
	
	
	public WithdrawalGold getCurWithGold() {
		return curWithGold;
	}

	public void setCurWithGold(WithdrawalGold curWithGold) {
		this.curWithGold = curWithGold;
	}

	public WithdrawalGoldManageModul(){
		uploadServerRequestObjKey="SignInSdkWithdrawalController";
		uploadServerRequestMsgKey="GetSignInSdkWithdrawalDatas";
		
		SoftInfo softInfo=(SoftInfo)Factoray.getInstance().getTool("SoftInfo");
		requestUrl=softInfo.getRequestDoMainSDK();
	
	}
	
	@Override
	public void jsonToObject(String json){
		// The list is replaced before parsing, so a failed parse leaves it empty, or holding
		// whatever elements were added before the failure. A counter or ruleDesc assigned before
		// the failure point keeps its new value; any assigned after it keeps its previous value.
		withdrawalList=null;
		withdrawalList=new ArrayList<WithdrawalGold>();
		try{
			SystemTool.LogWarn("提现列表返回数据"+json);
			JsonTool jsonTool=(JsonTool)Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
			JSONObject jsonObject=jsonTool.jsonToObject(json);
			String content=jsonTool.getString(jsonObject, "returnData");
			
			JSONObject contentObject=jsonTool.jsonToObject(content);
			this.canWithdrawalNum=jsonTool.getInt(contentObject, "canWithdrawalNum");
			this.alreadyWithdrawalNum=jsonTool.getInt(contentObject, "alreadyWithdrawalNum");
			this.ruleDesc=jsonTool.getString(contentObject, "ruleDesc");
			
			SystemTool.LogWarn("提现列表返回数据ss"+ruleDesc);
			JSONArray jsonArray=jsonTool.getArray(contentObject, "WithdrawalGold");
			int iLen=jsonArray.length();
		
			for(int i=0;i<iLen;i++){
				// optString turns each array element back into JSON text, which
				// WithdrawalGold.jsonToObject parses again on its own.
				String goldJson=jsonArray.optString(i);
				WithdrawalGold withdrawalGold=new WithdrawalGold();
				withdrawalGold.jsonToObject(goldJson);
				withdrawalList.add(withdrawalGold);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	public String getRuleDesc() {
		return ruleDesc;
	}

	public void setRuleDesc(String ruleDesc) {
		this.ruleDesc = ruleDesc;
	}

	
	public List<WithdrawalGold> getWithdrawalList() {
		return withdrawalList;
	}
	
	public int getWithdrawalListSize() {
		if(withdrawalList==null){
			return 0;
		}
		return withdrawalList.size();
	}
	
	/**
	 * Returns null only when nothing has been loaded. An index outside 0..size-1 on a loaded list
	 * throws IndexOutOfBoundsException.
	 */
	public WithdrawalGold getData(int index){
		if(withdrawalList==null){
			return null;
		}
		return withdrawalList.get(index);
	}

	public void setWithdrawalList(List<WithdrawalGold> withdrawalList) {
		this.withdrawalList = withdrawalList;
	}

	public int getCanWithdrawalNum() {
		return canWithdrawalNum;
	}

	public void setCanWithdrawalNum(int canWithdrawalNum) {
		this.canWithdrawalNum = canWithdrawalNum;
	}

	public int getAlreadyWithdrawalNum() {
		return alreadyWithdrawalNum;
	}

	public void setAlreadyWithdrawalNum(int alreadyWithdrawalNum) {
		this.alreadyWithdrawalNum = alreadyWithdrawalNum;
	}

	
}
