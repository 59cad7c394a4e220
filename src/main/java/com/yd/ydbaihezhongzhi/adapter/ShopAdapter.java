/*
 * Binds ShopBean products to grid cells showing name, the price of the first child entry and an
 * image, and opens ShopCommodityActivity when a cell is tapped. Callers fill ShopDatas. Images
 * load from the network when it is reachable; when it is not, they load from the
 * YidongApplication.mMark cache only if a bitmap is stored there. Before launching, the click
 * records the product id on the application object.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.Lindex16Activity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.activity.ShopCommodityActivity;
import com.yd.ydbaihezhongzhi.beans.ShopBean;
import com.yd.ydbaihezhongzhi.beans.ShopChildBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

public class ShopAdapter extends BaseAdapter {

	public static class MyHolder {
		ImageView iconImg;
		RelativeLayout shop;
		TextView nameTxt, price;
	}

	/**
	 * Product rows read by getCount, getItem and getView; they are filled from outside the
	 * adapter.
	 */
	public ArrayList<ShopBean> ShopDatas = new ArrayList<ShopBean>();
	private Context mContext;

	/**
	 * The context must be a Lindex16Activity, because the click handler casts it to set the
	 * transition.
	 */
	public ShopAdapter(Context context ) {

		this.mContext = context;

		mContext.getSharedPreferences("app_setting_msg",
				Context.MODE_PRIVATE);
	
		
	}

	@Override
	public int getCount() {
		return this.ShopDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return this.ShopDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Fetched before the view is prepared; the click listener captures it.
		final ShopBean bean = this.ShopDatas.get(position);

 
		final int R_item = R.layout.item16_gv3;
		MyHolder holder;
		if (convertView != null && convertView.getTag(R_item) != null) {
			holder = (MyHolder) convertView.getTag(R_item);
		} else {
			holder = new MyHolder();
			// A fresh cell is inflated from item16_gv3 only when the application's layout code
			// equals "3|16".
			if(YidongApplication.App.getlayout().equals("3|16")){
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item16_gv3, null);
			}
			holder.nameTxt = (TextView) convertView.findViewById(R.id.tv_name);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.iconImg = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.shop = (RelativeLayout) convertView.findViewById(R.id.gv4);
			convertView.setTag(R_item);
		}
		convertView.setTag(R_item);

		// getShopData() must have at least one element, and that element must be a ShopChildBean;
		// for price 12.5 the text is "价格:12.5".
		holder.price.setText("价格:"+((ShopChildBean) bean.getShopData().get(0)).getShop_price());
		holder.nameTxt.setText(bean.getPname());
		// 显示图片

		if (bean.getImgurl() != null && bean.getImgurl().length() > 0) {
			// Online, the URL is loaded through ShowViews. Offline, the cached bitmap is shown if
			// mMark has one; otherwise the image view is not changed.
			if (MyUtil.checkNet(mContext)) {
				YidongApplication.AsyncImageLoader.ShowViews(bean.getImgurl(),holder.iconImg);
			} else if (YidongApplication.mMark.getAsBitmap(bean.getImgurl()) != null) {
				YidongApplication.AsyncImageLoader.ShowMark(bean.getImgurl(),holder.iconImg);
			} 
		}
	
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,ShopCommodityActivity.class);
				Bundle b = new Bundle();
				// Sent under "data" and "currentNavigaiton" alongside the product bean itself.
				b.putSerializable("data", YidongApplication.App.getc());
				b.putSerializable("bean", bean);
				b.putSerializable("currentNavigaiton", YidongApplication.App.getcc());
				intent.putExtras(b);
				intent.putExtra("titleName", bean.getPname());
				intent.putExtra("id", bean.getId_N());
				// Stores the product id on the application before the commodity screen starts.
				YidongApplication.App.setT_id(bean.getId_N());
				// The same first-child price used for the label is passed as the "price" extra.
				intent.putExtra("price", ((ShopChildBean) bean.getShopData().get(0)).getShop_price());
				mContext.startActivity(intent);
				((Lindex16Activity) mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
			}
		});

		return convertView;
	}
}
