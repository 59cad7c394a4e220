/*
 * Binds a list of ShengHuoBean rows to views showing name, address, phone, picture and the
 * distance in kilometres from the user's stored position, and opens JZShengHuoDetailActivity when
 * a row is tapped. Callers fill the public mDatas list; getCount, getItem and getView all read
 * from it. The navigation list given to the constructor is not displayed and is only forwarded in
 * the click intent. Distance comes from gps2m, which uses the user's latitude and longitude held
 * on YidongApplication.App.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.JZShengHuoDetailActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.ShengHuoBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class ShengHuoAdapter extends BaseAdapter {


	/**
	 * Navigation beans from the constructor, sent to the detail screen under the key "data".
	 */
	ArrayList<CustomerNavigationBean> mData = new ArrayList<CustomerNavigationBean>();
	/**
	 * Distance in metres for the row being bound; getView overwrites it for each row.
	 */
	private double distance;
	/**
	 * Row data read by getCount, getItem and getView; it is filled from outside the adapter.
	 */
	public ArrayList<ShengHuoBean> mDatas = new ArrayList<ShengHuoBean>();
	Context mContext;
	double self_weidu; double  self_jindu;
	
	String nextId;
	public static class MyrHolder {
		ImageView pic;
		TextView cnameTxt, priceTxt, addressTxt, tel, meterTxt;
		RatingBar starNumBar;
	}

	/**
	 * The context must be an Activity, because the click handler casts it to start the detail
	 * screen and set the transition.
	 */
	public ShengHuoAdapter(Context context, ArrayList<CustomerNavigationBean> navigationDatas) {
		this.mContext = context;
		this.mData = navigationDatas;
	}

	@Override
	public int getCount() {
		return this.mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return this.mDatas.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 临时的key，用于tag对象的存取
		final int R_newspager_listview_item = R.layout.shenghuo_listview_item;

		MyrHolder holder;
		if (convertView != null && convertView.getTag(R_newspager_listview_item) != null) {
			holder = (MyrHolder) convertView.getTag(R_newspager_listview_item);
		} else {
			holder = new MyrHolder();

			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.shenghuo_listview_item, null);
			holder.cnameTxt = (TextView) convertView.findViewById(R.id.cname);
			holder.addressTxt = (TextView) convertView.findViewById(R.id.address);
			holder.meterTxt = (TextView) convertView.findViewById(R.id.meter);
			holder.tel = (TextView) convertView.findViewById(R.id.tel);
			holder.pic = (ImageView) convertView.findViewById(R.id.pic);
			holder.pic.setScaleType(ImageView.ScaleType.FIT_XY);

			convertView.setTag(R_newspager_listview_item);
		}

		// The position indexes mDatas directly, so it must be below mDatas.size().
		final ShengHuoBean bean = this.mDatas.get(position);
		// Reset to 0 so that a row without coordinates shows 0 and not the distance of the row
		// bound before it.
		distance = 0;
		// Distance is computed only when both coordinate strings are non-empty; they must then
		// parse as numbers, since Double.parseDouble throws NumberFormatException otherwise.
		if (!"".equals(bean.getMap_lat())  && !"".equals(bean.getMap_lng())) {
			// The user's own latitude and longitude are the first point and the shop is the second
			// point.
			distance = gps2m(YidongApplication.App.getSelf_weidu(),
					YidongApplication.App.getSelf_jindu(),
					Double.parseDouble(bean.getMap_lat()),
					Double.parseDouble(bean.getMap_lng()));
			
		}
			
		holder.cnameTxt.setText(bean.getCname());
		holder.addressTxt.setText(bean.getAddress());
		
		holder.tel.setText(bean.getTelno());
		// 显示图片
		if (bean.getImgurl() != null && bean.getImgurl().length() > 0) {
			if (bean.getImgurl().startsWith("http://")	|| bean.getImgurl().startsWith("https://")) {
				YidongApplication.AsyncImageLoader.ShowView(bean.getImgurl(),holder.pic);
				Log.d("log", bean.getImgurl());
			} else {
				holder.pic.setBackgroundResource(R.drawable.product_broken_image);
			}
		} else {
			holder.pic.setBackgroundResource(R.drawable.product_broken_image);
		}

		// Metres are divided by 1000 as a double, so 1113.0 m is shown as "1.113公里".
		holder.meterTxt.setText(distance / 1000 + "公里");

		// Each bind attaches a new listener that captures this row's bean.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,JZShengHuoDetailActivity.class);
				Bundle b = new Bundle();
				// The whole navigation list is sent, not the tapped row; the row is identified by
				// the title, id and score extras.
				b.putSerializable("data", mData);
				intent.putExtras(b);
				intent.putExtra("title", bean.getCname());
				intent.putExtra("id",bean.getCompanyid());
				intent.putExtra("score", bean.getScore());
				((Activity) mContext).startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.zoomin,
						R.anim.zoomout);
			}
		});

		return convertView;
	}
	 /**
     * 
     * 用两点的经纬度算出两点间的距离(返回结果单位：米)
     * 
     * @param lat_a
     * 
     *            纬度1
     * 
     * @param lng_a
     * 
     *            经度1
     * 
     * @param lat_b
     * 
     *            纬度2
     * 
     * @param lng_b
     * 
     *            经度2
     * 
     * @return 返回结果 单位米
     */

    private double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        // Equatorial radius of the WGS-84 ellipsoid, in metres.
        double EARTH_RADIUS = 6378137;    
        double radLat1 = (lat_a * Math.PI / 180.0);     
        double radLat2 = (lat_b * Math.PI / 180.0);    
        // a is the latitude difference in radians and b is the longitude difference in radians.
        double a = radLat1 - radLat2;     
        double b = (lng_a - lng_b) * Math.PI / 180.0;    
        // Haversine central angle; for two points 0.01° of latitude apart on the same meridian, a
        // ≈ 1.745e-4 rad and s ≈ 1.745e-4.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));    
        // Angle times radius gives metres; the example above gives about 1113.19 m.
        s = s * EARTH_RADIUS;
        // Math.round returns a long and 10000 is an int, so this is integer division and keeps
        // whole metres: 1113.19 → 11131949 / 10000 → 1113.0.
        s = Math.round(s * 10000) / 10000;
        return s;
    }
}
