/*
 * Turns the static list mDatas of GroupListBean posts into list rows. Each row shows the author
 * name, creation date, title and up to four pictures. Because mDatas is static, every instance of
 * this adapter reads the same list, so filling it anywhere changes what all of them return from
 * getCount and getView. Tapping a row opens CircleDetailActivity with the row's post and the
 * navigation bean passed as serializable extras.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.CircleDetailActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.GroupListBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class GroupListAdapter extends BaseAdapter {
	/**
	 * Static, so it is shared by every adapter instance; getCount, getItem and getView all index
	 * into it, and a position at or past its size makes get throw IndexOutOfBoundsException.
	 */
	public static ArrayList<GroupListBean> mDatas = new ArrayList<GroupListBean>();
	private Context mContext;
	/**
	 * Handed to CircleDetailActivity under the key "cBean" on every row click, alongside the
	 * tapped post.
	 */
	private CustomerNavigationBean currentNavigaiton;// 当前导航数据
	public GroupListAdapter(Context context, CustomerNavigationBean currentNavigaiton) {
		this.mContext = context;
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
		// The row id is just the position, so ids shift whenever items are added to or removed
		// from mDatas.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		// A fresh row is inflated, and its child views looked up, when no view is passed in or
		// when the view has no tag stored under the item_grouplist key.
		if(convertView == null || convertView.getTag(R.layout.item_grouplist) == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grouplist, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_huati = (TextView) convertView.findViewById(R.id.tv_huati);
			holder.ll_imgs = (LinearLayout) convertView.findViewById(R.id.ll_imgs);
			holder.img1 = (ImageView) convertView.findViewById(R.id.img1);
			holder.img = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.img2 = (ImageView) convertView.findViewById(R.id.img2);
			holder.img3 = (ImageView) convertView.findViewById(R.id.img3);
			holder.Img4 = (ImageView) convertView.findViewById(R.id.img4);
			convertView.setTag(R.layout.item_grouplist);
		}else
			holder = (ViewHolder) convertView.getTag(R.layout.item_grouplist);
		// Final so that the click listener below can capture the bean for this position.
		final GroupListBean bean = mDatas.get(position);
		holder.tv_name.setText(bean.getUsername());
		holder.tv_time.setText(bean.getCreatedate());
		holder.tv_huati.setText(bean.getTitle());
		// Each picture field is read with length(), so every getPictureN must return a non-null
		// string; the image strip is hidden only when all four are empty.
		if(bean.getPicture1().length()==0 && bean.getPicture2().length()==0 
				&& bean.getPicture3().length()==0 && bean.getPicture4().length()==0){
			holder.ll_imgs.setVisibility(View.GONE);
		}
		// Each non-empty picture URL goes to the shared async loader for its own slot, so a post
		// with only pictures 1 and 3 fills img1 and img3 and leaves the others untouched.
		if(bean.getPicture1().length()>0){
			YidongApplication.AsyncImageLoader.ShowView(bean.getPicture1(), holder.img1);
		}
		if(bean.getPicture2().length()>0){
			YidongApplication.AsyncImageLoader.ShowView(bean.getPicture2(), holder.img2);
		}
		if(bean.getPicture3().length()>0){
			YidongApplication.AsyncImageLoader.ShowView(bean.getPicture3(), holder.img3);
		}
		if(bean.getPicture4().length()>0){
			YidongApplication.AsyncImageLoader.ShowView(bean.getPicture4(), holder.Img4);
		}
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The detail screen reads the post back under "gBean" and the navigation bean
				// under "cBean"; putSerializable needs both beans to be Serializable.
				Intent intent = new Intent(mContext,CircleDetailActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("gBean", bean);
				b.putSerializable("cBean", currentNavigaiton);
				intent.putExtras(b);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	private class ViewHolder{
		public TextView tv_name;
		public TextView tv_time;
		public TextView tv_huati;
		public LinearLayout ll_imgs;
		public ImageView img1;
		public ImageView img2;
		public ImageView img;
		public ImageView img3;
		public ImageView Img4;
	}
}
