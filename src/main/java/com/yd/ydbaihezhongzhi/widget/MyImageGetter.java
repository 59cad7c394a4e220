/*
 * Supplies images for Html.fromHtml text. Each source gets an empty LevelListDrawable at once.
 * When AsyncImageLoader hands over the bitmap, show adds it as level 1 and sizes the drawable to
 * it, and the TextView's text is re-set so the layout picks up the new bounds.
 */
package com.yd.ydbaihezhongzhi.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

/**
 * html 图片：先返回空的占位图，图片下载后放进占位图并刷新 TextView
 */
public class MyImageGetter implements Html.ImageGetter {
	private final TextView textView;

	public MyImageGetter(TextView textView) {
		this.textView = textView;
	}

	@Override
	public Drawable getDrawable(String source) {
		final LevelListDrawable drawable = new LevelListDrawable();
		Bitmap bitmap = AsyncImageLoader.load(source, null, false, new AsyncImageLoader.Callback() {
			@Override
			public void loaded(Bitmap bitmap) {
				show(drawable, bitmap);
				textView.setText(textView.getText());
			}
		});
		// A bitmap returned right away is shown directly, without waiting for the callback.
		if (bitmap != null) {
			show(drawable, bitmap);
		}
		return drawable;
	}

	/**
	 * The drawable starts with no levels and zero bounds, so it takes no space until this runs;
	 * setLevel(1) then selects the added bitmap.
	 */
	private void show(LevelListDrawable drawable, Bitmap bitmap) {
		drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), bitmap));
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.setLevel(1);
	}
}
