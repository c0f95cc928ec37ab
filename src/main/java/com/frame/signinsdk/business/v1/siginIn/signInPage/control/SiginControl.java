/*
 * Supplies the sign-in page controller. Its state-machine hook is empty, so its behaviour comes
 * only from message-handling components added to the inherited component list. Those components
 * cover sign-in clicks and results, the rule page, the reward video, and syncing sign-in data,
 * video counts and user info.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.control;

import com.frame.signinsdk.business.controller.base.frame.BusinessControlFactoryBase;
import com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont.SiginBzHandle;
import com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont.SiginRuleBzHandle;
import com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont.SiginVedioBzHandle;
import com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont.SyncSiginDataList;
import com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont.SyncSign;
import com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont.SyncUpSeeVedioCountHandle;
import com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont.SyncUpUserInfo;
import com.frame.signinsdk.business.v1.siginIn.signInPage.control.compont.SyncUserInfoHandle;

public class SiginControl extends BusinessControlFactoryBase {
    /**
     * Nothing is registered here, so the page depends only on the components added in register.
     */
    @Override
    protected void registerStateMachine() {

    }

    @Override
    protected void register() {
        componentObjList.add(new SiginBzHandle());
        componentObjList.add(new SyncSign());
        componentObjList.add(new SyncSiginDataList());
        componentObjList.add(new SiginRuleBzHandle());
        componentObjList.add(new SiginVedioBzHandle());
        componentObjList.add(new SyncUpSeeVedioCountHandle());
        componentObjList.add(new SyncUserInfoHandle());
        componentObjList.add(new SyncUpUserInfo());
    }
}
