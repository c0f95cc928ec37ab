package com.frame.abs.ui.iteration.control.util;

/**
 * 应用用的 ImageTool（同 SDK）
 */
public class ImageTool extends com.frame.signinsdk.ui.iteration.control.util.ImageTool {
}
