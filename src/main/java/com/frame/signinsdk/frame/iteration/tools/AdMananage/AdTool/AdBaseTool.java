/*
 * Plays one rewarded video for a configured code and turns the player callbacks into messages.
 * isPlaying gates every message: showAd opens the gate, and closeAd, a close callback or an error
 * shuts it. Each show message sent while playing also triggers a statistics upload through the
 * SDK's message center, which is separate from the position's own center.
 */
package com.frame.signinsdk.frame.iteration.tools.AdMananage.AdTool;

import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.MsgCenter;
import com.frame.signinsdk.ui.iteration.control.util.ControlMsgParam;
import com.frame.stub.ad.StubRewardVideoAd;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 一个广告位的激励视频：播放并把广告事件（AD_*，参数为本对象）发到所属的消息中心
 */
public class AdBaseTool {
	protected String adPositinName = "";// 广告位名称
	protected JSONObject codeObj;// 使用的代码位
	protected MsgCenter msgCenter;// 广告事件的接收方
	protected String sourceKey = "";// 事件的发送者key，默认广告位名称
	protected boolean isPlaying = false;

	public void init(String adPositinName, JSONObject codeObj, MsgCenter msgCenter) {
		this.adPositinName = adPositinName;
		this.codeObj = codeObj;
		this.msgCenter = msgCenter;
		this.sourceKey = adPositinName;
	}

	public String getAdPositinName() {
		return adPositinName;
	}

	public void setSourceKey(String sourceKey) {
		this.sourceKey = sourceKey;
	}

	/**
	 * 开始播放；结果以 AD_SHOW_SUC、AD_REWARD、AD_CLOSE 或 AD_SHOW_FAIL 消息返回
	 */
	public void showAd() {
		isPlaying = true;
		// A missing code object plays with an empty ad code.
		new StubRewardVideoAd(codeObj == null ? "" : codeObj.optString("adCode")).show(new StubRewardVideoAd.Listener() {
			@Override
			public void onAdShow() {
				// The upload happens only if the message went out, so a show callback arriving
				// after closeAd neither sends AD_SHOW_SUC nor uploads.
				if (sendAdMsg("AD_SHOW_SUC")) {
					uploadStatistics();
				}
			}

			@Override
			public void onReward() {
				sendAdMsg("AD_REWARD");
			}

			@Override
			public void onAdClose() {
				if (sendAdMsg("AD_CLOSE")) {
					// The gate is already shut when closeAd ran first, in which case nothing is
					// sent and this reset is skipped.
					isPlaying = false;
				}
			}

			@Override
			public void onError(int code, String msg) {
				if (sendAdMsg("AD_SHOW_FAIL")) {
					isPlaying = false;
				}
			}
		});
	}

	/**
	 * 结束播放，之后到达的回调不再发消息
	 */
	public void closeAd() {
		isPlaying = false;
	}

	protected boolean sendAdMsg(String msgKey) {
		if (!isPlaying) {
			return false;
		}
		// The parameter is this tool, so receivers can read the position name from it; sourceKey
		// is the sender key that the registration binds on.
		msgCenter.sendMessage(msgKey, sourceKey, "", this);
		return true;
	}

	/**
	 * 一次成功展示的广告统计，交给 SDK 的 AdUploadDataSyncHandle 上传
	 */
	protected void uploadStatistics() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("adCode", codeObj.optString("adCode"));
		map.put("mediaName", codeObj.optString("mediaName"));
		map.put("mediaKey", codeObj.optString("mediaKey"));
		map.put("codeType", codeObj.optString("codeType"));
		// Each upload reports a single request, a single success and a single exposure.
		map.put("mediaRequestNum", 1);
		map.put("mediaSucNum", 1);
		map.put("exposure", 1);
		ControlMsgParam param = new ControlMsgParam();
		param.setParam(map);
		Factoray.getInstance().getMsgObject().sendMessage("HttpApiStartUpload", "AdUploadDataSyncMsg", "", param);
	}
}
