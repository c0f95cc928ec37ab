/*
 * Launch activity that builds an AppParam from the package version, the ANDROID_ID and itself,
 * then hands it to MainEnter.start in onCreate. Back presses go first to the SDK's UI manager once
 * the SDK reports a successful init, and otherwise reach MainEnter as APP_BACK_PRESSED. Resumes
 * are forwarded to the SDK as APP_RESUME, but only after init.
 */
package com.frame.abs;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.frame.signinsdk.SiginSDKInterface;
import com.frame.signinsdk.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;

/**
 * 启动Activity：组装启动参数交给 MainEnter，并转发返回键与回到前台事件
 */
public class MainActivity extends Activity {
	protected MainEnter mainEnter = new MainEnter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String version = "";
		try {
			// If the package lookup throws, version stays the empty string and start still runs.
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// 没有OAID服务时用 ANDROID_ID 作为设备标识
		String oaid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		AppParam param = new AppParam(getApplicationContext(), this, getClass().getName(), version, oaid);
		mainEnter.start(param);
	}

	@Override
	public void onBackPressed() {
		// SDK 自己的页面盖在应用的页面上：有时返回键给SDK
		if (SiginSDKInterface.getInstance().isInitSuc() && ((UIManager) FactoryUI.getInstance().getBussiness(UIKeyDefine.UIManager)).backKey()) {
			return;
		}
		mainEnter.sendMsg("APP_BACK_PRESSED", "", "", "");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// SDK 在启动流程里初始化，之前不转发
		if (SiginSDKInterface.getInstance().isInitSuc()) {
			SiginSDKInterface.getInstance().sendMessage("APP_RESUME", "", "", "");
		}
	}
}
