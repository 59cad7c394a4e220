/*
 * Shows category titles as a single-choice list. The row at the chosen index is drawn white and
 * marked selected and pressed, while every other row gets a grey background. The adapter holds the
 * caller's own list by reference. Each newly inflated row gets the minimum height given at
 * construction and keeps its view holder in its tag.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.LifeCatBean;

import java.util.ArrayList;

public class LifeCatAdapter extends BaseAdapter {

	public ArrayList<LifeCatBean> data;
	private Context mContext;
	/**
	 * Starts at 0, so the first row is highlighted until the caller picks another.
	 */
	private int selectedPosition = 0;
	/**
	 * Scratch reference reassigned on every getView call; each row's own holder lives in that
	 * row's tag.
	 */
	private ClasViewLfet vcf;
	int minimumHeight;

	public LifeCatAdapter(ArrayList<LifeCatBean> data, Context context,
			int minimumHeight) {
		this.data = data;
		mContext = context;
		this.minimumHeight = minimumHeight;

	}

	/**
	 * Only stores the index. Rows change their look the next time getView runs, for example after
	 * notifyDataSetChanged.
	 */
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
		LifeCatBean bean = data.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.city_item, null);
			convertView.setMinimumHeight(minimumHeight);
			vcf = new ClasViewLfet();
			vcf.tv = (TextView) convertView.findViewById(R.id.city);
			vcf.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			
			convertView.setTag(vcf);
		} else {

			vcf = (ClasViewLfet) convertView.getTag();
		}
		vcf.tv.setText(bean.getTitle());
		// Both branches set the selected state, pressed state and background, because a recycled
		// row may still carry the other look.
		if (selectedPosition == position) {
			Log.e("进来了:", selectedPosition + "进来了");

			vcf.tv.setSelected(true);
			vcf.tv.setPressed(true);
			convertView.setBackgroundColor(Color.parseColor("#ffffff"));
		} else {

			vcf.tv.setSelected(false);
			vcf.tv.setPressed(false);
			convertView.setBackgroundColor(Color.parseColor("#EEEDEE"));// 选项背景
		}
		return convertView;
	}

	class ClasViewLfet {
		TextView tv;
		RelativeLayout rl;
	}

}
