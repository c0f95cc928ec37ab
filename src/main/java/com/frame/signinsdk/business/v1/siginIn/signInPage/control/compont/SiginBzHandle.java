/*
 * Handles the sign-in page's messages: page open, the sign-in button, refreshes, the end of a
 * reward video, sign and list sync results, the rule link, and continuous-day updates. receiveMsg
 * offers each message to one handler after another and stops at the first that returns true, so at
 * most one of them acts on a message. Handlers move the flow along by sending further messages;
 * for example, page open sends SYNC_SIGIN_DATA_LIST. They show a loading indicator before waiting
 * and close it on list success or failure, sign failure, or video end. Page data is read from the
 * shared models and drawn through SiginDataShowTool.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SiginDataManage;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SignIn;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.signInPage.tool.SiginDataShowTool;
import com.frame.signinsdk.business.v1.siginIn.signInPage.view.SiginView;
import com.frame.signinsdk.frame.base.Factoray;

public class SiginBzHandle extends ComponentBase {

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean ret = true;

        // A true return means the message was handled and the chain stops, so later handlers never
        // see that message.
        ret = showPageDeal(id,msg,parameter);
        if(ret){
            return ret;
        }
        ret = siginDeal( id, msg, parameter);
        if(ret){
            return ret;
        }
        ret = updateSiginDeal( id, msg, parameter);
        if(ret){
            return ret;
        }
        ret = vedioSeeOverDeal( id, msg, parameter);
        if(ret){
            return ret;
        }
        ret = syncSiginSucDeal( id, msg, parameter);
        if(ret){
            return ret;
        }
        ret = syncSiginFailDeal( id, msg, parameter);
        if(ret){
            return ret;
        }
        ret = syncSiginListFail( id, msg, parameter);
        if(ret){
            return ret;
        }
        ret = syncSiginListSuc( id, msg, parameter);
        if(ret){
            return ret;
        }
        // MSG_CLICK is also tested earlier in siginDeal. The two handlers differ only by the
        // clicked id, so a click on the sign-in button never reaches this check.
        ret = ruleClickMsgDeal(id, msg, parameter);
        if(ret){
            return ret;
        }
        // The last handler's result is returned unchanged, so a message that none of these
        // handlers recognises gives false.
        ret = updateSiginData(id, msg, parameter);
        return ret;

    }

    /**
     * Opening the page does not draw anything directly. It starts a list sync, and the page is
     * drawn when SYNC_SIGIN_DATA_SUC_LIST reaches syncSiginListSuc.
     */
    public boolean showPageDeal(String id, String msg, Object parameter) {
        boolean result = false;

        if (msg.equals("SHOW_SIGIN_PAGE_MSG")) {
            showLoadding();
            Factoray.getInstance().getMsgObject().sendMessage("SYNC_SIGIN_DATA_LIST", "", "", "");
            result = true;
        }

        return result;
    }

    public boolean siginDeal(String id, String msg, Object parameter) {
        boolean result = false;

        if (msg.equals("MSG_CLICK")) {
            if (id.equals(SiginView.SIGIN_BUTTON_CODE)) {
                // This handler never closes the loading indicator itself. In this class it is
                // closed only by the list result, sign failure and video-over handlers.
                showLoadding();

                SiginDataShowTool siginDataShowTool = (SiginDataShowTool) Factoray.getInstance().getTool(BzDefine1.SiginDataShowTool);
                siginDataShowTool.sigin();
                result = true;
            }
        }

        return result;
    }

    public boolean updateSiginDeal(String id, String msg, Object parameter) {
        boolean result = false;

        if (msg.equals("UPDATE_SIGIN_PAGE_MSG")) {
            SiginDataShowTool siginDataShowTool = (SiginDataShowTool) Factoray.getInstance().getTool(BzDefine1.SiginDataShowTool);
            siginDataShowTool.showData();
            result = true;
        }

        return result;
    }

    public boolean vedioSeeOverDeal(String id, String msg, Object parameter) {
        boolean result = false;

        // The watched count is updated locally first and then sent up with
        // SYNC_UP_SEE_VEDIO_COUNT, which closes the loading indicator left from the video request.
        if (msg.equals("SIGIN_SEE_VEDIO_OVER_DEAL")) {
            SiginDataShowTool siginDataShowTool = (SiginDataShowTool) Factoray.getInstance().getTool(BzDefine1.SiginDataShowTool);
            siginDataShowTool.updateSiginVedioCount();

            Factoray.getInstance().getMsgObject().sendMessage("SYNC_UP_SEE_VEDIO_COUNT", "", "", "");
            closeLoadding();
            result = true;
        }

        return result;
    }

    protected boolean syncSiginSucDeal(String id, String msg, Object parameter) {
        boolean result = false;

        // A successful sign-in is not shown directly. The loading indicator stays up while the
        // whole list is fetched again, and syncSiginListSuc then closes it and redraws.
        if (msg.equals("SYNC_SIGIN_SUC_NOW")) {
            showLoadding();

            Factoray.getInstance().getMsgObject().sendMessage("SYNC_SIGIN_DATA_LIST", "", "", "");
            result = true;
        }

        return result;
    }

    protected boolean updateSiginData(String id, String msg, Object parameter) {
        boolean result = false;

        // Only the continuous-day count is refreshed here. It is read from the UserData model, not
        // from the message parameter.
        if (msg.equals(BzMsgKeyDefine1.UPDATA_SIGNIN_DATA_MSG)) {
            SiginView siginView = (SiginView) Factoray.getInstance().getViewObj(BzDefine1.SiginView);
            UserData userData = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
            siginView.setContinueDay(userData.getContineDays());


            result = true;
        }

        return result;

    }

    protected boolean syncSiginFailDeal(String id, String msg, Object parameter) {
        boolean result = false;

        if (msg.equals("SYNC_SIGIN_FAIL_NOW")) {

            closeLoadding();

            // The error text is the SignIn model's warning string as it stands when this message
            // is handled.
            showErrTips("签到页错误提示", ((SignIn) Factoray.getInstance().getModel(BzDefine1.SignIn)).getWarnStr());

            result = true;
        }

        return result;
    }


    protected boolean syncSiginListFail(String id, String msg, Object parameter) {
        boolean result = false;

        if (msg.equals("SYNC_SIGIN_DATA_FAIL_LIST")) {

            closeLoadding();

            // This follows the same pattern as the sign failure handler, but the warning text
            // comes from the SiginDataManage model.
            showErrTips("签到页错误提示", ((SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage)).getWarnStr());

            result = true;
        }

        return result;
    }

    protected boolean syncSiginListSuc(String id, String msg, Object parameter) {
        boolean result = false;

        if (msg.equals("SYNC_SIGIN_DATA_SUC_LIST")) {

            closeLoadding();

            SiginDataShowTool siginDataShowTool = (SiginDataShowTool) Factoray.getInstance().getTool(BzDefine1.SiginDataShowTool);
            siginDataShowTool.showData();

            result = true;
        }

        return result;
    }

    protected boolean ruleClickMsgDeal(String id, String msg, Object parameter) {
        boolean result = false;
        if (msg.equals("MSG_CLICK")) {
            if (id.equals(SiginView.SIGIN_RULE_CODE)) {
                // The rule page is opened by a message, so SiginRuleBzHandle acts on it rather
                // than this class.
                Factoray.getInstance().getMsgObject().sendMessage("OPEN_SIGIN_RULE_PAGE", "", "", "");
                result = true;
            }
        }
        return result;
    }


}
