/*
 * Runs the withdrawal-apply request and turns its reply into page messages. On SYNC_TX_APPLY_MSG
 * it shows a loading page, builds a request from the UserData and UserWithdrawalApply models, and
 * starts an "upload" sync tagged with downKey. A later DataSynchronizerUpload or
 * DataSynchronizerUploadFail message carrying that id is turned into SYNC_TX_APPLY_SUC_MSG or
 * SYNC_TX_APPLY_FAIL_MSG, and the loading page is closed. On failure the tip text is first stored
 * in UserWithdrawalApply.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.control;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul.UserWithdrawalApply;
import com.frame.signinsdk.business.view.PageTool;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

import java.util.HashMap;
import java.util.Map;

/**
 * 同步提现申请
 * */
public class SyncWithdrawalApplyBzHandle extends ComponentBase {
	/**
	 * Reply id for this handler's sync. Replies are matched on both message and id, so the list
	 * handler's replies (under its own key) are not caught here.
	 */
	protected  String downKey = "SyncWithdrawalApplyBzHandleDown";
	DataSynchronizer dataSynchronizer = new DataSynchronizer();
	@Override
	public boolean receiveMsg(String id,String msg,Object parameter) {
		boolean ret = false;
		// Handlers are tried in order and the first one that claims the message ends the chain. An
		// unmatched message returns false.
		ret = syncTxApplyMsgDeal(id, msg, parameter);
		if(!ret){
			ret = syncTxApplySucMsgDeal(id, msg, parameter);
			if(!ret){
				ret = syncTxApplyFailMsgDeal(id, msg, parameter);
			}
			
		}
		return ret;
	}
	
	/**发送提现申请*/
	public boolean syncTxApplyMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		if(msg.equals("SYNC_TX_APPLY_MSG")){
			Map<String, String> param = new HashMap<String,String>();
			// The loading page stays up until one of the two reply handlers closes it.
			showLoading();
			UserData personInfoRecord = (UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
			UserWithdrawalApply userWithdrawalApply = (UserWithdrawalApply)Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply);
			SystemTool.LogWarn("开始同步提现申请");
			
			param.put("softId", personInfoRecord.getSoftId());
			param.put("userId", personInfoRecord.getUserId());
			// These map keys are the request field names, so they must keep this exact spelling.
			param.put("withdrawalObjKey", userWithdrawalApply.getTxObjKey());
			param.put("payMehtod", userWithdrawalApply.getPayMehtod());
			
			// downKey is passed as the reply id that the two reply handlers below compare against.
			dataSynchronizer.startSyn(BzDefine1.UserWithdrawalApply, "upload", downKey, param);
			ret = true;
		}
		return ret;
	}
	
	
	/**提现申请上传返回,按错误码分成功和失败*/
	public boolean syncTxApplySucMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		// DataSynchronizerUpload is shared with other sync handlers, so the id check is what keeps
		// other handlers' replies out.
		if(msg.equals("DataSynchronizerUpload")&&id.equals(downKey)){
			Map<String, String> map = (Map<String, String>)parameter;
			// Only "10000" counts as success. Any other code stores the server's errMsg for the failure tip.
			if("10000".equals(map.get("errCode"))){
				
				SystemTool.LogWarn("开始同步提现成功");
				Factoray.getInstance().getMsgObject().sendMessage("SYNC_TX_APPLY_SUC_MSG", downKey,"","");
			}else{
				// WithdrawalPageBzHandle.syncTxApplyFailMsgDeal reads this text back through
				// getErrorWarn when it shows the failure tip. So it must be set before the fail
				// message is sent.
				UserWithdrawalApply userWithdrawalApply = (UserWithdrawalApply)Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply);
				userWithdrawalApply.setErrorWarn(map.get("errMsg"));
				SystemTool.LogWarn("开始同步提现失败1");
				Factoray.getInstance().getMsgObject().sendMessage("SYNC_TX_APPLY_FAIL_MSG", downKey,"","");
			}
			// Runs on both the success and the error-code branch.
			closeLoading();
			ret = true;
		}
		return ret;
	}
	
	/**
	 * Handles a sync that failed without a reply map. It stores a fixed retry text instead of a
	 * server message, then sends the same fail message, so the page has only one failure path.
	 */
	public boolean syncTxApplyFailMsgDeal(String id,String msg,Object parameter){
		boolean ret = false;
		if(msg.equals("DataSynchronizerUploadFail")&&id.equals(downKey)){
			SystemTool.LogWarn("开始同步提现失败2");
			UserWithdrawalApply userWithdrawalApply = (UserWithdrawalApply)Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply);
			userWithdrawalApply.setErrorWarn("提现失败请重试");
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_TX_APPLY_FAIL_MSG", downKey,"","");
			closeLoading();
			ret = true;
		}
		return ret;
	}
	
	/**
	 * The tip text is set before the page is shown, so the loading page opens with this handler's
	 * wording.
	 */
	public void showLoading(){
		PageTool pageTool = (PageTool)Factoray.getInstance().getBussiness("PageTool");
		pageTool.setLoaddingTipContent("申请提现中,请耐心等待...");
		pageTool.showLoaddingPage();
	}
	public void closeLoading(){
		PageTool pageTool = (PageTool)Factoray.getInstance().getBussiness("PageTool");
		pageTool.closeLoaddingPage();
	}

}
