/*
 * Shows the user's saved favourites from the static mDatas list, one row per FavBean. Each row has
 * a type label derived from the bean's tid_N code and a title that is shortened when long.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.FavBean;

import java.util.ArrayList;

public class CollectionAdapter extends BaseAdapter {
	Context context;

	public CollectionAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Static and shared by every instance; callers fill it before the list is shown.
	 */
	public static ArrayList<FavBean> mDatas = new ArrayList<FavBean>();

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

		MyFavHolder holder;
		if (convertView != null
				&& convertView.getTag(R.layout.item_fav) != null) {
			holder = (MyFavHolder) convertView.getTag(R.layout.item_fav);
		} else {
			holder = new MyFavHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_fav, null);
			holder.fav_img = (ImageView) convertView.findViewById(R.id.fav_img);
			holder.title_name = (TextView) convertView
					.findViewById(R.id.title_name);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(R.layout.item_fav);
		}

		FavBean favBean = mDatas.get(position);

		// Maps the tid_N code to a section label: "1" news, "2" gallery, "3" goods, "16"
		// merchants, and any other code "其他". The code must not be null, or equals throws.
		if (favBean.getTid_N().equals("1")) {
			holder.title.setText("资讯");
		} else if (favBean.getTid_N().equals("3")) {
			holder.title.setText("商品");
		} else if (favBean.getTid_N().equals("2")) {// 图库
			holder.title.setText("图库");
		} else if (favBean.getTid_N().equals("16")) {
			holder.title.setText("商家");
		} else {
			holder.title.setText("其他");
		}

		// Titles longer than 20 characters keep the first 20 plus "...", so a 25-character title
		// shows 20 characters and the ellipsis. Null or shorter titles are shown as they are.
		if (favBean.getTitle() != null && favBean.getTitle().length() > 20) {
			holder.title_name.setText(favBean.getTitle().substring(0, 20)
					+ "...");
		} else {
			holder.title_name.setText(favBean.getTitle());
		}

		return convertView;
	}

	/**
	 * Holds the child views of one favourite row between bindings.
	 */
	public static class MyFavHolder {
		ImageView fav_img;
		TextView title;
		TextView title_name;
	}
}
