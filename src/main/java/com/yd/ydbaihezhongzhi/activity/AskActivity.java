/*
 * Shows questionnaire entries for the current navigation item and opens a tapped entry's page in
 * an embedded WebView in place of the list. initUI reads the extras and builds the navigation grid
 * and list, then onCreate requests the entries. myHandleMessage passes each JSON object to add,
 * which stores the bean in the adapter and returns its URL into urls at the same index as the row.
 * getList, newAdapter, add and emptyText are the hooks a subclass overrides to show another kind
 * of entry on the same screen.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.AskAdapter;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.AskBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 调查问卷：问卷列表，点击在页内打开问卷网页填写，返回回到列表（表单列表 DiyInfoActivity 同样）
 */
public class AskActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	ListView mListView;
	WebView webView;
	BaseAdapter mAdapter;
	/**
	 * This list is parallel to the adapter's rows: urls.get(position) is the page for row
	 * position, so both must always be appended together.
	 */
	ArrayList<String> urls = new ArrayList<String>();
	String titleName;
	ArrayList<CustomerNavigationBean> navigationDatas;
	CustomerNavigationBean currentNavigaiton;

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
		return R.layout.activity_ask;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showProgress();
		// getList reads currentNavigaiton, which is assigned only in initUI, so initUI must
		// already have run inside super.onCreate.
		getList();
	}

	protected void getList() {
		HttpInterface.getAsk(this, mHandler, 1, 1, currentNavigaiton.getId_N());
	}

	protected BaseAdapter newAdapter() {
		return new AskAdapter(this, titleName);
	}

	/** 加入一项，返回其网页地址 */
	protected String add(String json) {
		AskBean bean = (AskBean) new JsonObjectParse(json, AskBean.class).getObj();
		((AskAdapter) mAdapter).mDatas.add(bean);
		return bean.getUrl();
	}

	protected String emptyText() {
		return "暂无问卷!";
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initUI() {
		titleName = getIntent().getStringExtra("name");
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		// With no chosen entry, the first navigation item becomes current and is marked clicked;
		// an empty or missing "data" list would throw here.
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		((TextView) findViewById(R.id.head_title)).setText(titleName);
		findViewById(R.id.back).setOnClickListener(this);
		GridView gd = (GridView) findViewById(R.id.gd);
		gd.setAdapter(new NavigationGridAdapter(this, navigationDatas, titleName));
		setListViewWidthBasedOnChildren(gd);
		// With only one navigation item the grid row is hidden.
		if (navigationDatas.size() == 1) {
			findViewById(R.id.lr).setVisibility(View.GONE);
		}
		mAdapter = newAdapter();
		mListView = (ListView) findViewById(R.id.listview);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		webView = (WebView) findViewById(R.id.ask_webview);
		// JavaScript is enabled, and setting a plain WebViewClient makes links load inside this
		// WebView rather than handing them to another app.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		webView.loadUrl(urls.get(position));
		webView.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		if (content == null || content.equals("")) {
			closeProgress();
		} else if (msg.what == 1) {
			closeProgress();
			try {
				JSONArray array = new JSONArray(content);
				for (int i = 0; i < array.length(); i++) {
					urls.add(add(array.getJSONObject(i).toString()));
				}
				mAdapter.notifyDataSetChanged();
				if (array.length() == 0) {
					makeToast(emptyText());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key goes through onClick, so it first returns from the page to the list and
			// finishes only when the list is already showing.
			onClick(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		if (webView.getVisibility() == View.VISIBLE) {
			webView.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
	}
}
