/*
 * Downloads the ad configuration JSON through the JSON download base class and, on completion,
 * logs the content and hands it to the ad position manager to initialise ads.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.bztool;

import com.frame.signinsdk.business.tool.JsonFileDowloadBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdManage.AdPositionManage;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

/**
 * Ad配置文件下载
 */
public class AdConfigJsonFileDown extends JsonFileDowloadBase {

    public AdConfigJsonFileDown() {
        super("pcadconfig", "ConfigAdConfigData");
    }

    @Override
    protected void modelComplete(String json){

        String str="AdConfigJsonFileDown:modelComplete:3红包数据文件获取类下载成功，内容："+json;
        SystemTool.LogWarn(str);
        // The model under this key must be an AdPositionManage, otherwise the cast throws
        // ClassCastException.
        AdPositionManage adPositionManage = (AdPositionManage) Factoray.getInstance().getModel("V4AdPositionManage");
        adPositionManage.initAd(json);

    }
}
