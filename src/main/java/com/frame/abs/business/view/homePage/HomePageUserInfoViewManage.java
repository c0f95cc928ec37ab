/*
 * Static setters for the personal-info and balance controls on the home page. Each method looks up
 * its control by UI code through the Factoray UI object and writes one value to it. The avatar
 * setter also clips its view to a circle.
 */
package com.frame.abs.business.view.homePage;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.frame.iteration.tools.SystemTool;
import com.frame.abs.ui.iteration.control.UIImageView;
import com.frame.abs.ui.iteration.control.UITextView;

public class HomePageUserInfoViewManage extends ToolsObjectBase {
    public static final String userHeadUiCode="首页-个人信息层-头像";
    public static final String userIdUiCode="首页-个人信息层-ID";
    public static final String userNameUiCode="首页-个人信息层-昵称";

    public static final String userMoney = "首页-内容层-余额层-左-金额";
    public static void setUserHead(String pUserHeadUrl)
    {
        UIImageView tUIImageView=(UIImageView)Factoray.getInstance().getUiObject().getControl(userHeadUiCode);
        // An empty URL falls back to the bundled "touxiang_common.png"; any other value is loaded
        // from the network path.
        if(SystemTool.isEmpty(pUserHeadUrl)){
            tUIImageView.setImagePath("touxiang_common.png");
        }else{
            tUIImageView.setOnlinePath(pUserHeadUrl);
        }
        View view = tUIImageView.getView();

        // A new outline provider is attached on every call. Each time Android asks for the
        // outline, it is built from the view's current size.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // A corner radius of half the height turns a square view into a circle; for
                // example, a 100×100 view gets radius 50.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getHeight()/2);
            }
        });

        // Without clipping, the outline would only shape shadows, and the image would still draw
        // as a rectangle.
        view.setClipToOutline(true);
    }

    public static void setUserId(String pUserId)
    {
        UITextView tUITextView=(UITextView) Factoray.getInstance().getUiObject().getControl(userIdUiCode);
        tUITextView.setText(pUserId);
    }

    public static void setUserName(String pUserName)
    {
        UITextView tUITextView=(UITextView) Factoray.getInstance().getUiObject().getControl(userNameUiCode);
        tUITextView.setText(pUserName);
    }

    public static void setMoney(String pMoney)
    {
        UITextView tUITextView=(UITextView) Factoray.getInstance().getUiObject().getControl(userMoney);
        // The balance is shown with a yuan suffix, the same way the group detail page shows its
        // amount.
        tUITextView.setText(pMoney+"元");
    }
}
