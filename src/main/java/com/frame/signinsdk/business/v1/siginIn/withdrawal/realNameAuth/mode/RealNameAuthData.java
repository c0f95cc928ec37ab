/*
 * Holds the real-name form values, the resubmission flag and the last server result for the
 * real-name upload. The constructor points uploads at the FlexibleEmploymentController
 * flexibleEmploymentUserSign request on the login domain taken from SoftInfo. jsonToObject parses
 * a reply whose returnData field is itself JSON text. It takes message as errorWarn and code as
 * state, then copies the entered name and ID card into UserData.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.mode;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

import org.json.JSONObject;

public class RealNameAuthData extends BusinessModelBase {

    protected String state = "";  //状态
    protected String errorWarn = "";  //认证失败原因

    protected String realName = "";  //真实姓名
    protected String idCard = "";  //身份证
    /**
     * SyncRealNameBzHandle does not send cardType or phone; it sends fixed values in their place.
     */
    protected String cardType = "";
    protected String phone = "";

    protected boolean isResubmit = false; //是否是重新提交

    public RealNameAuthData(){
        uploadServerRequestObjKey = "FlexibleEmploymentController";
        uploadServerRequestMsgKey = "flexibleEmploymentUserSign";  //用户申请
        SoftInfo softInfo = (SoftInfo)Factoray.getInstance().getTool("SoftInfo");
        requestUrl = softInfo.getRequestDoMainLogin();
    }

    @Override
    public void jsonToObject(String data) {

        SystemTool.LogWarn("实名认证数据"+data);

        try {
            JsonTool jsonTool = (JsonTool)Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
            JSONObject jo = jsonTool.jsonToObject(data);
            // returnData is JSON text, so it is parsed a second time. For example, a returnData of
            // {"code":"C","message":"M"} gives state C and errorWarn M.
            String value = jsonTool.getString(jo,"returnData");

            JSONObject jsonObject = jsonTool.jsonToObject(value);

            // optString returns an empty string for a missing key, so a missing message leads to
            // the default failure text.
            errorWarn = jsonObject.optString("message");
            state = jsonObject.optString("code");

            // The name and ID card copied here are the values the model already holds, not values
            // taken from the reply.
            UserData userData = (UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
            userData.setUserRealName(getRealName());
            userData.setIdCard(getIdCard());

        }catch (Exception e){
            e.printStackTrace();
        }
        SystemTool.LogWarn("实名认证数据完成");
    }

    /**
     * RealNameAuthHandle reads this flag to pick the button label and to skip SYNC_TX_APPLY_MSG on
     * a resubmission.
     */
    public boolean isResubmit() {
        return isResubmit;
    }

    public void setResubmit(boolean resubmit) {
        isResubmit = resubmit;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getErrorWarn() {
        return errorWarn;
    }

    /**
     * SyncRealNameBzHandle calls this with the errMsg of a failed reply, which is null if that key
     * is absent.
     */
    public void setErrorWarn(String errorWarn) {
        this.errorWarn = errorWarn;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
