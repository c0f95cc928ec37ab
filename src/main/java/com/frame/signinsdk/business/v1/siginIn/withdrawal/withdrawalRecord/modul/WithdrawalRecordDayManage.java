/*
 * Groups withdrawal records by their day field in an insertion-ordered map. Days keep the order of
 * their first record, and each day's records keep their list order. For example, records for days
 * A, B, A give the keys A then B, with A holding two records.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawalRecord.modul;

import com.frame.signinsdk.business.model.BusinessModelBase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 提现记录按申请日（yyyyMMdd）分组，保持记录原来的先后
 */
public class WithdrawalRecordDayManage extends BusinessModelBase {
	protected LinkedHashMap<String, List<JSONObject>> dayMap = new LinkedHashMap<>();

	public void setRecordList(List<JSONObject> recordList) {
		// Each call rebuilds the map from scratch.
		dayMap = new LinkedHashMap<>();
		for (JSONObject record : recordList) {
			String day = record.optString("day");
			if (!dayMap.containsKey(day)) {
				dayMap.put(day, new ArrayList<>());
			}
			dayMap.get(day).add(record);
		}
	}

	public List<String> getDayList() {
		// Returns a copy, so callers cannot change the map's keys through it.
		return new ArrayList<>(dayMap.keySet());
	}

	public List<JSONObject> getDayRecords(String day) {
		// Returns null for a day that is not in the map.
		return dayMap.get(day);
	}
}
