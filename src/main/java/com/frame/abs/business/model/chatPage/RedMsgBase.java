/*
 * Red-packet chat message: it extends a group message with a packet number, opened state,
 * description and watch-video flag, all parsed from the same JSON object after the base fields.
 * Callers can change the opened state and description later without reparsing.
 */
package com.frame.abs.business.model.chatPage;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

/**
 * 红包消息：红包编号（领取时发给服务器）、是否已打开、红包上的描述、是否需先看视频
 */
public class RedMsgBase extends GroupMsgInfo {
    protected String redPacketCount = "";//红包编号
    protected boolean isOpen = false;//是否已打开（领取过或已领完）
    protected String redDesc = "";//红包上显示的描述
    protected boolean isWatchVideo = false;//领取前是否需看视频

    @Override
    public void jsonToObj(JSONObject msgObj) {
        // Base fields are filled first; the four red-packet keys are then read from the same
        // object.
        super.jsonToObj(msgObj);
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        redPacketCount = jsonTool.getString(msgObj, "redPacketCount");
        isOpen = jsonTool.getBool(msgObj, "isOpen");
        redDesc = jsonTool.getString(msgObj, "redDesc");
        isWatchVideo = jsonTool.getBool(msgObj, "isWatchVideo");
    }

    /**
     * redPacket 或 probRedPacket
     */
    public String getRedType() {
        // Reuses the inherited msgType field; no separate red-type key is parsed.
        return msgType;
    }

    public String getRedPacketCount() {
        return redPacketCount;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Lets callers mark the packet opened locally; a later jsonToObj overwrites it with the JSON
     * value.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getRedDesc() {
        return redDesc;
    }

    public void setRedDesc(String redDesc) {
        this.redDesc = redDesc;
    }

    public boolean isWatchVideo() {
        return isWatchVideo;
    }
}
