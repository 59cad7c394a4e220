/*
 * Shows news articles from mDatas as rows of news_listview_item, each with a title, a summary and
 * an optional picture, and opens NewsDetailActivity when a row is tapped. The navigation list and
 * current navigation entry given to the constructor are not used for display. They are only packed
 * into the detail screen's extras, together with the tapped article. Callers fill the public
 * mDatas list and notify the adapter.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.NewsDetailActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.NewsListBean;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

/**
 * 新闻栏目列表
 * 
 * 
 */
public class NewsAdapter extends BaseAdapter {
	/**
	 * Navigation entries forwarded unchanged to the detail screen under the "data" key.
	 */
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
	public ArrayList<NewsListBean> mDatas = new ArrayList<NewsListBean>();
	/**
	 * Current navigation entry; its title is read on every row tap for the "title" extra, so it
	 * must be non-null by then.
	 */
	CustomerNavigationBean currentNavigaiton = new CustomerNavigationBean();
	Context mContext;

	public NewsAdapter(Context c,
			ArrayList<CustomerNavigationBean> navigationDatas,
			CustomerNavigationBean currentNavigaiton) {
		this.currentNavigaiton = currentNavigaiton;
		mContext = c;
		this.navigationDatas = navigationDatas;

	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mDatas.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return mDatas.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MyrHolder holder;
		if (convertView == null || convertView.getTag(R.layout.news_listview_item) == null) {
			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.news_listview_item, null);
			holder.contentTxt = (TextView) convertView.findViewById(R.id.content);
			holder.pic = (ImageView) convertView.findViewById(R.id.pic);
			// FIT_XY stretches the picture to the ImageView's bounds, ignoring its aspect ratio.
			holder.pic.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.titleTxt = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(R.layout.news_listview_item);
		} else {
			holder = (MyrHolder) convertView.getTag(R.layout.news_listview_item);
		}
		
		final NewsListBean bean = mDatas.get(position);

		holder.titleTxt.setText(bean.getTitle());
		holder.contentTxt.setText(bean.getSummary());
		// 有图片且有网络时才加载图片
		if (bean.getIspic().equalsIgnoreCase("Y") && MyUtil.checkNet(mContext)) {
			if (bean.getImgurl()!=null&&bean.getImgurl().length()>0 && bean.getImgurl().contains("http://")) {
				AsyncImageLoader.ShowView(bean.getImgurl(), holder.pic);
			}else {
				holder.pic.setVisibility(View.GONE);
			}
		}else {
			holder.pic.setVisibility(View.GONE);
		}
		
		
		

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, NewsDetailActivity.class);
				Bundle b = new Bundle();
				// The detail screen receives the full navigation list, the tapped article and the
				// current entry under the keys "data", "newsList" and "currentNavigaiton", plus
				// the entry's title as a plain string extra.
				b.putSerializable("data", navigationDatas);
				b.putSerializable("newsList", bean);
				b.putSerializable("currentNavigaiton", currentNavigaiton);
				intent.putExtras(b);
				intent.putExtra("title", currentNavigaiton.getTitle());
				// mContext is cast to Activity to apply the zoom transition right after the
				// launch, so this adapter must be built with an Activity context.
				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.zoomin,
						R.anim.zoomout);

			}
		});
		return convertView;
	}

	/**
	 * Holds a row's views; only titleTxt, contentTxt and pic are assigned in getView.
	 */
	public static class MyrHolder {
		public TextView titleTxt, contentTxt;
		TextView timeTxt;
		ImageView icon;
		public ImageView pic;
		Button deleteBtn;
		public ImageView lineImg;
		TextView idTxt;
		TextView integralTxt;
		TextView moneyTxt;

	}
}
