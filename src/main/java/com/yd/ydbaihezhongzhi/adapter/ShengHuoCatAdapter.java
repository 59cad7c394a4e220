/*
 * Lists categories as titles and drills down when one is tapped. Tapping a category that has
 * children replaces mDatas with those children, refreshes the list and still opens
 * ShengHuoCatActivity. Tapping a category without children opens it with that category's id. The
 * classid and sortid fields persist across clicks: sortid keeps the parent chosen by the last
 * drill-down, and that decides how a later leaf click fills both extras.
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

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.activity.ShengHuoActivity;
import com.yd.ydbaihezhongzhi.activity.ShengHuoCatActivity;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.NewsCatBean;
import com.yd.ydbaihezhongzhi.beans.NewsCateLongBean;

import java.util.ArrayList;

public class ShengHuoCatAdapter extends BaseAdapter {

	
	
	/**
	 * Navigation beans, forwarded unchanged as "data".
	 */
	ArrayList<CustomerNavigationBean> mData = new ArrayList<CustomerNavigationBean>();
	public ArrayList<NewsCatBean> mDatas = new ArrayList<NewsCatBean>();
	/**
	 * Both persist between clicks on this adapter and are sent as the "classid" and "sortid"
	 * extras.
	 */
	private String classid,sortid;
	private Context mContext;
	/**
	 * Sent as the "eventid" extra.
	 */
	String nid;
	
	public static class ShengHuoCatHolder {

		TextView tv_newscat;

	}
	
	/**
	 * The context must be a ShengHuoActivity, because the click handler casts it to set the
	 * transition animation.
	 */
	public ShengHuoCatAdapter(Context context, ArrayList<CustomerNavigationBean> navigationDatas,String nid) {
		this.mContext = context;
		this.mData = navigationDatas;
		this.nid = nid;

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final int R_album_item = R.layout.album_cat_item;
		ShengHuoCatHolder holder;
		if (convertView != null && convertView.getTag(R_album_item) != null) {
			holder = (ShengHuoCatHolder) convertView.getTag(R_album_item);
		} else {
			holder = new ShengHuoCatHolder();
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.album_cat_item, null);
            holder.tv_newscat = (TextView) convertView.findViewById(R.id.tv_newscat);
			convertView.setTag(holder);
		}
		
		 final NewsCatBean bean = this.mDatas.get(position);
		 bean.getId_N();
		 final String title = bean.getTitle();
		 // Captured at bind time so the click handler sees this row's children.
		 final ArrayList<NewsCateLongBean>  cateLongBean = bean.getCateLongBean();
		 
		 holder.tv_newscat.setText(title);
		 
		 convertView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
            	 Log.i("cateLongBean", ""+String.valueOf(cateLongBean));
            	 // Drill-down branch: the tapped category has at least one child.
            	 if (cateLongBean != null && cateLongBean.size()>0) {
 	            	
 	            	 // The parent id is read before mDatas is replaced, because position refers to
 	            	 // the old list.
 	            	 sortid = mDatas.get(position).getId_N();
 	            	// Children become the new rows; each has its child list set to null, so
 	            	// tapping one later takes the leaf branch.
 	            	mDatas = new ArrayList<NewsCatBean>();
 	            	 for (int i = 0; i < cateLongBean.size(); i++) {
 	            		NewsCateLongBean newsCateLongBean =   cateLongBean.get(i);
 	            		String id_N =  newsCateLongBean.getId_N();
			             String title =  newsCateLongBean.getTitle();
			           
			             NewsCatBean nCBean = new NewsCatBean();
			             nCBean.setId_N(id_N);
			             nCBean.setTitle(title);
			             nCBean.setCateLongBean(null);
			             mDatas.add(nCBean); 
					}
					// Redraws the list with the child categories.
					notifyDataSetChanged();
 	            
				}else {
					
					// Leaf branch: if no parent was chosen, this is a top-level leaf, so its id
					// moves to sortid and classid becomes "0". Tapping top-level "5" gives sortid
					// "5" and classid "0".
					classid = mDatas.get(position).getId_N();
					if (sortid==null) {
						sortid = classid;
						classid="0";
					}
				}
            	// Runs after either branch; after a first drill-down on "3", classid is still null
            	// and sortid is "3".
            	Intent i= new Intent(mContext,ShengHuoCatActivity.class);
 		  		Bundle b = new Bundle();
	     		 b.putSerializable("data", mData);
	     		i.putExtra("classid",classid);
	     		i.putExtra("sortid",sortid);
	     		i.putExtras(b);
	     		// The title comes from the bean captured at bind time, which is the tapped row.
	     		i.putExtra("title", bean.getTitle());
	     		i.putExtra("eventid", nid);
		        mContext.startActivity(i);
		        ((ShengHuoActivity)mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
		        
             }
         });
		 
		 
		 
		return convertView;
		
		
	}
	

}
