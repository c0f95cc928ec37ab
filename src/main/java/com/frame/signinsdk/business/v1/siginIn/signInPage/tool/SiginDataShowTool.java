/*
 * Builds and refreshes the sign-in page from shared models fetched through the frame factory.
 * showData clears the list, takes a trimmed slice of records from dealSiginList and creates one
 * list item per record; setCurSigin then marks today's and tomorrow's entries and stores the
 * current record and item in the data manager. The button handlers read that stored current
 * record, so showData must run before sigin, updateCurVedioCount, setButtonText,
 * updateSiginVedioCount or updateSiginItemState. sigin compares watched and required video counts
 * and sends either a video-open message or an immediate sign-in message. The update methods
 * rewrite the button text and enabled state from the same counts and from the user's signed-today
 * flag.
 */
package com.frame.signinsdk.business.v1.siginIn.signInPage.tool;

import android.view.View;
import android.view.ViewGroup;

import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SiginData;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.SiginDataManage;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.signInPage.view.SiginView;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.ToolsObjectBase;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.util.ItemData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 签到数据展示工具
 */
public class SiginDataShowTool extends ToolsObjectBase {
	
	/**
	 * Root view of the sign-in page, created once from SiginView and reused; each getSignInView
	 * call detaches it from any previous parent.
	 */
	View siginView = null;
	
	/*
	 * 截取展示的数据列表
	 */
	protected List<SiginData> dealSiginList(){
		
		SiginDataManage pManage = (SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage);
		int iCount = pManage.getSize();
		
		List<SiginData> pResultList = new ArrayList<SiginData>();
		
		// Counts records whose receive flag is "1"; this count widens the window computed below.
		int iReciveCount = 0;
		for(int i = 0;i < iCount;i++){
			SiginData pData = pManage.getData(i);
			if(pData.getIsRecive().equals("1")){
				iReciveCount++;
			}
		}
		
		// Window size is 20 records by default, or the received count plus 15 when more than 5 are
		// received, then capped at the total. Example: 8 received of 40 gives 23; 8 received of 10
		// gives 10.
		int iEndCount = 20;
		if(iReciveCount > 5){
			iEndCount = iReciveCount + 15;//领取的多，也可以显示多一些
		}
		if(iEndCount > iCount){
			iEndCount = iCount;
		}
		
		// Always takes a prefix starting at index 0, so list item i matches manager record i for
		// every i below the window size.
		for(int i = 0;i < iEndCount;i++){
			SiginData pData = pManage.getData(i);
			pResultList.add(pData);
		}
		
		return pResultList;
	}
	
	/*
	 * 获取签到视图
	 */
	public View getSignInView() {
		// The view object is fetched on every call, but getView runs only while the cached view is
		// still null.
		SiginView pView = (SiginView) Factoray.getInstance().getViewObj(BzDefine1.SiginView);
		if(siginView == null){
			siginView = pView.getView();
		}
		
		// An Android view can have only one parent, so the cached view is removed from its old
		// container first; adding a view that still has a parent makes addView throw.
		ViewGroup pViewGroup = ((ViewGroup)siginView.getParent());
		if( pViewGroup != null){
			pViewGroup.removeView(siginView);
		}
		
		// Broadcasts SHOW_SIGIN_PAGE_MSG with empty arguments once the view is ready to be
		// attached.
		Factoray.getInstance().getMsgObject().sendMessage("SHOW_SIGIN_PAGE_MSG","","","");
		return siginView;
	}
	
