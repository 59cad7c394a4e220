/*
 * Grid home page: uses the grid layout and a SindexAdapter, and fills it from the home groups
 * through the inherited fill.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.widget.GridView;

import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

/**
 * 宫格首页（3|2 九宫格、3|7）：最后一格为“更多”
 */
public class SindexActivity extends HomeActivity {
	SindexAdapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sindex;
	}

	@Override
	protected void initUI() {
		GridView gd = (GridView) findViewById(R.id.gridview);
		mAdapter = new SindexAdapter(this, gd);
		gd.setAdapter(mAdapter);
	}

	@Override
	protected void showGroups(ArrayList<IndexBean> groups) {
		// Layout "3|7" gets 8 cells; every other layout gets 9.
		fill(mAdapter, mAdapter.mDatas, groups, YidongApplication.App.getlayout().equals("3|7") ? 8 : 9);
	}
}
