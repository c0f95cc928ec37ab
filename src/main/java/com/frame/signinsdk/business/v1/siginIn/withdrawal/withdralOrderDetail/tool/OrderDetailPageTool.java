/*
 * Turns the ReApplyAuthData model into the detail page's contents and decides what a failed
 * request needs. showDetail writes the fields and labels the deal button. dealFail acts on the
 * same failType. isFailOrder lets the handler confirm that the loaded request failed for a given
 * reason before it reapplies. A state of "3" means failed everywhere in this class.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.tool;

import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.mode.RealNameAuthData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.modul.ReApplyAuthData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdralOrderDetail.view.OrderDetailPageView;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.tool.WithdrawalRecordTool;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.ToolsObjectBase;
import com.frame.signinsdk.ui.iteration.control.util.ControlMsgParam;

/**
 * 订单详情：显示详情；失败的申请按原因给出处理（重新实名认证或修改收款账号）
 */
public class OrderDetailPageTool extends ToolsObjectBase {
	/**
	 * These values are compared against the failType the server returns.
	 */
	public static final String FAIL_TYPE_REAL_NAME = "realName";
	public static final String FAIL_TYPE_ACCOUNT = "account";

	public void showDetail() {
		ReApplyAuthData data = getData();
		OrderDetailPageView view = (OrderDetailPageView) Factoray.getInstance().getViewObj(BzDefine1.OrderDetailPageView);
		// Only state "3" shows a reason and a deal button. For example, state "1" with failType
		// "account" gets an empty reason and a hidden button.
		boolean isFail = data.getState().equals("3");
		view.setDetail(data.getGold() + "元", data.getTime(), data.getPayMehtod(),
				WithdrawalRecordTool.stateText(data.getState()), isFail ? data.getFailReason() : "");
		String dealText = "";
		if (isFail && data.getFailType().equals(FAIL_TYPE_REAL_NAME)) {
			dealText = "重新实名认证";
		} else if (isFail && data.getFailType().equals(FAIL_TYPE_ACCOUNT)) {
			dealText = "修改收款账号";
		}
		// An empty text hides the button.
		view.setDealButton(dealText);
	}

	/**
	 * 处理按钮：按失败原因打开实名认证页（重新提交）或修改账号弹窗
	 */
	public void dealFail() {
		ReApplyAuthData data = getData();
		// Unlike isFailOrder, this does not check the state; showDetail shows the button only for
		// failed orders.
		if (data.getFailType().equals(FAIL_TYPE_REAL_NAME)) {
			RealNameAuthData realNameAuthData = (RealNameAuthData) Factoray.getInstance().getModel(BzDefine1.RealNameAuthData);
			// Marks the real-name page as a resubmission before the message opens it.
			realNameAuthData.setResubmit(true);
			Factoray.getInstance().getMsgObject().sendMessage("OPEN_REALNAME_AUTH_PAGE", "", "", "");
		} else if (data.getFailType().equals(FAIL_TYPE_ACCOUNT)) {
			ControlMsgParam controlMsgParam = new ControlMsgParam();
			// The account popup receives this tool's key in its ControlMsgParam.
			controlMsgParam.setObjKey(BzDefine1.OrderDetailPageTool);
			Factoray.getInstance().getMsgObject().sendMessage(BzMsgKeyDefine1.CHANGE_ACCOUNT_POP_OPEN_MSG, "", "", controlMsgParam);
		}
	}

	/**
	 * 当前是修正中的失败申请吗
	 */
	public boolean isFailOrder(String failType) {
		ReApplyAuthData data = getData();
		// Both conditions must hold. For example, state "3" with failType "account" returns true
		// for FAIL_TYPE_ACCOUNT and false for FAIL_TYPE_REAL_NAME.
		return data.getState().equals("3") && data.getFailType().equals(failType);
	}

	protected ReApplyAuthData getData() {
		return (ReApplyAuthData) Factoray.getInstance().getModel(BzDefine1.ReApplyAuthData);
	}
}
