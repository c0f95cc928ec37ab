/*
 * Opens and closes the "my" page and sets its filing-number text. The button codes name the entry
 * rows that other code can look up on this page.
 */
package com.frame.abs.business.view.ordinaryMyPage;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UITextView;

public class OrdinaryMyPageViewManage {
    public static final String customerServiceButtonUiCode = "我的页-内容层-入口层-客服层";
    public static final String backButtonUiCode = "我的页-标题层-返回";
    public static final String privacyAgreementButtonUiCode = "我的页-内容层-入口层-隐私层";
    public static final String userAgreementButtonUiCode = "我的页-内容层-入口层-用户协议层";
    public static final String accountCancellationButtonUiCode = "我的页-内容层-入口层-注销层";
    public static final String filingButtonUiCode = "我的页-内容层-入口层-版本层";
    public static final String pageUiCode = "我的页";
    public static final String filingCodeUiCode="我的页-内容层-入口层-版本层-版本文本";
    /**
     * Opens the "my" page by its code, without closing other pages first.
     */
    public static void openPage()
    {
        ((UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).openPage(pageUiCode);
    }


    public static void closePage()
    {
        UIManager tUIManager=(UIManager)Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        // This steps back without checking which page is current, so closing only removes this
        // page when it is on top.
        tUIManager.backPage();
    }



    public static void setFilingCode(String filingCode)
    {
        UITextView tUITextView = (UITextView) Factoray.getInstance().getUiObject().getControl(filingCodeUiCode);
        // A label prefix is added to the value, so "X" is shown as "备案号：X".
        tUITextView.setText("备案号："+filingCode);
    }
}
