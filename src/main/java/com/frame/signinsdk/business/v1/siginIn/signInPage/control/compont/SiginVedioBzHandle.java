/*
 * Runs the reward video shown from the sign-in page and reports its end at most once. Opening
 * resets isAdClose, opens the video view and stores rewardVedioKey as the SignIn model's video
 * key. Ad messages for the video position are then checked in receiveMsg's order. Each end path
 * closes the video view and sends SIGIN_SEE_VEDIO_OVER_DEAL, which SiginBzHandle turns into a
 * count update and upload; every end path except resume also clears the key. The handlers share
 * their state through isAdClose and that key.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont;

import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SignIn;
import com.frame.signinsdk.business.v1.siginIn.signInPage.view.SiginVedioView;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdTool.AdBaseTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.ui.iteration.control.util.ControlMsgParam;

public class SiginVedioBzHandle extends ComponentBase {
    /**
     * This marker is stored as the SignIn model's video key while this class's video is open.
     * APP_RESUME and AD_FAIL_SHOW_MANY act only while the key still equals it, and the other end
     * paths set the key to "" so a later resume is ignored.
     */
    protected String rewardVedioKey = "RewardVedioPageBzDeal";
    protected String downKey = "TopicPageHandle";
    /**
     * Set once the video has ended by any path. Close, skip, show failure, repeated show failure
     * and resume together send SIGIN_SEE_VEDIO_OVER_DEAL at most once per video. It goes back to
     * false when a video is opened and on AD_SHOW_SUC for the video position.
     */
    boolean isAdClose = false;

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean ret = true;

        // Handlers run in this order until one returns true. The end handlers for the video
        // position return true even when isAdClose is already set, so a repeated end message stops
        // here instead of reaching later handlers.
        ret = openRewardVedioPageMsgDeal(id, msg, parameter);
        if (ret) {
            return ret;
        }

        ret = closeRewardVedioPageMsgDeal(id, msg, parameter);
        if (ret) {
            return ret;
        }

        ret = closeAdMsgDeal(id, msg, parameter);
        if (ret) {
            return ret;
        }

        ret = adRewardMsgDeal(id, msg, parameter);
        if (ret) {
            return ret;
        }

        ret = adClickMsgDeal(id, msg, parameter);
        if (ret) {
            return ret;
        }

        ret = adSkipMsgDeal(id, msg, parameter);
        if (ret) {
            return ret;
        }

        ret = adLoadFailMsgDeal(id, msg, parameter);
        if (ret) {
            return ret;
        }

        ret = adLoadFail1MsgDeal(id, msg, parameter);
        if (ret) {
            return ret;
        }

        ret = adShowMsgDeal(id, msg, parameter);
        if (ret) {
            return ret;
        }

        ret = appResume(id, msg, parameter);
        return ret;
    }


    public boolean appResume(String id, String msg, Object parameter) {
        boolean result = false;
        if (msg.equals("APP_RESUME")) {
            // Example: opening sets the key and clears the flag. AD_CLOSE then sets the flag,
            // clears the key and sends the over message, so a later APP_RESUME fails the key check
            // and returns false. If the resume arrives first instead, it sends the over message,
            // and a later AD_CLOSE returns at the flag check.
            if (SiginSDKInterface.getInstance().isInitSuc()) {
                SignIn signIn = (SignIn) Factoray.getInstance().getModel(BzDefine1.SignIn);
                if (rewardVedioKey.equals(signIn.getVedioKey())) {
                    if (true == isAdClose) {
                        return true;
                    }

                    // Unlike the other end paths, this one leaves the key set. Only isAdClose
                    // keeps further resumes from sending again, and those later resumes return
                    // true.
                    isAdClose = true;

                    SiginVedioView siginVedioView = (SiginVedioView) Factoray.getInstance().getViewObj(BzDefine1.SiginVedioView);
                    siginVedioView.closeVedio();

                    Factoray.getInstance().getMsgObject().sendMessage("SIGIN_SEE_VEDIO_OVER_DEAL", "", "", "");

                    result = true;
                }

            }
        }

        return result;

    }


    public boolean closeAdMsgDeal(String id, String msg, Object parameter) {
        boolean ret = true;
        if (msg.equals("AD_CLOSE")) {
            // The parameter must be an AdBaseTool here, because any other object throws
            // ClassCastException. Messages for other ad positions return false so that other
            // components can handle them.
            AdBaseTool adBaseTool = (AdBaseTool) parameter;
            String code = adBaseTool.getAdPositinName();
            if (code.equals(SiginVedioView.VEDIO_PAGE_CODE)) {
                if (true == isAdClose) {
                    return ret;
                }
                isAdClose = true;
                SystemTool.LogWarn("广告关闭了");
                ((SignIn) Factoray.getInstance().getModel(BzDefine1.SignIn)).setVedioKey("");
                // Here the over message is sent before the view is closed, while the failure paths
                // close the view first.
                Factoray.getInstance().getMsgObject().sendMessage("SIGIN_SEE_VEDIO_OVER_DEAL", "", "", "");

                SiginVedioView siginVedioView = (SiginVedioView) Factoray.getInstance().getViewObj(BzDefine1.SiginVedioView);
                siginVedioView.closeVedio();
                return ret;
            }
        }
        return false;
    }


    public boolean adShowMsgDeal(String id, String msg, Object parameter) {
        boolean ret = false;
        if (msg.equals("AD_SHOW_SUC")) {
            AdBaseTool adBaseTool = (AdBaseTool) parameter;
            String code = adBaseTool.getAdPositinName();
            if (code.equals(SiginVedioView.VEDIO_PAGE_CODE)) {
                // A successful show clears isAdClose again, so end messages that come after it are
                // honoured even if an earlier end path had set the flag. This handler consumes the
                // message only for the video position.
                isAdClose = false;
                ret = true;
            }
        }
        return ret;
    }

    public boolean adRewardMsgDeal(String id, String msg, Object parameter) {
        if (msg.equals("AD_REWARD")) {


        }
        return false;
    }

    public boolean adClickMsgDeal(String id, String msg, Object parameter) {
        return false;
    }

    public boolean adSkipMsgDeal(String id, String msg, Object parameter) {
        boolean ret = true;
        if (msg.equals("AD_SKIP")) {
            AdBaseTool adBaseTool = (AdBaseTool) parameter;
            String code = adBaseTool.getAdPositinName();
            // Skip is handled like close, with the same position check, the same once-only guard
            // and the same key reset.
            if (code.equals(SiginVedioView.VEDIO_PAGE_CODE)) {
                if (true == isAdClose) {
                    return ret;
                }
                isAdClose = true;
                SystemTool.LogWarn("广告跳过了");
                ((SignIn) Factoray.getInstance().getModel(BzDefine1.SignIn)).setVedioKey("");
                Factoray.getInstance().getMsgObject().sendMessage("SIGIN_SEE_VEDIO_OVER_DEAL", "", "", "");

                SiginVedioView siginVedioView = (SiginVedioView) Factoray.getInstance().getViewObj(BzDefine1.SiginVedioView);
                siginVedioView.closeVedio();
                return ret;
            }
        }
        return false;
    }

    public boolean adLoadFail1MsgDeal(String id, String msg, Object parameter) {
        boolean ret = true;
        if (msg.equals("AD_FAIL_SHOW_MANY")) {
            // AD_FAIL_SHOW_MANY carries a ControlMsgParam rather than an AdBaseTool, so the
            // position comes from its object key. It also needs the key to still be set, so it is
            // ignored once another end path has cleared the key.
            ControlMsgParam controlMsgParam = (ControlMsgParam) parameter;
            String controlId = controlMsgParam.getObjKey();

            SignIn signIn = (SignIn) Factoray.getInstance().getModel(BzDefine1.SignIn);
            if (controlId.equals(SiginVedioView.VEDIO_PAGE_CODE) && rewardVedioKey.equals(signIn.getVedioKey())) {

                if (true == isAdClose) {
                    return ret;
                }
                isAdClose = true;

                signIn.setVedioKey("");

                SiginVedioView siginVedioView = (SiginVedioView) Factoray.getInstance().getViewObj(BzDefine1.SiginVedioView);
                siginVedioView.closeVedio();

                Factoray.getInstance().getMsgObject().sendMessage("SIGIN_SEE_VEDIO_OVER_DEAL", "", "", "");

                return ret;
            }
        }
        return false;
    }

    public boolean adLoadFailMsgDeal(String id, String msg, Object parameter) {
        boolean ret = true;
        if (msg.equals("AD_SHOW_FAIL")) {
            AdBaseTool adBaseTool = (AdBaseTool) parameter;
            String code = adBaseTool.getAdPositinName();
            // Show failure ends the video in the same way, so the sign-in page still gets
            // SIGIN_SEE_VEDIO_OVER_DEAL and closes its loading indicator even though nothing
            // played.
            if (code.equals(SiginVedioView.VEDIO_PAGE_CODE)) {
                if (true == isAdClose) {
                    return ret;
                }
                isAdClose = true;
                ((SignIn) Factoray.getInstance().getModel(BzDefine1.SignIn)).setVedioKey("");

                SiginVedioView siginVedioView = (SiginVedioView) Factoray.getInstance().getViewObj(BzDefine1.SiginVedioView);
                siginVedioView.closeVedio();

                Factoray.getInstance().getMsgObject().sendMessage("SIGIN_SEE_VEDIO_OVER_DEAL", "", "", "");

                return ret;
            }
        }
        return false;
    }

    public boolean openRewardVedioPageMsgDeal(String id, String msg, Object parameter) {
        boolean result = false;

        if (msg.equals("OPEN_SIGIN_SEE_VEDIO_MSG")) {
            // Resetting the flag lets this video's end be reported even if the previous video left
            // the flag set.
            isAdClose = false;
            SiginVedioView siginVedioView = (SiginVedioView) Factoray.getInstance().getViewObj(BzDefine1.SiginVedioView);
            siginVedioView.openVedio();

            ((SignIn) Factoray.getInstance().getModel(BzDefine1.SignIn)).setVedioKey(rewardVedioKey);


            result = true;
        }

        return result;
    }

    public boolean closeRewardVedioPageMsgDeal(String id, String msg, Object parameter) {
        boolean result = false;

        if (msg.equals("CLOSE_REWARD_VEDIO_PAGE_MSG")) {
            SiginVedioView siginVedioView = (SiginVedioView) Factoray.getInstance().getViewObj(BzDefine1.SiginVedioView);
            // Only the view is closed here. isAdClose, the video key and the over message are left
            // untouched, so a later end or resume message for the same video can still report its
            // end.
            siginVedioView.closeVedio();

            result = true;
        }
        return result;
    }
}
