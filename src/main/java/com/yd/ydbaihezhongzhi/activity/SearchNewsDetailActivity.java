/*
 * Opens an article by id in the news-detail screen. onCreate picks the column id from "eventid" or
 * else "bid_N", looks it up among the home-page modules for the title, current module and module
 * list, then builds a minimal NewsListBean holding only id_N and bid_N. getNewsDetail is
 * overridden to fetch through the search endpoint with that column id.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.beans.NewsListBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按id打开的新闻（搜索结果、收藏、首页轮播）：与新闻详情同一界面，
 * 由 id_N 和栏目id（eventid，没有时为 bid_N）取文章，所属栏目从首页分组中查找
 */
public class SearchNewsDetailActivity extends NewsDetailActivity {
	String eventid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		eventid = intent.getStringExtra("eventid");
		// An empty eventid is treated like a missing one.
		if (eventid == null || eventid.length() == 0) {
			eventid = intent.getStringExtra("bid_N");
		}
		ArrayList<CustomerNavigationBean> data = new ArrayList<CustomerNavigationBean>();
		for (IndexBean group : YidongApplication.App.getIndexBeans()) {
			for (CustomerNavigationBean bean : group.getCustomerData()) {
				// Later matches overwrite earlier ones; with no match, data stays an empty list
				// and no title is set.
				if (bean.getId_N().equals(eventid)) {
					data = group.getCustomerData();
					intent.putExtra("currentNavigaiton", bean);
					intent.putExtra("title", bean.getTitle());
				}
			}
		}
		intent.putExtra("data", data);
		try {
			// Goes through JSON so the bean is built by the same parser as list entries; only id_N
			// and bid_N are filled.
			JSONObject news = new JSONObject().put("id_N", intent.getStringExtra("id_N")).put("bid_N", eventid);
			intent.putExtra("newsList", (NewsListBean) new JsonObjectParse(news.toString(), NewsListBean.class).getObj());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void getNewsDetail() {
		showProgress();
		// Sends the column id chosen in onCreate together with the article id.
		HttpInterface.getSearchNewsDetail(this, mHandler, 1, 1, eventid, newsListBean.getId_N());
	}
}
