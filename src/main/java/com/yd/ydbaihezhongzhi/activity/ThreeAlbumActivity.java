/*
 * Shows one module's pictures in rows of three. onCreate sets up the module navigation grid,
 * defaulting to the first module when none is passed, and requests up to 99 pictures.
 * myHandleMessage appends the parsed AlbumBeans to mDatas. ThreeAdapter turns mDatas into rows of
 * three cells; tapping a cell opens AlbumShowActivity for that picture. Back goes to the index
 * through LoadingActivity instead of finishing.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.AlbumBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 三栏相册：本模块的图片每行三张，点选查看大图
 */
public class ThreeAlbumActivity extends BaseActivity {
	/**
	 * Parallel arrays: entry i of each holds the container, image and text ids of column i in a
	 * row.
	 */
	static final int[] CELLS = { R.id.l1, R.id.l2, R.id.l3 }, IMGS = { R.id.img1, R.id.img2, R.id.img3 }, TXTS = { R.id.tv1, R.id.tv2, R.id.tv3 };
	ArrayList<AlbumBean> mDatas = new ArrayList<AlbumBean>();
	ThreeAdapter mAdapter = new ThreeAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String titleName = getIntent().getStringExtra("name");
		ArrayList<CustomerNavigationBean> navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		CustomerNavigationBean currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		// With no module passed in, the first one becomes current and is marked clicked so the
		// grid shows it selected.
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		((TextView) findViewById(R.id.head_title)).setText(titleName);
		GridView gd = (GridView) findViewById(R.id.gd);
		gd.setAdapter(new NavigationGridAdapter(this, navigationDatas, titleName));
		setListViewWidthBasedOnChildren(gd);
		// The navigation row is hidden when there is only one module to choose from.
		if (navigationDatas.size() == 1) {
			findViewById(R.id.lr).setVisibility(View.GONE);
		}
		((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
		showProgress();
		// Page 1 with size 99: a single request, with no further paging.
		HttpInterface.getAlbumList(this, mHandler, 1, 1, YidongApplication.App.getUid(), currentNavigaiton.getId_N(), 1, 99);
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
		findViewById(R.id.lv_img_cat).setVisibility(View.GONE);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoadingActivity.getIndex(ThreeAlbumActivity.this);
			}
		});
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		closeProgress();
		// Ignores empty replies and messages other than what 1.
		if (msg.what != 1 || content == null || content.equals("")) {
			return;
		}
		try {
			JSONArray array = new JSONArray(content);
			for (int i = 0; i < array.length(); i++) {
				mDatas.add((AlbumBean) new JsonObjectParse(array.getJSONObject(i).toString(), AlbumBean.class).getObj());
			}
			if (mDatas.isEmpty()) {
				makeToast("暂无数据!");
			}
			mAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	class ThreeAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Rounds up so a partial row still shows: 7 pictures give (7+2)/3 = 3 rows, and 0 give
			// 0.
			return (mDatas.size() + 2) / 3;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(ThreeAlbumActivity.this).inflate(R.layout.threealbum_item, null);
			}
			for (int i = 0; i < 3; i++) {
				View cell = convertView.findViewById(CELLS[i]);
				// Cell i of row r shows picture 3r+i; with 7 pictures row 2 shows index 6, and
				// INVISIBLE (not GONE) keeps the two empty cells' space so columns stay aligned.
				cell.setVisibility(position * 3 + i < mDatas.size() ? View.VISIBLE : View.INVISIBLE);
				if (cell.getVisibility() != View.VISIBLE) {
					continue;
				}
				// final so the click listener captures this cell's own picture.
				final AlbumBean bean = mDatas.get(position * 3 + i);
				((TextView) convertView.findViewById(TXTS[i])).setText(bean.getTitle());
				AsyncImageLoader.ShowView(bean.getImgurl(), (ImageView) convertView.findViewById(IMGS[i]));
				// The listener is set on every bind because recycled rows would otherwise open the
				// picture they showed before.
				cell.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ThreeAlbumActivity.this, AlbumShowActivity.class);
						intent.putExtra("title", bean.getTitle());
						intent.putExtra("imgurl", bean.getImgurl());
						// These extra keys use lowercase "_n", unlike the bean getters.
						intent.putExtra("bid_n", bean.getBid_N());
						intent.putExtra("id_n", bean.getId_N());
						startActivity(intent);
					}
				});
			}
			return convertView;
		}
	}
}
