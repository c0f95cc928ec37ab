package com.frame.signinsdk.business.view;

import com.frame.signinsdk.frame.base.BussinessObjectBase;

/**
 * 安全检测弹窗管理（只注册，代码中没有调用）
 */
public class SafeCheckPopPageManage extends BussinessObjectBase {
}
