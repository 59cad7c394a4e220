/*
 * Shows industry category titles in city_item rows from the public data list; the caller fills
 * that list and then refreshes with notifyDataSetChanged. Unlike the left-column adapters, it
 * keeps no selected row.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CatBean;

import java.util.ArrayList;

/**
 * 商家注册的行业分类
 */
public class HyCatAdapter extends BaseAdapter {
	public ArrayList<CatBean> data = new ArrayList<CatBean>();
	private Context mContext;

	public HyCatAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClasViewLfet vcf;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.city_item, null);
			vcf = new ClasViewLfet();
			vcf.tv = (TextView) convertView.findViewById(R.id.city);
			convertView.setTag(vcf);
		} else {
			vcf = (ClasViewLfet) convertView.getTag();
		}
		// Each bind sets only the title text, since the row has no selection state to reset.
		vcf.tv.setText(data.get(position).getTitle());
		return convertView;
	}

	class ClasViewLfet {
		TextView tv;
	}
}
