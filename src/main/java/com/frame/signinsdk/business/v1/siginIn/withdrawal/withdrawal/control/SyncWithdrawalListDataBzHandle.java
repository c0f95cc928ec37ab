/*
 * Fetches the withdrawal record list and reports the outcome as page messages. SYNC_TX_LIST_MSG
 * shows a loading page and starts a sync of WithdrawalGoldManageModul with the user's softId and
 * userId, tagged with downKey. A DataSynchronizerUpload reply with that id sends
 * SYNC_TX_LIST_SUC_MSG only for errCode "10000", and SYNC_TX_LIST_FAIL_MSG for any other code. A
 * DataSynchronizerUploadFail reply with that id also sends SYNC_TX_LIST_FAIL_MSG, and every reply
 * path closes the loading page.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.control;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.view.PageTool;
import com.frame.signinsdk.frame.base.Factoray;

import java.util.HashMap;
import java.util.Map;

/**
 * 同步提现记录数据
 * */
public class SyncWithdrawalListDataBzHandle extends ComponentBase {

	/**
	 * Differs from the apply handler's key, so each handler claims only its own sync replies.
	 */
	protected  String downKey = "SyncWithdrawalListDataBzHandleDown";
	DataSynchronizer dataSynchronizer = new DataSynchronizer();
	@Override
	public boolean receiveMsg(String id,String msg,Object parameter) {
		// Short-circuit || stops at the first handler returning true, the same as nested if
		// checks.
		return syncTxListMsgDeal(id, msg, parameter)
				||syncTxListSucMsgDeal(id, msg, parameter)
				||syncTxListFailMsgDeal(id, msg, parameter);
	}
	
	/**发送同步提现列表请求*/
	public boolean syncTxListMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		if(msg.equals("SYNC_TX_LIST_MSG")){
			Map<String, String> param = new HashMap<String,String>();
			showLoading();
			UserData personInfoRecord = (UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
			
			param.put("softId", personInfoRecord.getSoftId());
			param.put("userId", personInfoRecord.getUserId());
			// Uses the same "upload" mode as the apply request. Only the model key and the fields
			// differ.
			dataSynchronizer.startSyn(BzDefine1.WithdrawalGoldManageModul, "upload", downKey, param);
			ret = true;
		}
		return ret;
	}
	
	
	/**同步提现列表返回,按错误码分成功和失败*/
	public boolean syncTxListSucMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		if(msg.equals("DataSynchronizerUpload")&&id.equals(downKey)){
			Map<String, String> map = (Map<String, String>)parameter;
			// Only "10000" counts as success. A missing errCode goes to the fail branch because
			// the comparison is written on the constant.
			if("10000".equals(map.get("errCode"))){
				
				Factoray.getInstance().getMsgObject().sendMessage("SYNC_TX_LIST_SUC_MSG", downKey,"","");
			}else{
				Factoray.getInstance().getMsgObject().sendMessage("SYNC_TX_LIST_FAIL_MSG", downKey,"","");
			}
			// Closed on both branches, so the loading page from syncTxListMsgDeal never stays open
			// after a matched reply.
			closeLoading();
			ret = true;
		}
		return ret;
	}
	
	public boolean syncTxListFailMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		if(msg.equals("DataSynchronizerUploadFail")&&id.equals(downKey)){
			// Sends the same message as an error code, so the page cannot tell a transport failure
			// from a server-side one.
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_TX_LIST_FAIL_MSG", downKey,"","");
			closeLoading();
			ret = true;
		}
		return ret;
	}
	public void showLoading(){
		PageTool pageTool = (PageTool)Factoray.getInstance().getBussiness("PageTool");
		pageTool.setLoaddingTipContent("同步提现记录中,请耐心等待...");
		pageTool.showLoaddingPage();
	}
	public void closeLoading(){
		PageTool pageTool = (PageTool)Factoray.getInstance().getBussiness("PageTool");
		pageTool.closeLoaddingPage();
	}
}
