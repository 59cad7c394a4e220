/*
 * Fills rows of the ask_listview_item layout from a public list of AskBean entries, showing each
 * entry's title, creation date and a numbered questionnaire label. Callers add items to mDatas,
 * and getView reads them by position, shortening long titles for display.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.AskBean;

import java.util.ArrayList;

public class AskAdapter extends BaseAdapter{
	Context context;
	/**
	 * Initialized at declaration, so the adapter starts empty and getCount returns 0 until callers
	 * add entries.
	 */
	public ArrayList<AskBean> mDatas = new ArrayList<AskBean>();
	String titleName;
	public AskAdapter(Context context,String titleName){
		this.context = context;
		this.titleName = titleName;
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
		// The item id is the row position, not a value taken from the bean.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyAskHolder mHolder;
		if (convertView != null && convertView.getTag(R.layout.ask_listview_item) != null)
			mHolder = (MyAskHolder)convertView.getTag(R.layout.ask_listview_item);
		else{
			mHolder = new MyAskHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ask_listview_item, null);
			mHolder.titlename = (TextView)convertView.findViewById(R.id.ask_titlename);
			mHolder.time = (TextView)convertView.findViewById(R.id.ask_time);
			mHolder.ask_num = (TextView)convertView.findViewById(R.id.ask_num);
			convertView.setTag(R.layout.ask_listview_item);
		}
		AskBean askBean = mDatas.get(position);
		
		mHolder.titlename.setText(askBean.getTitle());
		mHolder.time.setText(askBean.getCreatedate());
		// Labels count from one: position 0 shows 问卷1 and position 4 shows 问卷5.
		mHolder.ask_num.setText("问卷"+(position+1));
		
		// Titles of up to 20 characters show whole; a 25-character title shows its first 20
		// characters followed by four dots.
		if(askBean.getTitle().length()<=20){
			mHolder.titlename.setText(askBean.getTitle());
		}else{
			mHolder.titlename.setText(askBean.getTitle().substring(0,20)+"....");
		}
		return convertView;
	}
	
	class MyAskHolder{
		 TextView titlename;
		 TextView time;
		 TextView ask_num;
	}

}
