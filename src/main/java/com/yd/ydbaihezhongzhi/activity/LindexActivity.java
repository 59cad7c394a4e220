/*
 * List home screen. initUI adds one ImageView per entry of the static imgList to the image row and
 * loads each one from its URL. showGroups puts every module into the ListView through
 * LindexAdapter.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.yd.ydbaihezhongzhi.adapter.LindexAdapter;
import com.yd.ydbaihezhongzhi.beans.ImgBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

/**
 * 列表首页（3|1、3|14）：顶部为启动页图片，下面为模块列表
 */
public class LindexActivity extends HomeActivity {

	/**
	 * Must be set before initUI runs. A null list adds no images, and later changes are not picked
	 * up by a screen that is already built.
	 */
	public static ArrayList<ImgBean> imgList;
	LindexAdapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_lindex;
	}

	@Override
	protected void initUI() {
		mAdapter = new LindexAdapter(this);
		((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
		LinearLayout imgs = (LinearLayout) findViewById(R.id.imagesLinearLayout);
		// Each image is appended in list order; loading happens through AsyncImageLoader after the
		// view is added.
		for (int i = 0; imgList != null && i < imgList.size(); i++) {
			ImageView img = new ImageView(this);
			YidongApplication.AsyncImageLoader.ShowView(imgList.get(i).getImgurl(), img);
			imgs.addView(img);
		}
	}

	@Override
	protected void showGroups(ArrayList<IndexBean> groups) {
		fill(mAdapter, mAdapter.mDatas, groups, groups.size());
	}
}
