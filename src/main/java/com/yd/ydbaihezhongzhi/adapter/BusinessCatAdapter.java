/*
 * Lists first-level category titles for the left column and marks one as chosen: at
 * selectedPosition the row turns white with selected text, and elsewhere it is grey. Moving the
 * mark takes setSelectedPosition followed by notifyDataSetChanged, since the setter alone does not
 * redraw. Rows reuse a holder stored in the view's tag.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.LifeCatBean;

import java.util.List;

/**
 * 商家资料：一级分类（左列）
 */
public class BusinessCatAdapter extends BaseAdapter {
	private List<LifeCatBean> data;
	private Context mContext;
	/**
	 * Defaults to 0, so the first category is marked before any choice is made.
	 */
	private int selectedPosition = 0;

	public BusinessCatAdapter(Context context, List<LifeCatBean> data) {
		mContext = context;
		this.data = data;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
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
		vcf.tv.setText(data.get(position).getTitle());
		vcf.tv.setSelected(selectedPosition == position);
		// Set on every bind, not only when the row is created, because recycled rows would
		// otherwise keep an old highlight.
		convertView.setBackgroundColor(Color.parseColor(selectedPosition == position ? "#ffffff" : "#EEEDEE"));
		return convertView;
	}

	class ClasViewLfet {
		TextView tv;
	}
}
