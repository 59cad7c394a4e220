/*
 * Lists messages sent by the SMS platform module. onCreate takes the first entry of the app's SMS
 * navigation list and requests page 1 with 20 messages for its id, and myHandleMessage turns the
 * JSON array reply into SmsBean rows for the inline adapter. With no SMS navigation entry or an
 * empty reply, a "暂无消息" toast is shown instead.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.SmsBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 消息：短信平台模块下发的消息列表（sms_get）
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

	private ListView listview;
	/**
	 * Backs the inline adapter; its contents are replaced on each reply.
	 */
	private ArrayList<SmsBean> mDatas = new ArrayList<SmsBean>();
	private BaseAdapter mAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return mDatas.size();
		}

		@Override
		public Object getItem(int position) {
			return mDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Reuses convertView when the list offers one, inflating a row only for new views.
				convertView = getLayoutInflater().inflate(R.layout.message_listview_item, null);
			}
			SmsBean bean = mDatas.get(position);
			((TextView) convertView.findViewById(R.id.message_tv)).setText(bean.getMessage());
			((TextView) convertView.findViewById(R.id.time)).setText(bean.getCreatedate_D());
			return convertView;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// listview is assigned in initUI, so initUI has to have run inside super.onCreate before
		// this line.
		listview.setAdapter(mAdapter);
		ArrayList<CustomerNavigationBean> sms = YidongApplication.App.getSms();
		if (sms == null || sms.size() == 0) {
			makeToast("暂无消息");
		} else {
			// Only the first SMS navigation entry is queried; the reply arrives in myHandleMessage
			// as message 1.
			HttpInterface.getSMSList(this, mHandler, 1, 1, sms.get(0).getId_N(), 1, 20);
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// Ignores empty replies and any message other than 1, the what value given to getSMSList.
		if (content == null || content.length() == 0 || msg.what != 1) {
			return;
		}
		try {
			JSONArray array = new JSONArray(content);
			// Cleared before parsing so a repeated reply replaces the rows rather than appending
			// duplicates.
			mDatas.clear();
			for (int i = 0; i < array.length(); i++) {
				mDatas.add((SmsBean) new JsonObjectParse(array.get(i).toString(), SmsBean.class).getObj());
			}
			mAdapter.notifyDataSetChanged();
			if (mDatas.size() == 0) {
				makeToast("暂无消息");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initUI() {
		((TextView) findViewById(R.id.head_title)).setText("消息");
		listview = (ListView) findViewById(R.id.listview_message);
		findViewById(R.id.back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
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
		return R.layout.activity_message;
	}
}
