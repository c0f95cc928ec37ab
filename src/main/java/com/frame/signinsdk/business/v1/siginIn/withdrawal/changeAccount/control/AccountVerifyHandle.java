/*
 * Drives the account verification request. A start message stores the id card, scene and type,
 * writes the type and scene into the shared PaymentInfoCheckData model, and broadcasts a sync
 * message. The reply comes back as DataSynchronizerUpload or DataSynchronizerUploadFail messages
 * tagged with SyncChangeAccountVerifyHandle.downKey. A success reply opens the verification popup,
 * while a failure shows either the error text or a retry tip. Several refresh messages re-send the
 * request, but only while the verification popup page is shown, and a success from the popup is
 * forwarded as a completion message that carries the stored id card.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.control;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.moudul.PaymentInfoCheckData;
import com.frame.signinsdk.business.view.TipsManage;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.util.ControlMsgParam;

import java.util.HashMap;
import java.util.Objects;

public class AccountVerifyHandle extends ComponentBase {

    public static final String syncIdCard="AccountVerifyHandle";

    /**
     * Set by startVerifyMsg and kept for later replies: it is passed to showErrTips on a failed
     * result and is sent with the completion message.
     */
    private String idCard="";

    /**
     * Scene and type come from the last start message, and every call to sendAccountVerifyMsg
     * reuses them, so retries and refreshes repeat that same request.
     */
    private String sceneKey="";

    private String type="";

    DataSynchronizer dataSynchronizer=new DataSynchronizer();

    @Override
    public boolean receiveMsg(String id,String msg,Object parameter){
        boolean isHandle=false;
        if(!isHandle) {
            isHandle = startVerifyMsg(id, msg, parameter);
        }
        if(!isHandle){
            isHandle=networkSucMsgHandle(id, msg, parameter);
        }

        if(!isHandle){
            isHandle=networkErrHandle(id, msg, parameter);
        }
        if(!isHandle){
            isHandle=networkErrResultHandle(id, msg, parameter);
        }

        if(!isHandle){
            isHandle=verifyCompleteMsgHandle(id,msg,parameter);
        }
        if(!isHandle){
            isHandle=updatePopInfoMsgHandle( id,  msg,  parameter);
        }
        if(!isHandle){
            isHandle=smrzCompleteMsgHandle( id,  msg,  parameter);
        }
        if(!isHandle){
            isHandle=phoneVerifyCompleteMsgHandle( id,  msg,  parameter);
        }
        return  isHandle;
    }

    protected boolean smrzCompleteMsgHandle(String id,String msg,Object parameter){
        boolean isHandle=false;
        // Here parameter must be a ControlMsgParam. Only completions tagged with the objKey that
        // sendOpenSmRzPopMsg sets in AccountVerifyPopHandle and ChangeAccountPopHandle are taken;
        // any other tag falls through to the next handler.
        if(msg.equals(BzMsgKeyDefine1.BODY_CERTIFICATION_POP_BINGDING_SUC_MSG)){
            ControlMsgParam controlMsgParam =(ControlMsgParam)parameter;
            if(controlMsgParam.getObjKey().equals("AccountVerifyPopHandle")) {
                updateInfoHandle();
                isHandle = true;
            }
        }
        return isHandle;
    }

    protected boolean pageResumeMsgHandle(String id,String msg,Object parameter){
        boolean isHandle=false;
        if(msg.equals("PAGE_RESUME")){
            updateInfoHandle();
        }
        return isHandle;
    }

    protected boolean phoneVerifyCompleteMsgHandle(String id,String msg,Object parameter){
        boolean isHandle=false;
        if(id.equals("AccountVerifyPopHandle")&&msg.equals(BzMsgKeyDefine1.PHONE_VERIFY_COMPLETE_MSG)){
            updateInfoHandle();
            isHandle=true;
        }
        return isHandle;
    }

    protected boolean updatePopInfoMsgHandle(String id,String msg,Object parameter){
        boolean isHandle=false;
        if(msg.equals(BzMsgKeyDefine1.ACCOUNT_VERIFY_UPDATE_MSG)){
            updateInfoHandle();
            isHandle=true;
        }
        return isHandle;
    }

    protected boolean startVerifyMsg(String id,String msg,Object parameter){
        boolean isHandle=false;
        if(msg.equals(BzMsgKeyDefine1.ACCOUNT_VERIFY_START_MSG)){
            // Here parameter must be a HashMap<String,String>. A missing key leaves that field
            // null, and the null is then written into the model as it is.
            HashMap<String,String> map=(HashMap<String,String> )parameter;
            idCard=map.get("idCard");
            sceneKey=map.get("sceneKey");
            type=map.get("type");

            sendAccountVerifyMsg();

            isHandle=true;
        }
        return isHandle;
    }

    protected boolean networkSucMsgHandle(String id,String msg,Object parameter){
        boolean isHandle=false;
        if(id.equals(SyncChangeAccountVerifyHandle.downKey)&&msg.equals("DataSynchronizerUpload"))  {
            HashMap<String,String> map=(HashMap<String,String> )parameter;
            // Objects.equals accepts a missing errCode, which then counts as a failure. Only the
            // exact string "10000" opens the popup; any other code shows errMsg against the stored
            // id card.
            if(Objects.equals(map.get("errCode"), "10000")){
                Factoray.getInstance().getMsgObject().sendMessage(BzMsgKeyDefine1.ACCOUNT_VERIFY_POP_OPEN_MSG,"","","");
            }else{
                showErrTips(idCard,map.get("errMsg"));
            }
            isHandle = true;
        }
        return  isHandle;
    }

    protected boolean networkErrHandle(String id,String msg,Object parameter){
        boolean isHandle=false;
        if(id.equals(SyncChangeAccountVerifyHandle.downKey)&&msg.equals("DataSynchronizerUploadFail"))  {
            // This is the tip's user data. networkErrResultHandle waits for a message from id
            // PopProcess whose name is this string followed by a suffix, and re-sends the request
            // when it arrives.
            String customMsg="AccountVerifyHandle_reuqest_error";
            TipsManage tipsManage=(TipsManage) Factoray.getInstance().getBussiness("TipsManage");
            String content="网络异常，请点击重试！";
            tipsManage.setTipsInfo(content);
            tipsManage.setSureText("重试");
            tipsManage.setUserData(customMsg);
            tipsManage.showSureTipsPage();
            tipsManage.clearPopupInfo();
            isHandle = true;
        }
        return  isHandle;
    }

    protected boolean networkErrResultHandle(String id,String msg,Object parameter){
        boolean isHandle=false;
        if(id.equals("PopProcess")&&msg.equals("AccountVerifyHandle_reuqest_error_确定消息"))  {
            // Re-sends with the scene and type stored from the last start, so the retry does not
            // need the original start message again.
            sendAccountVerifyMsg();
            isHandle = true;
        }
        return  isHandle;
    }


    protected boolean verifyCompleteMsgHandle(String id,String msg,Object parameter){
        boolean isHandle=false;
        //接受到 校验完成消息。
        if(msg.equals(BzMsgKeyDefine1.ACCOUNT_VERIFY_SUC_MSG)){
            // Turns the popup's success into the completion message and adds the id card stored at
            // start. If no start message was handled, the id card is still the initial empty
            // string.
            Factoray.getInstance().getMsgObject().sendMessage(BzMsgKeyDefine1.ACCOUNT_VERIFY_COMPLETE_MSG,idCard,"","");
            isHandle=true;
        }
        return  isHandle;
    }

    private void sendAccountVerifyMsg(){
        DataSynchronizer tool= (DataSynchronizer)Factoray.getInstance().getTool("DataSynchronizer");

        HashMap<String,String> parameters=new HashMap<>();
        parameters.put("type",type);
        parameters.put("screen",sceneKey);

        // The request data travels through the shared model registered as
        // PaymentInfoCheckDataChack, not through the message, whose arguments are all empty
        // strings. That is why the model is updated before the sync message is sent.
        PaymentInfoCheckData paymentInfoCheckData=(PaymentInfoCheckData)Factoray.getInstance().getModel("PaymentInfoCheckDataChack");
        paymentInfoCheckData.setType(type);
        paymentInfoCheckData.setScreen(sceneKey);

        Factoray.getInstance().getMsgObject().sendMessage("SYNC_CHANGE_ACCOUNT_VEROFY_MSG","","","");
    }

    private void updateInfoHandle(){
        UIManager uiManager=(UIManager)Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        // Re-sends only while the popup page is on screen, so refresh messages that arrive after
        // it has closed start no request.
        if(uiManager.isPageIn("实名打款检测弹窗")){
            sendAccountVerifyMsg();
        }
    }
}
