/*
 * Shows coupon entries from the public mDatas list as rows with a title, a validity range, a
 * quantity and an optional picture, and opens a coupon detail screen when a row is tapped. Callers
 * fill mDatas and the list view pulls rows through getCount and getView. getCouponList only
 * forwards a paged request to HttpInterface, which receives the Handler for delivering results.
 * The click handler casts the context to CouponListActivity, so the adapter must be built with
 * that activity.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.CouponDetailActivity;
import com.yd.ydbaihezhongzhi.activity.CouponListActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CouponListBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class CouponListAdapter extends BaseAdapter {
	/**
	 * getCount, getItem and getView read this list directly, so its current size bounds every
	 * valid position.
	 */
	public ArrayList<CouponListBean> mDatas = new ArrayList<CouponListBean>();
	Context mContext;
	String[] titleList, contentList;

	public CouponListAdapter(Context ct) {
		mContext = ct;
		titleList = mContext.getResources().getStringArray(R.array.news_title);//资讯标题
		contentList = mContext.getResources().getStringArray(R.array.news_msg);//资讯内容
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
		MyrHolder holder = null;
		if (convertView == null
				|| convertView.getTag(R.layout.coupon_listview_item) == null) {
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
		

		final CouponListBean bean = mDatas.get(position);
		holder.titleTxt.setText(bean.getTitle());
		// Builds "start至end" from the two date strings; the empty-string pieces add nothing, and a
		// null date is printed as "null".
		holder.limitTxt.setText(bean.getStarttime_D()+ "" + "至"+ bean.getEndtime_D() + "" );
		holder.numTxt.setText("数量:"+bean.getNum_N());
		holder.picImg.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// An asynchronous image load starts only for a non-null, non-empty URL; with an empty URL
		// no load is requested for this row.
		if(bean.getImgurl()!=null&&bean.getImgurl().length()>0){
			YidongApplication.AsyncImageLoader.ShowView(bean.getImgurl(), holder.picImg);
		}
		
		// bean is final and captured per call, so each row's listener sends the coupon it was last
		// bound to.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(mContext,CouponDetailActivity.class);
				Bundle b = new Bundle();
				// The whole coupon travels as a Serializable extra under the key "bean", so the
				// detail screen needs no second lookup.
				b.putSerializable("bean", bean);
				intent.putExtras(b);
				// The cast throws ClassCastException unless the adapter's context is a
				// CouponListActivity, both here and in the transition call below.
				intent.putExtra("titleName",((CouponListActivity) mContext).titleName);
				mContext.startActivity(intent);
				((CouponListActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		});
		return convertView;
	}

	/**
	 * Every argument is passed through unchanged; the mContext parameter shadows the field, and
	 * mDatas is not touched here.
	 */
	public void getCouponList(Context mContext,Handler mHandler,int postWhat,int requestCode,String eventIid,int pageIndex,int pageSize){
		HttpInterface.getCouponList(mContext, mHandler, postWhat, requestCode, eventIid, pageIndex, pageSize);
	}
	
	
	public static class MyrHolder {

		TextView titleTxt, limitTxt,numTxt ;
		ImageView  picImg;
	}

}
