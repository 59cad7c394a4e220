/*
 * Home screen split over two grids. The first 11 modules go to Lindex3Adapter in gridview, and the
 * rest go to Lindex3bAdapter in gridview2, which initUI makes visible.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.view.View;
import android.widget.GridView;

import com.yd.ydbaihezhongzhi.adapter.Lindex3Adapter;
import com.yd.ydbaihezhongzhi.adapter.Lindex3bAdapter;
import com.yd.ydbaihezhongzhi.beans.IndexBean;

import java.util.ArrayList;

/**
 * 色块首页（3|3）：前 11 个模块为大色块，其余为小色块
 */
public class Lindex3Activity extends HomeActivity {
	Lindex3Adapter mAdapter;
	Lindex3bAdapter bAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_lindex8;
	}

	@Override
	protected void initUI() {
		mAdapter = new Lindex3Adapter(this);
		bAdapter = new Lindex3bAdapter(this);
		((GridView) findViewById(R.id.gridview)).setAdapter(mAdapter);
		GridView gd = (GridView) findViewById(R.id.gridview2);
		gd.setVisibility(View.VISIBLE);
		gd.setAdapter(bAdapter);
	}

	@Override
	protected void showGroups(ArrayList<IndexBean> groups) {
		fill(mAdapter, mAdapter.mDatas, groups, 11);
		// The split starts at the count mAdapter actually took. With 7 modules the second grid
		// gets none; with 15 it gets modules 11 to 14. The sublist is copied into a new list
		// before fill.
		fill(bAdapter, bAdapter.mDatas, new ArrayList<IndexBean>(groups.subList(mAdapter.mDatas.size(), groups.size())), groups.size());
	}
}
