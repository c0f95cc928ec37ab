/*
 * Hosts two views built elsewhere on the sign-in page: setSignInView and setWithdrawView each
 * place a view into its own area control, replacing whatever that area held. openPage and
 * closePage go through the UIManager, and closePage chooses between back navigation and direct
 * removal.
 */
package com.frame.abs.business.view.signIn;

import android.view.View;
import android.view.ViewGroup;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UIBaseView;

/**
 * 签到页：SDK的签到视图和提现视图放在页面的两个区域里
 */
public class SignInPageViewManage {
    public static final String pageUiCode = "签到页";
    public static final String signInAreaUiCode = "签到页-内容层-签到区";
    public static final String withdrawAreaUiCode = "签到页-内容层-提现区";

    public static void openPage() {
        UIManager tUIManager = (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        tUIManager.openPage(pageUiCode);
    }

    /**
     * 关闭页面：在顶层时返回，否则原地移除
     */
    public static void closePage() {
        UIManager tUIManager = (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        // getCurrentView is compared with the page code to tell whether this page is on top.
        if (pageUiCode.equals(tUIManager.getCurrentView())) {
            tUIManager.backPage();
        } else {
            tUIManager.closePage(pageUiCode);
        }
    }

    public static void setSignInView(View view) {
        setAreaView(signInAreaUiCode, view);
    }

    public static void setWithdrawView(View view) {
        setAreaView(withdrawAreaUiCode, view);
    }

    /**
     * 区域里只放这一个视图；视图先从原来的父视图上取下
     */
    protected static void setAreaView(String areaCode, View view) {
        UIBaseView area = Factoray.getInstance().getUiObject().getControl(areaCode);
        ViewGroup group = (ViewGroup) area.getView();
        // Null views are ignored, and a view already in this area is left alone, so repeated calls
        // do not rebuild it.
        if (view == null || view.getParent() == group) {
            return;
        }
        // An Android view can have only one parent, so it is detached from the old one before
        // being added here.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        group.removeAllViews();
        group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
