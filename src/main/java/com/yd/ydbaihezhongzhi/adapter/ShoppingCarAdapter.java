/*
 * Shows cart items as rows of product name, price and quantity from mDatas, which callers fill
 * directly. getShopCar only issues the cart request through HttpInterface. The reply goes to the
 * given handler, and the call is not handed mDatas.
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
import com.yd.ydbaihezhongzhi.beans.ShoppingCartBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;

import java.util.ArrayList;

/**
 * 购物车商品列表
 */
public class ShoppingCarAdapter extends BaseAdapter {
	Context mContext;
	public ArrayList<ShoppingCartBean> mDatas = new ArrayList<ShoppingCartBean>();

	public ShoppingCarAdapter(Context context) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyrHolder holder;
		if (convertView == null) {
			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.shoppingcar_listview_item, null);
			holder.nameTxt = (TextView) convertView.findViewById(R.id.name);
			holder.priceTxt = (TextView) convertView.findViewById(R.id.price);
			holder.numTxt = (TextView) convertView.findViewById(R.id.number);
			convertView.setTag(holder);
		} else {
			holder = (MyrHolder) convertView.getTag();
		}
		ShoppingCartBean bean = mDatas.get(position);
		holder.nameTxt.setText(bean.getPname());
		// Price is prefixed with ￥ and quantity with x, so price_N "12.5" and num_N "3" show as
		// ￥12.5 and x3.
		holder.priceTxt.setText("￥" + bean.getPrice_N());
		holder.numTxt.setText("x" + bean.getNum_N());
		return convertView;
	}

	public static class MyrHolder {
		TextView nameTxt;
		TextView priceTxt;
		TextView numTxt;
	}

	/**
	 * 获取购物车内容（消息 1）
	 */
	public void getShopCar(Handler handler, String eventid, int pageindex, int pagesize, String cartkey) {
		// Uses this adapter's context; pageindex and pagesize pass straight through for paging.
		HttpInterface.getShopCar(mContext, handler, 1, 1, eventid, pageindex, pagesize, cartkey);
	}
}
