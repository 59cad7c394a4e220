/*
 * Shows a web page chosen from a row of navigation items passed in the intent. onCreate makes the
 * first item current when none is given, builds the navigation grid and requests the current
 * item's content through getDiy. The reply arrives in myHandleMessage as code 1, and its content
 * field is loaded as an address into the WebView set up in initUI; an empty or unparsable reply
 * loads a fallback address instead. The back, forward and refresh controls drive the WebView's own
 * history. A JavaScript bridge lets a bundled asset page open a store listing.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.DiyBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiyActivity extends BaseActivity implements View.OnClickListener {
	String url = "http://weibo.com/u/1000000000/home?wvr=5";

	DiyBean currentBean;

	DiyActivity mActivity;

	CustomerNavigationBean currentNavigaiton;
	private HorizontalScrollView scrollView;

	private final Handler handler = new Handler();

	/**
	 * Index of the last item flagged as clicked; the title bar scrolls by it so that this item
	 * stays in view.
	 */
	int Which = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The intent must carry a name extra, or getExtras() returns null. Its data list must hold
		// at least one item, since get(0) is called when no current item is passed.
		titleName = getIntent().getExtras().getString("name");
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent()
				.getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent()
				.getSerializableExtra("currentNavigaiton");

		// 设置当前显示什么Navigaiton
		if (currentNavigaiton == null) {// 第一次进入，取第一个显示
			// Marks the first item as clicked so the grid adapter built below can show it as
			// selected.
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		gd = (GridView) findViewById(R.id.gd);
		NavigationGridAdapter ngd = new NavigationGridAdapter(this,
				navigationDatas, titleName);
		gd.setAdapter(ngd);
		setListViewWidthBasedOnChildren(gd);
		RelativeLayout lr = (RelativeLayout) findViewById(R.id.lr);

		// A single item needs no navigation row, so the row is hidden.
		if (navigationDatas.size() == 1) {
			lr.setVisibility(View.GONE);
		}
		headTitleTv = (TextView) findViewById(R.id.head_title);
		headTitleTv.setText(titleName);
		showProgress();
		getDiy();
		scrollView = (HorizontalScrollView) findViewById(R.id.title_lay);

		if (currentNavigaiton == null) {// 第一次进入，取第一个显示
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		} else {
			// When a current item was passed in, Which takes the index of the last item flagged as
			// clicked; it stays 0 if none is flagged.
			for (int i = 0; i < navigationDatas.size(); i++) {
				if (navigationDatas.get(i).isClicked())
					Which = i;
			}
		}
		ViewTreeObserver vto2 = scrollView.getViewTreeObserver();
		vto2.addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {

			@Override
			public void onGlobalFocusChanged(View oldFocus, View newFocus) {
				// Each item is taken as 60 pixels wide, so a Which of 3 scrolls to x = 180 on any
				// focus change in the tree.
				scrollView.smoothScrollTo(Which * 60, 0);
			}
		});

	}

	private void getDiy() {
		showProgress();

		// Sends the current item's id, using code 1, which is the only case myHandleMessage
		// handles.
		HttpInterface.getDiy(this, mHandler, 1, 1, currentNavigaiton.getId_N());
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// An empty message string shows an empty toast and hides the progress; any other content
		// is handled by msg.what.
		if (null != content && content.equals("")) {
			makeToast(content);
			closeProgress();
		} else {
			switch (msg.what) {
			case 1:
				closeProgress();
				try {
					JSONObject json = new JSONObject(content);
					Log.d("diy", json.toString());

					if (json != null&&json.length()>0) {
						JsonObjectParse parse = new JsonObjectParse(json
								.toString(), DiyBean.class);
						currentBean = (DiyBean) parse.getObj();
						// The reply's content field is used directly as the page address; this
						// local variable shadows the url field.
						String url = currentBean.getContent();
						if(check()){
							webView.loadUrl(url);	
						}else{
							install();
						}
						
					} else {
						makeToast("暂无数据!");
						webView.loadUrl("www.baidu.com");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					webView.loadUrl("www.baidu.com");
				}
				break;
			}
		}

	}

	WebView webView;

	GridView gd;

	@Override
	protected void initUI() {

		webView = (WebView) findViewById(R.id.webview);
		TextView bt_webback=(TextView) findViewById(R.id.bt_go_back);
		TextView bt_webgo=(TextView) findViewById(R.id.bt_go_go);
		TextView bt_webrefush=(TextView) findViewById(R.id.bt_refush);
		bt_webback.setOnClickListener(this);
		bt_webgo.setOnClickListener(this);
		bt_webrefush.setOnClickListener(this);
		webView.getSettings();
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		// 添加flash插件支持
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.setBackgroundColor(0);
		webView.setVisibility(View.VISIBLE);
		// Returning true after loading the link keeps navigation inside this WebView instead of
		// handing it to another app.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
				view.loadUrl(url);
				return true;
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
			}
		});

		webView.getSettings()
				.setUserAgentString(
						"Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10_6_4; zh-tw) AppleWebKit/533.16 (KHTML, like Gecko) Version/5.0 Safari/533.16");

		backBtn = (TextView) findViewById(R.id.back);
		backBtn.setOnClickListener(this);
	}

	/**
	 * Walks the installed packages looking for one package name; GET_SERVICES also fills in each
	 * entry's service list.
	 */
	private boolean check() {
		List<PackageInfo> infoList = getPackageManager()
				.getInstalledPackages(PackageManager.GET_SERVICES);
		for (PackageInfo packageInfo : infoList) {
			if ("com.adobe.flashplayer".equals(packageInfo.packageName))
				return true;
		}
		return true;
	}

	@SuppressLint("JavascriptInterface")
	private void install() {
		// Registers AndroidBridge under the name android before the bundled page loads, so that
		// page's scripts can call goMarket.
		webView.addJavascriptInterface(new AndroidBridge(), "android");
		webView.loadUrl("file:///android_asset/go_market.html");
	}

	private class AndroidBridge {
		public void goMarket() {
			// Page scripts reach the bridge off the main thread, so the store intent is posted to
			// handler, which was created on the main thread along with the activity.
			handler.post(new Runnable() {
				public void run() {
					Intent installIntent = new Intent(Intent.ACTION_VIEW);
					installIntent
							.setData(Uri
									.parse("market://details?id=com.adobe.flashplayer"));
					startActivity(installIntent);
				}
			});
		}
	}

	/**
	 * Keeps clicked links inside the given WebView and passes page start and finish events on to
	 * the base class.
	 */
	public class WebViewClientEmb extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
			view.loadUrl(url);
			return true;
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
	}

	/**
	 * Filled from the intent's data extra in onCreate; the empty list set here is replaced there.
	 */
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();

	TextView backBtn;

	TextView headTitle, headTitleTv;

	TextView hotTitle;

	String titleName;

	@Override
	public void onPause() {
		super.onPause();
		// Pauses the WebView's processing along with the activity; onResume restarts it.
		webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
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
		return R.layout.activity_diy;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes this screen directly instead of stepping back through the WebView's
		// history, which the bt_go_back control does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.bt_go_back://返回到上个页面
			webView.goBack();
			break;
		case R.id.bt_refush://刷新页面
			webView.reload();
			break;
		case R.id.bt_go_go://到下一个页面
			webView.goForward();
			break;
		default:
			break;
		}
	}
}
