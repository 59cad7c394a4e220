/*
 * Supplies category cells for a grid: each cell shows one LifeCatBean's title over one of eight
 * fixed icons, and a tap opens ShopDetailActivity with that category's title and id. Callers fill
 * the public mDatas list, and the list view then calls getCount and getView. Icons and text are
 * bound only while the application layout string is "3|16". Clicks assume the hosting context is a
 * Lindex16Activity.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.Lindex16Activity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.activity.ShopDetailActivity;
import com.yd.ydbaihezhongzhi.beans.LifeCatBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class CatAdapter extends BaseAdapter {
	   public   static  class  MyHolder {
		   TextView nameTxt;
		   ImageView iconImg;
		   RelativeLayout mainItemBackGd;
	   }
		String defalutColor="blue";
		private Context mContext;
		public ArrayList<LifeCatBean> mDatas=new ArrayList<LifeCatBean>();
		private Object appColor;
		/**
		 * Icons are picked by row position; with eight entries, rows at position 8 or later get
		 * neither an icon nor a title bound.
		 */
		private int[] imgs ={  
				R.drawable.hj1,R.drawable.hj2,R.drawable.hj3,
				R.drawable.hj4,R.drawable.hj5,R.drawable.hj6,R.drawable.hj7,
				R.drawable.hj8};
		/**
		 * Reads the theme color from the app_setting_msg preferences under key appcColor, falling
		 * back to "blue" when it is not set.
		 */
		public CatAdapter(Context context) {
			this.mContext=context;
			SharedPreferences	sp = mContext.getSharedPreferences("app_setting_msg", 0);
			 appColor = sp.getString("appcColor", defalutColor);
		}
		@Override
		public   int  getCount() {
			 return  mDatas.size();
		}
		@Override
		public   Object  getItem( int  position) {
			 return  mDatas.get(position);
		}
		@Override
		public   long  getItemId( int  position) {
			 return  position;
		}
		@SuppressWarnings ( "deprecation" )
		@Override
		public  View getView( int  position, View convertView, ViewGroup  parent) {
			 MyHolder holder;
			if  (convertView== null  || convertView==null  || convertView.getTag(R.layout.item16)==null ) {
				holder= new  MyHolder();
					 // Only the "3|16" layout inflates item16, and the holder lookups below rely
					 // on that inflated view.
					 if (YidongApplication.App.getlayout().equals("3|16")) {
						 convertView= LayoutInflater.from(mContext).inflate(R.layout.item16,  null  );}
						holder.nameTxt=(TextView) convertView.findViewById(R.id.tv_name);
						holder.iconImg=(ImageView) convertView.findViewById(R.id.iv_icon);
						holder.mainItemBackGd=(RelativeLayout) convertView.findViewById(R.id.gv1);
						holder.mainItemBackGd.setVisibility(View.VISIBLE);
					 
				convertView.setTag(R.layout.item16);
			} else  {
				holder=(MyHolder) convertView.getTag(R.layout.item16);
				 
			}
			 convertView.setTag(R.layout.item16);
			 	final LifeCatBean bean=mDatas.get(position);
			 	if (YidongApplication.App.getlayout().equals("3|16")){
			 		if (position<imgs.length) {
				 		holder.iconImg.setBackgroundResource(imgs[position]);
				 		holder.nameTxt.setText(bean.getTitle());
				 		// Position 7 is the last icon slot, so the bean title at that index is
				 		// replaced by the "更多" label.
				 		if (position==7) {
				 			holder.nameTxt.setText("更多");
						}
				 	}
			 	
		    }
		 	// A new listener is attached on every bind so that it captures the bean and position
		 	// currently shown in this cell.
		 	convertView.setOnClickListener(new View.OnClickListener() {
		 			Intent intent=null;
					@Override
					public void onClick(View v) {
						 // The "更多" cell sends an empty sort_id instead of a bean id; other cells
						 // pass the bean's title and its getId_N() value.
						 if (position==7) {
							intent=new Intent(mContext,ShopDetailActivity.class);
							intent.putExtra("sort", "更多");
					 		intent.putExtra("sort_id", "");
							((Lindex16Activity) mContext).startActivity(intent);
							((Lindex16Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						}else {
							intent=new Intent(mContext,ShopDetailActivity.class);
							intent.putExtra("sort", bean.getTitle());
					 		intent.putExtra("sort_id", bean.getId_N());
							((Lindex16Activity) mContext).startActivity(intent);
							((Lindex16Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						}
					 	 
					}
			});
			return convertView;
		}
	}
