/*
 * Lists life coupons from the public data list, showing each coupon's title, validity range,
 * quantity and picture. Tapping a row starts LifeCouponDetailActivity with the coupon and its
 * title, then applies a zoom-in/zoom-out transition. Both steps cast the constructor's Context to
 * Activity, so this adapter must be built with an Activity.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.LifeCouponDetailActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.LifeCouponBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class LifeCouponAdapter extends BaseAdapter {
	/**
	 * Public and filled by the caller; getCount, getItem and getView read it directly with no
	 * copy.
	 */
	public ArrayList<LifeCouponBean> data=new ArrayList<LifeCouponBean>();
	private Context mContext;
	public LifeCouponAdapter(Context context){
		mContext=context;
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
	/**
	 * Holds the four row views; it is a static nested class, so it keeps no reference to the
	 * adapter.
	 */
	public static class MyrHolder {
        TextView titleTxt;
        TextView limitTxt;
        TextView numTxt;
        ImageView picImg;
    }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyrHolder holder = null;
		// Inflates a new row when none is passed in or when the view has no tag stored under the
		// coupon_listview_item key.
		if (convertView == null || convertView.getTag(R.layout.coupon_listview_item) == null) {
			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.coupon_listview_item, null);
			holder.titleTxt = (TextView) convertView.findViewById(R.id.title);
			holder.limitTxt = (TextView) convertView.findViewById(R.id.limit);
			holder.numTxt = (TextView) convertView.findViewById(R.id.num);
			holder.picImg = (ImageView) convertView.findViewById(R.id.pic);
			
			convertView.setTag(R.layout.coupon_listview_item);
		} else {
			holder = (MyrHolder) convertView.getTag(R.layout.coupon_listview_item);
		}
		final LifeCouponBean bean = data.get(position);
		holder.titleTxt.setText(bean.getTitle());
		// A start time A and end time B appear as "有效期：A至B".
		holder.limitTxt.setText("有效期："+bean.getStarttime()+"至"+bean.getEndtime());
		// A null or empty num is shown as quantity 0 instead of a blank.
		if(bean.getNum()!=null&&bean.getNum().length()>0){
			holder.numTxt.setText("数量： "+bean.getNum());
		}else{
			holder.numTxt.setText("数量： 0");
		}
		// The picture is stretched to fill its slot. The loader runs only for a non-null,
		// non-empty URL, so a coupon without one leaves the ImageView unchanged.
		holder.picImg.setScaleType(ImageView.ScaleType.FIT_XY);
		if(bean.getImgurl()!=null&&bean.getImgurl().length()>0){
			YidongApplication.AsyncImageLoader.ShowView(bean.getImgurl(), holder.picImg);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The detail screen gets the coupon under "bean" and its title under "titleName".
				// Starting it casts mContext to Activity, which throws ClassCastException for any
				// other Context.
				Intent intent=new Intent(mContext, LifeCouponDetailActivity.class);
				Bundle b=new Bundle();
				b.putSerializable("bean", bean);
				intent.putExtras(b);
				intent.putExtra("titleName", bean.getTitle());
				((Activity) mContext).startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		});
		return convertView;
	}
	
}
