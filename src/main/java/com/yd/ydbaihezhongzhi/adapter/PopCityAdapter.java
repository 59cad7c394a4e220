/*
 * Lists region names from DiQuBean items and highlights the row at rightselectedPosition in a
 * theme colour taken from the application. Every other row gets fixed grey colours. Callers change
 * the highlighted row with setrightSelectedPosition, and the change shows only when rows are drawn
 * again.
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
import com.yd.ydbaihezhongzhi.beans.DiQuBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class PopCityAdapter extends BaseAdapter {
	Context mContext;
	public ArrayList<DiQuBean> list;
	private ClasViewLfet cityHolder;

	/**
	 * This field is static, so each new instance overwrites the value seen by all instances.
	 */
	public static int groupposition;
	public int rightselectedPosition = 0;

	int minimumHeight = 0;

	private String themeColor = "blue";

	public PopCityAdapter(Context context, ArrayList<DiQuBean> list,
			int groupposition, int minimumHeig) {
		this.mContext = context;
		PopCityAdapter.groupposition = groupposition;
		this.minimumHeight = minimumHeig;
		this.list = list;

		// Theme color is the last 7 characters ("#rrggbb") of the app color
		themeColor = YidongApplication.App.getColor().substring(YidongApplication.App.getColor().length() - 7,
				YidongApplication.App.getColor().length());
	}

	/**
	 * Only stores the index; redrawing the list is left to the caller.
	 */
	public void setrightSelectedPosition(int position) {
		rightselectedPosition = position;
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
		DiQuBean diqu =list.get(position);
		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.city_right, null);
			// The minimum height is applied only when a row is inflated; recycled rows keep the
			// height they were created with.
			convertView.setMinimumHeight(minimumHeight);
			cityHolder = new ClasViewLfet();
			cityHolder.cityText = (TextView) convertView
					.findViewById(R.id.tv_clas_right);
			cityHolder.view = convertView.findViewById(R.id.view);
			convertView.setTag(cityHolder);

		} else {
			cityHolder = (ClasViewLfet) convertView.getTag();
		}

		cityHolder.cityText.setText(diqu.getDiqu());

		// Both branches set the text and divider colours, so a recycled row never keeps the
		// highlight colour of its previous position.
		if (rightselectedPosition == position) {
			cityHolder.cityText.setSelected(true);
			cityHolder.cityText.setPressed(true);
			cityHolder.cityText.setTextColor(Color.parseColor(themeColor));
			cityHolder.view.setBackgroundColor(Color.parseColor(themeColor));
		} else {
			cityHolder.cityText.setTextColor(Color.parseColor("#323232"));
			cityHolder.view.setBackgroundColor(Color.parseColor("#ccd0d3"));
		}

		return convertView;
	}

	class ClasViewLfet {
		TextView cityText;
		View view;
	}

}
