/*
 * Default home screen: every parsed module goes into one grid through IndexAdapter. The limit
 * passed to fill is groups.size(), so all modules show.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.widget.GridView;

import com.yd.ydbaihezhongzhi.adapter.IndexAdapter;
import com.yd.ydbaihezhongzhi.beans.IndexBean;

import java.util.ArrayList;

/**
 * 默认首页：模块宫格
 */
public class IndexActivity extends HomeActivity {
	IndexAdapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_index;
	}

	@Override
	protected void initUI() {
		mAdapter = new IndexAdapter(this);
		((GridView) findViewById(R.id.gridview)).setAdapter(mAdapter);
	}

	@Override
	protected void showGroups(ArrayList<IndexBean> groups) {
		fill(mAdapter, mAdapter.mDatas, groups, groups.size());
	}
}
