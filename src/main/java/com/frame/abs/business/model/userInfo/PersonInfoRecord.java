/*
 * Keeps the logged-in user's profile in memory and mirrors it to a JSON cache file in the official
 * directory. The constructor sets the request keys and URL, then calls readFile so a previously
 * saved login is restored at once. jsonToObject and uploadJsonToObject parse a server reply and
 * both end with writeFile, and clear blanks every field before writing, so after each of these
 * three the file matches the fields. readFile and writeFile share one path and one set of key
 * names, including storing firthTimeToStart under "registerTime", so they must be changed
 * together.
 */
package com.frame.abs.business.model.userInfo;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.business.view.TipsManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.frame.iteration.tools.FileTool;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

public class PersonInfoRecord extends BusinessModelBase {

    public static final String objKey="PersonInfoRecord";


    //数据
    private String loginToken="";// 登陆token，用于验证登录状态
    private String userId="";// 当前登陆者的用户Id（这是用户的唯一标示）
    private String userAvatar="";// 当前登陆者用户头像地址
    private String nickName="";// 当前登陆者用户昵称
    private String sex="";//用户登录的性别

    private String birthday="";
    private String firthTimeToStart="";



    public PersonInfoRecord()
    {
        super();

        // Inherited request fields: per the existing comments this pair names the login request,
        // and the upload pair below names the request that uploads user info.
        serverRequestObjKey="RedPagController";//服务请求对象key
        serverRequestMsgKey="redPagLogon";//服务请求消息key

        uploadServerRequestMsgKey="weChatBindByRedPag";//上传服务请求消息key 用户信息的上传
        uploadServerRequestObjKey="RedPagController";//上传服务请求对象key 用户信息的上传

        SoftInfo si=(SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        requestUrl=si.getRequestDoMain2();
        // Runs after the request setup so the cached profile overwrites the empty initial field
        // values during construction.
        readFile();

    }


    /**
     * Calls the base version first, then replaces avatar, nickname and userId with fixed sample
     * values; the other four fields keep what they held.
     */
    @Override
    protected void testData()
    {
        super.testData();

        userAvatar="http://files.example/icon/headImg/2.jpg";//当前登陆者用户头像地址
        nickName="Tester";// 当前登陆者用户昵称
        userId="100";// 当前登陆者的用户Id（这是用户的唯一标示）
    }



    /**
     * 解析json数据为业务对象
     *
     * @param jsonStr
     */
    @Override
    public void jsonToObject(String jsonStr)
    {
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject rootJson = jsonTool.jsonToObject(jsonStr);
        // The payload is read under "returnData" as a string and parsed a second time before any
        // field is taken from it.
        String returnDataStr=jsonTool.getString(rootJson,"returnData");
        JSONObject returnData=jsonTool.jsonToObject(returnDataStr);

        loginToken=jsonTool.getString(returnData,"lastLoginToken");// 登陆token，用于验证登录状态
        userId=jsonTool.getString(returnData,"userId");// 当前登陆者的用户Id（这是用户的唯一标示）
        userAvatar=jsonTool.getString(returnData,"userAvatar");// 当前登陆者用户头像地址
        nickName=jsonTool.getString(returnData,"nickName");// 当前登陆者用户昵称
        sex=jsonTool.getString(returnData,"sex");//用户登录的性别
        birthday=jsonTool.getString(returnData,"birthday");//用户生日
        // The server key "registerTime" is stored in firthTimeToStart, and writeFile writes it
        // back under the same key.
        firthTimeToStart=jsonTool.getString(returnData,"registerTime");//用户注册时间
        // Persisting right after parsing lets the next construction restore this login through
        // readFile.
        this.writeFile();


    }

    /**
     * Parses the same reply layout as jsonToObject, overwrites the same seven fields and persists
     * them the same way.
     */
    public void uploadJsonToObject(String jsonStr)
    {
        JsonTool jsonTool= (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject rootJson=jsonTool.jsonToObject(jsonStr);
        String returnDataStr=jsonTool.getString(rootJson,"returnData");
        JSONObject returnData=jsonTool.jsonToObject(returnDataStr);

        loginToken=jsonTool.getString(returnData,"lastLoginToken");// 登陆token，用于验证登录状态
        userId=jsonTool.getString(returnData,"userId");// 当前登陆者的用户Id（这是用户的唯一标示）
        userAvatar=jsonTool.getString(returnData,"userAvatar");// 当前登陆者用户头像地址
        nickName=jsonTool.getString(returnData,"nickName");// 当前登陆者用户昵称
        sex=jsonTool.getString(returnData,"sex");//用户登录的性别
        birthday=jsonTool.getString(returnData,"birthday");//用户生日
        firthTimeToStart=jsonTool.getString(returnData,"registerTime");//用户注册时间
        this.writeFile();
    }

    //用户登录 退出时 需要清空 用户登录的所有数据信息
    public void clear()
    {
        // All seven fields are reset, the same set writeFile persists.
        loginToken = "";
        userId = "";
        userAvatar = "";
        nickName = "";
        sex = "";
        birthday="";
        firthTimeToStart="";
        // The cache file is emptied too, so the next construction does not restore this login.
        this.writeFile();
    }


    /**
     * 读取缓存文件
     */
    public void readFile()
    {

        FileTool ft=new FileTool();

        // The path is the official directory plus the fixed name personInfoFileName, identical to
        // the path writeFile uses.
        ft.setFilePath(EnvironmentTool.getInstance().getOfficialDir()+"/"+"personInfoFileName");
        ft.read();
        String content=ft.getFileContent();

        JsonTool jsonTool= (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        JSONObject rootJson=jsonTool.jsonToObject(content);


        // Key names match those writeFile puts, so a written file reads back into the same fields.
        loginToken=jsonTool.getString(rootJson,"lastLoginToken");// 登陆token，用于验证登录状态
        userId=jsonTool.getString(rootJson,"userId");// 当前登陆者的用户Id（这是用户的唯一标示）
        userAvatar=jsonTool.getString(rootJson,"userAvatar");// 当前登陆者用户头像地址
        nickName=jsonTool.getString(rootJson,"nickName");// 当前登陆者用户昵称
        sex=jsonTool.getString(rootJson,"sex");//用户登录的性别
        birthday=jsonTool.getString(rootJson,"birthday");//用户生日
        firthTimeToStart=jsonTool.getString(rootJson,"registerTime");

    }

    /**
     * 缓存写入 文件
     */
    public void writeFile()
    {

        FileTool ft=new FileTool();

        ft.setFilePath(EnvironmentTool.getInstance().getOfficialDir()+"/"+"personInfoFileName");

        try {

            JSONObject root=new JSONObject();

            // Values go out under the same key names readFile and jsonToObject read, with
            // firthTimeToStart saved as "registerTime".
            root.put("lastLoginToken", loginToken);
            root.put("userId",userId);
            root.put("userAvatar", userAvatar);// 当前登陆者用户头像地址
            root.put("nickName", nickName);// 当前登陆者用户昵称
            root.put("sex", sex);//用户登录的性别
            root.put("birthday", birthday);//用户生日
            root.put("registerTime", firthTimeToStart);//用户注册时间


            JsonTool jsonTool= (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
            String strContent=jsonTool.objectToString(root);

            ft.setFileContent(strContent);
            ft.write();
        } catch (Exception e) {
            // If building or writing the JSON throws, the stack trace is printed and a
            // confirmation tip is shown instead of rethrowing, so callers such as clear and the
            // parse methods carry on normally.
            e.printStackTrace();

            // Tip text, button text, showing the page and clearPopupInfo run in this order on the
            // shared TipsManage object, so the popup details are cleared only after the page has
            // been shown.
            TipsManage tm=(TipsManage) Factoray.getInstance().getBussiness("TipsManage");
            String tipsInfo="个人信息设置参数异常";
            tm.setTipsInfo(tipsInfo);
            tm.setSureText("立即反馈");//确认按钮文字
            tm.showSureTipsPage();
            tm.clearPopupInfo();


        }


    }





    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }


    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFirthTimeToStart() {
        return firthTimeToStart;
    }

    public void setFirthTimeToStart(String firthTimeToStart) {
        this.firthTimeToStart = firthTimeToStart;
    }
}
