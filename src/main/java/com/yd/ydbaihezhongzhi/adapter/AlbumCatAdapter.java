/*
 * Lists album categories by title and lets the user drill down one level. Tapping a category that
 * has sub-categories replaces the list with those children in place, and tapping one without
 * sub-categories opens AlbumCatsActivity for it. The sortid field carries the parent's id across
 * that swap. The navigation list, current navigation item and title given to the constructor are
 * forwarded in the launch. The transition call casts the context to AlbumActivity, so the adapter
 * must be used inside that activity.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.AlbumActivity;
import com.yd.ydbaihezhongzhi.activity.AlbumCatsActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.NewsCatBean;
import com.yd.ydbaihezhongzhi.beans.NewsCateLongBean;

import java.util.ArrayList;

public class AlbumCatAdapter extends BaseAdapter{
	
	public ArrayList<NewsCatBean> mDatas = new ArrayList<NewsCatBean>();
	private String classid;
	private String sortid;
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
	CustomerNavigationBean currentNavigaiton= new CustomerNavigationBean();
	private Context mContext;
	String titlename,nid;

	public AlbumCatAdapter(Context context,CustomerNavigationBean currentNavigaiton,String titlename,ArrayList<CustomerNavigationBean> navigationDatas) {
		this.mContext = context;
		this.navigationDatas = navigationDatas;
		this.titlename = titlename;
		this.currentNavigaiton = currentNavigaiton;
		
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
		return mDatas.size();
	
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AlbumCatHolder holder  = null;
		if (convertView == null || convertView.getTag(R.layout.album_cat_item) == null) {
			
			holder = new AlbumCatHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.album_cat_item, null);
			holder.tv_newscat = (TextView) convertView.findViewById(R.id.tv_newscat);
			convertView.setTag(holder);
		}else{
			holder = (AlbumCatHolder)convertView.getTag(R.layout.album_cat_item);
		}
		final NewsCatBean catesBean = mDatas.get(position);
		catesBean.getId_N();
		String title = catesBean.getTitle();
		// Captured for the listener, which uses this list to decide whether the tap drills down or
		// launches.
		final ArrayList<NewsCateLongBean> cateLongBean = catesBean.getCateLongBean();
		holder.tv_newscat.setText(title);
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.i("cateLongBean", cateLongBean+"");
				
				if(cateLongBean!=null && cateLongBean.size()>0){
					// Read before mDatas is replaced, because position refers to the old list; the
					// parent id is kept for when one of its children is tapped.
					sortid = mDatas.get(position).getId_N();
					//把分类对象清空，然后向分类对象加入新数组
					mDatas = new ArrayList<NewsCatBean>();
					for (int i = 0; i < cateLongBean.size(); i++) {
						NewsCateLongBean newsCateLongBean = cateLongBean.get(i);
						String id_N = newsCateLongBean.getId_N();
						String title = newsCateLongBean.getTitle();
						NewsCatBean nCBean = new NewsCatBean();
						nCBean.setId_N(id_N);
						nCBean.setTitle(title);
						// Children are copied with no sub-list of their own, so the next tap on
						// any of them takes the launch branch.
						nCBean.setCateLongBean(null);
						mDatas.add(nCBean);
					}
					// Redraws the list so it shows the children.
					notifyDataSetChanged();
				}else{
					classid = mDatas.get(position).getId_N();
					// A local copy, so the null case below leaves the field unchanged.
					String sortid = AlbumCatAdapter.this.sortid;
					// When no parent was chosen, a top-level leaf is sent as the sortid with
					// classid "0": tapping leaf 7 at the top sends sortid 7 and classid 0, while
					// tapping child 7 under parent 3 sends sortid 3 and classid 7.
					if(sortid == null){
						sortid = classid;
						classid = "0";
					}
					Log.i("classid_N", classid);
					Log.i("sortid_N", sortid);
					Intent intent = new Intent(mContext,AlbumCatsActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", navigationDatas);
					bundle.putSerializable("currentNavigaiton", currentNavigaiton);
					intent.putExtra("classid", classid);
					intent.putExtra("sortid", sortid);	
					intent.putExtra("eventid", currentNavigaiton.getId_N());	
					intent.putExtra("name", titlename);	
					intent.putExtras(bundle);
					mContext.startActivity(intent);
					((AlbumActivity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				}
			}
		});
		return convertView;
	}

	public  static class AlbumCatHolder{
		TextView tv_newscat;
	}

}
