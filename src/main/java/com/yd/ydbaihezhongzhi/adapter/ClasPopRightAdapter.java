/*
 * Adapter that shows each LifeCatBean title from the public CatDatas list as one row, inflating
 * clas_right rows at a fixed minimum height. Rows are reused through a holder set as the view tag.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.LifeCatBean;

import java.util.ArrayList;

public class ClasPopRightAdapter extends BaseAdapter {
	ClasViewLfet vcf;
	/**
	 * Nothing in this class adds items; the count and rows read this list directly.
	 */
	public ArrayList<LifeCatBean> CatDatas = new ArrayList<LifeCatBean>();
	Context ctxt;
	int groupposition;
	int minimumHeight;
	public ClasPopRightAdapter(Context ctxt,int groupposition,int minimumHeight) {
		this.ctxt = ctxt;
		this.groupposition=groupposition;
		this.minimumHeight=minimumHeight;
	}

	@Override
	public int getCount() {
		return CatDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return CatDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate only when no recycled row is offered; otherwise the stored holder avoids another
		// findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(ctxt).inflate(
					R.layout.clas_right, null);
			// Set once at inflation; recycled rows keep this height.
			convertView.setMinimumHeight(minimumHeight);
			vcf = new ClasViewLfet();
			vcf.tv = (TextView) convertView.findViewById(R.id.tv_clas_right);
			convertView.setTag(vcf);
		} else {
			vcf = (ClasViewLfet) convertView.getTag();
		}

		vcf.tv.setText(CatDatas.get(position).getTitle());


		return convertView;
	}

	/**
	 * Holder caching the row's TextView, kept as the row's tag.
	 */
	class ClasViewLfet {
		TextView tv;
	}
}
