/*
 * Holds the reward-ad positions for the current group and the index of the next one to use. The
 * list is handed out live, and the index is only stored here, never advanced or bounded.
 */
package com.frame.abs.business.model.chatPage;

import com.frame.abs.business.model.BusinessModelBase;

import java.util.ArrayList;

/**
 * 当前群领红包用的激励视频广告位，依次轮换
 */
public class GroupAdCodeRecord extends BusinessModelBase {
    public static final String objKey = "GroupAdCodeRecord";

    protected ArrayList<String> adCodeList = new ArrayList<>();
    protected int useIndex = 0;//下次使用的广告位序号

    public ArrayList<String> getAdCodeList() {
        return adCodeList;
    }

    public int getUseIndex() {
        return useIndex;
    }

    public void setUseIndex(int useIndex) {
        this.useIndex = useIndex;
    }
}
