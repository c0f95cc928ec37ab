package com.frame.signinsdk.frame.base;

/**
 * 业务对象基类：Factoray 按 key 创建并缓存
 */
public class BussinessObjectBase {

	/**
	 * 消息中心投递消息；广播处理对象重写它，其它业务对象不接收消息
	 * @param objId 对象ID
	 * @param msgId 消息ID
	 * @param parameter 参数对象
	 */
	protected void receiveMsg(String objId, String msgId, Object parameter) {
	}
}
