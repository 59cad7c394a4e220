/*
 * Shows a list of records fetched for the current user. onCreate sends a request for the
 * "GetInviteByParentUserName" action keyed by the current user's phone, tagged with message code
 * 66, and attaches a MyOfflineAdapter to the list. myHandleMessage parses the JSON reply and
 * appends each element of its "message" array to the adapter. mListView is assigned only in
 * initUI, so onCreate relies on super.onCreate having run initUI before the adapter is set.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.MyOfflineAdapter;
import com.yd.ydbaihezhongzhi.beans.MyOfflineBeans;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOfflineActivity extends BaseActivity {

	private ListView mListView;
	private MyOfflineAdapter mAdapter;
	private TextView mBack;
	private MyOfflineActivity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The 66 passed here is the message code that myHandleMessage matches when the reply comes
		// back.
		HttpInterface.getMyOffline(mActivity, mHandler, 1, 66, "GetInviteByParentUserName", YidongApplication.App.getCurrentBean().getPhone());
		mAdapter = new MyOfflineAdapter(mActivity);
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		Bundle data = msg.getData();
		String content = data.getString("msg");

		// An empty reply only shows "数据为空", and no message code is examined.
		if (content.isEmpty()) {
			makeToast("数据为空");
		} else {
			switch (msg.what) {
			case 66:
				try {
					JSONObject json = new JSONObject(content);
					// Only status "1" carries a list; any other status shows "暂无数据" and leaves the
					// list unchanged.
					if (json.getString("status").equals("1")) {
						JSONArray jsonArray = json.getJSONArray("message");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							// Each array element is turned back into a string and mapped onto
							// MyOfflineBeans by JsonObjectParse.
							JsonObjectParse jop = new JsonObjectParse(jsonObject.toString(), MyOfflineBeans.class);
							MyOfflineBeans bean = (MyOfflineBeans) jop.getObj();
							// Rows go into the static mDatas list of MyOfflineAdapter, which
							// belongs to the class rather than to this adapter instance. The list
							// is refreshed after every element.
							MyOfflineAdapter.mDatas.add(bean);
							mAdapter.notifyDataSetChanged();
						}
					} else {
						makeToast("暂无数据");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void initUI() {
		mListView=(ListView)findViewById(R.id.mListView);
		mBack= (TextView) findViewById(R.id.back);
		mBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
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
		return R.layout.activity_myoffline;
	}

}
