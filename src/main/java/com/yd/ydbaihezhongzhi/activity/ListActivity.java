/*
 * Shows the app's module groups as a list, serving either as the home screen when the app layout
 * equals "3|13" or as the "更多" list opened from other home screens. isHome decides the title,
 * whether the back view is shown, and whether back returns to the index through
 * LoadingActivity.getIndex. showGroups, called with loaded groups, hands every group to the list
 * adapter.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.adapter.ListAdapter;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

/**
 * 列表首页（3|13），也是其他首页“更多”打开的全部模块列表
 */
public class ListActivity extends HomeActivity {
	ListAdapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_list;
	}

	@Override
	protected void initUI() {
		mAdapter = new ListAdapter(this);
		((ListView) findViewById(R.id.gridview)).setAdapter(mAdapter);
		((TextView) findViewById(R.id.head_title1)).setText(isHome() ? YidongApplication.App.getStyleBean().getName() : "更多");
		View back = findViewById(R.id.back);
		back.setVisibility(isHome() ? View.GONE : View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				LoadingActivity.getIndex(ListActivity.this);
			}
		});
	}

	boolean isHome() {
		return YidongApplication.App.getlayout().equals("3|13");
	}

	@Override
	protected void showGroups(ArrayList<IndexBean> groups) {
		// Passes groups.size() as the count, so no group is left out of the list.
		fill(mAdapter, mAdapter.mDatas, groups, groups.size());
	}

	// 作为“更多”时返回首页
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && !isHome()) {
			LoadingActivity.getIndex(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
