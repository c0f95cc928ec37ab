/*
 * Shared helpers for the withdraw tests. One call reaches the withdraw page with the server's user
 * set up, and the others look up list items, click them and read pixels. openWithdrawPage needs a
 * started StubServer and launches to the home page first, because the logged-in user's id comes
 * from the app's PersonInfoRecord. List lookups go through the app's Factoray UI object.
 */
package com.frame.abs.business.controller.withdrawPage;

import static com.frame.abs.business.controller.homePage.HomeRun.click;
import static com.frame.abs.business.controller.homePage.HomeRun.launchToHome;
import static com.frame.abs.business.controller.homePage.HomeRun.view;
import static com.frame.abs.business.controller.homePage.HomeRun.waitFor;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.UIListView;
import com.frame.abs.ui.iteration.control.util.ItemData;
import com.frame.stub.server.StubServer;
import com.frame.stub.server.StubState;

/**
 * Test helper: reaches the withdraw page from the home page's button, with a balance and bindings
 * set on the stand-in server for the logged-in user.
 */
public class WithdrawRun {

    /**
     * Returns the server's live user record, so tests can check cents and withdraws after the app
     * acts. The app's UserAccountInfo is set to the same balance by hand, since the launch loaded
     * the model before this change.
     */
    public static StubState.User openWithdrawPage(StubServer server, long cents, boolean wechat, String realName) {
        launchToHome(true);
        PersonInfoRecord person = (PersonInfoRecord) Factoray.getInstance().getModel("PersonInfoRecord");
        StubState.User user;
        // Edits are made under the server state's lock, the same lock tests take when they change
        // the user later.
        synchronized (server.state) {
            user = server.state.users.get(person.getUserId());
            user.cents = cents;
            user.wechatBound = wechat;
            user.realName = realName;
        }
        ((UserAccountInfo) Factoray.getInstance().getModel("UserAccountInfo")).setUserMoney(StubState.money(cents));
        click("首页-内容层-余额层-提现按钮");
        // Waits for the four amount items that the tests index from 0 to 3.
        waitFor(() -> list("提现页-提现金额列表").getListItemCount() == 4);
        return user;
    }

    public static UIListView list(String code) {
        return (UIListView) Factoray.getInstance().getUiObject().getControl(code);
    }

    public static ItemData item(String listCode, int i) {
        return list(listCode).getListItem(i);
    }

    /**
     * Clicks the item's root view, then idles the main looper so that queued work is done before
     * the caller asserts.
     */
    public static void clickItem(String listCode, int i) {
        item(listCode, i).getUIBaseView().getView().performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The colour of an image control at its left middle (frames and dots are drawn there). */
    public static int color(String code) {
        ImageView image = (ImageView) view(code);
        android.graphics.Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Bitmaps at least 42 pixels wide are sampled at x = 1, and narrower ones at their centre.
        // For example, a 100×40 bitmap is read at (1, 20) and a 30×30 one at (15, 15). Assumes the
        // drawable is a BitmapDrawable.
        return b.getPixel(b.getWidth() / 2 > 20 ? 1 : b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * Opaque ARGB value that sampled pixels are compared against to detect the selected state.
     */
    public static final int RED = 0xFFE53935;
}
