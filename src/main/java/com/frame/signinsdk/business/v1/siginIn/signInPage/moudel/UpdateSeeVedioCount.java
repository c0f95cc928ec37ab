/*
 * Request model for SignInUserController/UserSeeVedio on the SDK domain from SoftInfo. It adds
 * only a warning string, which is set solely through its setter and never filled from a reply.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.moudel;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.frame.base.Factoray;

/**
 * 更新观看视频次数.
 */
public class UpdateSeeVedioCount extends BusinessModelBase {

    public UpdateSeeVedioCount(){
        this.uploadServerRequestObjKey = "SignInUserController";
        this.uploadServerRequestMsgKey = "UserSeeVedio";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        this.requestUrl = softInfo.getRequestDoMainSDK();
    }

    //提示信息.
    protected String warnStr = "";

    public String getWarnStr() {
        return warnStr;
    }

    public void setWarnStr(String warnStr) {
        this.warnStr = warnStr;
    }
}
