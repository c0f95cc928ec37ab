/*
 * Model for account deletion: its constructor aims sync at the user log-off request, and jsonToObj
 * sets isLogOff from the returnData in the server's reply.
 */
package com.frame.abs.business.model.settingPage;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

/**
 * 注销账号：同步即请求服务端注销当前用户
 */
public class LogOffInfo extends BusinessModelBase {
    public static final String objKey = "LogOffInfo";

    protected boolean isLogOff = false;//是否已注销

    public LogOffInfo() {
        serverRequestObjKey = "UserController";
        serverRequestMsgKey = "userLogOff";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        requestUrl = softInfo.getRequestDoMain();
    }

    public void jsonToObj(String jsonStr) {
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject rootJson = jsonTool.jsonToObject(jsonStr);
        JSONObject returnData = jsonTool.jsonToObject(jsonTool.getString(rootJson, "returnData"));
        // False when returnData is absent, so only an explicit true from the server marks the user
        // logged off; unlike a null check with early return, this overwrites the previous value.
        isLogOff = returnData != null && jsonTool.getBool(returnData, "isLogOff");
    }

    public boolean isLogOff() {
        return isLogOff;
    }
}
