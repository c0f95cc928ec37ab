/*
 * Uploads the entered real name and ID card for the current user and turns the result into success
 * or failure messages. SYNC_REAL_NAME_AUTH_MSG starts a DataSynchronizer upload tagged with
 * downKey, and the two result handlers accept only replies whose id equals that key. A reply with
 * errCode 10000 copies the name and ID card into UserData, then sends SYNC_UP_USER_INFO_MSG
 * followed by SYNC_REAL_NAME_AUTH_SUC_MSG. Any other code, or an upload failure, sends
 * SYNC_REAL_NAME_AUTH_FAIL_MSG.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.control;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.mode.RealNameAuthData;
import com.frame.signinsdk.frame.base.Factoray;

import java.util.HashMap;
import java.util.Map;

public class SyncRealNameBzHandle extends ComponentBase {

    /**
     * Tags this component's uploads. The same value is sent as the id of the success and failure
     * messages.
     */
    protected String downKey = "SyncRealNameBzHandle";
    /**
     * One synchronizer per component instance, reused for every upload.
     */
    DataSynchronizer dataSynchronizer = new DataSynchronizer();

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean ret = false;

        ret = beganSyncDeal(id,msg,parameter);
        if (ret){
            return ret;
        }

        ret = syncSucDeal(id,msg,parameter);
        if (ret){
            return ret;
        }

        ret = syncFailDeal(id,msg,parameter);

        return ret;
    }

    public boolean beganSyncDeal(String id, String msg, Object parameter){
        boolean ret = false;

        if (msg.equals("SYNC_REAL_NAME_AUTH_MSG")){
            Map<String,String> param = new HashMap<String,String>();
            UserData userData = (UserData)Factoray.getInstance().getModel(BzDefine1.UserData);

            RealNameAuthData realNameAuthData = (RealNameAuthData)Factoray.getInstance().getModel(BzDefine1.RealNameAuthData);

            param.put("userId",userData.getUserId());
            param.put("realName",realNameAuthData.getRealName());
            param.put("idCard",realNameAuthData.getIdCard());
            // phone is always sent empty and cardType is fixed to idcard, whatever the model's own
            // phone and cardType fields hold.
            param.put("phone","");
            param.put("cardType","idcard");

            // The reply is handled below, as DataSynchronizerUpload or DataSynchronizerUploadFail
            // with downKey as the id.
            dataSynchronizer.startSyn(BzDefine1.RealNameAuthData,"upload",downKey,param);
            ret = true;
        }

        return ret;
    }

    public boolean syncSucDeal(String id, String msg, Object parameter){
        boolean ret = false;

        if (msg.equals("DataSynchronizerUpload") && id.equals(downKey)){
            // The parameter is cast without a check to a string map. errCode is compared as text,
            // so a missing code counts as failure, because "10000".equals(null) is false.
            Map<String,String> map = (Map<String,String>)parameter;
            String errCode = map.get("errCode");
            RealNameAuthData realNameAuthData = (RealNameAuthData)Factoray.getInstance().getModel(BzDefine1.RealNameAuthData);
            if ("10000".equals(errCode)){
                //同步用户信息
                UserData userData = (UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
                userData.setUserRealName(realNameAuthData.getRealName());
                userData.setIdCard(realNameAuthData.getIdCard());
                Factoray.getInstance().getMsgObject().sendMessage("SYNC_UP_USER_INFO_MSG","","","");
                Factoray.getInstance().getMsgObject().sendMessage("SYNC_REAL_NAME_AUTH_SUC_MSG",downKey,"","");
            } else {
                // Stored so the failure tip in RealNameAuthHandle can show the server's text.
                realNameAuthData.setErrorWarn(map.get("errMsg"));
                Factoray.getInstance().getMsgObject().sendMessage("SYNC_REAL_NAME_AUTH_FAIL_MSG",downKey,"","");
            }
            ret = true;
        }

        return ret;
    }

    public boolean syncFailDeal(String id, String msg, Object parameter){
        boolean ret = false;

        if (msg.equals("DataSynchronizerUploadFail") && id.equals(downKey)){
            // An upload failure leaves errorWarn unchanged, so the tip shows an earlier message or
            // the default text.
            Factoray.getInstance().getMsgObject().sendMessage("SYNC_REAL_NAME_AUTH_FAIL_MSG",downKey,"","");
            ret = true;
        }

        return ret;
    }
}
