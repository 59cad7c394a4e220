/*
 * Shows a list of AlbumBean items two to a row: row position p draws items 2p and 2p+1 side by
 * side in two LinearLayout cells, and the second cell is hidden on the last row when the count is
 * odd. Callers fill the public mDatas list directly, and the adapter reads it on every getCount
 * and getView call. Tapping a cell opens AlbumDetailActivity with the album's id and bid_N, plus
 * navigation state read from the hosting activity, so the context must be an AlbumActivity (an
 * AlbumCatsActivity for getAlbumCatList). The three request methods pass that activity's mHandler
 * to HttpInterface, which is where the results arrive.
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

import com.yd.ydbaihezhongzhi.activity.AlbumActivity;
import com.yd.ydbaihezhongzhi.activity.AlbumCatsActivity;
import com.yd.ydbaihezhongzhi.activity.AlbumDetailActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.AlbumBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {
	
	/**
	 * Callers add the loaded albums here; rows are derived from its size rather than stored.
	 */
	public ArrayList<AlbumBean> mDatas= new ArrayList<AlbumBean>();
	Context mContext;

	public AlbumAdapter(Context context) {
		this.mContext = context;
		
	}
	
	@Override
	public int getCount() {
		
		System.out.println("----size:----"+mDatas.size());
		// Rounds up to whole pairs: 4 albums give (4+1)/2 = 2 rows, and 5 albums give 3 rows, the
		// last of which holds one album.
		return (mDatas.size() + 1) / 2;
	}

	@Override
	public Object getItem(int position) {
		// For a row in range, returns the first album of its pair, so row 1 yields item 2.
		if(position <= mDatas.size() -1)
		{
			if(position == mDatas.size())
			{
				
				return mDatas.get(position);
			}else {
				return mDatas.get(position * 2);
				
			}
		}else {
			
			return mDatas.get(mDatas.size());
		}
		
		
	}

	@Override
	public long getItemId(int position) {

		if(position <= mDatas.size() -1)
		{
			if(position == mDatas.size())
			{
				
				return position;
			}else {
				return (long) (position + 2);
				
			}
		}else {
			
			return (long) mDatas.size();
		}
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyrHolder holder  = null;
		if (convertView == null || convertView.getTag(R.layout.album_listview_item) == null) {
			
			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.album_listview_item, null);
			holder.lay1 =  (LinearLayout) convertView.findViewById(R.id.one_lay);
			holder.lay2 =  (LinearLayout) convertView.findViewById(R.id.two_lay);
			holder.lay1Txt = (TextView) convertView.findViewById(R.id.lay1_txt);
			holder.lay2Txt = (TextView) convertView.findViewById(R.id.lay2_txt);
			holder.lay1Img = (ImageView) convertView.findViewById(R.id.lay1_img);
			holder.lay1Img.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.lay2Img = (ImageView) convertView.findViewById(R.id.lay2_img);
			holder.lay2Img.setScaleType(ImageView.ScaleType.FIT_XY);
			
			convertView.setTag(R.layout.album_listview_item);
			
		}else{
			
			holder = (MyrHolder)convertView.getTag(R.layout.album_listview_item);
		}
		// Color.alpha(150) extracts the top byte of the int 150, which is 0, so both captions get
		// color 0, a fully transparent background.
		holder.lay1Txt.setBackgroundColor(Color.alpha(150));
		holder.lay2Txt.setBackgroundColor(Color.alpha(150));
		
		// Each row starts at album 2p; with 5 albums, row 2 reads index 4.
		final AlbumBean ad = mDatas.get(position * 2);
		final AlbumBean nextBean;
		// A partner exists only when 2p is not the last index: with 5 albums, row 1 pairs indexes
		// 2 and 3, but for row 2 the test 4 < 4 is false, so nextBean is null.
		if(position * 2 < mDatas.size() -1)
		{
		nextBean = mDatas.get(position * 2 + 1);
		
		}else {
			nextBean = null;
			
		}
		
		
		// Even counts always take this branch; odd counts take it for every row except the last
		// one, whose nextBean is null.
		if(mDatas.size() % 2 == 0 || nextBean != null)
		{
			//偶数条数据，或奇数条数据中成对的行
		
			int i = mDatas.size() / 2;
			if(position == mDatas.size())
			{
				holder.lay1.setVisibility(View.VISIBLE);
				holder.lay2.setVisibility(View.GONE);
				holder.lay1Txt.setText(ad.getTitle());
				holder.lay1Txt.setTextColor(mContext.getResources().getColor(R.color.white));
				if (ad.getImgurl()!=null&&ad.getImgurl().length()>0) {
					AsyncImageLoader.ShowView(ad.getImgurl(), holder.lay1Img);
				}
					
				
			}else {
			
			
			holder.lay1.setVisibility(View.VISIBLE);
			holder.lay2.setVisibility(View.VISIBLE);
			holder.lay1Txt.setText(ad.getTitle());
			holder.lay1Txt.setTextColor(mContext.getResources().getColor(R.color.white));
			// Images are fetched only for a non-empty URL; otherwise the ImageView keeps whatever
			// it already holds.
			if (ad.getImgurl()!=null&&ad.getImgurl().length()>0) {
				AsyncImageLoader.ShowView(ad.getImgurl(), holder.lay1Img);
			}
			if(nextBean != null){
			holder.lay2Txt.setText(nextBean.getTitle());
			holder.lay2Txt.setTextColor(mContext.getResources().getColor(R.color.white));
			if (nextBean.getImgurl()!=null&&nextBean.getImgurl().length()>0) {
				AsyncImageLoader.ShowView(nextBean.getImgurl(), holder.lay2Img);
				
			
				}
			
			}
			}
			// The listener captures ad, so it opens the detail screen for album 2p; the navigation
			// list, current navigation item and page are read from the AlbumActivity at tap time.
			holder.lay1.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					Intent intent = new Intent(mContext,AlbumDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", ((AlbumActivity)mContext).navigationDatas);
					bundle.putSerializable("currentNavigaiton", ((AlbumActivity)mContext).currentNavigaiton);
					intent.putExtras(bundle);
					intent.putExtra("currentPage", ((AlbumActivity)mContext).currentPage);
					intent.putExtra("id", ad.getId_N());
					intent.putExtra("bid_N", ad.getBid_N());
					//跳转到相册详情页面
					mContext.startActivity(intent);
					((AlbumActivity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				}
			});
			
			holder.lay2.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// The second cell opens the detail screen only when both navigation fields of
					// the activity are set; otherwise the tap does nothing.
					if(((AlbumActivity)mContext).navigationDatas!=null&&((AlbumActivity)mContext).currentNavigaiton!=null)
					{
						//跳转到相册详情页
						Intent intent = new Intent(mContext,AlbumDetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", ((AlbumActivity)mContext).navigationDatas);
						bundle.putSerializable("currentNavigaiton", ((AlbumActivity)mContext).currentNavigaiton);
						intent.putExtras(bundle);
						intent.putExtra("id", nextBean.getId_N());
						intent.putExtra("currentPage", ((AlbumActivity)mContext).currentPage);
						intent.putExtra("bid_N", ad.getBid_N());
						mContext.startActivity(intent);
						((AlbumActivity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					}		
				}
			});
			
		}else {
			//奇数条数据
			
			int i = mDatas.size() / 2 + 1;
			// With an odd count, i is the row count (5 albums give 3), so i - 1 is the last row,
			// where only the first cell is shown.
			if(position == i - 1)
			{
				holder.lay1.setVisibility(View.VISIBLE);
				holder.lay2.setVisibility(View.GONE);
				holder.lay1Txt.setText(ad.getTitle());
				holder.lay1Txt.setTextColor(mContext.getResources().getColor(R.color.white));
				if (ad.getImgurl()!=null&&ad.getImgurl().length()>0) {
					AsyncImageLoader.ShowView(ad.getImgurl(), holder.lay1Img);
				}
			}
			final  String id = ad.getId_N();
			// For the single last album, the listener passes only id and bid_N, with no navigation
			// bundle or page.
			holder.lay1.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					Intent intent = new Intent(mContext,AlbumDetailActivity.class);
					
					intent.putExtra("id", id);
					intent.putExtra("bid_N", ad.getBid_N());
					mContext.startActivity(intent);
					((AlbumActivity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				}
			});
			
		}
		
		
		
		return convertView;
	}
	
	/**
	 * Holds one row's two cells, each a layout with a caption and an image.
	 */
	public static class MyrHolder{

		LinearLayout lay1 ;
		LinearLayout lay2 ;
		TextView lay1Txt;
		TextView lay2Txt;
		ImageView lay1Img;
		ImageView lay2Img;
	}

	public void getAlbumList(String uid,String eventId,int page,int pageSize) {

		// Requests a page of albums; the response is delivered to AlbumActivity's mHandler, so the
		// context must be that activity.
		HttpInterface.getAlbumList(mContext, ((AlbumActivity) mContext).mHandler, 1, 1, uid,eventId,page,pageSize);
	}
	public void getAlbumCat(String eventId) {

		// Requests the album categories for an event, and the reply is delivered to
		// AlbumActivity's mHandler.
		HttpInterface.getAlbumCat(mContext, ((AlbumActivity) mContext).mHandler, 1, 34,eventId);
	}

	public void getAlbumCatList(String uid, String eventid, String sortid,
			String classid) {
		// Casts the context to AlbumCatsActivity rather than AlbumActivity, so this call needs an
		// AlbumCatsActivity context.
		HttpInterface.getAlbumCatList(mContext, ((AlbumCatsActivity) mContext).mHandler, 1, 1, uid, eventid, sortid, classid);
		
	}

}
