/*
 * Shows online-service and complaint messages from mDatas as rows of online_service_item01. Each
 * row has the asker's name and time, the question text, and a reply block that is shown only when
 * a reply exists. getOnlineServiceList only forwards a paged request to HttpInterface, which
 * delivers the response through the given Handler. The caller then puts the results into mDatas
 * and notifies the adapter.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.OnLineServiceBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;

import java.util.ArrayList;

/**
 * 在线客服及投诉建议的adapter
 * 
 *
 */
public class OnlineServiceAdapter extends BaseAdapter{
	public ArrayList<OnLineServiceBean> mDatas = new ArrayList<OnLineServiceBean>();
	Context mContext;

	public OnlineServiceAdapter(Context c) {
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
		// The row position is used as the item id.
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MyrHolder holder;
		if (convertView == null || convertView.getTag(R.layout.online_service_item01) == null) {
			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.online_service_item01, null);
			holder.nametimeTxt = (TextView) convertView.findViewById(R.id.name_time);
			holder.contentTxt = (TextView) convertView.findViewById(R.id.content);
			holder.anserNameTimeTxt = (TextView) convertView.findViewById(R.id.answer_name_time);
			holder.answerContentTxt = (TextView) convertView.findViewById(R.id.answer_content);
			holder.answerLay = (LinearLayout) convertView.findViewById(R.id.answer_lay);
			
			convertView.setTag(R.layout.online_service_item01);
		} else {
			holder = (MyrHolder) convertView.getTag(R.layout.online_service_item01);
		}
		
		// Each setText below runs only for a non-empty value, so when a field is empty the
		// TextView keeps whatever text it already had.
		final OnLineServiceBean bean = mDatas.get(position);
		// 名字和时间都有时才显示
		if (bean.getCreatedate_D()!=null&&bean.getCreatedate_D().length()>0
				&&bean.getUsername()!=null&&bean.getUsername().length()>0) {
			holder.nametimeTxt.setText(bean.getUsername()+"("+bean.getCreatedate_D()+")");
		}
		if (bean.getContent()!=null&&bean.getContent().length()>0) {
			holder.contentTxt.setText(bean.getContent());
		}
		
		// A non-empty answer date first makes answerLay visible. Unless the date is the literal
		// string "null", it also fills the service label with the date in parentheses.
		if (bean.getAnswerdate_D()!=null&&bean.getAnswerdate_D().length()>0) {
			if (!bean.getAnswerdate_D().equals("")) {
				holder.answerLay.setVisibility(View.VISIBLE);//显示回答
				
				if (!bean.getAnswerdate_D().equals("null")) {
					holder.anserNameTimeTxt.setText("客服"+"("+bean.getAnswerdate_D()+")");
				}
				
			}
		}else {
			holder.answerLay.setVisibility(View.GONE);
		}
		
		// This check runs last, so it sets the final visibility of the reply block. For example, a
		// row with a non-empty answer date but an empty answer is shown by the check above and
		// then hidden here. The block ends visible only when the answer date is non-null and the
		// answer is non-empty.
		if (bean.getAnswerdate_D()!=null&&bean.getAnswer()!=null&&bean.getAnswer().length()>0) {
			if (!bean.getAnswer().equals("")) {
				holder.answerLay.setVisibility(View.VISIBLE);//显示回答
				
				if (!bean.getAnswer().equals("")) {
					holder.answerContentTxt.setText(bean.getAnswer());//回答内容
				}
				
			}
		}else {
			holder.answerLay.setVisibility(View.GONE);
		}


		return convertView;
	}
	/****
	 * 分页读取列表
	 * @param handler传handler过来，
	 * @param method
	 * @param messageWhat
	 * @param eventid
	 * @param pageindex索引
	 * @param pagesize每页 的数目
	 */
	public void getOnlineServiceList(Handler handler, int method, int messageWhat,
			String eventid, int pageindex, int pagesize) {
		// The pageindex and pagesize values are passed straight into the request. Nothing is
		// returned; HttpInterface delivers the results through handler.
		HttpInterface.getOnLineServiceList(mContext, handler, method, messageWhat, eventid, pageindex, pagesize);
		
	}
	/**
	 * Caches the four text views of a row and the reply container whose visibility getView
	 * switches.
	 */
	public static class MyrHolder {
		TextView nametimeTxt, contentTxt, anserNameTimeTxt, answerContentTxt;
		LinearLayout answerLay;

	}


}
