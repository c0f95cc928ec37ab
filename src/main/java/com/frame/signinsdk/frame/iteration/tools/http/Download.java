/*
 * Runs HTTP requests on a shared pool of daemon threads and posts the outcome to the main thread.
 * beganAsynDowload writes the response body to a file and beganAsynRequest decodes it as UTF-8
 * text; both go through request, which returns the whole body as bytes. An IOException, including
 * one raised for a non-200 status, becomes onFailure with the URL and the exception text. The id
 * and flag are echoed back unchanged to either callback.
 */
package com.frame.signinsdk.frame.iteration.tools.http;

import android.os.Handler;
import android.os.Looper;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载与文本请求：在后台线程访问网络，回调转到主线程
 */
public class Download extends ToolsObjectBase {
	/**
	 * A cached pool reuses idle threads and makes new ones on demand; daemon threads do not keep
	 * the process from exiting.
	 */
	protected static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
		Thread thread = new Thread(r, "Download");
		thread.setDaemon(true);
		return thread;
	});

	/**
	 * 异步下载文件（GET），写入 localPath 后回调 onSuccess(id, localPath, flag)
	 * @param url 地址
	 * @param id 下载标识
	 * @param localPath 本地文件路径
	 * @param listener 回调
	 * @param flag 回调时原样带回的数据
	 */
	public void beganAsynDowload(String url, String id, String localPath, HttpListener listener, Object flag) {
		executor.execute(() -> {
			try {
				// The whole body is held in memory before anything is written, so a failed request
				// creates no file and leaves an existing one untouched.
				byte[] data = request(url, null);
				File file = new File(localPath);
				file.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(file)) {
					out.write(data);
				}
				toMain(() -> listener.onSuccess(id, localPath, flag));
			} catch (IOException e) {
				toMain(() -> listener.onFailure(id, url + " " + e, flag));
			}
		});
	}

	/**
	 * 异步文本请求：params 为 null 时 GET，否则 POST 表单；回调 onSuccess(id, 返回文本, flag)
	 */
	public void beganAsynRequest(String url, String id, Map<String, String> params, HttpListener listener, Object flag) {
		executor.execute(() -> {
			try {
				String text = new String(request(url, params), StandardCharsets.UTF_8);
				toMain(() -> listener.onSuccess(id, text, flag));
			} catch (IOException e) {
				toMain(() -> listener.onFailure(id, url + " " + e, flag));
			}
		});
	}

	protected byte[] request(String url, Map<String, String> params) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		try {
			// A non-null params map, even an empty one, switches the request to POST, with an
			// empty body in the empty case.
			if (params != null) {
				StringBuilder body = new StringBuilder();
				for (Map.Entry<String, String> entry : params.entrySet()) {
					// Example: {a=1, b=x y} encodes to a=1&b=x+y. Pairs follow the map's iteration
					// order, and a null value is sent as the text null.
					body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
							.append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
				}
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body.toString().getBytes(StandardCharsets.UTF_8));
				}
			}
			// Any status other than 200, such as 204 or 404, is turned into an IOException and so
			// reaches onFailure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0; ) {
					bytes.write(buffer, 0, n);
				}
			}
			return bytes.toByteArray();
		} finally {
			// disconnect runs on both success and failure, after the streams have been closed.
			conn.disconnect();
		}
	}

	protected void toMain(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
