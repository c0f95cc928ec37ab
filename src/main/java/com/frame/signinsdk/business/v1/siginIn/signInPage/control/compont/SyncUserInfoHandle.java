/*
 * Uploads the UserData model for the current user and reports the result. SYNC_USER_INFO_MSG
 * starts the upload with softId and userId, tagged with downKey. Replies whose source equals that
 * key store errMsg on UserData and send SYNC_USER_INFO_SUC_MSG or SYNC_USER_INFO_FAIL_MSG.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.frame.base.Factoray;

import java.util.HashMap;
import java.util.Map;

public class SyncUserInfoHandle extends ComponentBase {
	/**
	 * The reply key given to startSyn; the result handlers drop messages from any other source.
	 */
	protected String downKey = "SyncUserInfoHandle";
	DataSynchronizer dataSynchronizer= new DataSynchronizer();
	
	@Override
	public boolean receiveMsg(String srcComponentName, String msgName, Object msgParam) {
		if(syncUserInfoMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		if(syncUserInfoSucMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		if(syncUserInfoFailMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		return false;
	}
	
	public boolean syncUserInfoMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		// Accepted from any sender, since only the name is compared.
		if(msgName.equals("SYNC_USER_INFO_MSG")) {
			Map<String,String> para=new HashMap<String,String>();
			UserData userInfo = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			para.put("softId",userInfo.getSoftId());
			para.put("userId",userInfo.getUserId());
			dataSynchronizer.startSyn(BzDefine1.UserData, "upload",downKey,para);
			return true;
		}
		return false;
	}
	public boolean syncUserInfoSucMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		if(msgName.equals("DataSynchronizerUpload")&&srcComponentName.equals(downKey)) {
			Map<String,String> smgParaMap= (Map<String, String>) msgParam;
			// Either value is null if the reply map lacks it, and a null errCode means failure.
			String errCode=smgParaMap.get("errCode");
			String errMsg=smgParaMap.get("errMsg");
			UserData userInfo=(UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			// Overwritten on every reply, whatever the code.
			userInfo.setWarnStr(errMsg);
			// Only "10000" is success.
			if(!"10000".equals(errCode)) {
				Factoray.getInstance().getMsgObject().sendMessage("SYNC_USER_INFO_FAIL_MSG", downKey, "","");
				return true;
			}
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_USER_INFO_SUC_MSG", downKey, "","");
			
			return true;
		}
		return false;
	}
	public boolean syncUserInfoFailMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		// Sends the same failure message as a bad code, but the warn string is not updated here.
		if(msgName.equals("DataSynchronizerUploadFail")&&srcComponentName.equals(downKey)) {
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_USER_INFO_FAIL_MSG", downKey, "","");
			return true;
		}
		return false;
	}
}
