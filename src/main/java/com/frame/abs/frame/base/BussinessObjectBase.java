package com.frame.abs.frame.base;

/**
 * 应用的业务对象基类
 */
public class BussinessObjectBase extends com.frame.signinsdk.frame.base.BussinessObjectBase {
}
