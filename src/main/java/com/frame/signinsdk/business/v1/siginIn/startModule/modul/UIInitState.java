/*
 * Keeps one flag as a business model under UIInitState_key; it reads false until setState changes
 * it.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.modul;

import com.frame.signinsdk.business.model.BusinessModelBase;

/**
 * UI初始化状态：启动模块UI初始化完成后为true，之后才能取签到/提现视图
 */
public class UIInitState extends BusinessModelBase {
    public static final String UIInitState_key = "UIInitState";

    /**
     * Starts false, so any check made before setState(true) reports that the UI is not ready.
     */
    protected boolean state = false;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
