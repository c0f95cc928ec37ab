/*
 * Drives the withdrawal order detail page through messages. Opening it stores the order key in the
 * shared ReApplyAuthData model and downloads the detail. The deal button hands off to
 * OrderDetailPageTool. If a real-name or account fix completes while the page is open, and the
 * loaded order failed for that same reason, the handler uploads a reapply. Replies for the two
 * requests are told apart by their id, downKey or reApplyKey. Either reply refreshes the page on
 * errCode 10000, and a successful reapply also asks the record page to reload.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.control.c;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.modul.ReApplyAuthData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.tool.OrderDetailPageTool;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.view.OrderDetailPageView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.modul.UserWithdrawalApply;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.control.ZfbLoginHandle;
import com.frame.signinsdk.frame.base.Factoray;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情页：OPEN_TX_ORDER_DETAIL_MSG（参数为申请的objKey）打开并拉取详情；失败申请修正完成
 * （实名重新认证成功、账号检测完成）后重新申请
 */
public class OrderDetailPageHandle extends ComponentBase {
	/**
	 * Id passed to DataSynchronizer for the detail download; the download's result messages come
	 * back carrying this id.
	 */
	protected String downKey = "OrderDetailPageHandle";
	/**
	 * A separate id for reapply uploads, so their replies are not confused with detail downloads.
	 */
	protected String reApplyKey = "OrderDetailPageHandleReApply";
	DataSynchronizer dataSynchronizer = new DataSynchronizer();

	@Override
	public boolean receiveMsg(String id, String msg, Object parameter) {
		OrderDetailPageView view = (OrderDetailPageView) Factoray.getInstance().getViewObj(BzDefine1.OrderDetailPageView);
		OrderDetailPageTool tool = (OrderDetailPageTool) Factoray.getInstance().getTool(BzDefine1.OrderDetailPageTool);
		if (msg.equals("OPEN_TX_ORDER_DETAIL_MSG")) {
			ReApplyAuthData data = (ReApplyAuthData) Factoray.getInstance().getModel(BzDefine1.ReApplyAuthData);
			// The parameter is the record's objKey. String.valueOf turns a null parameter into the
			// text "null" instead of throwing.
			data.setOrderKey(String.valueOf(parameter));
			view.openPage();
			// The request sends the user id and the key that was just stored on the model.
			dataSynchronizer.startSyn(BzDefine1.ReApplyAuthData, "download", downKey, orderParam(data.getOrderKey()));
			return true;
		}
		if (msg.equals("MSG_CLICK") && id.equals(OrderDetailPageView.BACK_BUTTON_CODE)) {
			view.closePage();
			return true;
		}
		if (msg.equals("MSG_CLICK") && id.equals(OrderDetailPageView.DEAL_BUTTON_CODE)) {
			tool.dealFail();
			return true;
		}
		// 实名认证页也要处理成功消息，这里不占用
		if (msg.equals("SYNC_REAL_NAME_AUTH_SUC_MSG") && view.isOpen() && tool.isFailOrder(OrderDetailPageTool.FAIL_TYPE_REAL_NAME)) {
			// Reapplies with the payment method of the loaded order detail.
			reApply(((ReApplyAuthData) Factoray.getInstance().getModel(BzDefine1.ReApplyAuthData)).getPayMehtod());
			return false;
		}
		if (msg.equals(BzMsgKeyDefine1.ACCOUNT_VERIFY_COMPLETE_MSG) && view.isOpen() && tool.isFailOrder(OrderDetailPageTool.FAIL_TYPE_ACCOUNT)) {
			// The account case takes the payment method from UserWithdrawalApply, not from the
			// loaded detail as the real-name case does.
			reApply(((UserWithdrawalApply) Factoray.getInstance().getModel(BzDefine1.UserWithdrawalApply)).getPayMehtod());
			return true;
		}
		boolean isDetail = id.equals(downKey) && msg.equals("DataSynchronizerDowload");
		boolean isReApply = id.equals(reApplyKey) && msg.equals("DataSynchronizerUpload");
		if (isDetail || isReApply) {
			Map<String, String> map = (Map<String, String>) parameter;
			// "10000" is the success code. Calling equals on the literal means a missing errCode
			// counts as failure instead of throwing.
			if ("10000".equals(map.get("errCode"))) {
				// Both the detail download and the reapply reply redraw the page from the
				// ReApplyAuthData model.
				tool.showDetail();
				if (isReApply) {
					ZfbLoginHandle.showTips("已重新提交提现申请,请耐心等待财务打款");
					// The record handler reloads on this message only while the record page is
					// open.
					Factoray.getInstance().getMsgObject().sendMessage("UPDATE_TX_RECORD_MSG", reApplyKey, "", "");
				}
			} else {
				ZfbLoginHandle.showTips(map.get("errMsg"));
			}
			return true;
		}
		// A transport failure on either request shows the same generic network tip.
		if ((id.equals(downKey) && msg.equals("DataSynchronizerDowloadFail")) || (id.equals(reApplyKey) && msg.equals("DataSynchronizerUploadFail"))) {
			ZfbLoginHandle.showTips("网络异常，请稍后重试");
			return true;
		}
		return false;
	}

	/**
	 * Uploads a reapply for the order held in ReApplyAuthData. payMehtod is added to the userId
	 * and orderKey parameters, and the reply arrives tagged with reApplyKey.
	 */
	protected void reApply(String payMehtod) {
		ReApplyAuthData data = (ReApplyAuthData) Factoray.getInstance().getModel(BzDefine1.ReApplyAuthData);
		Map<String, String> param = orderParam(data.getOrderKey());
		param.put("payMehtod", payMehtod);
		dataSynchronizer.startSyn(BzDefine1.ReApplyAuthData, "upload", reApplyKey, param);
	}

	/**
	 * Builds a new mutable map on each call, so reApply can add payMehtod without affecting any
	 * other request.
	 */
	protected Map<String, String> orderParam(String orderKey) {
		UserData userData = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
		Map<String, String> param = new HashMap<>();
		param.put("userId", userData.getUserId());
		param.put("orderKey", orderKey);
		return param;
	}
}
