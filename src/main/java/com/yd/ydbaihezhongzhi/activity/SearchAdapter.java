/*
 * Shows search results from mDatas as rows with a title, a second text line and an optional
 * picture, and opens a detail screen when a row is tapped. The owning SearchActivity's getWhich()
 * picks both the text shown and the target screen. When it is 2, a row shows product name and
 * creation date and opens commodity detail. Other values show title and summary and open album,
 * JZShengHuo or news detail. Callers fill the public mDatas, which getCount and getView read on
 * each call.
 */
package com.yd.ydbaihezhongzhi.activity;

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

import com.yd.ydbaihezhongzhi.beans.SearchBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter {
	Context mContext;
	SearchActivity mActivity;
	/**
	 * Filled directly by callers; list positions index it, and getItemId returns the position
	 * itself as the id.
	 */
	public ArrayList<SearchBean> mDatas = new ArrayList<SearchBean>();

	/**
	 * baseContext must be a SearchActivity or the cast throws ClassCastException; context is used
	 * to inflate rows and start detail screens.
	 */
	public SearchAdapter(Context baseContext, Context context) {
		mActivity = (SearchActivity) baseContext;
		mContext = context;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		MyrHolder holder = new MyrHolder();

		// Every value of which except 2 takes this branch, including 3 and 4, which differ only in
		// the screen opened on tap.
		if (mActivity.getWhich() != 2) { // 新闻、图库、商家
			if (convertView != null && convertView.getTag(R.layout.news_listview_item) != null) {
				holder = (MyrHolder) convertView.getTag(R.layout.news_listview_item);
			} else {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.news_listview_item, null);
				holder.titleTxt = (TextView) convertView.findViewById(R.id.title);
				holder.contentTxt = (TextView) convertView.findViewById(R.id.content);
				holder.pic = (ImageView) convertView.findViewById(R.id.pic);
				holder.lineImg = (ImageView) convertView.findViewById(R.id.line);
				convertView.setTag(R.layout.news_listview_item);
			}

			final SearchBean bean = mDatas.get(position);
			holder.titleTxt.setText(bean.getTitle());
			holder.contentTxt.setText(bean.getSummary());
			// "Y" is matched ignoring case, so "y" also counts; any other flag hides the picture.
			if (bean.getIspic().equalsIgnoreCase("Y") == true) { // 有图

				if (bean.getImgurl() != null && bean.getImgurl().length() > 0 && bean.getImgurl().contains("http://")) {
					AsyncImageLoader.ShowView(bean.getImgurl(), holder.pic);
				} else {
					holder.pic.setVisibility(View.GONE);
				}
			} else {
				holder.pic.setVisibility(View.GONE);
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int which = mActivity.getWhich();
					// 3 opens album detail, 4 opens JZShengHuo detail, and anything else, e.g. 1,
					// opens news detail.
					Intent intent = new Intent(mContext, which == 3 ? SearchAlbumDetailActivity.class
							: which == 4 ? SearchJZShengHuoDetailActivity.class : SearchNewsDetailActivity.class);
					Bundle b = new Bundle();
					b.putSerializable("SearchBean", bean);
					intent.putExtras(b);
					// bid_N goes out under both "bid_N" and "eventid", and id_N under both "id_N"
					// and "id", so a detail screen reading either key gets the same value.
					intent.putExtra("id_N", bean.getId_N());
					intent.putExtra("bid_N", bean.getBid_N());
					intent.putExtra("eventid", bean.getBid_N());
					intent.putExtra("id", bean.getId_N());
					// FLAG_ACTIVITY_NEW_TASK lets startActivity run from mContext even when it is
					// not an Activity context.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			});

		} else if (mActivity.getWhich() == 2) {
			if (convertView != null && convertView.getTag(R.layout.news_listview_item) != null) {
				holder = (MyrHolder) convertView.getTag(R.layout.news_listview_item);
			} else {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.news_listview_item, null);
				holder.titleTxt = (TextView) convertView.findViewById(R.id.title);
				holder.contentTxt = (TextView) convertView.findViewById(R.id.content);
				holder.pic = (ImageView) convertView.findViewById(R.id.pic);
				holder.lineImg = (ImageView) convertView.findViewById(R.id.line);
				convertView.setTag(R.layout.news_listview_item);
			}

			final SearchBean bean = mDatas.get(position);
			holder.titleTxt.setText(bean.getPname());
			holder.contentTxt.setText(bean.getCreatedate_D());
			// Same URL rule as the other branch, but without the "Y" picture-flag check.
			if (bean.getImgurl() != null && bean.getImgurl().length() > 0 && bean.getImgurl().contains("http://")) {
				AsyncImageLoader.ShowView(bean.getImgurl(), holder.pic);
			} else {
				holder.pic.setVisibility(View.GONE);
			}

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, SearchCommodityDetailActivity.class);
					Bundle b = new Bundle();
					b.putSerializable("SearchBean", bean);
					// Commodity detail also receives the application's getc() and getcc() values
					// under "data" and "currentNavigaiton", plus the product name under "name".
					b.putSerializable("data",YidongApplication.App.getc());
					b.putSerializable("currentNavigaiton", YidongApplication.App.getcc());
					intent.putExtras(b);
					intent.putExtra("eventid", bean.getBid_N());
					intent.putExtra("name", bean.getPname());
					intent.putExtra("id", bean.getId_N());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			});

		} else if (mActivity.getWhich() == 3) {

		
			
		}

		return convertView;
	}

	/**
	 * Holds a row's child views, looked up once when the row is inflated.
	 */
	public static class MyrHolder {
		TextView timeTxt;
		ImageView pic;
		TextView titleTxt;
		TextView contentTxt;
		Button deleteBtn;
		ImageView lineImg;
		TextView idTxt;
	}

}
