/*
 * Icon home screen: at most 8 modules reach Lindex17MyViewAdapter's grid.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.widget.GridView;

import com.yd.ydbaihezhongzhi.adapter.Lindex17MyViewAdapter;
import com.yd.ydbaihezhongzhi.beans.IndexBean;

import java.util.ArrayList;

/**
 * 图标首页（3|17）：八格图标，第八格为“更多”
 */
public class Lindex17Activity extends HomeActivity {
	Lindex17MyViewAdapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_index17;
	}

	@Override
	protected void initUI() {
		mAdapter = new Lindex17MyViewAdapter(this);
		((GridView) findViewById(R.id.gridview)).setAdapter(mAdapter);
	}

	@Override
	protected void showGroups(ArrayList<IndexBean> groups) {
		// Limit 8: with 12 modules only the first 8 show; with 5 modules all 5 show.
		fill(mAdapter, mAdapter.mDatas, groups, 8);
	}
}
