/*
 * Per-user state for the sign-in flow: identity details, consecutive sign-in days, today's sign-in
 * flag, video counts and warning text. SignIn and SiginDataManage fetch this model from the
 * factory under BzDefine1.UserData and write into it: SignIn by passing it a full reply,
 * SiginDataManage by setting curVedioCount. Its own request targets
 * SignInUserController/GetUserInfo. The identity getters fill empty values lazily from
 * SiginSDKInterface and cache them, so the first read may call into the SDK.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.moudel;

import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

import org.json.JSONObject;

/**
 * userData对象.
 */
public class UserData extends BusinessModelBase {

    /**
     * Empty by default; getUserName replaces an empty value with the SDK interface's real name.
     */
    protected String userName = "";

    protected String userRealName = "";

    protected String idCard = "";

    /**
     * wxId and zfbId are never read from a reply; they come only from setters or from the lazy SDK
     * lookup in their getters.
     */
    protected String wxId = "";

    protected String zfbId = "";

    //当前观看视频次数.
    protected String curVedioCount = "0";

    //对象
    protected String objectKey;

    //签到对象.
    protected String siginObjectKey;

    //日期
    protected String date;

    //是否签到
    protected String todayIsSignIn = "0";

    //连续签到天数.
    protected String contineDays = "0";

    //已观看视频次数.
    protected String curSeeVedioCount = "0";

    //软件id
    protected String softId;
    //用户id.
    protected String userId;


    //登录的token.

    protected String loginToken = "";

    //警告
    protected String warnStr;

    //警告信息提示.
    protected String warnDiscripe = "连续签到可提现";

    //警告信息提现金额.
    protected String warnDiscripeReward = "0";

    /**
     * Sets the request URL eagerly; getRequestUrl fetches it again if it is later null or empty.
     */
    public UserData(){
        this.uploadServerRequestObjKey = "SignInUserController";
        this.uploadServerRequestMsgKey = "GetUserInfo";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        this.requestUrl = softInfo.getRequestDoMainSDK();
    }
    /**
     * Unwraps the JSON string under returnData, then reads each known key with the field's current
     * value as the default. A reply that omits a key therefore leaves that field as it was; for
     * example, a reply holding only contineDays "3" changes contineDays and nothing else. wxId,
     * zfbId, userId, softId, loginToken, warnStr and curVedioCount are not read here.
     */
    @Override
    public void jsonToObject(String json) {
        SystemTool.LogWarn("每天签到数据：" + json);
        JsonTool jsonTool = (JsonTool)Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject root = jsonTool.jsonToObject(json);
        String content = jsonTool.getString(root,"returnData");
        JSONObject data = jsonTool.jsonToObject(content);
        this.siginObjectKey = data.optString("siginObjectKey",this.siginObjectKey);
        this.date = data.optString("date",this.date);
        this.objectKey = data.optString("objectKey",this.objectKey);
        this.userRealName = data.optString("userRealName",this.userRealName);
        this.idCard = data.optString("idCard",this.idCard);
        this.userName = data.optString("userName",this.userName);
        this.contineDays = data.optString("contineDays",this.contineDays);
        this.curSeeVedioCount = data.optString("curSeeVedioCount",this.curSeeVedioCount);
        this.todayIsSignIn = data.optString("todayIsSignIn",this.todayIsSignIn);
        this.warnDiscripe = data.optString("warnDiscripe",this.warnDiscripe);
        this.warnDiscripeReward = data.optString("warnDiscripeReward",this.warnDiscripeReward);
    }

    /**
     * Refills a null or empty URL from SoftInfo and stores it, so later calls skip the lookup.
     */
    @Override
    public String getRequestUrl() {
        if(this.requestUrl == null || this.requestUrl.equals("")){
            SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
            this.requestUrl = softInfo.getRequestDoMainSDK();
        }
        return this.requestUrl;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getWarnStr() {
        return warnStr;
    }

    public void setWarnStr(String warnStr) {
        this.warnStr = warnStr;
    }

    public String getWarnDiscripeReward() {
        return warnDiscripeReward;
    }

    public void setWarnDiscripeReward(String warnDiscripeReward) {
        this.warnDiscripeReward = warnDiscripeReward;
    }

    public String getSiginObjectKey() {
        return siginObjectKey;
    }

    public void setSiginObjectKey(String siginObjectKey) {
        this.siginObjectKey = siginObjectKey;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getCurVedioCount() {
        return curVedioCount;
    }

    public void setCurVedioCount(String curVedioCount) {
        this.curVedioCount = curVedioCount;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    /**
     * An empty ID card number is replaced by the SDK interface's value and cached; if that value
     * is also empty, the lookup repeats on the next call.
     */
    public String getIdCard() {
        if(SystemTool.isEmpty(this.idCard)){
            this.idCard = SiginSDKInterface.getInstance().getIdCard();
        }
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getWxId() {
        if(SystemTool.isEmpty(this.wxId)){
            this.wxId = SiginSDKInterface.getInstance().getWeixin();
        }
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getZfbId() {
        if(SystemTool.isEmpty(this.zfbId)){
            this.zfbId = SiginSDKInterface.getInstance().getZfb();
        }
        return zfbId;
    }

    public void setZfbId(String zfbId) {
        this.zfbId = zfbId;
    }

    /**
     * Falls back to the SDK interface's getRealName, not a user-name value, and caches the result
     * as the other identity getters do.
     */
    public String getUserName() {
        if(SystemTool.isEmpty(this.userName)){
            this.userName = SiginSDKInterface.getInstance().getRealName();
        }
        return userName;
    }

    public String getWarnDiscripe() {
        return warnDiscripe;
    }

    public void setWarnDiscripe(String warnDiscripe) {
        this.warnDiscripe = warnDiscripe;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Kept as the string received from the reply; this class never converts it to a boolean.
     */
    public String getTodayIsSignIn() {
        return todayIsSignIn;
    }

    public String getContineDays() {
        return contineDays;
    }

    public void setContineDays(String contineDays) {
        this.contineDays = contineDays;
    }

    public String getCurSeeVedioCount() {
        return curSeeVedioCount;
    }

    public void setCurSeeVedioCount(String curSeeVedioCount) {
        this.curSeeVedioCount = curSeeVedioCount;
    }

    public void setTodayIsSignIn(String todayIsSignIn) {
        this.todayIsSignIn = todayIsSignIn;
    }

    /**
     * Only a null softId triggers the SoftInfo lookup. An empty string set through setSoftId is
     * returned as is, unlike in the identity getters, which use isEmpty checks.
     */
    public String getSoftId() {
        if(softId == null){
            SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
            softId = softInfo.getSoftId();
        }
        return softId;
    }

    public void setSoftId(String softId) {
        this.softId = softId;
    }
}
