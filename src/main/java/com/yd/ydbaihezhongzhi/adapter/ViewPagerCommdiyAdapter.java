/*
 * Pages a fixed set of ImageViews; callers add images to the list returned by getListViews and
 * then notify the pager.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 商城/店铺广告图轮播
 */
public class ViewPagerCommdiyAdapter extends PagerAdapter {
	private ArrayList<ImageView> listViews = new ArrayList<ImageView>();

	/**
	 * Returns the field itself, so changes made through it change what the pager shows.
	 */
	public ArrayList<ImageView> getListViews() {
		return listViews;
	}

	@Override
	public int getCount() {
		return listViews.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page object is the view itself, which isViewFromObject compares by identity. A view
		// that already has a parent makes addView throw.
		container.addView(listViews.get(position));
		return listViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
