/*
 * Shows a news section: a row of sub-category tabs, a paged grid of categories, an auto-rotating
 * banner of hot news, and a news list that loads more pages as you scroll. onCreate reads the tab
 * list and the current tab from the launching Intent. It then requests categories (flag 34) and
 * the first list page (flag 6), or replays the cached list response when offline. Both responses
 * come back through myHandleMessage, which fills the list adapter, builds the banner once via
 * initViewPager, and builds the category grid pages. Scrolling the outer scroll view to its bottom
 * requests the next page, gated by isLoading and hasMoreData, while a background thread advances
 * the banner every three seconds through viewHandler until onDestroy interrupts it.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver.OnGlobalFocusChangeListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.adapter.NewListCatAdapter;
import com.yd.ydbaihezhongzhi.adapter.NewsAdapter;
import com.yd.ydbaihezhongzhi.adapter.NewsCatAdapter;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.HotNewsListBean;
import com.yd.ydbaihezhongzhi.beans.NewsCatBean;
import com.yd.ydbaihezhongzhi.beans.NewsCateLongBean;
import com.yd.ydbaihezhongzhi.beans.NewsListBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.http.SendMessage;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.ACache;
import com.yd.ydbaihezhongzhi.tools.MyUtil;
import com.yd.ydbaihezhongzhi.widget.MyListView;
import com.yd.ydbaihezhongzhi.widget.MyScrollViews;
import com.yd.ydbaihezhongzhi.widget.MyViewPager;
import com.yd.ydbaihezhongzhi.widget.PageControlView;
import com.yd.ydbaihezhongzhi.widget.ScrollLayout;
import com.yd.ydbaihezhongzhi.widget.ScrollLayout.OnScreenChangeListenerDataLoad;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends BaseActivity implements OnClickListener {
	NewsActivity mActivity;
	NewsAdapter mAdapter;
	MyListView mListView;
	GridView gridView;

	String eventId = "";
	String offset = "";
	ArrayList<NewsListBean> mDatas = new ArrayList<NewsListBean>();
	ArrayList<HotNewsListBean> hotNewsListDatas = new ArrayList<HotNewsListBean>();
	public ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
	LinearLayout bottomLay, horizontalLay;
	/**
	 * Number of categories per grid page; with three columns each page holds a 3x3 block. It is a
	 * float so the page-count division in the category handler is not truncated.
	 */
	private static final float APP_PAGE_SIZE = 9.0f;

	TextView headTitle, headTitleTv;
	RelativeLayout mainLay;
	/**
	 * Starts at 1 and is only ever incremented, one step per bottom-of-scroll request.
	 */
	int currentPage = 1;// 当前页号
	TextView backBtn, searchBtn;
	ArrayList<View> ad_PageViews = new ArrayList<View>();
	private MyViewPager viewPager;
	TextView hotTitle;
	AdPageAdapter adPageAdapter = null;
	/**
	 * Set to the selected banner page in onPageSelected.
	 */
	int pageNum = 0;
	/**
	 * Index of the last tab flagged clicked in navigationDatas, or 0; the focus listener scrolls
	 * the tab row to currentIndex * 100 pixels.
	 */
	int currentIndex = 0;
	RelativeLayout viewPageLay;
	boolean bottom;
	private RelativeLayout ll_news_pgb;
	private RelativeLayout lv_news_cat;
	String[] navigationList;
	String[] titleList;
	String[] contentList;
	HorizontalScrollView hrs;
	private ViewGroup group;
	private ViewGroup group1;
	private ImageView pointView;
	private TextView pointTxt;
	private ImageView[] pointImages;
	/**
	 * One caption view per banner page; only element 0 is attached to group1, and its text is
	 * swapped to show the selected page's title.
	 */
	private TextView[] pointTxts;
	/** 当前分类对象 */
	public CustomerNavigationBean currentNavigaiton;
	private HorizontalScrollView scrollView;
	private NewsCatBean newsCatObj;
	/** 数据加载对象 */
	private DataLoading dataLoad;
	private PageControlView pageControl;
	private ScrollLayout mScrollLayout;
	private NewsCatAdapter nAdapter;
	MyScrollViews myScrollView;
	private ACache aCache;
	String titleName;
	// whether the last request may still have more pages
	boolean hasMoreData = true;
	// whether a news list page request is in progress
	private boolean isLoading = false;

	/**
	 * The launching Intent must carry extras with "name" and "data". headTitle, viewPager and
	 * mListView are assigned only in initUI, so it must already have run when the body below uses
	 * them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mActivity = this;
		aCache = ACache.get(this);
		titleName = this.getIntent().getExtras().getString("name");
		navigationDatas = (ArrayList<CustomerNavigationBean>) this.getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) this.getIntent().getSerializableExtra("currentNavigaiton");
		// Without a preselected tab, the first entry becomes current and is marked clicked, so
		// navigationDatas must then be non-empty. Otherwise the last entry flagged clicked sets
		// currentIndex; for example, entry 3 flagged gives currentIndex 3.
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		} else {
			for (int i = 0; i < navigationDatas.size(); i++) {
				if (navigationDatas.get(i).isClicked()) {
					currentIndex = i;
				}
			}
		}
		YidongApplication.App.setc(navigationDatas);// 新闻资讯的二级导航栏目
		gridView = (GridView) findViewById(R.id.gd);
		headTitleTv = (TextView) findViewById(R.id.head_title);
		headTitleTv.setText(titleName);
		NavigationGridAdapter navigationAdapter = new NavigationGridAdapter(this, navigationDatas, titleName);
		gridView.setAdapter(navigationAdapter);
		setListViewWidthBasedOnChildren(gridView);
		RelativeLayout lrLay = (RelativeLayout) findViewById(R.id.lr);
		// A single tab needs no tab row, so the row container is hidden.
		if (navigationDatas.size() == 1) {
			lrLay.setVisibility(View.GONE);
		}

		scrollView = (HorizontalScrollView) findViewById(R.id.title_lay);
		// Whenever focus moves anywhere in the window, the tab row scrolls to currentIndex * 100
		// px; for example, index 3 scrolls to x = 300.
		scrollView.getViewTreeObserver().addOnGlobalFocusChangeListener(new OnGlobalFocusChangeListener() {
			@Override
			public void onGlobalFocusChanged(View oldFocus, View newFocus) {
				scrollView.smoothScrollTo(currentIndex * 100, 0);
			}
		});
		headTitle.setText(titleName);
		MyUtil.setViwScroll(viewPager, 2000);
		adPageAdapter = new AdPageAdapter();
		viewPager.setAdapter(adPageAdapter);
		showProgress();
		YidongApplication.App.setcc(currentNavigaiton);// 当前分类对象
		nAdapter = new NewsCatAdapter(mActivity, currentNavigaiton.getId_N(), titleName); 
		int size = nAdapter.getCount();
		Log.d("nAdapter.mDatas.size()", "有这么多" + size);
		mAdapter = new NewsAdapter(this, navigationDatas, currentNavigaiton);
		mListView.setAdapter(mAdapter);
		// Category request; its response returns to myHandleMessage with what 34.
		HttpInterface.getNewsCat(this, mHandler, 1, 34, currentNavigaiton.getId_N());
		// Offline with a cached response, the cached list JSON is fed back as a flag-6 message, so
		// it takes the same parsing path as a live response. Otherwise the first page is requested
		// at 10 items per page.
		if (!MyUtil.checkNet(this) && null != aCache.getAsString("news")) {
			String newsInfos = aCache.getAsString("news");
			new SendMessage(mHandler, 6, newsInfos);
		} else {
			getNewsList(6, YidongApplication.App.getUid(), currentNavigaiton.getId_N(), currentPage, 10, "", "");
		}
		
	}

	public void back(View view) {
		finish();
	}

	/**
	 * 获取新闻列表
	 * 
	 * @param flag
	 * @param uid
	 * @param eventId
	 * @param page
	 * @param pageSize
	 * @param region
	 * @param nId
	 */
	public void getNewsList(int flag, String uid, String eventId, int page, int pageSize, String region, String nId) {
		// The flag is the message code that myHandleMessage switches on; 6 is the news list code.
		Log.d("eventId", eventId);
		Log.d("pageindex", String.valueOf(page));
		Log.d("pagesize", String.valueOf(pageSize));
		HttpInterface.getNewsList(this, mHandler, 1, flag, uid, eventId, page, pageSize, region);
	}

	/**
	 * Same handler routing as getNewsList, but the request is also filtered by sortid and classid.
	 */
	public void getClassList(int flag, String eventId, int page, int pageSize, String nId, String sortid, String classid) {
		HttpInterface.getClassNewsList(this, mHandler, 1, flag, eventId, page, pageSize, sortid, classid);
	}

	private void showListProgress() {
		ll_news_pgb.setVisibility(View.VISIBLE);
	}

	private void closeListProgress() {
		ll_news_pgb.setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_news;
	}

	@Override
	protected int getTitleType() {

		return 1;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	/**
	 * Binds views, loads the string arrays, and registers the scroll and click listeners that
	 * onCreate and the paging logic rely on.
	 */
	@Override
	protected void initUI() {
		ll_news_pgb = (RelativeLayout) findViewById(R.id.ll_news_pgb);
		headTitle = (TextView) findViewById(R.id.head_title);
		navigationList = this.getResources().getStringArray(R.array.news_navigation_names);
		mainLay = (RelativeLayout) findViewById(R.id.main);
		mListView = (MyListView) findViewById(R.id.listview);
		titleList = this.getResources().getStringArray(R.array.news_title);
		contentList = this.getResources().getStringArray(R.array.news_msg);
		viewPageLay = (RelativeLayout) findViewById(R.id.myView);// viewpager lay
		group = (ViewGroup) findViewById(R.id.viewGroup);
		group1 = (ViewGroup) findViewById(R.id.vg);
		viewPager = (MyViewPager) findViewById(R.id.viewPager_home_top);
		View line = findViewById(R.id.line);
		// Sets the divider background to alpha 80 out of 255, making it partly transparent.
		line.getBackground().setAlpha(80);
		backBtn = (TextView) findViewById(R.id.back);
		searchBtn = (TextView) findViewById(R.id.search);
		gridView = (GridView) findViewById(R.id.gd);
		headTitleTv = (TextView) findViewById(R.id.head_title);
		myScrollView = (MyScrollViews) findViewById(R.id.mv);
		backBtn.setOnClickListener(this);
		searchBtn.setOnClickListener(this);
		lv_news_cat = (RelativeLayout) findViewById(R.id.lv_news_cat);
		dataLoad = new DataLoading();
		mScrollLayout = (ScrollLayout) findViewById(R.id.ScrollLayoutTest);
		// Detects the bottom for incremental loading: the outer scroll view is at its end when
		// scrollY + height equals the child's measured height, e.g. child 2400, view 800, scrollY
		// 1600. Only ACTION_MOVE is examined, and returning false leaves normal scrolling intact.
		myScrollView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_MOVE:
					int scrollY = view.getScrollY();
					int height = view.getHeight();
					int scrollViewMeasuredHeight = myScrollView.getChildAt(0).getMeasuredHeight();

					if (scrollY == 0) {
						System.out.println("滑动到了顶端 view.getScrollY()=" + scrollY);
					}

					if ((scrollY + height) == scrollViewMeasuredHeight) {
						System.out.println("滑动到了底部 scrollY=" + scrollY);
						System.out.println("滑动到了底部 height=" + height);
						showListProgress();
						// isLoading blocks a second request while one is pending and is cleared
						// when the flag-6 response arrives. hasMoreData turns false once a page
						// returns an empty newslist, so later swipes still show the list spinner
						// but send no request.
						if (hasMoreData && !isLoading) {
							currentPage = currentPage + 1;
							isLoading = true;
							getNewsList(6, YidongApplication.App.getUid(), currentNavigaiton.getId_N(), currentPage, 10, "", "");
						}
					}
					break;
				}
				return false;
			}

		});
		mListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

	}

	/**
	 * Receives the HTTP responses as the bundle string "msg": what 6 carries a news list page with
	 * optional hot news, and what 34 carries the category list.
	 */
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		Log.i("info", "ccccccccccccc = " + content);
		// A non-null but empty body ends handling with a toast and a closed progress view, before
		// any JSON parsing.
		if (content != null && content.equals("")) {
			makeToast(content);
			closeProgress();
			return;
		}
		switch (msg.what) {
		case 6:
			// Cleared first so the next bottom swipe can request again even if parsing below
			// throws.
			isLoading = false;
			showProgress();
			try {
				// The raw text is cached under "news" before parsing; this is what onCreate
				// replays when there is no network.
				aCache.put("news", content);
				JSONObject jObj = new JSONObject(content);
				Log.w("+++++++++++++NEWS_CONTENT+++++++++++++++++++++++", jObj.toString());
				JSONArray jsonArray;
				if (jObj.has("newslist")) {
					jsonArray = jObj.getJSONArray("newslist");
					if (jsonArray.length() > 0) {
						for (int index = 0; index < jsonArray.length(); index++) {
							JSONObject json = jsonArray.getJSONObject(index);
							NewsListBean bean = (NewsListBean) new JsonObjectParse(json.toString(), NewsListBean.class).getObj();
							// Items are appended rather than replaced, so successive pages
							// accumulate in the adapter's list.
							mAdapter.mDatas.add(bean);
						}

						mAdapter.notifyDataSetChanged();
						Log.d("xxx", String.valueOf(mAdapter.mDatas.size()));
					} else {
						// An empty page marks the end of the list and stops further page requests.
						hasMoreData = false;
					}
				}
				if (jObj.has("hotnews")) {
					jsonArray = jObj.getJSONArray("hotnews");
					if (jsonArray.length() > 0) {
						hotNewsListDatas.clear();
						for (int index = 0; index < jsonArray.length(); index++) {
							JSONObject json = jsonArray.getJSONObject(index);
							HotNewsListBean bean = (HotNewsListBean) new JsonObjectParse(json.toString(), HotNewsListBean.class).getObj();
							hotNewsListDatas.add(bean);
						}
						viewPageLay.setVisibility(View.VISIBLE);
						// The banner is built only while no rotation thread exists. Later hot news
						// responses refresh hotNewsListDatas but not the banner pages.
						if (thread == null) {
							initViewPager(hotNewsListDatas);
						}
					} else {
						viewPageLay.setVisibility(View.GONE);
					}
				}
				closeProgress();
				closeListProgress();
				mainLay.invalidate();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			break;
		case 34:
			try {
				// The category response is a JSON array; each entry may carry a nested "catalog"
				// array that is parsed into NewsCateLongBean items.
				JSONArray jsons = new JSONArray(content);
				ArrayList<NewsCatBean> data = new ArrayList<NewsCatBean>();

				if (jsons.length() > 0) {
					for (int index = 0; index < jsons.length(); index++) {
						JSONObject json = jsons.getJSONObject(index);
						NewsCatBean bean = (NewsCatBean) new JsonObjectParse(json.toString(), NewsCatBean.class).getObj();
						if (json.has("catalog")) {
							JSONArray jsonArray = json.getJSONArray("catalog");
							ArrayList<NewsCateLongBean> longBeans = new ArrayList<NewsCateLongBean>();
							if (jsonArray.length() > 0) {
								for (int j = 0; j < jsonArray.length(); j++) {
									JSONObject jsonObject = jsonArray.getJSONObject(j);
									NewsCateLongBean longBean = (NewsCateLongBean) new JsonObjectParse(jsonObject.toString(), NewsCateLongBean.class)
											.getObj();
									longBeans.add(longBean);
								}
							}
							bean.setCateLongBean(longBeans);
						}
						data.add(bean);
					}

					// Page count is the ceiling of categories over nine; for example, 20
					// categories give ceil(2.22) = 3 pages, the last holding 2. Each page is a
					// three-column GridView given the full list and its page index j.
					int pageNo = (int) Math.ceil(data.size() / APP_PAGE_SIZE);
					for (int j = 0; j < pageNo; j++) {
						GridView appPage = new GridView(mActivity);
						appPage.setAdapter(new NewListCatAdapter(mActivity, currentNavigaiton.getId_N(), titleName, data, j));
						appPage.setNumColumns(3);
						appPage.setHorizontalSpacing(15);
						appPage.setVerticalSpacing(25);
						mScrollLayout.addView(appPage);
					}
					// Binding happens after all pages are added, so both controls see the final
					// child count.
					pageControl = (PageControlView) findViewById(R.id.pageControl);
					pageControl.bindScrollViewGroup(mScrollLayout);
					dataLoad.bindScrollViewGroup(mScrollLayout);

					lv_news_cat.setVisibility(View.VISIBLE);
					closeProgress();
				} else {
					// An empty category array hides the whole category panel.
					lv_news_cat.setVisibility(View.GONE);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}

	}

	private void JsonObjectParse() {

	}

	/**
	 * Serves the prebuilt banner ImageViews in ad_PageViews. Each view is itself the page key: it
	 * is added on instantiate and removed on destroy, and isViewFromObject compares by identity.
	 * saveState returns null, so no pager state is saved.
	 */
	public class AdPageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return ad_PageViews != null ? ad_PageViews.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(ad_PageViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(ad_PageViews.get(position));
			return ad_PageViews.get(position);
		}

		public void setPosition(int position) {
		}

		@Override
		public void finishUpdate(View container) {
		}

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
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			LoadingActivity.getIndex(mActivity);
			break;
		case R.id.search:
			// Opens search with a null "input" extra and a zoom transition.
			Intent intent = new Intent(mActivity, SearchActivity.class);
			String inpurStr = null;
			if (intent != null) {
				Bundle bundle = new Bundle();
				intent.putExtra("input", inpurStr);
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		}
	}

	/**
	 * Keeps the banner caption and dots in step with the selected page. Only pointTxts[0] is on
	 * screen, so selecting page n copies page n's title into it. titleText keeps page 0's original
	 * caption, which would otherwise be lost once overwritten.
	 */
	public class GuidePageChangeListener implements OnPageChangeListener {
		ImageView[] pointImages;
		TextView tv;
		TextView[] pointTxts;
		CharSequence titleText;

		public GuidePageChangeListener(TextView[] pointTxts, ImageView[] pointImages, CharSequence charSequence) {
			this.pointTxts = pointTxts;
			this.pointImages = pointImages;
			this.titleText = charSequence;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			pageNum = arg0;
			if (arg0 == 0) {
				pointTxts[0].setText(titleText);
			} else {
				pointTxts[0].setText(pointTxts[arg0].getText());
			}
			// After the loop, the selected dot shows point_2 and every other dot shows point_1.
			for (int i = 0; i < pointImages.length; i++) {
				pointImages[arg0].setImageDrawable(getResources().getDrawable(R.drawable.point_2));
				if (arg0 != i) {
					pointImages[i].setImageDrawable(getResources().getDrawable(R.drawable.point_1));
				}
			}
		}
	}

	/**
	 * Rebuilds the banner from hot news: one FIT_XY image per item, one dot per page in group, and
	 * one caption per page, of which only the first is attached to group1. It then wires the
	 * page-change and touch listeners and starts the rotation thread; the caller relies on thread
	 * being non-null afterwards to avoid rebuilding.
	 */
	private void initViewPager(ArrayList<HotNewsListBean> hotNewsListDatas) {
		ad_PageViews.removeAll(ad_PageViews);
		group.removeAllViews();
		for (int i = 0; i < hotNewsListDatas.size(); i++) {
			ImageView appPage = new ImageView(mActivity);
			appPage.setScaleType(ScaleType.FIT_XY);
			HotNewsListBean hotBean = hotNewsListDatas.get(i);
			// Items without an image URL still get an empty page, keeping pages, dots and captions
			// index-aligned.
			if (hotBean.getImgurl() != null && hotBean.getImgurl().length() > 0) {
				YidongApplication.AsyncImageLoader.ShowView(hotBean.getImgurl(), appPage);
			}
			ad_PageViews.add(appPage);
		}
		pointImages = new ImageView[ad_PageViews.size()];
		for (int i = 0; i < ad_PageViews.size(); i++) {
			pointView = new ImageView(mActivity);
			pointView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			pointView.setPadding(1, 10, 1, 0);
			pointImages[i] = pointView;
			if (i == 0) {
				pointImages[i].setImageDrawable(getResources().getDrawable(R.drawable.point_2));
			} else {
				pointImages[i].setImageDrawable(getResources().getDrawable(R.drawable.point_1));
			}
			group.addView(pointImages[i]);
		}
		pointTxts = new TextView[ad_PageViews.size()];
		for (int i = 0; i < ad_PageViews.size(); i++) {
			pointTxt = new TextView(mActivity);
			pointTxt.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			pointTxt.setPadding(10, 10, 10, 0);
			pointTxt.setTextSize(16);
			pointTxt.setTextColor(0xffFFFFFF);
			pointTxts[i] = pointTxt;
			if (i == 0) {
				// Titles longer than 14 characters are cut to their first 13; for example, a
				// 20-character title shows 13 characters, while one of exactly 14 stays whole.
				// getTitle must be non-null here.
				if (hotNewsListDatas.get(i).getTitle().length() > 14) {
					String scrollTextContent = hotNewsListDatas.get(i).getTitle().substring(0, 13);
					pointTxts[0].setText(scrollTextContent);
				} else {
					pointTxts[0].setText(hotNewsListDatas.get(i).getTitle());
				}

			} else {
				if (hotNewsListDatas.get(i).getTitle().length() > 14) {
					String scrollTextContent = hotNewsListDatas.get(i).getTitle().substring(0, 13);
					pointTxts[i].setText(scrollTextContent);
				} else {
					pointTxts[i].setText(hotNewsListDatas.get(i).getTitle());
				}

			}
		}
		if (group1.getChildCount() > 0) {
			group1.removeAllViews();
		}
		group1.addView(pointTxts[0]);
		adPageAdapter.notifyDataSetChanged();
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(pointTxts, pointImages, pointTxts[0].getText()));
		// Touching the banner pauses auto-rotation: down and move clear isContinue, while up and
		// any other action set it again. Returning false lets the pager still handle the swipe.
		viewPager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					isContinue = false;
					break;
				case MotionEvent.ACTION_UP:
					isContinue = true;
					break;
				case MotionEvent.ACTION_MOVE:
					isContinue = false;
					break;
				default:
					isContinue = true;
					break;
				}
				return false;
			}
		});
		// Every three seconds while isContinue holds, posts the current index to viewHandler and
		// then advances it with whatOption. The first tick selects page 0 and the next selects
		// page 1. An interrupt during sleep ends the thread.
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!Thread.currentThread().isInterrupted()) {
					if (isContinue) {
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							return;
						}
						viewHandler.sendEmptyMessage(currentPageIndex.get());
						whatOption();
					}
				}
			}

		});
		thread.start();

	}

	/**
	 * Banner rotation thread; being non-null also means the banner has been built.
	 */
	private Thread thread;
	/**
	 * Written by the banner touch listener on the UI thread and read by the rotation thread.
	 */
	private boolean isContinue = true;

	@Override
	protected void onDestroy() {
		// Interrupting makes the sleeping rotation thread return. Clearing viewHandler drops page
		// switches already queued, so none reaches the pager after destruction.
		if (thread != null) {
			thread.interrupt();
		}
		viewHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Advances the banner index and wraps it: past the last dot index it is reduced by the page
	 * count. For example, with 4 pages, 3 becomes 4 and then 0.
	 */
	private void whatOption() {
		currentPageIndex.incrementAndGet();
		if (currentPageIndex.get() > pointImages.length - 1) {
			currentPageIndex.getAndAdd(-ad_PageViews.size());
		}
	}

	/**
	 * Atomic because the rotation thread both advances it and reads it before posting the value to
	 * the UI thread.
	 */
	private AtomicInteger currentPageIndex = new AtomicInteger(0);
	/**
	 * Created with the activity on the main thread, so setCurrentItem runs on the UI thread even
	 * though the index comes from the rotation thread; msg.what is the page index.
	 */
	private final Handler viewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(msg.what);
			super.handleMessage(msg);
		}
	};

	/**
	 * Records how many screens the category ScrollLayout holds and routes each screen change to
	 * generatePageControl with the new screen index.
	 */
	class DataLoading {
		private int count;

		public void bindScrollViewGroup(ScrollLayout scrollViewGroup) {
			this.count = scrollViewGroup.getChildCount();
			scrollViewGroup.setOnScreenChangeListenerDataLoad(new OnScreenChangeListenerDataLoad() {
				@Override
				public void onScreenChange(int currentIndex) {
					generatePageControl(currentIndex);
				}
			});
		}

		private void generatePageControl(int currentIndex) {
		}
	}

	// 当点击返回按钮的时候提示是否退出程序
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back asks for confirmation only when the app style's layout is "4"; returning true
		// consumes the key, so the activity stays open. Confirming finishes every registered
		// activity not already finishing, then ends the process with System.exit(0).
		if (keyCode == KeyEvent.KEYCODE_BACK && (YidongApplication.App.getStyleBean() != null && YidongApplication.App.getStyleBean().getLayout().equals("4"))) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("消息");
			alertDialog.setMessage("确认退出!");
			alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					for (int i = 0; i < YidongApplication.App.activities.size(); i++) {
						if (YidongApplication.App.activities.get(i) != null && !YidongApplication.App.activities.get(i).isFinishing()) {
							YidongApplication.App.activities.get(i).finish();
						}
					}
					System.exit(0);
				}
			});
			alertDialog.show();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
