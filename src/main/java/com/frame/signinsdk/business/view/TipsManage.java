/*
 * Holds pending popup settings in fields that the setters fill, then shows either the confirm
 * popup or the toast, with the UI work posted to the main thread through UIManager.runOnMain. The
 * fields persist between shows until clearPopupInfo resets them, so any field left unset carries
 * over from the previous popup. The confirm button is wired to PopProcess.sureClick, and the toast
 * schedules its own close on the main looper.
 */
package com.frame.signinsdk.business.view;

import android.os.Handler;
import android.os.Looper;

import com.frame.signinsdk.business.controller.PopProcess;
import com.frame.signinsdk.frame.base.BussinessObjectBase;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;
import com.frame.signinsdk.ui.iteration.control.UIButtonView;
import com.frame.signinsdk.ui.iteration.control.UITextView;

/**
 * 提示弹窗：确定提示弹窗（按钮关闭弹窗并发 userData + "_确定消息"）和吐司提示（countDown 秒后关闭）。
 * 显示时取当时设置的内容，之后 clearPopupInfo 不影响已显示的弹窗；可在工作线程调用。
 */
public class TipsManage extends BussinessObjectBase {
	public static final String SURE_PAGE = "确定提示弹窗模板";
	public static final String SURE_TITLE = "确定提示弹窗模板-内容层-标题";
	public static final String SURE_TEXT = "确定提示弹窗模板-内容层-提示内容";
	public static final String SURE_BUTTON = "确定提示弹窗模板-内容层-确定按钮";
	public static final String TOAST_PAGE = "吐司提示弹窗";
	public static final String TOAST_TEXT = "吐司提示弹窗-内容层-提示内容";
	protected String title = "";
	protected String tipsInfo = "";
	protected String sureText = "";
	protected String userData = "";
	/**
	 * Seconds the toast stays open; zero or a negative value means the 2 second default.
	 */
	protected int countDown = 0;

	protected FactoryUI getUI() {
		return FactoryUI.getInstance();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTipsInfo(String tipsInfo) {
		this.tipsInfo = tipsInfo;
	}

	public void setSureText(String sureText) {
		this.sureText = sureText;
	}

	public void setUserData(String userData) {
		this.userData = userData;
	}

	public void setCountDown(int countDown) {
		this.countDown = countDown;
	}

	public void clearPopupInfo() {
		title = "";
		tipsInfo = "";
		sureText = "";
		userData = "";
		countDown = 0;
	}

	/**
	 * 确定提示弹窗：没有标题时不显示标题，没有按钮文字时为"确定"
	 */
	public void showSureTipsPage() {
		String szTitle = title, szTips = tipsInfo, szSure = sureText.isEmpty() ? "确定" : sureText, szUserData = userData;
		UIManager.runOnMain(() -> {
			UITextView titleView = (UITextView) getUI().getControl(SURE_TITLE);
			titleView.setText(szTitle);
			// Mode 3 is used for an empty title and mode 1 otherwise. The title control is reused
			// across popups, so the mode is set on every show or an earlier state would carry
			// over.
			titleView.setShowMode(szTitle.isEmpty() ? 3 : 1);
			((UITextView) getUI().getControl(SURE_TEXT)).setText(szTips);
			UIButtonView button = (UIButtonView) getUI().getControl(SURE_BUTTON);
			button.setText(szSure);
			// The user data is stored on the button itself, which is the object handed to
			// sureClick on click.
			button.setUserData(szUserData);
			// Rebinding on every show replaces the earlier listener rather than stacking
			// listeners, because a View holds a single OnClickListener.
			bindSureButton(button);
			((UIManager) getUI().getBussiness(UIKeyDefine.UIManager)).openPageNotRemove(SURE_PAGE);
		});
	}

	/**
	 * SDK 的确定按钮交给 PopProcess 处理
	 */
	protected void bindSureButton(UIButtonView button) {
		// PopProcess is looked up when the click happens, not at bind time, so the instance
		// Factoray currently holds for that key is used.
		button.getView().setOnClickListener(v -> ((PopProcess) Factoray.getInstance().getBussiness("PopProcess")).sureClick(button));
	}

	/**
	 * 吐司提示：countDown 秒（未设时2秒）后关闭
	 */
	public void showToastTipsPage() {
		String szTips = tipsInfo;
		// Example: countDown 5 closes after 5000 ms; countDown 0 or -1 gives 2000 ms.
		int seconds = countDown > 0 ? countDown : 2;
		UIManager.runOnMain(() -> {
			UIManager uiManager = (UIManager) getUI().getBussiness(UIKeyDefine.UIManager);
			((UITextView) getUI().getControl(TOAST_TEXT)).setText(szTips);
			uiManager.openPageNotRemove(TOAST_PAGE);
			// The close is tied to the page code and not to this showing, so a close scheduled
			// earlier also closes a toast that was opened after it.
			new Handler(Looper.getMainLooper()).postDelayed(() -> uiManager.closePage(TOAST_PAGE), seconds * 1000L);
		});
	}
}
