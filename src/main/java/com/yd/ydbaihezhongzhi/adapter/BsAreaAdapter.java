/*
 * Lists provinces for the left column with one row highlighted: the row at selectedPosition gets a
 * white background and selected text, and every other row is grey. setSelectedPosition only stores
 * the index, so the caller must call notifyDataSetChanged for the highlight to move. Rows reuse a
 * view holder kept in the view's tag.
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

import java.util.List;

/**
 * 商家资料：省份（左列）
 */
public class BsAreaAdapter extends BaseAdapter {
	private List<AreaBean> area;
	private Context mContext;
	/**
	 * Starts at 0, so the first province is highlighted until the caller picks another.
	 */
	private int selectedPosition = 0;

	public BsAreaAdapter(Context context, List<AreaBean> area) {
		mContext = context;
		this.area = area;
	}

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
	public View getView(int position, View convertView, ViewGroup parent) {
		ClasViewLfet provinceHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.city_item, null);
			provinceHolder = new ClasViewLfet();
			provinceHolder.provinceText = (TextView) convertView.findViewById(R.id.city);
			convertView.setTag(provinceHolder);
		} else {
			provinceHolder = (ClasViewLfet) convertView.getTag();
		}
		provinceHolder.provinceText.setText(area.get(position).getProv());
		// Selection state and background are both set on every bind, because a recycled row
		// otherwise keeps the look of the row it showed before.
		provinceHolder.provinceText.setSelected(selectedPosition == position);
		convertView.setBackgroundColor(Color.parseColor(selectedPosition == position ? "#ffffff" : "#EEEDEE"));
		return convertView;
	}

	class ClasViewLfet {
		TextView provinceText;
	}
}
