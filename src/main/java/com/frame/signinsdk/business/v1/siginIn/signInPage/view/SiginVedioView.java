/*
 * Shows and hides the reward-video page through the UI manager, using one page code.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.view;

import com.frame.signinsdk.business.view.BusinessViewBase;
import com.frame.signinsdk.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;

/*
 * 视频页面视图
 */
public class SiginVedioView extends BusinessViewBase{
	
	public static String VEDIO_PAGE_CODE = "激励视频1";
	
	/*
	 * 打开视频
	 */
	public void openVedio(){
		UIManager pUIManager = (UIManager) FactoryUI.getInstance().getBussiness(UIKeyDefine.UIManager);
		// Opens with openPageNotRemove rather than the plain openPage used by the rule popup;
		// closeVedio closes the same code.
		pUIManager.openPageNotRemove(SiginVedioView.VEDIO_PAGE_CODE);
	}
	
	/*
	 * 关闭视频
	 */
	public void closeVedio(){
		UIManager pUIManager = (UIManager) FactoryUI.getInstance().getBussiness(UIKeyDefine.UIManager);
		pUIManager.closePage(SiginVedioView.VEDIO_PAGE_CODE);
	}
}
