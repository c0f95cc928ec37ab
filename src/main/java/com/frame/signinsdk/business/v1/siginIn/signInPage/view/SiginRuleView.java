/*
 * Opens and closes the sign-in rule popup through the UI manager by its page code, and writes the
 * rule text into the popup's description control.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.view;

import com.frame.signinsdk.business.view.BusinessViewBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UITextView;

/*
 * 签到规则视图
 */
public class SiginRuleView extends BusinessViewBase{
	
	//签到规则弹窗
	public static String SIGIN_RULE_PAGE_CODE = "签到规则弹窗";
	//关闭按钮
	public static String CLOSE_BUTTON_CODE = "签到规则弹窗-关闭按钮";
	//我知道了按钮
	public static String IKNOW_BUTTON_CODE = "签到规则弹窗-居中层-内容层-我知道了";
	
	/*
	 * 打开页面
	 */
	public void openPage(){
		UIManager pUIManager = (UIManager) FactoryUI.getInstance().getBussiness(UIKeyDefine.UIManager);
		pUIManager.openPage(SiginRuleView.SIGIN_RULE_PAGE_CODE);
		
	}
	
	/*
	 * 关闭页面
	 */
	public void closePage(){
		UIManager pUIManager = (UIManager) FactoryUI.getInstance().getBussiness(UIKeyDefine.UIManager);
		pUIManager.closePage(SiginRuleView.SIGIN_RULE_PAGE_CODE);
	}
	
	/*
	 * 设置数据
	 */
	public void setRule(String strRuleText){
		// The control is resolved by its full layered name on every call, and the cast assumes
		// that control is a text view.
		UITextView uiTextView = (UITextView)Factoray.getInstance().getUiObject().getControl("签到规则弹窗-居中层-内容层-描述");
		uiTextView.setText(strRuleText);
	}
}
