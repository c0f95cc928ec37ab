/*
 * Handles only VIDEO_PLAY_MSG: it casts the parameter to an ad position name and shows that
 * position's AdBaseTool from AdPositionManage. It registers no components and overrides the
 * factory's component loop entirely.
 */
package com.frame.abs.business.controller;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.AdMananage.AdManage.AdPositionManage;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdTool.AdBaseTool;

/**
 * 按广告位播放激励视频：videoPlayMsg，objKey 为请求者key，参数为广告位名称；
 * 结果以 AD_SHOW_SUC、AD_REWARD、AD_CLOSE、AD_SHOW_FAIL 返回，objKey 为请求者key，参数为 AdBaseTool
 */
public class AdBussiness extends BusinessControlFactoryBase {

	@Override
	protected void register() {
	}

	@Override
	protected boolean receiveMsg(String objId, String msgId, Object parameter) {
		if (!msgId.equals(CommonMacroManage.VIDEO_PLAY_MSG)) {
			return false;
		}
		String positionName = (String) parameter;
		AdPositionManage adPositionManage = (AdPositionManage) Factoray.getInstance().getModel("AdPositionManage");
		AdBaseTool adBaseTool = adPositionManage.getAdTool(positionName);
		if (adBaseTool == null) {
			// 没有该广告位：用无代码位的工具播放，广告端报告展示失败
			adBaseTool = new AdBaseTool();
			adBaseTool.init(positionName, null, Factoray.getInstance().getMsgObject());
		}
		// Tagging the tool with the sender's objId is what routes the ad result messages back to
		// the requester.
		adBaseTool.setSourceKey(objId);
		adBaseTool.showAd();
		return true;
	}
}
