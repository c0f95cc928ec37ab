package com.frame.abs.business.controller;

/**
 * 应用的状态机记录
 */
public class StateMachineRecords extends com.frame.signinsdk.business.controller.base.frame.StateMachineRecords {
}
