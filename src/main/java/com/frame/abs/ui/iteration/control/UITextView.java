package com.frame.abs.ui.iteration.control;

/**
 * 应用的控件（SDK 的 UITextView）
 */
public class UITextView extends com.frame.signinsdk.ui.iteration.control.UITextView implements UIBaseView {
}
