/*
 * Draws the record page from the fetched records. It regroups them by day, clears the list, then
 * adds a header for each day followed by that day's records, and refreshes the list once at the
 * end. The order detail page also uses dayText and stateText.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.tool;

import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.modul.WithdrawalRecordDataManage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.modul.WithdrawalRecordDayManage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.view.WithdrawalRecordView;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.ToolsObjectBase;

import org.json.JSONObject;

/**
 * 把提现记录按日期分组显示到记录页
 */
public class WithdrawalRecordTool extends ToolsObjectBase {

	public void showRecords() {
		WithdrawalRecordDataManage dataManage = (WithdrawalRecordDataManage) Factoray.getInstance().getModel(BzDefine1.WithdrawalRecordDataManage);
		WithdrawalRecordDayManage dayManage = (WithdrawalRecordDayManage) Factoray.getInstance().getModel(BzDefine1.WithdrawalRecordDayManage);
		WithdrawalRecordView view = (WithdrawalRecordView) Factoray.getInstance().getViewObj(BzDefine1.WithdrawalRecordView);
		// Grouping has to come first, because the loops below read from dayManage.
		dayManage.setRecordList(dataManage.getRecordList());
		// The empty-records label shows only when no records were returned.
		view.clearList(dataManage.getRecordList().isEmpty());
		for (String day : dayManage.getDayList()) {
			view.addDay(day, dayText(day));
			for (JSONObject record : dayManage.getDayRecords(day)) {
				view.addRecord(record.optString("objKey"), record, record.optString("gold") + "元",
						record.optString("payMehtod"), stateText(record.optString("state")));
			}
		}
		view.updateList();
	}

	/**
	 * 20240105 显示为 2024-01-05
	 */
	public static String dayText(String day) {
		// Only 8-character values are split. Any other length, including an empty string, is
		// returned unchanged.
		return day.length() == 8 ? day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) : day;
	}

	/**
	 * 提现状态：1 已到账，2 审核中，3 提现失败
	 */
	public static String stateText(String state) {
		switch (state) {
		case "1":
			return "已到账";
		case "3":
			return "提现失败";
		// Any value other than "1" and "3", including an empty string, shows as under review.
		default:
			return "审核中";
		}
	}
}
