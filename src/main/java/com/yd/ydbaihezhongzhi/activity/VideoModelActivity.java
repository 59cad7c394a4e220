/*
 * Shows one module's videos in a paged list and plays a tapped video in the VideoView. getVideo
 * sends each request, and the reply comes back through the activity's handler to myHandleMessage.
 * Message 1 appends a page of list rows to mDatas, and message 2 carries one video's title and url
 * to play. The scroll listener advances currentPage and getVideo sends it, so the next-page
 * request always asks for the page just counted up.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频模块：本模块的视频列表（滑到底部加载下一页），点选后取该视频并播放
 */
public class VideoModelActivity extends BaseActivity {
	/**
	 * Holds every list page received so far, in arrival order; pages are only appended, never
	 * cleared.
	 */
	ArrayList<JSONObject> mDatas = new ArrayList<JSONObject>();
	VideoAdapter mAdapter = new VideoAdapter();
	CustomerNavigationBean currentNavigaiton;
	VideoView videoView;
	/**
	 * Page number of the last list page requested, starting at 1.
	 */
	int currentPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String titleName = getIntent().getStringExtra("name");
		ArrayList<CustomerNavigationBean> navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		// When the caller names no module, the first one becomes current and is marked clicked.
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		((TextView) findViewById(R.id.head_title)).setText(titleName);
		GridView gd = (GridView) findViewById(R.id.gd);
		gd.setAdapter(new NavigationGridAdapter(this, navigationDatas, titleName));
		setListViewWidthBasedOnChildren(gd);
		if (navigationDatas.size() == 1) {
			findViewById(R.id.lr).setVisibility(View.GONE);
		}
		getVideo(1, "");
	}

	/**
	 * what selects how myHandleMessage treats the reply: 1 for a list page, 2 for a single video.
	 * id is empty for list requests and is the row's id_N for playback; the current page number is
	 * sent in both cases.
	 */
	void getVideo(int what, String id) {
		showProgress();
		HttpInterface.getVieoModel(this, mHandler, 1, what, YidongApplication.App.getUid(), currentNavigaiton.getId_N(), String.valueOf(currentPage), "", id);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_videomodel;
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
		videoView = (VideoView) findViewById(R.id.tzt_surfceview);
		videoView.setMediaController(new MediaController(this));
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoadingActivity.getIndex(VideoModelActivity.this);
			}
		});
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(mAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			// Example: on page 2 with 20 rows, firstVisibleItem 12 plus 8 visible rows equals 20,
			// so currentPage becomes 3 and page 3 is requested. While that page loads, 20 no
			// longer equals 3 × 10, so further scroll events send no repeat request. A page
			// shorter than 10 rows stops paging for good.
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// 滑到底部且当前页已满（每页10条）时加载下一页
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount == currentPage * 10) {
					currentPage++;
					getVideo(1, "");
				}
			}
		});
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// The spinner is closed before any check, so it also disappears on an empty reply.
		closeProgress();
		if (content == null || content.equals("")) {
			return;
		}
		try {
			// Nothing is cleared here, so each list reply extends the rows already shown.
			if (msg.what == 1) {
				JSONArray array = new JSONArray(content);
				for (int i = 0; i < array.length(); i++) {
					mDatas.add(array.getJSONObject(i));
				}
				// The toast appears only when no rows exist at all; an empty later page adds
				// nothing and shows no message.
				if (mDatas.isEmpty()) {
					makeToast("暂无数据!");
				}
				mAdapter.notifyDataSetChanged();
			} else if (msg.what == 2) {
				// 播放所选视频
				JSONObject video = new JSONObject(content);
				((TextView) findViewById(R.id.title_sub)).setText(video.getString("title"));
				videoView.setVideoURI(Uri.parse(video.getString("url")));
				videoView.start();
			}
		} catch (JSONException e) {
			// If title is missing, getString throws before anything changes. If only url is
			// missing, the title is already updated but playback does not start. A bad list
			// element stops the loop, and the earlier elements stay in mDatas without a refresh.
			e.printStackTrace();
		}
	}

	/**
	 * Each row is one raw JSON object from mDatas; optString turns a missing title, summary or
	 * imgurl into empty text.
	 */
	class VideoAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mDatas.size();
		}

		@Override
		public Object getItem(int position) {
			return mDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(VideoModelActivity.this).inflate(R.layout.video_item, null);
			}
			final JSONObject video = mDatas.get(position);
			((TextView) convertView.findViewById(R.id.title)).setText(video.optString("title"));
			((TextView) convertView.findViewById(R.id.content)).setText(video.optString("summary"));
			AsyncImageLoader.ShowView(video.optString("imgurl"), (ImageView) convertView.findViewById(R.id.img));
			// The listener is replaced on every bind because rows are recycled; it captures this
			// position's video, whose id_N goes out as a message-2 request.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getVideo(2, video.optString("id_N"));
				}
			});
			return convertView;
		}
	}
}
