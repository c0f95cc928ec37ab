package com.frame.abs.ui.iteration.control;

/**
 * 应用的控件（SDK 的 UIPageBaseView）
 */
public class UIPageBaseView extends com.frame.signinsdk.ui.iteration.control.UIPageBaseView implements UIBaseView {
}
