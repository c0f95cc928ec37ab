/*
 * Turns one ad position object into an AdBaseTool bound to the given message center, using only
 * the first entry of codeList. Any other ad type, or an empty code list, yields null.
 */
package com.frame.signinsdk.frame.iteration.tools.AdMananage.AdTool;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.frame.base.MsgCenter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按广告位类型创建广告位工具；只支持激励视频
 */
public class CodeFactory extends BusinessModelBase {

	/**
	 * @param positionObj 广告配置中的一个广告位
	 * @return 类型不支持或没有代码位时为null
	 */
	public AdBaseTool createAdTool(JSONObject positionObj, MsgCenter msgCenter) {
		JSONArray codeList = positionObj.optJSONArray("codeList");
		// An absent adType reads as "" and so is rejected.
		if (!positionObj.optString("adType").equals("rewardVideo") || codeList == null || codeList.length() == 0) {
			return null;
		}
		AdBaseTool adBaseTool = new AdBaseTool();
		adBaseTool.init(positionObj.optString("positionName"), codeList.optJSONObject(0), msgCenter);
		return adBaseTool;
	}
}
