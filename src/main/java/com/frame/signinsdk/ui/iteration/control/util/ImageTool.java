package com.frame.signinsdk.ui.iteration.control.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具：本地图片为资源 img/<名称>
 */
public class ImageTool {
	protected static Context context;

	public static void setContext(Context appContext) {
		context = appContext;
	}

	/**
	 * @return 图片；没有此图片时为null
	 */
	public static Bitmap decodeFile(String name) {
		try (InputStream in = context.getAssets().open("img/" + name)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}
}
