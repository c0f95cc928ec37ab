/*
 * Drives the withdrawal page by turning page-open, button, list-item and bind-success messages
 * into calls on WithdrawalPageTool. Opening the page sends SYNC_TX_LIST_MSG to the list sync
 * handler. That handler's SUC or FAIL reply makes the page rebuild its list. The apply handler's
 * SUC or FAIL reply shows a confirm tip, and success also asks for the sign-in data to be
 * refreshed. receiveMsg tries the handlers in a fixed order and stops at the first one that
 * returns true.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.control;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul.UserWithdrawalApply;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.tool.WithdrawalPageTool;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.view.WithdrawalPageView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.modul.ZfbLoginData;
import com.frame.signinsdk.business.view.TipsManage;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;

public class WithdrawalPageBzHandle extends ComponentBase {

	String userHeadKey = "userHeadClick";
	String lijiTxKey = "lijiTxClick";
	@Override
	public boolean receiveMsg(String id,String msg,Object parameter) {
		boolean ret = false;
		// The click handlers all share MSG_CLICK and are told apart only by id, so their order
		// does not change which one matches. A zfb bind-success message whose bind type differs is
		// left unclaimed and returns false.
		ret = openTxPageMsgDeal(id, msg, parameter);
		if(!ret){
			ret = txRecordButtonClickMsgDeal(id, msg, parameter);
			if(!ret){
				ret = txButtonClickMsgDeal(id, msg, parameter);
				if(!ret){
					ret = syncTxListDataSucMsgDeal(id, msg, parameter);
					if(!ret){
						ret = syncTxListDataFailMsgDeal(id, msg, parameter);
						if(!ret){
							ret = syncTxApplySucMsgDeal(id, msg, parameter);
								if(!ret){
									ret = syncTxApplyFailMsgDeal(id, msg, parameter);
									
									if(!ret){
										ret = selectTxGoldButtonClickMsg(id, msg, parameter);
										
										// 绑定支付宝成功
										if(!ret){
										 ret = txBindZfbSucMsgDeal(id, msg, parameter);
										 
										 if(!ret){
												// 绑定微信成功
											 ret = txBindWeixinSucMsgDeal(id, msg, parameter);
											 
												if(!ret){
													ret = zfbButtonClickMsgDeal(id, msg, parameter);
													
													if(!ret){
														ret = weixinClickMsgDeal(id, msg, parameter);
													}
												}
												
											}
												
										}
										
										
									}
									
								}
								
							
						}
						
					}
					
				}
				
			}
			
		}
		return ret;
	}
	
	/**打开页面*/
	public boolean openTxPageMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		
		if(msg.equals("CREATE_WITHDRAW_LIST")){
			// Sent with an empty id because SyncWithdrawalListDataBzHandle matches
			// SYNC_TX_LIST_MSG by message alone.
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_TX_LIST_MSG", "","", "");
			ret = true;
		}
		return ret;
	}
	
	
	public boolean selectTxGoldButtonClickMsg(String id,String msg,Object parameter){
		boolean ret = false;
		// Only item clicks from the withdrawal list are taken. The parameter is then expected to
		// be an ItemData.
		if(msg.equals("LIST_CLICK_ITEM")&&id.equals(WithdrawalPageView.WITHDRAWAL_LIST_CODE)){
			ItemData itemData = (ItemData) parameter;
			WithdrawalPageTool withdrawalPageTool = (WithdrawalPageTool)Factoray.getInstance().getTool(BzDefine1.WithdrawalPageTool);
			withdrawalPageTool.setSelectGold(itemData);
			ret = true;
		}
		return ret;
	}
	
	/**点击了提现记录*/
	public boolean txRecordButtonClickMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		
		if(msg.equals("MSG_CLICK")&&id.equals(WithdrawalPageView.WITHDRAWAL_RECORD_BUTTON_CODE)){
			// Sends OPEN_TX_RECORD_MSG with an empty id.
			Factoray.getInstance().getMsgObject().sendMessage("OPEN_TX_RECORD_MSG", "","", "");
			
			ret = true;
		}
		return ret;
	}
	
	/**绑定支付宝成功就打开提现*/
	public boolean txBindZfbSucMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		
		if(msg.equals("SYNC_BIND_ZFB_INFO_DATA_SUC")){
			
			ZfbLoginData zfbLoginData = (ZfbLoginData)Factoray.getInstance().getModel(BzDefine1.ZfbLoginData);
			
			// Withdrawal continues only for this exact bind type. Any other value returns false
			// and the message falls through unclaimed.
			if(zfbLoginData.getBindType().equals("绑定支付宝")){
				SystemTool.LogWarn("开始提现了");
				WithdrawalPageTool withdrawalPageTool = (WithdrawalPageTool)Factoray.getInstance().getTool(BzDefine1.WithdrawalPageTool);
				withdrawalPageTool.goTx();
				ret = true;
			}
			
			
		}
		
		return ret;
	}
	/**绑定微信成功就打开提现*/
	public boolean txBindWeixinSucMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
	
		// Unlike the zfb path, there is no bind-type check here, so every weixin bind success
		// starts the withdrawal.
		if(msg.equals("SYNC_BIND_WEIXIN_LOGON_DATA_SUC")){
			
			SystemTool.LogWarn("开始提现了");
			WithdrawalPageTool withdrawalPageTool = (WithdrawalPageTool)Factoray.getInstance().getTool(BzDefine1.WithdrawalPageTool);
			withdrawalPageTool.goTx();
			ret = true;
			
			
		}
		return ret;
	}
	
	/**点击了提现按钮*/
	public boolean txButtonClickMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		if(msg.equals("MSG_CLICK")&&id.equals(WithdrawalPageView.WITHDRAWAL_BTTON_CODE)){
			SystemTool.LogWarn("立即提现按钮点击消息");
			WithdrawalPageTool withdrawalPageTool = (WithdrawalPageTool)Factoray.getInstance().getTool(BzDefine1.WithdrawalPageTool);
			
			withdrawalPageTool.goTx();
			
			ret = true;
		}
		return ret;
	}
	
	/**微信点击消息*/
	public boolean weixinClickMsgDeal(String id,String msg,Object parameter){
		boolean ret =false;
		
		if(msg.equals("MSG_CLICK")&&id.equals(WithdrawalPageView.WEIXIN_SELECT_CODE)){
			SystemTool.LogWarn("立即提现按钮点击消息");
			WithdrawalPageTool withdrawalPageTool = (WithdrawalPageTool)Factoray.getInstance().getTool(BzDefine1.WithdrawalPageTool);
			// The label string passed to selectAcountMode selects the account type. The zfb
			// handler passes its own label the same way.
			withdrawalPageTool.selectAcountMode("微信");
			ret = true;
		}
		
		return ret;
		
	}
	
	/**支付宝点击消息*/
	public boolean zfbButtonClickMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		if(msg.equals("MSG_CLICK")&&id.equals(WithdrawalPageView.ZFB_SELECT_CODE)){
			SystemTool.LogWarn("立即提现按钮点击消息");
			WithdrawalPageTool withdrawalPageTool = (WithdrawalPageTool)Factoray.getInstance().getTool(BzDefine1.WithdrawalPageTool);
			withdrawalPageTool.selectAcountMode("支付宝");
			ret = true;
		}
		return ret;
	}
	
	/**拉取提现列表成功*/
	public boolean syncTxListDataSucMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		if(msg.equals("SYNC_TX_LIST_SUC_MSG")){
			WithdrawalPageTool withdrawalPageTool = (WithdrawalPageTool)Factoray.getInstance().getTool(BzDefine1.WithdrawalPageTool);
			withdrawalPageTool.setTxList();
			ret = true;
		}
		return ret;
	}
	/**拉取提现列表失败*/
	public boolean syncTxListDataFailMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		if(msg.equals("SYNC_TX_LIST_FAIL_MSG")){
			WithdrawalPageTool withdrawalPageTool = (WithdrawalPageTool)Factoray.getInstance().getTool(BzDefine1.WithdrawalPageTool);
			// Failure also calls setTxList, so the page is rebuilt from whatever the model holds
			// even when the sync failed.
			withdrawalPageTool.setTxList();
			ret = true;
		}
		return ret;
	}
	
	/**提现申请成功,刷新签到数据并提示等待打款*/
	public boolean syncTxApplySucMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		
		if(msg.equals("SYNC_TX_APPLY_SUC_MSG")){
			
			// Requests a sign-in data refresh before the tip is shown, since the withdrawal
			// changes the user's data.
			Factoray.getInstance().getMsgObject().sendMessage(BzMsgKeyDefine1.UPDATA_SIGNIN_DATA_MSG, "","", "");
			TipsManage tipsManage = (TipsManage)Factoray.getInstance().getBussiness("TipsManage");
			String content = "提现申请已提交,请耐心等待财务打款";
			tipsManage.setTitle("温馨提示");
			tipsManage.setTipsInfo(content);
			tipsManage.setSureText("确定");
			
			tipsManage.showSureTipsPage();
			tipsManage.clearPopupInfo();
			ret = true;
		}
		
		return ret;
	}
	
	/**提现申请失败,提示错误信息*/
	public boolean syncTxApplyFailMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		
		if(msg.equals("SYNC_TX_APPLY_FAIL_MSG")){
			UserWithdrawalApply userWithdrawalApply = (UserWithdrawalApply)Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply);
			
			TipsManage tipsManage = (TipsManage)Factoray.getInstance().getBussiness("TipsManage");
			// The text stored by SyncWithdrawalApplyBzHandle: the server's errMsg for an error
			// code, or its fixed retry text when the sync failed.
			String content = userWithdrawalApply.getErrorWarn();
			tipsManage.setTipsInfo(content);
			tipsManage.setTitle("温馨提示");
			tipsManage.setSureText("确定");
			
			tipsManage.showSureTipsPage();
			tipsManage.clearPopupInfo();
			ret = true;
		}
		
		return ret;
	}
	
}
