/*
 * Downloads the ad configuration JSON through the shared download base. When it arrives, it logs
 * the full text, loads it into the AdPositionManage model and passes the same string to the
 * sign-in SDK.
 */
package com.frame.abs.business.controller.adConfig.bztool;

import com.frame.abs.business.controller.JsonFileDowloadBase;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.AdMananage.AdManage.AdPositionManage;
import com.frame.abs.frame.iteration.tools.LogManagement;
import com.frame.signinsdk.SiginSDKInterface;

public class AdConfigJsonFileDown extends JsonFileDowloadBase {
    public AdConfigJsonFileDown() {
        super("pcadconfig", "CONFIG_AD_CONFIG_DATA");
    }

    @Override
    protected void modelComplete(String jsonStr) {
        LogManagement logUtil = (LogManagement) Factoray.getInstance().getTool(FrameKeyDefine.LogUtil);
        logUtil.LogPrintln("AdConfigJsonFileDown", "modelComplete", "", "3", "红包数据文件获取类下载成功，内容：" +
                jsonStr);
        // Both consumers get the same raw string, so ad positions and the SDK ad config come from
        // one download.
        AdPositionManage adPositionManage = (AdPositionManage)Factoray.getInstance().getModel("AdPositionManage");
        adPositionManage.initAd(jsonStr);
        SiginSDKInterface.getInstance().setAdConfig(jsonStr);
    }
}
