/*
 * Runs the online service screen: a message list with a submission form inflated as the list's
 * header, plus a grid of navigation entries. getList asks the adapter to fetch a ten-row page for
 * the current entry; the reply comes back as message 1 and is appended to the adapter's data.
 * Scrolling to the bottom at rest requests the next page until an empty page clears hasMoreData. A
 * successful submission, message 2, empties the list and reloads from page 1.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.adapter.OnlineServiceAdapter;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.OnLineServiceBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线客服：留言及客服回复列表（滑到底部加载下一页），列表顶部填写留言提交
 */
public class OnlineServiceActivity extends BaseActivity implements View.OnClickListener {
	ListView mListView;
	OnlineServiceAdapter mAdapter;
	EditText nameEdit, telEdit, mobileEdit, emailEdit, contentEdit;
	String titleName;
	ArrayList<CustomerNavigationBean> navigationDatas;
	CustomerNavigationBean currentNavigaiton;
	int currentPage = 1;
	/**
	 * Cleared when a page comes back empty, which stops further page requests; set again after a
	 * successful submission.
	 */
	boolean hasMoreData = true;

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
		return R.layout.activity_online_service;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getList uses mAdapter and currentNavigaiton, both set in initUI, so initUI has to have
		// run inside super.onCreate.
		showProgress();
		getList();
	}

	private void getList() {
		mAdapter.getOnlineServiceList(mHandler, 1, 1, currentNavigaiton.getId_N(), currentPage, 10);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initUI() {
		titleName = getIntent().getStringExtra("name");
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		if (currentNavigaiton == null) {
			// With no entry passed in, the first one becomes current and is also marked clicked.
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		((TextView) findViewById(R.id.head_title)).setText(titleName);
		findViewById(R.id.back).setOnClickListener(this);
		GridView gd = (GridView) findViewById(R.id.gd);
		gd.setAdapter(new NavigationGridAdapter(this, navigationDatas, titleName));
		setListViewWidthBasedOnChildren(gd);
		if (navigationDatas.size() == 1) {
			findViewById(R.id.lr).setVisibility(View.GONE);
		}
		View form = LayoutInflater.from(this).inflate(R.layout.online_service_item02, null);
		nameEdit = (EditText) form.findViewById(R.id.et_name);
		telEdit = (EditText) form.findViewById(R.id.et_telno);
		mobileEdit = (EditText) form.findViewById(R.id.tel_number);
		emailEdit = (EditText) form.findViewById(R.id.et_email);
		contentEdit = (EditText) form.findViewById(R.id.et_content);
		form.findViewById(R.id.commit).setOnClickListener(this);
		mAdapter = new OnlineServiceAdapter(this);
		mListView = (ListView) findViewById(R.id.listview);
		// The header is added before setAdapter, the order older ListView versions require.
		mListView.addHeaderView(form);
		mListView.setAdapter(mAdapter);
		mListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// view.getCount() includes the header row, so with the header plus 10 rows the
				// last position is 10. The check passes only when that row is visible and
				// scrolling has stopped.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1 && hasMoreData) {
					currentPage++;
					getList();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		if (content == null || content.equals("")) {
			closeProgress();
			return;
		}
		closeProgress();
		try {
			switch (msg.what) {
			case 1:
				JSONArray array = new JSONArray(content);
				for (int i = 0; i < array.length(); i++) {
					mAdapter.mDatas.add((OnLineServiceBean) new JsonObjectParse(array.getJSONObject(i).toString(),
							OnLineServiceBean.class).getObj());
				}
				mAdapter.notifyDataSetChanged();
				// Only an empty page ends paging. A short page, such as 4 rows, leaves hasMoreData
				// true, so the next bottom scroll asks for one more page and gets the empty one.
				if (array.length() == 0) {
					hasMoreData = false;
					// The empty toast appears only when the first page is empty, not at the end of
					// later pages.
					if (currentPage == 1) {
						makeToast("暂无留言!");
					}
				}
				break;
			case 2:
				// A "State" of "0" means the message was stored; only the content field is
				// cleared, so the name and contact fields stay filled for the next message.
				if (new JSONObject(content).getString("State").equals("0")) {
					makeToast("留言成功");
					contentEdit.setText("");
					mAdapter.mDatas.clear();
					mAdapter.notifyDataSetChanged();
					currentPage = 1;
					hasMoreData = true;
					getList();
				} else {
					makeToast("留言失败");
				}
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
			return;
		}
		// Back is the only other registered click source, so everything past this point handles
		// the form's commit button.
		String name = nameEdit.getText().toString().trim();
		String mobile = mobileEdit.getText().toString().trim();
		String email = emailEdit.getText().toString().trim();
		String content = contentEdit.getText().toString().trim();
		if (content.length() == 0) {
			makeToast("请输入留言内容");
		} else if (mobile.length() > 0 && !MyUtil.isMobileNO(mobile)) {
			makeToast("请输入有效的手机号码");
		} else if (email.length() > 0 && !MyUtil.isEmail(email)) {
			makeToast("请输入有效的邮箱");
		} else {
			showProgress();
			// A blank name is sent as "游客".
			HttpInterface.addFeddPost(this, mHandler, 0, 2, name.length() > 0 ? name : "游客",
					telEdit.getText().toString().trim(), mobile, email, content, currentNavigaiton.getId_N());
		}
	}
}
