/*
 * Holds one chat group's display data: number, name, image, description, type, bubble text and a
 * list of highlighted text fragments. jsonObjectToObject fills every field from a JSON object
 * through the factory's JsonTool and turns the comma-separated highlight string into the list. The
 * getters and setters then expose or replace these values.
 */
package com.frame.abs.business.model.homePage;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import java.util.ArrayList;

import org.json.JSONObject;

public class GroupInfo extends BusinessModelBase {
    /**
     * Used by GroupListInfo as the suffix of each group's factory key, for example
     * "2222222_GroupInfo".
     */
    public static final String typeKey = "GroupInfo";

    /**
     * GROUP_MSG is the default of groupType, kept only until a parse overwrites it.
     */
    public static class GroupType{
        // 消息群组
        public static final String GROUP_MSG="groupMsg";
        public static final String Sign ="sign";
    }
    // 群组id
    protected String groupNumber = "";
    // 群名称
    protected String groupName = "";
    // 群头像
    protected String groupImg = "";
    // 群描述
    protected String groupDesc = "";
    // 群类型
    protected String groupType = GroupType.GROUP_MSG;
    // 气泡描述
    protected String bubbleDesc = "";
    // 高亮展示
    protected ArrayList<String> highLightShowList = new ArrayList<>();

    /**
     * 数据解析
     * */
    public void jsonObjectToObject(JSONObject jsonObject) {
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        groupNumber = jsonTool.getString(jsonObject,"groupNumber");
        groupName = jsonTool.getString(jsonObject,"groupName");
        groupImg = jsonTool.getString(jsonObject,"groupImg");
        groupDesc = jsonTool.getString(jsonObject,"groupDesc");
        // The parsed type replaces the GROUP_MSG default, whatever value the JSON holds.
        groupType = jsonTool.getString(jsonObject,"groupType");
        bubbleDesc = jsonTool.getString(jsonObject,"bubbleDesc");
        // 高亮单位解析
        String highLightShowListString = jsonTool.getString(jsonObject,"highLightShowList");
        // Splits on commas, so "[有人@你],[有红包]" gives two entries. An empty string gives one empty
        // entry, so the list then holds a single "".
        String[] highLightShowListArray = highLightShowListString.split(",");
        for (int i = 0;i < highLightShowListArray.length;i++){
            // Entries are appended without clearing, so a second parse on the same object keeps
            // the first call's entries as well.
            highLightShowList.add(highLightShowListArray[i]);
        }
    }

    public String getGroupNumber() {
        return groupNumber;
    }
    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getGroupName() {
        return groupName;
    }
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }
    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getGroupDesc() {
        return groupDesc;
    }
    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public ArrayList<String> getHighLightShowList() {
        return highLightShowList;
    }
    public void setHighLightShowList(ArrayList<String> highLightShowList) {
        this.highLightShowList = highLightShowList;
    }

    public String getGroupType() {
        return groupType;
    }
    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getBubbleDesc() {
        return bubbleDesc;
    }
    public void setBubbleDesc(String bubbleDesc) {
        this.bubbleDesc = bubbleDesc;
    }
}
