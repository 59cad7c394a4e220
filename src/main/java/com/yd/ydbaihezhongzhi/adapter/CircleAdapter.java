/*
 * Lists discussion circles. Each row binds a CircleBeans title, number and reply count, with an
 * icon that alternates by row parity. A tap opens GroupListActivity carrying the tapped bean and
 * the navigation entry given at construction. Rows come from the static mDatas list, so every
 * instance reads and writes the same data.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.CircleActivity;
import com.yd.ydbaihezhongzhi.activity.GroupListActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CircleBeans;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;

import java.util.ArrayList;

public class CircleAdapter extends BaseAdapter {
	
	private Context mContext;
	/**
	 * Callers fill this list before the view is refreshed; getCount reads its size directly, so an
	 * empty list shows no rows.
	 */
	public static ArrayList<CircleBeans> mDatas=new ArrayList<CircleBeans>();
	private CustomerNavigationBean currentNavigaiton;

	public CircleAdapter(Context context, CustomerNavigationBean currentNavigaiton) {
		this.mContext = context;
		this.currentNavigaiton = currentNavigaiton;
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

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView,ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView != null && convertView.getTag(R.layout.item_circle) != null) {
			holder = (ViewHolder) convertView.getTag(R.layout.item_circle);
		} else {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_circle, null);
			holder.chat_Img = (ImageView) convertView.findViewById(R.id.iv_chat);
			holder.chat_text = (TextView) convertView.findViewById(R.id.chat_text);
			holder.repliesTv = (TextView) convertView.findViewById(R.id.replies_tv);
			holder.chat_number = (TextView) convertView.findViewById(R.id.chat_number);
			convertView.setTag(R.layout.item_circle);
		}
		final CircleBeans bean=mDatas.get(position);
		holder.chat_text.setText(bean.getTitle());
		holder.chat_number.setText(bean.getNumber());
		// The reply count is shown after the label "回帖人数：" rather than on its own.
		holder.repliesTv.setText("回帖人数："+bean.getNums());
		// Even positions such as 0, 2 and 4 get circle_icon_on, and odd positions get
		// circle_icon_off, so the icons alternate regardless of the data.
		if (position%2==0){
			holder.chat_Img.setBackgroundResource(R.drawable.circle_icon_on);
		} else {
			holder.chat_Img.setBackgroundResource(R.drawable.circle_icon_off);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext,GroupListActivity.class);
				Bundle b=new Bundle();
				// Both objects go in as Serializable extras under the keys "bean" and "data",
				// which is how GroupListActivity receives the circle and the navigation entry.
				b.putSerializable("bean", bean);
				b.putSerializable("data", currentNavigaiton);
				intent.putExtras(b);
				// The transition call after startActivity casts the context to CircleActivity, so
				// this adapter must be created with that activity as its context.
				mContext.startActivity(intent);
				((CircleActivity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		});
		return convertView;
	}

	private class ViewHolder{
		public ImageView chat_Img;
		public TextView chat_text;
		public TextView chat_number;
		public TextView repliesTv;
	}
	



}
