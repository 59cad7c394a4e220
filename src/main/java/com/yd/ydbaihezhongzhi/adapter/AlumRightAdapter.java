/*
 * Binds a list of album entries to rows of the ablum_item layout, each showing a title and an
 * image loaded through the application-wide AsyncImageLoader. Callers fill the public right_data
 * list, and getView reads it by position. Tapping a row opens AlbumShowActivity with that entry's
 * title, image URL and two ids, using a zoom transition.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.util.ArrayList;

public class AlumRightAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Created empty in the constructor and filled by callers; getCount and getView read it
	 * directly, so its size sets how many rows the list shows.
	 */
	public ArrayList<AlbumInfoBean> right_data;
    public AlumRightAdapter(Context context){
    	super();
    	this.right_data=new ArrayList<AlbumInfoBean>();
    	this.context=context;
    }
	
	@Override
	public int getCount() {
		return right_data.size();
	}

	@Override
	public Object getItem(int position) {
		return right_data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id, so an entry's id changes if the list order
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder mHolder;
		// The recycled view is reused only when it carries a tag stored under the layout id key;
		// otherwise a fresh row is inflated and its title and image views are looked up.
		if (convertView != null && convertView.getTag(R.layout.ablum_item) != null)
			mHolder = (MyHolder)convertView.getTag(R.layout.ablum_item);
		else{
			mHolder = new MyHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ablum_item, null);
			mHolder.title = (TextView) convertView.findViewById(R.id.title_name);
			mHolder.img=(ImageView)convertView.findViewById(R.id.img);
			
			convertView.setTag(R.layout.ablum_item);
		}
		convertView.setTag(R.layout.ablum_item);
		// Declared final so the click listener below can capture this row's bean.
		final AlbumInfoBean bean = right_data.get(position);
		// An empty title or image URL skips that update, leaving whatever text or image the view
		// already holds.
		if(bean.getTitle().length()>0){
		mHolder.title.setText(bean.getTitle());
		}
		
		if(bean.getImgurl().length()>0){
			
			AsyncImageLoader asy=YidongApplication.AsyncImageLoader;
			asy.ShowViews(bean.getImgurl(),mHolder.img);
			
		}
		
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,AlbumShowActivity.class);
				intent.putExtra("title", bean.getTitle());
				intent.putExtra("imgurl",bean.getImgurl());
				intent.putExtra("bid_n",bean.getBid_N());
				intent.putExtra("id_n",bean.getId_N());
				context.startActivity(intent);
				((Lindex18Activity)context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				
			}
		});
		return convertView;
	}

	public static class MyHolder{
		TextView title;
		ImageView img;
	}

}
