/*
 * Uploads the current user's sign-in data list and reports the result as a message.
 * SYNC_SIGIN_DATA_LIST starts an upload tagged with downKey. Replies are accepted only when their
 * source equals that key. They update the SiginDataManage warn string and end in
 * SYNC_SIGIN_DATA_SUC_LIST or SYNC_SIGIN_DATA_FAIL_LIST.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SiginDataManage;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.frame.base.Factoray;

import java.util.HashMap;
import java.util.Map;

public class SyncSiginDataList extends ComponentBase {
	/**
	 * Passed to startSyn as the reply key. Each sync component here uses a different value, so
	 * their replies do not cross.
	 */
	protected String downKey = "SyncSiginDataList";
	DataSynchronizer dataSynchronizer= new DataSynchronizer();
	
	@Override
	public boolean receiveMsg(String srcComponentName, String msgName, Object msgParam) {
		if(syncSiginDataListMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		if(syncSiginDataListSucMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		if(syncSiginDataListFailMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		return false;
	}
	
	public boolean syncSiginDataListMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		// Matches on the message name alone, from any sender.
		if(msgName.equals("SYNC_SIGIN_DATA_LIST")) {
			Map<String,String> para=new HashMap<String,String>();
			UserData userInfo = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			para.put("softId",userInfo.getSoftId());
			para.put("userId",userInfo.getUserId());
			dataSynchronizer.startSyn(BzDefine1.SiginDataManage, "upload",downKey,para);
			return true;
		}
		return false;
	}
	public boolean syncSiginDataListSucMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		if(msgName.equals("DataSynchronizerUpload")&&srcComponentName.equals(downKey)) {
			Map<String,String> smgParaMap= (Map<String, String>) msgParam;
			// errCode and errMsg are null if the map lacks them, and a null errCode fails the
			// check below.
			String errCode=smgParaMap.get("errCode");
			String errMsg=smgParaMap.get("errMsg");
			SiginDataManage siginDataManage=(SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage);
			// Set before the code check, so success and failure both overwrite the warn string.
			siginDataManage.setWarnStr(errMsg);
			// Only "10000" counts as success.
			if(!"10000".equals(errCode)) {
				Factoray.getInstance().getMsgObject().sendMessage("SYNC_SIGIN_DATA_FAIL_LIST", downKey, "","");
				return true;
			}
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_SIGIN_DATA_SUC_LIST", downKey, "","");
			return true;
		}
		return false;
	}
	public boolean syncSiginDataListFailMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		// An upload that produced no reply sends the same failure message but leaves the warn
		// string as it was.
		if(msgName.equals("DataSynchronizerUploadFail")&&srcComponentName.equals(downKey)) {
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_SIGIN_DATA_FAIL_LIST", downKey, "","");
			return true;
		}
		return false;
	}
}
