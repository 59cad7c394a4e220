/*
 * Turns life beans into grid cells that show a name, a shortened intro and an image, and opens a
 * category detail screen when a cell is tapped. getView inflates the cell only when the app layout
 * string is "3|16". It loads the image from the network when connected and from a local cache
 * otherwise. The click listener copies navigation objects from the application, plus the bean's
 * name, ids and score, into the intent. A distance helper turns two latitude/longitude pairs into
 * whole metres.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.CatDetailActivity;
import com.yd.ydbaihezhongzhi.activity.Lindex16Activity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.LifeBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

public class LifeAdapter extends BaseAdapter {
	/**
	 * Filled by the caller and read directly by the count, item and row methods.
	 */
	public ArrayList<LifeBean> lDatas=new ArrayList<LifeBean>();
	String nextId;
	Context mContext;
	double self_weidu,self_jindu;
	private double m;
	public LifeAdapter(Context context){
		this.mContext=context;
		context.getSharedPreferences("app_setting_msg", Context.MODE_PRIVATE);
	}
	@Override
	public int getCount() {
		return lDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return lDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final LifeBean bean = lDatas.get(position);
		MyHolder holder = null;
		if (convertView == null || convertView.getTag(R.layout.item16_gv2) == null) {
			holder = new MyHolder();
			if(YidongApplication.App.getlayout().equals("3|16")){
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item16_gv2, null);
			}
			holder.nameTxt = (TextView) convertView.findViewById(R.id.name);
			
			holder.intro = (TextView) convertView.findViewById(R.id.intro);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.life = (LinearLayout) convertView.findViewById(R.id.life);
			convertView.setTag(R.layout.item16_gv2);
		} else {
			holder = (MyHolder) convertView.getTag(R.layout.item16_gv2);
		}
		convertView.setTag(R.layout.item16_gv2);
		holder.nameTxt.setText(bean.getCname());
		if(bean.getImgurl() !=null&&bean.getImgurl().length()>0){
			// With a network connection the URL is loaded. Offline, only a bitmap already in the
			// mMark cache is shown; otherwise the image view keeps whatever it showed before.
			if(MyUtil.checkNet(mContext)){
				YidongApplication.AsyncImageLoader.ShowViews(bean.getImgurl(), holder.img);
			}else if(YidongApplication.mMark.getAsBitmap(bean.getImgurl())!=null){
				YidongApplication.AsyncImageLoader.ShowMark(bean.getImgurl(), holder.img);
			}
		}
		// Names of 1 to 10 characters are shown whole. Names of 11 or more are cut to the first
		// five characters plus "...", so a 12-character name shows 5 characters and then "...". A
		// null or empty name clears the intro.
		if(bean.getPname() !=null&&bean.getPname().length()>0&&bean.getPname().length()<=10){
			holder.intro.setText(bean.getPname());
		}
		else if(bean.getPname() !=null&&bean.getPname().length()>=11){
			holder.intro.setText(bean.getPname().substring(0, 5)+"...");
		}else{
			holder.intro.setText("");
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			Intent intent=null;
			@Override
			public void onClick(View v) {
				// The intent carries the company id under both "id" and "bid_N", and the bean's
				// bid as "eventid". mContext must be a Lindex16Activity for the casts below to
				// work.
				Intent intent=new Intent(mContext, CatDetailActivity.class);
				Bundle b=new Bundle();
				b.putSerializable("currentNavigaiton", YidongApplication.App.getcc());
				b.putSerializable("data", YidongApplication.App.getc());
				intent.putExtras(b);
				intent.putExtra("title", bean.getCname());
				intent.putExtra("id", bean.getCompanyid());
				intent.putExtra("score", bean.getScore());

				intent.putExtra("bid_N", bean.getCompanyid());
				intent.putExtra("eventid", bean.getBid());
				((Lindex16Activity) mContext).startActivity(intent);
				((Lindex16Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		});
		
		return convertView;
	}

	static class MyHolder {
		TextView nameTxt;
		TextView intro;
		ImageView img;
		LinearLayout life;
    }
	// Great-circle distance in metres between two lat/lng points (haversine)
	private double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
		// Equatorial Earth radius in metres, which makes the result come out in metres.
		double EARTH_RADIUS = 6378137.0;
		double radLat1 = Math.PI * lat_a / 180.0;
		double radLat2 = Math.PI * lat_b / 180.0;
		double a = radLat1 - radLat2;
		double b = (lng_a - lng_b) * Math.PI / 180.0;
		// s is the central angle in radians from the haversine term; multiplying it by the radius
		// gives the arc length along the surface.
		double s = 2.0 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2.0), 2.0)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2.0), 2.0)));
		s *= EARTH_RADIUS;
		// Rounding to a long and then dividing by a long truncates to whole metres. For example, s
		// = 1234.56789 gives 12345679 / 10000 = 1234, which is returned as 1234.0.
		return Math.round(10000.0 * s) / 10000L;
	}
}
