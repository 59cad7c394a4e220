/*
 * Fills the left column of a category popup with LifeCatDetailBean titles and highlights one row.
 * Callers set the highlighted position through setSelectedPosition and then refresh the list.
 * getView compares each position with it and switches the background along with the text's
 * selected and pressed state.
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

import java.util.ArrayList;

public class ClasPopLeftAdapter extends BaseAdapter {
	ClasViewLfet vcf;
	ArrayList<LifeCatDetailBean> bean = new ArrayList<LifeCatDetailBean>();
	/**
	 * -1 means no row is highlighted, because no position equals it.
	 */
	private int selectedPosition = -1;
	Context ctxt;
	int minimumHeight;

	public ClasPopLeftAdapter(Context ctxt, int minimumHeight) {
		this.ctxt = ctxt;
		this.minimumHeight=minimumHeight;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		return bean.size();
	}

	@Override
	public Object getItem(int position) {
		return bean.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(ctxt).inflate(
					R.layout.clas_left, null);
			// Set only on inflate, and since recycled rows came from here, every row keeps the
			// height given to the constructor.
			convertView.setMinimumHeight(minimumHeight);
			vcf = new ClasViewLfet();
			vcf.tv = (TextView) convertView.findViewById(R.id.tv_clas_left);
			convertView.setTag(vcf);
		} else {
			vcf = (ClasViewLfet) convertView.getTag();
		}

		vcf.tv.setText(bean.get(position).getTitle());

		// Both branches set the state because a recycled row still shows the last row's highlight;
		// background resource 0 removes it.
		if (selectedPosition == position) {

			vcf.tv.setSelected(true);
			vcf.tv.setPressed(true);
			convertView.setBackgroundResource(R.drawable.pop_left);

		} else {
			vcf.tv.setSelected(false);
			vcf.tv.setPressed(false);
			convertView.setBackgroundResource(0);
		}


		return convertView;
	}

	class ClasViewLfet {
		TextView tv;
	}
}
