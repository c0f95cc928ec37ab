/*
 * Routes a message to one business object. The registration maps the sender key and message key to
 * a business key, Factoray supplies and caches that object, and its receiveMsg runs on the main
 * thread.
 */
package com.frame.signinsdk.frame.base;

import android.os.Handler;
import android.os.Looper;

/**
 * 消息中心：由注册对象把消息绑定到业务对象（广播处理），在主线程同步投递
 */
public class MsgCenter {
	protected Factoray factoray;

	public MsgCenter(Factoray factoray) {
		this.factoray = factoray;
	}

	/**
	 * 发送消息；在其它线程发送时转到主线程
	 * @param msgKey 消息key
	 * @param objKey 发消息者key
	 * @param sourceTypeKey 来源类型
	 * @param param 参数
	 * @return 找到接收对象时为true
	 */
	public boolean sendMessage(String msgKey, String objKey, String sourceTypeKey, Object param) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// Off the main thread the call re-posts itself and returns true at once, before the
			// receiver is looked up.
			new Handler(Looper.getMainLooper()).post(() -> sendMessage(msgKey, objKey, sourceTypeKey, param));
			return true;
		}
		String businessKey = factoray.getRegistration().bindBussiness(objKey, msgKey);
		BussinessObjectBase receiver = factoray.getBussiness(businessKey);
		if (receiver == null) {
			return false;
		}
		receiver.receiveMsg(objKey, msgKey, param);
		return true;
	}
}
