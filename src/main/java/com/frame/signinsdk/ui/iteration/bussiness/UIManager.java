package com.frame.signinsdk.ui.iteration.bussiness;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdManage.AdPositionManage;
import com.frame.signinsdk.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;
import com.frame.signinsdk.ui.iteration.control.util.ImageTool;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 页面管理：页面栈放在主 Activity 的一层 FrameLayout 里。
 * openPage 打开的页面盖住下面的页面，openPageNotRemove 打开的叠加页不盖住；
 * 被盖住的页面重新露出时发 PAGE_RESUME，打开页面发 PAGE_OPEN（objKey 为页面代码）。只在主线程调用。
 */
public class UIManager {
	protected Activity mainActivity;
	protected FrameLayout root;
	protected ArrayList<String> pageList = new ArrayList<>();
	protected HashSet<String> overlaySet = new HashSet<>();

	protected FactoryUI getUI() {
		return FactoryUI.getInstance();
	}

	public void setMainActivity(Activity activity) {
		if (root != null) {
			closeAll();
		}
		mainActivity = activity;
		ImageTool.setContext(activity.getApplicationContext());
		root = new FrameLayout(activity);
		activity.addContentView(root, new ViewGroup.LayoutParams(-1, -1));
	}

	public Activity getMainActivity() {
		return mainActivity;
	}

	public void openPage(String code) {
		open(code, false);
	}

	public void openPageNotRemove(String code) {
		open(code, true);
	}

	protected void open(String code, boolean overlay) {
		// 广告位代码的页面：播放该广告位的视频
		if (getAdPositionManage().openAd(code)) {
			return;
		}
		UIBaseView page = (UIBaseView) getUI().getControl(code);
		if (page == null) {
			return;
		}
		pageList.remove(code);
		overlaySet.remove(code);
		View view = page.getView();
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		view.setVisibility(View.VISIBLE);
		//页面挡住下面页面的点击
		view.setClickable(true);
		root.addView(view, new FrameLayout.LayoutParams(-1, -1));
		pageList.add(code);
		if (overlay) {
			overlaySet.add(code);
		}
		ArrayList<String> resumed = updateShow();
		getUI().sendMsg("PAGE_OPEN", code, "");
		sendResume(resumed);
	}

	public void closePage(String code) {
		// 广告位代码的页面：结束播放
		if (getAdPositionManage().closeAd(code)) {
			return;
		}
		if (!pageList.remove(code)) {
			return;
		}
		overlaySet.remove(code);
		root.removeView(((UIBaseView) getUI().getControl(code)).getView());
		sendResume(updateShow());
	}

	/**
	 * 关闭栈顶页面回到下面的页面；下面没有页面时不关，返回false
	 */
	public boolean backPage() {
		if (pageList.size() < 2) {
			return false;
		}
		closePage(getCurrentView());
		return true;
	}

	/**
	 * 返回键：栈顶页面有返回（关闭）按钮时按下它，没有时（弹窗、loading、提示）不响应；没有页面时返回false
	 */
	public boolean backKey() {
		String code = getCurrentView();
		if (code.isEmpty()) {
			return false;
		}
		for (String button : new String[] {"-标题层-返回", "-标题层-关闭", "-关闭按钮"}) {
			UIBaseView view = (UIBaseView) getUI().getControl(code + button);
			if (view != null) {
				view.getView().performClick();
				break;
			}
		}
		return true;
	}

	public void closeAll() {
		root.removeAllViews();
		pageList.clear();
		overlaySet.clear();
	}

	public boolean isPageIn(String code) {
		return pageList.contains(code);
	}

	public String getCurrentView() {
		return pageList.isEmpty() ? "" : pageList.get(pageList.size() - 1);
	}

	/**
	 * 从栈顶往下显示，到第一个非叠加页为止，更下面的隐藏；返回重新露出的页面
	 */
	protected ArrayList<String> updateShow() {
		ArrayList<String> resumed = new ArrayList<>();
		boolean covered = false;
		for (int i = pageList.size() - 1; i >= 0; i--) {
			String code = pageList.get(i);
			View view = ((UIBaseView) getUI().getControl(code)).getView();
			if (!covered && view.getVisibility() != View.VISIBLE) {
				resumed.add(code);
			}
			view.setVisibility(covered ? View.GONE : View.VISIBLE);
			covered = covered || !overlaySet.contains(code);
		}
		return resumed;
	}

	protected void sendResume(ArrayList<String> resumed) {
		for (String code : resumed) {
			getUI().sendMsg("PAGE_RESUME", code, "");
		}
	}

	protected AdPositionManage getAdPositionManage() {
		return (AdPositionManage) Factoray.getInstance().getModel("V4AdPositionManage");
	}

	/**
	 * 在主线程执行（工作线程里弹窗用）
	 */
	public static void runOnMain(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}
}
