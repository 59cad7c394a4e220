/*
 * Pages through a fixed list of prebuilt record views. instantiateItem attaches the page's view
 * and returns that same view as the page key, so isViewFromObject can compare by identity;
 * destroyItem detaches it again. The views are reused across attachments, not recreated.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 返现/提现/消费/积分记录的分页
 */
public class JiFenViewPagerAdapter extends PagerAdapter {
	private ArrayList<View> listViews;

	public JiFenViewPagerAdapter(ArrayList<View> listViews) {
		this.listViews = listViews;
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
		container.addView(listViews.get(position));
		return listViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
