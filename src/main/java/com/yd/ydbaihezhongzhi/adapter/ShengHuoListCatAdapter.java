/*
 * Shows one page of categories, at most 12, as icon-and-title cells, with the same drill-down
 * click behaviour as the plain category list. The constructor copies the slice for the given page
 * from the full list into mDatas. Icons are picked from a fixed drawable array by position. Each
 * click either replaces mDatas with the tapped category's children or sets classid and sortid,
 * then opens ShengHuoCatActivity. A top-level category without children has its ids cleared
 * afterwards.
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

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.activity.ShengHuoActivity;
import com.yd.ydbaihezhongzhi.activity.ShengHuoCatActivity;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.NewsCatBean;
import com.yd.ydbaihezhongzhi.beans.NewsCateLongBean;

import java.util.ArrayList;

public class ShengHuoListCatAdapter extends BaseAdapter {

	/**
	 * Twelve icons; a cell gets imgs[position % 12], so position 13 uses zh27.
	 */
	private int[] imgs = new int[] { R.drawable.zh26, R.drawable.zh27,R.drawable.zh28,R.drawable.zh29, 
			R.drawable.zh1,R.drawable.zh2,
			R.drawable.zh3,R.drawable.zh4,
			R.drawable.zh5,R.drawable.zh6,
			R.drawable.zh7,R.drawable.zh8,
			};
	ArrayList<CustomerNavigationBean> mData = new ArrayList<CustomerNavigationBean>();
	public ArrayList<NewsCatBean> mDatas = new ArrayList<NewsCatBean>();
	/**
	 * Persist across clicks and travel as the "classid" and "sortid" extras.
	 */
	private String classid,sortid;
	/**
	 * Cells per page; it also bounds the slice taken in the constructor.
	 */
	public static final int APP_PAGE_SIZE = 12;
	private Context mContext;
	String nid;

	public static class MyHolder {
		ImageView iconImg;
		TextView nameTxt;
		RelativeLayout mainItemBackGd;
	}

	/**
	 * The context must be a ShengHuoActivity, because the click handler casts it to set the
	 * transition.
	 */
	public ShengHuoListCatAdapter(Context context, ArrayList<CustomerNavigationBean> navigationDatas,String nid,int pageIndex, ArrayList<NewsCatBean> data) {
		this.mContext = context;
		this.mData = navigationDatas;
		this.nid = nid;
		
		// For pageIndex 2, iStart = 24 and iEnd = 36; with 30 items, indexes 24–29 are copied, and
		// a page past the end copies nothing.
		int iStart = pageIndex * APP_PAGE_SIZE;
		int iEnd = iStart + APP_PAGE_SIZE;

		for (int i = iStart; i < data.size() && i < iEnd; i++) {
			mDatas.add(data.get(i));
		}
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final int R_item = R.layout.item16;
		MyHolder holder;
		if (convertView != null && convertView.getTag(R_item) != null) {
			holder = (MyHolder) convertView.getTag(R_item);
		} else {
			holder = new MyHolder();
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item16, null);
            holder.nameTxt = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iconImg = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.mainItemBackGd = (RelativeLayout) convertView.findViewById(R.id.gv1);
			// Makes the cell background container visible when the cell is created.
			holder.mainItemBackGd.setVisibility(View.VISIBLE);
			convertView.setTag(R_item);
		}

		final NewsCatBean bean = this.mDatas.get(position);
		 bean.getId_N();
		 bean.getTitle();
		 final ArrayList<NewsCateLongBean>  cateLongBean = bean.getCateLongBean();
        // The modulo keeps the index in range even when a drill-down puts more than 12 children in
        // mDatas.
        holder.iconImg.setBackgroundResource(imgs[position % imgs.length]);
		holder.nameTxt.setText(bean.getTitle());

		
		 convertView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
            	 Log.i("cateLongBean", ""+String.valueOf(cateLongBean));
            	 // Drill-down branch: the tapped category has children.
            	 if (cateLongBean != null && cateLongBean.size()>0) {
 	            	
 	            	 // The parent id is taken before mDatas is replaced, because position indexes
 	            	 // the old list.
 	            	 sortid = mDatas.get(position).getId_N();
 	            	// Children replace the page; each child's own child list is set to null, so
 	            	// tapping it later takes the leaf branch.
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
					// Redraws the grid with the children.
					notifyDataSetChanged();
 	            
				}else {
					
					// Leaf tap: with no parent chosen, the id moves to sortid and classid becomes
					// "0". Tapping top-level "7" sends sortid "7" and classid "0".
					classid = mDatas.get(position).getId_N();
					if (sortid==null) {
						sortid = classid;
						classid="0";
					}
				}
            	// Started in both branches; after a first drill-down on "3", classid is still null
            	// and sortid is "3".
            	Intent i= new Intent(mContext,ShengHuoCatActivity.class);
 		  		Bundle b = new Bundle();
	     		 b.putSerializable("data", mData);
	     		i.putExtra("classid",classid);
	     		i.putExtra("sortid",sortid);
	     		i.putExtras(b);
	     		i.putExtra("title", bean.getTitle());
	     		i.putExtra("eventid", nid);
		        mContext.startActivity(i);
		        ((ShengHuoActivity)mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
		        // After a top-level leaf, both ids are cleared, so the next tap starts with no
		        // parent; after a child leaf, sortid stays as the parent.
		        if ("0".equals(classid)) classid = sortid = null; // 顶级分类无子级时不保留为上级
		        
             }
         });
		

		return convertView;
	}
}
