/*
 * Fills a grid of feature service tiles from SDatas, each showing a title and an optional icon.
 * Tapping a tile whose url is non-empty opens that url in MyWebViewActivity; tiles without a url
 * ignore taps. Callers fill SDatas directly and then refresh the grid.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.MyWebViewActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.ServiceBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

/**
 * 城市门户首页的特色服务宫格
 */
public class ZjjnAdapter3 extends BaseAdapter {
	/**
	 * Read by position in getView; changes show only after the grid is told to refresh.
	 */
	public ArrayList<ServiceBean> SDatas = new ArrayList<ServiceBean>();
	private Context mContext;

	public ZjjnAdapter3(Context context) {
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return SDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return SDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder;
		if (convertView == null) {
			holder = new MyHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item16, null);
			holder.nameTxt = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iconImg = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		final ServiceBean bean = SDatas.get(position);
		holder.nameTxt.setText(bean.getTitle());
		// Loading is skipped for a null or empty imgurl, leaving iconImg as it was.
		if (bean.getImgurl() != null && bean.getImgurl().length() > 0) {
			YidongApplication.AsyncImageLoader.ShowView(bean.getImgurl(), holder.iconImg);
		}
		// A new listener is set on every bind, so a recycled row acts on the bean it now shows,
		// not the one it first displayed.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bean.getUrl() != null && bean.getUrl().length() > 0) {
					Intent intent = new Intent(mContext, MyWebViewActivity.class);
					// The page address travels under the "ZXing_Result" extra; mContext must be an
					// Activity for the transition cast below.
					intent.putExtra("ZXing_Result", bean.getUrl());
					mContext.startActivity(intent);
					((Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				}
			}
		});
		return convertView;
	}

	public static class MyHolder {
		TextView nameTxt;
		ImageView iconImg;
	}
}
