/*
 * Lists comments, each LifeReviewDetail giving a name, content and time, and folds long comments
 * behind an arrow. After binding, a posted task reads the content's line count once layout has
 * run. More than one line shows the arrow and expands the text to 100 lines; the arrow then
 * toggles between 2 and 100 lines and records the state in the bean's clicked flag. getCommentList
 * passes the caller's handler to HttpInterface.getComments for the request.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.LifeReviewDetail;
import com.yd.ydbaihezhongzhi.http.HttpInterface;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {
	Context mContext ;
	/**
	 * Per-instance and public, so the code handling request results can fill it directly and then
	 * refresh the list.
	 */
	public ArrayList<LifeReviewDetail> mDatas = new ArrayList<LifeReviewDetail>();
	public CommentAdapter(Context context){
		this.mContext=context;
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
		
		// bean and holder are final so the posted task and the click listener can still use them
		// after getView returns.
		final LifeReviewDetail bean = mDatas.get(position);
		
		final MyrHolder holder ;
		if(convertView != null && convertView.getTag(R.layout.comment_listview_item) != null){
			holder = (MyrHolder) convertView.getTag(R.layout.comment_listview_item);
		}else{
			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.comment_listview_item, null);
			holder.nameTxt = (TextView) convertView.findViewById(R.id.name);
			holder.contentTxt = (TextView) convertView.findViewById(R.id.content);
			holder.timeTxt = (TextView) convertView.findViewById(R.id.time);
			holder.arrowImg = (ImageView) convertView.findViewById(R.id.expand_icon);
			
			convertView.setTag(R.layout.comment_listview_item);
		}
		
		holder.nameTxt.setText(bean.getUsername());
		holder.contentTxt.setText(bean.getContent());
		holder.timeTxt.setText(bean.getCreatedate_D());
		
		// line count is only known after layout, so check it on the next pass
		holder.contentTxt.post(new Runnable() {
			@Override
			public void run() {
				int count = holder.contentTxt.getLineCount();
				Log.i("CommentAdapter", "count:"+count);
			// A comment that wraps to 3 lines starts expanded with the up arrow. A one-line
			// comment hides the arrow and is capped at 2 lines, which also clears any state left
			// on a recycled row.
			if (count>1) {
				holder.arrowImg.setVisibility(View.VISIBLE);
				holder.arrowImg.setImageResource(R.drawable.arrow_up);
				bean.setClicked(true);
				holder.contentTxt.setMaxLines(100);
				holder.arrowImg.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(bean.isClicked()){
							holder.arrowImg.setImageResource(R.drawable.arrow_down);
							// Writes the flag through mDatas by position, which is the bean bound
							// here unless mDatas changed since.
							mDatas.get(position).setClicked(false);
							holder.contentTxt.setMaxLines(2);
						}else{
							mDatas.get(position).setClicked(true);
							holder.contentTxt.setMaxLines(100);
							holder.arrowImg.setImageResource(R.drawable.arrow_up);
						}
					}
				});
			}else {
				holder.arrowImg.setVisibility(View.GONE);
				bean.setClicked(false);
				holder.contentTxt.setMaxLines(2);
			}
			}
		});
		 
		
		return convertView;
	}
	public static class MyrHolder {
		TextView nameTxt;
		TextView contentTxt;
		TextView timeTxt;
		ImageView arrowImg;
	}
	
	
	/**
	 * Forwards uid, the event and info ids, the page index and the record id, together with the
	 * handler. The page size sent is always 10, whatever pagesize holds.
	 */
	public void getCommentList(Handler handler, String uid, String eventid,
			String infoid, int pageindex, int pagesize,String id) {
		HttpInterface.getComments(mContext, handler, 1,
				1, uid, eventid,infoid, pageindex,10,id);
	}
}
