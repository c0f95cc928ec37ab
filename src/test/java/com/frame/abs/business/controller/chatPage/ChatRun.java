package com.frame.abs.business.controller.chatPage;

import static com.frame.abs.business.controller.homePage.HomeRun.launchToHome;
import static com.frame.abs.business.controller.homePage.HomeRun.waitFor;

import android.os.Looper;
import android.widget.TextView;

import com.frame.abs.business.controller.chatPage.helper.ChatPageStateMachine;
import com.frame.abs.business.model.chatPage.GroupDetailInfo;
import com.frame.abs.business.model.chatPage.GroupMsgIndexRecord;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.UIListView;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;

import org.robolectric.Shadows;

import java.time.Duration;

/**
 * Test helper: opens the first group from the home page and lets its messages appear.
 */
public class ChatRun {

    /** From the home page, taps the first group and waits until its data has loaded. */
    public static void openFirstGroup() {
        launchToHome(true);
        newGroupVisit("1001");
        UIListView homeList = (UIListView) Factoray.getInstance().getUiObject().getControl("首页-内容层-列表");
        homeList.getListItem(0).getUIBaseView().getView().performClick();
        waitForGroupData();
    }

    /** Waits until both of the group's downloads have succeeded. */
    public static void waitForGroupData() {
        waitFor(() -> ((ChatPageStateMachine) Factoray.getInstance().getTool("ChatPageStateMachine")).getState());
    }

    /** The app's objects outlive a test: the group counts as never shown before. */
    public static void newGroupVisit(String groupNumber) {
        ((GroupMsgIndexRecord) Factoray.getInstance().getModel(groupNumber + "_GroupMsgIndexRecord")).setShowIndex(0);
    }

    public static GroupDetailInfo detail(String groupNumber) {
        return (GroupDetailInfo) Factoray.getInstance().getModel(groupNumber + "_GroupDetailInfo");
    }

    public static UIListView msgList() {
        return (UIListView) Factoray.getInstance().getUiObject().getControl("群详情页-消息层-列表");
    }

    /** Lets the message stream run (its interval is the server's 2 s) until count messages show. */
    public static void showMsgs(int count) {
        for (int i = 0; i < 50 && msgList().getListItemCount() < count; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The control of message i (list item i) whose template code is code. */
    public static UIBaseView item(int i, String code) {
        return msgList().getListItem(i).getUIBaseView().findView(code + "_" + i);
    }

    public static String redDesc(int i) {
        return ((TextView) item(i, "群消息-红包模板-红包内容层-红包-描述").getView()).getText().toString();
    }

    public static void clickRed(int i) {
        item(i, "群消息-红包模板-红包内容层-红包").getView().performClick();
    }
}
