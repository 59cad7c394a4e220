/*
 * Lists a merchant's coupons, each with its picture, title, validity period and head count. A
 * horizontal swipe on a row reveals its delete button, and a tap opens BusinessLifeActiveActivity
 * for that coupon and closes the current screen. The delete button sends a DELETE request for the
 * coupon's activeid, with the result going to the handler passed in. The coupon list is a static
 * field, so every instance of this adapter and any code filling it share the same data.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.BusinessCouponsActivity;
import com.yd.ydbaihezhongzhi.activity.BusinessLifeActiveActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.BusinessCouponBeans;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class BusinessCouponsAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * Static, so the rows shown here are whatever was last put into this shared list.
	 */
	public static ArrayList<BusinessCouponBeans> mDatas = new ArrayList<BusinessCouponBeans>();
	private String titleName;
	private Handler mHandler;
	public BusinessCouponsAdapter(Context mContext,String titleName,Handler mHandler){
		this.mContext = mContext;
		this.titleName = titleName;
		this.mHandler = mHandler;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if(convertView == null){
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.coupon_listview_item, null);
			mHolder.pic = (ImageView)convertView.findViewById(R.id.pic);
			mHolder.title = (TextView)convertView.findViewById(R.id.title);
			mHolder.limit = (TextView)convertView.findViewById(R.id.limit);
			mHolder.num = (TextView)convertView.findViewById(R.id.num);
			mHolder.delete = (TextView)convertView.findViewById(R.id.delete);
			convertView.setTag(mHolder);
		}else{
			mHolder = (ViewHolder)convertView.getTag();
		}
		final  BusinessCouponBeans bcBeans = mDatas.get(position);
		// The picture loads only when its URL is non-empty; getPicurl must not return null or
		// length() throws.
		if(bcBeans.getPicurl().length()>0){
			YidongApplication.AsyncImageLoader.ShowView(bcBeans.getPicurl(), mHolder.pic);
		}
		mHolder.title.setText("名称:"+bcBeans.getTitle());
		mHolder.limit.setText("时间:"+bcBeans.getBegintime()+"至"+bcBeans.getEndtime());
		mHolder.num.setText("人数:"+bcBeans.getNum());
		// The delete button starts hidden on every bind, including recycled rows.
		mHolder.delete.setVisibility(View.GONE);
		
		
		// a horizontal swipe reveals the delete button, a tap opens the coupon
		convertView.setOnTouchListener(new View.OnTouchListener() {
			// startX and the last revealed button belong to this one listener, so ACTION_DOWN
			// hides only the button this row's listener revealed.
			private float startX,endX;
			private TextView curDel_del;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ViewHolder holder = (ViewHolder) v.getTag();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					startX = event.getX();
					if (curDel_del!=null) {
						curDel_del.setVisibility(View.GONE);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					endX = event.getX();
					if (holder.delete!=null) {
						// A finger movement of more than 10 pixels between down and up counts as a
						// swipe; 10 or less counts as a tap.
						if (Math.abs(startX-endX)>10) {
							holder.delete.setVisibility(View.VISIBLE);
							curDel_del = holder.delete;
						}else{
							Intent intent = new Intent(mContext,BusinessLifeActiveActivity.class);
							Bundle b = new Bundle();
							b.putSerializable("data", bcBeans);
							intent.putExtras(b);
							intent.putExtra("titleName", titleName);
							mContext.startActivity(intent);
							((BusinessCouponsActivity)mContext).finish();
						}
					}
				}

				// Returning true consumes every touch event, so the row acts only through this
				// listener and not through list item clicks.
				return true;
			}
		});
		
		mHolder.delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only sends the request; the row stays in mDatas until the handler's response
				// code updates the list.
				HttpInterface.PostLifeActive(mContext, mHandler, 1, 69,"DELETE", bcBeans.getActiveid(), "", "", "", "", "", "");
			}
		});
		return convertView;
	}
	
	public static class ViewHolder{
		ImageView pic;
		TextView title,limit,num;
		TextView delete;
	}

}
