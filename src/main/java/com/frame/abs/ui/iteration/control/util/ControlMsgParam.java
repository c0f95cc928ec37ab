package com.frame.abs.ui.iteration.control.util;

/**
 * 应用用的 ControlMsgParam（同 SDK）
 */
public class ControlMsgParam extends com.frame.signinsdk.ui.iteration.control.util.ControlMsgParam {
}
