/*
 * Home screen that shows every parsed module in one grid through Lindex9Adapter. showGroups passes
 * groups.size() as the limit, so no module is cut off.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.widget.GridView;

import com.yd.ydbaihezhongzhi.adapter.Lindex9Adapter;
import com.yd.ydbaihezhongzhi.beans.IndexBean;

import java.util.ArrayList;

/**
 * 图片首页（3|5、3|9、3|11）：图片格子
 */
public class ImgindexActivity extends HomeActivity {
	Lindex9Adapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_imgindex;
	}

	@Override
	protected void initUI() {
		mAdapter = new Lindex9Adapter(this);
		((GridView) findViewById(R.id.gridview)).setAdapter(mAdapter);
	}

	@Override
	protected void showGroups(ArrayList<IndexBean> groups) {
		fill(mAdapter, mAdapter.mDatas, groups, groups.size());
	}
}
