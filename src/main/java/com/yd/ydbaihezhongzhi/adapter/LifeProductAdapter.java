/*
 * Lists a merchant's products with name, price, stock and picture, and opens ProductActivity for
 * the tapped one. The coupon list layout's title, limit, num and pic views are reused for these
 * fields. A tap sends the whole bean as a serializable extra plus the event id fixed at
 * construction, so every product in one adapter carries the same eventid.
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

import com.yd.ydbaihezhongzhi.activity.ProductActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.LifeProductBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

/**
 * 商家详情的产品列表
 */
public class LifeProductAdapter extends BaseAdapter {
	public ArrayList<LifeProductBean> data = new ArrayList<LifeProductBean>();
	private Context mContext;
	/**
	 * The event id given to the constructor, forwarded unchanged with every product tap.
	 */
	String teventid;

	public LifeProductAdapter(Context context, String eventid) {
		mContext = context;
		teventid = eventid;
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
		TextView limitTxt;
		TextView numTxt;
		ImageView picImg;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyrHolder holder;
		if (convertView == null) {
			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.coupon_listview_item, null);
			holder.titleTxt = (TextView) convertView.findViewById(R.id.title);
			holder.limitTxt = (TextView) convertView.findViewById(R.id.limit);
			holder.numTxt = (TextView) convertView.findViewById(R.id.num);
			holder.picImg = (ImageView) convertView.findViewById(R.id.pic);
			convertView.setTag(holder);
		} else {
			holder = (MyrHolder) convertView.getTag();
		}
		final LifeProductBean bean = data.get(position);
		holder.titleTxt.setText(bean.getName());
		holder.limitTxt.setText("价格：￥" + bean.getPrice());
		holder.numTxt.setText("库存:" + bean.getStock());
		// FIT_XY stretches the picture to fill the view without keeping its aspect ratio.
		holder.picImg.setScaleType(ImageView.ScaleType.FIT_XY);
		if (bean.getImgurl() != null && bean.getImgurl().length() > 0) {
			YidongApplication.AsyncImageLoader.ShowView(bean.getImgurl(), holder.picImg);
		}
		// The listener is rebuilt on each bind so that a recycled row opens the product now at its
		// position; mContext must be an Activity for the casts inside.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ProductActivity.class);
				Bundle b = new Bundle();
				// The bean goes in under the key bean, next to eventid, so ProductActivity
				// receives the product and its event together.
				b.putSerializable("bean", bean);
				intent.putExtras(b);
				intent.putExtra("eventid", teventid);
				((Activity) mContext).startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		});
		return convertView;
	}
}
