package com.frame.abs.business.controller.homePage;

import static org.junit.Assert.fail;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.frame.abs.MainActivity;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UIBaseView;
import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.business.v1.siginIn.startModule.modul.UIInitState;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Test helper: launches MainActivity as a user would and reads and clicks the pages.
 */
public class HomeRun {

    /** Launches MainActivity as a new process would: with fresh singletons. */
    public static MainActivity launch() {
        Object[][] singletons = {{Factoray.class, "appInstance"}, {com.frame.signinsdk.frame.base.Factoray.class, "instance"},
                {com.frame.abs.ui.base.FactoryUI.class, "appInstance"}, {com.frame.signinsdk.ui.base.FactoryUI.class, "instance"},
                {com.frame.abs.frame.iteration.tools.EnvironmentTool.class, "appInstance"},
                {com.frame.signinsdk.frame.iteration.tools.EnvironmentTool.class, "instance"}, {SiginSDKInterface.class, "instance"}};
        try {
            if (Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager) != null && ui().getMainActivity() != null) {
                // an earlier launch in this JVM: let its work finish first, the SDK's start included (its
                // requests, page parsing threads and the messages they post), then its delayed UI work
                // (the sign-in list's 500 ms timer and the red packet's 700 ms fly-in)
                int[] quietPolls = {0};
                waitFor(() -> (quiet() ? ++quietPolls[0] : (quietPolls[0] = 0)) >= 10);
                Thread.sleep(1000);
                ShadowLooper.idleMainLooper();
            }
            for (Object[] singleton : singletons) {
                Field field = ((Class<?>) singleton[0]).getDeclaredField((String) singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new RuntimeException(e);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches MainActivity and waits for the home page; closes the sign-in reminder if it shows. */
    public static MainActivity launchToHome(boolean closeSignPop) {
        MainActivity activity = launch();
        reachHome(closeSignPop);
        return activity;
    }

    /** Waits for the start to reach the home page. */
    public static void reachHome(boolean closeSignPop) {
        // a new user is first offered the new-user video activity; close it
        waitFor(() -> ui().isPageIn("首页") || ui().isPageIn("新人视频活动弹窗"));
        if (ui().isPageIn("新人视频活动弹窗")) {
            click("新人视频活动弹窗-内容层-关闭按钮");
        }
        waitFor(() -> ui().isPageIn("首页") && !ui().isPageIn("闪屏页-顶层"));
        if (closeSignPop && ui().isPageIn("签到引导弹窗")) {
            click("签到引导弹窗-内容层-关闭按钮");
        }
    }

    /** The SDK has started and parsed its pages. */
    public static boolean sdkReady() {
        com.frame.signinsdk.frame.base.Factoray sdk = com.frame.signinsdk.frame.base.Factoray.getInstance();
        return ((UIInitState) sdk.getModel(UIInitState.UIInitState_key)).isState() && !sdkParsing();
    }

    /** No request of the SDK's downloader runs, no page parsing thread runs and the main looper is idle. */
    private static boolean quiet() {
        try {
            Field executor = com.frame.signinsdk.frame.iteration.tools.http.Download.class.getDeclaredField("executor");
            executor.setAccessible(true);
            return ((ThreadPoolExecutor) executor.get(null)).getActiveCount() == 0 && !sdkParsing()
                    && Shadows.shadowOf(Looper.getMainLooper()).isIdle();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The SDK's page parsing threads still run: their tool is dropped when they finish. */
    private static boolean sdkParsing() {
        com.frame.signinsdk.frame.base.Factoray sdk = com.frame.signinsdk.frame.base.Factoray.getInstance();
        try {
            Field tools = sdk.getClass().getDeclaredField("toolObjMap");
            tools.setAccessible(true);
            synchronized (sdk) {
                return ((java.util.Map<?, ?>) tools.get(sdk)).containsKey("UiConfigInitTool");
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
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

    /** The home page shows; the sign-in reminder reopens over it whenever it comes back while today isn't signed. */
    public static boolean homeShown() {
        String page = ui().getCurrentView();
        return page.equals("首页") || page.equals("签到引导弹窗") && ui().isPageIn("首页");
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

    /** The page shown and the texts on screen, as a user reads them. */
    public static String describe(MainActivity activity) {
        StringBuilder texts = new StringBuilder("page: " + ui().getCurrentView());
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Where a control is drawn in the window, as a finger finds it. */
    public static Rect rect(String code) {
        int[] at = new int[2];
        view(code).getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view(code).getWidth(), at[1] + view(code).getHeight());
    }

    /** Scrolls a view into the window as a finger would; true when all of it then shows (a squeezed one shows nothing). */
    public static boolean scrollIntoWindow(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    public static String text(String code) {
        return ((TextView) view(code)).getText().toString();
    }
}
