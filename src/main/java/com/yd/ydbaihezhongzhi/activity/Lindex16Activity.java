/*
 * Drives a home screen that fills its sections from server replies: each HttpInterface request
 * carries a what code, and myHandleMessage switches on that code to parse the JSON reply into
 * beans and load the matching adapter. The chosen region lives in the "choosearea" preferences;
 * the region popup and the locate dialog rewrite it and send the shop (41) and life (40) requests
 * again with a "province-city" filter. Location fixes go through MyLocationListener to a reverse
 * geocode whose city and province are saved in the "area" preferences. A background thread pages
 * the banner through viewHandler until onDestroy.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.CatAdapter;
import com.yd.ydbaihezhongzhi.adapter.ForumAdapter;
import com.yd.ydbaihezhongzhi.adapter.GroupListAdapter;
import com.yd.ydbaihezhongzhi.adapter.LifeAdapter;
import com.yd.ydbaihezhongzhi.adapter.PopCityAdapter;
import com.yd.ydbaihezhongzhi.adapter.ProviceAdapter;
import com.yd.ydbaihezhongzhi.adapter.RegionListAdapter;
import com.yd.ydbaihezhongzhi.adapter.ShopAdapter;
import com.yd.ydbaihezhongzhi.adapter.ZjjnAdapter1;
import com.yd.ydbaihezhongzhi.adapter.ZjjnAdapter3;
import com.yd.ydbaihezhongzhi.beans.AreaBean;
import com.yd.ydbaihezhongzhi.beans.BussinessBean;
import com.yd.ydbaihezhongzhi.beans.CircleBeans;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.DiQuBean;
import com.yd.ydbaihezhongzhi.beans.GroupListBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.beans.LifeBean;
import com.yd.ydbaihezhongzhi.beans.LifeCatBean;
import com.yd.ydbaihezhongzhi.beans.LifeCatDetailBean;
import com.yd.ydbaihezhongzhi.beans.SearchBean;
import com.yd.ydbaihezhongzhi.beans.ServiceBean;
import com.yd.ydbaihezhongzhi.beans.ShopBean;
import com.yd.ydbaihezhongzhi.beans.ShopChildBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;
import com.yd.ydbaihezhongzhi.widget.MyViewPager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title: 首页
 */
public class Lindex16Activity extends BaseActivity implements OnClickListener {

	public static Handler myHandler;
	/**
	 * Index of the next banner page. Only the banner loop changes it, in whatOption; its value
	 * reaches the UI thread as the what of each message sent to viewHandler.
	 */
	private AtomicInteger what = new AtomicInteger(0);
	// 页面列表
	ArrayList<View> ad_PageViews = new ArrayList<View>();//广告
	
	/**
	 * Banner items from reply 26, appended in arrival order. initViewPager reads captions from
	 * this list by the same index it uses for the page views, so both must stay aligned.
	 */
	ArrayList<SearchBean> hDatas = new ArrayList<SearchBean>();//热点
	RegionListAdapter regionAdapter = null;
	/**
	 * The banner thread sends a page change only while this is true; the ViewPager touch listener
	 * writes it.
	 */
	private boolean isContinue = true;
	/**
	 * Volatile so the banner thread, which reads it on every loop pass, sees the false written by
	 * onDestroy on the UI thread and leaves its loop.
	 */
	private volatile boolean bannerRunning = true;
	private GridView gd5;
	private GridView gd6;
	private ListView gd7;
	/**
	 * Position of the page last selected in the banner, written by GuidePageChangeListener.
	 */
	int pageNum = 0;
	String layout = null;
	private Lindex16Activity mActivity;
	private TextView login;
	private ImageView cprovice;
	private TextView area;
	private ImageView mAre;
	private ImageView mLL;
	private ImageView commodityLL;
	private ImageView featureLL;
	private RelativeLayout Btnare, head;
	private TextView serch, city;
	private View view;
	String keyword = "";
	// 分类界面GridView
	private GridView gb1, gb2, gb3;
	ZjjnAdapter1 mAdapter;
	ZjjnAdapter3 Sadapter;
	private YidongApplication app;
	private boolean isclick = false;
	private LifeAdapter Ladapter;
	/**
	 * Last navigation item parsed from reply 5, across all modules. The merchant click passes it
	 * to ShopDetailActivity, and it stays null until that reply has items.
	 */
	CustomerNavigationBean itemBean = null;
	/**
	 * Last service bean parsed in reply 39.
	 */
	private ServiceBean serBean = null;

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * Clearing the flag ends the banner loop after its current sleep, and dropping queued messages
	 * keeps viewHandler from moving the pager once the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		bannerRunning = false;
		viewHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected int getTitleType() {
		return 1;
	}

