/*
 * Image-block home screen: every parsed module goes into the single grid of the shared lindex8
 * layout through Lindex12Adapter, with no limit on count.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.widget.GridView;

import com.yd.ydbaihezhongzhi.adapter.Lindex12Adapter;
import com.yd.ydbaihezhongzhi.beans.IndexBean;

import java.util.ArrayList;

/**
 * 图块首页（3|12）：左右相间的图块
 */
public class Lindex12Activity extends HomeActivity {
	Lindex12Adapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_lindex8;
	}

	@Override
	protected void initUI() {
		mAdapter = new Lindex12Adapter(this);
		((GridView) findViewById(R.id.gridview)).setAdapter(mAdapter);
	}

	@Override
	protected void showGroups(ArrayList<IndexBean> groups) {
		fill(mAdapter, mAdapter.mDatas, groups, groups.size());
	}
}
