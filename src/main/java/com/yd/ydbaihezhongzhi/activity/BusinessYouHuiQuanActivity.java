/*
 * Shows a business's coupon list and reloads it after a deletion. onCreate builds the adapter and
 * posts a LIST request, whose reply arrives in myHandleMessage as what 70 and rebuilds the
 * adapter's static mDatas from a JSON array. A what 69 reply is treated as a delete result; a
 * State of "0" clears the list and repeats the same LIST request. The insert button passes
 * titleName on to BusinessUpdateYHQActivity and closes this screen.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.BusinessYouHuiQuanAdapter;
import com.yd.ydbaihezhongzhi.beans.BusinessYouHuiQuanBeans;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessYouHuiQuanActivity extends BaseActivity implements View.OnClickListener{

	private BusinessYouHuiQuanActivity mActivity;
	private ListView mListView;
	private BusinessYouHuiQuanAdapter mAdapter;
	private TextView head_title,insert;
	private String titleName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		
		titleName=getIntent().getStringExtra("titleName");
		
		// head_title and mListView are used here, so initUI must already have bound them, or these
		// calls throw NullPointerException.
		head_title.setText(titleName);
		
		// The rows come from the static BusinessYouHuiQuanAdapter.mDatas, filled in the 70 case
		// below, so the list is empty until that reply arrives.
		mAdapter = new BusinessYouHuiQuanAdapter(mActivity,titleName,mHandler);
		mListView.setAdapter(mAdapter);

		showProgress();
		HttpInterface.PostCoupon(mActivity, mHandler, 1, 70, "LIST", "", "", "", "", "", "");
	}
	
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		switch (msg.what) {
		case 69:
			try {
				JSONObject json = new JSONObject(content);
				// Any other State, or none at all, leaves the list unchanged and shows nothing.
				if (json.has("State") && json.getString("State").equals("0")) {
					makeToast("删除成功");
					// Clearing and notifying before the reload empties the screen at once, so
					// deleted rows are not shown while the new reply is pending.
					BusinessYouHuiQuanAdapter.mDatas.clear();
					mAdapter.notifyDataSetChanged();
					showProgress();
					HttpInterface.PostCoupon(mActivity, mHandler, 1, 70, "LIST", "", "", "", "", "", "");
				} 
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 70:
			try {
				// The list is cleared first so that a reply replaces the rows instead of appending
				// to them. Each element becomes one BusinessYouHuiQuanBeans.
				BusinessYouHuiQuanAdapter.mDatas.clear();
				JSONArray array = new JSONArray(content);
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);
					JsonObjectParse parse = new JsonObjectParse(json.toString(),BusinessYouHuiQuanBeans.class);
					BusinessYouHuiQuanBeans bcBean =  (BusinessYouHuiQuanBeans) parse.getObj();
					BusinessYouHuiQuanAdapter.mDatas.add(bcBean);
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
			
		case R.id.insert:
			Intent intent=new Intent(mActivity, BusinessUpdateYHQActivity.class);
			intent.putExtra("titleName", titleName);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			// finish() removes this list from the back stack, so leaving the edit screen does not
			// return here.
			finish();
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
	protected void initUI() {
		
		insert=(TextView) findViewById(R.id.insert);
		insert.setOnClickListener(this);
		TextView back=(TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		head_title=(TextView) findViewById(R.id.head_title);
		
		mListView=(ListView) findViewById(R.id.listview);
	}
	

}
