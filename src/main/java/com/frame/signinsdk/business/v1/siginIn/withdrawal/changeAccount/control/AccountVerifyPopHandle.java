/*
 * Runs the verification popup. An open message rebuilds the popup from the shared
 * PaymentInfoCheckData model. The submit button either toasts the model's notice text or closes
 * the popup and broadcasts ACCOUNT_VERIFY_SUC_MSG, which AccountVerifyHandle turns into the
 * completion message. A change link on each row routes, by the row's account type, to the Alipay
 * bind page, WeChat binding or the real-name page.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.control;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.moudul.PaymentInfoCheck;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.moudul.PaymentInfoCheckData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.view.AccountVerifyPopManage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.mode.RealNameAuthData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.modul.ZfbLoginData;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.iteration.control.UITextView;
import com.frame.signinsdk.ui.iteration.control.util.ControlMsgParam;

public class AccountVerifyPopHandle extends ComponentBase {

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter){
        boolean isHandle=false;
        if(!isHandle){
            isHandle=popOpenMsgHandle( id,  msg,  parameter);
        }
        if(!isHandle){
            isHandle=clickMsgHandle( id,  msg,  parameter);
        }
        if(!isHandle){
            isHandle=toChangeClickMsgHandle( id,  msg,  parameter);
        }
        return  isHandle;
    }

    protected boolean clickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle=false;
        if(id.equals("实名打款检测弹窗-内容层-提交按钮")&&msg.equals("MSG_CLICK")) {
            PaymentInfoCheckData paymentInfoCheckData =
                    (PaymentInfoCheckData)Factoray.getInstance().getModel("PaymentInfoCheckDataChack");
            // A failed check keeps the popup open and only shows the model's notice. A passing
            // check closes the popup first and then sends the success message.
            if (!paymentInfoCheckData.isPass()) {
                toastTips(paymentInfoCheckData.getNoPassNoticeText());
                isHandle=true;
            } else {
                AccountVerifyPopManage.closePop();
                Factoray.getInstance().getMsgObject().sendMessage(BzMsgKeyDefine1.ACCOUNT_VERIFY_SUC_MSG,"","","");
                isHandle = true;
            }
        }
        return isHandle;
    }

    protected boolean toChangeClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle=false;
        if(id.equals("实名打款检测列表模板-下-去修改")&&msg.equals("MSG_CLICK")){
            // A null parameter leaves the click unhandled, so receiveMsg returns false. Otherwise
            // parameter must be a UITextView whose user data is the row's PaymentInfoCheck.
            if(parameter==null){
                return isHandle;
            }
            UITextView textView=(UITextView)parameter;
            PaymentInfoCheck paymentInfoCheck=(PaymentInfoCheck)textView.getUserData();
            // A row without data, a phoneNumber row and any unknown type are all still reported as
            // handled, with no action taken.
            if(paymentInfoCheck!=null){
                switch (paymentInfoCheck.getAccountInfoType()){
                    case "alipayAccount":{
                        //支付宝
                        changeAlipayHandle();
                        break;
                    }
                    case "wechatAccount":{
                        //微信
                        changeWechatHandle();
                        break;
                    }
                    case "idNumber":{
                        //实名认证
                        changeSmrzHandle();
                        break;
                    }
                    case "phoneNumber":{
                        // phone number has no change action here
                        break;
                    }
                }
            }
            isHandle=true;
        }
        return isHandle;
    }

    protected boolean popOpenMsgHandle(String id, String msg, Object parameter){
        boolean isHandle=false;
        if(msg.equals(BzMsgKeyDefine1.ACCOUNT_VERIFY_POP_OPEN_MSG)) {
            PaymentInfoCheckData paymentInfoCheckData=
                    (PaymentInfoCheckData)Factoray.getInstance().getModel("PaymentInfoCheckDataChack");

            // Closing before opening replaces any popup already shown, so a re-sent verification
            // shows the latest title, icon, button text and list.
            AccountVerifyPopManage.closePop();
            AccountVerifyPopManage.openPop();
            AccountVerifyPopManage.setTitle(paymentInfoCheckData.getPopTitle());
            AccountVerifyPopManage.setIcon(paymentInfoCheckData.getPopIcon());
            AccountVerifyPopManage.setBottomButtonDes(paymentInfoCheckData.getBottomBtnDesc());

            AccountVerifyPopManage.setList(paymentInfoCheckData.getPaymentInfoCheckObjList());
            isHandle=true;
        }
        return isHandle;
    }

    private void changeAlipayHandle(){
        ZfbLoginData zfbLoginData=
                (ZfbLoginData) Factoray.getInstance().getModel(BzDefine1.ZfbLoginData);
        // The bind type goes on the shared ZfbLoginData model before the page-open message is
        // sent, because that message carries only empty strings.
        zfbLoginData.setBindType("重新修改支付宝");
        Factoray.getInstance().getMsgObject().
                sendMessage("OPEN_BIND_ZFB_PAGE_MSG","","","");
    }

    private void changeWechatHandle(){
        Factoray.getInstance().getMsgObject().sendMessage("BIND_WEIXIN_MSG","","","");
    }

    private void changeSmrzHandle(){
        sendOpenSmRzPopMsg();
    }

    protected void sendOpenSmRzPopMsg(){
        // The objKey tag is what AccountVerifyHandle.smrzCompleteMsgHandle checks on the real-name
        // completion before it refreshes the popup. The resubmit flag is set on the shared
        // RealNameAuthData model before the page opens.
        ControlMsgParam controlMsgParam=new ControlMsgParam();
        controlMsgParam.setObjKey("AccountVerifyPopHandle");

        RealNameAuthData realNameAuthData=
                (RealNameAuthData)Factoray.getInstance().getModel(BzDefine1.RealNameAuthData);
        realNameAuthData.setResubmit(true);
        Factoray.getInstance().getMsgObject().
                sendMessage("OPEN_REALNAME_AUTH_PAGE","","",controlMsgParam);
    }
}
