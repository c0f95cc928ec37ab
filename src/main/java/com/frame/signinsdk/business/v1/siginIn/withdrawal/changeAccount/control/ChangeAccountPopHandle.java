/*
 * Handles the popup for choosing or changing the payout account. Opening it selects WeChat by
 * default. The radio clicks select WeChat (mode 1) or Alipay (mode 2) and record the choice in the
 * shared UserWithdrawalApply model; if the needed account details are empty, they send the user to
 * bind that account instead. Change links open WeChat binding, the Alipay bind page or the
 * real-name page. Submitting closes the popup and sends ACCOUNT_VERIFY_START_MSG with the chosen
 * platform, which AccountVerifyHandle picks up.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.control;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.view.ChangeAccountManage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.mode.RealNameAuthData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul.UserWithdrawalApply;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.modul.ZfbLoginData;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.ui.iteration.control.util.ControlMsgParam;

import java.util.HashMap;

public class ChangeAccountPopHandle extends ComponentBase {

    /**
     * Holds the parameter of the last open message. It is assigned first in popOpenMsgHandle,
     * before any view work that might throw.
     */
    protected ControlMsgParam controlMsgParam;

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (!isHandle) {
            isHandle = popOpenMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = wechatClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = alipayClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = wechatToChangeClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = alipayToChangeClickMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = closePopMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = toBingMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = smrzToChangeHandle(id, msg, parameter);
        }
        return isHandle;
    }

    protected boolean popOpenMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (msg.equals(BzMsgKeyDefine1.CHANGE_ACCOUNT_POP_OPEN_MSG)) {
            // Any exception while opening, including a parameter that is not a ControlMsgParam, is
            // logged, and the message still counts as handled.
            try {
                controlMsgParam = (ControlMsgParam) parameter;
                ChangeAccountManage changeAccountManage =
                        (ChangeAccountManage) Factoray.getInstance().getViewObj(ChangeAccountManage.objKey);
                changeAccountManage.openPop();
                // Mode 1 pairs with the pay method 微信 and mode 2 with 支付宝 throughout this class.
                // Opening starts on mode 1, so submit has a pay method even if nothing is clicked.
                changeAccountManage.setSelectMode(1);

                UserWithdrawalApply userWithdrawalApply = (UserWithdrawalApply) Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply);
                userWithdrawalApply.setPayMehtod("微信");
            } catch (Exception e) {
                SystemTool.LogException(e);
            }
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean wechatClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals("提现失败修改弹窗-微信单选未选中") && msg.equals("MSG_CLICK")) {
            UserData personInfoRecord = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
            // Selecting needs both a WeChat id and an Alipay id on UserData. If either is empty,
            // the WeChat bind message is sent and the current selection is left unchanged.
            if (SystemTool.isEmpty(personInfoRecord.getWxId()) || SystemTool.isEmpty(personInfoRecord.getZfbId())) {
                Factoray.getInstance().getMsgObject().sendMessage("BIND_WEIXIN_MSG", "", "", "");
            } else {
                ChangeAccountManage changeAccountManage =
                        (ChangeAccountManage) Factoray.getInstance().getViewObj(ChangeAccountManage.objKey);
                changeAccountManage.setSelectMode(1);

                UserWithdrawalApply userWithdrawalApply = (UserWithdrawalApply) Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply);
                userWithdrawalApply.setPayMehtod("微信");
            }
            isHandle = true;
        }
        return isHandle;
    }

    protected void sendOpenSmRzPopMsg(){
        // Uses the same tag and resubmit flag as AccountVerifyPopHandle. A real-name completion
        // started here therefore also makes AccountVerifyHandle refresh the verification popup,
        // provided that popup is shown.
        ControlMsgParam controlMsgParam=new ControlMsgParam();
        controlMsgParam.setObjKey("AccountVerifyPopHandle");

        RealNameAuthData realNameAuthData=
                (RealNameAuthData)Factoray.getInstance().getModel(BzDefine1.RealNameAuthData);
        realNameAuthData.setResubmit(true);
        Factoray.getInstance().getMsgObject().
                sendMessage("OPEN_REALNAME_AUTH_PAGE","","",controlMsgParam);
    }

    protected boolean smrzToChangeHandle(String id, String msg, Object parameter){
        boolean isHandle=false;
        if (id.equals("提现失败修改弹窗-实名认证-去修改") && msg.equals("MSG_CLICK")) {
            sendOpenSmRzPopMsg();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean alipayClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals("提现失败修改弹窗-支付宝单选未选中") && msg.equals("MSG_CLICK")) {
            UserData personInfoRecord = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
            // Alipay needs both an Alipay id and a real name. If either is missing, the bind type
            // is set and the Alipay bind page opens instead of switching to mode 2.
            if (SystemTool.isEmpty(personInfoRecord.getZfbId()) || SystemTool.isEmpty(personInfoRecord.getUserRealName())) {
                ZfbLoginData zfbLoginData =
                        (ZfbLoginData) Factoray.getInstance().getModel(BzDefine1.ZfbLoginData);
                zfbLoginData.setBindType("重新修改支付宝");
                Factoray.getInstance().getMsgObject().
                        sendMessage("OPEN_BIND_ZFB_PAGE_MSG", "", "", "");
            } else {
                ChangeAccountManage changeAccountManage =
                        (ChangeAccountManage) Factoray.getInstance().getViewObj(ChangeAccountManage.objKey);
                changeAccountManage.setSelectMode(2);

                UserWithdrawalApply userWithdrawalApply = (UserWithdrawalApply) Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply);
                userWithdrawalApply.setPayMehtod("支付宝");
            }
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean wechatToChangeClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        ChangeAccountManage changeAccountManage =
                (ChangeAccountManage) Factoray.getInstance().getViewObj(ChangeAccountManage.objKey);
        // The id compared is a field read from the view object, not a fixed string.
        if (id.equals(changeAccountManage.wechatToChange) && msg.equals("MSG_CLICK")) {
            Factoray.getInstance().getMsgObject().sendMessage("BIND_WEIXIN_MSG","","","");
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean alipayToChangeClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        ChangeAccountManage changeAccountManage =
                (ChangeAccountManage) Factoray.getInstance().getViewObj(ChangeAccountManage.objKey);
        if (id.equals(changeAccountManage.alipayToChange) && msg.equals("MSG_CLICK")) {
            ZfbLoginData zfbLoginData =
                    (ZfbLoginData) Factoray.getInstance().getModel(BzDefine1.ZfbLoginData);
            zfbLoginData.setBindType("重新修改支付宝");
            Factoray.getInstance().getMsgObject().
                    sendMessage("OPEN_BIND_ZFB_PAGE_MSG","","","");
            isHandle = true;
        }
        return isHandle;
    }


    protected boolean closePopMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        // A click on the popup's root id closes it and leaves the chosen pay method in place.
        if (id.equals("提现失败修改弹窗") && msg.equals("MSG_CLICK")) {
            ChangeAccountManage changeAccountManage =
                    (ChangeAccountManage) Factoray.getInstance().getViewObj(ChangeAccountManage.objKey);
            changeAccountManage.closePop();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean toBingMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals("提现失败修改弹窗-提交按钮") && msg.equals("MSG_CLICK")) {
            ChangeAccountManage changeAccountManage =
                    (ChangeAccountManage) Factoray.getInstance().getViewObj(ChangeAccountManage.objKey);
            // The popup closes before verification starts. The chosen method stays in
            // UserWithdrawalApply for the helper to read.
            changeAccountManage.closePop();

            resultApplyClickMsgHandleHelper();
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * Maps the stored pay method to a platform: 支付宝 gives "alipay", 微信 gives "wechat", and any
     * other value leaves the type empty. getPayMehtod must not return null; popOpenMsgHandle sets
     * it when the popup opens.
     */
    protected void resultApplyClickMsgHandleHelper() {
        UserWithdrawalApply userWithdrawalApply = (UserWithdrawalApply) Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply);
        String paymentPlatform="";
        if (userWithdrawalApply.getPayMehtod().equals("支付宝")) {
            paymentPlatform="alipay";
        } else if (userWithdrawalApply.getPayMehtod().equals("微信")) {
            paymentPlatform="wechat";
        }

        UserData userData=(UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
        // Example: after choosing Alipay, the map holds the idCard from UserData, sceneKey
        // "resubmit" and type "alipay". AccountVerifyHandle.startVerifyMsg stores these values and
        // sends the request.
        HashMap<String,String> map=new HashMap<>();
        map.put("idCard",userData.getIdCard());
        map.put("sceneKey","resubmit");
        map.put("type",paymentPlatform);
        Factoray.getInstance().getMsgObject().
                sendMessage(BzMsgKeyDefine1.ACCOUNT_VERIFY_START_MSG,"","",map);
    }
}
