package com.frame.signinsdk.business.view;

import com.frame.signinsdk.frame.base.BussinessObjectBase;

/**
 * 视图对象基类
 */
public class BusinessViewBase extends BussinessObjectBase {
}
