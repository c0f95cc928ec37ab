/*
 * Loads app-wide settings once, at construction, from the bundled asset appbaseconfig.json.
 * readAsset opens the asset and readDataFromInputStream drains it into a UTF-8 string. initData
 * then parses that string, takes the first element of the "AppBaseConfig" array and copies its
 * strings and debug flag into fields. The fields have getters only. If the asset can't be read or
 * parsed, the fields keep their defaults of "" and false.
 */
package com.frame.abs.business.model.localFileModel;

import android.content.res.AssetManager;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.frame.iteration.tools.JsonTool;
import com.frame.abs.frame.iteration.tools.SystemTool;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppBaseConfig extends BusinessModelBase {
    public static final String objKey = "AppBaseConfig";

    protected String useAppId = "";
    protected String privacyAddress = "";
    protected String userAddress = "";
    protected String filingAddress = "";
    protected String filingCode = "";
    protected String wxCustomerService = "";
    protected String wxEnterpriseAccount = "";
    // 是否调试服务器
    protected boolean isSignInDebugServer = false;

    /**
     * EnvironmentTool's application context must be set before construction, because reading the
     * asset needs it.
     */
    public AppBaseConfig() {
        // 初始化数据
        initData();
    }

    private void initData(){
        String fileOutStr = readAsset();
        if(!SystemTool.isEmpty(fileOutStr)){
            // A JsonTool is created directly here instead of being taken from the factory.
            JsonTool jsonTool = new JsonTool();
            JSONObject jsonObject = jsonTool.jsonToObject(fileOutStr);
            if(jsonObject != null){
                JSONArray nodeList = jsonTool.getArray(jsonObject,"AppBaseConfig");
                if(nodeList != null){
                    // Only index 0 is read; any further entries in the array are ignored.
                    JSONObject useObj = jsonTool.getObj(nodeList,0);
                    if(useObj != null){
                        // 解析当前使用的 appId
                        useAppId = jsonTool.getString(useObj,"useAppId");
                        // 隐私协议
                        privacyAddress = jsonTool.getString(useObj,"privacyAddress");
                        // 用户协议
                        userAddress = jsonTool.getString(useObj,"userAddress");
                        // 备案信息
                        filingAddress = jsonTool.getString(useObj,"filingAddress");
                        wxCustomerService = jsonTool.getString(useObj,"wxCustomerService");
                        wxEnterpriseAccount = jsonTool.getString(useObj,"wxEnterpriseAccount");
                        filingCode = jsonTool.getString(useObj,"filingCode");
                        // Read as a boolean, unlike the other settings, which are all strings.
                        isSignInDebugServer = jsonTool.getBool(useObj,"isSignInDebugServer");
                    }
                }
            }
        }
    }

    /**
     * Returns the asset text, or the empty text that initData treats as "nothing to parse".
     */
    private String readAsset(){
        AssetManager am = EnvironmentTool.getInstance().getApplicationContext().getAssets();
        InputStream is = null;
        try {
            // 获取资源
            is = am.open("appbaseconfig.json");
        } catch (IOException e) {
            // If opening fails, is stays null and is still handed to the reader below; the close
            // further down is guarded for that case.
            e.printStackTrace();
        }
        String json = readDataFromInputStream(is);
        try{
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Reads in 64-byte chunks until end of stream or the first IOException, then closes the
     * stream and decodes the bytes as UTF-8 in one piece. After an error it returns whatever text
     * was read up to that point.
     */
    private String readDataFromInputStream(InputStream is){
        // Closing bis at the end also closes the wrapped stream.
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int c = 0;
        // Each read returns at most 64 bytes. A 150-byte file, for example, is read as 64, 64 and
        // 22 bytes before -1.
        byte [] buf =  new byte[64];
        while (true){
            try {
                c = bis.read(buf);
            } catch (IOException e) {
                e.printStackTrace();
                // 读取失败时结束读取
                c = -1;
            }
            if(c == -1){
                break;
            }
            // Only the c bytes just read are copied, so a short last chunk carries no leftover
            // bytes from the previous one.
            bytes.write(buf,0,c);
        }
        try {
            bis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Decoding once at the end keeps multi-byte UTF-8 characters whole even when they straddle
        // two 64-byte chunks.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    public String getUseAppId() {
        return useAppId;
    }

    public String getPrivacyAddress() {
        return privacyAddress;
    }

    public String getWxCustomerService() {
        return wxCustomerService;
    }

    public String getWxEnterpriseAccount() {
        return wxEnterpriseAccount;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getFilingAddress() {
        return filingAddress;
    }

    public boolean isSignInDebugServer() {
        return isSignInDebugServer;
    }

    public String getFilingCode() {
        return filingCode;
    }
}
