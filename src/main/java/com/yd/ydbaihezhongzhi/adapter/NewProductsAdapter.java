/*
 * Binds a list of HotProductsBean items to rows of the item_hotproducts layout. Each row shows an
 * image, a name cut to 15 characters and a price prefixed with ￥. Tapping a row calls
 * HttpInterface.getShopDetail for that item, passing the Handler given to the constructor. Callers
 * fill the public mDatas list and then notify the adapter, because the count, lookups and binding
 * all read that list directly.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.os.Handler;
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
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.util.ArrayList;

/**
 * 产品名字+价格
 * 
 * 
 */
public class NewProductsAdapter extends BaseAdapter {
	/**
	 * Backing list read by getCount, getItem and getView; it is public so the owner can fill or
	 * replace it before notifying the adapter.
	 */
	public ArrayList<HotProductsBean> mDatas = new ArrayList<HotProductsBean>();
	Context context;
	/**
	 * Handler passed to getShopDetail on each row click, along with the item's bid and shopid.
	 */
	Handler mHandler;
	
	public NewProductsAdapter(Context c,Handler h) {
		this.context = c;
		mHandler = h;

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
		// The row position doubles as its id, so the id of an item changes when mDatas is
		// reordered.
		return arg0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		MyViewHolder holder;
		// A new row view is inflated when no view is offered or when the offered view has no tag
		// under this layout key.
		if (convertView == null || convertView.getTag(R.layout.item_hotproducts) == null) {
			holder = new MyViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_hotproducts, null);
			// The row is given WRAP_CONTENT in both directions as AbsListView params, the type a
			// list or grid parent expects.
			AbsListView.LayoutParams param = new AbsListView.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			convertView.setLayoutParams(param);
			holder.iv_pro = (ImageView) convertView.findViewById(R.id.iv_pro);
			holder.tv_pro = (TextView) convertView.findViewById(R.id.tv_pro);
			holder.tv_pro2 = (TextView) convertView.findViewById(R.id.tv_pro2);
			convertView.setTag(R.layout.item_hotproducts);
		} else {
			holder = (MyViewHolder) convertView.getTag(R.layout.item_hotproducts);
		}

		final HotProductsBean hotProductsBean = mDatas.get(position);
		AsyncImageLoader.ShowViews(hotProductsBean.getImgurl(), holder.iv_pro);
		holder.tv_pro.setText(hotProductsBean.getPname());
		// 名字过长时截断
		if(hotProductsBean.getPname().length()>15){
			holder.tv_pro.setText(hotProductsBean.getPname().substring(0, 15)+"...");
		}
		holder.tv_pro2.setText("￥"+hotProductsBean.getPrice());


		// A new listener is set on each bind, so a click always uses the bean at this position
		// rather than one from an earlier binding of the same view.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				HttpInterface.getShopDetail(context, mHandler, 1, 41, hotProductsBean.getBid(), hotProductsBean.getShopid());
			}
		});

		
		return convertView;
	}

	

	private class MyViewHolder {
		ImageView iv_pro;
		TextView tv_pro;
		TextView tv_pro2;
	}


	



}
