/*
 * One group chat message with its type, sender id and text, filled from a JSON object by
 * jsonToObj. The MsgType constants are the type strings that GroupDetailInfo compares against to
 * choose a subclass.
 */
package com.frame.abs.business.model.chatPage;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

/**
 * 群里的一条消息（文本消息；红包消息见 RedMsgBase）
 */
public class GroupMsgInfo {
    public static class MsgType {
        public static final String TEXT = "text";
        public static final String RED_PACKET = "redPacket";
        public static final String PROB_RED_PACKET = "probRedPacket";
    }

    /**
     * Defaults to text, but jsonToObj overwrites it with the JSON value, so the stored type is
     * whatever string the message carried.
     */
    protected String msgType = MsgType.TEXT;//消息类型
    protected String userId = "";//发送者（ChatGroupInfo 的成员）
    protected String content = "";//文本内容

    public void jsonToObj(JSONObject msgObj) {
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        msgType = jsonTool.getString(msgObj, "msgType");
        userId = jsonTool.getString(msgObj, "userId");
        content = jsonTool.getString(msgObj, "content");
    }

    public String getMsgType() {
        return msgType;
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }
}
