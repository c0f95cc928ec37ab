package com.frame.abs.ui.iteration.control.util;

/**
 * 应用用的 ItemData（同 SDK）
 */
public class ItemData extends com.frame.signinsdk.ui.iteration.control.util.ItemData {
}