	/**
	 * Widgets such as gd6, gb1 and listview are assigned in initUI, so they must already be set
	 * when these setAdapter calls run. All replies arrive later through mHandler and land in
	 * myHandleMessage.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// Region list, what 19. Its reply builds arrs, which the region popup needs before it will
		// open.
		HttpInterface.getRegion(mActivity, mHandler, 1, 19);
		mAdapter = new ZjjnAdapter1(this);
		Sadapter = new ZjjnAdapter3(mActivity);
		Ladapter = new LifeAdapter(mActivity);
		mCircleAdapter = new ForumAdapter(mActivity, null);
		gd6.setAdapter(mCircleAdapter);
		mCroupAdapter = new GroupListAdapter(mActivity, null);
		gd7.setAdapter(mCroupAdapter);
		CatAdapter = new CatAdapter(this);
		regionAdapter = new RegionListAdapter(mActivity, 6);
		gb1.setAdapter(mAdapter);
		gb2.setAdapter(Ladapter);
		gb3.setAdapter(Sadapter);
		gd5.setAdapter(mAdapter);
		cat_gv.setAdapter(CatAdapter);
		padapter = new ShopAdapter(mActivity);
		listview.setAdapter(padapter);
		app = (YidongApplication) mActivity.getApplication();
		// The map manager is held on the application object, so it is created and initialised only
		// when no earlier screen has done so, and is shared afterwards.
		if (app.mBMapManager == null) {
			app.mBMapManager = new BMapManager(mActivity);
			app.mBMapManager.init("YOUR_BAIDU_MAP_KEY",
					new YidongApplication.MyGeneralListener());
		}
		// Each location fix reaches MyLocationListener, which starts a reverse geocode. The
		// geocoded city and province are written to the "area" preferences read just below, so a
		// fresh fix is seen only on a later read.
		app.mBMapManager.getLocationManager().requestLocationUpdates(
				new MyLocationListener());
		app.mBMapManager.start();
		SharedPreferences sp = getSharedPreferences("area", MODE_APPEND);
		dwcity = sp.getString("city", "");
		provice = sp.getString("provice", "");

		// 是否开启分站操作
		SharedPreferences csp = getSharedPreferences("choosearea", MODE_APPEND);
		// The saved choice picks the region filter for the first shop and life requests. With both
		// set, say province P and city C, the filter is "P-C". With only a province, it is "P" and
		// the province shows in area. With neither, or with only a city as the nationwide choice
		// stores, the filter is empty.
		String cprov = csp.getString("cprov", "");
		String ccity = csp.getString("ccity", "");
		if (cprov.length() > 0 && ccity.length() > 0) {
			area.setText(ccity);
			city.setText(cprov);// 城市大范围
			HttpInterface.getShop(mActivity, mHandler, 1, 41, YidongApplication.App.getUid(),"noeventid", 1, 6, "", "",city.getText().toString()+"-"+area.getText().toString(),"", "");// 商家信息
			HttpInterface.getLife(mActivity, mHandler, 1, 40, "", "",YidongApplication.App.getUid(),"noeventid", "", "",city.getText().toString()+"-"+area.getText().toString(),"", 1, 6,"");
		} else if (cprov.length() > 0 && ccity.length() <= 0) {
			area.setText(cprov);
			HttpInterface.getShop(mActivity, mHandler, 1, 41, YidongApplication.App.getUid(),"noeventid", 1, 6, "", "", area.getText().toString(),"", "");// 商家信息
			HttpInterface.getLife(mActivity, mHandler, 1, 40, "", "", YidongApplication.App.getUid(),"noeventid", "", "",area.getText().toString(), "", 1, 6,"");
		} else {
			HttpInterface.getShop(mActivity, mHandler, 1, 41, YidongApplication.App.getUid(),"noeventid", 1, 6, "", "", "","", "");// 商家信息
			HttpInterface.getLife(mActivity, mHandler, 1, 40, "", "",YidongApplication.App.getUid(),"noeventid", "", "", "","", 1, 6,"");
		}
		// Offers the geocoded city only when one is stored, it differs from the text in area, and
		// the app-wide islocation flag is still empty. Both buttons set that flag to "yes", which
		// keeps the prompt from returning while it stays set.
		if (dwcity.length() > 0 && !dwcity.equals(area.getText().toString()) && YidongApplication.App.getIslocation().isEmpty()) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("消息");
			alertDialog.setMessage("是否定位到当前城市——" + dwcity);
			alertDialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					YidongApplication.App.setIslocation("yes");
				}
			});
			// Accepting copies the geocoded pair into the header, saves it as the chosen region,
			// and requests shops and life items for "province-city". New adapters are bound, so
			// the screen shows no stale rows while the replies are pending.
			alertDialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					area.setText(dwcity);
					city.setText(provice);
					YidongApplication.App.setIslocation("yes");
					SharedPreferences sp = getSharedPreferences("choosearea", MODE_APPEND);
					Editor ed = sp.edit();
					ed.putString("cprov", city.getText().toString());
					ed.putString("ccity", area.getText().toString());
					ed.commit();
					HttpInterface.getShop(mActivity, mHandler, 1, 41, YidongApplication.App.getUid(),"noeventid", 1, 6, "",  "", city.getText().toString()+"-"+area.getText().toString(),"", "");// 商家信息
					HttpInterface.getLife(mActivity, mHandler, 1, 40, "", "", YidongApplication.App.getUid(),"noeventid", "", "",city.getText().toString()+"-"+area.getText().toString(), "", 1, 6,"");
					Ladapter = new LifeAdapter(mActivity);
					gb2.setAdapter(Ladapter);
					padapter = new ShopAdapter(mActivity);
					listview.setAdapter(padapter);
				}
			});
			alertDialog.show();
		}
		Log.e("定位", dwcity);
		Log.e("xuanze", area.getText().toString());
		gb3.setNumColumns(5);
		// The header title is replaced only when the style bean has a non-empty name; otherwise
		// the layout's text stays.
		if (YidongApplication.App.getStyleBean().getName().length() > 0) {
			tv_name.setText(YidongApplication.App.getStyleBean().getName());
		}
		// 设置滚动时间
		MyUtil.setViwScroll(viewPager, 2000);
		// The adapter starts with no pages. initViewPager fills ad_PageViews once the banner reply
		// arrives and then notifies it.
		adPageAdapter = new AdPageAdapter();
		viewPager.setAdapter(adPageAdapter);
		// The reply branches for 1, 5, 8, 19 and 26 call closeProgress, as does the empty-reply
		// path.
		showProgress();
		
		// Each request's what code selects its branch in myHandleMessage: 5 index modules, 26
		// banner items, 39 services, 34 life categories, 72 topics and 73 groups.
		HttpInterface.getIndexList(mActivity, mHandler, 1, 5, 0);//首页模块
		
		HttpInterface.getindexhot(this, mHandler, 1, 26, "5");
		
		HttpInterface.getService(mActivity, mHandler, 1, 39, "");//服务
		
		HttpInterface.getShengHuoCat(mActivity, mHandler, 1, 34, "");// 生活分类
		
		HttpInterface.getCircleList(mActivity, mHandler, 1, 72, "");
		
		HttpInterface.getGroups(mActivity, mHandler, 1, 73,YidongApplication.App.getUid(),"43007", "","");
	}

	/**
	 * Builds one full-size ImageView per banner item, one dot per page and one caption per page,
	 * then wires paging and starts the auto-scroll thread. It is called from reply 26 with hDatas,
	 * and only when that list is non-empty, since captions come from hDatas and pointTxts[0] is
	 * used directly. Pages and dots are appended, and a new thread starts on every call.
	 */
	private void initViewPager(ArrayList<SearchBean> hotindex){
		ArrayList<SearchBean> hotNewsListDatas = hotindex;
		for (int i = 0; i < hotNewsListDatas.size(); i++) {

			ImageView appPage = new ImageView(mActivity);
			appPage.setScaleType(ScaleType.FIT_XY);
			final SearchBean hotBean = hotindex.get(i);
			// The image is loaded only when a URL is present. Without one, the page stays blank
			// but still opens the detail screen on tap.
			if (hotBean.getImgurl() != null&& hotBean.getImgurl().length() > 0) {
				YidongApplication.AsyncImageLoader.ShowView(hotBean.getImgurl(), appPage);
			}
			// Each page captures its own bean through the final local, so a tap opens the detail
			// screen for that item with the bean and its id_N and bid_N as extras.
			appPage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mActivity,SearchNewsDetailActivity.class);
					Bundle b = new Bundle();
					b.putSerializable("SearchBean", hotBean);
					intent.putExtras(b);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("id_N", hotBean.getId_N());
					intent.putExtra("bid_N", hotBean.getBid_N());
					mActivity.startActivity(intent);

				}
			});
			ad_PageViews.add(appPage);
		}

		// 点
		pointImages = new ImageView[ad_PageViews.size()];
		// Page 0 starts with the bai drawable as the selected dot and every other page with der02;
		// GuidePageChangeListener swaps them as pages change.
		for (int i = 0; i < ad_PageViews.size(); i++) {
			pointView = new ImageView(mActivity);
			pointView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			pointView.setPadding(1, 10, 10, 0);
			pointImages[i] = pointView;
			if (i == 0) {
				pointImages[i].setImageDrawable(getResources().getDrawable(R.drawable.bai));
			} else {
				pointImages[i].setImageDrawable(getResources().getDrawable(R.drawable.der02));
			}
			group.addView(pointImages[i]);
		}

		// 文字
		pointTxts = new TextView[ad_PageViews.size()];
		// Captions longer than 14 characters are cut to their first 13: a 20-character title shows
		// characters 0 to 12, while one of exactly 14 is shown whole. Both branches do the same
		// for their own index.
		for (int i = 0; i < ad_PageViews.size(); i++) {
			pointTxt = new TextView(mActivity);
			pointTxt.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			pointView.setPadding(1, 10, 10, 0);
			pointTxt.setTextSize(16);
			pointTxt.setTextColor(Color.WHITE);
			pointTxts[i] = pointTxt;
			String scrollTextContent;
			if (i == 0) {
				if (hDatas.get(0).getTitle().length() > 14) {
					scrollTextContent = hDatas.get(0).getTitle().substring(0,13);
					pointTxts[0].setText(scrollTextContent);
				} else {
					pointTxts[0].setText(hDatas.get(0).getTitle());
				}

			} else {
				if (hDatas.get(i).getTitle().length() > 14) {
					scrollTextContent = hDatas.get(i).getTitle().substring(0,13);
					pointTxts[i].setText(scrollTextContent);
				} else {
					pointTxts[i].setText(hDatas.get(i).getTitle());
				}
			}
		}
		// Only the first caption view is placed in the layout. It serves as the single visible
		// caption, and the others just hold text that the page listener copies into it.
		group1.addView(pointTxts[0]);

		// 设置填充ViewPager页面的适配器
		adPageAdapter.notifyDataSetChanged();
		// 设置一个监听器,当ViewPager中的页面改变时调用
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(pointTxts, pointImages, pointTxts[0].getText()));

		// Returning false lets the ViewPager still receive the touch and handle its own swipe.
		viewPager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch (arg1.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					isContinue = false;
				case MotionEvent.ACTION_UP:
					isContinue = true;
				default:
					isContinue = true;
					break;
				}
				return false;
			}
		});

		// Every pass sends the current index to viewHandler, then whatOption advances it and
		// sleeps three seconds, so pages change every three seconds. Views are changed only inside
		// viewHandler, on the UI thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				while (bannerRunning) {
					if (isContinue) {
						viewHandler.sendEmptyMessage(what.get());
						whatOption();
					}
				}
			}
		}).start();
		
	}
	
	/**
	 * Keeps the visible caption and dots in step with the selected page. The first page's title is
	 * captured in ss at construction, because pointTxts[0] is the shown caption and gets
	 * overwritten with other titles.
	 */
	public class GuidePageChangeListener implements OnPageChangeListener {
		TextView[] pointTxts;
		ImageView[] pointImages;
		CharSequence ss;

		public GuidePageChangeListener(TextView[] pointTxts,
				ImageView[] pointImages, CharSequence charSequence) {
			this.pointTxts = pointTxts;
			this.pointImages = pointImages;
			this.ss = charSequence;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		// 设置选中页面时按钮的背景
		@Override
		public void onPageSelected(int position) {
			pageNum = position;
			// Selecting page 2, for example, copies the text of pointTxts[2] into pointTxts[0];
			// returning to page 0 restores the saved first title.
			if (position == 0) {
				pointTxts[0].setText(ss);
			} else {
				pointTxts[0].setText(pointTxts[position].getText());
			}

			// Leaves the selected dot with bai and every other dot with der02.
			for (int i = 0; i < pointImages.length; i++) {

				pointImages[position].setImageDrawable(getResources()
						.getDrawable(R.drawable.bai));
				if (position != i) {
					pointImages[i].setImageDrawable(getResources().getDrawable(
							R.drawable.der02));
				}
			}
		}
	}
	
	/**
	 * Advances the banner index and wraps it past the last page. With four pages, 3 becomes 4,
	 * which exceeds 3, so subtracting 4 gives 0. The dot array and the page list have the same
	 * length when built, so the bound and the step agree. The sleep sets the three-second
	 * interval; an interrupt just ends it early.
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

	/**
	 * Built on the thread that creates the activity, so handleMessage runs on the UI thread;
	 * msg.what carries the page index to show.
	 */
	private final Handler viewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(msg.what);
			super.handleMessage(msg);
		}
	};
	
	// 获取appid,token的方法
	public void checkLocalMsg() {
		// Requests the appid and token with the app's access id and key. The reply arrives as what
		// 1 and is stored there. Reply 8 calls this after saving the color.
		HttpInterface.getToken(this, mHandler, 1, 1,
				YidongApplication.App.getAccess_id(),
				YidongApplication.App.getAccess_key());
	}

	/**
	 * Reads the reply text from the "msg" entry of the message data and switches on msg.what, the
	 * code given to the matching request. An empty reply only shows a toast and closes the
	 * progress indicator.
	 */
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		Bundle bundle = msg.getData();
		String content = bundle.getString("msg");
		if (content.equals("")) {
			makeToast(content);
			closeProgress();
		} else {
			switch (msg.what) {
			case 1://获取token,appid
				closeProgress();
				// Both keys are read before anything is stored. If either key is missing,
				// getString throws before any setter or commit runs, so neither value is set on
				// the app or saved to "token_msg".
				preferences = getSharedPreferences("token_msg", MODE_PRIVATE);
				Editor editor = preferences.edit();
				try {
					JSONObject json = new JSONObject(content);
					String appid = json.getString("appid");
					String token = json.getString("token");
					if (appid != null && appid.length() > 0) {
						YidongApplication.App.setAppid(appid);
						editor.putString("appid", appid);
						Log.i("chen", "appid:----------> " + appid);

					}
					if (token != null && token.length() > 0) {
						YidongApplication.App.setToken(token);
						editor.putString("token", token);
						Log.i("chen", "token:---------->  ");
					}
					editor.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Parses each index module into an IndexBean and its nested "module" items into
			// navigation beans stored on the app. Only the first eight modules go to mAdapter, and
			// that count drives the bottom bar.
			case 5:// 首页模块
				closeProgress();
				JSONArray jsonArray;
				try {
					jsonArray = new JSONArray(content);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						IndexBean bean = (IndexBean) new JsonObjectParse(json.toString(),IndexBean.class).getObj();
						if (json.has("module")) {
							JSONArray itemArray = json.getJSONArray("module");
							ArrayList<CustomerNavigationBean> customerList = new ArrayList<CustomerNavigationBean>();
							for (int j = 0; j < itemArray.length(); j++) {
								JSONObject itemJson = itemArray.getJSONObject(j);
								itemBean = (CustomerNavigationBean) new JsonObjectParse(itemJson.toString(), CustomerNavigationBean.class).getObj();
								customerList.add(itemBean);
								// The item with this fixed id also sets the app's tid and event
								// id; when several items match, the last one wins.
								if ("13137".equals(itemBean.getId_N())) {
									YidongApplication.App.setTid(itemBean.getTid_N());
									YidongApplication.App.seteventid(itemBean.getId_N());
								}
								YidongApplication.App.setcc(itemBean);
							}
							bean.setCustomerData(customerList);
							YidongApplication.App.setc(customerList);
							// itemBean is a field, so the event id set here is the last navigation
							// item seen in any module so far, not necessarily one from this
							// module.
							if (itemBean != null) {
								YidongApplication.App.setEvent_nid(itemBean.getId_N());
							}
						}
						if (i < 8) {
							mAdapter.mDatas.add(bean);
						}
					}
					initBottomBtnData(mAdapter.mDatas.size());
					mAdapter.notifyDataSetChanged();
					// 检查版本
					PackageManager packMana = getPackageManager();
					PackageInfo info = null;
					try {
						info = packMana.getPackageInfo(getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
					int currentVersionCode = info.versionCode;
					Log.v("chen", currentVersionCode + "");
					if (YidongApplication.getInstance().getStyleBean() != null&& YidongApplication.getInstance().getStyleBean().getVersionCode() != null&& YidongApplication.getInstance().getStyleBean().getVersionCode().length() > 0) {
						Integer.parseInt(YidongApplication.getInstance().getStyleBean().getVersionCode());

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// Saves the reply's color under "appcColor" only when present, then chains to
			// checkLocalMsg, so the token request follows even without a color. A parse error
			// skips both.
			case 8://app配置
				preferences = getSharedPreferences("app_setting_msg", MODE_PRIVATE);
				Editor et = preferences.edit();
				try {
					JSONObject js = new JSONObject(content);
					// 设置颜色
					if (js.has("color")) {
						String appcColor = js.getString("color");
						et.putString("appcColor", appcColor);
						et.commit();
						makeToast("app 配置信息保存成功!  color is: " + appcColor);
					}
					closeProgress();
					checkLocalMsg();
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			
			// On a non-empty list, the region button is shown unless the access_id string resource
			// equals a fixed value. arrs is rebuilt on each non-empty reply and keeps only areas
			// that carry a "region" array.
			case 19:// 区域列表
				closeProgress();
				JSONArray array = null;
				try {
					array = new JSONArray(content);
					if (array.length() > 0) {
						if(getResources().getString(R.string.access_id).equals("40932334")){
							Btnare.setVisibility(View.GONE);
						}else{
							Btnare.setVisibility(View.VISIBLE);
						}
						arrs = new ArrayList<AreaBean>();
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = array.getJSONObject(i);
							AreaBean region = (AreaBean) new JsonObjectParse(obj.toString(),AreaBean.class).getObj();
							if (obj.has("region")) {
								JSONArray optJSONArray = obj.optJSONArray("region");
								String sr[] = new String[optJSONArray.length()];
								int j = 0;
								for (j = 0; j < optJSONArray.length(); j++) {
									sr[j] = (String) optJSONArray.get(j);
								}
								// Each kept area gets an "all regions" entry with id 0 ahead of
								// its own regions numbered from 1, so ["A","B"] becomes 0 all, 1
								// A, 2 B. An empty array yields only the id-0 entry, which
								// cityitem treats as choosing the whole province.
								if (sr.length > 0) {
									DiQuBean diqu1 = new DiQuBean();
									diqu1.setId_N("0");
									diqu1.setDiqu("全部地区");
									region.getRegions().add(diqu1);
									for (j = 0; j < sr.length; j++) {
										DiQuBean diqu = new DiQuBean();
										diqu.setId_N((j + 1) + "");
										diqu.setDiqu(sr[j]);
										region.getRegions().add(diqu);
									}
								} else {
									DiQuBean diqu = new DiQuBean();
									diqu.setId_N("0");
									diqu.setDiqu("全部地区");
									region.getRegions().add(diqu);
								}

								arrs.add(region);
							}
						}
					} else {
						makeToast("暂无地区数据!");
					}
				} catch (JSONException e1) {
					// If parsing throws, the region button is hidden and islocation is set to
					// "yes", which also suppresses the locate prompt.
					e1.printStackTrace();
					Btnare.setVisibility(View.GONE);
					YidongApplication.App.setIslocation("yes");
					makeToast("暂未开启地区分站!");
				}

				break;
			// Appends every banner item to hDatas and builds the banner; an empty array leaves the
			// banner with no pages.
			case 26://广告热点
				closeProgress();
				try {
					JSONArray array2 = new JSONArray(content);
					if (array2.length() > 0) {
						for (int i = 0; i < array2.length(); i++) {
							JSONObject obj = array2.getJSONObject(i);
							SearchBean indexhot = (SearchBean) new JsonObjectParse(obj.toString(),SearchBean.class).getObj();
							hDatas.add(indexhot);
						}
						initViewPager(hDatas);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("数据出错!");
				}
				break;
			// Loads at most eight life categories, each with its nested "catalog" entries. Here
			// CatAdapter names the field, which obscures the class of the same name, so items go
			// to this activity's adapter.
			case 34://生活分类
				JSONArray jsonArray1;
				try {
					jsonArray1 = new JSONArray(content);
					for (int i = 0; i < jsonArray1.length()&& i < 8; i++) {
						JSONObject json = jsonArray1.getJSONObject(i);
						LifeCatBean bean = (LifeCatBean) new JsonObjectParse(json.toString(),LifeCatBean.class).getObj();
						if (json.has("catalog")) {
							JSONArray itemArray = json.getJSONArray("catalog");
							ArrayList<LifeCatDetailBean> catList = new ArrayList<LifeCatDetailBean>();
							for (int j = 0; j < itemArray.length(); j++) {
								JSONObject itemJson = itemArray.getJSONObject(j);
								LifeCatDetailBean itemBean = (LifeCatDetailBean) new JsonObjectParse(itemJson.toString(),LifeCatDetailBean.class).getObj();
								catList.add(itemBean);
							}
							bean.setCatBean(catList);
						}

						if (bean.equals("")) {
							cat_gv.setVisibility(View.GONE);
						} else {
							cat_gv.setVisibility(View.VISIBLE);
							sort.setVisibility(View.VISIBLE);
						}

						CatAdapter.mDatas.add(bean);
						CatAdapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
				case 37:
					showShare();
					break;
			// Takes at most ten services and appends them to SDatas without clearing it first. The
			// section is made visible only when at least one service arrived.
			case 39:// 服务
				try {
					ArrayList<ServiceBean> slBeanLists = new ArrayList<ServiceBean>();
					JSONArray array1 = new JSONArray(content);
					for (int i = 0; i < array1.length() && i < 10; i++) {
						JSONObject json = (JSONObject) array1.get(i);
						serBean = (ServiceBean) new JsonObjectParse(json.toString(),ServiceBean.class).getObj();
						slBeanLists.add(serBean);
					}

					if (slBeanLists.isEmpty()) {

					} else {
						ll_tsservice.setVisibility(View.VISIBLE);
					}
					Sadapter.SDatas.addAll(slBeanLists);
					Sadapter.notifyDataSetChanged();
				} catch (JSONException e) {

					e.printStackTrace();
				}
				break;
			// The life list is cleared before parsing, so each reply replaces the rows; the
			// adapter is notified after every added item.
			case 40:// 生活
				Ladapter.lDatas.clear();
				try {
					ArrayList<LifeBean> lifeBeanLists = new ArrayList<LifeBean>();
					JSONArray array1 = new JSONArray(content);
					for (int i = 0; i < array1.length(); i++) {
						JSONObject json = (JSONObject) array1.get(i);
						LifeBean lfBean = (LifeBean) new JsonObjectParse(json.toString(),LifeBean.class).getObj();
						lifeBeanLists.add(lfBean);
						if (lfBean.equals("")) {

						} else {
							sort.setVisibility(View.VISIBLE);
						}
						Ladapter.lDatas.add(lfBean);
						Ladapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {

					e.printStackTrace();
				}
				break;
			// With a non-empty array, it reads entries 0 to 3. If fewer exist, getJSONObject
			// throws JSONException at the first missing index, the catch takes it, and the shops
			// already added stay. An empty array hides the section.
			case 41:// 商家
				try {
					padapter.ShopDatas.clear();
					JSONArray jsonArray2 = new JSONArray(content);
					if (jsonArray2.length() > 0) {
						for (int i = 0; i < 4; i++) {
							JSONObject json = jsonArray2.getJSONObject(i);
							ShopBean bean = (ShopBean) new JsonObjectParse(json.toString(),ShopBean.class).getObj();
							if (json.has("spec")) {
								JSONArray itemArray = json.getJSONArray("spec");
								ArrayList<ShopChildBean> shopList = new ArrayList<ShopChildBean>();
								for (int j = 0; j < itemArray.length(); j++) {
									JSONObject itemJson = itemArray.getJSONObject(j);
									ShopChildBean itemBean = (ShopChildBean) new JsonObjectParse(itemJson.toString(),ShopChildBean.class).getObj();
									shopList.add(itemBean);
								}
								bean.setShopData(shopList);
							}
							ll_newshangpin.setVisibility(View.VISIBLE);
							padapter.ShopDatas.add(bean);
							padapter.notifyDataSetChanged();
						}
					} else {
						ll_newshangpin.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// ForumAdapter.mDatas is reached through the class name, so it is a static list shared
			// by every ForumAdapter. It is cleared and refilled with all topics.
			case 72://话题
				try {
					ForumAdapter.mDatas.clear();
					JSONArray array1 = new JSONArray(content);
					int i = 0;
					while (i < array1.length()) {
						JSONObject json = (JSONObject) array1.get(i);
						bean = (CircleBeans) new JsonObjectParse(json.toString(),CircleBeans.class).getObj();
						ForumAdapter.mDatas.add(bean);
						mCircleAdapter.notifyDataSetChanged();
						i++;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// Reads entries 0 to 9 into the static GroupListAdapter list. With fewer than ten,
			// arrays.get throws JSONException at the first missing index, and the groups already
			// added remain.
			case 73://群组列表
				try {
					JSONArray arrays = new JSONArray(content);
					GroupListAdapter.mDatas.clear();
					for (int i = 0; i < 10; i++) {
						JSONObject json = (JSONObject) arrays.get(i);
						GroupListBean gBean = (GroupListBean) new JsonObjectParse(json.toString(), GroupListBean.class).getObj();
						GroupListAdapter.mDatas.add(gBean);
						mCroupAdapter.notifyDataSetChanged();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;	
			}
		}
	}
	
	
	
	private TextView tv_name;
	private LinearLayout merchant;
	private ViewGroup group1;
	private TextView pointTxt;
	private LinearLayout group;
	private ImageView pointView;
	private ImageView[] pointImages;
	private TextView[] pointTxts;
	private MyViewPager viewPager;
	private GridView cat_gv;
	/**
	 * Field named like its class; in this activity, CatAdapter.mDatas refers to this instance's
	 * list.
	 */
	CatAdapter CatAdapter;
	private LinearLayout sort;
	private LinearLayout ll_tsservice, ll_newshangpin;
	ShopAdapter padapter;
	private ListView listview;// 商家Adapter
	
	private LinearLayout mLayout,mLayout2;
	private ForumAdapter mCircleAdapter;
	private GroupListAdapter mCroupAdapter;
	/**
	 * Last topic bean parsed in reply 72.
	 */
	private CircleBeans bean;
	
	/**
	 * 初始化底部按钮数据，目前只能显示四个按钮(指底部)
	 * @param size
	 */
	public void initBottomBtnData(int size) {
				
		// 第一个按钮固定为首页
		icon0.setImageResource(R.drawable.bottom1_normal);
		tv0.setText("主页");

		// size is the number of index modules kept, at most eight. Sizes 1 to 4 fill that many
		// slots after the fixed home slot, setting each slot's icon, label, app flag and bean from
		// mDatas at the same index; size 3, for example, fills tv1 to tv3 from mDatas 0 to 2. The
		// branches only read indices below size, so get stays in range.
		if (size == 1) {
			YidongApplication.App.setOne(true);
			if(mAdapter.mDatas.get(0) != null){
				icon1.setImageResource(R.drawable.bottom2_normal);
			}
			if(mAdapter.mDatas.get(0) != null){
				YidongApplication.App.setIndexOneBean(mAdapter.mDatas.get(0));
			}
			if(mAdapter.mDatas.get(0) != null){
				tv1.setText(mAdapter.mDatas.get(0).getName());
			}
		} else if (size == 2) {
			YidongApplication.App.setOne(true);
			YidongApplication.App.setTwo(true);
			if(mAdapter.mDatas.get(0) != null){
				icon1.setImageResource(R.drawable.bottom2_normal);
			}
			if(mAdapter.mDatas.get(0) != null){
				YidongApplication.App.setIndexOneBean(mAdapter.mDatas.get(0));
			}
			if(mAdapter.mDatas.get(1) != null){
				icon2.setImageResource(R.drawable.bottom3_normal);
			}
			if(mAdapter.mDatas.get(1) != null){
				YidongApplication.App.setIndexTwoBean(mAdapter.mDatas.get(1));
			}
			if(mAdapter.mDatas.get(0) != null){
				tv1.setText(mAdapter.mDatas.get(0).getName());
			}
			if(mAdapter.mDatas.get(1) != null){
				tv2.setText(mAdapter.mDatas.get(1).getName());
			}
		} else if (size == 3) {
			YidongApplication.App.setOne(true);
			YidongApplication.App.setTwo(true);
			YidongApplication.App.setThree(true);
			if(mAdapter.mDatas.get(0) != null){
				icon1.setImageResource(R.drawable.bottom2_normal);
			}
			if(mAdapter.mDatas.get(0) != null){
				YidongApplication.App.setIndexOneBean(mAdapter.mDatas.get(0));
			}
			if(mAdapter.mDatas.get(1) != null){
				icon2.setImageResource(R.drawable.bottom3_normal);
			}
			if(mAdapter.mDatas.get(1) != null){
				YidongApplication.App.setIndexTwoBean(mAdapter.mDatas.get(1));
			}
			if(mAdapter.mDatas.get(2) != null){
				icon3.setImageResource(R.drawable.bottom4_normal);
			}
			if(mAdapter.mDatas.get(2) != null){
				YidongApplication.App.setIndexThreeBean(mAdapter.mDatas.get(2));
			}
			if(mAdapter.mDatas.get(0) != null){
				tv1.setText(mAdapter.mDatas.get(0).getName());
			}
			if(mAdapter.mDatas.get(1) != null){
				tv2.setText(mAdapter.mDatas.get(1).getName());
			}
			if(mAdapter.mDatas.get(2) != null){
				tv3.setText(mAdapter.mDatas.get(2).getName());
			}
		} else if (size >= 4) {
			YidongApplication.App.setOne(true);
			YidongApplication.App.setTwo(true);
			YidongApplication.App.setThree(true);
			YidongApplication.App.setFour(true);
			if(mAdapter.mDatas.get(0) != null){
				icon1.setImageResource(R.drawable.bottom2_normal);
			}
			if(mAdapter.mDatas.get(0) != null){
				YidongApplication.App.setIndexOneBean(mAdapter.mDatas.get(0));
			}
			if(mAdapter.mDatas.get(1) != null){
				icon2.setImageResource(R.drawable.bottom3_normal);
			}
			if(mAdapter.mDatas.get(1) != null){
				YidongApplication.App.setIndexTwoBean(mAdapter.mDatas.get(1));
			}
			if(mAdapter.mDatas.get(2) != null){
				icon3.setImageResource(R.drawable.bottom4_normal);
			}
			if(mAdapter.mDatas.get(2) != null){
				YidongApplication.App.setIndexThreeBean(mAdapter.mDatas.get(2));
			}
			if(mAdapter.mDatas.get(3) != null){
				icon4.setImageResource(R.drawable.bottom5_normal);
			}
			if(mAdapter.mDatas.get(3) != null){
				YidongApplication.App.setIndexFourBean(mAdapter.mDatas.get(3));
			}
			if(mAdapter.mDatas.get(0) != null){
				tv1.setText(mAdapter.mDatas.get(0).getName());
			}
			if(mAdapter.mDatas.get(1) != null){
				tv2.setText(mAdapter.mDatas.get(1).getName());
			}
			if(mAdapter.mDatas.get(2) != null){
				tv3.setText(mAdapter.mDatas.get(2).getName());
			}
			if(mAdapter.mDatas.get(3) != null){
				tv4.setText(mAdapter.mDatas.get(3).getName());
			}
		} else {
			// With no modules, the whole bottom bar is hidden.
			bottomLay.setVisibility(View.GONE);
		}
	}

	/**
	 * Finds the views and routes clicks on the region button, merchant, search, business menu and
	 * province icon to onClick. When the access_id resource equals a fixed value, the alternate
	 * layout with the three grids is shown and the region button is hidden.
	 */
	@Override
	protected void initUI() {
				
		Btnare = (RelativeLayout) findViewById(R.id.rl_are);
		mLayout = (LinearLayout) findViewById(R.id.layout_ll);
		mLayout2 = (LinearLayout) findViewById(R.id.layout2);
		gd5 = (GridView) findViewById(R.id.gdv5);
		gd6 = (GridView) findViewById(R.id.gdv6);
		gd7 = (ListView) findViewById(R.id.gd8);
		if(getResources().getString(R.string.access_id).equals("40932334")){
			mLayout.setVisibility(View.GONE);
			mLayout2.setVisibility(View.VISIBLE);
			gd5.setVisibility(View.VISIBLE);
			gd6.setVisibility(View.VISIBLE);
			gd7.setVisibility(View.VISIBLE);
			Btnare.setVisibility(View.GONE);
		}
		city = (TextView) findViewById(R.id.city);
		gb1 = (GridView) findViewById(R.id.gdv1);
		gb2 = (GridView) findViewById(R.id.gdv2);
		gb3 = (GridView) findViewById(R.id.gdv3);
		view = findViewById(R.id.view);
		head = (RelativeLayout) findViewById(R.id.head);

		ScrollView msv = (ScrollView) findViewById(R.id.msview);
		msv.smoothScrollTo(0, 20);
		cat_gv = (GridView) findViewById(R.id.cat_gv);
		RelativeLayout start_ll = (RelativeLayout) findViewById(R.id.rl);
		listview = (ListView) findViewById(R.id.listview);
		sort = (LinearLayout) findViewById(R.id.sort);
		ll_tsservice = (LinearLayout) findViewById(R.id.ll_tsservice);
		ll_newshangpin = (LinearLayout) findViewById(R.id.ll_newshangpin);
		merchant = (LinearLayout) findViewById(R.id.merchant);
		tv_name = (TextView) findViewById(R.id.tv_name);
		serch = (TextView) findViewById(R.id.serch);
		group1 = (ViewGroup) findViewById(R.id.vg);
		RelativeLayout myView = (RelativeLayout) findViewById(R.id.myView);
		area = (TextView) findViewById(R.id.area);
		mAre = (ImageView) findViewById(R.id.are);
	    View line=findViewById(R.id.line);
	    // setAlpha takes 0 to 255, so 80 draws the line view's background at about 31 percent
	    // opacity.
	    line.getBackground().setAlpha(80);
		viewPager = (MyViewPager) findViewById(R.id.viewPager_home_top);
		group = (LinearLayout) findViewById(R.id.viewGroup);
		login = (TextView) findViewById(R.id.login);
		regionView = LayoutInflater.from(this).inflate(R.layout.region_view,null);
		expandListView = (ExpandableListView) regionView.findViewById(R.id.expandlist);
		// onResume sets this label again from the login state each time the screen comes to the
		// front.
		if (YidongApplication.App.getCurrentBean() != null) {
			login.setText("登录");
		}
		// This popView and the username and zhuxiao references are replaced when initPopuWindow
		// first inflates its own copy of the menu layout.
		popView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_more, null);
		username = (TextView) popView.findViewById(R.id.us);
		// 判断是否注销
		zhuxiao = (LinearLayout) popView.findViewById(R.id.pop_zhuxiao);
		if (YidongApplication.App.getTruename() != null && YidongApplication.App.getTruename().length() > 0) {
			username.setText(YidongApplication.App.getTruename());
			zhuxiao.setVisibility(View.VISIBLE);
		} else {
			username.setText("登录");
			zhuxiao.setVisibility(View.GONE);
		}
		// 分站
		cprovice = (ImageView) findViewById(R.id.provice);
		popwind_more = (TextView) findViewById(R.id.popwind_more);
		
		mLL = (ImageView) findViewById(R.id.ll_ll);
		// Color.parseColor throws IllegalArgumentException for text it cannot read, so the app
		// color must be in a form such as #RRGGBB.
		mLL.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		commodityLL = (ImageView) findViewById(R.id.commodity_ll);
		commodityLL.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		featureLL = (ImageView) findViewById(R.id.feature_ll);
		featureLL.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		Btnare.setOnClickListener(this);
		merchant.setOnClickListener(this);
		serch.setOnClickListener(this);
		popwind_more.setOnClickListener(this);
		cprovice.setOnClickListener(this);
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_zjjn16;
	}

	/**
	 * Refreshes state that may change while another screen is open: the login label, the business
	 * user name and the chosen region.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 是否登录判断
		if (YidongApplication.App.getCurrentBean() != null) {
			// While a user is signed in, the label reads "注销" (log out), and otherwise "登录" (log
			// in). The click handler does the same in both cases, apart from clearing the user.
			login.setText("注销");
		} else {
			login.setText("登录");
		}
		login.setOnClickListener(this);

		// 判断切换用户信息
		if (isclick) {
			// Runs only when isclick is set: the shop and life adapters are notified and bound
			// again.
			padapter.notifyDataSetChanged();
			Ladapter.notifyDataSetChanged();
			gb2.setAdapter(Ladapter);
			listview.setAdapter(padapter);
		}
		menu0.setBackgroundColor(R.drawable.beijing);
		menu1.setBackgroundColor(0);
		menu2.setBackgroundColor(0);
		menu3.setBackgroundColor(0);
		menu4.setBackgroundColor(0);

		SharedPreferences sp = getSharedPreferences("area", MODE_APPEND);
		dwcity = sp.getString("city", "");
		provice = sp.getString("provice", "");
		// 是否开启分站操作
		SharedPreferences csp = getSharedPreferences("choosearea", MODE_APPEND);
		String cprov = csp.getString("cprov", "");
		String ccity = csp.getString("ccity", "");
		// When a full province and city choice is saved, the header shows it and the adapters are
		// bound again; no new request is sent here.
		if (cprov.length() > 0 && ccity.length() > 0) {
			area.setText(ccity);
			city.setText(cprov);// 城市大范围
			gb2.setAdapter(Ladapter);
			listview.setAdapter(padapter);
			Ladapter.notifyDataSetChanged();
			padapter.notifyDataSetChanged();
		}
		SharedPreferences busprefs = getSharedPreferences("bsBean", MODE_APPEND);
		String b = busprefs.getString("truename", "登录");
		// The business-menu name is updated only for a non-empty true name; an empty one leaves
		// the previous text.
		if (YidongApplication.App.getTruename() != null&& YidongApplication.App.getTruename().length() > 0) {
			username.setText(YidongApplication.App.getTruename());
			zhuxiao.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Needs the network. A signed-in user is signed out first, and the login screen is then
		// always opened with this class's name as the screen to return to after success.
		case R.id.login:
			if (net_isOK) {
				if (YidongApplication.App.getCurrentBean() != null) {
					YidongApplication.App.setCurrentBean(null);
					YidongApplication.App.setPesernInfo(null);
					makeToast("注销成功!");
				}
				Intent intent = new Intent(mActivity, LoginActivity.class);
				intent.putExtra("login_success_activity", Lindex16Activity.class.getName());
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			} else {
				Toast.makeText(mActivity, mActivity.getString(R.string.net_error), Toast.LENGTH_LONG).show();
			}
			break;
		// The region button and the province icon open the same region popup, anchored under the
		// header or under the icon.
		case R.id.rl_are:
			initCityPopuWindow(head);
			break;
		case R.id.serch:
			Intent sintent = new Intent(mActivity, SearchActivity.class);
			startActivity(sintent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.popwind_more:// 商业
			initPopuWindow(popwind_more);
			break;
		case R.id.provice:// 分站
			initCityPopuWindow(cprovice);
			break;
		// Passes the last navigation item from reply 5, which is null until that reply has arrived
		// with items.
		case R.id.merchant:// 商家点击
			Intent intent = new Intent(mActivity, ShopDetailActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("currentNavigaiton", itemBean);
			intent.putExtras(b);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		}
	}

	// 处理手机返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true, so the activity does not finish on its own; only the
		// confirm button calls the app's finishActivity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("消息");
			alertDialog.setMessage("确认退出!");
			alertDialog.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			alertDialog.setPositiveButton("确认",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							YidongApplication.App.finishActivity();
						}

					});
			alertDialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Built on first use in initPopuWindow and reused afterwards.
	 */
	private PopupWindow popupWindow;

	/**
	 * Built once in initCityPopuWindow, so later region replies do not change its lists.
	 */
	private PopupWindow citypopupWindow;

	// 处理popuwindow
	public void initPopuWindow(View v) {
		// The menu is inflated and wired only on first use. Each showing dims the window to 40
		// percent alpha, and the dismiss listener restores full alpha. With a background drawable
		// set and outside touches enabled, a tap outside closes it.
		if (popupWindow == null) {
			popView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_more, null);
			initViewPop();
			popupWindow = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		}
		ColorDrawable cd = new ColorDrawable(0);
		popupWindow.setBackgroundDrawable(cd);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAsDropDown(v);
		popupWindow.update();
		popupWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
			}
		});
	}

	public void initCityPopuWindow(View v) {
		// Without areas from reply 19, the popup is not built and only a toast is shown.
		if (arrs == null || arrs.isEmpty()) {
			makeToast("暂无地区数据!");
			return;
		}
		if (citypopupWindow == null) {
			citypopView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.provice, null);
			initCityPop();
			// The popup spans the screen width and half its height; a 1920-pixel-high screen gives
			// 960.
			citypopupWindow = new PopupWindow(citypopView, getWindowManager().getDefaultDisplay().getWidth(),(int) (getWindowManager().getDefaultDisplay().getHeight() / 2));
		}
		ColorDrawable cd = new ColorDrawable(0);
		citypopupWindow.setBackgroundDrawable(cd);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		citypopupWindow.setOutsideTouchable(true);
		citypopupWindow.setFocusable(true);
		citypopupWindow.showAsDropDown(v);
		citypopupWindow.update();
		citypopupWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mActivity.getWindow()
						.getAttributes();
				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
			}
		});
	}

	private AreaBean prove;
	private ArrayList<AreaBean> arrs;
	private TextView popwind_more;
	private ProviceAdapter ProviceAdapter;
	private ListView plistView;
	private ListView pcity;
	private View regionView;
	private ExpandableListView expandListView;
	View popView;
	private PopCityAdapter cityAapter;
	private LinearLayout zhuxiao;
	private TextView username;
	private String dwcity = null;
	private String provice = null;
	private SharedPreferences preferences;
	private Editor edl;
	private SharedPreferences isl;
	private TextView location_city;
	private View citypopView;

	// 条目
	public void initCityPop() {
		// Rows are a twelfth of the screen height, 160 pixels on a 1920-pixel screen. The region
		// list starts with the first province's regions, so arrs must be non-empty, which
		// initCityPopuWindow checks.
		ProviceAdapter = new ProviceAdapter(arrs, mActivity,(int) (getWindowManager().getDefaultDisplay().getHeight() / 12));
		prove = (AreaBean) ProviceAdapter.getItem(0);
		ArrayList<DiQuBean> diqu = prove.getRegions();
		cityAapter = new PopCityAdapter(mActivity, diqu, 0,(int) (getWindowManager().getDefaultDisplay().getHeight() / 12));
		plistView = (ListView) citypopView.findViewById(R.id.plistView);
		pcity = (ListView) citypopView.findViewById(R.id.city);
		pcity.setDivider(null);
		LinearLayout quanguo = (LinearLayout) citypopView.findViewById(R.id.quanguo);
		location_city = (TextView) citypopView.findViewById(R.id.location_city);
		LinearLayout location = (LinearLayout) citypopView.findViewById(R.id.location);
		// The located-city row responds to taps only when a geocoded city was stored.
		if (dwcity.isEmpty()) {
			location_city.setText("没有定位!");
		} else {
			location_city.setText(dwcity);
			location.setOnClickListener(new LocationCity());
		}
		quanguo.setOnClickListener(new QuanGuo());
		plistView.setAdapter(ProviceAdapter);
		pcity.setAdapter(cityAapter);
		plistView.setFocusableInTouchMode(true);
		plistView.setFocusable(true);
		pcity.setFocusableInTouchMode(true);
		pcity.setFocusable(true);
		// Choosing a province highlights it, writes its name into city, and shows its regions
		// through a new region adapter; nothing is saved until a region row is chosen.
		plistView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				ProviceAdapter.setSelectedPosition(position);
				ProviceAdapter.notifyDataSetInvalidated();
				AreaBean proves = (AreaBean) ProviceAdapter.getItem(position);
				ArrayList<DiQuBean> diqu = proves.getRegions();
				city.setText(proves.getProv());
				cityAapter = new PopCityAdapter(mActivity, diqu, position,(int) (getWindowManager().getDefaultDisplay().getHeight() / 12));
				cityAapter.notifyDataSetChanged();
				Log.w("proves", proves.getProv());
				pcity.setAdapter(cityAapter);
			}
		});
		// The handler closes the popup through the citypopupWindow field, which is assigned once
		// initCityPopuWindow finishes building it.
		pcity.setOnItemClickListener(new cityitem(citypopupWindow));
	}

	/**
	 * Saves the tapped region as the chosen one and re-requests shops and life items. Row 0 is the
	 * "all regions" entry: area shows the province, ccity is stored empty, and the filter becomes
	 * "P-" with a trailing dash. Any other row gives "P-R".
	 */
	class cityitem implements OnItemClickListener {
		PopupWindow pop;

		public cityitem(PopupWindow pop) {
			this.pop = pop;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			DiQuBean ct = (DiQuBean) cityAapter.getItem(position);
			if (position == 0) {
				area.setText(city.getText().toString());
				SharedPreferences sp = getSharedPreferences("choosearea", MODE_APPEND);
				Editor ed = sp.edit();
				ed.putString("cprov", city.getText().toString());
				ed.putString("ccity", "");
				ed.commit();
				HttpInterface.getShop(mActivity, mHandler, 1, 41, YidongApplication.App.getUid(),"noeventid", 1, 6, "","",city.getText().toString()+"-", "", "");// 商家信息
				HttpInterface.getLife(mActivity, mHandler, 1, 40, "", "", YidongApplication.App.getUid(),"noeventid", "", "",city.getText().toString()+"-", "", 1, 6, "");
			} else {
				area.setText(ct.getDiqu());
				SharedPreferences sp = getSharedPreferences("choosearea", MODE_APPEND);
				Editor ed = sp.edit();
				ed.putString("cprov", city.getText().toString());
				ed.putString("ccity", ct.getDiqu());
				ed.commit();
				HttpInterface.getShop(mActivity, mHandler, 1, 41, YidongApplication.App.getUid(),"noeventid", 1, 6, "", "",city.getText().toString()+"-"+area.getText().toString(), "", "");// 商家信息
				HttpInterface.getLife(mActivity, mHandler, 1, 40, "", "", YidongApplication.App.getUid(),"noeventid", "", "",city.getText().toString()+"-"+area.getText().toString(), "", 1, 6, "");
			}
			// Fresh adapters start empty, so the previous region's rows vanish while the new
			// replies are pending.
			padapter = new ShopAdapter(mActivity);
			listview.setAdapter(padapter);
			Ladapter = new LifeAdapter(mActivity);
			gb2.setAdapter(Ladapter);
			citypopupWindow.dismiss();
		}
	}

	/**
	 * Nationwide choice: ccity holds "全国" and cprov stays empty, so requests go out with an empty
	 * region filter, and onCreate's final branch does the same on the next start.
	 */
	class QuanGuo implements OnClickListener {

		@Override
		public void onClick(View v) {
			area.setText("全国");
			SharedPreferences sp = getSharedPreferences("choosearea", MODE_APPEND);
			Editor ed = sp.edit();
			ed.putString("cprov", "");
			ed.putString("ccity", "全国");
			ed.commit();
			HttpInterface.getShop(mActivity, mHandler, 1, 41, YidongApplication.App.getUid(),"noeventid", 1, 6, "", "", "", "", "");// 商家信息
			HttpInterface.getLife(mActivity, mHandler, 1, 40, "", "", YidongApplication.App.getUid(),"noeventid", "", "", "", "", 1, 6, "");
			padapter = new ShopAdapter(mActivity);
			listview.setAdapter(padapter);
			Ladapter = new LifeAdapter(mActivity);
			gb2.setAdapter(Ladapter);
			citypopupWindow.dismiss();
		}
	}

	/**
	 * Makes the geocoded province and city the chosen region, in the same "province-city" form the
	 * other region handlers use.
	 */
	class LocationCity implements OnClickListener {

		@Override
		public void onClick(View v) {
			area.setText(dwcity);
			city.setText(provice);
			SharedPreferences sp = getSharedPreferences("choosearea", MODE_APPEND);
			Editor ed = sp.edit();
			ed.putString("cprov", provice);
			ed.putString("ccity", dwcity);
			ed.commit();
			HttpInterface.getShop(mActivity, mHandler, 1, 41, YidongApplication.App.getUid(),"noeventid", 1, 6, "", "",city.getText().toString()+"-"+area.getText().toString(), "", "");// 商家信息
			HttpInterface.getLife(mActivity, mHandler, 1, 40, "", "", YidongApplication.App.getUid(),"noeventid", "", "", city.getText().toString()+"-"+area.getText().toString(),"", 1, 6, "");
			padapter = new ShopAdapter(mActivity);
			listview.setAdapter(padapter);
			Ladapter = new LifeAdapter(mActivity);
			gb2.setAdapter(Ladapter);
			citypopupWindow.dismiss();
		}
	}

	/**
	 * 我的popuwindow
	 */
	public void initViewPop() {
		// Wires the business menu. The log-out row shows only when a business user with a true
		// name is set; the name row shows the app's true name or "登录" (log in).
		LinearLayout denglu = (LinearLayout) popView.findViewById(R.id.pop_denglu);
		LinearLayout zhuce = (LinearLayout) popView.findViewById(R.id.pop_zhuce);
		LinearLayout shangwu = (LinearLayout) popView.findViewById(R.id.pop_shangwu);
		username = (TextView) popView.findViewById(R.id.us);
		zhuxiao = (LinearLayout) popView.findViewById(R.id.pop_zhuxiao);
		if (YidongApplication.App.getBsBean() != null&& YidongApplication.App.getBsBean().getTruename() != null&& YidongApplication.App.getBsBean().getTruename().length() > 0) {
			zhuxiao.setVisibility(View.VISIBLE);
		} else {
			zhuxiao.setVisibility(View.GONE);
		}

		if (YidongApplication.App.getTruename() != null&& YidongApplication.App.getTruename().length() > 0) {
			username.setText(YidongApplication.App.getTruename());
		} else {
			username.setText("登录");
		}
		// With network, a signed-in business user only sees their name; otherwise the business
		// login screen opens and the menu closes.
		denglu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (net_isOK) {
					if (YidongApplication.App.getBsBean() != null && YidongApplication.App.getBsBean().getTruename() != null
							&& YidongApplication.App.getBsBean().getTruename().length() > 0) {
						BussinessBean bean = YidongApplication.App.getBsBean();
						username.setText(bean.getTruename());
					} else {
						username.setText("登录");
						Intent intent = new Intent(mActivity,BusinessLoginActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.zoomin,R.anim.zoomin);
						popupWindow.dismiss();
					}
				} else {
					Toast.makeText(mActivity,mActivity.getString(R.string.net_error), Toast.LENGTH_LONG).show();
				}
			}
		});
		// The business center opens only while a business user is set; otherwise a sign-in prompt
		// is shown.
		shangwu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (YidongApplication.App.getBsBean() != null) {
					Intent intent = new Intent(mActivity,BusinessCenterActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					popupWindow.dismiss();
				} else {
					Toast.makeText(mActivity, "请先登录!", Toast.LENGTH_LONG).show();
				}
			}
		});
		zhuce.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (net_isOK) {
					Intent intent = new Intent(mActivity,BusinessRegisterActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					popupWindow.dismiss();
				} else {
					Toast.makeText(mActivity, mActivity.getString(R.string.net_error), Toast.LENGTH_LONG).show();
				}
			}
		});
		// Clears the business user and resets the menu, then opens the business login screen if
		// the network is up.
		zhuxiao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (YidongApplication.App.getBsBean() != null) {
					YidongApplication.App.setBsBean(null);
					username.setText("登录");
					Toast.makeText(mActivity, "注销成功!", Toast.LENGTH_LONG).show();
					zhuxiao.setVisibility(View.GONE);
					if (net_isOK) {
						Intent intent = new Intent(mActivity,BusinessLoginActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						popupWindow.dismiss();
					} else {
						Toast.makeText(mActivity,mActivity.getString(R.string.net_error), Toast.LENGTH_LONG).show();
					}
				}
			}
		});
	}
	
	private AdPageAdapter adPageAdapter;
	/**
	 * Serves the prebuilt views in ad_PageViews as pages. instantiateItem adds the view for a
	 * position and returns it as the page key, isViewFromObject checks identity, and destroyItem
	 * removes it again.
	 */
	class AdPageAdapter extends PagerAdapter {

		public void setPosition(int position) {
		}

		public int getCount() {
			return ad_PageViews != null ? ad_PageViews.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {

			// The default, POSITION_UNCHANGED, keeps existing pages when the adapter is notified;
			// only the page count is read again.
			return super.getItemPosition(object);
		}

		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(ad_PageViews.get(arg1));
		}

		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(ad_PageViews.get(arg1));
			return ad_PageViews.get(arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// The adapter keeps no state to save.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}
	}
	
	/**
	 * Only the reverse-geocode result is used; the other search callbacks are empty.
	 */
	class MyMKSearchListener implements MKSearchListener {

		@Override
		public void onGetAddrResult(MKAddrInfo result, int error) {
			if (result == null) {
				// A toast duration of 0 is Toast.LENGTH_SHORT.
				Toast.makeText(mActivity, "定位失败!", 0).show();
			} else {
				GeoPoint geoPt = result.geoPt;
				String gpcity = result.addressComponents.city;
				String gpprovince = result.addressComponents.province;
				SharedPreferences sp = getSharedPreferences("area", MODE_APPEND);
				Editor ed = sp.edit();
				// The last character of both names is dropped before saving, so a five-character
				// name is stored as its first four. onCreate, onResume and the locate dialog read
				// these values.
				ed.putString("city", gpcity.substring(0, gpcity.length() - 1));
				ed.putString("provice", gpprovince.substring(0,gpprovince.length() - 1));
				ed.commit();
			}
		}

		@Override
		public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {
		}

		@Override
		public void onGetDrivingRouteResult(MKDrivingRouteResult arg0, int arg1) {
		}

		@Override
		public void onGetPoiDetailSearchResult(int arg0, int arg1) {
		}

		@Override
		public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {

		}

		@Override
		public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {
		}

		@Override
		public void onGetTransitRouteResult(MKTransitRouteResult arg0, int arg1) {
		}

		@Override
		public void onGetWalkingRouteResult(MKWalkingRouteResult arg0, int arg1) {
		}

		@Override
		public void onGetRGCShareUrlResult(String arg0, int arg1) {

		}

	}

	/**
	 * Turns each fix into a reverse-geocode request on the shared map manager, using a new
	 * MKSearch each time.
	 */
	class MyLocationListener implements LocationListener {

		@Override
		public void onLocationChanged(Location location) {
			double jindu1 = location.getLatitude();
			double weidu1 = location.getLongitude();
			// GeoPoint takes integer microdegrees: 30.5 degrees becomes 30500000, and the cast
			// truncates any fraction. The latitude is passed first.
			int jindu = (int) (jindu1 * 1e6);
			int weidu = (int) (weidu1 * 1e6);
			MKSearch search = new MKSearch();
			search.init(app.mBMapManager, new MyMKSearchListener());
			search.reverseGeocode(new GeoPoint(jindu, weidu));
		}

	}
}
