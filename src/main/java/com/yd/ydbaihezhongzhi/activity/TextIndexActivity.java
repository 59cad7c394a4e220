/*
 * Text home page: uses the text grid layout and a TextindexAdapter, filled with 9 cells from the
 * home groups through the inherited fill.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.widget.GridView;

import com.yd.ydbaihezhongzhi.beans.IndexBean;

import java.util.ArrayList;

/**
 * 文字首页（3|6）：九格文字，第九格为“更多”
 */
public class TextIndexActivity extends HomeActivity {
	TextindexAdapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_textindex;
	}

	@Override
	protected void initUI() {
		GridView gd = (GridView) findViewById(R.id.gridview);
		mAdapter = new TextindexAdapter(this, gd);
		gd.setAdapter(mAdapter);
	}

	@Override
	protected void showGroups(ArrayList<IndexBean> groups) {
		// Always 9 cells, whatever the layout setting.
		fill(mAdapter, mAdapter.mDatas, groups, 9);
	}
}
