/*
 * Null-tolerant wrappers over org.json for reading data: each getter accepts a null object and
 * returns a neutral value instead of throwing.
 */
package com.frame.signinsdk.frame.iteration.tools;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * JSON 读取：缺少的字段给空值（""、0、false、空数组、null 对象），值为 JSON null 的字符串给 null（如未绑定的账号），解析失败给 null
 */
public class JsonTool extends ToolsObjectBase {
	public static final String objKey = "JsonTool";

	public JSONObject jsonToObject(String json) {
		if (json == null) {
			return null;
		}
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			return null;
		}
	}

	public String objectToString(JSONObject obj) {
		return obj == null ? "" : obj.toString();
	}

	public String getString(JSONObject obj, String key) {
		// Example: {"a":null} gives null for "a", a missing "a" gives "", and {"a":5} gives "5".
		return obj == null ? "" : obj.has(key) && obj.isNull(key) ? null : obj.optString(key, "");
	}

	public int getInt(JSONObject obj, String key) {
		return obj == null ? 0 : obj.optInt(key, 0);
	}

	public long getLong(JSONObject obj, String key) {
		return obj == null ? 0 : obj.optLong(key, 0);
	}

	public boolean getBool(JSONObject obj, String key) {
		return obj != null && obj.optBoolean(key, false);
	}

	public JSONArray getArray(JSONObject obj, String key) {
		// Falls back to parsing a string value, so {"k":"[1,2]"} yields a two-element array. A
		// missing key parses the "[]" default, and a non-array string fails to parse; both end as
		// an empty array.
		JSONArray array = obj == null ? null : obj.optJSONArray(key);
		if (array == null && obj != null) {
			try {
				array = new JSONArray(obj.optString(key, "[]"));
			} catch (JSONException e) {
				array = null;
			}
		}
		return array == null ? new JSONArray() : array;
	}

	public JSONObject getObj(JSONObject obj, String key) {
		JSONObject value = obj == null ? null : obj.optJSONObject(key);
		// As in getArray, a string holding JSON is parsed, e.g. {"k":"{\"x\":1}"}. A missing key
		// passes null to jsonToObject and gives null.
		return value != null || obj == null ? value : jsonToObject(obj.optString(key, null));
	}

	public JSONObject getObj(JSONArray array, int index) {
		return array == null ? null : array.optJSONObject(index);
	}

	public ArrayList<String> getAttrsKey(JSONObject obj) {
		ArrayList<String> keys = new ArrayList<>();
		if (obj != null) {
			for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
				keys.add(it.next());
			}
		}
		return keys;
	}
}
