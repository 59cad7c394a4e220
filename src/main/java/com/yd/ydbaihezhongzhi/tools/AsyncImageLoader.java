/*
 * One memory cache, one three-thread pool and one main-thread handler are static and shared by
 * every caller. load is the core: it returns a cached bitmap at once, otherwise queues work that
 * reads the CacheMark disk cache when mark is set, falls back to download and decode, fills the
 * caches and posts the callback to the main thread. The wanted map lets a reused view ignore
 * results for a URL it no longer shows.
 */
package com.yd.ydbaihezhongzhi.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片异步加载：后台线程下载、解码，内存缓存（可选磁盘缓存 CacheMark），在主线程显示
 */
public class AsyncImageLoader {

	/** 图片加载完成（在主线程调用） */
	public interface Callback {
		void loaded(Bitmap bitmap);
	}

	/**
	 * The limit is one eighth of the max heap in bytes, e.g. 256 MB gives 32 MB; Math.min keeps
	 * the cast to int from overflowing on very large heaps.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			// Measures each entry in bytes so it counts against the byte limit, e.g. a 100x100
			// ARGB_8888 bitmap is 400 bytes per row times 100 rows, 40000.
			return value.getRowBytes() * value.getHeight();
		}
	};
	/**
	 * Callbacks are posted here, so they run on the main thread whichever thread started the load.
	 */
	private static final Handler main = new Handler(Looper.getMainLooper());
	/**
	 * At most three downloads run at once; further requests wait in the pool's queue.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(3);
	// 每个控件最后请求的地址（列表复用控件时不显示过期的图片）
	private static final Map<View, String> wanted = new WeakHashMap<View, String>();

	/** 下载并解码图片（在当前线程），失败返回 null */
	public static Bitmap loadImageFromUrl(String url) {
		// Blocks the calling thread on a miss; it does not use the disk cache or the pool.
		Bitmap bitmap = cache.get(url);
		if (bitmap == null) {
			bitmap = decode(download(url));
			if (bitmap != null) {
				cache.put(url, bitmap);
			}
		}
		return bitmap;
	}

	/** 显示图片（内存缓存） */
	public static void ShowView(String url, ImageView view) {
		show(url, view, false);
	}

	/** 显示图片，并存入磁盘缓存供无网络时显示 */
	public static void ShowViews(String url, ImageView view) {
		show(url, view, true);
	}

	/** 显示磁盘缓存里的图片（没有时下载） */
	public static void ShowMark(String url, ImageView view) {
		// Behaves the same as ShowViews: both check the disk cache first and download on a miss.
		show(url, view, true);
	}

	/**
	 * Used by all three Show methods; on a cache hit the bitmap is set at once, otherwise the
	 * callback sets it later.
	 */
	private static void show(String url, final ImageView view, boolean mark) {
		Callback callback = new Callback() {
			@Override
			public void loaded(Bitmap bitmap) {
				view.setImageBitmap(bitmap);
			}
		};
		Bitmap bitmap = load(url, view, mark, callback);
		if (bitmap != null) {
			callback.loaded(bitmap);
		}
	}

	/**
	 * 取图片：内存缓存里有就返回它（不回调），否则返回 null，在后台线程读磁盘缓存（mark 时）或下载，
	 * 然后在主线程回调；view 不为空时只在它仍要这张图时回调。
	 */
	public static Bitmap load(final String url, final View view, final boolean mark, final Callback callback) {
		// A null or empty URL returns null and never calls the callback.
		if (url == null || url.length() == 0) {
			return null;
		}
		if (view != null) {
			// Recorded before the cache check, so even a cache hit supersedes any older pending
			// load for this view.
			wanted.put(view, url);
		}
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			return bitmap;
		}
		// With mark set, view must not be null; the application context is taken here on the
		// caller's thread for the worker to use.
		final Context context = mark ? view.getContext().getApplicationContext() : null;
		pool.execute(new Runnable() {
			@Override
			public void run() {
				CacheMark cacheMark = mark ? CacheMark.get(context) : null;
				// With mark, the disk copy is tried first and the network is used only if it is
				// missing or undecodable.
				Bitmap b = mark ? cacheMark.getAsBitmap(url) : null;
				if (b == null) {
					byte[] data = download(url);
					b = decode(data);
					// Raw downloaded bytes are stored, and only when they decoded, so the disk
					// cache never keeps an image that fails to decode.
					if (b != null && mark) {
						cacheMark.put(url, data);
					}
				}
				if (b == null) {
					// On failure nothing is posted, so the callback is never called and the caller
					// gets no error signal.
					return;
				}
				// LruCache is synchronized, so the worker can fill it while other threads read.
				cache.put(url, b);
				final Bitmap result = b;
				main.post(new Runnable() {
					@Override
					public void run() {
						// Skips the callback when the view has since asked for a different URL;
						// loads without a view always call back.
						if (view == null || url.equals(wanted.get(view))) {
							callback.loaded(result);
						}
					}
				});
			}
		});
		// null means the result will come through the callback, if at all.
		return null;
	}

	static byte[] download(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			try {
				// Any status other than 200 gives null; ACache.read closes the response stream.
				return conn.getResponseCode() == 200 ? ACache.read(conn.getInputStream()) : null;
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			// Any error, such as a malformed URL or a timeout, gives null.
			return null;
		}
	}

	static Bitmap decode(byte[] data) {
		// BitmapFactory returns null for bytes it cannot decode, so null here covers missing and
		// bad data alike.
		return data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
