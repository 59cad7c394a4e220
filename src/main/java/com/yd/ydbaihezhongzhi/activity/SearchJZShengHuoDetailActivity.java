/*
 * Opens a favourited business in the CatDetailActivity screen. Before super.onCreate it sets
 * "data" to every home-page module whose tid is "16" and sets "score" to "".
 */
package com.yd.ydbaihezhongzhi.activity;

import java.util.ArrayList;

import android.os.Bundle;

import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

/**
 * 从收藏按商家id打开的商家详情：与CatDetailActivity相同的界面。收藏只带来商家id，
 * 这里补上列表页会带的生活栏目（tid 16）和评分
 */
public class SearchJZShengHuoDetailActivity extends CatDetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ArrayList<CustomerNavigationBean> data = new ArrayList<CustomerNavigationBean>();
		for (IndexBean group : YidongApplication.App.getIndexBeans()) {
			for (CustomerNavigationBean module : group.getCustomerData()) {
				// Comparing from the literal side means a module with a null tid simply does not
				// match.
				if ("16".equals(module.getTid_N())) {
					data.add(module);
				}
			}
		}
		// A blank module is added so the parent always receives a non-empty list.
		if (data.isEmpty()) {
			data.add(new CustomerNavigationBean());
		}
		getIntent().putExtra("data", data).putExtra("score", "");
		super.onCreate(savedInstanceState);
	}
}
