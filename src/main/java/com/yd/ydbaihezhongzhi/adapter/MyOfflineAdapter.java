/*
 * Lists the users this account invited, one row per MyOfflineBeans showing its username and
 * creation date. Rows come from the static mDatas list, which every adapter instance shares and
 * which callers fill directly before refreshing the list view.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.MyOfflineBeans;

import java.util.ArrayList;

/**
 * 我邀请的用户（我的下线）
 */
public class MyOfflineAdapter extends BaseAdapter {
	/**
	 * Static, so every adapter reads the same list; creating a new adapter empties it even while
	 * an older adapter still displays it.
	 */
	public static ArrayList<MyOfflineBeans> mDatas = new ArrayList<MyOfflineBeans>();
	private Context mContext;

	public MyOfflineAdapter(Context context) {
		this.mContext = context;
		mDatas.clear();
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder;
		if (convertView == null) {
			holder = new MyHolder();
			// The holder is stored as the view's tag so recycled rows skip the findViewById
			// lookups.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myoffline, null);
			holder.nameTxt = (TextView) convertView.findViewById(R.id.tv_name);
			holder.timeTxt = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		MyOfflineBeans bean = mDatas.get(position);
		holder.nameTxt.setText(bean.getUsername());
		holder.timeTxt.setText(bean.getCreatedate());
		return convertView;
	}

	public static class MyHolder {
		TextView nameTxt;
		TextView timeTxt;
	}
}
