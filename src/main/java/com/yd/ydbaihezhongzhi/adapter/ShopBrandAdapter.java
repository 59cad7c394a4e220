/*
 * Lists brands from a static list with each brand's name and logo, and opens CommodityActivity
 * filtered by the tapped brand. Because the list is static, every instance shows the same data,
 * and any code that fills data changes what all of them display. The click also passes the row
 * position, a fixed "noeventid" event and the class name of CommdiyIndexActivity under the key
 * "ENTER_MAIL".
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

import com.yd.ydbaihezhongzhi.activity.CommdiyIndexActivity;
import com.yd.ydbaihezhongzhi.activity.CommodityActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.ShopBrandBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class ShopBrandAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Static, so it is shared by all instances and outlives any single adapter; getCount, getItem
	 * and getView read it.
	 */
	public static ArrayList<ShopBrandBean > data = new ArrayList<ShopBrandBean > ();
	
	/**
	 * The context must be an Activity, because the click handler casts it for the transition.
	 */
	public ShopBrandAdapter(Context context) {
		this.context = context;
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyHolder holder;
		final int R_item = R.layout.brand_item;
		if (convertView != null && convertView.getTag(R_item) != null) {
			holder = (MyHolder) convertView.getTag(R_item);
		} else {
			holder = new MyHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.brand_item, null);
			holder.nameTxt = (TextView)convertView.findViewById (R.id.name);
			holder.img = (ImageView)convertView.findViewById (R.id.img);
			
			convertView.setTag(R_item);
			
		}

		final ShopBrandBean bean = data.get(position);
		holder.nameTxt.setText(bean.getBrandname());
		// The logo URL is passed to the loader with no empty or null check.
		YidongApplication.AsyncImageLoader.ShowViews(bean.getBrandlogo(),holder.img);
		
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,CommodityActivity.class);
				// A class-name string that the commodity screen receives as "ENTER_MAIL".
				intent.putExtra("ENTER_MAIL", CommdiyIndexActivity.class.getName());
				intent.putExtra("eventid", "noeventid");
				// The row's position in data, captured at bind time.
				intent.putExtra("position",position);
				intent.putExtra("brandid", bean .getBrandid());
				Bundle b = new Bundle();
			     // The application's getc() value is sent under "data".
			     b.putSerializable("data", YidongApplication.App.getc());
			     intent.putExtras(b);
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
			
			}
		});
		
		return convertView;
	}
	
	/**
	 * Holds the name and logo views of one brand row.
	 */
	static class MyHolder{
		ImageView img;
		TextView nameTxt;
	}
}
