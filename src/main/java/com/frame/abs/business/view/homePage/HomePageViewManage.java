/*
 * Opens and closes the home page through the UI manager; other pages check its page code. Opening
 * clears all other pages first.
 */
package com.frame.abs.business.view.homePage;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;

public class HomePageViewManage extends ToolsObjectBase {
    public static final String pageUiCode="首页";
    public static final String signInButtonUiCode="首页-内容层-标题层-签到";
    public static final String withdrawButtonUiCode="首页-内容层-余额层-提现按钮";
    public static final String customerButtonUiCode="首页-客服悬浮";
    public static final String settingButtonUiCode="首页-个人信息层-设置";
    public static void openPage()
    {
        UIManager tUIManager=(UIManager)Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        // Closing every page before opening the home page leaves the home page alone rather than
        // on top of older pages.
        tUIManager.closeAll();
        tUIManager.openPage(pageUiCode);
    }


    /**
     * 关闭页面
     */
    public static void closePage()
    {
        UIManager tUIManager=(UIManager)Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        // If the home page is on top, stepping back removes it. Otherwise it is closed by code, so
        // the page currently on top stays.
        if(tUIManager.getCurrentView().equals(pageUiCode))
        {
            tUIManager.backPage();
        }else{
            tUIManager.closePage(pageUiCode);
        }
    }
}
