package com.frame.abs.ui.iteration;

/**
 * FactoryUI 取对象用的key（与 SDK 相同）
 */
public class UIKeyDefine extends com.frame.signinsdk.ui.iteration.UIKeyDefine {
}
