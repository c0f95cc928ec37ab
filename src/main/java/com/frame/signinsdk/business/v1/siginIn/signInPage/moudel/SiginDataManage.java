/*
 * Loads the list of daily sign-in entries plus page-level values: the button text, the
 * consecutive-day count, the current video count and the rules text. The constructor fills the
 * inherited request fields with SignInController/GetUserSignInDatas and the SDK domain from
 * SoftInfo. jsonToObject then rebuilds signInList from the reply and copies the current video
 * count into the UserData model fetched from the factory. The current entry and the current and
 * tomorrow item data are not derived from the reply; callers must set them through their setters.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.moudel;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SiginDataManage extends BusinessModelBase {

    /**
     * Null until the first jsonToObject call, and an empty list afterwards if the reply has no
     * SiginData array; getSize and getData both cover the null case.
     */
    protected List<SiginData> signInList;

    protected String warnStr = "";
    //签到按钮展示文字
    protected String singnInShowText = "签到看视频";

    protected String countinueSignInDay;

    /**
     * Empty before the first parse; after a parse it is "0" when the reply omits the key.
     */
    protected String curVedioCount = "";

    /**
     * Fallback rules text, kept when a reply carries no signinRule key.
     */
    protected String signinRule = "1.首轮连续2天签到可提现0.3元/n2.连续签到7天可提现1元/n3.连续签到20天可提现5元/nn4.连续签到30天可提现10元/n5.连续签到150天可提现100元/n6.断签后，连续签到天数清零/n7.提现后，连续签到天数清零/n";

    protected SiginData curSiginData;

    //当前签到条目数据.
    protected ItemData curSiginItemData;

    //明天签到数据.
    protected ItemData tomorrSiginItemData;



    public SiginDataManage(){
        this.uploadServerRequestObjKey = "SignInController";
        this.uploadServerRequestMsgKey = "GetUserSignInDatas";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        this.requestUrl = softInfo.getRequestDoMainSDK();
    }

    /**
     * The reply wraps its payload as a JSON string under returnData, so it is parsed twice: once
     * for the envelope and once for the content.
     */
    @Override
    public void jsonToObject(String json) {
        SystemTool.LogWarn("获取签到数据：" + json);
        JsonTool jsonTool = (JsonTool)Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject root = jsonTool.jsonToObject(json);
        String content = jsonTool.getString(root,"returnData");
        JSONObject jsonObject = jsonTool.jsonToObject(content);
        JSONArray siginArray = jsonObject.optJSONArray("SiginData");
        singnInShowText = jsonObject.optString("singnInShowText","签到看视频");

        this.countinueSignInDay = jsonObject.optString("countinueSignInDay","0");
        this.curVedioCount = jsonObject.optString("curVedioCount","0");

        this.signinRule = jsonObject.optString("signinRule",this.signinRule);
        // The list is replaced on every call rather than appended to, so entries from an earlier
        // reply never survive a refresh.
        this.signInList = null;
        this.signInList = new ArrayList<>();
        if(siginArray != null){
            for(int i = 0;i < siginArray.length();i ++){
                // Each element is serialised back to a string and reparsed by
                // SiginData.jsonToObject. Its array position becomes the entry's index, so the
                // first day has index 0.
                String siginJson = siginArray.optString(i);
                SiginData siginData = new SiginData();
                siginData.jsonToObject(siginJson);
                siginData.setIndex(i);
                this.signInList.add(siginData);
            }
        }


        // Pushes the count from this reply into the UserData model, so code that reads the count
        // from there sees the same value.
        UserData userData = (UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
        userData.setCurVedioCount(this.curVedioCount);
    }

    public String getSigninRule() {
        return signinRule;
    }

    public void setSigninRule(String signinRule) {
        this.signinRule = signinRule;
    }

    public String getSingnInShowText() {
        return singnInShowText;
    }

    public void setSingnInShowText(String singnInShowText) {
        this.singnInShowText = singnInShowText;
    }

    public String getWarnStr() {
        return warnStr;
    }

    public void setWarnStr(String warnStr) {
        this.warnStr = warnStr;
    }

    public int getSize(){
        return this.signInList == null ? 0 : this.signInList.size();
    }
    /**
     * Returns null before any parse; otherwise the index must lie between 0 and getSize() - 1, or
     * List.get throws.
     */
    public SiginData getData(int index){
        return this.signInList == null ? null : this.signInList.get(index);
    }

    public String getCurVedioCount() {
        return curVedioCount;
    }

    public void setCurVedioCount(String curVedioCount) {
        this.curVedioCount = curVedioCount;
    }

    public List<SiginData> getSignInList() {
        return signInList;
    }

    public void setSignInList(List<SiginData> signInList) {
        this.signInList = signInList;
    }

    public String getCountinueSignInDay() {
        return countinueSignInDay;
    }

    public void setCountinueSignInDay(String countinueSignInDay) {
        this.countinueSignInDay = countinueSignInDay;
    }

    public SiginData getCurSiginData() {
        return curSiginData;
    }

    public void setCurSiginData(SiginData curSiginData) {
        this.curSiginData = curSiginData;
    }


    public ItemData getCurSiginItemData() {
        return curSiginItemData;
    }

    public void setCurSiginItemData(ItemData curSiginItemData) {
        this.curSiginItemData = curSiginItemData;
    }

    public ItemData getTomorrSiginItemData() {
        return tomorrSiginItemData;
    }

    public void setTomorrSiginItemData(ItemData tomorrSiginItemData) {
        this.tomorrSiginItemData = tomorrSiginItemData;
    }
}
