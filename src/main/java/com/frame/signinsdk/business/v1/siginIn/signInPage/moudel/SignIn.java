/*
 * Submits a sign-in through SignInController/UserSignIn on the SDK domain. It hands the whole
 * reply to the UserData model from the factory, so the sign-in state it returns lands there rather
 * than in this object.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.moudel;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

public class SignIn extends BusinessModelBase {
    protected String vedioKey = "";
    //提交结果.
    protected String result = "1";

    protected String warnStr = "";
    public SignIn(){
        this.uploadServerRequestObjKey = "SignInController";
        this.uploadServerRequestMsgKey = "UserSignIn";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        this.requestUrl = softInfo.getRequestDoMainSDK();
    }

    /**
     * result, vedioKey and warnStr are not touched here; they change only through their setters,
     * and result starts at "1". UserData.jsonToObject unwraps returnData itself, so the raw
     * envelope is passed on unchanged.
     */
    @Override
    public void jsonToObject(String json) {
        SystemTool.LogWarn("获取签到数据：" + json);
        UserData userData = (UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
        userData.jsonToObject(json);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getWarnStr() {
        return warnStr;
    }

    public void setWarnStr(String warnStr) {
        this.warnStr = warnStr;
    }

    public String getVedioKey() {
        return vedioKey;
    }

    public void setVedioKey(String vedioKey) {
        this.vedioKey = vedioKey;
    }
}
