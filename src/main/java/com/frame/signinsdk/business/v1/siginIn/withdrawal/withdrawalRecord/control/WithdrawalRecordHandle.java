/*
 * Handles the withdrawal record page. Records are fetched by uploading the user id under downKey
 * into WithdrawalRecordDataManage. This happens when the page opens, and on an update message if
 * the page is showing. A reply with errCode 10000 is drawn by WithdrawalRecordTool; any other
 * reply shows its errMsg. Clicking a record row sends OPEN_TX_ORDER_DETAIL_MSG with the row's
 * objKey.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.control;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.tool.WithdrawalRecordTool;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.view.WithdrawalRecordView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.control.ZfbLoginHandle;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现记录页：OPEN_TX_RECORD_MSG 打开并拉取记录，UPDATE_TX_RECORD_MSG 在页面打开时重新拉取，点记录打开订单详情
 */
public class WithdrawalRecordHandle extends ComponentBase {
	/**
	 * Id that tags this handler's sync requests and the replies to them.
	 */
	protected String downKey = "WithdrawalRecordHandle";
	DataSynchronizer dataSynchronizer = new DataSynchronizer();

	@Override
	public boolean receiveMsg(String id, String msg, Object parameter) {
		WithdrawalRecordView view = (WithdrawalRecordView) Factoray.getInstance().getViewObj(BzDefine1.WithdrawalRecordView);
		if (msg.equals("OPEN_TX_RECORD_MSG")) {
			view.openPage();
			syncRecords();
			return true;
		}
		if (msg.equals("UPDATE_TX_RECORD_MSG")) {
			if (view.isOpen()) {
				// A closed page skips the fetch and loads fresh records the next time it opens.
				syncRecords();
			}
			return true;
		}
		if (msg.equals("MSG_CLICK") && id.equals(WithdrawalRecordView.BACK_BUTTON_CODE)) {
			view.closePage();
			return true;
		}
		if (msg.equals("LIST_CLICK_ITEM") && id.equals(WithdrawalRecordView.LIST_CODE)) {
			// Day header rows carry the day string as data, while record rows carry the record's
			// JSONObject.
			Object data = ((ItemData) parameter).getData();
			// 日期行不响应
			if (data instanceof JSONObject) {
				Factoray.getInstance().getMsgObject().sendMessage("OPEN_TX_ORDER_DETAIL_MSG", "", "", ((JSONObject) data).optString("objKey"));
			}
			return true;
		}
		// Records are fetched with an upload request, so the reply arrives as
		// DataSynchronizerUpload rather than as a download message.
		if (msg.equals("DataSynchronizerUpload") && id.equals(downKey)) {
			Map<String, String> map = (Map<String, String>) parameter;
			if ("10000".equals(map.get("errCode"))) {
				WithdrawalRecordTool tool = (WithdrawalRecordTool) Factoray.getInstance().getTool(BzDefine1.WithdrawalRecordTool);
				tool.showRecords();
			} else {
				ZfbLoginHandle.showTips(map.get("errMsg"));
			}
			return true;
		}
		if (msg.equals("DataSynchronizerUploadFail") && id.equals(downKey)) {
			ZfbLoginHandle.showTips("网络异常，请稍后重试");
			return true;
		}
		return false;
	}

	/**
	 * Builds a new parameter map for each fetch; only the user id is sent.
	 */
	protected void syncRecords() {
		UserData userData = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
		Map<String, String> param = new HashMap<>();
		param.put("userId", userData.getUserId());
		dataSynchronizer.startSyn(BzDefine1.WithdrawalRecordDataManage, "upload", downKey, param);
	}
}
