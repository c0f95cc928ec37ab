/*
 * Shows the server's refusal text in a single-button tip, with a fallback that names the code when
 * the text is empty.
 */
package com.frame.abs.business.tool.errCodeTool;

import com.frame.abs.business.view.TipsManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.frame.iteration.tools.SystemTool;

/**
 * 服务器拒绝（errCode 不是 10000）时把服务器的提示显示给用户
 */
public class ErrCodeTool extends ToolsObjectBase {

    public void startHandle(String errCode, String errMsg) {
        TipsManage tipsManage = (TipsManage) Factoray.getInstance().getBussiness("TipsManage");
        // Example: code 2001 with an empty errMsg shows 请求失败（2001）.
        tipsManage.setTipsInfo(SystemTool.isEmpty(errMsg) ? "请求失败（" + errCode + "）" : errMsg);
        tipsManage.setSureText("确定");
        // Tags the popup with the error code through its user data.
        tipsManage.setUserData("ErrCodeTool_" + errCode);
        tipsManage.showSureTipsPage();
        // Resets the shared popup settings once the page is shown.
        tipsManage.clearPopupInfo();
    }
}
