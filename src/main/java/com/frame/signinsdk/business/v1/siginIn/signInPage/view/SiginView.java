/*
 * Wraps the sign-in page's named UI controls. It builds the page view, fills the sign-in list with
 * one templated item per record, and sets the sign button, the streak title and the per-item
 * badges. Controls are fetched by name through the frame factory on every call, and child views
 * inside a list item are found by the template name joined with "_" and the item's mode key. Each
 * item holds three state layers, waiting, normal and signed, and setItemState shows one of them.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.view;

import android.view.View;

import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SiginData;
import com.frame.signinsdk.business.view.BusinessViewBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.control.UIButtonView;
import com.frame.signinsdk.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.UIPageBaseView;
import com.frame.signinsdk.ui.iteration.control.UITextView;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;

/*
 * 签到视图
 */
public class SiginView extends BusinessViewBase{
	
	public static String SIGIN_PAGE_CODE = "签到SDK-签到进度层";
	public static String SIGIN_RULE_CODE = "签到SDK-签到进度层-标题层-签到规则";
	public static String SIGIN_LIST_CODE = "签到SDK-签到进度层-签到列表";
	public static String SIGIN_LIST_MODE_CODE = "签到SDK-签到模板";
	public static String SIGIN_LIST_MODE_TOMO_CODE =  "签到SDK-签到模板-明日可领标识层";
	public static String SIGIN_LIST_MODE_NORMAL_CODE =  "签到SDK-签到模板-模态";
	public static String SIGIN_LIST_MODE_NORMAL_DAY_CODE =  "签到SDK-签到模板-模态-第几天";
	public static String SIGIN_LIST_MODE_NORMAL_GOLD_CODE =  "签到SDK-签到模板-模态-奖励金额";
	public static String SIGIN_LIST_MODE_SIGIN_CODE =  "签到SDK-签到模板-已签";
	public static String SIGIN_LIST_MODE_SIGIN_DAY_CODE =  "签到SDK-签到模板-已签-第几天";
	public static String SIGIN_LIST_MODE_SIGIN_GOLD_CODE =  "签到SDK-签到模板-已签-奖励金额";
	public static String SIGIN_BUTTON_CODE = "签到SDK-签到进度层-立即签到按钮";
	public static String CONTINUE_DATE_CODE = "签到SDK-签到进度层-标题层-标题文本";
	
	/*
	 * 获取布局
	 */
	public View getView(){
		
		UIPageBaseView pUIPageBaseConfig = (UIPageBaseView) FactoryUI.getInstance().getUIControlConfig(SiginView.SIGIN_PAGE_CODE);
		UIPageBaseView pUIView = (UIPageBaseView) Factoray.getInstance().getUiObject().getControl(SiginView.SIGIN_PAGE_CODE);
		// The page control is initialised from its configuration before its Android view is
		// returned.
		pUIView.init(pUIPageBaseConfig);
		
		return pUIView.getView();
	}
	
	public void showView(){
	}
	
	/*
	 * 创建签到
	 */
	public ItemData createSigin(SiginData pData){
		
		if(pData == null){
			return null;
		}
		
		UIListView pSignList = (UIListView) Factoray.getInstance().getUiObject().getControl(SiginView.SIGIN_LIST_CODE);// 签到列表
		// Mode 1 is the same value setTomState uses to show a view.
		pSignList.setShowMode(1);
		
		//添加一项内容
		ItemData pItemData = pSignList.addItem(pData.getObjectKey(), SIGIN_LIST_MODE_CODE, pData);// 具体的签到信息
		
		// Fills and styles the item first, then hides its tomorrow badge; setCurSigin later shows
		// the badge on the next day's item.
		setSiginData(pItemData);
		
		//隐藏明日可领取
		setTomState(pItemData,false);
		
		return pItemData;
	}
	
	/*
	 * 清空列表
	 */
	public void clearList(){
		UIListView pSignList = (UIListView) Factoray.getInstance().getUiObject().getControl(SiginView.SIGIN_LIST_CODE);// 签到列表
		pSignList.removeAll();
	}
	
	/*
	 * 获取列表
	 */
	public UIListView getList() {
		UIListView pSignList = (UIListView) Factoray.getInstance().getUiObject().getControl(SiginView.SIGIN_LIST_CODE);// 签到列表
		return pSignList;
	}

	/*
	 * 设置立即签到按钮状态
	 */
	public void setSiginButtonState(boolean bIsUse){
		UIButtonView pButton = (UIButtonView) Factoray.getInstance().getUiObject().getControl(SiginView.SIGIN_BUTTON_CODE);
		if(bIsUse){
			pButton.setIsCanClick(true);
		}else{
			pButton.setIsCanClick(false);
		}
	}
	
	/*
	 * 设置立即签到按钮文本
	 */
	public void setSiginButtonText(String strText){
		UIButtonView pButton = (UIButtonView) Factoray.getInstance().getUiObject().getControl(SiginView.SIGIN_BUTTON_CODE);
		pButton.setText(strText);
	}
	
	/*
	 * 显示立即签到按钮
	 */
	public void showSiginButtonText(){
		UIButtonView pButton = (UIButtonView) Factoray.getInstance().getUiObject().getControl(SiginView.SIGIN_BUTTON_CODE);
		pButton.setShowMode(1);
	}
	
	/*
	 * 设置连续签到天数
	 */
	public void setContinueDay(String strContinueDay){
		UITextView pTextView = (UITextView) Factoray.getInstance().getUiObject().getControl(SiginView.CONTINUE_DATE_CODE);
		pTextView.setText("已连续签到" + strContinueDay + "天");
	}
	
