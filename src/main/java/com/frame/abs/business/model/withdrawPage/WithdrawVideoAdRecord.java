/*
 * Counts the reward videos watched before withdrawing, tied to the day they were recorded; a count
 * from an earlier day reads as 0.
 */
package com.frame.abs.business.model.withdrawPage;

import com.frame.abs.business.model.BusinessModelBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 提现前观看激励视频的次数记录，按天计：换天后次数从0开始
 */
public class WithdrawVideoAdRecord extends BusinessModelBase {
    public static final String objKey = "WithdrawVideoAdRecord";
    // 记录日期 yyyyMMdd
    protected String recordDay = "";
    // 当天已观看次数
    protected int watchNum = 0;

    public int getWatchNum() {
        // Example: a count of 3 set yesterday reads 0 today without the field being reset; the
        // next setWatchNum stamps today's date.
        if (!today().equals(recordDay)) {
            return 0;
        }
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
        recordDay = today();
    }

    /**
     * Formats the device's current date as yyyyMMdd in the default time zone.
     */
    protected String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
