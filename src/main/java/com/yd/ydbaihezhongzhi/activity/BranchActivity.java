/*
 * Lists the titles of the navigation entries from the "data" extra. A tap marks only the chosen
 * entry as clicked, then opens AboutUsActivity with the whole list, the chosen entry and the
 * title. It finishes this screen with no transition animation.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import java.util.ArrayList;

/**
 * 分店：同组的名片模块列表，点击打开该分店的简介名片
 */
public class BranchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	ArrayList<CustomerNavigationBean> navigationDatas;
	String titleName;

	@Override
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_branch;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initUI() {
		titleName = getIntent().getStringExtra("name");
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		((TextView) findViewById(R.id.head_title)).setText(titleName);
		findViewById(R.id.back).setOnClickListener(this);
		ArrayList<String> names = new ArrayList<String>();
		// names is built in the same order as navigationDatas, so one list position indexes both.
		for (CustomerNavigationBean bean : navigationDatas) {
			names.add(bean.getTitle());
		}
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		for (int i = 0; i < navigationDatas.size(); i++) {
			// Every other entry's clicked flag is cleared, so exactly one entry is marked when the
			// list is sent on; the beans are changed in place before going into the bundle.
			navigationDatas.get(i).setClicked(i == position);
		}
		Intent intent = new Intent(this, AboutUsActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("data", navigationDatas);
		b.putSerializable("currentNavigaiton", navigationDatas.get(position));
		intent.putExtras(b);
		intent.putExtra("name", titleName);
		startActivity(intent);
		// Zero animations make the swap to the card screen instant.
		overridePendingTransition(0, 0);
		finish();
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
