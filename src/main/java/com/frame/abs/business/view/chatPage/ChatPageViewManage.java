/*
 * Static helpers that open and close the group detail page and fill its title bar, finding each
 * control by its UI code through the Factoray UI object. The constants are the codes that the
 * open, close and setter methods look up.
 */
package com.frame.abs.business.view.chatPage;

import com.frame.abs.business.tool.homePage.RegionNameGetTool;
import com.frame.abs.business.view.homePage.HomePageViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UITextView;

public class ChatPageViewManage {
    public static final String pageUiCode = "群详情页";
    public static final String backButtonUiCode = "群详情页-标题层-返回";
    public static final String groupNameUiCode = "群详情页-标题层-文本";
    public static final String accountMoneyUiCode = "群详情页-标题层-金额提现内容层-金额";
    public static final String withdrawButtonUiCode = "群详情页-标题层-金额提现内容层-提现按钮";


    public static void openPage()
    {
        ((UIManager)Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).openPage(pageUiCode);
    }


    /**
     * 关闭页面
     */
    public static void closePage()
    {
        // Closing depends on whether the home page is present: if it is, this steps back; if not,
        // it sends "HomePageOpenMsg" with empty arguments, so the home page is opened by whoever
        // handles that message.
        UIManager tUIManager=(UIManager)Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        if(tUIManager.isPageIn(HomePageViewManage.pageUiCode))
        {
            tUIManager.backPage();
        }else{
            Factoray.getInstance().getMsgObject().sendMessage("HomePageOpenMsg","","","");
        }
    }

    public static void setAccountMoney(String pAccountMoney)
    {
        UITextView tUITextView=(UITextView) Factoray.getInstance().getUiObject().getControl(accountMoneyUiCode);
        // The amount is shown with a yuan suffix, so "12.5" is displayed as "12.5元".
        tUITextView.setText(pAccountMoney+"元");
    }

    public static  void setGroupName(String pGroupName)
    {
        UITextView tUITextView=(UITextView) Factoray.getInstance().getUiObject().getControl(groupNameUiCode);
        // pGroupName must not be null, because indexOf is called on it. Checking for "city" first
        // means the region tool is only fetched when there is a placeholder to fill.
        int cityStartIndex=pGroupName.indexOf("city");
        if(cityStartIndex>=0)
        {
            // String.replace swaps every "city" in the name for the current city name, so "city
            // group" becomes the city name followed by " group".
            pGroupName=pGroupName.replace("city", ((RegionNameGetTool)Factoray.getInstance().getTool("RegionNameGetTool")).getCityName());
        }
        tUITextView.setText(pGroupName);
    }
}
