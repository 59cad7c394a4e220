/*
 * Shows a swipeable gallery of images for the cid passed in the starting intent. onCreate requests
 * the photos, and the JSON reply arrives in myHandleMessage. There each array element becomes an
 * ImgBean collected in hDatas, and then initUI builds the pages. initViewPager is a second page
 * builder: it pairs ImageView pages with a background thread that moves the pager through
 * viewHandler every three seconds, keeping the index in the shared AtomicInteger what.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.ImgBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.widget.MyViewPager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotosActivity extends BaseActivity {
	private PhotosActivity mActivity;
	private ImageView[] pointImages;
	private boolean isContinue;
	ArrayList<ImgBean> hDatas = new ArrayList<ImgBean>();
	ArrayList<View> ad_PageViews = new ArrayList<View>();
	private MyViewPager viewpager;
	private ArrayList<View> viewList;
	private AdPageAdapter adPageAdapter;

	/**
	 * Current auto-scroll page index, advanced by the background thread in whatOption and read
	 * there before each page change is sent.
	 */
	private AtomicInteger what = new AtomicInteger(0);

	/**
	 * Created on the thread that builds the activity, so page changes sent from the scroll thread
	 * run setCurrentItem on that thread, where views may be touched.
	 */
	private final Handler viewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			viewpager.setCurrentItem(msg.what);
			super.handleMessage(msg);
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		String cid = getIntent().getStringExtra("cid");
		viewpager = (MyViewPager) findViewById(R.id.viewpager);
		// The 42 passed here is the same value myHandleMessage switches on to recognise the photo
		// reply.
		HttpInterface.getPhoto(mActivity, mHandler, 1, 42, cid);

	}

	@Override
	protected void initUI() {
		// A new list and adapter are made on each call, so the pager always shows all of hDatas,
		// starting from the first page.
		viewList = new ArrayList<View>();
		for (int j = 0; j < hDatas.size(); j++) {
			View v = View.inflate(this, R.layout.item_viewpager, null);
			ImageView iv_image = (ImageView) v.findViewById(R.id.iv_image);
			System.out.println("哈哈哈哈哈哈哈:"+hDatas.get(j).getImgurl());
			YidongApplication.AsyncImageLoader.ShowView(hDatas.get(j).getImgurl(),
					iv_image);
			viewList.add(v);
		}

		if (viewpager != null) {
			adPageAdapter = new AdPageAdapter();
			viewpager.setAdapter(adPageAdapter);
		}

	}

	class AdPageAdapter extends PagerAdapter {

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return viewList != null ? viewList.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(viewList.get(position));
		}

		/**
		 * The page view itself is returned as the key, which is why isViewFromObject compares by
		 * identity; destroyItem removes that same stored view, so pages are reused rather than
		 * rebuilt.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(viewList.get(position));
			return viewList.get(position);
		}

		public void setPosition(int pos) {
		}

	}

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
		return R.layout.view_phtoto;
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// An empty reply only closes the progress indicator and shows a toast with the empty text;
		// no pages are built.
		if (content.equals("")) {
			makeToast(content);
			closeProgress();
		} else {
			switch (msg.what) {
			case 42:
				closeProgress();
				try {
					JSONArray array = new JSONArray(content);
					if (array.length() > 0) {
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = array.getJSONObject(i);
							JsonObjectParse parse = new JsonObjectParse(
									obj.toString(), ImgBean.class);
							ImgBean indexhot = (ImgBean) parse.getObj();
							// Beans are appended without clearing, so a later reply adds to the
							// pages already collected.
							hDatas.add(indexhot);
							System.out.println("图片集合路径："+hDatas.get(0).getImgurl());
						}
						if (hDatas.size() > 0){
							initUI();
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("图集暂无图片!");
				}
				break;

			}
		}

	}

	private void initViewPager(ArrayList<ImgBean> hotindex) {
		ArrayList<ImgBean> hotNewsListDatas = hotindex;

		for (int i = 0; i < hotNewsListDatas.size(); i++) {
			ImageView appPage = new ImageView(mActivity);
			appPage.setScaleType(ImageView.ScaleType.FIT_XY);
			ImgBean hotBean = hotindex.get(i);
			if (hotBean.getImgurl() != null && hotBean.getImgurl().length() > 0) {
				YidongApplication.AsyncImageLoader.ShowView(hotBean.getImgurl(),
						appPage);
			}
			ad_PageViews.add(appPage);
		}

		pointImages = new ImageView[ad_PageViews.size()];

		viewpager.setOnTouchListener(new OnTouchListener() {
			private boolean isContinue;

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					isContinue = false;
				case MotionEvent.ACTION_UP:
					isContinue = true;
					break;

				default:
					isContinue = true;
				}
				return false;
			}
		});

		// 自动轮播：每次切换后等待3秒
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Each pass with isContinue set shows page what, and then whatOption blocks for
				// three seconds.
				while (true) {
					if (isContinue) {
						viewHandler.sendEmptyMessage(what.get());
						whatOption();
					}
				}
			}
		}).start();

	}

	/**
	 * Advances and wraps the index, then sleeps so that pages change every three seconds. With
	 * three pages, what goes 0, 1, 2, then 3; that exceeds length minus one (2), so it drops by 3
	 * back to 0.
	 */
	private void whatOption() {
		what.incrementAndGet();
		if (what.get() > pointImages.length - 1) {
			what.getAndAdd(-ad_PageViews.size());
		}
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
		}

	}
}
