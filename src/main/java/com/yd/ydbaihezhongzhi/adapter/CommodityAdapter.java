/*
 * Lists goods from mDatas, each row showing the name, the first spec's price and stock, a picture
 * and a quantity picker. The up and down arrows change the row's quantity text. Tapping the row
 * opens a detail screen chosen by the app's access id and sends the bean, the host activity's
 * navigation data and the chosen quantity. The row click casts the context to CommodityActivity,
 * so the adapter must be hosted by that activity. getCommodityList forwards paging and filter
 * arguments, with the caller's handler, to HttpInterface.getCommdityList.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.CommodityActivity;
import com.yd.ydbaihezhongzhi.activity.CommodityDetailActivity;
import com.yd.ydbaihezhongzhi.activity.CommoditymanActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CommodityBean;
import com.yd.ydbaihezhongzhi.beans.SpecBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class CommodityAdapter extends BaseAdapter {
	Context mContext ;
	public ArrayList<CommodityBean> mDatas = new ArrayList<CommodityBean>();
	public CommodityAdapter(Context context){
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
		
		final MyrHolder holder ;
		if(convertView != null && convertView.getTag(R.layout.commodity_listview_item) != null){
			holder = (MyrHolder) convertView.getTag(R.layout.commodity_listview_item);
		}else{
			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.commodity_listview_item, null);

			holder.upImg = (ImageView) convertView.findViewById(R.id.up);
			holder.downImg = (ImageView) convertView.findViewById(R.id.down);
			holder.numTxt = (TextView) convertView.findViewById(R.id.number);

			holder.nameTxt = (TextView) convertView.findViewById(R.id.name);
			holder.priceTxt = (TextView) convertView.findViewById(R.id.price);
			holder.picImg = (ImageView) convertView.findViewById(R.id.img);
			holder.Nums = (TextView) convertView.findViewById(R.id.nums);
			convertView.setTag(R.layout.commodity_listview_item);
		}
		
		final CommodityBean bean = mDatas.get(position);
		holder.nameTxt.setText(bean.getPname());
		// Price and stock come from the first spec only, so a bean with an empty spec list throws
		// IndexOutOfBoundsException. For example, shop_num 7 shows "还剩7件".
		holder.priceTxt.setText(((SpecBean) bean.getSpecList().get(0)).getShop_price());
		holder.Nums.setText("还剩"+((SpecBean) bean.getSpecList().get(0)).getShop_num()+"件");
		// The picture loads only when the url is non-empty.
		if(bean.getImgurl() != null && bean.getImgurl().length() > 0 ){
			YidongApplication.AsyncImageLoader.ShowView(bean.getImgurl(), holder.picImg);
		}

		holder.upImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The quantity lives only in the row's TextView and is read back and parsed on
				// each tap. It must hold decimal digits, or parseInt throws NumberFormatException;
				// for example, "3" becomes "4".
				String num = (String) holder.numTxt.getText();
				int i=Integer.parseInt(num);
				i++;
				holder.numTxt.setText(i+"");
			}
		});
		
		holder.downImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String num = (String) holder.numTxt.getText();
				int i=Integer.parseInt(num);
				// The count never goes below zero: at "0" a tap leaves "0", and at "2" it gives
				// "1".
				if(i > 0){
					i--;
				}
				holder.numTxt.setText(i+"");
			}
		});
		
		//设置响应 商品列表点击后商品详情相对应
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String access_id = YidongApplication.App.getAccess_id();
				Intent in;
				// Users whose access id equals the access_x string resource get
				// CommoditymanActivity, and everyone else gets CommodityDetailActivity. The bundle
				// contents are the same either way.
				if(access_id.equals(mContext.getResources().getString(R.string.access_x))){
					in = new Intent(mContext, CommoditymanActivity.class);
				}else{
					 in = new Intent(mContext, CommodityDetailActivity.class);
				}
				
				Bundle b=new Bundle();
				b.putSerializable("bean", bean);
				
				// The navigation data and current entry are read from the host CommodityActivity
				// so the detail screen can show the same navigation.
				b.putSerializable("data", ((CommodityActivity)mContext).navigationDatas);
				b.putSerializable("currentNavigaiton", ((CommodityActivity)mContext).currentNavigaiton);
				in.putExtras(b);
				
				in.putExtra("titleName", "商品详情");
				in.putExtra("bid_N", bean.getBid_N());
				// The item id is also stored on the application object, set before startActivity
				// so the next screen can read it.
				YidongApplication.App.setT_id(bean.getId_N());
				// Sends the quantity picked in this row as a string.
				in.putExtra("num", holder.numTxt.getText().toString());
				mContext.startActivity(in);
				((CommodityActivity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		});
		return convertView;
	}
	public static class MyrHolder {
		ImageView upImg;
		ImageView downImg;
		TextView numTxt;
		TextView nameTxt;
		TextView priceTxt;
		ImageView picImg;
		Button deleteBtn;
		TextView Nums;
	}
	/**
	 * Passes the page index and pagesize through with the sort, class, brand, order and id
	 * filters, and the constants 1 and 9 unchanged.
	 */
	public void getCommodityList(Handler handler, String uid, String eventid,
			int pageindex, int pagesize, String sortid, String classid,
			String brandid, String px,  String id) {


		HttpInterface.getCommdityList(mContext, handler,
				1,
				9, uid, eventid, pageindex,pagesize,sortid,classid,brandid,px,id);
	}
}
