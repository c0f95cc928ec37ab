package com.frame.abs.ui.iteration.control;

/**
 * 应用的控件（SDK 的 UIButtonView）
 */
public class UIButtonView extends com.frame.signinsdk.ui.iteration.control.UIButtonView implements UIBaseView {
}
