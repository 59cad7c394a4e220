/*
 * Fills comment rows with username, content and creation date from mDatas, which callers fill and
 * change directly. getCommentList only forwards a paged request to HttpInterface and returns
 * nothing, so any result has to come back through the Handler that is passed in.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CommentBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;

import java.util.ArrayList;

/**
 * 评论
 * 
 * 
 */
public class NewsCommentAdapter extends BaseAdapter {
	/**
	 * This list is public and has no setter, so callers must call notifyDataSetChanged after
	 * changing it before the rows update.
	 */
	public ArrayList<CommentBean> mDatas = new ArrayList<CommentBean>();
	Context mContext;

	public NewsCommentAdapter(Context c) {
		mContext = c;

	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mDatas.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Row ids are just positions, so they are not stable when the list changes.
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MyrHolder holder;
		// The bean is read first, so position must be inside mDatas.
		final CommentBean bean = mDatas.get(position);
		if (convertView == null || convertView.getTag(R.layout.news_comment_item01) == null) {
			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.news_comment_item01, null);
			holder.nameTxt = (TextView) convertView.findViewById(R.id.name01);
			holder.contentTxt = (TextView) convertView.findViewById(R.id.content01);
			holder.timeTxt = (TextView) convertView.findViewById(R.id.time01);
			
			convertView.setTag(R.layout.news_comment_item01);
		} else {
			holder = (MyrHolder) convertView.getTag(R.layout.news_comment_item01);
		}
		holder.nameTxt.setText(bean.getUsername());
		holder.contentTxt.setText(bean.getContent());
		holder.timeTxt.setText( bean.getCreatedate_D());

		return convertView;
	}

	/***
	 * 分页读取评论列表
	 * @param handler传handler过来，
	 * @param eventid
	 * @param infoid
	 * @param pageindex索引
	 * @param pagesize每页 的数目
	 * @param id
	 */
	public void getCommentList(Handler handler,String eventid,String infoid, int pageindex,
			int pagesize,String id) {
		// Passes the two fixed values 1 before eventid and forwards the caller's paging and id
		// arguments unchanged.
		HttpInterface.getCommentList(mContext, handler, 1, 1, eventid, infoid, pageindex, pagesize, id);
	}

	/**
	 * Holds the row's three text views so they can be set without looking them up each time.
	 */
	public static class MyrHolder {
		TextView nameTxt, contentTxt, timeTxt;
	}
}
