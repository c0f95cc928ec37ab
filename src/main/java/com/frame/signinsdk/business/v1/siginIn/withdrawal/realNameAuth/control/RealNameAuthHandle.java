/*
 * Runs the real-name page. It opens the page, reacts to its buttons, and closes it or shows a tip
 * when the upload result arrives. receiveMsg offers each message to one deal method after another
 * and stops at the first that returns true, so this component handles each message at most once.
 * The parameter of the open message is kept in openParam and passed on after a success, which
 * links the page's opening to its outcome. Results arrive as SYNC_REAL_NAME_AUTH_SUC_MSG or
 * SYNC_REAL_NAME_AUTH_FAIL_MSG, which SyncRealNameBzHandle sends after its upload.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.control;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.mode.RealNameAuthData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.tool.RealNameAuthTool;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.view.RealNameAuthPage;
import com.frame.signinsdk.business.view.TipsManage;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.ui.iteration.control.util.ControlMsgParam;

public class RealNameAuthHandle extends ComponentBase {

    // The open message's parameter: a ControlMsgParam when the account check opened the page,
    // handed back with BODY_CERTIFICATION_POP_BINGDING_SUC_MSG on success so the check refreshes.
    protected Object openParam;

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        // The order matters little, because the four MSG_CLICK handlers differ by button id and
        // the remaining handlers each match their own msg. pageInitDeal runs last, only for
        // PAGE_OPEN from this page's code.
        boolean ret = false;

        ret = openPageDeal(id,msg,parameter);

        if (ret){
            return ret;
        }

        //关闭按钮事件处理
        ret = closeButtonClickDeal(id,msg,parameter);

        if (ret){
            return ret;
        }

        //同意协议按钮
        ret = selectAgreeDeal(id,msg,parameter);

        if (ret){
            return ret;
        }

        //申请实名认证按钮
        ret = realNameButtonClickDeal(id,msg,parameter);

        if (ret){
            return ret;
        }

        //实名认证成功
        ret = authSucMsgDeal(id,msg,parameter);

        if (ret){
            return ret;
        }

        //实名认证失败
        ret = authFailMsgDeal(id,msg,parameter);

        if (ret){
            return ret;
        }

        //打开协议页面
        ret = openAgreeDeal(id,msg,parameter);

        if (ret){
            return ret;
        }

        ret = pageInitDeal(id,msg,parameter);

        return ret;
    }

    /**
     * 页面开启处理
     * @param id
     * @param msg
     * @param parameter
     * @return
     */
    public boolean openPageDeal(String id, String msg, Object parameter){
        boolean ret = false;

        // Any id is accepted here. The parameter is stored even when it is not a ControlMsgParam,
        // and in that case a later success sends nothing back to the opener.
        if (msg.equals("OPEN_REALNAME_AUTH_PAGE")){
            RealNameAuthPage realNameAuthPage = (RealNameAuthPage) Factoray.getInstance().getViewObj(BzDefine1.RealNameAuthPage);
            realNameAuthPage.openPage();
            // This is overwritten on every open, so only the latest opener receives the success
            // notice.
            openParam = parameter;
            // Asks for an agreement sync each time the page opens, with an empty id and empty
            // parameters.
            Factoray.getInstance().getMsgObject().sendMessage("SYNC_EMPLOYMENT_AGREEMENT_MSG","","","");
            ret = true;
        }

        return ret;
    }

    public boolean pageInitDeal(String id, String msg, Object parameter){
        boolean ret = false;

        //页面创建
        if (msg.equals("PAGE_OPEN") && id.equals(RealNameAuthPage.TX_CERTIFICATION_PAGE_CODE)){
            RealNameAuthPage realNameAuthPage = (RealNameAuthPage) Factoray.getInstance().getViewObj(BzDefine1.RealNameAuthPage);
            RealNameAuthData realNameAuthData = (RealNameAuthData)Factoray.getInstance().getModel(BzDefine1.RealNameAuthData);

            if(realNameAuthData.isResubmit()) {
            	realNameAuthPage.showResubmitName();
            } else {
            	realNameAuthPage.showSubmitName();
            }

            ret = true;
        }

        return ret;
    }

    /**
     * 关闭按钮点击处理
     * @param id
     * @param msg
     * @param parameter
     * @return
     */
    public boolean closeButtonClickDeal(String id, String msg, Object parameter){
        boolean ret = false;

        // Closing only hides the page. openParam is not cleared, so a success that arrives later
        // still reports to the last opener.
        if (msg.equals("MSG_CLICK") && id.equals(RealNameAuthPage.CLOSE_BUTTON_CODE)){
            RealNameAuthPage realNameAuthPage = (RealNameAuthPage) Factoray.getInstance().getViewObj(BzDefine1.RealNameAuthPage);
            realNameAuthPage.closePage();
            ret = true;
        }

        return ret;
    }

    /**
     * 选择按钮点击处理
     * @param id
     * @param msg
     * @param parameter
     * @return
     */
    public boolean selectAgreeDeal(String id, String msg, Object parameter){
        boolean ret = false;

        // The agree checkbox state is kept and toggled by RealNameAuthTool, not by this component.
        if (msg.equals("MSG_CLICK") && id.equals(RealNameAuthPage.SELECT_XY_BUTTON_CODE)){
            SystemTool.LogWarn("点击选择协议按钮");

            RealNameAuthTool realNameAuthTool = (RealNameAuthTool) Factoray.getInstance().getTool(BzDefine1.RealNameAuthTool);
            realNameAuthTool.exchangeAgreeButtonState();
            ret = true;
        }

        return ret;
    }

    public boolean openAgreeDeal(String id, String msg, Object parameter){
        boolean ret = false;

        if (msg.equals("MSG_CLICK") && id.equals(RealNameAuthPage.XY_BUTTON_CODE)){
            Factoray.getInstance().getMsgObject().sendMessage("OPEN_EM_AGREE_PAGE_MSG","","","");
            ret = true;
        }

        return ret;
    }

    /**
     * 申请认证按钮点击处理
     * @param id
     * @param msg
     * @param parameter
     * @return
     */
    public boolean realNameButtonClickDeal(String id, String msg, Object parameter){
        boolean ret = false;

        // Submission is delegated to RealNameAuthTool. This handler never reads the form fields
        // itself.
        if (msg.equals("MSG_CLICK") && id.equals(RealNameAuthPage.APPLY_CERTIFICATION_BUTON_CODE)){
            RealNameAuthTool realNameAuthTool = (RealNameAuthTool) Factoray.getInstance().getTool(BzDefine1.RealNameAuthTool);
            realNameAuthTool.realNameAuth();
            ret = true;
        }

        return ret;
    }

    /**
     * 认证成功处理
     * @param id
     * @param msg
     * @param parameter
     * @return
     */
    public boolean authSucMsgDeal(String id, String msg, Object parameter){
        boolean ret = false;

        // Closes the loading indicator and then the page. A first submission (isResubmit false)
        // also sends SYNC_TX_APPLY_MSG, and a resubmission skips it.
        if (msg.equals("SYNC_REAL_NAME_AUTH_SUC_MSG")){
            RealNameAuthTool realNameAuthTool = (RealNameAuthTool) Factoray.getInstance().getTool(BzDefine1.RealNameAuthTool);
            realNameAuthTool.closeLoading();
            RealNameAuthPage realNameAuthPage = (RealNameAuthPage) Factoray.getInstance().getViewObj(BzDefine1.RealNameAuthPage);
            realNameAuthPage.closePage();
            RealNameAuthData realNameAuthData = (RealNameAuthData)Factoray.getInstance().getModel(BzDefine1.RealNameAuthData);

            if (!realNameAuthData.isResubmit()) {
                Factoray.getInstance().getMsgObject().sendMessage("SYNC_TX_APPLY_MSG","","","");
            }
            // Only a ControlMsgParam opener is notified, and the stored parameter is passed on
            // unchanged as the message parameter.
            if (openParam instanceof ControlMsgParam) {
                Factoray.getInstance().getMsgObject().sendMessage(BzMsgKeyDefine1.BODY_CERTIFICATION_POP_BINGDING_SUC_MSG,"","",openParam);
            }

            ret = true;
        }

        return ret;
    }

    /**
     * 认证失败处理
     * @param id
     * @param msg
     * @param parameter
     * @return
     */
    public boolean authFailMsgDeal(String id, String msg, Object parameter){
        boolean ret = false;

        // The page is left open on failure, so the user can correct the fields and submit again.
        if (msg.equals("SYNC_REAL_NAME_AUTH_FAIL_MSG")){
            RealNameAuthTool realNameAuthTool = (RealNameAuthTool) Factoray.getInstance().getTool(BzDefine1.RealNameAuthTool);
            realNameAuthTool.closeLoading();
            /** 显示通用界面 */
            TipsManage tipsManage = (TipsManage) Factoray.getInstance().getBussiness("TipsManage");
            RealNameAuthData realNameAuthData = (RealNameAuthData)Factoray.getInstance().getModel(BzDefine1.RealNameAuthData);
            // errorWarn holds either the errMsg from the upload reply or the message from the
            // parsed reply. If it is empty, the fixed Chinese fallback text is shown instead.
            String content = realNameAuthData.getErrorWarn();
            if (content.equals("")){
                content = "实名认证失败，请检查信息是否正确";
            }
            tipsManage.setTipsInfo(content);
            tipsManage.setSureText("确定");
            tipsManage.showSureTipsPage();
            tipsManage.clearPopupInfo();
            ret = true;
        }

        return ret;
    }

}
