/*
 * Model for the UI resource configuration: a download URL, an MD5 string and a file name, each
 * with a built-in default. The constructor sets the server controller and message keys and the
 * request domain, which BusinessModelBase uses to fetch the data. jsonToObject parses the reply
 * twice: first the outer JSON, then the returnData string inside it. Each field is replaced only
 * when its key is present.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.modul;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

import org.json.JSONObject;

/**
 * @describe UI配置文件
 */
public class UIConfigData extends BusinessModelBase {

    protected String url = "http://res.signin.example/res/uiimglist/3003/3004/3005/uiimglist.zip?";
    protected String uiFileNameMd5 = "AF2E3614FE74A53B118C6426CAB357DC";
    protected String uiFileName = "signinuversion";


    /**
     * The object key is BzDefine1.UIConfigData, the key SyncUIfileVersion passes to the
     * synchronizer. SoftInfo must already be registered in the factory, or the getRequestDoMainSDK
     * call throws NullPointerException.
     */
    public UIConfigData() {
        this.uploadServerRequestObjKey = "ConfigInfoController";
        this.uploadServerRequestMsgKey = "GetBaseConfig";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        this.requestUrl = softInfo.getRequestDoMainSDK();
        this.setObjKey(BzDefine1.UIConfigData);
    }

    @Override
    public void jsonToObject(String jsonValue) {
        SystemTool.LogWarn("每天签到数据："+jsonValue);
        JsonTool jsonTool  = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject jsonObject = jsonTool.jsonToObject(jsonValue);
        // returnData is read as a string and parsed again, so the server sends it as nested JSON
        // text.
        String returnData = jsonTool.getString(jsonObject, "returnData");
        JSONObject returnDataJsonObject = jsonTool.jsonToObject(returnData);

        // optString falls back to the current value, so a reply without uiConfigUrl keeps the
        // default or the last value received.
        url         = returnDataJsonObject.optString("uiConfigUrl", this.url);
        uiFileNameMd5 = returnDataJsonObject.optString("uiFileNameMd5", this.uiFileNameMd5);
        uiFileName  = returnDataJsonObject.optString("uiFileName", this.uiFileName);

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUiFileNameMd5() {
        return uiFileNameMd5;
    }

    public void setUiFileNameMd5(String uiFileNameMd5) {
        this.uiFileNameMd5 = uiFileNameMd5;
    }

    public String getUiFileName() {
        return uiFileName;
    }

    public void setUiFileName(String uiFileName) {
        this.uiFileName = uiFileName;
    }
}
