/*
 * Shows hot products as rows, one per HotProductsBean in mDatas, with an image, a shortened name
 * and a price. A row tap does not open a screen itself. It sends a shop-detail request through
 * HttpInterface.getShopDetail, so the reply reaches whoever owns the Handler passed to the
 * constructor.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.HotProductsBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class HotProductsAdapter extends BaseAdapter {
	// 数据源
	public ArrayList<HotProductsBean> mDatas = new ArrayList<HotProductsBean>();

	Context context;
	/**
	 * Receives the replies to the shop-detail requests sent on row clicks.
	 */
	Handler mHandler;

	public HotProductsAdapter(Context context,Handler handler) {
		this.context = context;
		this.mHandler = handler;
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
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		MyViewHolder holder = null;
		if (arg1 == null || arg1.getTag(R.layout.item_hotproducts) == null) {
			holder = new MyViewHolder();
			arg1 = LayoutInflater.from(context).inflate(
					R.layout.item_hotproducts, null);
			// Wrap-content layout params are set on each newly inflated row so that it fits an
			// AbsListView parent.
			AbsListView.LayoutParams param = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					 ViewGroup.LayoutParams.WRAP_CONTENT);
			arg1.setLayoutParams(param);
			holder.iv_pro = (ImageView) arg1.findViewById(R.id.iv_pro);
			holder.tv_pro = (TextView) arg1.findViewById(R.id.tv_pro);
			holder.tv_pro2 = (TextView) arg1.findViewById(R.id.tv_pro2);
			arg1.setTag(R.layout.item_hotproducts);
		} else {
			holder = (MyViewHolder) arg1.getTag(R.layout.item_hotproducts);
		}
		final HotProductsBean hotProductsBean = mDatas.get(arg0);
		YidongApplication.AsyncImageLoader.ShowViews(hotProductsBean.getImgurl(), holder.iv_pro);
		holder.tv_pro.setText(hotProductsBean.getPname());
		// Names longer than 20 characters are cut to their first 10 plus "...", so a 25-character
		// name shows 10 characters and the ellipsis. Names of 11 to 20 characters stay whole.
		if(hotProductsBean.getPname().length()>20){
			holder.tv_pro.setText(hotProductsBean.getPname().substring(0, 10)+"...");
		}
		// The price is shown after a fullwidth ￥ sign, exactly as the bean returns it.
		holder.tv_pro2.setText("￥"+hotProductsBean.getPrice());
		
		arg1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Log.w("id", "eventid"+hotProductsBean.getBid()+"id"+hotProductsBean.getShopid());
				// Sends the product's bid and shopid along with the fixed arguments 1 and 41. Any
				// result comes back later on mHandler, not here.
				HttpInterface.getShopDetail(context, mHandler, 1, 41,hotProductsBean.getBid(), hotProductsBean.getShopid());
			}
		});
		return arg1;
	}

	private class MyViewHolder {
		ImageView iv_pro;
		TextView tv_pro;
		TextView tv_pro2;
	}

}
