/*
 * Builds one AdBaseTool per enabled ad position from the ad configuration JSON via CodeFactory,
 * keyed by position name. Page open and close calls then start or stop playback by that name. The
 * MsgCenter given at construction, or the SDK one when none is given, receives each tool's ad
 * events. isInit becomes true only after a parse completes without an exception.
 */
package com.frame.signinsdk.frame.iteration.tools.AdMananage.AdManage;

import com.frame.signinsdk.business.controller.base.AdBussiness.modul.AdStateManage;
import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.MsgCenter;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdTool.AdBaseTool;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdTool.CodeFactory;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告位管理：由广告配置（pcadconfig）建立各广告位；打开广告位代码的页面即播放该广告位
 */
public class AdPositionManage extends BusinessModelBase {
	protected HashMap<String, AdBaseTool> adToolMap = new HashMap<String, AdBaseTool>();
	protected MsgCenter msgCenter;// 为null时用SDK的消息中心
	protected boolean isInit = false;

	public AdPositionManage() {
	}

	public AdPositionManage(MsgCenter msgCenter) {
		this.msgCenter = msgCenter;
	}

	/**
	 * 解析广告配置 {"AdPositionConfig":[{"positionName","adType","isOpen","codeList":[{"adCode",...}]}]}
	 */
	public void initAd(String json) {
		// The old positions are dropped first, so an empty json or a parse failure leaves no
		// positions. A failure also leaves isInit at whatever value it had before.
		adToolMap.clear();
		if (SystemTool.isEmpty(json)) {
			return;
		}
		try {
			JSONArray positions = new JSONObject(json).getJSONArray("AdPositionConfig");
			CodeFactory codeFactory = (CodeFactory) Factoray.getInstance().getModel("CodeFactory");
			MsgCenter center = msgCenter != null ? msgCenter : Factoray.getInstance().getMsgObject();
			for (int i = 0; i < positions.length(); i++) {
				JSONObject positionObj = positions.getJSONObject(i);
				// isOpen defaults to true when absent, and a position that CodeFactory rejects
				// comes back null and is skipped.
				AdBaseTool adBaseTool = positionObj.optBoolean("isOpen", true) ? codeFactory.createAdTool(positionObj, center) : null;
				if (adBaseTool != null) {
					// Two positions with the same name keep the later one.
					adToolMap.put(adBaseTool.getAdPositinName(), adBaseTool);
				}
			}
		} catch (Exception e) {
			SystemTool.LogException(e);
			return;
		}
		isInit = true;
		// Only an instance using the SDK message center notifies AdStateManage; an instance with
		// its own message center initialises silently.
		if (msgCenter == null) {
			// 广告模块已在等待初始化时，现在答复
			((AdStateManage) Factoray.getInstance().getModel("adStateManageModul")).positionsReady();
		}
	}

	public boolean isInit() {
		return isInit;
	}

	public AdBaseTool getAdTool(String positionName) {
		return adToolMap.get(positionName);
	}

	/**
	 * 页面代码是广告位时播放它的视频
	 * @return 是广告位时为true
	 */
	public boolean openAd(String code) {
		AdBaseTool adBaseTool = adToolMap.get(code);
		if (adBaseTool == null) {
			return false;
		}
		adBaseTool.showAd();
		return true;
	}

	/**
	 * 关闭广告位的页面即结束播放
	 */
	public boolean closeAd(String code) {
		AdBaseTool adBaseTool = adToolMap.get(code);
		if (adBaseTool == null) {
			return false;
		}
		adBaseTool.closeAd();
		return true;
	}
}
