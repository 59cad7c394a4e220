/*
 * Binds a public list of AdListBean entries to list rows. Each row shows an icon loaded
 * asynchronously, a title, and two detail lines taken from the bean's first two sub-entries.
 * Callers fill mDatas directly, and the adapter reads it on every count, item and view request.
 * Tapping a row opens a confirmation dialog that can start a phone call to the bean's ext value.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.util.ArrayList;

public class AdListAdapter extends BaseAdapter {
	
	/**
	 * Every adapter query indexes this list directly, so callers should notify the list view after
	 * changing its contents.
	 */
	public ArrayList<AdListBean> mDatas= new ArrayList<AdListBean>();
	Context mContext;

	public AdListAdapter(Context context) {
		this.mContext = context;
		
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

		// The position doubles as the id, so ids do not stay attached to an entry when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MyHolder holder  = null;
		if (convertView == null || convertView.getTag(R.layout.ad_item) == null) {
			
			holder = new MyHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ad_item, null);
			holder.nameTxt = (TextView) convertView.findViewById(R.id.name);
			holder.adTxt = (TextView) convertView.findViewById(R.id.ad);
			holder.emailTxt = (TextView) convertView.findViewById(R.id.email);
			holder.iconImg = (ImageView) convertView.findViewById(R.id.icon);
			holder.mainItemBackGd = (LinearLayout) convertView.findViewById(R.id.main_item);
			
			convertView.setTag(R.layout.ad_item);
			
		}else{
			
			holder = (MyHolder)convertView.getTag(R.layout.ad_item);
		}
		
		final AdListBean ad = mDatas.get(position);
		// The icon is loaded only when the URL is non-null and non-empty; otherwise the ImageView
		// is left untouched.
		if (ad.getImgurl()!=null&&ad.getImgurl().length()>0) {
			 AsyncImageLoader.ShowView(ad.getImgurl(), holder.iconImg);
			
		}
		holder.nameTxt.setText(ad.getTitle());
		
		String name = ad.geteBeans().get(0).getItem_name();
		// Names are comma-separated: with "Phone,12345" the row shows "12345", and with "Phone"
		// alone it shows "Phone:". Each bean needs at least two sub-entries, or the get(1) below
		// throws.
		String[] nameEils = ad.geteBeans().get(0).getItem_name().split(",");
		
		if(nameEils.length>1)
		{
			holder.adTxt.setText(nameEils[1]);
		}else {
			holder.adTxt.setText(nameEils[0]+":");
			
		}
		String[] emailEils =  ad.geteBeans().get(1).getItem_name().split(",");
		if(emailEils.length>1)
			if (emailEils[1].length()>12) {
				holder.emailTxt.setText(emailEils[1].substring(0, 11)+"...");
			}else{
				holder.emailTxt.setText(emailEils[1]);
			}
		else
		holder.emailTxt.setText(emailEils[0]+":");
		
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				new AlertDialog.Builder(mContext).setTitle("是否拨打")//设置对话框标题

				.setMessage(ad.getExt())//设置显示的内容

				.setPositiveButton("确定",new DialogInterface.OnClickListener() {//添加确定按钮
					
					public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
						
							String inputStr = ad.getExt();		
								
								// getExt must not be null here. A blank number shows a toast
								// instead of placing a call.
								if(inputStr.trim().length()==0)
								{
									Toast.makeText(mContext, "很遗憾，无联系方式！", Toast.LENGTH_LONG).show();
									
								}else
								{
									// ACTION_CALL dials at once without going through the dialer,
									// which requires the CALL_PHONE permission.
									Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + inputStr));   
									//启动  
									mContext.startActivity(phoneIntent);   
								}		
					}

				}).setNegativeButton("取消",new DialogInterface.OnClickListener() {//添加返回按钮
					
					public void onClick(DialogInterface dialog, int which) {//响应事件
						
					}

				}).create().show();
				
			}
		});
		
		return convertView;
	}
	
	public static class MyHolder {

		TextView nameTxt;
		TextView adTxt;
		TextView emailTxt;
		ImageView iconImg;
		LinearLayout mainItemBackGd;
	}

	public void getIndexData() {

	}

}
