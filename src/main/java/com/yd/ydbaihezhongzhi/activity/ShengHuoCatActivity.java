/*
 * Lists the businesses of one life category a page at a time. onCreate fills the title, builds the
 * adapter from the "data" extra and requests page 1. The scroll listener asks for the next page
 * when the last row shows and hasMore is set. myHandleMessage appends each page to the adapter and
 * sets hasMore when the page came back full. getDistence is a separate static filter of businesses
 * by distance from the app's stored own position.
 */
package com.yd.ydbaihezhongzhi.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.ShengHuoAdapter;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.ShengHuoBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

/**
 * 生活信息的一个分类：大类sortid、小类classid（"0"为整个大类）的商家列表，滑到底部加载下一页，点击进入商家详情
 */
public class ShengHuoCatActivity extends BaseActivity {
	private static final int PAGE_SIZE = 10;
	ListView mListView;
	TextView head_title;
	ShengHuoAdapter mAdapter;
	/**
	 * Page numbers start at 1 and only go up; rows are appended and never cleared.
	 */
	int currentPage = 1;
	/**
	 * False until a full page arrives, so no scroll-triggered load can happen before the first
	 * reply.
	 */
	boolean hasMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// head_title and mListView are only assigned in initUI, which must have run before these
		// lines.
		head_title.setText(getIntent().getStringExtra("title"));
		mAdapter = new ShengHuoAdapter(this, (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data"));
		mListView.setAdapter(mAdapter);
		mListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// hasMore is cleared before the request, so the scroll callbacks that keep firing
				// while waiting send no second request for the same page.
				if (hasMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
					hasMore = false;
					currentPage++;
					getList();
				}
			}
		});
		showProgress();
		getList();
	}

	private void getList() {
		// Category, sort and class ids come straight from the intent extras; an absent classid is
		// sent as null.
		HttpInterface.getShengHuoCatList(this, mHandler, 1, 1, "", currentPage, PAGE_SIZE, "",
				getIntent().getStringExtra("eventid"), getIntent().getStringExtra("sortid"), getIntent().getStringExtra("classid"));
	}

	@Override
	protected void initUI() {
		head_title = (TextView) findViewById(R.id.head_title);
		mListView = (ListView) findViewById(R.id.listview);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.cat_view;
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
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// The progress indicator is closed for every message, even ones that are not list replies.
		closeProgress();
		if (msg.what == 1 && content != null && content.length() > 0) {
			try {
				JSONArray array = new JSONArray(content);
				for (int i = 0; i < array.length(); i++) {
					mAdapter.mDatas.add((ShengHuoBean) new JsonObjectParse(array.getJSONObject(i).toString(), ShengHuoBean.class).getObj());
				}
				// A full page means there may be more: 10 rows keeps paging, 7 rows stops it.
				hasMore = array.length() == PAGE_SIZE;
				mAdapter.notifyDataSetChanged();
				// Checked on the total, so the toast only appears when the category has no
				// businesses at all.
				if (mAdapter.mDatas.isEmpty()) {
					makeToast("该分类暂无商家!");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				makeToast("出错了!");
			}
		}
	}

	/**
	 * 筛选出离当前位置不超过distance米的商家（没有坐标的商家计为0.001米，总是保留）
	 */
	public static ArrayList<ShengHuoBean> getDistence(ArrayList<ShengHuoBean> list, double distance) {
		ArrayList<ShengHuoBean> result = new ArrayList<ShengHuoBean>();
		if (list == null) {
			return result;
		}
		for (ShengHuoBean bean : list) {
			double d = 0.001;
			// Both coordinates must be non-empty; a non-numeric value makes Double.parseDouble
			// throw out of the method.
			if (bean.getMap_lat().length() > 0 && bean.getMap_lng().length() > 0) {
				d = MyUtil.gps2m(YidongApplication.App.getSelf_weidu(), YidongApplication.App.getSelf_jindu(),
						Double.parseDouble(bean.getMap_lat()), Double.parseDouble(bean.getMap_lng()));
			}
			// Inclusive: a business exactly distance metres away is kept.
			if (d <= distance) {
				result.add(bean);
			}
		}
		return result;
	}

}