	/*
	 * 展示数据
	 */
	public void showData() {
		SiginDataManage pManage = (SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage);
		final SiginView pView = (SiginView) Factoray.getInstance().getViewObj(BzDefine1.SiginView);
		// Clearing first keeps repeated calls from appending duplicate items to the list.
		pView.clearList();
		
		pView.showSiginButtonText();
		
		int iCount = pManage.getSize();
		final List<ItemData> pItemDataList = new ArrayList<ItemData>();// 签到入按钮列表集合

		List<SiginData> pResultList = dealSiginList();
		
		for (int i = 0; i < pResultList.size(); i++) {

			SiginData pData = pResultList.get(i);

			// createSigin returns null for a null record, and that null is still added, so list
			// positions keep matching record indexes.
			ItemData pItemData = pView.createSigin(pData);// 创建签到项
			pItemDataList.add(pItemData);// 把签到按钮集合放到列表中

		}
		
		// Must run after every item is built, because setCurSigin indexes pItemDataList by manager
		// position.
		this.setCurSigin(pItemDataList);// 设置列表的当前签到
		
		// Waits 500 ms so the list can lay out before its height is read; the Timer thread posts
		// the work to the UI thread, where views must be touched, and cancels itself after one
		// run.
		final Timer timer = new Timer();//计时器   
		timer.schedule(new TimerTask() {    
		    @Override    
		    public void run() {    
		    	EnvironmentTool.getInstance().getActivity().runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	pView.updateListHight();
		            }
		        });
		    	
		    	//关闭自己
		    	timer.cancel();
		    }    
		}, 500);  
		
		// Runs after setCurSigin because it reads the current record that setCurSigin stored.
		this.updateCurVedioCount();
		
		UserData pUser = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
		pView.setContinueDay(pUser.getContineDays());
	}
	
	/*
	 * 设置当前签到
	 */
	protected void setCurSigin(List<ItemData> pItemDataList){
		
		SiginView pView = (SiginView) Factoray.getInstance().getViewObj(BzDefine1.SiginView);
		
		SiginDataManage pManage = (SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage);
		
		int iCount = pManage.getSize();
		
		UserData pUser = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
		
		// Becomes true once a received record is dated today; the first unreceived record after it
		// is then tomorrow's.
		boolean bFind = false;
		// Walks the records in order. Received ones are only checked against today's date, and the
		// first unreceived record becomes current and ends the loop; if every record is received,
		// no current record is set.
		for(int i =0;i < iCount;i++){
			SiginData pData = pManage.getData(i);
			if(pData.getIsRecive().equals("1")){

				String strDate = pData.getSiginDay();//yyyyMMdd
				
				// Today is formatted as an eight-digit yyyyMMdd string from SystemTool's clock and
				// compared as text with the record's sign day.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				String strDate2=sdf.format(new Date(SystemTool.currentTimeMillis()));
				
				if(strDate2.equals(strDate)){
					pData.setTodaySigin(true);
					bFind = true;
				}
				
				continue;
			}
			
			//视频次数
			pData.setCurVedioCount(pUser.getCurVedioCount());
			
			pManage.setCurSiginData(pData);
			// Index i is a manager index, so this relies on the first unreceived record lying
			// inside the window that dealSiginList produced.
			pManage.setCurSiginItemData(pItemDataList.get(i));
			
			// The tomorrow badge is set only when today is already signed, which makes the current
			// record the next day's.
			if(bFind){
				pData.setTomorrowSigin(true);
				pManage.setTomorrSiginItemData(pItemDataList.get(i));
				pView.setTomState(pItemDataList.get(i), true);
			}
			
			break;
		}
	}
	
	/*
	 * 签到按钮
	 */
	public void sigin(){
		SiginDataManage pDataManage = (SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage);
		
		SiginData pCurData = pDataManage.getCurSiginData();
		String strVedioCount = pCurData.getVedioCount();//可以看视频的数量
		// Both counts are stored as strings, and parseInt throws NumberFormatException on empty or
		// non-numeric text. Example: 1 watched of 3 opens a video; 3 of 3 signs in directly.
		int iVedioCount = Integer.parseInt(strVedioCount);
		
		String strSeeVedioCount = pCurData.getCurVedioCount();//已经看视频的数量
		int iCurCount = Integer.parseInt(strSeeVedioCount);
		if(iCurCount < iVedioCount){
			this.seeVedio();
		}else{
			this.notSeeVedio();
		}
	}
	
	/*
	 * 更新当前签到视频次数
	 */
	public void updateCurVedioCount(){
		
		SiginDataManage pDataManage = (SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage);
		
		SiginData pCurData = pDataManage.getCurSiginData();
		String strCurVedioCount = pCurData.getCurVedioCount();//已经看视频的数量
		int iCurVedioCount = Integer.parseInt(strCurVedioCount);//已经看过多少次了
		String strVedioCount = pCurData.getVedioCount();//可以看视频的数量
		int iVedioCount = Integer.parseInt(strVedioCount);
		
		// Writes the parsed count back as text, so a value such as "07" is stored as "7".
		pCurData.setCurVedioCount(iCurVedioCount + "");
		
		SiginView pView = (SiginView) Factoray.getInstance().getViewObj(BzDefine1.SiginView);
		
		UserData pUser = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
		
		// If the user has already signed today, the button is disabled with the next-day label;
		// otherwise setButtonText picks the label from the counts.
		if(pUser.getTodayIsSignIn().equals("1")){
			pView.setSiginButtonState(false);
			
			pView.setSiginButtonText("明日可签");
		}else{
			this.setButtonText();
		}
		
	}
	
	/**
	 * Enables the button and labels it from the current record's counts. It shows the direct
	 * sign-in label when watched reaches required; otherwise it shows the manager's prompt with
	 * progress, e.g. 1 of 3 gives the prompt followed by （1/3）.
	 */
	protected void setButtonText(){
		SiginDataManage pDataManage = (SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage);
		
		SiginData pCurData = pDataManage.getCurSiginData();
		SiginView pView = (SiginView) Factoray.getInstance().getViewObj(BzDefine1.SiginView);
		String strCurVedioCount = pCurData.getCurVedioCount();//已经看视频的数量
		int iCurVedioCount = Integer.parseInt(strCurVedioCount);
		String strVedioCount = pCurData.getVedioCount();//可以看视频的数量
		int iVedioCount = Integer.parseInt(strVedioCount);
		pView.setSiginButtonState(true);
		
		if(iCurVedioCount >= iVedioCount){
			pView.setSiginButtonText("立即签到");
		}else{
			String strShow = pDataManage.getSingnInShowText() +  "（" + iCurVedioCount + "/" + iVedioCount + "）";
			if(iVedioCount == 0){
				strShow = "立即签到";
			}
			pView.setSiginButtonText(strShow);
		}
	}
	
	/*
	 * 更新当前签到视频次数
	 */
	public void updateSiginVedioCount(){
		
		SiginDataManage pDataManage = (SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage);
		
		SiginData pCurData = pDataManage.getCurSiginData();
		String strCurVedioCount = pCurData.getCurVedioCount();//已经看视频的数量
		// Adds one watched video and stores the new total on the current record.
		int iCurVedioCount = Integer.parseInt(strCurVedioCount) + 1;//已经看过多少次了
		String strVedioCount = pCurData.getVedioCount();//可以看视频的数量
		int iVedioCount = Integer.parseInt(strVedioCount);
		
		pCurData.setCurVedioCount(iCurVedioCount + "");
		
		SiginView pView = (SiginView) Factoray.getInstance().getViewObj(BzDefine1.SiginView);
		
		// Disables the button only when the new count exceeds required plus one, e.g. with 2
		// required it disables at 4; otherwise setButtonText relabels it.
		if(iCurVedioCount > iVedioCount + 1){
			pView.setSiginButtonState(false);
			
			pView.setSiginButtonText("明日可签");
		}else{
			this.setButtonText();
		}
	}
	
	public void updateSiginState(){
		
	}
	
	/*
	 * 更新签到列表
	 */
	public void updateSiginItemState(){

		//触发已经领取的状态改变----------
		SiginView pView = (SiginView) Factoray.getInstance().getViewObj(BzDefine1.SiginView);
		SiginDataManage pManage = (SiginDataManage) Factoray.getInstance().getModel(BzDefine1.SiginDataManage);
		
		ItemData pItemData = pManage.getCurSiginItemData();
		// Takes the list item after the current one, which is the next day's entry, and shows its
		// tomorrow badge; getIndex must give a list position for this to land on the right item.
		int iIndex = pItemData.getIndex() + 1;
		
		UIListView pList = pView.getList();
		ItemData pCur = pList.getListItem(iIndex);
		pView.setTomState(pCur, true);
	}
	
	/*
	 * 看视频
	 */
	protected void seeVedio(){
		// Only sends the message; the video is opened by whoever handles OPEN_SIGIN_SEE_VEDIO_MSG.
		Factoray.getInstance().getMsgObject().sendMessage("OPEN_SIGIN_SEE_VEDIO_MSG","","","");
	}
	
	/*
	 * 不看视频，直接签到
	 */
	protected void notSeeVedio(){
		
		// Requests an immediate sign-in through the SYNC_SIGIN_NOW message, skipping the video.
		Factoray.getInstance().getMsgObject().sendMessage("SYNC_SIGIN_NOW","","","");
	}
}
