/*
 * Shows one favourited picture in the album-detail screen. The intent is rewritten before
 * super.onCreate, so the parent reads the rewritten extras: bid_N from eventid, plus the matching
 * module and its group's module list found in the home-page groups. When the parent's reply
 * handling leaves the image list empty, myHandleMessage builds a single page from the reply's
 * imgurl.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;

import com.yd.ydbaihezhongzhi.beans.AlbumBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏的图片：与相册详情同一界面，由栏目id（eventid）和图片id取图片，所属栏目从首页分组中查找
 */
public class SearchAlbumDetailActivity extends AlbumDetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		String eventid = intent.getStringExtra("eventid");
		intent.putExtra("bid_N", eventid);
		// Scans every group; if several modules share the id the last one wins, and if none
		// matches, "data" and "currentNavigaiton" are not set.
		for (IndexBean group : YidongApplication.App.getIndexBeans()) {
			for (CustomerNavigationBean bean : group.getCustomerData()) {
				if (bean.getId_N().equals(eventid)) {
					intent.putExtra("data", group.getCustomerData());
					intent.putExtra("currentNavigaiton", bean);
				}
			}
		}
		// Resets the shared album list to empty before the parent screen is built.
		YidongApplication.App.setAlbumList(new ArrayList<AlbumBean>());
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		// Runs after the parent's handling; an empty imgUrlList on reply 1 means the one picture
		// still has to be shown.
		if (msg.what == 1 && imgUrlList.isEmpty()) {
			try {
				// 只有这一张图片
				String imgurl = new JSONObject(msg.getData().getString("msg")).getString("imgurl");
				ImageView page = new ImageView(this);
				page.setScaleType(ImageView.ScaleType.FIT_XY);
				YidongApplication.AsyncImageLoader.ShowView(imgurl, page);
				imgUrlList.add(imgurl);
				ad_PageViews.add(page);
				adPageAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