	/*
	 * 设置明日可领标识
	 */
	public void setTomState(ItemData pItemData,boolean isShow){
		// Finds the badge layer by template name plus "_" and the mode key; mode 1 shows it and
		// mode 3 hides it, following isShow.
		UIPageBaseView pUIPageBaseView = (UIPageBaseView) pItemData.getUIBaseView();
		
		SiginData pCurData = (SiginData) pItemData.getData();
		
		UIPageBaseView pTomView = (UIPageBaseView) pUIPageBaseView.findView(SiginView.SIGIN_LIST_MODE_TOMO_CODE + "_" + pItemData.getModeObjKey());
		
		if(isShow){
			//明日显示状态
			pTomView.setShowMode(1);
		}else{
			pTomView.setShowMode(3);
		}
	}
	
	/*
	 * 设置相关的签到状态
	 */
	public void setItemState(ItemData pItemData,int curMode){
		UIPageBaseView pUIPageBaseView = (UIPageBaseView) pItemData.getUIBaseView();	
		SiginData pCurData = (SiginData) pItemData.getData();

		//正常状态
		UIPageBaseView pNormalView = (UIPageBaseView) pUIPageBaseView.findView(SiginView.SIGIN_LIST_MODE_NORMAL_CODE + "_" + pItemData.getModeObjKey());
		//已签状态
		UIPageBaseView pSiglnView = (UIPageBaseView) pUIPageBaseView.findView(SiginView.SIGIN_LIST_MODE_SIGIN_CODE + "_" + pItemData.getModeObjKey());
		
		//待签状态
		UIPageBaseView pWaitView = (UIPageBaseView) pUIPageBaseView.findView("签到SDK-签到模板-待签" + "_" + pItemData.getModeObjKey());
		
		// curMode 0 shows the waiting layer, 1 the signed layer, and any other value the normal
		// layer; the other two layers get mode 3.
		if(curMode == 0){
			pNormalView.setShowMode(3);
			pSiglnView.setShowMode(3);
			pWaitView.setShowMode(1);
		}else if(curMode == 1){
			pNormalView.setShowMode(3);
			pSiglnView.setShowMode(1);
			pWaitView.setShowMode(3);
		}else{
			pNormalView.setShowMode(1);
			pSiglnView.setShowMode(3);
			pWaitView.setShowMode(3);
		}
	}
	
	/*
	 * 设置各模态的数据
	 */
	protected void setSiginData(ItemData pItemData){
		
		UIPageBaseView pUIPageBaseView = (UIPageBaseView) pItemData.getUIBaseView();
		
		SiginData pCurData = (SiginData) pItemData.getData();
		
		// Text is filled in all three layers up front, so switching state later needs no refill.
		UITextView pWaitDayText = (UITextView) pUIPageBaseView.findView("签到SDK-签到模板-待签-第几天_" + pItemData.getModeObjKey());
		pWaitDayText.setText("第" + pCurData.getSiginDate() + "天");
		UITextView pWaitGoldText = (UITextView) pUIPageBaseView.findView("签到SDK-签到模板-待签-奖励金额_" + pItemData.getModeObjKey());
		pWaitGoldText.setText("待签到");
		
		//正常状态
		UITextView pNormalDayView = (UITextView) pUIPageBaseView.findView(SiginView.SIGIN_LIST_MODE_NORMAL_DAY_CODE + "_" + pItemData.getModeObjKey());
		pNormalDayView.setText("第" + pCurData.getSiginDate() + "天");
		UITextView pNormalGoldView = (UITextView) pUIPageBaseView.findView(SiginView.SIGIN_LIST_MODE_NORMAL_GOLD_CODE + "_" + pItemData.getModeObjKey());
		pNormalGoldView.setText("+" + pCurData.getReward() + "元");
		
		//已签状态
		UITextView pSignedDayView = (UITextView) pUIPageBaseView.findView(SiginView.SIGIN_LIST_MODE_SIGIN_DAY_CODE + "_" + pItemData.getModeObjKey());
		pSignedDayView.setText("第" + pCurData.getSiginDate() + "天");
		UITextView pSignedGoldView = (UITextView) pUIPageBaseView.findView(SiginView.SIGIN_LIST_MODE_SIGIN_GOLD_CODE + "_" + pItemData.getModeObjKey());
		pSignedGoldView.setText("已签到");

		// Received records take signed state 1. Unreceived ones with an empty or "0" reward take
		// waiting state 0, and all others take normal state 2 with "+reward元"; e.g. an unreceived
		// record with reward "5" takes state 2.
		if(pCurData.getIsRecive().equals("1")){
			setItemState(pItemData, 1);
		}else{
			if(pCurData.getReward().equals("") || pCurData.getReward().equals("0")){
				setItemState(pItemData, 0);
			}else{
				setItemState(pItemData, 2);
			}
		}
	}
	
	/*
	 * 读取列表首项高度
	 */
	public void updateListHight(){
		UIListView pSignList = (UIListView) Factoray.getInstance().getUiObject().getControl(SiginView.SIGIN_LIST_CODE);// 签到列表
		
		// Checks for an empty list and for an item without a view before reading the height;
		// showData calls this from its delayed timer, after layout.
		int iCount = pSignList.getListItemCount();
		
		if(iCount > 0){
			
			ItemData pFirst = pSignList.getListItem(0);
			UIPageBaseView pFirstView = (UIPageBaseView) pFirst.getUIBaseView();
			if(pFirstView.getView() != null){
				int iHight =pFirstView.getView().getHeight();
			}
		}
	}
	
	/*
	 * 刷新列表
	 */
	public void updateList(){
		UIListView pSignList = (UIListView) Factoray.getInstance().getUiObject().getControl(SiginView.SIGIN_LIST_CODE);// 签到列表
		
		// Delegates the refresh to the list control itself.
		pSignList.updateList();
	}
}
