/*
 * Opens, fills and closes the sign-in rule page. OPEN_SIGIN_RULE_PAGE opens the view. A PAGE_OPEN
 * from the rule page's code copies the rule text from SiginDataManage into the view. A click on
 * either the close button or the I-know button closes the page.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SiginDataManage;
import com.frame.signinsdk.business.v1.siginIn.signInPage.view.SiginRuleView;
import com.frame.signinsdk.frame.base.Factoray;

public class SiginRuleBzHandle extends ComponentBase {
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean ret = true;

        // Each handler returns false in every case, so none of these early returns is ever taken.
        // All three handlers see every message, and receiveMsg always returns false.
        ret = openSiginRulePageDeal(id, msg, parameter);
        if (ret) {
            return ret;
        }

        ret = closeSiginRulePageDeal(id, msg, parameter);
        if (ret) {
            return ret;
        }

        ret = siginRulePageInitDeal(id, msg, parameter);
        if (ret) {
            return ret;
        }

        return false;
    }

    // These handlers never consume the message, so other components still receive it.
    protected boolean siginRulePageInitDeal(String id, String msg, Object parameter) {
        if (msg.equals("PAGE_OPEN")) {
            if (id.equals(SiginRuleView.SIGIN_RULE_PAGE_CODE)) {
                // The rule text is read when the page reports that it has opened, so it reflects
                // whatever SiginDataManage holds at that moment.
                SiginDataManage siginDataManage = (SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage);

                SiginRuleView siginRuleView = (SiginRuleView) Factoray.getInstance().getViewObj(BzDefine1.SiginRuleView);
                siginRuleView.setRule(siginDataManage.getSigninRule());
            }
        }

        return false;
    }


    protected boolean openSiginRulePageDeal(String id, String msg, Object parameter) {
        if (msg.equals("OPEN_SIGIN_RULE_PAGE")) {
            SiginRuleView siginRuleView = (SiginRuleView) Factoray.getInstance().getViewObj(BzDefine1.SiginRuleView);
            siginRuleView.openPage();
        }

        return false;
    }

    protected boolean closeSiginRulePageDeal(String id, String msg, Object parameter) {
        if (msg.equals("MSG_CLICK")) {
            // Both buttons close the page the same way. A click with any other id does nothing
            // here.
            if (id.equals(SiginRuleView.CLOSE_BUTTON_CODE)) {
                SiginRuleView siginRuleView = (SiginRuleView) Factoray.getInstance().getViewObj(BzDefine1.SiginRuleView);
                siginRuleView.closePage();
            } else if (id.equals(SiginRuleView.IKNOW_BUTTON_CODE)) {
                SiginRuleView siginRuleView = (SiginRuleView) Factoray.getInstance().getViewObj(BzDefine1.SiginRuleView);
                siginRuleView.closePage();
            }
        }

        return false;
    }

}
