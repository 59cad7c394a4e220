/*
 * Shows the post list of one circle. onCreate reads the circle and the selected category from the
 * intent, fills the header, and requests the first page of posts through HttpInterface.getGroups,
 * with mHandler as the callback. The reply reaches myHandleMessage, which parses the JSON array
 * and replaces the adapter's static mDatas list. The post button opens PostCircleActivity for a
 * logged-in user; otherwise isLogin sends the user to LoginActivity and closes this screen.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.GroupListAdapter;
import com.yd.ydbaihezhongzhi.beans.CircleBeans;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.GroupListBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子列表页面
 * 
 */
public class GroupListActivity extends BaseActivity implements View.OnClickListener {

	private GroupListActivity mActivity;
	private TextView tv_title, tv_number, back;
	/** 当前选择的分类 **/
	private CustomerNavigationBean currentNavigaiton;
	private ListView listview;
	private ImageView mPost;
	private GroupListAdapter mAdapter;
	private CircleBeans cBean;
	/**
	 * Stays empty when nobody is logged in, and the request is still sent with the empty uid.
	 */
	private String uid = "";
	private TextView tv_number2;
	private TextView tv_title2;
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<>();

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
		return R.layout.activity_groupslist;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The "data" extra may be absent; a null category is sent as an empty category id in the
		// request below.
		currentNavigaiton = (CustomerNavigationBean) getIntent().getExtras().getSerializable("data");
		cBean = (CircleBeans) getIntent().getSerializableExtra("bean");
		tv_title.setText(cBean.getTitle());
		tv_number.setText("(" + cBean.getNumber() + ")话题");
		if (YidongApplication.App.getCurrentBean() != null) {
			uid = YidongApplication.App.getCurrentBean().getUid();
		}
		mAdapter = new GroupListAdapter(mActivity, null);
		listview.setAdapter(mAdapter);
		// When the access_id string resource equals this fixed value, the fixed category id
		// "43007" is sent instead of the selected category's id.
		if (getResources().getString(R.string.access_id).equals("40932334")) {
			HttpInterface.getGroups(mActivity, mHandler, 1, 1, uid, "43007", cBean.getGid(), "");
		} else {
			HttpInterface.getGroups(mActivity, mHandler, 1, 1, uid, currentNavigaiton == null ? "" : currentNavigaiton.getId_N(), cBean.getGid(), "");
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		// A missing or empty reply shows a toast and returns before the switch, whatever the
		// message code is.
		String content = msg.getData().getString("msg");
		if (content == null || content.length() == 0) {
			makeToast("数据为空");
			return;
		}
		switch (msg.what) {
		case 1:
			try {
				JSONArray arrays = new JSONArray(content);
				// The list is cleared before it is filled, so each reply replaces the earlier
				// posts instead of adding to them. mDatas is static, so it is shared by every
				// GroupListAdapter.
				GroupListAdapter.mDatas.clear();
				for (int i = 0; i < arrays.length(); i++) {
					JSONObject json = (JSONObject) arrays.get(i);
					// Each element is turned back into JSON text because JsonObjectParse takes a
					// string and the target bean class.
					JsonObjectParse parse = new JsonObjectParse(json.toString(), GroupListBean.class);
					GroupListBean gBean = (GroupListBean) parse.getObj();
					GroupListAdapter.mDatas.add(gBean);
					mAdapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void initUI() {
		// onCreate uses these views right after super.onCreate, so they must be bound before that
		// point.
		tv_title = (TextView) findViewById(R.id.head_title);
		tv_number = (TextView) findViewById(R.id.tv_number);
		listview = (ListView) findViewById(R.id.listview);
		back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		mPost = (ImageView) findViewById(R.id.opt);
		mPost.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.opt:
			if (isLogin()) {
				Intent intent = new Intent(mActivity, PostCircleActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("data", currentNavigaiton);
				intent.putExtras(b);
				intent.putExtra("id", cBean);
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * When nobody is logged in, this starts LoginActivity with the circle under "gBean", the
	 * category under "cBean" and this class name under "login_success_activity", then finishes
	 * this activity and returns false.
	 */
	private boolean isLogin() {
		if (YidongApplication.App.getCurrentBean() == null) {
			Intent intent = new Intent(mActivity, LoginActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("gBean", cBean);
			b.putSerializable("cBean", currentNavigaiton);
			intent.putExtras(b);
			intent.putExtra("login_success_activity", GroupListActivity.class.getName());
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			finish();
			return false;
		}
		return true;
	}
}
