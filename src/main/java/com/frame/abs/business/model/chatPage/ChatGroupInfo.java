/*
 * Downloads a chat group's member list from ChatGroupController/gainChatGroupInfo and lets message
 * display look up a sender by user id. jsonToObj reads returnData as a string, parses that string
 * again, and rebuilds the member list from ChatGroupUserObjList. getUser then scans that list.
 */
package com.frame.abs.business.model.chatPage;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 群聊信息（key 为 群号_ChatGroupInfo）：群成员，消息按 userId 找发送者
 */
public class ChatGroupInfo extends BusinessModelBase {
    public static final String typeKey = "ChatGroupInfo";

    /**
     * One group member. userId has no getter and is used only for matching inside getUser.
     */
    public static class GroupUserInfo {
        protected String userId = "";
        protected String userName = "";
        protected String userImg = "";

        public String getUserName() {
            return userName;
        }

        public String getUserImg() {
            return userImg;
        }
    }

    protected ArrayList<GroupUserInfo> groupUserObjList = new ArrayList<>();

    public ChatGroupInfo() {
        serverRequestObjKey = "ChatGroupController";
        serverRequestMsgKey = "gainChatGroupInfo";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        requestUrl = softInfo.getRequestDoMain();
    }

    public void jsonToObj(String jsonStr) {
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject rootJson = jsonTool.jsonToObject(jsonTool.getString(jsonTool.jsonToObject(jsonStr), "returnData"));
        // If returnData yields no object, the earlier member list stays as it was; the list is
        // cleared only once there is data to replace it.
        if (rootJson == null) {
            return;
        }
        groupUserObjList.clear();
        JSONArray userArray = jsonTool.getArray(rootJson, "ChatGroupUserObjList");
        for (int i = 0; i < userArray.length(); i++) {
            JSONObject userObj = jsonTool.getObj(userArray, i);
            GroupUserInfo userInfo = new GroupUserInfo();
            userInfo.userId = jsonTool.getString(userObj, "userId");
            userInfo.userName = jsonTool.getString(userObj, "userName");
            userInfo.userImg = jsonTool.getString(userObj, "userImg");
            groupUserObjList.add(userInfo);
        }
    }

    /**
     * 没有该成员时为null
     */
    public GroupUserInfo getUser(String userId) {
        // A linear search that returns the first member with an equal userId, so duplicate ids
        // resolve to the earliest entry.
        for (GroupUserInfo userInfo : groupUserObjList) {
            if (userInfo.userId.equals(userId)) {
                return userInfo;
            }
        }
        return null;
    }
}
