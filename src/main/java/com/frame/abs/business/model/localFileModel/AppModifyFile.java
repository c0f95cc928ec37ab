/*
 * Keeps per-install state in AppModifyFile.txt under the official directory as one JSON object.
 * That state covers channel, privacy consent, device id, IP, region, install time, sign counts,
 * install state, valid time, last temp-data cleanup time and per-user withdrawal counts. The
 * constructor loads the file with init and then advances the install state. modifyPrivacyIsAgree,
 * setLocalIMEid, setUserIdTimes and the install-state step rewrite the whole file at once. The
 * plain setters change memory only, until some later writeFile call stores every field.
 */
package com.frame.abs.business.model.localFileModel;

import com.frame.abs.business.view.TipsManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.frame.iteration.tools.FileTool;
import com.frame.abs.frame.iteration.tools.JsonTool;
import com.frame.abs.frame.iteration.tools.LogManagement;
import com.frame.abs.frame.iteration.tools.SystemTool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppModifyFile extends ToolsObjectBase {
    public static final String objKey = "AppModifyFile";
    /*移动渠道号*/
    private String Channel = "";
    /*隐私协议是否同意*/
    private String privacyIsAgree = "";
    /*当前手机用户唯一标识*/
    private String IMEid = "";
    /*当前用户 ip 地址*/
    private String ipAddress = "";
    /*当前地区*/
    private String regional = "";
    /*原先APP安装时间*/
    private String installTime = "";
    /*签到成功领取的次数*/
    private String signReceiveNum = "";
    /*参与活动的签到次数*/
    private String signJoinNum = "";
    /*APP安装状态，0未安装，2表示安装，1表示第一次安装*/
    protected String installState = "0";
    /*活动有效时间*/
    protected String validTime = "";
    /*上次删除临时数据的时间*/
    private long lastTempDataDeleteTime = 0;
    /*提现次数，用户ID  提现次数*/
    private Map<String,Integer> userWithdrawalTimeRecord = new HashMap<>();
    /**
     * init must run first so installState reflects the file. With no file, it stays "0", becomes
     * "1" and is written. On the next construction "1" is read, becomes "2" and is written. From
     * then on "2" causes no write.
     */
    public AppModifyFile(){
        init();
        //安装状态记录
        installState();
    }

    public String getInstallState() {
        return installState;
    }

    public void setInstallState(String installState) {
        this.installState = installState;
    }

    /**
     * 对象初始化,数据初始化
     */
    public void init() {
        // 读取相应文件
        FileTool fileUtil = new FileTool();
        // writeFile builds the same path, so both must change together.
        String filePath = EnvironmentTool.getInstance().getOfficialDir() + "/" + "AppModifyFile.txt";
        fileUtil.setFilePath(filePath);
        // 读取文件
        if (fileUtil.read()) {
            // 获取内容
            String fileOut = fileUtil.getFileContent();
            if (!SystemTool.isEmpty(fileOut)) {
                // 不为空，解析数据
                JsonTool jsonUtil = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
                JSONObject jsonObject = jsonUtil.jsonToObject(fileOut);
                // The key is lowercase "channel", matching the key writeFile uses.
                Channel=jsonUtil.getString(jsonObject,"channel");
                privacyIsAgree = jsonUtil.getString(jsonObject, "privacyIsAgree");
                IMEid = jsonUtil.getString(jsonObject, "IMEid");
                ipAddress = jsonUtil.getString(jsonObject, "ipAddress");
                regional = jsonUtil.getString(jsonObject, "regional");
                installTime = jsonUtil.getString(jsonObject, "installTime");
                lastTempDataDeleteTime = jsonUtil.getLong(jsonObject, "lastTempDataDeleteTime");
                signReceiveNum = jsonUtil.getString(jsonObject, "signReceiveNum");
                signJoinNum = jsonUtil.getString(jsonObject, "signJoinNum");
                installState = jsonUtil.getString(jsonObject, "installState");
                validTime = jsonUtil.getString(jsonObject, "validTime");
                JSONObject recordObj = jsonUtil.getObj(jsonObject,"userWithdrawalTimeRecord");
                if(recordObj != null){
                    // Each key is a user id. Its count is read as a string and turned into a
                    // number with Integer.valueOf, which throws NumberFormatException for
                    // non-numeric text.
                    for(String userIdItem : jsonUtil.getAttrsKey(recordObj)){
                        String timesRecord = jsonUtil.getString(recordObj,userIdItem);
                        userWithdrawalTimeRecord.put(userIdItem,Integer.valueOf(timesRecord));
                    }
                }
            }
        }
    }

    /**
     * app首次安装记录
     * 0 待安装；1安装；2安装完成
     * */
    protected void installState(){
        // An empty state is treated the same as "0". Any value other than empty, "0" or "1"
        // changes nothing and is not written.
        if(SystemTool.isEmpty(installState) || installState.equals("0")){
            setInstallState("1");
            writeFile();
        }else if(installState.equals("1")){
            setInstallState("2");
            writeFile();
        }
    }

    /**
     * 同意协议修改
     */
    public void modifyPrivacyIsAgree() {
        // Consent is stored as the string "true", not a boolean.
        setPrivacyIsAgree("true");
        // 进行文件写入
        writeFile();
    }

    /**
     * 用户的IMEid为空则赋值
     */
    public void setLocalIMEid(String idStr) {
        // Only the first non-empty id is kept. Later calls are ignored and cause no write.
        if (SystemTool.isEmpty(IMEid)) {
            IMEid = idStr;
            // 文件写入
            writeFile();
        }
    }
    /**
     * Rebuilds the whole object from every field on each call, so values set earlier through plain
     * setters are saved here too. The file is overwritten each time.
     */
    public void writeFile(){
        JSONObject writeObj = new JSONObject();
        try {
            writeObj.put("privacyIsAgree",privacyIsAgree);
            writeObj.put("IMEid",IMEid);
            writeObj.put("ipAddress",ipAddress);
            writeObj.put("regional",regional);
            writeObj.put("installTime",installTime);
            writeObj.put("channel",Channel);
            writeObj.put("lastTempDataDeleteTime", lastTempDataDeleteTime);
            writeObj.put("signReceiveNum", signReceiveNum);
            writeObj.put("signJoinNum", signJoinNum);
            writeObj.put("installState", installState);
            writeObj.put("validTime", validTime);
            // The map is copied key by key into a nested object that init reads back with
            // getAttrsKey.
            JSONObject recordObj = new JSONObject();
            for(String userItem : userWithdrawalTimeRecord.keySet()){
                recordObj.put(userItem,userWithdrawalTimeRecord.get(userItem));
            }
            writeObj.put("userWithdrawalTimeRecord",recordObj);
        } catch (Exception e) {
            e.printStackTrace();
            LogManagement logManagement = (LogManagement)Factoray.getInstance().getTool(FrameKeyDefine.LogUtil);
            logManagement.LogPrintln("SoftInfo","writeFile",getKey(),"3","新增存储app修改信息类读取错误");
            // 弹出界面
            TipsManage tipsManage = (TipsManage)Factoray.getInstance().getBussiness("TipsManage");
            String msgInfo = "新增存储app修改信息类设置参数异常";
            tipsManage.setTipsInfo(msgInfo);
            tipsManage.setSureText("立即反馈");
            tipsManage.showSureTipsPage();
            tipsManage.clearPopupInfo();
        }
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        String bodyChunkStr = jsonTool.objectToString(writeObj);
        FileTool fileUtil = new FileTool();
        fileUtil.setFileContent(bodyChunkStr);
        try {
            String filePath = EnvironmentTool.getInstance().getOfficialDir() + "/" + "AppModifyFile.txt";
            fileUtil.setFilePath(filePath);
            // A failure here is logged and reported to the user the same way, and the in-memory
            // values stay as they were.
            fileUtil.write();
        } catch (Exception e) {
            e.printStackTrace();
            LogManagement logManagement = (LogManagement)Factoray.getInstance().getTool(FrameKeyDefine.LogUtil);
            logManagement.LogPrintln("SoftInfo","writeFile",getKey(),"3","新增存储app修改信息类错误");
            // 弹出界面
            TipsManage tipsManage = (TipsManage)Factoray.getInstance().getBussiness("TipsManage");
            String msgInfo = "新增存储app修改信息类错误";
            tipsManage.setTipsInfo(msgInfo);
            tipsManage.setSureText("立即反馈");
            tipsManage.showSureTipsPage();
            tipsManage.clearPopupInfo();
        }
    }

    /***
     * 根据用户ID获取提现次数，无记录时返回0
     */
    public Integer getUserIdTimes(String userId){
        // A user with no record counts as 0.
        if(userWithdrawalTimeRecord.containsKey(userId)){
            return userWithdrawalTimeRecord.get(userId);
        }else{
            return 0;
        }
    }
    /**
     * 提现成功，提现次数加1，并调用writeFile存储
     * @param userId 用户ID
     */
    public void setUserIdTimes(String userId)  {
        // A user with 2 recorded withdrawals ends with 3, and the file is rewritten straight away.
        int value = getUserIdTimes(userId);
        userWithdrawalTimeRecord.put(userId,value+1);
        writeFile();
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
    public String getPrivacyIsAgree() {
        return privacyIsAgree;
    }
    public void setPrivacyIsAgree(String privacyIsAgree) {
        this.privacyIsAgree = privacyIsAgree;
    }

    public String getIMEid() {
        return IMEid;
    }

    public void setIMEid(String IMEid) {
        this.IMEid = IMEid;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getRegional() {
        return regional;
    }

    public void setRegional(String regional) {
        this.regional = regional;
    }

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    /**
     * Returns the live map; changes made through it reach the file only on the next writeFile.
     */
    public Map<String, Integer> getUserWithdrawalTimeRecord() {
        return userWithdrawalTimeRecord;
    }

    public void setUserWithdrawalTimeRecord(Map<String, Integer> userWithdrawalTimeRecord) {
        this.userWithdrawalTimeRecord = userWithdrawalTimeRecord;
    }

    public long getLastTempDataDeleteTime() {
        return lastTempDataDeleteTime;
    }

    public void setLastTempDataDeleteTime(long lastTempDataDeleteTime) {
        this.lastTempDataDeleteTime = lastTempDataDeleteTime;
    }

    public String getSignReceiveNum() {
        return signReceiveNum;
    }

    public void setSignReceiveNum(String signReceiveNum) {
        this.signReceiveNum = signReceiveNum;
    }

    public String getSignJoinNum() {
        return signJoinNum;
    }

    public void setSignJoinNum(String signJoinNum) {
        this.signJoinNum = signJoinNum;
    }
}
