/*
 * Uploads the UpdateSeeVedioCount model for the current user and turns the reply into a success or
 * failure message. SYNC_UP_SEE_VEDIO_COUNT starts an upload with softId and userId, tagged with
 * downKey. A reply from that key stores errMsg on UpdateSeeVedioCount. It then sends
 * SYNC_UP_SEE_VEDIO_COUNT_SUC for code "10000" or SYNC_UP_SEE_VEDIO_COUNT_FAIL otherwise. An
 * upload failure message also leads to the FAIL message.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SiginDataManage;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UpdateSeeVedioCount;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.frame.base.Factoray;

import java.util.HashMap;
import java.util.Map;

public class SyncUpSeeVedioCountHandle extends ComponentBase {
	/**
	 * The reply key handed to startSyn; the two result handlers ignore replies from any other
	 * source.
	 */
	protected String downKey = "SyncUpSeeVedioCountHandle";
	DataSynchronizer dataSynchronizer= new DataSynchronizer();
	
	@Override
	public boolean receiveMsg(String srcComponentName, String msgName, Object msgParam) {
		if(syncUpSeeVedioCountMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		if(syncUpSeeVedioCountSucMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		if(syncUpSeeVedioCountFailMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		return false;
	}
	
	public boolean syncUpSeeVedioCountMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		// Only the message name is checked, so any component may request the upload.
		if(msgName.equals("SYNC_UP_SEE_VEDIO_COUNT")) {
			SiginDataManage sininBzModel=(SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage);
			SoftInfo softInfo =  (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
			Map<String,String> para=new HashMap<String,String>();
			UserData userInfo = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			para.put("softId",userInfo.getSoftId());
			para.put("userId",userInfo.getUserId());
			dataSynchronizer.startSyn(BzDefine1.UpdateSeeVedioCount, "upload",downKey,para);
			return true;
		}
		return false;
	}
	public boolean syncUpSeeVedioCountSucMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		if(msgName.equals("DataSynchronizerUpload")&&srcComponentName.equals(downKey)) {
			// The cast assumes the reply carries a map; any other type throws ClassCastException.
			Map<String,String> smgParaMap= (Map<String, String>) msgParam;
			String errCode=smgParaMap.get("errCode");
			String errMsg=smgParaMap.get("errMsg");
			UpdateSeeVedioCount updateSeeVedioCount=(UpdateSeeVedioCount) Factoray.getInstance().getModel(BzDefine1.UpdateSeeVedioCount);
			// Set even when the code signals failure, so the model holds the text of the latest
			// reply.
			updateSeeVedioCount.setWarnStr(errMsg);
			// "10000" is the only success code.
			if(!"10000".equals(errCode)) {
				Factoray.getInstance().getMsgObject().sendMessage("SYNC_UP_SEE_VEDIO_COUNT_FAIL", downKey, "","");
				return true;
			}
			
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_UP_SEE_VEDIO_COUNT_SUC", downKey, "","");
			return true;
		}
		return false;
	}
	public boolean syncUpSeeVedioCountFailMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		// Unlike a failed code, this path does not touch the warn string.
		if(msgName.equals("DataSynchronizerUploadFail")&&srcComponentName.equals(downKey)) {
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_UP_SEE_VEDIO_COUNT_FAIL", downKey, "","");
			return true;
		}
		return false;
	}
}
