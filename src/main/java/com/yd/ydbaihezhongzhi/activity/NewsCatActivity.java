/*
 * Shows the news of one category, identified by the "eventid", "sortid" and "classid" extras, ten
 * items per page. getClassList requests currentPage, myHandleMessage appends the "newslist"
 * entries to the adapter's data, and the scroll listener raises currentPage and requests again
 * when the last row of a full page is visible. The adapter also receives the navigation list and
 * the current entry, falling back to the first entry of "data".
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.NewsAdapter;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.NewsListBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类新闻列表：某一新闻分类（sortid）或子分类（classid）下的新闻，滑到底部加载下一页
 */
public class NewsCatActivity extends BaseActivity {
	ListView mListView;
	NewsAdapter mAdapter;
	String eventid, sortid, classid;
	int currentPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		eventid = getIntent().getStringExtra("eventid");
		sortid = getIntent().getStringExtra("sortid");
		classid = getIntent().getStringExtra("classid");
		ArrayList<CustomerNavigationBean> navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		CustomerNavigationBean currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		((TextView) findViewById(R.id.head_title)).setText(getIntent().getStringExtra("title"));
		mAdapter = new NewsAdapter(this, navigationDatas, currentNavigaiton != null ? currentNavigaiton : navigationDatas.get(0));
		// mListView comes from initUI, which has to run during super.onCreate before this line.
		mListView.setAdapter(mAdapter);
		getClassList();
	}

	void getClassList() {
		showProgress();
		// The page size 10 is the same 10 the scroll listener multiplies by; the full-page test
		// depends on the two agreeing.
		HttpInterface.getClassNewsList(this, mHandler, 1, 6, eventid, currentPage, 10, sortid, classid);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_news_cat;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected void initUI() {
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mListView = (ListView) findViewById(R.id.listview);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// 滑到底部且当前页已满时加载下一页
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount == currentPage * 10) {
					currentPage++;
					getClassList();
				}
			}
		});
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		closeProgress();
		if (msg.what != 6 || content == null || content.equals("")) {
			return;
		}
		try {
			JSONArray array = new JSONObject(content).getJSONArray("newslist");
			for (int i = 0; i < array.length(); i++) {
				// Rows are appended and never cleared, so each page extends the list.
				mAdapter.mDatas.add((NewsListBean) new JsonObjectParse(array.getJSONObject(i).toString(), NewsListBean.class).getObj());
			}
			if (mAdapter.mDatas.isEmpty()) {
				makeToast("暂无数据!");
			}
			mAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
