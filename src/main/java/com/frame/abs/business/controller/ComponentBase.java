/*
 * Base for business components that handle messages through the abstract receiveMsg and resolve
 * control IDs to mode and code keys through an optional BusinessViewBase. init runs two
 * overridable hooks in a fixed order, control codes and then mode codes; both are no-ops here. The
 * remaining helpers reach shared UI services (PageTool, TipsManage and the message object) through
 * the Factoray singleton to show loading screens, error popups and toasts.
 */
package com.frame.abs.business.controller;

import android.widget.Toast;

import com.frame.abs.business.view.BusinessViewBase;
import com.frame.abs.business.view.PageTool;
import com.frame.abs.business.view.TipsManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.frame.iteration.tools.SystemTool;
import com.frame.abs.ui.iteration.control.util.ControlMsgParam;

import java.util.HashMap;

public abstract class ComponentBase {


	public abstract boolean receiveMsg(String id,String msg,Object parameter);
	
	protected BusinessViewBase bzViewManage;

	/**
	 * Subclasses override the two hooks rather than init, so control codes are set up before mode
	 * codes.
	 */
	public void init() {
		initControlCode();
		initModeCode();
	}

	/**
	 * Returns an empty string, not null, when no view manager is attached.
	 */
	public String findCodeKey(String szCode) {
		String szCodeKey="";
		if(bzViewManage==null)
		{
			return szCodeKey;
		}
		return bzViewManage.findCodeKey(szCode);
	}

	protected boolean initControlCode()
	{
		return true;
	}

	protected boolean initModeCode()
	{
		return true;
	}

	/**
	 * Returns true only when the control has a non-empty mode key and its code key equals
	 * szCodeKey. resetVModeKey runs before findCodeKey, so the view manager's mode key is switched
	 * to this control's mode before the code key is looked up. Nothing here switches the mode back
	 * after the call.
	 */
	protected boolean isInCodeKey(String szControlId,String szCodeKey)
	{
		boolean isExist=false;

		//查找模块代码值
		String szModeKey = findModeCode(szControlId);

		if(szModeKey == null || szModeKey.isEmpty()){
			return false;
		}

		//修改模块代码值
		resetVModeKey(szModeKey);

		//查找页面代码值
		String szKey = findCodeKey(szControlId);

		if(szKey.equals(szCodeKey)){ isExist = true; }

		return isExist;
	}

	protected String findModeCode(String szComponentControl) {
		String szModeKey="";
		if(bzViewManage==null)
		{
			return szModeKey;
		}
		return bzViewManage.findModeKey(szComponentControl);
	}

	protected boolean resetVModeKey(String szModeKey) {

		if(bzViewManage==null)
		{
			return false;
		}
		bzViewManage.setUseModeKey(szModeKey);

		return true;
	}

	/**
	 * 显示loadding，文字表示出来
	 * @param szTipInfo 提示文字
	 */
	protected void loaddingShow(String  szTipInfo)
	{
		PageTool pageTool=(PageTool)Factoray.getInstance().getBussiness("PageTool");
		pageTool.setLoaddingTipContent(szTipInfo);
		pageTool.showLoaddingPage();
	}

	/**
	 * 关闭loadding
	 */
	protected void loaddingClose()
	{
		PageTool pageTool=(PageTool)Factoray.getInstance().getBussiness("PageTool");
		pageTool.closeLoaddingPage();
	}
	/**
	 * 显示弹框内容
	 * @param szCode 错误编码,由各个模块自定义
	 * @param szContent 错误描述，尽量详细
	 */
	protected void showErrTips(String szCode,String szContent)
	{
		// The user data is the code plus a fixed suffix, so code "101" becomes
		// "101_commmon_error". netWorkErrTips instead passes the code through unchanged.
		String szMsg=szCode+"_commmon_error";

		TipsManage tipsManage=(TipsManage)Factoray.getInstance().getBussiness("TipsManage");
		tipsManage.setTipsInfo(szContent);
		tipsManage.setSureText("确定");
		tipsManage.setUserData(szMsg);
		tipsManage.showSureTipsPage();
		// clearPopupInfo is called right after the popup is shown, on the same shared TipsManage
		// instance the other helpers use.
		tipsManage.clearPopupInfo();
	}

	/**
	 * 显示弹框错误（特指网络异常）
	 * @param szCode 错误编码
	 */
	protected void netWorkErrTips(String szCode)
	{
		TipsManage tipsManage=(TipsManage)Factoray.getInstance().getBussiness("TipsManage");
		String tipsInfo="网络异常，请点击重试！";
		tipsManage.setTipsInfo(tipsInfo);
		tipsManage.setSureText("重试");
		tipsManage.setUserData(szCode);
		tipsManage.showSureTipsPage();
		tipsManage.clearPopupInfo();
	}
	/**
	 * 显示弹框内容 2
	 * @param ncId idCard 参数
	 * @param szValue 内容
	 * @param szOnlyKey 业务类型标识
	 */
	protected void showErrTipsV2(String ncId,String szValue,String szOnlyKey){

		ControlMsgParam msgParam = new ControlMsgParam();
		HashMap<String,String> szParam = new HashMap<String,String>();
		msgParam.setParam(szParam);

		szParam.put("idCard", ncId);
		szParam.put("type", szOnlyKey);
		szParam.put("abnormalTipsTxt", szValue);

		Factoray.getInstance().getMsgObject().sendMessage("OpenAbnormalPopupMsg", "", "", msgParam);

	}
	protected void closeErrTipsV2(){
		Factoray.getInstance().getMsgObject().sendMessage("CloseAbnormalPopupMsg", "", "", "");
	}

	/**
	 * 吐司提示
	 * @param szMessage 提示信息
	 */
	protected void toastTips( String szMessage)
	{
		// Null or empty messages show no toast. Other messages are shown through TipsManage with a
		// countdown of 2.
		if(SystemTool.isEmpty(szMessage))
		{
			return;
		}
		TipsManage tipsManage=(TipsManage)Factoray.getInstance().getBussiness("TipsManage");
		tipsManage.setCountDown(2);
		tipsManage.setTipsInfo(szMessage);
		tipsManage.showToastTipsPage();
		tipsManage.clearPopupInfo();
	}

	/**
	 * 吐司提示
	 * @param szMessage 提示信息
	 */
	protected void systemToastTips(String szMessage)
	{
		Toast.makeText(EnvironmentTool.getInstance().getApplicationContext(), szMessage, Toast.LENGTH_SHORT).show();
	}

}
