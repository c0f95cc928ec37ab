/*
 * View base class that splits dash-separated control codes into a page part and an in-page part,
 * relative to the module chosen through setUseModeKey.
 */
package com.frame.abs.business.view;

/**
 * 应用的视图对象基类。控件代码以所在页面代码开头（页面代码-层-控件），
 * 模块key为页面代码，代码key为控件在页面内的部分。
 */
public class BusinessViewBase extends com.frame.signinsdk.business.view.BusinessViewBase {
	protected String useModeKey = "";

	/**
	 * @return 控件所在页面的代码
	 */
	public String findModeKey(String szControlCode) {
		// E.g. "首页-内容层-列表" gives "首页"; a code without any dash comes back whole.
		return szControlCode.split("-")[0];
	}

	public void setUseModeKey(String szModeKey) {
		useModeKey = szModeKey;
	}

	/**
	 * @return 控件在当前模块内的代码；不在当前模块时为""
	 */
	public String findCodeKey(String szControlCode) {
		// With useModeKey "首页" the code above yields "内容层-列表"; while useModeKey is still empty the
		// prefix is just "-".
		String prefix = useModeKey + "-";
		return szControlCode.startsWith(prefix) ? szControlCode.substring(prefix.length()) : "";
	}
}
