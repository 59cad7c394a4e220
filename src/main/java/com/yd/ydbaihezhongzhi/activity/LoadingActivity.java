/*
 * Runs the app's start screen. It shows a start image, gets a token, loads the app configuration,
 * theme colour and module groups from the server, and then hands over to a home screen or a module
 * screen. Server replies arrive in myHandleMessage, keyed by msg.what, and each reply starts the
 * next step: the token reply (0x0B) requests the configuration (1) and, until the server has once
 * answered OK, a device report (0); the configuration reply requests index data and the settings
 * (0x08), then either builds an auto-playing guide pager or calls interIndex. interIndex, inter
 * and getIndex pick the next activity from a layout string such as "3|5", after a version check.
 * State is shared through the static mActivity, the YidongApplication singletons (App, mMark, the
 * image loaders) and several SharedPreferences files, and currentBean must be set by the
 * configuration reply before any routing method runs.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.IndexAdapter;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.ImgBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.beans.LoadingBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;
import com.yd.ydbaihezhongzhi.tools.ImageLoader;
import com.yd.ydbaihezhongzhi.tools.MyUtil;
import com.yd.ydbaihezhongzhi.widget.MyViewPager;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadingActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Static handle to the latest instance, assigned first thing in onCreate. The background
	 * navigation thread starts activities through it and getIndex receives it as its caller.
	 * Nothing here clears it, so it keeps pointing at this activity after finish().
	 */
	public static LoadingActivity mActivity;	
	ShengHuoActivity Sh;
	private LinearLayout bottom;
	/**
	 * Pages of the guide pager, one ImageView per extinfo image. initViewPager fills it and
	 * AdPageAdapter reads it by position, so its size is the pager's page count.
	 */
	ArrayList<View> ad_PageViews = new ArrayList<View>();
	AdPageAdapter adPageAdapter = null;
	/**
	 * Last page index reported by GuidePageChangeListener.onPageSelected.
	 */
	int pageNum = 0;
	public ProgressDialog progressDialog = null;
	ImageView loader;
	String appload;
	public boolean net_isOK = false;
	/**
	 * Set by the configuration reply when the cached start-image key differs from the server's. It
	 * makes interIndex and inter take the branch that only routes once the old cached bitmap is
	 * gone from mMark.
	 */
	boolean Change = false;
	/**
	 * Configuration parsed from the reply to what 1. The module-group handling, interIndex and
	 * inter all dereference it, so they only work after that reply has been parsed.
	 */
	LoadingBean currentBean;
	LinearLayout loading;
	/**
	 * Created in onCreate. interIndex posts the update prompt only while this dialog is not
	 * showing; if it is showing, interIndex just dismisses it.
	 */
	private ProgressDialog pd = null;
	private static final int UPDATE_APP = 10;
	/**
	 * Bound to the thread that constructed the activity, the main thread. interIndex can therefore
	 * be called from the autoplay thread and still have showUpdateDialog run on the main thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) { // process incoming messages here
			case UPDATE_APP:
				showUpdateDialog();
				break;
			}
		}
	};
	/**
	 * Holds the parsed module groups in mDatas. getIndexData is called from the configuration
	 * reply and the routing methods, and the 0x05 branch appends to mDatas.
	 */
	IndexAdapter indexAdapter;
	SharedPreferences preferences;
	/**
	 * True once a non-empty extinfo list has produced the guide pager. While it stays false, the
	 * 0x05 branch may route straight into a module for layouts starting with "4".
	 */
	boolean hasLoadingPage = false;
	/**
	 * Shared target for module navigation. The background thread in the 0x05 branch assigns it per
	 * tid and the common start step after the tid chain launches it, so a tid branch that assigns
	 * nothing leaves the previous value in place.
	 */
	Intent intent = null;
	/**
	 * The "appDown" preferences. isAppDown defaults to true, so the device report is sent on every
	 * token reply until a reply to it carries Message "OK".
	 */
	private SharedPreferences spdown;

	/**
	 * Shows the start image, registers the activity and sends the token request, whose reply
	 * drives the rest of start-up. viewPager is only assigned in initUI and findViewById needs the
	 * content view, so both rely on super.onCreate having already set the layout and run initUI.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;

		indexAdapter = new IndexAdapter(this);
		spdown = getSharedPreferences("appDown", MODE_PRIVATE);
		SharedPreferences sp = mActivity.getSharedPreferences("app_load",
				MODE_PRIVATE);
		// Key of the start image saved by an earlier launch. getString falls back to its default
		// when nothing was saved, and a zero-length key skips both display branches below.
		appload = sp.getString("apploadpic", "");

		loading = (LinearLayout) findViewById(R.id.load);

		// If mMark already caches a bitmap for the key, ShowMark displays it from the cache. If
		// the key is known but not cached, setBackground loads it by key. With no key, the layout
		// keeps its own background.
		if (appload != null && appload.length() > 0
				&& YidongApplication.mMark.getAsBitmap(appload) != null) {
			ImageLoader il = YidongApplication.ImageLoader;
			il.ShowMark(appload, loading);
		} else if (appload != null && appload.length() > 0) {
			
			ImageLoader il = YidongApplication.ImageLoader;
			il.setBackground(appload, loading);
		} 

		YidongApplication.App.activities.add(mActivity);
		adPageAdapter = new AdPageAdapter();
		// The adapter starts with no pages; initViewPager later fills ad_PageViews and calls
		// notifyDataSetChanged.
		viewPager.setAdapter(adPageAdapter);
		// Only the token is requested here. Its reply in the 0x0B branch stores appid and token,
		// then issues the configuration request and the device report.
		HttpInterface.getToken(mActivity, mHandler, 1, 0x0B, YidongApplication.App.getAccess_id(), YidongApplication.App.getAccess_key());
		pd = new ProgressDialog(mActivity);
		// The IMEI is stored on the application object before any request carrying device
		// information is built.
		YidongApplication.App.setImei(Imei());
		getTelInfo();
	}
String getTelInfo() {
		
		int border = 1;
		String telInfo = idAdress() + "|" + Imei() + "|" + Build.VERSION.RELEASE + "|"+ "|" + border;
		Log.w("OOOOOOOOO",telInfo);
		return telInfo;
	}
	/**
	 * Returns the Wi-Fi address as dotted text, switching Wi-Fi on first if it is off. It falls
	 * back to scanning network interfaces only when getConnectionInfo returns null. An adapter
	 * that is on but not connected reports address 0, which becomes 0.0.0.0.
	 */
	private String idAdress() {
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// setWifiEnabled needs the CHANGE_WIFI_STATE permission and takes effect asynchronously,
		// so the address read right after may still be 0.
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String ip;
		if (wifiInfo != null) {
			int ipress = wifiInfo.getIpAddress();
			ip = intToIp(ipress);
		} else {
			ip = getLocalIpAddress();
		}
		return ip;
	}

	/**
	 * WifiInfo packs the address with the first octet in the lowest byte, so bytes are read from
	 * low to high. For example, 0x0501A8C0 gives 192 (0xC0), 168 (0xA8), 1 and 5, i.e.
	 * 192.168.1.5. The shift binds before the mask, so & 0xFF cuts off the sign extension of a
	 * negative int.
	 */
	private String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

	/**
	 * Returns the first non-loopback address of the first interface that has one, which may be an
	 * IPv6 address. Returns null when there is none or the interface list cannot be read.
	 */
	String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				for (Enumeration<InetAddress> enumIpAddr = en.nextElement()
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}

			}
		} catch (SocketException ex) {
			Log.e("WifiPreference IpAddress", ex.toString());
		}
		return null;
	}
	/**
	 * Reads the device ID through TelephonyManager. This needs the READ_PHONE_STATE permission and
	 * can return null on devices without telephony.
	 */
	public String Imei() {
		TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = telephonyManager.getDeviceId();
		return imei;
	}
	/**
	 * Dispatches server replies by msg.what. The cases match the codes passed to HttpInterface (0
	 * device report, 1 configuration, 0x08 settings, 0x0B token), plus 0x05 for the module groups.
	 * A null or empty body skips all cases and only shows a toast and closes the progress
	 * indicator.
	 */
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		
		Bundle bundle = msg.getData();
		String content = bundle.getString("msg");// 返回JSON数据
		if (content != null && !content.equals("")) {
			switch (msg.what) {
			// Device-report reply. isAppDown is cleared only when both State and Message exist and
			// Message equals "OK", which stops further reports from the token branch. get returns
			// an Object, so the comparison succeeds only when Message is the string OK.
			case 0:
				JSONObject appjson;
				try {
					appjson = new JSONObject(content);
					if (appjson.has("State") && appjson.has("Message")) {
						if (appjson.get("Message").equals("OK")) {
							Editor edit = spdown.edit();
							edit.putBoolean("isAppDown", false);
							edit.commit();
						}
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				break;
			// Configuration reply. Parses it into currentBean, then either shows the expiry dialog
			// or updates the start image, image settings, guide pages, style bean and theme
			// request.
			case 1:
				try {
					JSONObject json = new JSONObject(content);
					currentBean = (LoadingBean) new JsonObjectParse(
							json.toString(), LoadingBean.class).getObj();
					// If appstatus equals the statleyno string resource, this case ends with only
					// the expiry dialog: no index data, guide pager or settings request follows.
					if (currentBean.getAppstatus().equals(
							getResources().getString(R.string.statleyno))) {
						showStatDialog();
					} else {
						if (currentBean.getLayout().substring(0, 1).equals("4")) {
						}
						// Short-circuit order matters here: getApploadpic is read only when the
						// JSON actually has the field.
						if (json.has("apploadpic")
								&& currentBean.getApploadpic().length() > 0) {

							// Three outcomes. The same key is saved again. A different key evicts
							// the old cached bitmap, sets Change and loads the new image. With no
							// earlier key, the server's key is loaded and saved.
							if (appload != null && appload.length() > 0) {
								if (appload.equals(currentBean
										.getApploadpic())) {
									preferences = getSharedPreferences(
											"app_load", MODE_PRIVATE);
									Editor et = preferences.edit();
									et.putString("apploadpic",
											currentBean.getApploadpic());
									et.commit();
								} else {
									// The field appload still holds the old key after this, and
									// that key is now gone from mMark. The Change branch in
									// interIndex and inter therefore finds getAsBitmap(appload)
									// null and goes on to route.
									YidongApplication.mMark
											.remove(appload);
									Change = true;

									preferences = getSharedPreferences(
											"app_load", MODE_PRIVATE);
									Editor et = preferences.edit();
									et.putString("apploadpic",
											currentBean.getApploadpic());
									et.commit();
									Log.w("加载图有变", "加载图有变");
									ImageLoader il = YidongApplication.ImageLoader;
									il.setBackground(currentBean
											.getApploadpic(), loading);
									Log.w("又加载了一个新的", "又加载了一个新的");
								}
							} else {

								Log.w("没有缓存", "没有缓存啊");
								ImageLoader il = YidongApplication.ImageLoader;
								il.setBackground(currentBean
										.getApploadpic(), loading);
								preferences = getSharedPreferences(
										"app_load", MODE_PRIVATE);
								Editor et = preferences.edit();
								et.putString("apploadpic",
										currentBean.getApploadpic());
								et.commit();
								SharedPreferences sp = mActivity
										.getSharedPreferences("app_load",
												MODE_PRIVATE);
								String appload = sp.getString(
										"apploadpic", "");
							}

							// isload becomes true in both branches, so after any non-expired
							// configuration the isload block in interIndex and inter runs.
							YidongApplication.App.isload = true;
							Log.d("appload", "YES");
						} else {
							YidongApplication.App.isload = true;

							Log.d("appload", "NO");
						}
						// appimg is stored on the application only when present; isimg records
						// whether the field was there.
						if (json.has("appimg")) {
							YidongApplication.App.isimg = true;

							YidongApplication.App.setImg(currentBean
									.getAppimg());
						} else {
							YidongApplication.App.isimg = false;
						}
						// A non-empty extinfo list builds the guide pager. An empty list starts
						// routing at once through interIndex. Without the field, only an error is
						// logged and neither happens.
						if (json.has("extinfo")) {
							JSONArray array = json.getJSONArray("extinfo");
							if (array.length() > 0) {
								ArrayList<ImgBean> mDatas = new ArrayList<ImgBean>();
								for (int i = 0; i < array.length(); i++) {
									JSONObject obj = array.getJSONObject(i);
									ImgBean itemBean = (ImgBean) new JsonObjectParse(
											obj.toString(), ImgBean.class)
											.getObj();
									mDatas.add(itemBean);
								}

								currentBean.setImgs(mDatas);
								// Marks that a guide pager exists, which stops the 0x05 branch
								// from routing directly into a module.
								hasLoadingPage = true;

								if (currentBean.getLayout().substring(0, 1).equals("4")) {

									indexAdapter.getIndexData();

								} else {
									indexAdapter.getIndexData();
								}
								YidongApplication.App.setLayout(currentBean
										.getLayout());
								initViewPager(currentBean);
							} else {

								// interIndex runs before setStyleBean below, but it first sets the
								// style bean itself from currentBean.
								interIndex();
							}
						} else {
							Log.e("error", "没有图片");
						}
						// Runs for every non-expired configuration, after the pager or routing
						// decision. refreshBottomLay is inherited, and the settings request with
						// what 0x08 brings back the theme colour.
						YidongApplication.App.setStyleBean(currentBean);
						refreshBottomLay();
						YidongApplication.App.setFirstComeIn(false);
						HttpInterface.getAppSetting(this, mHandler, 1, 0x08);
					}
				} catch (JSONException e) {
					// Only JSONException is caught here. A null field in the parsed bean, such as
					// a missing appstatus or layout, throws out of the handler instead.
					e.printStackTrace();
					makeToast("出错了");
				}

				break;
			// Module-group reply: a JSON array of IndexBean objects, each with an optional module
			// array of CustomerNavigationBean entries. Groups are appended to indexAdapter.mDatas,
			// which is not cleared here, so a repeated reply adds the groups again.
			case 0x05:
				try {
					JSONArray jsonArray = new JSONArray(content);

					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject json = jsonArray.getJSONObject(i);
						IndexBean bean = (IndexBean) new JsonObjectParse(json
								.toString(), IndexBean.class).getObj();
						// json is reused for each module element. The outer IndexBean was already
						// parsed from it above, so nothing is lost.
						if (json.has("module")) {
							JSONArray itemArray = json.getJSONArray("module");
							ArrayList<CustomerNavigationBean> customerList = new ArrayList<CustomerNavigationBean>();
							for (int j = 0; j < itemArray.length(); j++) {
								json = itemArray.getJSONObject(j);
								CustomerNavigationBean itemBean = (CustomerNavigationBean) new JsonObjectParse(
										json.toString(),
										CustomerNavigationBean.class).getObj();
								customerList.add(itemBean);
								// Modules with tid 3, 7, 5, 26, 12, 21 or 30 are also handed to
								// the application by kind, each as a new one-element list. When
								// two modules share a tid, the later call is the last one made.
								if (itemBean.getTid_N().equals("3")) {
									ArrayList<CustomerNavigationBean> datas = new ArrayList<CustomerNavigationBean>();
									datas.add(itemBean);
									YidongApplication.App.setc(datas);
									Log.w("DATA", bean.getCustomerData().size()
											+ "");
								}

								if (itemBean.getTid_N().equals("7")) {
									ArrayList<CustomerNavigationBean> datas = new ArrayList<CustomerNavigationBean>();
									datas.add(itemBean);
									YidongApplication.App.setSms(datas);
								}
								if (itemBean.getTid_N().equals("5")) {
									ArrayList<CustomerNavigationBean> datas = new ArrayList<CustomerNavigationBean>();
									datas.add(itemBean);

									YidongApplication.App.setCoupon(datas);
								}
								if (itemBean.getTid_N().equals("26")) {
									ArrayList<CustomerNavigationBean> datas = new ArrayList<CustomerNavigationBean>();
									datas.add(itemBean);
									YidongApplication.App.setCircle(datas);
								}
								if (itemBean.getTid_N().equals("12")) {
									ArrayList<CustomerNavigationBean> datas = new ArrayList<CustomerNavigationBean>();
									datas.add(itemBean);
									YidongApplication.App
											.setPinglunlists(datas);
								}
								if (itemBean.getTid_N().equals("21")) {
									ArrayList<CustomerNavigationBean> datas = new ArrayList<CustomerNavigationBean>();
									datas.add(itemBean);
									YidongApplication.App.setSharelists(datas);
								}
								if (itemBean.getTid_N().equals("30")) {
									ArrayList<CustomerNavigationBean> datas = new ArrayList<CustomerNavigationBean>();
									datas.add(itemBean);
									YidongApplication.App
											.setForum(datas);
								}
							}
							bean.setCustomerData(customerList);
						}
						// Groups without a module array are still added, with whatever customer
						// data the parser left.
						indexAdapter.mDatas.add(bean);

					}

					Log.d("sssss", String.valueOf(indexAdapter.mDatas.size()));
					YidongApplication.App.setIndexBeans(indexAdapter.mDatas);
					// The bottom bar gets one tab per group, up to four; with zero groups it is
					// hidden.
					initBottomBtnData(indexAdapter.mDatas.size());
					// A "t" extra in the launching intent routes straight to the SMS screen. For
					// each module with tid 7, it sets eventid from the first module of that group,
					// picks which, starts SmsActivity with the group's modules, the module's
					// position as "y" and the group name, then finishes.
					if (getIntent().getStringExtra("t") != null) {
						Log.w("不是空", "不是空");
						Log.w("SIZE", indexAdapter.mDatas.size() + "");
						for (int k = 0; k < indexAdapter.mDatas.size(); k++) {
							for (int k1 = 0; k1 < indexAdapter.mDatas.get(k)
									.getCustomerData().size(); k1++) {
								Log.w("T_idN", indexAdapter.mDatas.get(k)
										.getCustomerData().get(k1).getTid_N());
								if (indexAdapter.mDatas.get(k).getCustomerData()
										.get(k1).getTid_N().equals("7")) {
									YidongApplication.App
											.seteventid(indexAdapter.mDatas
													.get(k).getCustomerData()
													.get(0).getId_N());		
									// Checks isOne, isTwo, isThree and isFour in that order and
									// sets which to the number of the first one set, or 0 if none
									// is. initBottomBtnData has just set these flags. Every module
									// branch below repeats this same chain.
									if (YidongApplication.App.isOne()){
										YidongApplication.App.which=1;
									}
									else if (YidongApplication.App.isTwo()){
										YidongApplication.App.which=2;
									}
									else if (YidongApplication.App.isThree()){
										YidongApplication.App.which=3;
									}
									else if (YidongApplication.App.isFour()){
										YidongApplication.App.which=4;
									}
									else {
										YidongApplication.App.which=0;
									}
									
									intent = new Intent(mActivity,
											SmsActivity.class);
									if (intent != null) {
										Bundle b = new Bundle();
										b.putSerializable("data",
												(Serializable) indexAdapter.mDatas.get(
														k).getCustomerData());
										intent.putExtras(b);
										// "y" carries the module's index within its group as text,
										// for example "2" for the third module.
										intent.putExtra("y",
												String.valueOf(k1));
										intent.putExtra(
												"name",
												indexAdapter.mDatas.get(k).getName());
										mActivity.startActivity(intent);
										mActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
										finish();
									}
								}

							}
						}

					} else {
					// Without a guide pager, a layout whose first character is "4" names a module
					// to open directly. The text after the first two characters is compared with
					// each module's Id_N, so layout "4|57" opens the group holding the module with
					// Id_N "57".
					if (!hasLoadingPage) {

						Log.d("xxxxxxxxxxxxxxxxx", currentBean.getLayout());
						if (currentBean.getLayout().substring(0, 1).equals("4")) {

							for (int k = 0; k < indexAdapter.mDatas.size(); k++) {
								for (int k1 = 0; k1 < indexAdapter.mDatas
										.get(k).getCustomerData().size(); k1++) {
									// substring(2) drops the first two characters, here the "4"
									// and the separator.
									if (currentBean.getLayout().substring(2,currentBean.getLayout().length())
											.equals(indexAdapter.mDatas.get(k)
													.getCustomerData().get(
															k1).getId_N())) {
										Log.w("B_idN",indexAdapter.mDatas.get(k).getCustomerData().get(k1).getBid_N());
										Log.w("T_idN",indexAdapter.mDatas.get(k).getCustomerData().get(k1).getTid_N());
										Log.w("index",k+"");
										Log.w("size",indexAdapter.mDatas.size()+"");
										Log.w("needT_idN",indexAdapter.mDatas.get(k).getCustomerData().get(0).getTid_N());
										Log.w("Id_N",indexAdapter.mDatas.get(k).getId_N());
										Log.w("NAME",indexAdapter.mDatas.get(k).getName());
										// getIndex first starts the home screen for the stored
										// style bean and finishes this activity. A "4|57" layout
										// matches none of its "3|..." cases, so it opens
										// LindexActivity, and the thread below then opens the
										// module screen on top of it.
										getIndex(mActivity);
										final IndexBean bean1 = indexAdapter.mDatas
												.get(k);

										// Runs on a new thread with its own Looper so Toast calls
										// work off the main thread. It stores the first module's
										// Id_N as eventid and picks the activity from that
										// module's tid. Paths ending in return skip Looper.loop;
										// all other paths block in it afterwards.
										new Thread() {
											public void run() {
												Looper.prepare();
												if (bean1.getCustomerData() != null&& bean1.getCustomerData().size() > 0) {	
													YidongApplication.App.seteventid(bean1.getCustomerData().get(0).getId_N());
													// tid comes from the group's first module, not from
													// the module whose Id_N matched, so that first
													// module decides which screen opens.
													String tid = bean1.getCustomerData().get(0).getTid_N();
													if (tid.equals("1")) {
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														
														intent = new Intent(mActivity, NewsActivity.class);
														
													}
													else if (tid.equals("27")) {
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														
														intent = new Intent(mActivity, VideoModelActivity.class);
													}
													
										
													
													else if (tid.equals("26")) {
														
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(mActivity,CircleActivity.class);
														
													}
													else if (tid.equals("2")) {
														
														
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(mActivity,AlbumActivity.class);
														
													}
													else if (tid.equals("3")) {
														
														
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(mActivity,CommodityActivity.class);
														
													}
													else if (tid.equals("31")) {

														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														// tid 31 opens MyWebViewActivity with the extra
														// ZXing set to "31" and returns at once. This
														// activity is not finished and no data bundle is
														// attached.
														intent = new Intent(mActivity,MyWebViewActivity.class);
														intent.putExtra("ZXing","31");
														startActivity(intent);
														overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
														return;
													} 
													
													else if (tid.equals("4")) {
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														
														intent = new Intent(mActivity, SignUpActivity.class);
														
													} else if (tid.equals("5")) {														
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(mActivity,CouponListActivity.class);
														
														
													} else if (tid.equals("6")) {
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(mActivity,MyMapActivity.class);
														
													} else if (tid.equals("7")) {
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(
																LoadingActivity.mActivity,
																SmsActivity.class);
														
													} else if (tid.equals("8")) {

														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(
																LoadingActivity.mActivity,
																AboutUsActivity.class);
														
													} else if (tid.equals("9")) {
														
														
													} else if (tid.equals("10")) {
														
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(
																LoadingActivity.mActivity,
																AskActivity.class);
														
														
													} else if (tid.equals("11")) {
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(mActivity,OnlineServiceActivity.class);
														
													}else if (tid.equals("12")) {
														
														
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(mActivity,NewsCommentActivity.class);
														
														
														
													} else if (tid.equals("13")) {
														
														
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(mActivity,FAQActivity.class);
														
													} else if (tid.equals("14")) {
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(mActivity,SearchActivity.class);
														
													}else if (tid.equals("17")) {
														
														
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(mActivity,OnePagerActivity.class);
														
													}else if (tid.equals("18")) {
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(mActivity,AdListActivity.class);
														
													}
													else if (tid.equals("25")) {
														// "25" opens the web view directly
														Intent intent = new Intent(mActivity,MyWebViewActivity.class);
														intent.putExtra("ZXing_Result","25");
														startActivity(intent);
														overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
														return;
													}
													
													
													else if (bean1
															.getCustomerData()
															.get(0)
															.getTid_N()
															.equals("15")) {
														
														// tid 15 opens DiyActivity; the test reads the same
														// first-module tid as tid, just through the bean.
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(
																LoadingActivity.mActivity,
																DiyActivity.class);
														
													}else if (tid.equals("29")) {
														// tid 29 needs a logged-in user. Without a current
														// user bean it opens GoLogingActivity and returns,
														// leaving this activity open.
														if(YidongApplication.App.getCurrentBean() == null){														
															Intent intent = new Intent(mActivity,GoLogingActivity.class);
															mActivity.startActivity(intent);
															mActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
															return;
														}
														else{
														
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}														
														intent = new Intent(mActivity,DescriptionActivity.class);}

														
													} else if (tid.equals("19")){
														// tid 19 without a current user opens LoginActivity,
														// passing IndexActivity's class name as
														// login_success_activity. With a user, it opens
														// IndividualCenterActivity.
														if(YidongApplication.App.getCurrentBean() == null){
															
															Intent intent = new Intent(mActivity,LoginActivity.class);
															intent.putExtra("login_success_activity",IndexActivity.class.getName());
															mActivity.startActivity(intent);
															mActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
															return;
														}
														else{
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														
														intent = new Intent(mActivity,IndividualCenterActivity.class);}
													}else if (tid.equals("20")){
														// tid 20 routes like tid 19, except that when no
														// user is logged in this activity is also finished.
														if(YidongApplication.App.getCurrentBean() == null){
															
													
															Intent intent = new Intent(mActivity,LoginActivity.class);															
															intent.putExtra("login_success_activity",IndexActivity.class.getName());
															mActivity.startActivity(intent);
															mActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
															finish();
															return;
														}
														else{
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														
														intent = new Intent(mActivity,IndividualCenterActivity.class);}
													}else if (tid.equals("25")) {
														Intent intent = new Intent(mActivity,MyWebViewActivity.class);
														intent.putExtra("ZXing_Result","25");
														startActivity(intent);
														overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
													}else if (((CustomerNavigationBean)bean1
															.getCustomerData()
															.get(0))
															.getTid_N().equals("15")) {
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(
																LoadingActivity.mActivity,
																DiyActivity.class);
														
													}else if (tid.equals("102")) {
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent=new Intent(mActivity,JZMapActivity.class);
														
													}												
													
													
													else if(tid.equals("101")){
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(
																LoadingActivity.mActivity,
																ForumActivity.class);
													}else if(tid.equals("16")){
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent = new Intent(mActivity,ShengHuoActivity.class);
													}else if (tid.equals("103")){
														if (YidongApplication.App.isOne()){
															YidongApplication.App.which=1;
														}
														else if (YidongApplication.App.isTwo()){
															YidongApplication.App.which=2;
														}
														else if (YidongApplication.App.isThree()){
															YidongApplication.App.which=3;
														}
														else if (YidongApplication.App.isFour()){
															YidongApplication.App.which=4;
														}
														else {
															YidongApplication.App.which=0;
														}
														intent=new Intent(mActivity,XinxiIndexActivity.class);
													}else {
														
														// Any tid not listed shows the tid in a long toast
														// and starts nothing.
														Toast.makeText(
																mActivity,
																"id为: " + tid
																+ "  没有找到系统模型", Toast.LENGTH_LONG)
																.show();
														return;

													}
													
													// For tid 9 no intent is created in this run, so the
													// field keeps any earlier value and is started if
													// non-null. The extras carry the group's module list
													// as "data", which must be Serializable at run time,
													// and the group name as "name".
													if (intent != null) {
														Bundle b = new Bundle();
														b.putSerializable("data",
																(Serializable) bean1
																		.getCustomerData());
														intent.putExtras(b);
														intent.putExtra(
																"name",
																bean1
																		.getName());
														mActivity
																.startActivity(intent);
														mActivity
																.overridePendingTransition(
																		R.anim.zoomin,
																		R.anim.zoomout);
														// Finishing here removes the start screen, so the
														// module screen sits above whatever getIndex
														// started.
														finish();
													}
												} else {

													// A group with no modules only shows this toast and
													// starts nothing.
													Toast.makeText(
															mActivity,
															"该模块没有数据",
															Toast.LENGTH_LONG)
															.show();
												}

												// Keeps this thread processing messages, such as a
												// pending toast; nothing here quits the loop, so the
												// thread does not end.
												Looper.loop();
											}
										}.start();

									}

								}

							}

						}

					}
					Log.w("是空", "是空");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The progress indicator closes after the group list is processed, or after a
				// parse error.
				closeProgress();
				break;
			// Settings reply. Takes the theme colour, applies it app-wide and to the bottom bar,
			// and saves it in app_setting_msg.
			case 0x08:
				preferences = getSharedPreferences("app_setting_msg",
						MODE_PRIVATE);
				Editor et = preferences.edit();

				try {
					Log.w("content",content);
					JSONObject js = new JSONObject(content);
					if (js.has("color")) {
						String appColor = js.getString("color");
						// Only the last seven characters are used, and they must form #RRGGBB:
						// "#FF6600" is kept as is, and "xx#FF6600" also yields "#FF6600". A value
						// shorter than seven characters throws StringIndexOutOfBoundsException,
						// and one Color.parseColor cannot read throws IllegalArgumentException;
						// neither is caught here.
						String themeColor = appColor.substring(appColor.length()-7, appColor.length());
						YidongApplication.App.setColor(themeColor);
						YidongApplication.App.setThemeHexColor(Color
								.parseColor(themeColor));
						// bottom is assigned in initUI, so the layout must contain R.id.bottom.
						bottom.setBackgroundColor(Color
								.parseColor(themeColor));
						Log.w("color", themeColor);
						// themeColor in app_setting_msg holds the trimmed #RRGGBB text.
						et.putString("themeColor", themeColor);
						et.commit();
					}
					closeProgress();
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			// Token reply. appid and token are stored on the application and in token_msg, then
			// the follow-up requests are sent.
			case 0x0B:
				preferences = getSharedPreferences("token_msg", MODE_PRIVATE);
				Editor editor = preferences.edit();
				JSONObject json;
				try {
					json = new JSONObject(content);
					// getString throws when a key is missing. The broad catch below then skips
					// every following request, so start-up stops at this point.
					String appid = json.getString("appid");
					String token = json.getString("token");
					if (appid != null && appid.length() > 0) {
						YidongApplication.App.setAppid(appid);
						editor.putString("appid", appid);
					}
					if (token != null && token.length() > 0) {
						YidongApplication.App.setToken(token);
						editor.putString("token", token);
					}
					editor.commit();
					// The configuration request goes out after the token is committed; its reply,
					// what 0x01, is handled by case 1.
					HttpInterface.app_get(mActivity, mHandler, 1, 0x01);
					Log.w("SSSSSSSSSSSSSSSSS", ""+spdown.getBoolean("isAppDown", true));
					// On the first launch, and until a report gets an OK reply, the device line
					// from getTelInfo is sent with what 0, handled by case 0.
					if (spdown.getBoolean("isAppDown", true) == true) {	
						HttpInterface.getAppdown(mActivity, mHandler, 0, 0, getTelInfo());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}

		} else {
			makeToast(content);
			closeProgress();
		}

	}

	/**
	 * Compares the server's version code with the installed versionCode, then either prompts for
	 * an update or routes to the home screen. For example, server "12" against installed 10 gives
	 * 12 > 10, so UPDATE_APP is posted; "10" against 10 routes. If the style bean has no version
	 * code, the method neither prompts nor routes. It may run on the autoplay thread, so the
	 * prompt goes through handler.
	 */
	private void interIndex() {
		YidongApplication.App.setStyleBean(currentBean);
		PackageManager packMana = getPackageManager();

		PackageInfo info = null;
		try {
			info = packMana.getPackageInfo(getPackageName(), 0);
		} catch (NameNotFoundException e) {

			e.printStackTrace();
		}
		int currentVersionCode = info.versionCode; // 当前版本

		Log.v("chen",
				currentVersionCode
						+ "a"
						+ YidongApplication.getInstance().getStyleBean()
								.getVersionCode());
		// The bean is read again through getInstance; all three conditions must hold before the
		// version code is parsed.
		if (YidongApplication.getInstance().getStyleBean() != null
				&& YidongApplication.getInstance().getStyleBean()
						.getVersionCode() != null
				&& YidongApplication.getInstance().getStyleBean()
						.getVersionCode().length() > 0) {
			// Integer.parseInt throws NumberFormatException for a non-numeric version code, and it
			// is not caught.
			if ((Integer.parseInt(YidongApplication.getInstance()
					.getStyleBean().getVersionCode())) > currentVersionCode) {
				// If pd is visible, it is only dismissed and no prompt is posted in that call.
				if (pd.isShowing()) {
					pd.dismiss();
				} else {
					Message msg = new Message();
					msg.what = UPDATE_APP;
					handler.sendMessage(msg);

				}

			} else {
				Animation myAnimation = AnimationUtils.loadAnimation(mActivity,
						R.anim.zoom_out);
				Log.e("SB", "wuxxx");

				// With Change set, routing happens only when the old start-image key has no cached
				// bitmap; the check is repeated inside. Layouts starting with "4" start no
				// activity here and only request index data, leaving routing to the 0x05 reply.
				if (Change) {
					if (YidongApplication.mMark.getAsBitmap(appload) == null) {
						// finish() does not stop the method: the next screen below still starts
						// and finish is called again.
						finish();
						if (YidongApplication.mMark.getAsBitmap(appload) == null) {
							hasLoadingPage = false;
							YidongApplication.App.setLayout(currentBean.getLayout());
							indexAdapter.getIndexData();

							// Layout mapping in interIndex and inter: "3|1" and "3|14" open
							// LindexActivity; "3|2" and "3|7" SindexActivity; "3|6"
							// TextIndexActivity; "3|3" Lindex3Activity; "3|5", "3|9" and "3|11"
							// ImgindexActivity; "3|10", "3|8", "3|12", "3|16", "3|18" and "3|17"
							// Lindex10, Lindex8, Lindex12, Lindex16, Lindex18 and
							// Lindex17Activity; "3|13" ListActivity; "3|4" BindexActivity;
							// anything else IndexActivity. Some targets also get the layout in the
							// "layout" extra, and every start uses no transition animation.
							if (currentBean.getLayout().substring(0, 1)
									.equals("4")) {
								indexAdapter.getIndexData();

								
								
							} else if (currentBean.getLayout().equals("3|1")) {

								Intent intent = new Intent(mActivity,
										LindexActivity.class);
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else if (currentBean.getLayout().equals("3|2")
									|| currentBean.getLayout().equals("3|7")) {

								Intent intent = new Intent(mActivity,
										SindexActivity.class);
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else if (currentBean.getLayout().equals("3|6")) {

								Intent intent = new Intent(mActivity,
										TextIndexActivity.class);
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else if (currentBean.getLayout().equals("3|3")) {

								Intent intent = new Intent(mActivity,
										Lindex3Activity.class);
								intent.putExtra("layout",
										currentBean.getLayout());
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else if (currentBean.getLayout().equals("3|5")
									|| currentBean.getLayout().equals("3|9")
									|| currentBean.getLayout().equals("3|11")) {

								Intent intent = new Intent(mActivity,
										ImgindexActivity.class);
								intent.putExtra("layout",
										currentBean.getLayout());
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else if (currentBean.getLayout().equals("3|10")) {

								Intent intent = new Intent(mActivity,
										Lindex10Activity.class);
								intent.putExtra("layout",
										currentBean.getLayout());
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else if (currentBean.getLayout().equals("3|8")) {

								Intent intent = new Intent(mActivity,
										Lindex8Activity.class);
								intent.putExtra("layout",
										currentBean.getLayout());
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else if (currentBean.getLayout().equals("3|12")) {

								Intent intent = new Intent(mActivity,
										Lindex12Activity.class);
								intent.putExtra("layout",
										currentBean.getLayout());
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else if (currentBean.getLayout().equals("3|13")) {

								Intent intent = new Intent(mActivity,
										ListActivity.class);
								intent.putExtra("layout",
										currentBean.getLayout());
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else if (currentBean.getLayout().equals("3|4")) {

								Intent intent = new Intent(mActivity,
										BindexActivity.class);
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else if (currentBean.getLayout().equals("3|16")) {

								Intent intent = new Intent(mActivity,
										Lindex16Activity.class);
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else if (currentBean.getLayout().equals("3|18")) {
								Intent intent = new Intent(mActivity,
										Lindex18Activity.class);
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else if (currentBean.getLayout().equals("3|17")) {
								Intent intent = new Intent(mActivity,
										Lindex17Activity.class);
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							}else if (currentBean.getLayout().equals("3|14")) {
								Intent intent = new Intent(mActivity,
										LindexActivity.class);
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							} else {
								Intent intent = new Intent(mActivity,
										IndexActivity.class);
								startActivity(intent);
								overridePendingTransition(0, 0);
								finish();
							}
						}
					}
				} else {
					// Without Change, two independent checks follow; each one that holds routes
					// and finishes.
					Log.w("zhenjia", YidongApplication.App.getLoadok()
							+ "");
					if (YidongApplication.mMark.getAsBitmap(appload) == null) {
						Log.w("kong", "kong");

					}
					// Routes when getLoadok() is true or the start image is cached, clearing
					// loadok first.
					if ((YidongApplication.App.getLoadok())
							|| YidongApplication.mMark.getAsBitmap(appload) != null) {
						// Clearing loadok means a later call takes this block only if the start
						// image is cached.
						YidongApplication.App.setLoadok(false);
						Log.w("c1", "kong");
						hasLoadingPage = false;
						YidongApplication.App.setLayout(currentBean.getLayout());
						indexAdapter.getIndexData();
						if (currentBean.getLayout().substring(0, 1).equals("4")) {

							
							
						} else if (currentBean.getLayout().equals("3|1")) {

							Intent intent = new Intent(mActivity,
									LindexActivity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|2")
								|| currentBean.getLayout().equals("3|7")) {

							Intent intent = new Intent(mActivity,
									SindexActivity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|6")) {

							Intent intent = new Intent(mActivity,
									TextIndexActivity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|3")) {

							Intent intent = new Intent(mActivity,
									Lindex3Activity.class);
							intent.putExtra("layout", currentBean.getLayout());
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|5")
								|| currentBean.getLayout().equals("3|9")
								|| currentBean.getLayout().equals("3|11")) {

							Intent intent = new Intent(mActivity,
									ImgindexActivity.class);
							intent.putExtra("layout", currentBean.getLayout());
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|10")) {

							Intent intent = new Intent(mActivity,
									Lindex10Activity.class);
							intent.putExtra("layout", currentBean.getLayout());
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|8")) {

							Intent intent = new Intent(mActivity,
									Lindex8Activity.class);
							intent.putExtra("layout", currentBean.getLayout());
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|12")) {

							Intent intent = new Intent(mActivity,
									Lindex12Activity.class);
							intent.putExtra("layout", currentBean.getLayout());
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|13")) {

							Intent intent = new Intent(mActivity,
									ListActivity.class);
							intent.putExtra("layout", currentBean.getLayout());
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|4")) {

							Intent intent = new Intent(mActivity,
									BindexActivity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|16")) {

							Intent intent = new Intent(mActivity,
									Lindex16Activity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|18")) {
							Intent intent = new Intent(mActivity,
									Lindex18Activity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|17")) {
							Intent intent = new Intent(mActivity,
									Lindex17Activity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						}else if (currentBean.getLayout().equals("3|14")) {
							Intent intent = new Intent(mActivity,
									LindexActivity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						}
						else {
							Intent intent = new Intent(mActivity,
									IndexActivity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						}
					}
					// isload is set true by every non-expired configuration reply, so this block
					// routes too.
					if (YidongApplication.App.isload == true) {
						hasLoadingPage = false;
						YidongApplication.App.setLayout(currentBean.getLayout());
						indexAdapter.getIndexData();
						Log.w("c2", "kong");
						if (currentBean.getLayout().substring(0, 1).equals("4")) {

					
							
						} else if (currentBean.getLayout().equals("3|1")) {

							Intent intent = new Intent(mActivity,
									LindexActivity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|2")
								|| currentBean.getLayout().equals("3|7")) {

							Intent intent = new Intent(mActivity,
									SindexActivity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|6")) {

							Intent intent = new Intent(mActivity,
									TextIndexActivity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|3")) {

							Intent intent = new Intent(mActivity,
									Lindex3Activity.class);
							intent.putExtra("layout", currentBean.getLayout());
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|5")
								|| currentBean.getLayout().equals("3|9")
								|| currentBean.getLayout().equals("3|11")) {

							Intent intent = new Intent(mActivity,
									ImgindexActivity.class);
							intent.putExtra("layout", currentBean.getLayout());
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|10")) {

							Intent intent = new Intent(mActivity,
									Lindex10Activity.class);
							intent.putExtra("layout", currentBean.getLayout());
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|8")) {

							Intent intent = new Intent(mActivity,
									Lindex8Activity.class);
							intent.putExtra("layout", currentBean.getLayout());
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|12")) {

							Intent intent = new Intent(mActivity,
									Lindex12Activity.class);
							intent.putExtra("layout", currentBean.getLayout());
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|13")) {

							Intent intent = new Intent(mActivity,
									ListActivity.class);
							intent.putExtra("layout", currentBean.getLayout());
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|4")) {

							Intent intent = new Intent(mActivity,
									BindexActivity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|16")) {

							Intent intent = new Intent(mActivity,
									Lindex16Activity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|18")) {
							Intent intent = new Intent(mActivity,
									Lindex18Activity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						} else if (currentBean.getLayout().equals("3|17")) {
							Intent intent = new Intent(mActivity,
									Lindex17Activity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						}else if (currentBean.getLayout().equals("3|14")) {
							Intent intent = new Intent(mActivity,
									LindexActivity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						}
						else {
							Intent intent = new Intent(mActivity,
									IndexActivity.class);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						}
					}
					Log.w("c3", "kong");
				}

				Log.e("没更新", "没更新");
			}
		}

	}

	/**
	 * Asks whether to update. Confirming starts UpdateService with the APK address from the style
	 * bean under "url". Cancelling continues through inter, which routes like interIndex but
	 * without a version check. The dialog is built on mActivity, so that instance must still be
	 * alive.
	 */
	public void showUpdateDialog() {
		new AlertDialog.Builder(mActivity)
				.setTitle("提示")
				.setMessage("发现新版本,是否更新?")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The APK address is read when the button is pressed, from the
								// style bean set by the configuration reply.
								String mApkAddress = YidongApplication
										.getInstance().getStyleBean()
										.getApk_url();
								Log.w("tag", mApkAddress);
								pd.setTitle("正在下载");
								pd.setMessage("请稍后。。。");
								pd.setProgressStyle(pd.STYLE_SPINNER);// 以滚动圆圈样式来显示进度
								Intent intent = new Intent(mActivity,
										UpdateService.class);
								intent.putExtra("url", mApkAddress);
								// The download runs in UpdateService with the address in the "url"
								// extra; this activity stays open.
								startService(intent);
							}

						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						inter();

					}
				}).create().show();
	}

	/**
	 * Expiry dialog, shown when appstatus matches statleyno. Confirming opens a web page through
	 * an ACTION_VIEW intent and then calls finishActivity on the application; cancelling only
	 * calls finishActivity.
	 */
	private void showStatDialog() {
		new AlertDialog.Builder(mActivity)
				.setTitle("提示")
				.setMessage("亲爱的用户，您的APP应用使用期限已到期，请联系客服人员续费!")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent();
								intent.setAction("android.intent.action.VIEW");
								Uri uri = Uri.parse("http://www.vendor.example");
								intent.setData(uri);
								startActivity(intent);
								overridePendingTransition(R.anim.zoomin,
										R.anim.zoomout);
								YidongApplication.App.finishActivity();

							}

						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						YidongApplication.App.finishActivity();

					}
				}).create().show();
	}

	/**
	 * Same routing as the non-update branch of interIndex, but it first plays the zoom_out
	 * animation on the start-image layout. It is reached from the cancel button of the update
	 * dialog and reads currentBean, so the configuration reply must already have been parsed.
	 */
	public void inter() {
		Log.e("SB", "wuxxx");

		Animation myAnimation = AnimationUtils.loadAnimation(mActivity,
				R.anim.zoom_out);
		// loading must have been found in onCreate, since the animation is started on it.
		loading.startAnimation(myAnimation);

		// As in interIndex, routing waits until the old start-image key has no cached bitmap, and
		// layouts starting with "4" only request index data.
		if (Change) {

			if (YidongApplication.mMark.getAsBitmap(appload) == null) {
				finish();
				if (YidongApplication.mMark.getAsBitmap(appload) == null) {
					hasLoadingPage = false;
					YidongApplication.App.setLayout(currentBean.getLayout());
					indexAdapter.getIndexData();

					if (currentBean.getLayout().substring(0, 1)
							.equals("4")) {
						indexAdapter.getIndexData();

						

					} else if (currentBean.getLayout().equals("3|1")) {

						Intent intent = new Intent(mActivity,
								LindexActivity.class);
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else if (currentBean.getLayout().equals("3|2")
							|| currentBean.getLayout().equals("3|7")) {

						Intent intent = new Intent(mActivity,
								SindexActivity.class);
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else if (currentBean.getLayout().equals("3|6")) {

						Intent intent = new Intent(mActivity,
								TextIndexActivity.class);
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else if (currentBean.getLayout().equals("3|3")) {

						Intent intent = new Intent(mActivity,
								Lindex3Activity.class);
						intent.putExtra("layout", currentBean.getLayout());
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else if (currentBean.getLayout().equals("3|5")
							|| currentBean.getLayout().equals("3|9")
							|| currentBean.getLayout().equals("3|11")) {

						Intent intent = new Intent(mActivity,
								ImgindexActivity.class);
						intent.putExtra("layout", currentBean.getLayout());
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else if (currentBean.getLayout().equals("3|10")) {

						Intent intent = new Intent(mActivity,
								Lindex10Activity.class);
						intent.putExtra("layout", currentBean.getLayout());
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else if (currentBean.getLayout().equals("3|8")) {

						Intent intent = new Intent(mActivity,
								Lindex8Activity.class);
						intent.putExtra("layout", currentBean.getLayout());
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else if (currentBean.getLayout().equals("3|12")) {

						Intent intent = new Intent(mActivity,
								Lindex12Activity.class);
						intent.putExtra("layout", currentBean.getLayout());
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else if (currentBean.getLayout().equals("3|13")) {

						Intent intent = new Intent(mActivity,
								ListActivity.class);
						intent.putExtra("layout", currentBean.getLayout());
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else if (currentBean.getLayout().equals("3|4")) {

						Intent intent = new Intent(mActivity,
								BindexActivity.class);
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else if (currentBean.getLayout().equals("3|16")) {

						Intent intent = new Intent(mActivity,
								Lindex16Activity.class);
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else if (currentBean.getLayout().equals("3|18")) {
						Intent intent = new Intent(mActivity,
								Lindex18Activity.class);
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else if (currentBean.getLayout().equals("3|17")) {
						Intent intent = new Intent(mActivity,
								Lindex17Activity.class);
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					}else if (currentBean.getLayout().equals("3|14")) {
						Intent intent = new Intent(mActivity,
								LindexActivity.class);
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					} else {
						Intent intent = new Intent(mActivity,
								IndexActivity.class);
						startActivity(intent);
						overridePendingTransition(0, 0);
						finish();
					}
				}
			}
		} else {
			Log.w("zhenjia", YidongApplication.App.getLoadok()
					+ "");
			if (YidongApplication.mMark.getAsBitmap(appload) == null) {
				Log.w("kong", "kong");

			}
			// This check and the isload check below are both evaluated; each routes when it holds.
			if ((YidongApplication.App.getLoadok())
					|| YidongApplication.mMark.getAsBitmap(appload) != null) {
				YidongApplication.App.setLoadok(false);
				Log.w("c1", "kong");
				hasLoadingPage = false;
				YidongApplication.App.setLayout(currentBean.getLayout());
				indexAdapter.getIndexData();
				if (currentBean.getLayout().substring(0, 1).equals("4")) {

					

				} else if (currentBean.getLayout().equals("3|1")) {

					Intent intent = new Intent(mActivity, LindexActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|2")
						|| currentBean.getLayout().equals("3|7")) {

					Intent intent = new Intent(mActivity, SindexActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|6")) {

					Intent intent = new Intent(mActivity,
							TextIndexActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|3")) {

					Intent intent = new Intent(mActivity, Lindex3Activity.class);
					intent.putExtra("layout", currentBean.getLayout());
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|5")
						|| currentBean.getLayout().equals("3|9")
						|| currentBean.getLayout().equals("3|11")) {

					Intent intent = new Intent(mActivity,
							ImgindexActivity.class);
					intent.putExtra("layout", currentBean.getLayout());
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|10")) {

					Intent intent = new Intent(mActivity,
							Lindex10Activity.class);
					intent.putExtra("layout", currentBean.getLayout());
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|8")) {

					Intent intent = new Intent(mActivity, Lindex8Activity.class);
					intent.putExtra("layout", currentBean.getLayout());
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|12")) {

					Intent intent = new Intent(mActivity,
							Lindex12Activity.class);
					intent.putExtra("layout", currentBean.getLayout());
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|13")) {

					Intent intent = new Intent(mActivity, ListActivity.class);
					intent.putExtra("layout", currentBean.getLayout());
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|4")) {

					Intent intent = new Intent(mActivity, BindexActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|16")) {

					Intent intent = new Intent(mActivity,
							Lindex16Activity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|18")) {
					Intent intent = new Intent(mActivity,
							Lindex18Activity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|17")) {
					Intent intent = new Intent(mActivity,
							Lindex17Activity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				}else if (currentBean.getLayout().equals("3|14")) {
					Intent intent = new Intent(mActivity,
							LindexActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				}
				else {
					Intent intent = new Intent(mActivity, IndexActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				}
			}
			if (YidongApplication.App.isload == true) {
				hasLoadingPage = false;
				YidongApplication.App.setLayout(currentBean.getLayout());
				indexAdapter.getIndexData();
				Log.w("c2", "kong");
				if (currentBean.getLayout().substring(0, 1).equals("4")) {

					

				} else if (currentBean.getLayout().equals("3|1")) {

					Intent intent = new Intent(mActivity, LindexActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|2")
						|| currentBean.getLayout().equals("3|7")) {

					Intent intent = new Intent(mActivity, SindexActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|6")) {

					Intent intent = new Intent(mActivity,
							TextIndexActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|3")) {

					Intent intent = new Intent(mActivity, Lindex3Activity.class);
					intent.putExtra("layout", currentBean.getLayout());
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|5")
						|| currentBean.getLayout().equals("3|9")
						|| currentBean.getLayout().equals("3|11")) {

					Intent intent = new Intent(mActivity,
							ImgindexActivity.class);
					intent.putExtra("layout", currentBean.getLayout());
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|10")) {

					Intent intent = new Intent(mActivity,
							Lindex10Activity.class);
					intent.putExtra("layout", currentBean.getLayout());
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|8")) {

					Intent intent = new Intent(mActivity, Lindex8Activity.class);
					intent.putExtra("layout", currentBean.getLayout());
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|12")) {

					Intent intent = new Intent(mActivity,
							Lindex12Activity.class);
					intent.putExtra("layout", currentBean.getLayout());
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|13")) {

					Intent intent = new Intent(mActivity, ListActivity.class);
					intent.putExtra("layout", currentBean.getLayout());
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|4")) {

					Intent intent = new Intent(mActivity, BindexActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|16")) {

					Intent intent = new Intent(mActivity,
							Lindex16Activity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|18")) {
					Intent intent = new Intent(mActivity,
							Lindex18Activity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} else if (currentBean.getLayout().equals("3|17")) {
					Intent intent = new Intent(mActivity,
							Lindex17Activity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				}else if (currentBean.getLayout().equals("3|14")) {
					Intent intent = new Intent(mActivity,
							LindexActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				} 
				else {
					Intent intent = new Intent(mActivity, IndexActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				}
			}
			Log.w("c3", "kong");
		}

	}

	/**
	 * Fills the bottom bar from the first four groups. For size n it sets flags One through
	 * min(n,4), the matching icons and labels, and the IndexOneBean to IndexFourBean entries; size
	 * 0 or below hides bottomLay. For example, 6 groups take the size >= 4 branch and use only
	 * groups 0 to 3. icon0 to icon4, tv1 to tv4 and bottomLay are inherited fields.
	 */
	public void initBottomBtnData(int size) {
		// The first icon is set for every size, including 0.
		icon0.setImageResource(R.drawable.bottom1_normal);

		if (size == 1) {
			YidongApplication.App.setOne(true);
			// size comes from mDatas.size(), so get stays in range; these checks only guard null
			// entries in mDatas.
			if (indexAdapter.mDatas.get(0) != null) {
				icon1.setImageResource(R.drawable.bottom2_normal);
			}
			if (indexAdapter.mDatas.get(0) != null) {
				YidongApplication.App.setIndexOneBean(indexAdapter.mDatas.get(0));
			}
			if (indexAdapter.mDatas.get(0) != null) {
				this.tv1.setText(indexAdapter.mDatas.get(0).getName());
			}
			

		} else if (size == 2) {
			YidongApplication.App.setOne(true);
			YidongApplication.App.setTwo(true);
			if (indexAdapter.mDatas.get(0) != null) {
				icon1.setImageResource(R.drawable.bottom2_normal);
			}
			if (indexAdapter.mDatas.get(0) != null) {
				YidongApplication.App.setIndexOneBean(indexAdapter.mDatas.get(0));
			}

			if (indexAdapter.mDatas.get(1) != null) {
				icon2.setImageResource(R.drawable.bottom3_normal);
			}
			if (indexAdapter.mDatas.get(1) != null) {
				YidongApplication.App.setIndexTwoBean(indexAdapter.mDatas.get(1));
			}
			if (indexAdapter.mDatas.get(0) != null) {
				this.tv1.setText(indexAdapter.mDatas.get(0).getName());
			}
			if (indexAdapter.mDatas.get(1) != null) {
				this.tv2.setText(indexAdapter.mDatas.get(1).getName());
			}
		} else if (size == 3) {
			YidongApplication.App.setOne(true);
			YidongApplication.App.setTwo(true);
			YidongApplication.App.setThree(true);
			if (indexAdapter.mDatas.get(0) != null) {
				icon1.setImageResource(R.drawable.bottom2_normal);
			}
			if (indexAdapter.mDatas.get(0) != null) {
				YidongApplication.App.setIndexOneBean(indexAdapter.mDatas.get(0));
			}

			if (indexAdapter.mDatas.get(1) != null) {
				icon2.setImageResource(R.drawable.bottom3_normal);
			}
			if (indexAdapter.mDatas.get(1) != null) {
				YidongApplication.App.setIndexTwoBean(indexAdapter.mDatas.get(1));
			}
			if (indexAdapter.mDatas.get(2) != null) {
				icon3.setImageResource(R.drawable.bottom4_normal);
			}
			if (indexAdapter.mDatas.get(2) != null) {
				YidongApplication.App.setIndexThreeBean(indexAdapter.mDatas
						.get(2));
			}
			if (indexAdapter.mDatas.get(0) != null) {
				this.tv1.setText(indexAdapter.mDatas.get(0).getName());
			}
			if (indexAdapter.mDatas.get(1) != null) {
				this.tv2.setText(indexAdapter.mDatas.get(1).getName());
			}
			if (indexAdapter.mDatas.get(2) != null) {
				this.tv3.setText(indexAdapter.mDatas.get(2).getName());
			}
		} else if (size >= 4) {
			// Groups beyond the fourth are ignored by the bar but remain in mDatas and in the
			// index beans list.
			YidongApplication.App.setOne(true);
			YidongApplication.App.setTwo(true);
			YidongApplication.App.setThree(true);
			YidongApplication.App.setFour(true);
			if (indexAdapter.mDatas.get(0) != null) {
				icon1.setImageResource(R.drawable.bottom2_normal);
			}
			if (indexAdapter.mDatas.get(0) != null) {
				YidongApplication.App.setIndexOneBean(indexAdapter.mDatas.get(0));
			}

			if (indexAdapter.mDatas.get(1) != null) {
				icon2.setImageResource(R.drawable.bottom3_normal);
			}
			if (indexAdapter.mDatas.get(1) != null) {
				YidongApplication.App.setIndexTwoBean(indexAdapter.mDatas.get(1));
			}
			if (indexAdapter.mDatas.get(2) != null) {
				icon3.setImageResource(R.drawable.bottom4_normal);
			}
			if (indexAdapter.mDatas.get(2) != null) {
				YidongApplication.App.setIndexThreeBean(indexAdapter.mDatas
						.get(2));
			}
			if (indexAdapter.mDatas.get(3) != null) {
				icon4.setImageResource(R.drawable.bottom5_normal);
			}
			if (indexAdapter.mDatas.get(3) != null) {
				YidongApplication.App.setIndexFourBean(indexAdapter.mDatas
						.get(3));
			}
			if (indexAdapter.mDatas.get(0) != null) {
				this.tv1.setText(indexAdapter.mDatas.get(0).getName());
			}
			if (indexAdapter.mDatas.get(1) != null) {
				this.tv2.setText(indexAdapter.mDatas.get(1).getName());
			}
			if (indexAdapter.mDatas.get(2) != null) {
				this.tv3.setText(indexAdapter.mDatas.get(2).getName());
			}
			if (indexAdapter.mDatas.get(3) != null) {
				this.tv4.setText(indexAdapter.mDatas.get(3).getName());
			}
		} else {
			// With no groups the bar is hidden, and the tab flags keep whatever values they had.
			bottomLay.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Serves the prebuilt views in ad_PageViews: each view is its own page key, added to the pager
	 * when instantiated and removed when destroyed. It overrides the older View-container
	 * callbacks of PagerAdapter.
	 */
	class AdPageAdapter extends PagerAdapter {

		public void setPosition(int position) {

		}

		@Override
		public int getCount() {

			// The count is the number of prebuilt views, 0 while no guide pages exist.
			return ad_PageViews != null ? ad_PageViews.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			// Works because instantiateItem returns the view itself as the page key.
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {

			// The default answer is POSITION_UNCHANGED, so notifyDataSetChanged only picks up a
			// new page count, not replaced views.
			return super.getItemPosition(object);
		}

		/**
		 * Removes the same stored view. The list itself is left intact, so the page can be
		 * instantiated again.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {

			((ViewPager) container).removeView(ad_PageViews.get(position));
		}

		/**
		 * Adds the stored view for position and returns it as the page key, so the same object
		 * later reaches destroyItem and isViewFromObject.
		 */
		@Override
		public Object instantiateItem(View container, int position) {

			((ViewPager) container).addView(ad_PageViews.get(position));
			return ad_PageViews.get(position);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		/**
		 * Returns null: the adapter keeps no state across a restore.
		 */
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
	}

	/**
	 * Indicator dots, one per guide page; whatOption also uses its length as the page count at
	 * which autoplay stops.
	 */
	private ImageView[] pointImages;

	/**
	 * Keeps the dots in step with the current page and ends the guide. Selecting the last page, or
	 * going back to page 0, calls interIndex and stops autoplay; with three pages, reaching page 2
	 * triggers routing.
	 */
	public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		ImageView[] pointImages;

		public GuidePageChangeListener(ImageView[] pointImages) {
			this.pointImages = pointImages;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			pageNum = position;
			for (int i = 0; i < pointImages.length; i++) {
				pointImages[position].setImageDrawable(getResources()
						.getDrawable(R.drawable.point_2));
				if (position != i) {
					pointImages[i].setImageDrawable(getResources().getDrawable(
							R.drawable.point_1));
				}
			}

			// Page 0 also counts as an end, so swiping back from page 1 to page 0 routes as well.
			if ((position == pointImages.length - 1) || position == 0) {
		interIndex();
				isContinue = false;
			}

		}

	}

	/**
	 * Assigned in initUI; group is the container that receives the dots.
	 */
	private MyViewPager viewPager;
	private ViewGroup group;
	private ImageView pointView;

	// 是否继续切换
	private boolean isContinue = true;

	/**
	 * Builds the guide pages and dots from bean.getImgs() and starts autoplay. When
	 * MyUtil.checkNet reports a network, each image loads through AsyncImageLoader; offline, it is
	 * shown from the mMark cache if cached, otherwise left blank. A blank page still counts as a
	 * page and gets a dot.
	 */
	private void initViewPager(LoadingBean bean) {
		// The bean and its image list are also published through static fields of ShengHuoActivity
		// and LindexActivity for those screens to read.
		ShengHuoActivity.beans = bean;
		ArrayList<ImgBean> imgList = bean.getImgs();
		LindexActivity.imgList = imgList;
		for (int i = 0; i < imgList.size(); i++) {

			ImgBean item = imgList.get(i);

			ImageView appPage = new ImageView(mActivity);
			appPage.setScaleType(ImageView.ScaleType.FIT_XY);
			// An image without a URL leaves its page empty.
			if (item.getImgurl() != null && item.getImgurl().length() > 0) {
				if (MyUtil.checkNet(this) == true) {				
					Log.w("我靠kai", "为空");
					AsyncImageLoader Aimch = YidongApplication.AsyncImageLoader;
					Aimch.ShowViews(item.getImgurl(), appPage);

				} else {
					// Offline, only images already in the mMark cache are shown.
					if (YidongApplication.mMark.getAsBitmap(item.getImgurl()) != null) {
						AsyncImageLoader Aimch = YidongApplication.AsyncImageLoader;
						Aimch.ShowMark(item.getImgurl(), appPage);
						Log.w("我靠", "为空");
					}
				}

			}
			ad_PageViews.add(appPage);

		}

		// One dot per page; the first starts highlighted with point_2, the others use point_1.
		pointImages = new ImageView[ad_PageViews.size()];
		for (int i = 0; i < ad_PageViews.size(); i++) {
			pointView = new ImageView(mActivity);
			pointView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// Padding is in raw pixels, so dot spacing varies with screen density.
			pointView.setPadding(10, 0, 10, 0);
			pointImages[i] = pointView;

			if (i == 0) {

				pointImages[i].setImageDrawable(getResources().getDrawable(
						R.drawable.point_2));
			} else {

				pointImages[i].setImageDrawable(getResources().getDrawable(
						R.drawable.point_1));
			}
			group.addView(pointImages[i]);
		}

		// Tells the adapter its count changed from 0 to the page total.
		adPageAdapter.notifyDataSetChanged();
		viewPager
				.setOnPageChangeListener(new GuidePageChangeListener(pointImages));
		// Touching pauses autoplay on DOWN and MOVE and resumes it on UP or any other action.
		// Returning false leaves the event to the pager, so swiping still works.
		viewPager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					// 暂停播放
					isContinue = false;
					break;
				case MotionEvent.ACTION_UP:
					// 轮播
					isContinue = true;
					break;
				default:
					isContinue = true;
					break;
				}
				return false;
			}
		});

		// Autoplay thread: while isContinue is true, it posts the page index in what to
		// viewHandler, then whatOption advances and sleeps 1.5 s. With three pages it posts 0, 1
		// and 2; what then reaches 3, equal to the dot count, and autoplay stops, while selecting
		// page 2 routes through interIndex. The loop itself never ends and only sleeps inside
		// whatOption.
		new Thread(new Runnable() {

			@Override
			public void run() {

				while (true) {
					if (isContinue) {
						Log.i("Logining--isContinue", isContinue + "");
						viewHandler.sendEmptyMessage(what.get());
						whatOption();
					}
				}

			}
		}).start();

	}

	/**
	 * Index of the next page to show; only the autoplay thread reads and changes it.
	 */
	private AtomicInteger what = new AtomicInteger(0); // 线程安全

	/**
	 * Created on the main thread with the activity, so setCurrentItem runs there; msg.what is the
	 * target page index.
	 */
	private final Handler viewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(msg.what);

			super.handleMessage(msg);
		}
	};

	/**
	 * Advances what, stops autoplay after the last page, and follows manual swipes. If the user
	 * has moved past what, what jumps to the current page and autoplay pauses until the touch
	 * listener resumes it.
	 */
	private void whatOption() {
		what.incrementAndGet();
		// Reaching the dot count means every page has been posted once.
		if (what.get() == pointImages.length) {
			isContinue = false;
		}
		// getCurrentItem is read from the autoplay thread here.
		if (what.get() < viewPager.getCurrentItem()) {
			what.set(viewPager.getCurrentItem());
			isContinue = false;
		}
		// With a single page, routing starts right after the first post. For example, 0 is posted,
		// what becomes 1 (equal to the dot count), and interIndex runs from this thread.
		if (viewPager.getAdapter().getCount() == 1) {
			interIndex();
			
			isContinue = false;
		}

		try {

			// Sets the 1.5 s interval between pages; an interrupt only shortens one wait.
			Thread.sleep(1500);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Looks up the views of R.layout.loading. onCreate relies on viewPager being set here before
	 * it attaches the adapter.
	 */
	@Override
	protected void initUI() {

		bottom = (LinearLayout) this.findViewById(R.id.bottom);
		loader = (ImageView) this.findViewById(R.id.loader);

		group = (ViewGroup) findViewById(R.id.viewGroup);
		viewPager = (MyViewPager) findViewById(R.id.viewPager_home_top);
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
		return R.layout.loading;
	}

	/**
	 * Reads the cached bytes for the icon key through ImageLoader.getAsBinary, decodes them with
	 * Bytes2Bimap and wraps the bitmap in a BitmapDrawable. This constructor takes no Resources,
	 * so no screen density is applied.
	 */
	public Drawable Read(String icon, Context ctx) {
		byte icc[] = YidongApplication.ImageLoader.getAsBinary(icon, ctx);
		ImageLoader iload1 = YidongApplication.ImageLoader;
		Bitmap bm = iload1.Bytes2Bimap(icc);
		return (Drawable) new BitmapDrawable(bm);
	}

	/**
	 * Static router used by the module path: opens the home screen for the application's style
	 * bean and finishes the given activity. It follows interIndex's mapping with three
	 * differences: "3|6" also passes the layout extra, "3|14" leaves the caller open, and any
	 * other layout, including those starting with "4", opens LindexActivity. The style bean must
	 * be set, otherwise getLayout throws.
	 */
	public static void getIndex(Activity mActivity) {
		LoadingBean Layout = YidongApplication.App.getStyleBean();
		// Layout is the stored LoadingBean, not a string; each branch compares its layout text.
		if (Layout.getLayout().equals("3|1")) {

			Intent intent = new Intent(mActivity, LindexActivity.class);
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		} else if (Layout.getLayout().equals("3|2")
				|| Layout.getLayout().equals("3|7")) {

			Intent intent = new Intent(mActivity, SindexActivity.class);
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		}

		else if (Layout.getLayout().equals("3|3")) {

			Intent intent = new Intent(mActivity, Lindex3Activity.class);
			intent.putExtra("layout", Layout.getLayout());
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		} else if (Layout.getLayout().equals("3|5")
				|| Layout.getLayout().equals("3|9")
				|| Layout.getLayout().equals("3|11")) {

			Intent intent = new Intent(mActivity, ImgindexActivity.class);
			intent.putExtra("layout", Layout.getLayout());
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		} else if (Layout.getLayout().equals("3|10")) {

			Intent intent = new Intent(mActivity, Lindex10Activity.class);
			intent.putExtra("layout", Layout.getLayout());
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		} else if (Layout.getLayout().equals("3|8")) {

			Intent intent = new Intent(mActivity, Lindex8Activity.class);
			intent.putExtra("layout", Layout.getLayout());
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		} else if (Layout.getLayout().equals("3|12")) {

			Intent intent = new Intent(mActivity, Lindex12Activity.class);
			intent.putExtra("layout", Layout.getLayout());
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		} else if (Layout.getLayout().equals("3|13")) {

			Intent intent = new Intent(mActivity, ListActivity.class);
			intent.putExtra("layout", Layout.getLayout());
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		} else if (Layout.getLayout().equals("3|4")) {

			Intent intent = new Intent(mActivity, BindexActivity.class);
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		} else if (Layout.getLayout().equals("3|16")) {
			Intent intent = new Intent(mActivity, Lindex16Activity.class);
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		} else if (Layout.getLayout().equals("3|18")) {
			Intent intent = new Intent(mActivity, Lindex18Activity.class);
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		} else if (Layout.getLayout().equals("3|17")) {
			Intent intent = new Intent(mActivity, Lindex17Activity.class);
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		} else if (Layout.getLayout().equals("3|6")) {
			Intent intent = new Intent(mActivity, TextIndexActivity.class);
			intent.putExtra("layout", Layout.getLayout());
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		} else if (Layout.getLayout().equals("3|14")) {
			// Unlike the other branches, this one does not finish the caller.
			Intent intent = new Intent(mActivity, LindexActivity.class);

			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
		
		}
		else {
			// Unmatched layouts fall back to LindexActivity here, not to IndexActivity as in
			// interIndex and inter.
			Intent intent = new Intent(mActivity, LindexActivity.class);
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		}

	}

}
