/*
 * Colour-block home screen: every module goes into one grid through Lindex10Adapter. The adapter
 * is given the grid itself as well as the context.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.widget.GridView;

import com.yd.ydbaihezhongzhi.adapter.Lindex10Adapter;
import com.yd.ydbaihezhongzhi.beans.IndexBean;

import java.util.ArrayList;

/**
 * 色块首页（3|10）：大小相间的色块
 */
public class Lindex10Activity extends HomeActivity {
	Lindex10Adapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_lindex8;
	}

	@Override
	protected void initUI() {
		GridView gd = (GridView) findViewById(R.id.gridview);
		// The grid is passed in along with the context, so it must be found before the adapter is
		// built.
		mAdapter = new Lindex10Adapter(this, gd);
		gd.setAdapter(mAdapter);
	}

	@Override
	protected void showGroups(ArrayList<IndexBean> groups) {
		fill(mAdapter, mAdapter.mDatas, groups, groups.size());
	}
}
