/*
 * Lists coupons for one navigation category in pages of ten, with a horizontal row of category
 * tabs above the list. initUI reads the tabs and the current tab from the intent, sizes the tab
 * grid to a single row and wires the list's scroll listener. onCreate then either replays the
 * cached first page when offline or requests page 1. Each reply with code 1 is parsed in
 * myHandleMessage and appended to the adapter, and an empty page ends further paging. The scroll
 * listener and the reply handler share the paging state in currentPage and hasMoreData.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.CouponListAdapter;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.CouponListBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.http.SendMessage;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.ACache;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponListActivity extends BaseActivity implements View.OnClickListener {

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
		return R.layout.activity_preferential_list;
	}

	TextView headTitleTv;
	public String titleName;
	GridView gd;
	CustomerNavigationBean currentNavigaiton;
	/**
	 * Tabs passed in the "data" extra; initUI reads entry 0 when no tab is preselected.
	 */
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();

	ListView mListView;
	CouponListAdapter mAdapter;
	CouponListActivity mActivity;
	LinearLayout horizontalLay;
	String[] navigationList;

	/**
	 * Page number of the latest request; it starts at 1 and only grows as the user scrolls.
	 */
	int currentPage = 1;
	/**
	 * Cleared by the first empty reply, which stops the scroll listener from asking for more
	 * pages.
	 */
	boolean hasMoreData = true;
	private HorizontalScrollView scrollView;
	/**
	 * Index of the clicked tab, used to scroll the tab row so that tab stays in view.
	 */
	int Which=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// aCache must be set before any reply is handled, because the handler writes page 1 into
		// it.
		aCache = ACache.get(this);
		mAdapter = new CouponListAdapter(this);
		showProgress();
		// mListView is assigned only in initUI, so this line needs initUI to have run inside
		// super.onCreate.
		mListView.setAdapter(mAdapter);
		// When offline with a cached page, the cached JSON is sent to mHandler with code 1, so it
		// goes through the same parsing as a live reply. When online, or with nothing cached, page
		// 1 is fetched.
		if (!MyUtil.checkNet(this) && aCache.getAsString("CouponList") != null) {
			String couponListInfos = aCache.getAsString("CouponList");
			new SendMessage(mHandler, 1, couponListInfos);
		} else {
			getCouponList(1, YidongApplication.App.getUid(),
					currentNavigaiton.getId_N(), currentPage, 10, "", "");
		}

	}

	private void getCouponList(int fromPage, String uid, String eventId,
			int pageIndex, int pageSize, String messageType, String state) {
		Log.d("eventId", eventId);
		Log.d("pageindex", String.valueOf(pageIndex));
		Log.d("pagesize", String.valueOf(pageSize));
		HttpInterface.getCouponList(this, mHandler, 1, 1,
				currentNavigaiton.getId_N(), currentPage, 10);
	}

	private ACache aCache;

	@Override
	protected void initUI() {
		ImageView right_btn = (ImageView) findViewById(R.id.right_btn);
		right_btn.setVisibility(View.INVISIBLE);
		mListView = (ListView) findViewById(R.id.listview);
		findViewById(R.id.left_btn).setOnClickListener(this);
		Intent mIntent = getIntent();
		titleName = mIntent.getExtras().getString("name");
		navigationDatas = (ArrayList<CustomerNavigationBean>) mIntent
				.getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) mIntent
				.getSerializableExtra("currentNavigaiton");
		// Without a preselected tab, the first tab becomes current and is marked clicked so the
		// grid shows it as selected.
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);

		}
		gd = (GridView) findViewById(R.id.gd);

		headTitleTv = (TextView) findViewById(R.id.head_title);
		headTitleTv.setText(titleName);
		mListView = (ListView) findViewById(R.id.listview);
		NavigationGridAdapter ngd = new NavigationGridAdapter(this, navigationDatas, titleName);
		gd.setAdapter(ngd);
		setListViewWidthBasedOnChildren(gd);
		RelativeLayout lr=(RelativeLayout) findViewById(R.id.lr);
		// With a single category, the tab row's container is hidden.
		if (navigationDatas.size()==1) {
			lr.setVisibility(View.GONE);
		}
		mListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads the next page when scrolling stops with the last row visible. For example,
				// after page 1 with ten rows, stopping with index 9 visible requests page 2.
				// hasMoreData blocks requests after an empty page.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1
						&& hasMoreData) {
					currentPage++;
					mAdapter.getCouponList(mActivity, mHandler, 1, 1,
							currentNavigaiton.getId_N(), currentPage, 10);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		scrollView = (HorizontalScrollView) findViewById(R.id.title_lay);
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);

		} else {
			// Which ends up as the index of the last tab marked clicked; with tabs 0 to 4 and tab
			// 3 clicked, Which is 3.
			for (int i = 0; i < navigationDatas.size(); i++) {
				if (navigationDatas.get(i).isClicked()) {
					Which=i;
				}
			}
		}
		ViewTreeObserver observer = scrollView.getViewTreeObserver();
		// 设置一个全局焦点监听器
		observer.addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {

			@Override
			public void onGlobalFocusChanged(View oldFocus, View newFocus) {
				// Any focus change in the tree scrolls the tab row to Which times 60 pixels, so
				// Which 3 scrolls to x 180.
				scrollView.smoothScrollTo(Which*60, 0);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Gives the tab grid one column per tab and widens it to hold every tab in a single row inside
	 * the horizontal scroll view.
	 */
	@Override
	public void setListViewWidthBasedOnChildren(GridView gridView) {
		NavigationGridAdapter listAdapter = ((NavigationGridAdapter) gridView.getAdapter());
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalWidth = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { 
			// Each tab view is built and measured without constraints, with 20 added per tab;
			// three tabs 80 wide give 300.
			View listItem = listAdapter.getView(i, null, gridView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalWidth += listItem.getMeasuredWidth()+20; // 统计所有子项的总宽度
			
		}

		ViewGroup.LayoutParams params = gridView.getLayoutParams();
	
				// Adds the grid's own measured width once per gap between tabs; three tabs and a
				// measured width of 100 give 300 + 200 = 500.
				params.width = totalWidth + gridView.getMeasuredWidth() * (listAdapter.getCount() - 1);		
			
		gridView.setLayoutParams(params);
		gridView.setNumColumns(listAdapter.getCount());
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String str = msg.getData().getString("msg");
		if (str != null && str.equals("")) {
			makeToast(str);
			closeProgress();
		} else {
			JSONArray json;
			switch (msg.what) {
			case 1:
				closeProgress();
				
				try {
					// Only page 1 is cached, under the key that the offline path in onCreate reads
					// back.
					if (currentPage == 1) {
						aCache.put("CouponList", str);
					}
					json = new JSONArray(str);
					// Rows are appended and never replaced, so pages accumulate in request order.
					if (json.length() > 0) {
						for (int i = 0; i < json.length(); i++) {
							JSONObject jsonObj = json.getJSONObject(i);
							JsonObjectParse jsonParser = new JsonObjectParse(
									jsonObj.toString(), CouponListBean.class);
							CouponListBean bean = (CouponListBean) jsonParser
									.getObj();
							mAdapter.mDatas.add(bean);
						}
						
						mAdapter.notifyDataSetChanged();
					} else {
						// An empty array marks the end of the list.
						hasMoreData = false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}

}
