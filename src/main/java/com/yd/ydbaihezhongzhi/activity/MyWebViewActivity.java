/*
 * Opens a web page chosen by the "ZXing_Result" extra, or "ZXing" when that is absent. "31"
 * fetches a URL from the server and loads it in myHandleMessage, "25" opens the scanner and closes
 * this screen, a value starting with "http" is loaded directly, and any other text is rendered as
 * HTML. With no value it loads the web_app string resource unless that resource is "isnowebapp".
 * The toolbar buttons and the back key drive the WebView's history.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页：ZXing_Result（部分入口为 ZXing）为 "31" 时打开分销地址，"25" 时打开扫一扫，
 * 为网址时打开该网页，其他扫描结果直接显示；没有时为网页版应用（web_app）
 */
public class MyWebViewActivity extends BaseActivity implements View.OnClickListener {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String result = getIntent().getStringExtra("ZXing_Result");
		if (result == null) {
			result = getIntent().getStringExtra("ZXing");
		}
		((TextView) findViewById(R.id.head_title)).setText(getIntent().getStringExtra("name"));
		// webView is assigned in initUI, which has to have run inside super.onCreate for the loads
		// below.
		if ("31".equals(result)) {
			showProgress();
			HttpInterface.getFenXiaoUrl(this, mHandler, 1, 1);
		} else if ("25".equals(result)) {
			startActivity(new Intent(this, CaptureActivity.class));
			finish();
		} else if (result != null && result.startsWith("http")) {
			webView.loadUrl(result);
		} else if (result != null) {
			// Scanned text that is not a URL is shown as an HTML page rather than fetched.
			webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
		} else if (!getString(R.string.web_app).equals("isnowebapp")) {
			webView.loadUrl(getString(R.string.web_app));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_webview;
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
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
		// browser.
		webView.setWebViewClient(new WebViewClient());
		for (int id : new int[] { R.id.back, R.id.web_go_back, R.id.web_go_go, R.id.web_refush }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.web_go_back:
			webView.goBack();
			break;
		case R.id.web_go_go:
			webView.goForward();
			break;
		// Covers web_refush, the only remaining id registered in initUI.
		default:
			webView.reload();
			break;
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		closeProgress();
		// Only message 1, from getFenXiaoUrl, is used, and its "url" field is loaded; the progress
		// dialog is closed for every reply.
		if (msg.what == 1 && content != null && content.length() > 0) {
			try {
				webView.loadUrl(new JSONObject(content).getString("url"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	// 返回键先在网页中后退
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
