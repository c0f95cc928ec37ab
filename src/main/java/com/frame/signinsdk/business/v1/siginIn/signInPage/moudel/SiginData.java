/*
 * Holds one day's entry of the sign-in calendar. SiginDataManage creates one instance per element
 * of the server's SiginData array. It fills the server fields through jsonToObject, then stamps
 * the element's array position with setIndex. The rest of the state is never read from JSON here
 * and changes only through its setters: the withdrawal flag, the today and tomorrow flags, and the
 * current video count.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.moudel;

import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

import org.json.JSONObject;

public class SiginData {
    //签到日期
    protected String siginDate;
    //对象key
    protected String objKey;
    //奖励数
    protected String reward;
    //观看次数
    protected String vedioCount = "0";
    //是否领取
    protected String isRecive;

    //签到天
    protected String siginDay;

    //索引值.
    protected int index = 0;

    //是否提现
    protected String isTx;
    /**
     * 是否签到过.
     */
    protected boolean isTodaySigin = false;

    //当前看视频次数
    protected String curVedioCount = "0";


    /**
     * 是否是明天签到日期.
     */
    protected boolean isTomorrowSigin = false;

    /**
     * Expects a single JSON object string rather than a wrapped reply, because it reads its keys
     * at the top level. Each missing key gets a fixed default, so for input {"reward":"5"} the
     * entry ends with reward "5", siginDate "0", vedioCount "0" and isRecive "0", and objKey and
     * siginDay are empty. Fields outside these six keys keep their prior values.
     */
    public void jsonToObject(String json){
        SystemTool.LogWarn("每天签到数据：" + json);
        JsonTool jsonTool = (JsonTool)Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject siginJson = jsonTool.jsonToObject(json);
        this.siginDate = siginJson.optString("siginDate","0");
        this.objKey = siginJson.optString("objKey","");
        this.reward = siginJson.optString("reward","0");
        this.vedioCount = siginJson.optString("vedioCount","0");
        this.isRecive = siginJson.optString("isRecive","0");
        this.siginDay = siginJson.optString("siginDay","");
    }

    public String getSiginDate() {
        return siginDate;
    }

    public void setSiginDate(String siginDate) {
        this.siginDate = siginDate;
    }

    /**
     * The JSON key and the field are both objKey; only the accessor names call it object key.
     */
    public String getObjectKey() {
        return objKey;
    }

    public void setObjectKey(String objectKey) {
        this.objKey = objectKey;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    /**
     * Normalises a null or empty count to "0" and stores it, so callers always get a non-empty
     * string; for example, after setVedioCount("") this returns "0".
     */
    public String getVedioCount() {
        if(this.vedioCount == null || this.vedioCount.equals("")){
            this.vedioCount = "0";
        }
        return vedioCount;
    }

    public void setVedioCount(String vedioCount) {
        this.vedioCount = vedioCount;
    }

    public String getIsRecive() {
        return isRecive;
    }

    public void setIsRecive(String isRecive) {
        this.isRecive = isRecive;
    }

    public String getSiginDay() {
        return siginDay;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSiginDay(String siginDay) {
        this.siginDay = siginDay;
    }

    public String getIsTx() {
        return isTx;
    }

    public void setIsTx(String isTx) {
        this.isTx = isTx;
    }

    public String getCurVedioCount() {
        return curVedioCount;
    }

    public void setCurVedioCount(String curVedioCount) {
        this.curVedioCount = curVedioCount;
    }

    public boolean isTodaySigin() {
        return isTodaySigin;
    }

    public void setTodaySigin(boolean todaySigin) {
        isTodaySigin = todaySigin;
    }

    public boolean isTomorrowSigin() {
        return isTomorrowSigin;
    }

    public void setTomorrowSigin(boolean tomorrowSigin) {
        isTomorrowSigin = tomorrowSigin;
    }
}
