/*
 * Describes one withdrawal option parsed from a JSON object: its amount, keys, display name and
 * the condition that unlocks it. WithdrawalGoldManageModul builds one for each element of the
 * server's array. WithdrawalPageTool then uses gold to choose which pay methods to show, and
 * checks withdrawalCondition against the day count in UserData before allowing a withdrawal.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul;

import org.json.JSONObject;

public class WithdrawalGold {
	protected	double	gold	=	0;	
	protected	String		index	="";	
	protected	int			order	=0;
	protected	String		grade	="";	
	protected	String		objKey	="";
	
	protected   String       withdrawalName = "";
	/**
	 * Kept as a string, but WithdrawalPageTool runs it through Integer.parseInt, so it must hold a
	 * whole number. With "0", any day count of zero or more passes.
	 */
	protected String withdrawalCondition = "0"; // 提现条件
	protected String withdrawalConditionDescribe = ""; // 提现条件描述
	protected String withdrawCount = ""; // 提现次数描述

	public void jsonToObject(String json){
		try{
			JSONObject jsonObject=new JSONObject(json);
			
			// The opt calls return defaults for missing keys instead of throwing. A missing gold
			// gives 0, and missing strings give an empty string. Only text that is not valid JSON
			// reaches the catch, which leaves the earlier values in place.
			gold=jsonObject.optDouble("gold", 0);
			index=jsonObject.optString("index");
			// Reads the same "index" key as an int, giving 0 when the key is missing or its value
			// is not numeric.
			order=jsonObject.optInt("index");
			grade=jsonObject.optString("grade");
			objKey=jsonObject.optString("objKey");
			
			withdrawalName=jsonObject.optString("withdrawalName");
			// Falls back to "0" when absent, which keeps the later parseInt in WithdrawalPageTool
			// from failing on a missing key.
			withdrawalCondition=jsonObject.optString("withdrawalCondition","0");
			withdrawalConditionDescribe=jsonObject.optString("withdrawalConditionDescribe");
			withdrawCount=jsonObject.optString("withdrawCount");
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	public String getWithdrawalName() {
		return withdrawalName;
	}

	public void setWithdrawalName(String withdrawalName) {
		this.withdrawalName = withdrawalName;
	}

	public String getWithdrawalCondition() {
		return withdrawalCondition;
	}

	public void setWithdrawalCondition(String withdrawalCondition) {
		this.withdrawalCondition = withdrawalCondition;
	}

	public String getWithdrawalConditionDescribe() {
		return withdrawalConditionDescribe;
	}

	public void setWithdrawalConditionDescribe(String withdrawalConditionDescribe) {
		this.withdrawalConditionDescribe = withdrawalConditionDescribe;
	}

	public String getWithdrawCount() {
		return withdrawCount;
	}

	public void setWithdrawCount(String withdrawCount) {
		this.withdrawCount = withdrawCount;
	}

	public double getGold() {
		return gold;
	}
	
	public void setGold(double gold) {
		this.gold = gold;
	}
	
	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getObjKey() {
		return objKey;
	}

	public void setObjKey(String objKey) {
		this.objKey = objKey;
	}
	
}
