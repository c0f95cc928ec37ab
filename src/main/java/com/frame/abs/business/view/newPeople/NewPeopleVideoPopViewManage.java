/*
 * Static control of the new-user video popup: open and close go through the UIManager, with the
 * popup laid over the current page, and the setters write the button label and the watch progress
 * by control code.
 */
package com.frame.abs.business.view.newPeople;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UIButtonView;
import com.frame.abs.ui.iteration.control.UITextView;

/**
 * 新人视频活动弹窗
 */
public class NewPeopleVideoPopViewManage {
    public static final String popUiCode = "新人视频活动弹窗";
    public static final String progressUiCode = "新人视频活动弹窗-内容层-进度";
    public static final String buttonUiCode = "新人视频活动弹窗-内容层-按钮";
    public static final String closeUiCode = "新人视频活动弹窗-内容层-关闭按钮";

    public static void openPop() {
        ((UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).openPageNotRemove(popUiCode);
    }

    public static void closePop() {
        ((UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager)).closePage(popUiCode);
    }

    public static void setButtonText(String text) {
        ((UIButtonView) Factoray.getInstance().getUiObject().getControl(buttonUiCode)).setText(text);
    }

    /**
     * E.g. watchNum 2 and needNum 5 show "已观看2/5个视频"; both values are printed as given, with no
     * clamping.
     */
    public static void setProgress(int watchNum, int needNum) {
        ((UITextView) Factoray.getInstance().getUiObject().getControl(progressUiCode)).setText("已观看" + watchNum + "/" + needNum + "个视频");
    }
}
