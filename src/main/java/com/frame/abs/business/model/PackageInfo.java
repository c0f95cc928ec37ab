/*
 * Holds the app's version type and channel id as reported by the server. The constructor points
 * the model at the "AnswerController" / "getVersionType" request on the second request domain
 * taken from SoftInfo. jsonToObj then reads the nested response and copies its "versionType" and
 * "channelId" fields. Until a response parses, versionType stays "ordinary" and channel stays
 * empty.
 */
package com.frame.abs.business.model;

import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

public class PackageInfo extends BusinessModelBase {

    public static final String objKey = "PackageInfo";
    public static class VersionType{
      public static final String ORDINARY = "ordinary"; //普通版
      public static final String BUSINESS = "business"; //商务版
    }
    protected String versionType = VersionType.ORDINARY;
    protected String channel = "";

    public PackageInfo(){
        serverRequestObjKey = "AnswerController";
        serverRequestMsgKey = "getVersionType";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        requestUrl = softInfo.getRequestDoMain2();
    }

    public void jsonToObj(String json){
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(JsonTool.objKey);

        JSONObject jsonObject = jsonTool.jsonToObject(json);
        // "returnData" is read as a string and parsed a second time, so the payload is expected as
        // JSON text inside the outer object.
        String json1 = jsonTool.getString(jsonObject,"returnData");
        JSONObject jsonObject1 = jsonTool.jsonToObject(json1);
        // When the inner object is null, both fields keep their current values instead of being
        // cleared.
        if(jsonObject1 != null){
            versionType = jsonTool.getString(jsonObject1,"versionType");
            channel = jsonTool.getString(jsonObject1,"channelId");
        }
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
