/*
 * Lists the districts of one province in the right column, showing each DiQuBean's getDiqu text in
 * a city_right row. Only lists.get(groupposition) is kept and cannot be changed later, so
 * switching province means building a new adapter; a position outside lists throws immediately.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.DiQuBean;

import java.util.List;

/**
 * 商家资料：所选省份下的地区（右列）
 */
public class BsDiquAdapter extends BaseAdapter {
	private List<DiQuBean> list;
	private Context mContext;

	public BsDiquAdapter(List<List<DiQuBean>> lists, Context context, int groupposition) {
		// The chosen inner list is kept by reference; changes made to it show up after
		// notifyDataSetChanged.
		this.list = lists.get(groupposition);
		mContext = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClasViewLfet cityHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.city_right, null);
			cityHolder = new ClasViewLfet();
			cityHolder.cityText = (TextView) convertView.findViewById(R.id.tv_clas_right);
			convertView.setTag(cityHolder);
		} else {
			cityHolder = (ClasViewLfet) convertView.getTag();
		}
		cityHolder.cityText.setText(list.get(position).getDiqu());
		return convertView;
	}

	class ClasViewLfet {
		TextView cityText;
	}
}
