/*
 * Lists custom forms from the public mDatas list, labelling each row with a 1-based form number
 * and a name shortened to at most 20 characters plus an ellipsis. getView reads mDatas by position
 * and fills two text views in a freshly inflated or reused row.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.DiyInofBean;

import java.util.ArrayList;

public class DiyInfoAdapter extends BaseAdapter{
	public ArrayList<DiyInofBean> mDatas = new ArrayList<DiyInofBean>();
	Context context;
	String titleName;
	
	public DiyInfoAdapter(Context context,String titleName){
		this.context = context;
		this.titleName = titleName;
	}
	
	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int index) {
		return mDatas.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyAskHolder holder = null;

		if (convertView == null
				|| convertView.getTag(R.layout.diyinfo_listview_item) == null) {
			holder = new MyAskHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.diyinfo_listview_item, null);
			holder.titlename = (TextView) convertView
					.findViewById(R.id.ask_titlename);
			holder.ask_num = (TextView) convertView.findViewById(R.id.ask_num);
			convertView.setTag(R.layout.ask_listview_item);
		} else {
			holder = (MyAskHolder) convertView
					.getTag(R.layout.ask_listview_item);
		}

		DiyInofBean diyinfo = (DiyInofBean) mDatas.get(position);

		holder.titlename.setText(diyinfo.getFormname());
		// Labels rows by display order, not by any form id: position 0 shows "表单1", position 4
		// shows "表单5".
		holder.ask_num.setText("表单" + (position + 1));
		// getFormname must not be null, since length() is called on it. A 25-character name is cut
		// to its first 20 characters plus "....", giving 24 characters; this overwrites the text
		// set two lines above.
		if (diyinfo.getFormname().length() <= 20) {
			holder.titlename.setText(diyinfo.getFormname());
		} else {
			holder.titlename
					.setText(diyinfo.getFormname().substring(0, 20) + "....");
		}

		return convertView;
	}
	
	class MyAskHolder {

		TextView titlename;
		TextView ask_num;

	}

}
