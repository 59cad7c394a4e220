/*
 * Shows one page of at most twelve news categories, each row with a cycling icon and a title,
 * taken from a full category list handed in by the caller. The constructor copies only the
 * requested page into mDatas, and getView binds each row and attaches a click listener. A tap on a
 * category with sub-categories swaps mDatas in place for those sub-categories and refreshes the
 * list. A tap on a category without them starts NewsCatActivity with classid and sortid. sortid is
 * kept on the adapter between taps, so a parent chosen on one tap is still known when a child is
 * tapped later.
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

import com.yd.ydbaihezhongzhi.activity.NewsActivity;
import com.yd.ydbaihezhongzhi.activity.NewsCatActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.NewsCatBean;
import com.yd.ydbaihezhongzhi.beans.NewsCateLongBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class NewListCatAdapter extends BaseAdapter {
	private Context mContext;
	public ArrayList<NewsCatBean> mDatas = new ArrayList<NewsCatBean>();
	public static final int APP_PAGE_SIZE = 12;
	/**
	 * Twelve drawables, the same count as APP_PAGE_SIZE, so each row of a full page gets a
	 * different icon.
	 */
	private int[] imgs=new int[]{R.drawable.zh26,R.drawable.zh27,R.drawable.zh28,R.drawable.zh29,R.drawable.zh1,
			R.drawable.zh2,R.drawable.zh3,R.drawable.zh4,R.drawable.zh5,R.drawable.zh6,R.drawable.zh7,R.drawable.zh8};
	String titlename;// 页面的标题
	String eventid;
	String classid;// 子级目录id（没有子级时为"0"）
	String sortid;// 上级目录id


	/***
	 * 
	 * @param ctx
	 * @param nid
	 * @param name（
	 *            标题名称）
	 * @param c（全部数据）
	 * @param currentPage（页码，每页APP_PAGE_SIZE条）
	 */
	public NewListCatAdapter(Context ctx, String nid, String name,
			ArrayList<NewsCatBean> c, int currentPage) {
		this.mContext = ctx;
		titlename = name;
		eventid = nid;
		// Page bounds are derived from the page number: currentPage 2 gives start 24 and end 36,
		// so if c holds 30 items, items 24 to 29 are copied; a page past the end leaves mDatas
		// empty.
		int start = currentPage * APP_PAGE_SIZE;
		int end = start + APP_PAGE_SIZE;

		for (int i = start; i < c.size() && i < end; i++) {
			mDatas.add(c.get(i));
		}

	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int pos) {
		return mDatas.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		MyHolder holder;
		if (view == null || view.getTag(R.layout.item16) == null) {
			holder = new MyHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item16, null);
			holder.nameTxt = (TextView) view.findViewById(R.id.tv_name);
			holder.iconImg = (ImageView) view.findViewById(R.id.iv_icon);
			holder.mainItemBackGd = (RelativeLayout) view
					.findViewById(R.id.gv1);
			holder.mainItemBackGd.setVisibility(View.VISIBLE);

			view.setTag(R.layout.item16);
		} else {
			holder = (MyHolder) view.getTag(R.layout.item16);
		}
		NewsCatBean bean = mDatas.get(position);
		bean.getId_N();
		bean.getTitle();
		// Children are read when the row is bound and captured for the listener; their presence
		// decides which branch a tap takes.
		final ArrayList<NewsCateLongBean> cateLongBean = bean
				.getCateLongBean();
		// Icons repeat by position modulo 12: position 13 uses imgs[1].
		holder.iconImg.setBackgroundResource(imgs[position % imgs.length]);
		holder.nameTxt.setText(bean.getTitle());
		view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.i("cateLongBean",
								"" + String.valueOf(cateLongBean));
						if (null != cateLongBean && cateLongBean.size() > 0) {
							// 有子级目录时，用子级目录替换当前列表
							sortid = mDatas.get(position).getId_N();
							mDatas = new ArrayList<NewsCatBean>();
							for (int i = 0; i < cateLongBean.size(); i++) {
								NewsCateLongBean newsCateLongBean = cateLongBean
										.get(i);
								String id_c = newsCateLongBean.getId_N();
								String title_c = newsCateLongBean.getTitle();
								NewsCatBean nCBean = new NewsCatBean();
								nCBean.setId_N(id_c);
								nCBean.setTitle(title_c);
								// Children are given no children of their own, so a later tap on
								// one of them takes the launch branch.
								nCBean.setCateLongBean(null);
								mDatas.add(nCBean);

							}
							// Without this refresh the list would keep showing the old categories.
							notifyDataSetChanged();
						} else {
							classid = mDatas.get(position).getId_N();
							// A null sortid means no parent was picked, so a top-level leaf sends
							// its own id as sortid and "0" as classid; a tapped child sends its id
							// as classid and the remembered parent as sortid.
							if (sortid == null) {
								sortid = classid;
								classid = "0";
							}
							
							Intent intent = new Intent(mContext,
									NewsCatActivity.class);
							Bundle b = new Bundle();
							b.putSerializable("currentNavigaiton",
									YidongApplication.App.getcc());
							b.putSerializable("data", YidongApplication.App.getc());
							intent.putExtra("classid", classid);
							intent.putExtra("sortid", sortid);
							intent.putExtras(b);
							intent.putExtra("eventid", eventid);
							intent.putExtra("title", YidongApplication.App
									.getcc().getTitle());
							intent.putExtra("name", titlename);
							// The transition call that follows casts mContext to NewsActivity, so
							// this adapter must be built with that activity as its context, or the
							// cast throws ClassCastException.
							mContext.startActivity(intent);
							((NewsActivity) mContext).overridePendingTransition(
									R.anim.zoomin, R.anim.zoomout);
							sortid = "0".equals(classid) ? null : sortid; // 顶级分类无子级时不保留为上级
						}

					}

				});
		return view;
	}

	public static class MyHolder {
		ImageView iconImg;
		TextView nameTxt;
		RelativeLayout mainItemBackGd;

	}
}
