package com.frame.signinsdk.business.v1.siginIn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.business.v1.siginIn.startModule.modul.UIInitState;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.SdkTestReset;
import com.frame.signinsdk.ui.iteration.control.UIBaseView;

import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the SDK the way the host app does (stand-in server already running) and
 * waits for InitCallBack.initSuc and the UI init.
 */
public class SdkTestStart {
	public static int started;

	/** A fresh SDK (new factory and interface object) started for the user. */
	public static Activity freshStart(String userId) throws Exception {
		int before = started;
		Activity activity = freshInit(userId);
		waitUntil(() -> started > before && ((UIInitState) Factoray.getInstance().getModel(UIInitState.UIInitState_key)).isState());
		return activity;
	}

	/** A fresh SDK set up for the user as the host app does, init called; its outcome is not awaited. */
	public static Activity freshInit(String userId) throws Exception {
		SdkTestReset.reset();
		SiginSDKInterface.instance = null;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SiginSDKInterface sdk = SiginSDKInterface.getInstance();
		sdk.setApplicationContext(activity.getApplicationContext()).setActivity(activity).setUserId(userId).setSoftId("1001");
		sdk.setAdConfig(new String(Files.readAllBytes(Paths.get("stubs/server/data/config/pcadconfig.json")), StandardCharsets.UTF_8));
		sdk.init(new SiginSDKInterface.InitCallBack() {
			@Override
			public void initSuc() {
				started++;
			}

			@Override
			public void intFail() {
			}
		});
		return activity;
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return condition.getAsBoolean();
	}

	public static void click(String code) {
		((UIBaseView) Factoray.getInstance().getUiObject().getControl(code)).getView().performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static boolean isShown(String code) {
		return ((UIBaseView) Factoray.getInstance().getUiObject().getControl(code)).getView().getVisibility() == View.VISIBLE;
	}
}
