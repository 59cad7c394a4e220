/*
 * Backs a comment list. The public mDatas list is filled by callers, and getView binds each
 * CommentBean's name, content and date to a row. After layout, getView measures the content's line
 * count to decide whether an expand/collapse arrow appears. getCommentList only forwards a request
 * to HttpInterface.getComments, and the reply goes to the caller's handler.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.beans.CommentBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;

import java.util.ArrayList;

public class NewsAndShangJiaCommentAdapter extends BaseAdapter {

	Context mContext;

	/**
	 * Public so callers can fill it directly; getCount and getView read it as is.
	 */
	public ArrayList<CommentBean> mDatas = new ArrayList<CommentBean>();

	public NewsAndShangJiaCommentAdapter(Context context) {
		mContext = context;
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
		final CommentBean bean = mDatas.get(position);

		final MyrHolder holder1 ;
		if (convertView != null
				&& convertView.getTag(R.layout.comment_listview_item) != null) {
			holder1 = (MyrHolder) convertView
					.getTag(R.layout.comment_listview_item);

		} else {

			holder1 = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.comment_listview_item, null);
			holder1.nameTxt = (TextView) convertView.findViewById(R.id.name);
			
			holder1.contentTxt = (TextView) convertView.findViewById(R.id.content);
			
			holder1.timeTxt = (TextView) convertView.findViewById(R.id.time);
			
			holder1.arrowImg =(ImageView)convertView.findViewById(R.id.expand_icon); 
			

			convertView.setTag(R.layout.comment_listview_item);
			
		}
		
		holder1.nameTxt.setText(bean.getUsername());

		holder1.contentTxt.setText(bean.getContent());
		holder1.timeTxt.setText(bean.getCreatedate_D());

		// The Runnable runs after the TextView has been laid out, so getLineCount reflects the
		// real wrapped text instead of 0.
		holder1.contentTxt.post(new Runnable() {

			@Override
			public void run() {
				int count = holder1.contentTxt.getLineCount();
				Log.i("chen", "count:" + count);
				// Content longer than one line starts expanded, with an up arrow and up to 100
				// lines. For a 3-line comment, a tap collapses it to 2 lines with a down arrow,
				// and another tap expands it again.
				if (count > 1) {
					holder1.arrowImg.setVisibility(View.VISIBLE);
					holder1.arrowImg.setImageResource(R.drawable.arrow_up);
					bean.setClicked(true);
					holder1.contentTxt.setMaxLines(100);
					holder1.arrowImg.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// bean and mDatas.get(position) are the same object, so the clicked
							// flag read here is the one the taps update.
							if (bean.isClicked()==true) {
								holder1.arrowImg.setImageResource(R.drawable.arrow_down);
								mDatas.get(position).setClicked(false);
								
								holder1.contentTxt.setMaxLines(2);
							}else{
								mDatas.get(position).setClicked(true);
								holder1.contentTxt.setMaxLines(100);
								holder1.arrowImg.setImageResource(R.drawable.arrow_up);
								
							}
						}
					});
					
				} else {
					// Single-line content hides the arrow and is marked as not expanded.
					holder1.arrowImg.setVisibility(View.GONE);
					bean.setClicked(false);
					holder1.contentTxt.setMaxLines(2);
				}

			}
		});

		return convertView;

	}
	

	/**
	 * 请求评论列表
	 * 
	 * @param handler 处理handler
	 * 
	 * @param uid
	 *            用户id
	 * @param eventid
	 *            分类id
	 * @param infoid
	 *            实例id
	 * @param pageindex
	 *            当前页
	 * @param pagesize
	 *            获取条数
	 */
	public void getCommentList(Handler handler, String uid, String eventid,
			String infoid, int pageindex, int pagesize,String wavenum) {

		// The handler receives the reply under message code 1.
		HttpInterface.getComments(mContext, handler, 1, 1, uid, eventid,
				infoid, pageindex, 10,wavenum);
	}


	/**
	 * Holds a row's views once they are looked up after inflation.
	 */
	public static class MyrHolder {

		TextView nameTxt;
		TextView contentTxt;
		TextView timeTxt;

		ImageView arrowImg;
	}
}
