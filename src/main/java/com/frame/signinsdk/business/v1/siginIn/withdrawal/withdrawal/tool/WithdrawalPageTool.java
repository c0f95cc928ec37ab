/*
 * Drives the withdrawal page. It builds the option list from WithdrawalGoldManageModul, keeps one
 * option and one pay method selected, and on submit routes the user to the right binding,
 * real-name or apply step. Models and the view are fetched from the Factoray singleton on every
 * call rather than kept in fields, so all callers share the same state. setTxList selects the
 * first option, and setSelectGold stores that choice and picks a pay method. Only after that does
 * goTx do anything. Each next step is started by sending a message through the factory's message
 * object.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.tool;

import android.view.View;
import android.view.ViewGroup;

import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.mode.RealNameAuthData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul.UserWithdrawalApply;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul.WithdrawalGold;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul.WithdrawalGoldManageModul;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.view.WithdrawalPageView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.modul.ZfbLoginData;
import com.frame.signinsdk.business.view.TipsManage;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.ToolsObjectBase;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;

import java.util.List;

public class WithdrawalPageTool extends ToolsObjectBase{

	/**
	 * Cached so the same page view is reused on every getView call.
	 */
	View txView;
	/**
	 * Passed with the bind messages, presumably so the bind pages can tell that the request came
	 * from this button.
	 */
	String lijiTxKey="lijiTxClick";
	
	public View getView(){
		WithdrawalPageView withdrawalPageView=(WithdrawalPageView)Factoray.getInstance().getViewObj(BzDefine1.WithdrawalPageView);
		if(txView==null){
			txView=withdrawalPageView.getView();
		}
		
		// A reused View may still be attached to the layout it was shown in last time. Android
		// refuses to add a View that already has a parent, so it is detached here first.
		ViewGroup viewGroup=(ViewGroup)txView.getParent();
		if(viewGroup!=null){
			viewGroup.removeView(txView);
		}
		
		// Sent on every call, so the option list is rebuilt each time the page is fetched.
		Factoray.getInstance().getMsgObject().sendMessage("CREATE_WITHDRAW_LIST", "", "", "");
		
		return txView;
	}
	
	protected void showWarn( String warn){
		SystemTool.LogWarn("提现提示："+warn);
		TipsManage tipsManage=(TipsManage)Factoray.getInstance().getBussiness("TipsManage");
		String content= warn;
		tipsManage.setTitle("温馨提示");
		tipsManage.setTipsInfo(content);
		tipsManage.setSureText("确定");
		tipsManage.showSureTipsPage();
		// The popup info is cleared right after the page is shown, so the next caller starts from
		// empty title and text.
		tipsManage.clearPopupInfo();
	}
	
	/**
	 * Does nothing until an option has been selected through setSelectGold, because both
	 * branches read getCurWithGold().
	 */
	public void goTx(){
		if(((WithdrawalGoldManageModul)Factoray.getInstance().getModel(BzDefine1.WithdrawalGoldManageModul)).getCurWithGold()==null){
			return;
		}
		
		// When the condition fails, the option's own condition description is shown as the warning
		// instead of going on.
		boolean ret=isCanWithdrawal();
		if(ret==false){
			WithdrawalGoldManageModul withdrawalGoldManageModul=(WithdrawalGoldManageModul)Factoray.getInstance().getModel(BzDefine1.WithdrawalGoldManageModul);
			WithdrawalGold withdrawalGold=withdrawalGoldManageModul.getCurWithGold();
			showWarn(withdrawalGold.getWithdrawalConditionDescribe());
		}else{
			// Both are called, but each one returns unless payMehtod equals its own pay-method
			// string, so at most one of them goes on.
			wexinTx();
			zfbTx();
		}
	}
	
	protected boolean isCanWithdrawal(){
		WithdrawalGoldManageModul withdrawalGoldManageModul=(WithdrawalGoldManageModul)Factoray.getInstance().getModel(BzDefine1.WithdrawalGoldManageModul);
		WithdrawalGold withdrawalGold=withdrawalGoldManageModul.getCurWithGold();
		
		String condition=withdrawalGold.getWithdrawalCondition();
		
		UserData userData=(UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
		
		String curDay=userData.getContineDays();
		
		boolean ret=false;
		// Example: 3 days against a condition of "5" fails, and 5 or more passes. A day count or
		// condition that is not a whole number makes parseInt throw NumberFormatException out
		// through goTx.
		if(Integer.parseInt(curDay)>=Integer.parseInt(condition)){
			ret=true;
		}
		
		return ret;
	}
	
	protected void wexinTx(){
		UserWithdrawalApply userWithdrawalApply=(UserWithdrawalApply)Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply);
		if(userWithdrawalApply.getPayMehtod().equals("微信")==false){
			return;
		}
		
		UserData userData=(UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
		String weixinId=userData.getWxId();
		
		// Only null counts as unbound here. An empty id goes straight to tx().
		if(weixinId==null){
			login();
		}else{
			tx();
		}
	}
	
	protected void zfbTx(){
		UserWithdrawalApply userWithdrawalApply=(UserWithdrawalApply)Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply);
		if(userWithdrawalApply.getPayMehtod().equals("支付宝")==false){
			return;
		}
		
		UserData userData=(UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
		String zfbId=userData.getZfbId();
		
		if(zfbId==null){
			bindZfb();
		}else{
			tx();
		}
		
	}
	
	protected void bindZfb(){
		
		ZfbLoginData loginData=(ZfbLoginData)Factoray.getInstance().getModel(BzDefine1.ZfbLoginData);
		// The bind type is set on the shared ZfbLoginData model before the page-open message goes
		// out, so the page can read it when it opens.
		loginData.setBindType("绑定支付宝");
		
		Factoray.getInstance().getMsgObject().sendMessage("OPEN_BIND_ZFB_PAGE_MSG", lijiTxKey, "", "");
	}
	
	protected void login(){
		
		Factoray.getInstance().getMsgObject().sendMessage("BIND_WEIXIN_MSG", lijiTxKey, "", "");
	}
	
	public void tx(){
		UserData userData=(UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
		// A non-empty real name sends the apply request at once. Otherwise the user is sent to the
		// real-name page first, with resubmit cleared so it opens as a first submission.
		if(userData.getUserRealName().equals("")==false){
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_TX_APPLY_MSG", "", "", "");
		}else{
			
			RealNameAuthData dataModel=(RealNameAuthData)Factoray.getInstance().getModel(BzDefine1.RealNameAuthData);
			dataModel.setResubmit(false);
         
			Factoray.getInstance().getMsgObject().sendMessage("OPEN_REALNAME_AUTH_PAGE", "", "", "");
		
		}
	}
	
	
	public void selectAcountMode(String mode){
		WithdrawalPageView withdrawalPageView=(WithdrawalPageView)Factoray.getInstance().getViewObj(BzDefine1.WithdrawalPageView);
		
		UserWithdrawalApply userWithdrawalApply=(UserWithdrawalApply)Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply);
		// Any mode other than the second pay-method string falls through to the first one, so the
		// two view states and payMehtod always end up agreeing.
		if(mode.equals("支付宝")){
			withdrawalPageView.exchangeZfbSelectState(true);
			withdrawalPageView.exchangeWxSelectState(false);
			
			userWithdrawalApply.setPayMehtod("支付宝");
		}else{
			withdrawalPageView.exchangeZfbSelectState(false);
			withdrawalPageView.exchangeWxSelectState(true);
			
			userWithdrawalApply.setPayMehtod("微信");
		}
	}
	
	
	public void setTxList(){
		WithdrawalPageView withdrawalPageView=(WithdrawalPageView)Factoray.getInstance().getViewObj(BzDefine1.WithdrawalPageView);
		
		WithdrawalGoldManageModul withdrawalGoldManageModul=(WithdrawalGoldManageModul)Factoray.getInstance().getModel(BzDefine1.WithdrawalGoldManageModul);
		List<WithdrawalGold> withdrawalGoldList=withdrawalGoldManageModul.getWithdrawalList();
		
		ItemData itemData=null;
		// Every option gets a list item, but only the first item is kept for the initial
		// selection. With no options nothing is selected.
		for(int i=0;i<withdrawalGoldManageModul.getWithdrawalListSize();i++){
			WithdrawalGold withdrawalGold=withdrawalGoldList.get(i);
			ItemData item=withdrawalPageView.createWithdrawPage(withdrawalGold);
			if(i==0){
				itemData=item;
			}
		}
		
		if(itemData!=null){
			setSelectGold(itemData);
		}
	}
	
	
	/**
	 * Clears every item's selected state before marking the chosen one. Without the clearing,
	 * earlier selections would stay highlighted. updateSelectInfo sets the option that goTx later
	 * reads.
	 */
	public void setSelectGold(ItemData itemData){
		WithdrawalPageView withdrawalPageView=(WithdrawalPageView)Factoray.getInstance().getViewObj(BzDefine1.WithdrawalPageView);
		
		UIListView uiListView=withdrawalPageView.getTxList();
		int iCount=uiListView.getListItemCount();
		
		for(int i=0;i<iCount;i++){
			ItemData item=uiListView.getListItem(i);
			withdrawalPageView.exchangeWithdrawDataState(item, false);
		}
	
		withdrawalPageView.exchangeWithdrawDataState(itemData, true);
		withdrawalPageView.updateList();
		
		updateSelectInfo(itemData);
		
		setPayMode(itemData);
	}
	
	protected  void setPayMode(ItemData itemData ){
		WithdrawalPageView withdrawalPageView=(WithdrawalPageView)Factoray.getInstance().getViewObj(BzDefine1.WithdrawalPageView);
		
		WithdrawalGold withdrawalGold=(WithdrawalGold)itemData.getData();
		// Example: gold 0.5 shows both methods and selects the first pay-method string. Gold 0.1
		// hides that method and selects the second one. The comparison includes the boundary, so
		// exactly 0.3 shows both.
		if(withdrawalGold.getGold()>=0.3){
			withdrawalPageView.setZfbShowState(true);
			withdrawalPageView.setWxShowState(true);
			
			selectAcountMode("微信");
		}else{
			withdrawalPageView.setZfbShowState(true);
			withdrawalPageView.setWxShowState(false);
			
			selectAcountMode("支付宝");
		}
	}
	
	protected void updateSelectInfo(ItemData itemData){
		
		WithdrawalPageView withdrawalPageView=(WithdrawalPageView)Factoray.getInstance().getViewObj(BzDefine1.WithdrawalPageView);
		
		WithdrawalGold withdrawalGold=(WithdrawalGold)itemData.getData();
	
		// The option's objKey becomes the apply model's txObjKey, linking the request to the
		// chosen option.
		String objKey=withdrawalGold.getObjKey();
		UserWithdrawalApply userWithdrawalApply=(UserWithdrawalApply)Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply);
		userWithdrawalApply.setTxObjKey(objKey);
		
		WithdrawalGoldManageModul withdrawalGoldManageModul=(WithdrawalGoldManageModul)Factoray.getInstance().getModel(BzDefine1.WithdrawalGoldManageModul);
		withdrawalGoldManageModul.setCurWithGold(withdrawalGold);
	}
	
}
