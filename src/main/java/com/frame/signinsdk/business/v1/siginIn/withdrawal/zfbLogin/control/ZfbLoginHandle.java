/*
 * Runs the zfb account binding page. It handles opening and going back, and on submit checks the
 * input locally before uploading through ZfbLoginData tagged with downKey. On errCode 10000 it
 * closes the page and sends both SYNC_BIND_ZFB_INFO_DATA_SUC and ACCOUNT_VERIFY_UPDATE_MSG. Any
 * other reply, and any network failure, shows a tip. showTips is static and is also used by the
 * other withdrawal handlers for their popups.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.control;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.modul.ZfbLoginData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.view.ZfbLoginView;
import com.frame.signinsdk.business.view.TipsManage;
import com.frame.signinsdk.frame.base.Factoray;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝绑定页：打开、返回、提交绑定，绑定成功发 SYNC_BIND_ZFB_INFO_DATA_SUC
 */
public class ZfbLoginHandle extends ComponentBase {
	protected String downKey = "ZfbLoginHandle";
	DataSynchronizer dataSynchronizer = new DataSynchronizer();

	@Override
	public boolean receiveMsg(String id, String msg, Object parameter) {
		ZfbLoginView view = (ZfbLoginView) Factoray.getInstance().getViewObj(BzDefine1.ZfbLoginView);
		if (msg.equals("OPEN_BIND_ZFB_PAGE_MSG")) {
			view.openPage();
			return true;
		}
		if (msg.equals("MSG_CLICK") && id.equals(ZfbLoginView.BACK_BUTTON_CODE)) {
			view.closePage();
			return true;
		}
		if (msg.equals("MSG_CLICK") && id.equals(ZfbLoginView.SURE_BUTTON_CODE)) {
			submit(view);
			return true;
		}
		if (msg.equals("DataSynchronizerUpload") && id.equals(downKey)) {
			Map<String, String> map = (Map<String, String>) parameter;
			// The page stays open on failure so the user can correct the input and submit again.
			if ("10000".equals(map.get("errCode"))) {
				view.closePage();
				Factoray.getInstance().getMsgObject().sendMessage("SYNC_BIND_ZFB_INFO_DATA_SUC", downKey, "", "");
				Factoray.getInstance().getMsgObject().sendMessage(BzMsgKeyDefine1.ACCOUNT_VERIFY_UPDATE_MSG, downKey, "", "");
			} else {
				showTips(map.get("errMsg"));
			}
			return true;
		}
		if (msg.equals("DataSynchronizerUploadFail") && id.equals(downKey)) {
			showTips("网络异常，请稍后重试");
			return true;
		}
		return false;
	}

	protected void submit(ZfbLoginView view) {
		String account = view.getAccount();
		String name = view.getName();
		// Both fields must be non-empty before anything is sent. When both are empty, the account
		// prompt is the one shown.
		if (account.equals("") || name.equals("")) {
			showTips(account.equals("") ? "请输入支付宝账号" : "请输入支付宝实名姓名");
			return;
		}
		// The model keeps the submitted values, while the request itself sends them in param.
		ZfbLoginData data = (ZfbLoginData) Factoray.getInstance().getModel(BzDefine1.ZfbLoginData);
		data.setZfbAccount(account);
		data.setZfbName(name);
		UserData userData = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
		Map<String, String> param = new HashMap<>();
		param.put("userId", userData.getUserId());
		param.put("zfbAccount", account);
		param.put("zfbName", name);
		dataSynchronizer.startSyn(BzDefine1.ZfbLoginData, "upload", downKey, param);
	}

	/**
	 * Fills the shared TipsManage with a title, the content and a confirm label, shows the confirm
	 * popup, then clears the popup info it was given.
	 */
	public static void showTips(String content) {
		TipsManage tipsManage = (TipsManage) Factoray.getInstance().getBussiness("TipsManage");
		tipsManage.setTitle("温馨提示");
		tipsManage.setTipsInfo(content);
		tipsManage.setSureText("确定");
		tipsManage.showSureTipsPage();
		tipsManage.clearPopupInfo();
	}
}
