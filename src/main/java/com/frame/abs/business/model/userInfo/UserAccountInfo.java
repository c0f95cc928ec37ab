/*
 * Holds the user's balance and payout-account status fetched from the server, and passes binding
 * and real-name state into the sign-in SDK singleton while parsing. The constructor sets the
 * request keys and URL, jsonToObj reads the nested returnData payload, and addMoney changes the
 * balance locally without a request.
 */
package com.frame.abs.business.model.userInfo;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.business.tool.BzSystemTool;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.JsonTool;
import com.frame.signinsdk.SiginSDKInterface;

import org.json.JSONObject;

public class UserAccountInfo extends BusinessModelBase
{

    public static final String objKey="UserAccountInfo";

    protected String userMoney="";//用户当前的金额
    protected String alipayRealName="";//用户实名
    protected String alipayAccount="";//绑定的支付宝
    protected boolean isBindWechat=false;//是否微信绑定
    protected boolean isRealName=false;//是否实名


    public UserAccountInfo()
    {
        super();

        serverRequestObjKey="UserController";//服务请求对象key
        serverRequestMsgKey="gainAccountBalance";//服务请求消息key

        SoftInfo sof=(SoftInfo) Factoray.getInstance().getTool("SoftInfo");
        // Uses getRequestDoMain, unlike PersonInfoRecord, which takes its URL from
        // getRequestDoMain2.
        requestUrl=sof.getRequestDoMain();

    }



    public void jsonToObj(String jsonStr)
    {
        JsonTool jsonTool= (JsonTool) Factoray.getInstance().getTool(JsonTool.objKey);
        JSONObject rootNode=jsonTool.jsonToObject(jsonStr);

        // The payload sits under "returnData" and is parsed a second time; if that parse yields
        // null, every field and the SDK keep their earlier values.
        String returnDataStr=jsonTool.getString(rootNode,"returnData");
        JSONObject returnData=jsonTool.jsonToObject(returnDataStr);

        if(returnData!=null)
        {

            userMoney=jsonTool.getString(returnData,"money");
            alipayRealName=jsonTool.getString(returnData,"alipayRealName");
            alipayAccount=jsonTool.getString(returnData,"alipayAccount");
            isBindWechat=jsonTool.getBool(returnData,"isBindWechat");
            isRealName=jsonTool.getBool(returnData,"isRealName");

            //已绑定
            if(isBindWechat)
            {
                // Only fixed marker strings are sent here and for setIdCard below, and only when
                // the matching flag is true; a false flag makes no SDK call at all.
                SiginSDKInterface.getInstance().setWeixin("wechat");
            }

            // The Alipay account and real name are passed on whenever a payload is parsed, even
            // when they are empty.
            SiginSDKInterface.getInstance().setZfb(alipayAccount);
            SiginSDKInterface.getInstance().setRealName(alipayRealName);

            //已实名
            if(isRealName)
            {
                SiginSDKInterface.getInstance().setIdCard("idCard");
            }

        }

    }


    /**
     * Sums the current balance string and add through BzSystemTool.numAdd and stores the result
     * back as text by concatenating it with an empty string; only the local value changes.
     */
    public void addMoney(String add)
    {
        userMoney = ""+BzSystemTool.numAdd(userMoney,add);
    }




    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getAlipayRealName() {
        return alipayRealName;
    }

    public void setAlipayRealName(String alipayRealName) {
        this.alipayRealName = alipayRealName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public boolean isBindWechat() {
        return isBindWechat;
    }

    public void setBindWechat(boolean bindWechat) {
        isBindWechat = bindWechat;
    }

    public boolean isRealName() {
        return isRealName;
    }

    public void setRealName(boolean realName) {
        isRealName = realName;
    }
}
