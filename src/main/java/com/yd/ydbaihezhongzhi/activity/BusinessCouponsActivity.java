/*
 * Shows the list of activities for the title passed in the "titleName" extra. On create it
 * requests the list with reply code 70, and myHandleMessage rebuilds the adapter's static mDatas
 * from the returned JSON array. A 69 reply reporting State "0" clears the list and requests it
 * again. The insert button opens BusinessLifeActiveActivity with the same title and closes this
 * screen.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.BusinessCouponsAdapter;
import com.yd.ydbaihezhongzhi.beans.BusinessCouponBeans;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 活动界面
 *
 */
public class BusinessCouponsActivity extends BaseActivity implements
	OnClickListener {

	private TextView head_title;
	private TextView insert;
	private BusinessCouponsActivity mActivity;
	private ListView mListView;
	private BusinessCouponsAdapter mAdapter;
	/**
	 * Title from the launching intent; it is shown in the header and passed on to both the adapter
	 * and the insert screen.
	 */
	private String titleName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		titleName = getIntent().getStringExtra("titleName");
		// head_title is assigned only in initUI, so this line needs super.onCreate to have called
		// initUI already.
		head_title.setText(titleName);
		
		// mHandler also goes to the adapter; this class never sends a 69 request itself, so a 69
		// reply handled below comes from a request made through that handler.
		mAdapter = new BusinessCouponsAdapter(mActivity, titleName,mHandler);
		mListView.setAdapter(mAdapter);
		
		
		showProgress();
		// 70 is the msg.what the reply comes back with, matched in myHandleMessage; LIST leaves
		// every other field blank.
		HttpInterface.PostLifeActive(mActivity, mHandler, 1, 70, "LIST", "", "", "", "", "", "", "");
	}

	@Override
	protected void initUI() {
		
		insert = (TextView) findViewById(R.id.insert);
		insert.setOnClickListener(this);
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		head_title = (TextView) findViewById(R.id.head_title);
		mListView = (ListView) findViewById(R.id.listview);
		
	}
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		// Both replies carry their body as the "msg" string in the message's data bundle.
		String content = msg.getData().getString("msg");
		switch (msg.what) {
			case 69:
				try {
					JSONObject json  = new JSONObject(content);
					if (json.has("State") && json.getString("State").equals("0")) {
						makeToast("删除成功");
						// The list is emptied and redrawn at once, so the deleted row vanishes
						// while the fresh list loads; any other State leaves the list as it was.
						BusinessCouponsAdapter.mDatas.clear();
						mAdapter.notifyDataSetChanged();
						showProgress();
						HttpInterface.PostLifeActive(mActivity, mHandler, 1, 70, "LIST", "", "", "", "", "", "", "");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			case 70:
				try {
					// Cleared first so each 70 reply replaces the shared static list rather than
					// adding to it; content that is not a JSON array throws right after this,
					// leaving the list empty.
					BusinessCouponsAdapter.mDatas.clear();
					JSONArray array = new JSONArray(content);
					for (int i = 0; i < array.length(); i++) {
						JSONObject json  = array.getJSONObject(i);
						BusinessCouponBeans bcBean = (BusinessCouponBeans) new JsonObjectParse(json.toString(),BusinessCouponBeans.class)
						.getObj();
						BusinessCouponsAdapter.mDatas.add(bcBean);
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
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_business_selects;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.insert:
			// No "data" extra is set, so the opened screen starts empty and saves with ADD;
			// finish() means this list is not left beneath it.
			Intent intent = new Intent(mActivity, BusinessLifeActiveActivity.class);
			intent.putExtra("titleName", titleName);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			finish();
			break;

		default:
			break;
		}
	}
}
