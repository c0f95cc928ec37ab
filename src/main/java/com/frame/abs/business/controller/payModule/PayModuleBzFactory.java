/*
 * Registers no components, so this business reacts to no messages.
 */
package com.frame.abs.business.controller.payModule;

import com.frame.abs.business.controller.BusinessControlFactoryBase;

/**
 * 支付模块业务工厂（没有组件：它的消息无人发送）
 */
public class PayModuleBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
    }
}
