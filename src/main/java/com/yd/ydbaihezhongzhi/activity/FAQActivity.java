/*
 * Shows the FAQ entries of the current navigation item, ten per page. initUI reads the extras and
 * sets up the navigation grid and a scroll listener, and onCreate requests page 1. Each idle
 * scroll that reaches the last row while hasMoreData holds increments currentPage and requests the
 * next page. Replies are appended to the adapter, and the first empty reply clears hasMoreData,
 * which stops paging.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.FAQAdapter;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.QABean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 常见问题：问题列表（滑到底部加载下一页），点击查看答案
 */
public class FAQActivity extends BaseActivity implements View.OnClickListener {
	ListView mListView;
	FAQAdapter mAdapter;
	String titleName;
	ArrayList<CustomerNavigationBean> navigationDatas;
	CustomerNavigationBean currentNavigaiton;
	/**
	 * This 1-based page number is sent with each request; it is advanced before the request, so it
	 * names the page being fetched.
	 */
	int currentPage = 1;
	boolean hasMoreData = true;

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
		return R.layout.activity_faq;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showProgress();
		// currentNavigaiton is assigned only in initUI, which must already have run.
		HttpInterface.getFQA(this, mHandler, 1, 1, currentNavigaiton.getId_N(), currentPage, 10);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initUI() {
		titleName = getIntent().getStringExtra("name");
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		// Falls back to the first navigation item and marks it clicked; this needs a non-empty
		// list.
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		((TextView) findViewById(R.id.head_title)).setText(titleName);
		findViewById(R.id.back).setOnClickListener(this);
		GridView gd = (GridView) findViewById(R.id.gd);
		gd.setAdapter(new NavigationGridAdapter(this, navigationDatas, titleName));
		setListViewWidthBasedOnChildren(gd);
		if (navigationDatas.size() == 1) {
			findViewById(R.id.lr).setVisibility(View.GONE);
		}
		mAdapter = new FAQAdapter(this, titleName);
		mListView = (ListView) findViewById(R.id.listview);
		mListView.setAdapter(mAdapter);
		mListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// This fires only when scrolling stops with the last row visible. For example,
				// with 10 rows loaded, last visible position 9 equals count 10 minus 1, so page 2
				// is requested.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1 && hasMoreData) {
					currentPage++;
					HttpInterface.getFQA(FAQActivity.this, mHandler, 1, 1, currentNavigaiton.getId_N(), currentPage, 10);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		if (content == null || content.equals("")) {
			closeProgress();
		} else if (msg.what == 1) {
			closeProgress();
			try {
				JSONArray array = new JSONArray(content);
				for (int i = 0; i < array.length(); i++) {
					mAdapter.mDatas.add((QABean) new JsonObjectParse(array.getJSONObject(i).toString(), QABean.class).getObj());
				}
				// An empty page ends paging. The toast appears only when page 1 is empty; an empty
				// page 3, for example, just stops further requests.
				if (array.length() > 0) {
					mAdapter.notifyDataSetChanged();
				} else {
					hasMoreData = false;
					if (currentPage == 1) {
						makeToast("暂无常见问题!");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Back is the only view given this listener.
		finish();
	}
}
