/*
 * Colour-block home screen: every module goes into one grid through Lindex8Adapter, which is also
 * given the grid itself.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.widget.GridView;

import com.yd.ydbaihezhongzhi.adapter.Lindex8Adapter;
import com.yd.ydbaihezhongzhi.beans.IndexBean;

import java.util.ArrayList;

/**
 * 色块首页（3|8）：大小相间的色块
 */
public class Lindex8Activity extends HomeActivity {
	Lindex8Adapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_lindex8;
	}

	@Override
	protected void initUI() {
		GridView gd = (GridView) findViewById(R.id.gridview);
		mAdapter = new Lindex8Adapter(this, gd);
		gd.setAdapter(mAdapter);
	}

	@Override
	protected void showGroups(ArrayList<IndexBean> groups) {
		fill(mAdapter, mAdapter.mDatas, groups, groups.size());
	}
}
