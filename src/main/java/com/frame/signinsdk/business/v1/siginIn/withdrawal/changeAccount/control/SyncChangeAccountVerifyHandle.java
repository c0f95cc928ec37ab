/*
 * On SYNC_CHANGE_ACCOUNT_VEROFY_MSG, reads the scene and payout type from the
 * PaymentInfoCheckDataChack model and the user id from UserData, then uploads them. The response
 * is parsed back into that same model. The result message carries downKey as its sender id.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.control;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.changeAccount.moudul.PaymentInfoCheckData;
import com.frame.signinsdk.frame.base.Factoray;

import java.util.HashMap;

/**
 * 上传实名打款检测（场景和收款方式取自检测模型）；结果由 AccountVerifyHandle 按 downKey 接收
 */
public class SyncChangeAccountVerifyHandle extends ComponentBase {
	/**
	 * Public so that a listener can match the result's sender id against it.
	 */
	public static final String downKey = "SyncChangeAccountVerifyHandle";
	DataSynchronizer dataSynchronizer = new DataSynchronizer();

	@Override
	public boolean receiveMsg(String id, String msg, Object parameter) {
		if (msg.equals("SYNC_CHANGE_ACCOUNT_VEROFY_MSG")) {
			// The same key is given to startSyn below, so the response is parsed into the model
			// read here.
			PaymentInfoCheckData data = (PaymentInfoCheckData) Factoray.getInstance().getModel("PaymentInfoCheckDataChack");
			UserData userData = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
			HashMap<String, String> param = new HashMap<>();
			param.put("userId", userData.getUserId());
			// type and screen must be set on the model before this message, or they are sent as
			// their "" defaults, since params are not filtered for empty values.
			param.put("type", data.getType());
			param.put("screen", data.getScreen());
			dataSynchronizer.startSyn("PaymentInfoCheckDataChack", "upload", downKey, param);
			return true;
		}
		// Returning false leaves other messages to other components.
		return false;
	}
}
