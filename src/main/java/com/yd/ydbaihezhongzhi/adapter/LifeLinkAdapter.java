/*
 * Lists a merchant's link titles from the public data list and opens a tapped link in
 * MyWebViewActivity with a zoom transition. The link's URL is put under the ZXing_Result extra
 * key. The context must be an Activity, because both the start and the transition go through a
 * cast.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.MyWebViewActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.LifeLinkBean;

import java.util.ArrayList;

/**
 * 商家详情的链接列表
 */
public class LifeLinkAdapter extends BaseAdapter {
	public ArrayList<LifeLinkBean> data = new ArrayList<LifeLinkBean>();
	private Context mContext;

	public LifeLinkAdapter(Context context) {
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

	public static class MyrHolder {
		TextView titleTxt;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyrHolder holder;
		if (convertView == null) {
			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text, null);
			holder.titleTxt = (TextView) convertView.findViewById(R.id.tv_item);
			convertView.setTag(holder);
		} else {
			holder = (MyrHolder) convertView.getTag();
		}
		final LifeLinkBean bean = data.get(position);
		holder.titleTxt.setText(bean.getTitle());
		// Set on every bind so that a recycled row opens its current link, not the one it showed
		// before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, MyWebViewActivity.class);
				intent.putExtra("ZXing_Result", bean.getUrl());
				((Activity) mContext).startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		});
		return convertView;
	}
}
