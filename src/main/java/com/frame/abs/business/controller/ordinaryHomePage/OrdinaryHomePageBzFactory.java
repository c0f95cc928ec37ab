/*
 * Registers no components, so this business reacts to no messages.
 */
package com.frame.abs.business.controller.ordinaryHomePage;

import com.frame.abs.business.controller.BusinessControlFactoryBase;

/**
 * 普通用户首页业务工厂（没有组件：它的消息无人发送）
 */
public class OrdinaryHomePageBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
    }
}
