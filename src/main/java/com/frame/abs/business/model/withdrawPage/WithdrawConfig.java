/*
 * One withdraw tier: task id, amount, video count needed, allowed withdraw ways, unlocked state
 * and unlock text. jsonObjectToObject fills all of them at once from one tier object, and getters
 * read them. There are no setters, so a tier changes only by parsing again.
 */
package com.frame.abs.business.model.withdrawPage;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

/**
 * 单个提现档位配置（金额、解锁、需看视频数、可用提现方式）
 */
public class WithdrawConfig {
    // 档位任务id
    protected String withdrawTaskId = "";
    // 提现金额
    protected String withdrawMoney = "";
    // 需观看视频数
    protected int needWatchNum = 0;
    // 可提现方式，如 "wechat,alipay"
    protected String canWithdrawWay = "";
    // 是否解锁
    protected boolean isUnlock = false;
    // 解锁说明
    protected String unLockDesc = "";

    /**
     * Every field is overwritten from the object; the amount stays a string as sent, while
     * needWatchNum is read as an int.
     */
    public void jsonObjectToObject(JSONObject jsonObject) {
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        withdrawTaskId = jsonTool.getString(jsonObject, "withdrawTaskId");
        withdrawMoney = jsonTool.getString(jsonObject, "withdrawMoney");
        needWatchNum = jsonTool.getInt(jsonObject, "needWatchNum");
        canWithdrawWay = jsonTool.getString(jsonObject, "canWithdrawWay");
        isUnlock = jsonTool.getBool(jsonObject, "isUnlock");
        unLockDesc = jsonTool.getString(jsonObject, "unLockDesc");
    }

    public String getWithdrawTaskId() {
        return withdrawTaskId;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public int getNeedWatchNum() {
        return needWatchNum;
    }

    /**
     * Returned as the raw comma-separated string; callers split it themselves.
     */
    public String getCanWithdrawWay() {
        return canWithdrawWay;
    }

    public boolean isUnlock() {
        return isUnlock;
    }

    public String getUnLockDesc() {
        return unLockDesc;
    }
}
