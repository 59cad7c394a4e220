/*
 * Lists the boards of one forum module. onCreate reads the title and the navigation list from the
 * intent and picks the current entry, which is the first entry, marked clicked, when none was
 * passed. It then requests that entry's boards. The reply comes back through myHandleMessage,
 * which refills the shared ForumAdapter.mDatas list with parsed CircleBeans and refreshes the
 * grid. The back view finishes the activity.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.ForumAdapter;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.CircleBeans;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 论坛模块：当前模块的版块列表，点击版块进入帖子列表
 */
public class ForumActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Same object as this, kept as a field and passed to the adapter and to the request.
	 */
	private ForumActivity mActivity;
	private TextView back;
	private TextView head_title;
	private GridView gd;
	private GridView gridview;
	private RelativeLayout lr;
	private ForumAdapter mAdapter;
	private String titleName;
	private ArrayList<CustomerNavigationBean> navigationDatas;
	/**
	 * Entry whose boards are shown: the one from the intent, or else the first of navigationDatas.
	 */
	private CustomerNavigationBean currentNavigaiton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The intent must carry extras with name and data. data must be non-empty whenever
		// currentNavigaiton is absent, because get(0) is read below.
		titleName = getIntent().getExtras().getString("name");
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		// Relies on initUI having already bound head_title, gd, lr and gridview before this point.
		head_title.setText(titleName);
		gd.setAdapter(new NavigationGridAdapter(this, navigationDatas, titleName));
		setListViewWidthBasedOnChildren(gd);
		// With a single entry lr is hidden; with two or more it stays visible.
		if (navigationDatas.size() == 1) {
			lr.setVisibility(View.GONE);
		}
		mAdapter = new ForumAdapter(mActivity, currentNavigaiton);
		gridview.setAdapter(mAdapter);
		// The reply to this request is matched as what == 1 in myHandleMessage.
		HttpInterface.getCircleList(mActivity, mHandler, 1, 1, currentNavigaiton.getId_N());
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// A null or empty reply leaves the current board list as it is.
		if (content == null || content.length() == 0) {
			return;
		}
		switch (msg.what) {
		case 1:
			try {
				// mDatas is a static list on ForumAdapter, so it is cleared first and a repeat
				// reply replaces the boards instead of appending to them.
				ForumAdapter.mDatas.clear();
				JSONArray array = new JSONArray(content);
				for (int i = 0; i < array.length(); i++) {
					JsonObjectParse parse = new JsonObjectParse(array.get(i).toString(), CircleBeans.class);
					ForumAdapter.mDatas.add((CircleBeans) parse.getObj());
				}
				mAdapter.notifyDataSetChanged();
				// An empty array still clears the grid before the toast shows.
				if (array.length() == 0) {
					makeToast("暂无版块");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void initUI() {
		back = (TextView) findViewById(R.id.back);
		head_title = (TextView) findViewById(R.id.head_title);
		gd = (GridView) findViewById(R.id.gd);
		gridview = (GridView) findViewById(R.id.gridview);
		lr = (RelativeLayout) findViewById(R.id.lr);
		back.setOnClickListener(this);
	}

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
		return R.layout.activity_forum;
	}

	@Override
	public void onClick(View v) {
		// Only the back view has this activity as its click listener.
		if (v.getId() == R.id.back) {
			finish();
		}
	}
}
