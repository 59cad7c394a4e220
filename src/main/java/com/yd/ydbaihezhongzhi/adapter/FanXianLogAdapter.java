/*
 * Lists cashback records from the public mDatas list with item, date, amount and a coloured
 * status. A record is successful only when its isok string equals "True". Otherwise, the text
 * depends on the app's access_id string resource and on the tag given at construction.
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
import com.yd.ydbaihezhongzhi.beans.CashBackInfoBean;

import java.util.ArrayList;

public class FanXianLogAdapter extends BaseAdapter {


	public ArrayList<CashBackInfoBean> mDatas = new ArrayList<CashBackInfoBean>();

	private Context context;

	/**
	 * The default 1 is always replaced by the constructor argument; only the value 2 changes what
	 * a failed record shows.
	 */
	private int tag = 1;

	public FanXianLogAdapter(Context context,int tag) {
		this.context = context;
		this.tag = tag;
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
	public View getView(int position, View convertent, ViewGroup viewGroup) {
		ViewHolder holder = null;

		if (convertent == null
				|| convertent.getTag(R.layout.item_fanxianlog) == null) {
			holder = new ViewHolder();
			convertent = LayoutInflater.from(context).inflate(
					R.layout.item_fanxianlog, null);
			holder.tv_item = (TextView) convertent.findViewById(R.id.tv_item);
			holder.tv_time = (TextView) convertent.findViewById(R.id.tv_time);
			holder.tv_cashback = (TextView) convertent.findViewById(R.id.tv_cashback);
			holder.tv_state = (TextView) convertent.findViewById(R.id.tv_state);
			convertent.setTag(R.layout.item_fanxianlog);
		} else {
			holder = (ViewHolder) convertent.getTag(R.layout.item_fanxianlog);
		}

		final CashBackInfoBean bean = mDatas.get(position);
		holder.tv_item.setText(bean.getItem());
		holder.tv_time.setText(bean.getCreatedate_D());
		holder.tv_cashback.setText(bean.getAmount_N());
		// equals is case-sensitive, so "true" or any other value counts as not successful, and a
		// null value throws NullPointerException.
		if(bean.getIsok_B().equals("True")){
			// Opaque green for success; the else branch starts from opaque red.
			holder.tv_state.setTextColor(0xFF00ff00);
			holder.tv_state.setText("交易成功");
		}else{
			holder.tv_state.setTextColor(0Xffff0000);
			// Only for these two access_id values does tag 2 turn a failed record into orange
			// "正在返现". For example, isok "False" with tag 2 shows orange "正在返现", while the same
			// record with tag 1, or under any other access_id, shows red "交易失败".
			if(context.getResources().getString(R.string.access_id).equals("38323081")||context.getResources().getString(R.string.access_id).equals("53803536")){
				if(tag == 2){
					holder.tv_state.setTextColor(Color.parseColor("#FFA305"));
					holder.tv_state.setText("正在返现");
				}else{
					holder.tv_state.setText("交易失败");
				}
			}else{
				holder.tv_state.setText("交易失败");
			}
		}
		return convertent;
	}

	private class ViewHolder {
		TextView tv_item;
		TextView tv_time;
		TextView tv_cashback;
		TextView tv_state;
	}

}
