/*
 * Lists the photos of one album category. onCreate asks AlbumAdapter.getAlbumCatList for the
 * user's items, filtered by the eventid, sortid and classid extras. myHandleMessage turns the
 * what==1 JSON array into AlbumBean rows and inflates each one into a view added to the vertical
 * main_view. Each bean also goes into mAdapter.mDatas; a tap hands that list to the application
 * through setAlbumList, then opens AlbumDetailActivity with the navigation list, the current
 * navigation item and the bean's ids.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.AlbumAdapter;
import com.yd.ydbaihezhongzhi.beans.AlbumBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 分类相册：某一相册分类（sortid）或子分类（classid）下的图片，点选打开相册详情
 */
public class AlbumCatsActivity extends BaseActivity {
	AlbumAdapter mAdapter;
	LinearLayout mainView;
	ArrayList<CustomerNavigationBean> navigationDatas;
	CustomerNavigationBean currentNavigaiton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		// If the caller passed no current navigation item, the first entry of the "data" list is
		// used, so that list must be non-empty or get(0) throws.
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
		}
		((TextView) findViewById(R.id.head_title)).setText(getIntent().getStringExtra("name"));
		mAdapter = new AlbumAdapter(this);
		showProgress();
		mAdapter.getAlbumCatList(YidongApplication.App.getUid(), getIntent().getStringExtra("eventid"), getIntent().getStringExtra("sortid"),
				getIntent().getStringExtra("classid"));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_album;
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
		// The category strip and image category list of the shared album layout are hidden,
		// because photos are added straight into main_view instead.
		findViewById(R.id.lr).setVisibility(View.GONE);
		findViewById(R.id.lv_img_cat).setVisibility(View.GONE);
		mainView = (LinearLayout) findViewById(R.id.main_view);
		mainView.setOrientation(LinearLayout.VERTICAL);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		closeProgress();
		// Progress closes on every message, but only a non-empty what==1 reply is parsed.
		if (msg.what != 1 || content == null || content.equals("")) {
			return;
		}
		try {
			JSONArray array = new JSONArray(content);
			for (int i = 0; i < array.length(); i++) {
				final AlbumBean bean = (AlbumBean) new JsonObjectParse(array.getJSONObject(i).toString(), AlbumBean.class).getObj();
				// Beans are kept in the adapter's list in reply order so the whole list can be
				// handed to the detail screen on tap.
				mAdapter.mDatas.add(bean);
				View view = LayoutInflater.from(this).inflate(R.layout.album_item, null);
				((TextView) view.findViewById(R.id.lay1_txt)).setText(bean.getTitle());
				AsyncImageLoader.ShowView(bean.getImgurl(), (ImageView) view.findViewById(R.id.lay1_img));
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The full list is published, not just this bean; the detail screen is
						// told which item was chosen only through the id and bid_N extras.
						YidongApplication.App.setAlbumList(mAdapter.mDatas);
						Intent intent = new Intent(AlbumCatsActivity.this, AlbumDetailActivity.class);
						Bundle b = new Bundle();
						b.putSerializable("data", navigationDatas);
						b.putSerializable("currentNavigaiton", currentNavigaiton);
						intent.putExtras(b);
						intent.putExtra("id", bean.getId_N());
						intent.putExtra("bid_N", bean.getBid_N());
						startActivity(intent);
					}
				});
				mainView.addView(view);
			}
			if (array.length() == 0) {
				makeToast("暂无数据!");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
