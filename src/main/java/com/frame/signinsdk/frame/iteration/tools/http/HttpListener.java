package com.frame.signinsdk.frame.iteration.tools.http;

/**
 * 网络请求回调（在主线程调用）
 * id 为请求标识，flag 为发起请求时传入的用户数据
 */
public interface HttpListener {

	default void onProgress(String id, long progress, long max, Object flag) {
	}

	default void onSuccess(String id, byte[] data, Object flag) {
	}

	/**
	 * 文本请求时 data 为返回内容，文件下载时 data 为本地文件路径
	 */
	void onSuccess(String id, String data, Object flag);

	void onFailure(String id, String errMsg, Object flag);
}
