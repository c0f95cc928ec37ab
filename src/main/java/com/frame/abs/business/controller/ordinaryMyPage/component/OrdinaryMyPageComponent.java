/*
 * Drives the ordinary "my" page. An open message shows the page and fills in the filing code from
 * AppBaseConfig. Click messages are routed by the clicked widget's idCard. The back click closes
 * the page. The customer-service click opens WeChat customer service with the enterprise account
 * and service values from AppBaseConfig. The privacy, user agreement and account cancellation
 * clicks send messages that open their pages or popup. The version click copies the filing code to
 * the clipboard and opens the filing page.
 */
package com.frame.abs.business.controller.ordinaryMyPage.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.localFileModel.AppBaseConfig;
import com.frame.abs.business.view.ordinaryMyPage.OrdinaryMyPageViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.SystemTool;
import com.frame.abs.frame.iteration.tools.weixin.WeiXinApi;

public class OrdinaryMyPageComponent extends ComponentBase {


    /**
     * Handlers are tried in order and each returns true only on a match, so the first match stops
     * the chain; unmatched messages return false.
     */
    @Override
    public boolean receiveMsg(String idCard, String msgKey, Object userData) {
        boolean isHandle = false;

        if(isHandle == false){
            isHandle = pageOpenMsgHanlde(idCard , msgKey , userData);
        }


        if(isHandle == false){
            isHandle = backClickMsgHandle(idCard , msgKey , userData);
        }

        if(isHandle == false){
            isHandle = customerServiceClickMsgHandle(idCard , msgKey , userData);
        }

        if(isHandle == false){
            isHandle = privacyAgreementClickMsgHandle(idCard , msgKey , userData);
        }

        if(isHandle == false){
            isHandle = userAgreementClickMsgHandle(idCard , msgKey , userData);
        }


        if(isHandle == false){
            isHandle = accountCancellationClickMsgHandle(idCard , msgKey , userData);
        }

        if(isHandle == false){
            isHandle = filingClickMsgHandle(idCard , msgKey , userData);
        }



        return  isHandle;
    }

    protected boolean pageOpenMsgHanlde(String idCard, String msgKey, Object userData){
        boolean isHandle = false;

        // Only msgKey is checked here, so the open message is accepted from any sender idCard.
        if(msgKey.equals("OrdinaryMyPageOpenMsg") == true){
            OrdinaryMyPageViewManage.openPage();

            AppBaseConfig appBaseConfig = (AppBaseConfig) Factoray.getInstance().getModel("AppBaseConfig");
            // The page is opened before the filing code is set, so the value is written into a
            // page that is already shown.
            OrdinaryMyPageViewManage.setFilingCode(appBaseConfig.getFilingCode());

            isHandle = true;
        }

        return  isHandle;
    }

    protected boolean backClickMsgHandle(String idCard, String msgKey, Object userData){
        boolean isHandle = false;
        // Click handlers need both the exact widget idCard and msgKey "MSG_CLICK"; a different key
        // on the same widget falls through.
        if(idCard.equals("我的页-标题层-返回") == true && msgKey.equals("MSG_CLICK")){
            OrdinaryMyPageViewManage.closePage();
            isHandle = true;
        }
        return  isHandle;
    }



    protected boolean customerServiceClickMsgHandle(String idCard, String msgKey, Object userData){
        boolean isHandle = false;

        if(idCard.equals("我的页-内容层-入口层-客服层") == true && msgKey.equals("MSG_CLICK")){
            AppBaseConfig appBaseConfig = (AppBaseConfig)Factoray.getInstance().getModel("AppBaseConfig");
            WeiXinApi pWeiXinApi =  (WeiXinApi)Factoray.getInstance().getTool(FrameKeyDefine.WeiXinApi);
            // Both arguments come from AppBaseConfig, so changing the customer service target
            // means changing that config model, not this code.
            pWeiXinApi.openKefu(appBaseConfig.getWxEnterpriseAccount(), appBaseConfig.getWxCustomerService());

            isHandle = true;
        }

        return  isHandle;
    }

    protected boolean privacyAgreementClickMsgHandle(String idCard, String msgKey, Object userData){
        boolean isHandle = false;
        if(idCard.equals("我的页-内容层-入口层-隐私层") == true && msgKey.equals("MSG_CLICK")) {
            // The empty strings fill the unused idCard, msgKey and userData arguments of
            // sendMessage.
            Factoray.getInstance().getMsgObject().sendMessage("OpenPrivacyAgreementPageMsg", "", "", "");
            isHandle = true;
        }

        return isHandle;
    }

    protected boolean userAgreementClickMsgHandle(String idCard, String msgKey, Object userData){
        boolean isHandle = false;
        if(idCard.equals("我的页-内容层-入口层-用户协议层") == true && msgKey.equals("MSG_CLICK")) {
            Factoray.getInstance().getMsgObject().sendMessage("OpenUserAgreementPageMsg", "", "", "");
            isHandle = true;
        }

        return isHandle;
    }

    protected boolean accountCancellationClickMsgHandle(String idCard, String msgKey, Object userData){
        boolean isHandle = false;
        if(idCard.equals("我的页-内容层-入口层-注销层") == true && msgKey.equals("MSG_CLICK")) {
            Factoray.getInstance().getMsgObject().sendMessage("OpenLogOffPopMsg", "", "", "");
            isHandle = true;
        }

        return isHandle;
    }

    protected boolean filingClickMsgHandle(String idCard, String msgKey, Object userData){
        boolean isHandle = false;

        if(idCard.equals("我的页-内容层-入口层-版本层") == true && msgKey.equals("MSG_CLICK")){
            AppBaseConfig appBaseConfig = (AppBaseConfig) Factoray.getInstance().getModel("AppBaseConfig");
            String src = appBaseConfig.getFilingCode();
            // The filing code is copied before the filing page message is sent, so it is already
            // on the clipboard when that page opens.
            SystemTool.copyToClip(src);

            Factoray.getInstance().getMsgObject().sendMessage("OpenFilingPageMsg","","","");

            isHandle = true;
        }
        return  isHandle;
    }



}
