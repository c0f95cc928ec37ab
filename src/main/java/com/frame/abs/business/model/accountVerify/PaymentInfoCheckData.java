/*
 * Holds the result of a payment-account check fetched from
 * PaymentInfoCheckController/paymentInfoCheck at the SoftInfo request domain. jsonToObj reads the
 * overall pass flag, the pop title and the notice. It also builds a per-item pass map and a
 * multi-line description from the item list. Callers then query the getters or isItemPass.
 */
package com.frame.abs.business.model.accountVerify;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 提现账户校验结果：是否通过，以及每一项（微信账号/支付宝账号/实名）的校验情况
 */
public class PaymentInfoCheckData extends BusinessModelBase {
    public static final String objKey = "PaymentInfoCheckData";
    // 是否全部通过
    protected boolean isPass = false;
    // 弹窗标题
    protected String popTitle = "";
    // 未通过提示
    protected String noPassNoticeText = "";
    // 各项说明，一项一行，如 "微信账号：未绑定"
    protected String checkDesc = "";
    // 各项是否通过 accountInfoType -> isPass
    protected HashMap<String, Boolean> itemPassMap = new HashMap<>();

    public PaymentInfoCheckData() {
        serverRequestObjKey = "PaymentInfoCheckController";
        serverRequestMsgKey = "paymentInfoCheck";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        // The request domain is read once, at construction, from SoftInfo.
        requestUrl = softInfo.getRequestDoMain();
    }

    public void jsonToObj(String jsonStr) {
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject rootNode = jsonTool.jsonToObject(jsonStr);
        JSONObject returnData = jsonTool.jsonToObject(jsonTool.getString(rootNode, "returnData"));
        // Without returnData the previous values are kept untouched, since nothing is cleared
        // before this check.
        if (returnData == null) {
            return;
        }
        isPass = jsonTool.getBool(returnData, "isPass");
        popTitle = jsonTool.getString(returnData, "popTitle");
        noPassNoticeText = jsonTool.getString(returnData, "noPassNoticeText");
        // Cleared before the loop so items from an earlier response do not linger. A later item
        // with a repeated accountInfoType overwrites the earlier one.
        itemPassMap.clear();
        StringBuilder desc = new StringBuilder();
        JSONArray itemArray = jsonTool.getArray(returnData, "PaymentInfoCheckObjList");
        for (int i = 0; i < itemArray.length(); i++) {
            JSONObject item = jsonTool.getObj(itemArray, i);
            itemPassMap.put(jsonTool.getString(item, "accountInfoType"), jsonTool.getBool(item, "isPass"));
            // A newline goes before every item except the first. For example, two items give
            // title1：content1, a newline, then title2：content2, with no trailing newline.
            desc.append(i > 0 ? "\n" : "").append(jsonTool.getString(item, "title")).append("：").append(jsonTool.getString(item, "content"));
        }
        checkDesc = desc.toString();
    }

    //某一项是否通过，未下发的项视为通过
    public boolean isItemPass(String accountInfoType) {
        Boolean pass = itemPassMap.get(accountInfoType);
        // A missing key returns null and counts as passed; an explicit false is the only failing
        // case.
        return pass == null || pass;
    }

    public boolean isPass() {
        return isPass;
    }

    public String getPopTitle() {
        return popTitle;
    }

    public String getNoPassNoticeText() {
        return noPassNoticeText;
    }

    public String getCheckDesc() {
        return checkDesc;
    }
}
