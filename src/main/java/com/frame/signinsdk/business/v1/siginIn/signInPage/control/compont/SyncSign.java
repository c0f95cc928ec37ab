/*
 * Uploads a sign-in for the current user and reports the outcome. SYNC_SIGIN_NOW uploads softId
 * and userId under the SignIn model key through this component's DataSynchronizer, tagged with
 * downKey. A reply whose source matches that key stores errMsg on SignIn. With code "10000" it
 * marks UserData as signed in today and sends SYNC_SIGIN_SUC_NOW; otherwise it sends
 * SYNC_SIGIN_FAIL_NOW.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SignIn;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.frame.base.Factoray;

import java.util.HashMap;
import java.util.Map;

public class SyncSign extends ComponentBase {
	protected String downKey = "SyncSign";
	DataSynchronizer dataSynchronizer= new DataSynchronizer();
	
	@Override
	public boolean receiveMsg(String srcComponentName, String msgName, Object msgParam) {
		if(syncSignMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		if(syncSignSucMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		if(syncSignFailMsgDeal(srcComponentName, msgName, msgParam))
			return true;
		return false;
	}
	
	public boolean syncSignMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		// Any sender can trigger it, since only the message name is checked.
		if(msgName.equals("SYNC_SIGIN_NOW")) {
			SignIn sininBzModel=(SignIn) Factoray.getInstance().getModel(BzDefine1.SignIn);
			SoftInfo softInfo =  (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
			Map<String,String> para=new HashMap<String,String>();
			UserData userInfo = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			para.put("softId",userInfo.getSoftId());
			para.put("userId",userInfo.getUserId());
			dataSynchronizer.startSyn(BzDefine1.SignIn, "upload",downKey,para);
			return true;
		}
		return false;
	}
	public boolean syncSignSucMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		if(msgName.equals("DataSynchronizerUpload")&&srcComponentName.equals(downKey)) {
			Map<String,String> smgParaMap= (Map<String, String>) msgParam;
			// A null errCode, as when the key is absent, counts as failure below.
			String errCode=smgParaMap.get("errCode");
			String errMsg=smgParaMap.get("errMsg");
			SignIn sininBzModel=(SignIn) Factoray.getInstance().getModel(BzDefine1.SignIn);
			sininBzModel.setWarnStr(errMsg);
			// Any code other than "10000" fails, and the sign-in flag is left untouched.
			if(!"10000".equals(errCode)) {
				Factoray.getInstance().getMsgObject().sendMessage("SYNC_SIGIN_FAIL_NOW", downKey, "","");
				return true;
			}
			UserData model=(UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			// The flag is set only on this path, before the success message goes out.
			model.setTodayIsSignIn("1");
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_SIGIN_SUC_NOW", downKey, "","");
			return true;
		}
		return false;
	}
	public boolean syncSignFailMsgDeal(String srcComponentName, String msgName, Object msgParam) {
		// An upload failure with no reply sends the same failure message but keeps the previous
		// warn string.
		if(msgName.equals("DataSynchronizerUploadFail")&&srcComponentName.equals(downKey)) {
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_SIGIN_FAIL_NOW", downKey, "","");
			return true;
		}
		return false;
	}
}
