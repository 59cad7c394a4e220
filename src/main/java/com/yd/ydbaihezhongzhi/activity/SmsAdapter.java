/*
 * Adapter for the SMS lottery list: each row shows one SmsBean's time and text, and is marked sent
 * when any SmsGetBean in mData has the same message text.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.beans.SmsBean;
import com.yd.ydbaihezhongzhi.beans.SmsGetBean;

import java.util.ArrayList;

/**
 * 短信抽奖列表：短信内容、时间，结果中有同一内容的记为已发送
 */
public class SmsAdapter extends BaseAdapter {
	Context mContext;
	/**
	 * Rows to display; getCount and getItem use only this list.
	 */
	public ArrayList<SmsBean> mDatas = new ArrayList<SmsBean>();
	/**
	 * Results used only to decide each row's sent status.
	 */
	public ArrayList<SmsGetBean> mData = new ArrayList<SmsGetBean>();

	public SmsAdapter(Context context) {
		this.mContext = context;
	}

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
		MyHolder holder;
		if (convertView == null) {
			holder = new MyHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.sms_item, null);
			holder.timeTxt = (TextView) convertView.findViewById(R.id.time);
			holder.messageTxt = (TextView) convertView.findViewById(R.id.message);
			holder.isokTxt = (TextView) convertView.findViewById(R.id.isok);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		SmsBean bean = mDatas.get(position);
		holder.timeTxt.setText(bean.getCreatedate_D());
		holder.messageTxt.setText(bean.getMessage());
		// Reset on every bind because recycled rows keep the previous row's status text.
		holder.isokTxt.setText("未发送");
		for (SmsGetBean result : mData) {
			// Plain text equality; a row with a null message is never marked sent, and identical
			// messages are all marked together.
			if (bean.getMessage() != null && bean.getMessage().equals(result.getMessage())) {
				holder.isokTxt.setText("已发送");
			}
		}
		return convertView;
	}

	public static class MyHolder {
		TextView timeTxt;
		TextView messageTxt;
		TextView isokTxt;
	}
}
