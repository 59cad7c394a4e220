/*
 * Sets images fetched through AsyncImageLoader as view backgrounds or image contents, and sizes
 * inline html images to the screen width. setBackground asks the loader for the bitmap. A bitmap
 * returned at once is applied directly; otherwise the callback applies it later, and both paths
 * mark the application's loading image as ready.
 */
package com.yd.ydbaihezhongzhi.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 背景图加载（加载页图片等），下载与缓存由 AsyncImageLoader 完成
 */
public class ImageLoader {

	public Bitmap Bytes2Bimap(byte[] data) {
		return AsyncImageLoader.decode(data);
	}

	/** 磁盘缓存里该图片的数据 */
	public byte[] getAsBinary(String url, Context context) {
		return CacheMark.get(context).getAsBinary(url);
	}

	/** 用磁盘缓存里的图片作背景 */
	public void ShowMark(String url, View view) {
		setBackground(url, view);
	}

	/** 下载图片（存入磁盘缓存）作背景，完成后标记加载图已就绪 */
	public void setBackground(String url, final View view) {
		AsyncImageLoader.Callback callback = new AsyncImageLoader.Callback() {
			@Override
			public void loaded(Bitmap bitmap) {
				// Passing the view's resources lets the BitmapDrawable take the screen density
				// into account.
				view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
				YidongApplication.App.setLoadok(true);
			}
		};
		Bitmap bitmap = AsyncImageLoader.load(url, view, true, callback);
		if (bitmap != null) {
			callback.loaded(bitmap);
		}
	}

	public static void setUSBackground(String url, ImageView view) {
		AsyncImageLoader.ShowView(url, view);
	}

	/** html 图片按屏幕宽度显示：width 为屏幕宽度，height 为等比的高度 */
	public static Map<String, Object> setHtmlBackground(Drawable drawable, Context context) {
		int width = context.getResources().getDisplayMetrics().widthPixels;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("width", width);
		// Height keeps the aspect ratio and is computed in double: a 540x300 drawable on a
		// 1080-pixel-wide screen gives 1080*300/540 = 600.0. An intrinsic width of 0 yields
		// Infinity.
		map.put("height", (double) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
		return map;
	}
}
