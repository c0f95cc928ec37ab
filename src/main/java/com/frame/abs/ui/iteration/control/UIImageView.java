package com.frame.abs.ui.iteration.control;

/**
 * 应用的控件（SDK 的 UIImageView）
 */
public class UIImageView extends com.frame.signinsdk.ui.iteration.control.UIImageView implements UIBaseView {
}
