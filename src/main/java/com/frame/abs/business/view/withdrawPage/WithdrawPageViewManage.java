/*
 * Opens and closes the withdraw page through the UI manager, using the same close logic as the
 * home page. The button codes identify the return and detail-list controls.
 */
package com.frame.abs.business.view.withdrawPage;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;

public class WithdrawPageViewManage{
    public static final String pageUiCode = "提现页";
    public static final String backButtonUiCode="提现页-标题层-返回";
    public static final String withdrawDetailUiCode="提现页-标题层-提现明细";
    public static void openPage()
    {
        UIManager tUIManager=(UIManager)Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        tUIManager.openPage(pageUiCode);
    }


    /**
     * 关闭页面
     */
    public static void closePage()
    {
        UIManager tUIManager=(UIManager)Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        // If the withdraw page is on top, the manager steps back. Otherwise the page is closed by
        // its code, leaving the current page in place.
        if(tUIManager.getCurrentView().equals(pageUiCode))
        {
            tUIManager.backPage();
        }else{
            tUIManager.closePage(pageUiCode);
        }
    }
}
