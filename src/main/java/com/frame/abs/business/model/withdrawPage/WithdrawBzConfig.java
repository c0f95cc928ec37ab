/*
 * Model for the withdraw page's business config. Its constructor aims sync at the withdraw-config
 * request, and jsonToObj takes the rule text from returnData and builds one WithdrawConfig per
 * tier. Each tier parses itself from its own JSON object, and the list getter returns the live
 * list.
 */
package com.frame.abs.business.model.withdrawPage;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 提现页业务配置：提现规则说明与各提现档位
 */
public class WithdrawBzConfig extends BusinessModelBase {
    public static final String objKey = "WithdrawBzConfig";
    // 提现规则说明
    protected String withdrawRuleDesc = "";
    // 提现档位列表
    protected ArrayList<WithdrawConfig> withdrawConfigObjList = new ArrayList<>();

    /**
     * The request target is fixed at construction, so SoftInfo must be registered before this
     * model is built.
     */
    public WithdrawBzConfig() {
        serverRequestObjKey = "UserWithdrawController";
        serverRequestMsgKey = "gainWithdrawConfig";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        requestUrl = softInfo.getRequestDoMain();
    }

    public void jsonToObj(String jsonStr) {
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject rootNode = jsonTool.jsonToObject(jsonStr);
        JSONObject returnData = jsonTool.jsonToObject(jsonTool.getString(rootNode, "returnData"));
        // A missing returnData keeps the old rule text and tiers, so a failed parse does not blank
        // the page.
        if (returnData == null) {
            return;
        }
        // Cleared before refilling so repeated syncs replace tiers rather than append. Tiers keep
        // server order; for example, elements A, B give the list [A, B].
        withdrawConfigObjList.clear();
        withdrawRuleDesc = jsonTool.getString(returnData, "withdrawRuleDesc");
        JSONArray configArray = jsonTool.getArray(returnData, "WithdrawConfigObjList");
        for (int i = 0; i < configArray.length(); i++) {
            WithdrawConfig withdrawConfig = new WithdrawConfig();
            withdrawConfig.jsonObjectToObject(jsonTool.getObj(configArray, i));
            withdrawConfigObjList.add(withdrawConfig);
        }
    }

    public String getWithdrawRuleDesc() {
        return withdrawRuleDesc;
    }

    public ArrayList<WithdrawConfig> getWithdrawConfigObjList() {
        return withdrawConfigObjList;
    }
}
