/*
 * Uploads the current user's profile fields and reports the outcome. SYNC_UP_USER_INFO_MSG sends
 * softId, userId, userRealName, idCard, wxId and zfbId from UserData under the UpUserInfo key,
 * tagged with downKey. Replies from that key write errMsg into UserData. They then send
 * SYNC_UP_USER_INFO_SUC_MSG for code "10000", or SYNC_UP_USER_INFO_FAIL_MSG for any other code.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.frame.base.Factoray;

import java.util.HashMap;
import java.util.Map;

public class SyncUpUserInfo extends ComponentBase {
	protected String downKey = "SyncUpUserInfo";
	DataSynchronizer dataSynchronizer= new DataSynchronizer();
	
	@Override
	public boolean receiveMsg(String srcComponentName, String msgName, Object msgParam) {
		if(syncUpUserInfoMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		if(syncUpUserInfoSucMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		if(syncUpUserInfoFailMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		return false;
	}
	
	public boolean syncUpUserInfoMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		// There is no sender check, so any component sending this name starts an upload.
		if(msgName.equals("SYNC_UP_USER_INFO_MSG")) {
			Map<String,String> para=new HashMap<String,String>();
			UserData userInfo = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			para.put("softId",userInfo.getSoftId());
			para.put("userId",userInfo.getUserId());
			// These fields are read from UserData at send time. A getter returning null puts a
			// null value in the map, which HashMap allows.
			para.put("userRealName",userInfo.getUserRealName());
			para.put("idCard",userInfo.getIdCard());
			para.put("wxId",userInfo.getWxId());
			para.put("zfbId",userInfo.getZfbId());
			dataSynchronizer.startSyn(BzDefine1.UpUserInfo, "upload",downKey,para);
			return true;
		}
		return false;
	}
	public boolean syncUpUserInfoSucMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		if(msgName.equals("DataSynchronizerUpload")&&srcComponentName.equals(downKey)) {
			Map<String,String> smgParaMap= (Map<String, String>) msgParam;
			String errCode=smgParaMap.get("errCode");
			String errMsg=smgParaMap.get("errMsg");
			UserData userInfo=(UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			// Written before the code check, so a success reply also replaces the warn string.
			userInfo.setWarnStr(errMsg);
			if(!"10000".equals(errCode)) {
				Factoray.getInstance().getMsgObject().sendMessage("SYNC_UP_USER_INFO_FAIL_MSG", downKey, "","");
				return true;
			}
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_UP_USER_INFO_SUC_MSG", downKey, "","");
			
			return true;
		}
		return false;
	}
	public boolean syncUpUserInfoFailMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		// A failure without a reply reuses the failure message and leaves the warn string alone.
		if(msgName.equals("DataSynchronizerUploadFail")&&srcComponentName.equals(downKey)) {
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_UP_USER_INFO_FAIL_MSG", downKey, "","");
			return true;
		}
		return false;
	}
}
