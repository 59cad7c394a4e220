/*
 * Lists the replies in a circle thread. Each CLists entry in the static, shared mDatas list is
 * bound to a row showing the poster's name, time, floor number, quoted text, avatar and content.
 * The group and navigation beans given to the constructor are not displayed; they are only carried
 * forward. Tapping a row's reply link sends them to the reply screen when a user is signed in, or
 * to the login screen otherwise, and then finishes the hosting activity. Callers fill mDatas
 * before the list asks for rows.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.CircleDetailActivity;
import com.yd.ydbaihezhongzhi.activity.LoginActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.activity.ReviewCircleActivity;
import com.yd.ydbaihezhongzhi.beans.CLists;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.GroupListBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class CircleDetailAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Static, so every adapter instance and any other class using CircleDetailAdapter.mDatas share
	 * one list. getCount, getItem and getView all read it, so call notifyDataSetChanged on the
	 * adapter in use after changing it.
	 */
	public static ArrayList<CLists> mDatas = new ArrayList<CLists>();
	/**
	 * gBean and cBean are passed on as Serializable extras, so the next screen, or the screen
	 * after login, can rebuild its state.
	 */
	private GroupListBean gBean;
	private CustomerNavigationBean cBean;

	public CircleDetailAdapter(Context context, GroupListBean gBean, CustomerNavigationBean cBean) {
		super();
		this.context = context;
		this.gBean=gBean;
		this.cBean=cBean;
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
		// The row id is just the position, so ids shift when mDatas is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		// The holder is reused only when the recycled view has a tag under the layout key;
		// otherwise the layout is inflated and all eight child views are looked up.
		if (convertView != null && convertView.getTag(R.layout.item_circledetail) != null) {
			holder = (ViewHolder) convertView.getTag(R.layout.item_circledetail);
		} else {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_circledetail, null);
			holder.tv_tname = (TextView) convertView.findViewById(R.id.tv_tname);
			holder.tv_ttime = (TextView) convertView.findViewById(R.id.tv_ttime);
			holder.tv_ttnumber = (TextView) convertView.findViewById(R.id.tv_ttnumber);
			holder.tv_thuifu = (TextView) convertView.findViewById(R.id.tv_thuifu);
			holder.tv_tcontent = (TextView) convertView.findViewById(R.id.tv_tcontent);
			holder.tv_tpinglun = (TextView) convertView.findViewById(R.id.tv_tpinglun);
			holder.img_face = (ImageView) convertView.findViewById(R.id.img_face);
			holder.ll_thuifu = (LinearLayout) convertView.findViewById(R.id.ll_thuifu);

			convertView.setTag(R.layout.item_circledetail);
		}

		final CLists bean = mDatas.get(position);
		holder.tv_tname.setText(bean.getUsername());
		holder.tv_ttime.setText(bean.getCreatedate());
		// The floor label counts from one: position 0 shows "第1楼" and position 4 shows "第5楼".
		holder.tv_ttnumber.setText("第" + (position + 1) + "楼");
		// The quoted-reply block appears only for non-empty article text; getArticleText must not
		// return null here.
		if (bean.getArticleText().length() > 0) {
			holder.ll_thuifu.setVisibility(View.VISIBLE);
			holder.tv_thuifu.setText(bean.getArticleText());
		} else {
			holder.ll_thuifu.setVisibility(View.GONE);
		}

		YidongApplication.AsyncImageLoader.ShowView(bean.getUserface(), holder.img_face);
		holder.tv_tcontent.setText(bean.getContent());
		// The link colour follows the app-wide theme colour string, and Color.parseColor throws
		// IllegalArgumentException if that value cannot be parsed.
		holder.tv_tpinglun.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
		holder.tv_tpinglun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A non-null current bean counts as signed in.
				if (YidongApplication.App.getCurrentBean() != null) {
					Intent in = new Intent(context, ReviewCircleActivity.class);
					
					Bundle b=new Bundle();
					b.putSerializable("gBean", gBean);
					b.putSerializable("cBean", cBean);
					in.putExtras(b);
					
					// The reply screen receives the poster's name and the reply id, which tell it
					// what the new reply answers.
					in.putExtra("name", bean.getUsername());
					in.putExtra("id", bean.getId());
					context.startActivity(in);
					((CircleDetailActivity) context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					((CircleDetailActivity) context).finish();
				} else {
					Intent in = new Intent(context, LoginActivity.class);
					Bundle b=new Bundle();
					b.putSerializable("gBean", gBean);
					b.putSerializable("cBean", cBean);
					in.putExtras(b);
					
					// Names this activity so the login screen can come back here after success;
					// the bundle carries the beans that screen will need.
					in.putExtra("login_success_activity", CircleDetailActivity.class.getName());
					context.startActivity(in);
					((CircleDetailActivity) context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					((CircleDetailActivity) context).finish();
				}

			}
		});
		return convertView;
	}

	/**
	 * Caches the row's child views so rows being bound again skip findViewById.
	 */
	private class ViewHolder {
		public TextView tv_tname;
		public TextView tv_ttime;
		public TextView tv_ttnumber;
		public TextView tv_thuifu;
		public TextView tv_tcontent;
		public TextView tv_tpinglun;
		public LinearLayout ll_thuifu;
		public ImageView img_face;
	}

}
