/*
 * Feeds a spinner of cash-back rule levels, one row per CashBean in lists, each shown as a
 * cumulative-spend threshold. Callers fill lists directly and then notify the spinner.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CashBean;

import java.util.ArrayList;

/**
 * 返现规则等级下拉框
 */
public class MySpinnerAdapter extends BaseAdapter {
	public ArrayList<CashBean> lists = new ArrayList<CashBean>();
	private Context mContext;

	public MySpinnerAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The root of spinner_item is cast straight to TextView below, so that layout must
			// have a TextView as its root or a ClassCastException follows.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.spinner_item, null);
		}
		((TextView) convertView).setText("累计消费满" + lists.get(position).getT_Price() + "元");
		return convertView;
	}
}
