/*
 * Static helpers that count watched videos for withdrawal; every method goes through getRecord,
 * which fetches the shared WithdrawVideoAdRecord from the factory each time, so all callers read
 * and write one count.
 */
package com.frame.abs.business.tool.withdrawPage;

import com.frame.abs.business.model.withdrawPage.WithdrawVideoAdRecord;
import com.frame.abs.frame.base.Factoray;

/**
 * 提现看视频校验：读写 WithdrawVideoAdRecord 中当天的观看次数
 */
public class WithdrawVideoAdVerifyTool {

    //已观看次数是否达到所需次数
    public static boolean isWatchComplete(int needNum) {
        return getWatchNum() >= needNum;
    }

    //观看完成一次
    public static void watchCompleteHandle() {
        // Reads the count and then writes it back, adding exactly one, e.g. 2 becomes 3.
        getRecord().setWatchNum(getWatchNum() + 1);
    }

    //提现后次数清零
    public static void watchNumInit() {
        getRecord().setWatchNum(0);
    }

    public static int getWatchNum() {
        return getRecord().getWatchNum();
    }

    protected static WithdrawVideoAdRecord getRecord() {
        return (WithdrawVideoAdRecord) Factoray.getInstance().getModel(WithdrawVideoAdRecord.objKey);
    }
}
