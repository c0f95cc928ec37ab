package com.frame.signinsdk.ui.iteration.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.frame.signinsdk.ui.iteration.control.util.ImageTool;

import java.io.InputStream;
import java.net.URL;

/**
 * 图片控件：本地图片为资源 img/<名称>，网络图片按地址下载
 */
public class UIImageView extends UIBaseView {

	@Override
	protected View createView(Context context) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setAdjustViewBounds(true);
		if (config.has("src")) {
			imageView.setImageBitmap(ImageTool.decodeFile(config.optString("src")));
		}
		return imageView;
	}

	public void setImagePath(String name) {
		((ImageView) view).setImageBitmap(ImageTool.decodeFile(name));
	}

	/**
	 * 在工作线程下载，下载到后在主线程显示；下载失败不变
	 */
	public void setOnlinePath(String url) {
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null) {
					new Handler(Looper.getMainLooper()).post(() -> ((ImageView) view).setImageBitmap(bitmap));
				}
			} catch (Exception e) {
			}
		}).start();
	}
}
