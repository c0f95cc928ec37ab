/*
 * Plain holder for one ad position's name and the minimum gap in seconds between two of its
 * videos; the two fields default to an empty name and zero seconds.
 */
package com.frame.abs.business.model.adInterval;

import com.frame.abs.business.model.BusinessModelBase;

/**
 * 一个广告位两次视频之间的最短间隔
 */
public class CodeAdInterval extends BusinessModelBase {
    protected String adPositionName = "";// 广告位名称
    protected int intervalSecond = 0;// 间隔秒数

    public String getAdPositionName() {
        return adPositionName;
    }

    public void setAdPositionName(String adPositionName) {
        this.adPositionName = adPositionName;
    }

    public int getIntervalSecond() {
        return intervalSecond;
    }

    public void setIntervalSecond(int intervalSecond) {
        this.intervalSecond = intervalSecond;
    }
}
