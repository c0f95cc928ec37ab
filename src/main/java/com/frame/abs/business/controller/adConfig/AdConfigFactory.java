/*
 * Starts the ad config download on AD_CONFIG_DOWNLOAD_START_MSG. It turns sync results carrying
 * CONFIG_AD_CONFIG_DATA into AD_CONFIG_DOWNLOAD_COMPLETE_MSG or AD_CONFIG_DOWNLOAD_FAIL_MSG, both
 * sent with AD_CONFIG_DOWNLOAD_ID.
 */
package com.frame.abs.business.controller.adConfig;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.adConfig.bztool.AdConfigJsonFileDown;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.util.ControlMsgParam;

/**
 * 广告配置下载：AdConfigDownloadStartMsg 开始，完成或失败以 AdConfigDownloadId 发出
 */
public class AdConfigFactory extends BusinessControlFactoryBase {

	@Override
	protected void register() {
	}

	@Override
	protected boolean receiveMsg(String objId, String msgId, Object parameter) {
		// The start check comes before the objId filter, so a start message is accepted from any
		// sender.
		if (msgId.equals(CommonMacroManage.AD_CONFIG_DOWNLOAD_START_MSG)) {
			new AdConfigJsonFileDown().startDownLoad(new ControlMsgParam());
			return true;
		}
		if (!objId.equals(CommonMacroManage.CONFIG_AD_CONFIG_DATA)) {
			return false;
		}
		// Any download message counts as complete; no errCode is checked here.
		if (msgId.equals("DataSynchronizerDowload")) {
			Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.AD_CONFIG_DOWNLOAD_COMPLETE_MSG, CommonMacroManage.AD_CONFIG_DOWNLOAD_ID, "", "");
			return true;
		}
		if (msgId.equals("DataSynchronizerDowloadFail")) {
			Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.AD_CONFIG_DOWNLOAD_FAIL_MSG, CommonMacroManage.AD_CONFIG_DOWNLOAD_ID, "", "");
			return true;
		}
		return false;
	}
}
