/*
 * Request model that only fills the inherited request fields with
 * SignInUserController/UpdateUserInfo and the SDK domain from SoftInfo; it adds no fields and no
 * reply parsing.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.moudel;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.frame.base.Factoray;

public class UpUserInfo extends BusinessModelBase {

    public UpUserInfo(){
        this.uploadServerRequestObjKey = "SignInUserController";
        this.uploadServerRequestMsgKey = "UpdateUserInfo";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        this.requestUrl = softInfo.getRequestDoMainSDK();
    }
}
