/*
 * Shows a dialog holding a ViewPager of full-size images, with one ImageView per page loaded
 * through AsyncImageLoader. With isOnlyOne, the pager sees a one-element view of the list at
 * currentIndex and starts at page 0. Otherwise it gets the whole list and opens at currentIndex.
 * Tapping any image dismisses the dialog.
 */
package com.yd.ydbaihezhongzhi.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.util.List;

/**
 * 看大图的对话框：左右滑动浏览图片（只有一张时只显示它），点图片关闭
 */
public class BigImgDialog extends Dialog {

	public BigImgDialog(boolean isOnlyOne, int currentIndex, Context context, int theme,
			List<String> imgUrls, int width, int height) {
		super(context, theme);
		// subList returns a view backed by imgUrls and throws IndexOutOfBoundsException when
		// currentIndex is outside it.
		final List<String> urls = isOnlyOne ? imgUrls.subList(currentIndex, currentIndex + 1) : imgUrls;
		ViewPager pager = new ViewPager(context);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the ImageView itself as the page key, so an identity
				// comparison is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView img = new ImageView(getContext());
				AsyncImageLoader.ShowView(urls.get(position), img);
				img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
				container.addView(img);
				return img;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Pages scrolled away are removed; coming back to one creates and loads a new
				// ImageView.
				container.removeView((View) object);
			}
		});
		pager.setCurrentItem(isOnlyOne ? 0 : currentIndex);
		// width and height are the pager's layout size in pixels.
		setContentView(pager, new ViewGroup.LayoutParams(width, height));
	}
}
