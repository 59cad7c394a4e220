/*
 * Lists question-and-answer pairs from the public mDatas list, showing each question in full and
 * its answer cut to 26 characters. Tapping a row opens DsbActivity with the screen name and the
 * full question and answer as extras. The context must be a FAQActivity, because the click handler
 * casts it to turn off the transition animation.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.DsbActivity;
import com.yd.ydbaihezhongzhi.activity.FAQActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.QABean;

import java.util.ArrayList;

public class FAQAdapter extends BaseAdapter {
	public ArrayList<QABean> mDatas = new ArrayList<QABean>();
	Context mContext;
	/**
	 * Screen name given at construction and forwarded unchanged to the detail screen as the "name"
	 * extra.
	 */
	String name;

	public FAQAdapter(Context ct,String name) {
		mContext = ct;
		this.name=name;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		MyrHolder holder = null;
		if (convertView == null
				|| convertView.getTag(R.layout.qa_listview_item) == null) {
			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.qa_listview_item, null);
			holder.questionTxt = (TextView) convertView.findViewById(R.id.question);
			holder.answerTxt = (TextView) convertView.findViewById(R.id.answer);
			convertView.setTag(R.layout.qa_listview_item);
		} else {
			holder = (MyrHolder) convertView.getTag(R.layout.qa_listview_item);
		}
		final QABean bean = mDatas.get(position);
		holder.questionTxt.setText(bean.getTitle());
		// getContent must not be null. An answer of up to 26 characters is shown whole; a
		// 30-character answer shows its first 26 characters followed by "....".
		if(bean.getContent().length()<=26){
			holder.answerTxt.setText(bean.getContent()+"");
		}else{
			holder.answerTxt.setText(bean.getContent().substring(0, 26)+"....");
		}
		

		// The listener sends the full title and content, not the shortened preview, so the detail
		// screen shows the complete answer.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, DsbActivity.class);
				intent.putExtra("name",name);
				intent.putExtra("q", bean.getTitle());
				intent.putExtra("a", bean.getContent());
				// After the start, the context is cast to FAQActivity to request no enter or exit
				// animation (0, 0); any other context type throws ClassCastException.
				mContext.startActivity(intent);
				((FAQActivity) mContext).overridePendingTransition(0, 0);

			}
		});
		return convertView;
	}

	public static class MyrHolder {
		TextView questionTxt, answerTxt;

	}

}
