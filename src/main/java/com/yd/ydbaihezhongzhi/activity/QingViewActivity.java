/*
 * Shows a web page in a WebView, taking its URL from the launching Intent's "qingurl" extra and
 * keeping every followed link inside the same WebView. initUI() must run after the layout is set
 * so the WebView and the bottom bar exist before onCreate configures them. The back key opens a
 * confirm dialog whose positive button calls YidongApplication.App.finishActivity(). Tapping the
 * bottom bar leaves for LoadingActivity or MyWebViewActivity, depending on a string resource.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.yd.ydbaihezhongzhi.model.YidongApplication;

public class QingViewActivity extends Activity implements View.OnClickListener {
	private WebView wb_webview;
	private String zXing_Result;
	QingViewActivity mActivity;
	private String result;

	private LinearLayout bottom;

	/**
	 * Only the back key is consumed (returns true) after showing the dialog; every other key
	 * returns false, so it is reported as unhandled.
	 */
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		boolean flag = false;
		if (keyCoder == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("消息");
			alertDialog.setMessage("确认退出!");
			// The empty listener leaves cancel to the dialog's default dismissal, so the activity
			// stays open.
			alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					YidongApplication.App.finishActivity();
				}
			});
			alertDialog.show();
			flag = true;
		}
		return flag;
	}
	private void backkey() {
		onKeyDown(KeyEvent.KEYCODE_BACK, 0);
	}

	private void onKeyDown(int keycodeBack, int actionDown) {
	}


	/**
	 * The view argument is ignored; the URL always goes to wb_webview, and nothing happens if it
	 * is still null.
	 */
	protected void loadurl(WebView view, String url) {
		if (wb_webview != null) {
			wb_webview.loadUrl(url);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// Registers this instance with the application object, whose finishActivity() the back
		// dialog later calls.
		YidongApplication.App.addActivity(mActivity);
		Log.d("ACTIVITY", "MyWebViewActivity");
		setContentView(R.layout.activity_qingwebview);
		initUI();
		// getExtras() is null when the Intent has no extras, so the caller must supply "qingurl"
		// or this line throws.
		result = getIntent().getExtras().getString("qingurl");
		wb_webview.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				}
		});
		wb_webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				loadurl(view, url);
				// Returning true tells the WebView the load was handled here, since loadurl
				// already loaded it into wb_webview.
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				}

		});
		wb_webview.loadUrl(result);
	}
	
	private void initUI(){
		bottom = (LinearLayout) findViewById(R.id.bottom);
		bottom.setOnClickListener(this);
		wb_webview = (WebView) findViewById(R.id.wb_webview);
		wb_webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		wb_webview.getSettings().setJavaScriptEnabled(true);
		wb_webview.getSettings().setAllowFileAccess(true);
		wb_webview.getSettings().setAllowFileAccessFromFileURLs(false);
		wb_webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
		wb_webview.getSettings().setBuiltInZoomControls(true);
		wb_webview.getSettings().setUseWideViewPort(true);
		wb_webview.getSettings().setLoadWithOverviewMode(true);
		wb_webview.getSettings().setDomStorageEnabled(true);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bottom:
			wb_webview.loadUrl("");
			// A web_app value of exactly "isnowebapp" goes to LoadingActivity; any other value
			// goes to MyWebViewActivity. Both branches call finish(), so this screen is not left
			// on the back stack.
			if (mActivity.getResources().getString(R.string.web_app).equals("isnowebapp")) {
				   Intent intent = new Intent(mActivity,LoadingActivity.class); 
		           startActivity(intent);
		           finish();
			} else {
				Intent intent = new Intent(mActivity,MyWebViewActivity.class); 
		           startActivity(intent);
		           finish();
			}
			
			
			// Called right after startActivity/finish so the zoom animations apply to this
			// transition.
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					break;
		
		}
		
	}
}
