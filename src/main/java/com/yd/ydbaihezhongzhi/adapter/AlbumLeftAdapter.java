/*
 * Shows one AlbumInfoBean per row, with its title and image, from the public left_data list.
 * Tapping a row opens AlbumShowActivity with the album's title, image URL, bid_n and id_n as
 * extras. The transition call casts the context to Lindex18Activity, so the adapter must be used
 * inside that activity.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.AlbumShowActivity;
import com.yd.ydbaihezhongzhi.activity.Lindex18Activity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.AlbumInfoBean;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.util.ArrayList;

public class AlbumLeftAdapter extends BaseAdapter{
	private Context context;
	public ArrayList<AlbumInfoBean> left_data = new ArrayList<AlbumInfoBean>();
	
	public AlbumLeftAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		return left_data.size();
	}

	@Override
	public Object getItem(int position) {
		return left_data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder = null;
		
		if(convertView == null || convertView.getTag(R.layout.ablum_item) == null){
			holder = new MyHolder();	
			convertView = LayoutInflater.from(context).inflate(R.layout.ablum_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.title_name);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(R.layout.ablum_item);			
		}else {
			holder = (MyHolder) convertView.getTag(R.layout.ablum_item);
		}	
		convertView.setTag(R.layout.ablum_item);
		final AlbumInfoBean bean = left_data.get(position);
		Log.i("leftadpter", bean.toString());
		// getTitle must not be null; an empty title or the literal text "null" leaves the label
		// unchanged.
		if(bean.getTitle().length() > 0 && !"null".equals(bean.getTitle())){			
		  holder.title.setText(bean.getTitle());
		 	
		}
		// getImgurl must not be null; the image is loaded through AsyncImageLoader.ShowViews only
		// for a non-empty URL.
		if(bean.getImgurl().length() > 0){	
			AsyncImageLoader.ShowViews(bean.getImgurl(), holder.img);
		}
		// The bean is captured on each bind, so a reused row opens the album it currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,AlbumShowActivity.class);
				intent.putExtra("title", bean.getTitle());
				intent.putExtra("imgurl", bean.getImgurl());
				intent.putExtra("bid_n", bean.getBid_N());
				intent.putExtra("id_n", bean.getId_N());
				context.startActivity(intent);
				((Lindex18Activity)context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		});
		
		return convertView;
	}
	
	/**
	 * Holds the image and title views of one row.
	 */
	public static class MyHolder{
		ImageView img;
		TextView title;	
	}

}
