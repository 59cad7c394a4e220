/*
 * Reuses the ACache file layout in its own CacheMark directory, keeping image bytes apart from
 * text entries; only get can create instances.
 */
package com.yd.ydbaihezhongzhi.tools;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * 图片的磁盘缓存（键为图片地址），无网络时用它显示图片
 */
public class CacheMark extends ACache {

	private CacheMark(File dir) {
		super(dir);
	}

	public static CacheMark get(Context context) {
		return new CacheMark(new File(context.getCacheDir(), "CacheMark"));
	}

	/**
	 * Returns null when the URL was never cached or its bytes do not decode.
	 */
	public Bitmap getAsBitmap(String url) {
		return AsyncImageLoader.decode(getAsBinary(url));
	}
}
