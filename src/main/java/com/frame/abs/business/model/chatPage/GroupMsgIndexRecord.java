/*
 * Remembers how many of a group's messages have been shown, starting at zero. It only stores the
 * count and does not check it against the message list.
 */
package com.frame.abs.business.model.chatPage;

import com.frame.abs.business.model.BusinessModelBase;

/**
 * 群已显示到第几条消息（key 为 群号_GroupMsgIndexRecord），再进群时先显示这些
 */
public class GroupMsgIndexRecord extends BusinessModelBase {
    public static final String typeKey = "GroupMsgIndexRecord";

    protected int showIndex = 0;//已显示的条数

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }
}
