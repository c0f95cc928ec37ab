/*
 * Downloads a group's detail from ChatGroupController/gainGroupDetail: how many seconds apart
 * messages are shown, which reward-ad positions to use, and the messages themselves. jsonToObj
 * builds each message as ProbabilityRedMsgInfo, RedMsgBase or plain GroupMsgInfo according to its
 * msgType. It then lets each message read its own fields.
 */
package com.frame.abs.business.model.chatPage;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;
import com.frame.abs.frame.iteration.tools.SystemTool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 群详情（key 为 群号_GroupDetailInfo）：群的消息（依次显示）、显示间隔、领红包看的激励视频广告位
 */
public class GroupDetailInfo extends BusinessModelBase {
    public static final String typeKey = "GroupDetailInfo";

    /**
     * Defaults to 3 seconds until a response sets it; after a parse it holds whatever msgInterval
     * the response carried.
     */
    protected int msgInterval = 3;//消息间隔（秒）
    protected ArrayList<String> rewardAdList = new ArrayList<>();//激励视频广告位
    protected ArrayList<GroupMsgInfo> groupMsgObjList = new ArrayList<>();

    public GroupDetailInfo() {
        serverRequestObjKey = "ChatGroupController";
        serverRequestMsgKey = "gainGroupDetail";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        requestUrl = softInfo.getRequestDoMain();
    }

    public void jsonToObj(String jsonStr) {
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject rootJson = jsonTool.jsonToObject(jsonStr);
        JSONObject returnData = jsonTool.jsonToObject(jsonTool.getString(rootJson, "returnData"));
        if (returnData == null) {
            return;
        }
        msgInterval = jsonTool.getInt(returnData, "msgInterval");
        rewardAdList.clear();
        // The ad positions come as one comma-separated string, so pos1,pos2 becomes two entries.
        // When SystemTool.isEmpty reports the value empty, nothing is added and the list stays
        // empty.
        String adList = jsonTool.getString(returnData, "rewardAdList");
        if (!SystemTool.isEmpty(adList)) {
            rewardAdList.addAll(Arrays.asList(adList.split(",")));
        }
        groupMsgObjList.clear();
        JSONArray msgArray = jsonTool.getArray(returnData, "GroupMsgObjList");
        for (int i = 0; i < msgArray.length(); i++) {
            JSONObject msgObj = jsonTool.getObj(msgArray, i);
            String msgType = jsonTool.getString(msgObj, "msgType");
            GroupMsgInfo msgInfo;
            // Probability red packets are tested first. Any type other than the two red-packet
            // types, including unknown ones, becomes a plain GroupMsgInfo.
            if (msgType.equals(GroupMsgInfo.MsgType.PROB_RED_PACKET)) {
                msgInfo = new ProbabilityRedMsgInfo();
            } else if (msgType.equals(GroupMsgInfo.MsgType.RED_PACKET)) {
                msgInfo = new RedMsgBase();
            } else {
                msgInfo = new GroupMsgInfo();
            }
            // The call goes to the class chosen above, so an override there decides which fields
            // are read.
            msgInfo.jsonToObj(msgObj);
            groupMsgObjList.add(msgInfo);
        }
    }

    public int getMsgInterval() {
        return msgInterval;
    }

    public ArrayList<String> getRewardAdList() {
        return rewardAdList;
    }

    public ArrayList<GroupMsgInfo> getGroupMsgObjList() {
        return groupMsgObjList;
    }
}
