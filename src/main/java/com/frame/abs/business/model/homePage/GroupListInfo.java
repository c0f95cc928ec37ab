/*
 * Holds the chat group list and the recommended group from the gainChatGroup server reply. The
 * constructor sets the request keys and takes the request URL from SoftInfo. jsonToObject clears
 * the list and unwraps returnData, then ChatGroupManageData. It builds one factory-held GroupInfo
 * for each item with a non-empty groupNumber and hands the CityByCounty object to
 * RegionInfoRecord. testData appends three sample groups built directly, not through the factory.
 */
package com.frame.abs.business.model.homePage;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;
import com.frame.abs.frame.iteration.tools.SystemTool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupListInfo extends BusinessModelBase {
    public static final String objKey = "GroupListInfo";
    // 群组信息
    protected ArrayList<GroupInfo> chatGroupConfigObjList = new ArrayList<>();
    // 推荐群组
    protected String recommendGroup = "";

    /**
     * SoftInfo must already be available from the factory when this runs, because its request
     * domain becomes requestUrl.
     */
    public GroupListInfo() {
        serverRequestObjKey = "ChatGroupController";
        serverRequestMsgKey = "gainChatGroup";
        SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        requestUrl = softInfo.getRequestDoMain();
    }

    /**
     * json解析成对象
     */
    @Override
    public void jsonToObject(String jsonStr) {
        // 数据清除
        initData();
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject mainJsonObj = jsonTool.jsonToObject(jsonStr);
        String returnDataStr = jsonTool.getString(mainJsonObj, "returnData");
        // returnData arrives as a JSON string and is parsed a second time. If that parse gives
        // null, the only effect of this call is the cleared list.
        JSONObject returnDataObj = jsonTool.jsonToObject(returnDataStr);
        // Only the group list is reset by initData, so recommendGroup keeps its previous value
        // whenever returnData or ChatGroupManageData is absent.
        if (returnDataObj != null) {
            String chatGroupDataStr = jsonTool.getString(returnDataObj, "ChatGroupManageData");
            JSONObject chartGroupDataObj = jsonTool.jsonToObject(chatGroupDataStr);
            if (chartGroupDataObj != null) {
                recommendGroup = jsonTool.getString(chartGroupDataObj,"recommendGroup");
                JSONArray ChatGroupObjListArray = jsonTool.getArray(chartGroupDataObj,"ChatGroupObjList");
                for (int i = 0; i < ChatGroupObjListArray.length(); i++) {
                    JSONObject groupItemObj = jsonTool.getObj(ChatGroupObjListArray,i);
                    String groupNumber = jsonTool.getString(groupItemObj,"groupNumber");
                    // Items without a groupNumber are skipped, because the number is needed to
                    // build the factory key.
                    if (!SystemTool.isEmpty(groupNumber)){
                        // The key joins the number and GroupInfo.typeKey, so number "2222223" maps
                        // to "2222223_GroupInfo".
                        GroupInfo groupInfo = (GroupInfo) Factoray.getInstance().getModel(groupNumber+"_"+GroupInfo.typeKey);
                        groupInfo.jsonObjectToObject(groupItemObj);
                        chatGroupConfigObjList.add(groupInfo);
                    }
                }
                // 地区存储
                JSONObject CityByCountyObj = jsonTool.getObj(chartGroupDataObj,"CityByCounty");
                // The region data is stored from the same reply, but only when ChatGroupManageData
                // parsed.
                RegionInfoRecord regionInfoRecord = (RegionInfoRecord)Factoray.getInstance().getModel("RegionInfoRecord");
                regionInfoRecord.jsonToObject(CityByCountyObj);
            }
        }
    }

    /**
     * Clears only the list. recommendGroup and region data are not touched here.
     */
    protected void initData(){
        chatGroupConfigObjList.clear();
    }

    /**
     * 测试数据设置
     * */
    @Override
    protected void testData() {
        // The samples are added after the base test data. Each highlight entry is a literal
        // fragment of that group's description, for example "[有红包]" at the end of the third one.
        super.testData();
        // 聊天气泡群配置 1
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setGroupDesc("[有人@你]这里的红包可真多呀！");
        groupInfo.setGroupName("同城交友群");
        groupInfo.setGroupImg("http://downfile.files.example/icon/groupImg/iwEcAqNwbmcDAQTRAJYF0QCWBrDKlQnXfwNEGwWqfAuIbFAAB9IV7QSbCAAJomltCgAL0gAAkYA.png_720x720q90.jpg");
        groupInfo.setGroupNumber("11111111111");
        ArrayList<String> testHighLightList = new ArrayList<>();
        testHighLightList.add("[有人@你]");
        groupInfo.setHighLightShowList(testHighLightList);
        chatGroupConfigObjList.add(groupInfo);

        // 聊天气泡群配置 2
        GroupInfo groupInfo2 = new GroupInfo();
        groupInfo2.setGroupDesc("[有人@你]红包来啦！[有红包]");
        groupInfo2.setGroupName("拼手气群");
        groupInfo2.setGroupImg("http://downfile.files.example/icon/groupImg/iwEcAqNwbmcDAQTRAJYF0QCWBrDVm3YNFRi7qAWqfAuIbFACB9IV7QSbCAAJomltCgAL0gAAhSo.png_720x720q90.jpg");
        groupInfo2.setGroupNumber("2222222");
        ArrayList<String> testHighLightList2 = new ArrayList<>();
        testHighLightList2.add("[有人@你]");
        testHighLightList2.add("[有红包]");
        groupInfo2.setHighLightShowList(testHighLightList2);
        chatGroupConfigObjList.add(groupInfo2);

        // 聊天气泡群配置 3
        GroupInfo groupInfo3 = new GroupInfo();
        groupInfo3.setGroupDesc("有一起组队的吗[有红包]");
        groupInfo3.setGroupName("老年人活动组队群");
        groupInfo3.setGroupImg("http://downfile.files.example/icon/groupImg/iwEdAqNwbmcDAQTRAJYF0QCWBrBYZ81Mo0pJVgWqfAuIbFABB9IV7QSbCAAJomltCgAL0gAAnW4.png_720x720q90.jpg");
        groupInfo3.setGroupNumber("2222223");
        ArrayList<String> testHighLightList3 = new ArrayList<>();
        testHighLightList3.add("[有红包]");
        groupInfo3.setHighLightShowList(testHighLightList3);
        chatGroupConfigObjList.add(groupInfo3);
    }

    /**
     * Returns the live list, so changes by callers show up in this object.
     */
    public ArrayList<GroupInfo> getChatGroupConfigObjList() {
        return chatGroupConfigObjList;
    }
    public void setChatGroupConfigObjList(ArrayList<GroupInfo> chatGroupConfigObjList) {
        this.chatGroupConfigObjList = chatGroupConfigObjList;
    }

    public String getRecommendGroup() {
        return recommendGroup;
    }
    public void setRecommendGroup(String recommendGroup) {
        this.recommendGroup = recommendGroup;
    }
}
