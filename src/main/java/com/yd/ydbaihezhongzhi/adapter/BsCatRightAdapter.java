/*
 * Lists the sub-category titles of one first-level category in the right column. The constructor
 * keeps only lists.get(groupposition) and there is no setter, so showing another category needs a
 * new adapter. A groupposition outside lists throws during construction.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.LifeCatDetailBean;

import java.util.List;

/**
 * 商家资料：所选一级分类下的二级分类（右列）
 */
public class BsCatRightAdapter extends BaseAdapter {
	private List<LifeCatDetailBean> list;
	private Context mContext;

	public BsCatRightAdapter(List<List<LifeCatDetailBean>> lists, Context context, int groupposition) {
		// The inner list is held by reference, so changes made to it appear after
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
		ClasViewLfet vcf;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.city_right, null);
			vcf = new ClasViewLfet();
			vcf.tv = (TextView) convertView.findViewById(R.id.tv_clas_right);
			convertView.setTag(vcf);
		} else {
			vcf = (ClasViewLfet) convertView.getTag();
		}
		vcf.tv.setText(list.get(position).getTitle());
		return convertView;
	}

	class ClasViewLfet {
		TextView tv;
	}
}
