package com.frame.abs.business.controller.homePage;

import static org.junit.Assert.fail;

import android.view.View;
import android.widget.TextView;

import com.frame.abs.MainActivity;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UIBaseView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Test helper: launches MainActivity as a user would and reads and clicks the pages.
 */
public class HomeRun {

    /** Launches MainActivity and waits for the home page; closes the sign-in reminder if it shows. */
    public static MainActivity launchToHome(boolean closeSignPop) {
        // pages of an earlier run in this JVM stay in the UI factory; start from an empty stack
        if (ui().getMainActivity() != null) {
            ui().closeAll();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ui().isPageIn("首页") && !ui().isPageIn("闪屏页-顶层"));
        if (closeSignPop && ui().isPageIn("签到引导弹窗")) {
            click("签到引导弹窗-内容层-关闭按钮");
        }
        return activity;
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; current page " + ui().getCurrentView());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static UIManager ui() {
        return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
    }

    public static View view(String code) {
        return ((UIBaseView) Factoray.getInstance().getUiObject().getControl(code)).getView();
    }

    public static void click(String code) {
        view(code).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String text(String code) {
        return ((TextView) view(code)).getText().toString();
    }
}
