/*
 * Shows one page of album categories as tappable icon tiles and either expands a tapped category
 * into its subcategories in place or opens the album screen for it. The constructor copies a
 * twelve-item slice of the full category list into mDatas, and getView binds each entry to an icon
 * and title. A click with subcategories swaps mDatas for those children and remembers the parent
 * id in sortid. A click on a leaf sends sortid, classid and the navigation data to
 * AlbumCatsActivity. sortid is shared by all clicks on this adapter, so what a leaf click sends
 * depends on earlier expansions.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.AlbumActivity;
import com.yd.ydbaihezhongzhi.activity.AlbumCatsActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.NewsCatBean;
import com.yd.ydbaihezhongzhi.beans.NewsCateLongBean;

import java.util.ArrayList;

public class AlbumListAdapter extends BaseAdapter {
	private Context mContext;
    public static final int APP_PAGE_SIZE = 12;
    public ArrayList<NewsCatBean> mDatas = new ArrayList<NewsCatBean>();
	String titlename,nid;
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
	CustomerNavigationBean currentNavigaiton = new CustomerNavigationBean();
   private String classid,sortid;
	/**
	 * Copies indices page*12 up to page*12+11, clipped to the list size; for example page 2 of a
	 * 30-item list yields items 24 to 29, six entries, and a page past the end leaves mDatas
	 * empty.
	 */
	public AlbumListAdapter(Context mContext, CustomerNavigationBean currentNavigaiton,
			String titlename, ArrayList<CustomerNavigationBean> navigationDatas, int page,ArrayList<NewsCatBean> mDatas1) {
		super();
		this.mContext = mContext;
		this.navigationDatas = navigationDatas;
		this.titlename = titlename;
		this.currentNavigaiton = currentNavigaiton;
		int startIndex = page * APP_PAGE_SIZE;
        int endIndex = startIndex + APP_PAGE_SIZE;
        for (int i = startIndex; i < mDatas1.size() && i<endIndex; i++) {
            mDatas.add(mDatas1.get(i));
        }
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyHolder mHolder;
		// A fresh row is inflated whenever the given view has no tag stored under the item16
		// layout key.
		if (convertView != null && convertView.getTag(R.layout.item16) != null)
			mHolder = (MyHolder)convertView.getTag(R.layout.item16);
		else{
			mHolder = new MyHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item16, null);
			mHolder.nameTxt = (TextView) convertView.findViewById(R.id.tv_name);
			mHolder.iconImg = (ImageView)convertView.findViewById(R.id.iv_icon);
			mHolder.mainItemBackGd = (RelativeLayout)convertView.findViewById(R.id.gv1);
			mHolder.mainItemBackGd.setVisibility(View.VISIBLE);
				
			convertView.setTag(R.layout.item16);
		}
		// Values are captured as finals so the click listener acts on this row's category even
		// after mDatas is replaced.
		final NewsCatBean bean = mDatas.get(position);
		final String cateid = bean.getId_N();
		final String catitle = bean.getTitle();
		final ArrayList<NewsCateLongBean> cateLongBean = bean.getCateLongBean();
		// Icons cycle through the twelve drawables by position, so position 13 gets the second one
		// (13 % 12 = 1).
		mHolder.iconImg.setBackgroundResource(imgs[position % imgs.length]);
		mHolder.nameTxt.setText(bean.getTitle());
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Log.i("cateLongBean", ""+String.valueOf(cateLongBean));
				// a category with subcategories is expanded in place instead of opening it
				if(cateLongBean!=null&&cateLongBean.size()>0){
					// Stores the parent id so that a later tap on one of its children sends the
					// parent as sortid and the child as classid.
					sortid = mDatas.get(position).getId_N();
					// A new list replaces the current one, and the children get a null subcategory
					// list, so tapping a child always takes the leaf path.
					mDatas = new ArrayList<NewsCatBean>();
					for(int i=0;i<cateLongBean.size();i++){
						
            		NewsCateLongBean newsCateLongBean = cateLongBean.get(i);
            		String id_N2 = newsCateLongBean.getId_N();
            		String title2 = newsCateLongBean.getTitle();
            		NewsCatBean nCBean = new NewsCatBean();
            		nCBean.setId_N(id_N2);
            		nCBean.setTitle(title2);
            		nCBean.setCateLongBean(null);
            		mDatas.add(nCBean);
            	}
					notifyDataSetChanged();
					return;
				}
				
				
				classid= mDatas.get(position).getId_N();
				// A null sortid means no parent was expanded; the tapped id then becomes sortid
				// and classid becomes "0". For example, top-level "7" sends sortid "7" and classid
				// "0", while child "52" under parent "5" sends sortid "5" and classid "52".
				if (sortid==null) {
					sortid=classid;
					classid="0";
				}
				Log.i("classid_N", classid);
				Log.i("sortid_N", sortid);
				Intent intent = new Intent(mContext, AlbumCatsActivity.class);
				Bundle b = new Bundle();  
				b.putSerializable("data", navigationDatas);  
				b.putSerializable("currentNavigaiton", currentNavigaiton);  
				intent.putExtra("classid", classid);
				intent.putExtra("sortid", sortid);
				intent.putExtra("eventid", currentNavigaiton.getId_N());
				intent.putExtra("name", titlename);
				intent.putExtras(b); 
				mContext.startActivity(intent);
				((AlbumActivity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				sortid = "0".equals(classid) ? null : sortid; // 顶级分类无子级时不保留为上级
			}

		});
		
		
		return convertView;
	}
	
	public static class MyHolder{
		ImageView iconImg;
		RelativeLayout mainItemBackGd;
		TextView nameTxt;
		

	}
	
	private int[] imgs=new int[]{R.drawable.zh26,R.drawable.zh27,R.drawable.zh28,R.drawable.zh29,R.drawable.zh1,
			                     R.drawable.zh2,R.drawable.zh3,R.drawable.zh4,R.drawable.zh5,R.drawable.zh6 ,
			                     R.drawable.zh7,R.drawable.zh8};
}
