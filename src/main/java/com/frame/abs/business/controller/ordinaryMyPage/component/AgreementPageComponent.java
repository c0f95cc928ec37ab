/*
 * Maps each of three open-page messages to an address from AppBaseConfig. It hands that address to
 * the system as an ACTION_VIEW intent started from the current activity.
 */
package com.frame.abs.business.controller.ordinaryMyPage.component;

import android.content.Intent;
import android.net.Uri;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.localFileModel.AppBaseConfig;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;

/**
 * 隐私协议、用户协议、备案页：用系统浏览器打开 AppBaseConfig 给的地址
 */
public class AgreementPageComponent extends ComponentBase {
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        // The config is read on every message, including ones this component does not handle.
        AppBaseConfig appBaseConfig = (AppBaseConfig) Factoray.getInstance().getModel("AppBaseConfig");
        String address = null;
        if (msg.equals("OpenPrivacyAgreementPageMsg")) {
            address = appBaseConfig.getPrivacyAddress();
        } else if (msg.equals("OpenUserAgreementPageMsg")) {
            address = appBaseConfig.getUserAddress();
        } else if (msg.equals("OpenFilingPageMsg")) {
            address = appBaseConfig.getFilingAddress();
        }
        // Null means the message is not one of the three, so it is left for other components. A
        // null address from the config also ends here, and nothing opens.
        if (address == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        EnvironmentTool.getInstance().getActivity().startActivity(intent);
        return true;
    }
}
