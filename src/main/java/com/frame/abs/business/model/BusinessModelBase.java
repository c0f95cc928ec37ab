package com.frame.abs.business.model;

/**
 * 应用的数据模型基类
 */
public class BusinessModelBase extends com.frame.signinsdk.business.model.BusinessModelBase {

	/**
	 * 无服务时的测试数据；子类在此之上填充
	 */
	protected void testData() {
	}
}
