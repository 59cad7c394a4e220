/*
 * Shows forum circles as rows with alternating background images and the circle title, and opens
 * GroupListActivity when a row is tapped. The row list is a static field, so every ForumAdapter
 * instance reads the same data. Each click sends both the circle and the navigation bean given at
 * construction.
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

import com.yd.ydbaihezhongzhi.activity.GroupListActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CircleBeans;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;

import java.util.ArrayList;

public class ForumAdapter extends BaseAdapter {

	/**
	 * Static, so it is one list shared by all instances and it outlives any single adapter;
	 * filling it for one screen changes what every ForumAdapter reports in getCount.
	 */
	public static ArrayList<CircleBeans> mDatas = new ArrayList<CircleBeans>();
	private Context mContext;
	/**
	 * Navigation entry given at construction and sent with every click under the key "data".
	 */
	private CustomerNavigationBean currentNavigaiton;

	public ForumAdapter(Context context,CustomerNavigationBean currentNavigaiton) {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		
		if (convertView != null&&convertView.getTag(R.layout.item_forum)!=null) {
			holder = (ViewHolder) convertView.getTag(R.layout.item_forum);
		}else{
			holder=new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_forum, null);
			holder.chat_Img = (ImageView) convertView.findViewById(R.id.img);
			holder.chat_text = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(R.layout.item_forum);
		}
				
		final CircleBeans bean = mDatas.get(position);
		holder.chat_text.setText(bean.getTitle());
		// The background alternates by position parity: rows 0 and 2 use btn1, and rows 1 and 3
		// use btn3.
		if (position % 2 == 0) {
			holder.chat_Img.setBackgroundResource(R.drawable.btn1);
		} else {
			holder.chat_Img.setBackgroundResource(R.drawable.btn3);
		}
		// Both beans go as Serializable extras, "data" for the navigation entry and "bean" for the
		// tapped circle, so the group list knows its circle and the section it came from.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,GroupListActivity.class);
				Bundle b=new Bundle();
				b.putSerializable("data", currentNavigaiton);
				b.putSerializable("bean", bean);
				intent.putExtras(b);
				mContext.startActivity(intent);
			}
		}); 
		return convertView;
	}
	
	private class ViewHolder {
		public ImageView chat_Img;
		public TextView chat_text, chat_number, repliesTv;
	}

}
