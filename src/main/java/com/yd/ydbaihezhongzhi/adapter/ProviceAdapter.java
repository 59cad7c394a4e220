/*
 * Shows a list of AreaBean entries by province text and highlights one selected row. Each row is
 * inflated once with a minimum height, and its TextView is cached in a holder tag for recycled
 * views. setSelectedPosition only stores the index, so the highlight moves on the next getView
 * call.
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
import com.yd.ydbaihezhongzhi.beans.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class ProviceAdapter extends BaseAdapter {
	public ArrayList<AreaBean> area;
	private Context mContext;
	List<String> list;

	int minimumHeight;

	public ProviceAdapter(ArrayList<AreaBean> area, Context context,
			int minimumHeight) {

		this.area = area;
		mContext = context;
		this.minimumHeight = minimumHeight;
	}

	/**
	 * Starts at 0, so the first row is highlighted until a caller sets another position.
	 */
	private int selectedPosition = 0;

	/**
	 * Reassigned on every getView call, so it holds only the holder of the row being bound.
	 */
	private ClasViewLfet provinceHolder;

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		return area.size();
	}

	@Override
	public Object getItem(int position) {
		return area.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AreaBean areabean = area.get(position);
		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.city_item, null);
			convertView.setMinimumHeight(minimumHeight);
			provinceHolder = new ClasViewLfet();
			provinceHolder.provinceText = (TextView) convertView
					.findViewById(R.id.city);
			convertView.setTag(provinceHolder);

		} else {

			provinceHolder = (ClasViewLfet) convertView.getTag();
		}
		provinceHolder.provinceText.setText(areabean.getProv());

		// Both branches reset selection, pressed state and background because a recycled view
		// keeps the last row's look; with selectedPosition 2, only row 2 is white.
		if (selectedPosition == position) {

			provinceHolder.provinceText.setSelected(true);
			provinceHolder.provinceText.setPressed(true);

			convertView.setBackgroundColor(Color.parseColor("#ffffff"));
		} else {

			provinceHolder.provinceText.setSelected(false);
			provinceHolder.provinceText.setPressed(false);

			convertView.setBackgroundColor(Color.parseColor("#EEEDEE"));
		}


		return convertView;
	}

	class ClasViewLfet {
		TextView provinceText;
	}

}
