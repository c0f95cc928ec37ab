/*
 * Shared app control type, so callers can use any app control without casting to SDK classes.
 */
package com.frame.abs.ui.iteration.control;

import android.view.View;

/**
 * 应用控件的共同类型：应用的控件各自继承 SDK 的同名控件并实现本接口
 */
public interface UIBaseView {

	View getView();

	void setShowMode(int mode);

	Object getUserData();
}
