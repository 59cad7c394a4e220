/*
 * The caller's ImageCallback_ex receives the image wrapped as a drawable built with the view's
 * resources, along with the view and URL it was loaded for.
 */
package com.yd.ydbaihezhongzhi.imagecache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

/**
 * 带回调的图片加载：已缓存时直接返回图片，否则后台加载后在主线程回调
 */
public class SimpleImageLoader {

	public interface ImageCallback_ex {
		void imageLoaded(Drawable imageDrawable, ImageView imageView, String imageUrl);
	}

	/**
	 * Uses memory caching only (mark false). When the image is already cached it is returned and
	 * the callback is not called, so the caller must handle that return value itself; otherwise it
	 * returns null and the callback fires later on the main thread, only if the view still wants
	 * this URL.
	 */
	public static Bitmap showImgex(final ImageView view, final String url, final ImageCallback_ex callback) {
		return AsyncImageLoader.load(url, view, false, new AsyncImageLoader.Callback() {
			@Override
			public void loaded(Bitmap bitmap) {
				callback.imageLoaded(new BitmapDrawable(view.getResources(), bitmap), view, url);
			}
		});
	}
}
