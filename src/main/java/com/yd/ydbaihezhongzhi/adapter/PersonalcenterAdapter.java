/*
 * Builds the personal-centre menu as two parallel lists, one of labels and one of icon resources,
 * where entries at the same index belong together. The constructor always adds the collection
 * entry first. setVisibility then appends further entries according to the navigation type ids
 * found in the application's index data. getView shows each label with its icon and attaches a
 * click listener that picks the screen to open by comparing the label text. Every branch casts the
 * context to IndividualCenterActivity for its transition animation, so the adapter must be created
 * with that activity.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.CircleActivity;
import com.yd.ydbaihezhongzhi.activity.CollectionActivity;
import com.yd.ydbaihezhongzhi.activity.CouponListActivity;
import com.yd.ydbaihezhongzhi.activity.DescriptionActivity;
import com.yd.ydbaihezhongzhi.activity.IndividualCenterActivity;
import com.yd.ydbaihezhongzhi.activity.MyWebViewActivity;
import com.yd.ydbaihezhongzhi.activity.OrderListActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.activity.ShoppingCarActivity;
import com.yd.ydbaihezhongzhi.activity.SmsActivity;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

public class PersonalcenterAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Menu labels; entry i pairs with mImages entry i, and getView's click dispatch matches on
	 * these exact strings.
	 */
	private ArrayList<String> mDatas = new ArrayList<String>();
	/**
	 * Drawable ids kept index-aligned with mDatas; every add to one list is paired with an add to
	 * the other.
	 */
	private ArrayList<Integer> mImages = new ArrayList<Integer>();
	private LayoutInflater inflater;
	public static class MyHolder {
		ImageView iconImg;
		TextView nameTxt;

	}
	private static int[] imgs = { R.drawable.icon_my_collect, 
		R.drawable.icon_my_shoppingcart,
		R.drawable.icon_my_order,
		R.drawable.icon_my_distribution,
		R.drawable.icon_my_rebate, 
		R.drawable.icon_my_qrcode,
		R.drawable.icon_my_news, 
		R.drawable.icon_my_post ,
		R.drawable.icon_my_volume
		};

	private static String[] mName = {
		"我的收藏",
		"我的购物车", 
		"订单管理", 
		"我的分销",
		"我的返利",
		"我二维码",
		"我的消息",
		"我的帖子",
		"我的卡卷"
		};

	/**
	 * The boolean flags are declared further down, but Java runs field initializers before the
	 * constructor body, so they are all false when setVisibility runs here.
	 */
	public PersonalcenterAdapter(Context context) {
		this.context = context;
		mDatas.add("我的收藏");
		// This first entry is added unconditionally, so the menu always has at least one row, even
		// when the index data contains no navigation entries.
		mImages.add(R.drawable.icon_my_collect);
		setVisibility();
	}
	
	
	private void addMdatas(){
		mDatas.add("我的收藏");
		mDatas.add("我的购物车");
		mDatas.add("订单管理");
		mDatas.add("我的分销");
		mDatas.add("我的返利");
		mDatas.add("我二维码");
		mDatas.add("我的消息");
		mDatas.add("我的帖子");
		mDatas.add("我的卡卷");
		mImages.add(R.drawable.icon_my_collect);
		mImages.add(R.drawable.icon_my_shoppingcart);
		mImages.add(R.drawable.icon_my_order);
		mImages.add(R.drawable.icon_my_distribution);
		mImages.add(R.drawable.icon_my_rebate);
		mImages.add(R.drawable.icon_my_qrcode);
		mImages.add(R.drawable.icon_my_news);
		mImages.add(R.drawable.icon_my_post);
		mImages.add(R.drawable.icon_my_volume);
	}
	
	@Override
	public int getCount() {
		// The row count comes from mDatas alone, which relies on mImages always having the same
		// size.
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than a label, so callers get an Integer back, not menu data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
  		MyHolder holder;
		if (convertView == null || convertView.getTag(R.layout.item16) == null) {

			holder = new MyHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item16,
					null);
			holder.nameTxt = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iconImg = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(R.layout.item16);
		} else {
			holder = (MyHolder) convertView.getTag(R.layout.item16);
		}
		// Icon and label are both read at the same position, which relies on the parallel lists
		// staying aligned.
		holder.iconImg.setImageResource(mImages.get(position));
		holder.nameTxt.setText(mDatas.get(position));

		// A new listener replaces the old one each time a row is bound, so a recycled row opens
		// the screen for its current label.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The position is captured as final, so the label is read again at click time; a
				// label that matches no branch does nothing.
				if (mDatas.get(position).equals("我的收藏")) {
					Intent intent2 = new Intent(context, CollectionActivity.class);
					context.startActivity(intent2);
					((IndividualCenterActivity)context).overridePendingTransition(R.anim.zoomin,
							R.anim.zoomout);

				} else if (mDatas.get(position).equals("我的购物车")) {
					// A fresh cart key is generated on every click and passed to the cart screen
					// as the "cartkey" extra.
					String cartkey = MyUtil.generateCarKey();
					Intent intent = new Intent(context,ShoppingCarActivity.class);
					intent.putExtra("cartkey", cartkey);
					context.startActivity(intent);
					((IndividualCenterActivity)context).overridePendingTransition(R.anim.zoomin,
							R.anim.zoomout);

				} else if (mDatas.get(position).equals("订单管理")) {
					Intent intent = new Intent(context, OrderListActivity.class);
					context.startActivity(intent);
					((IndividualCenterActivity)context).overridePendingTransition(R.anim.zoomin,
							R.anim.zoomout);
				} else if (mDatas.get(position).equals("我的分销")) {
					Intent intent = new Intent(context, MyWebViewActivity.class);
					// Passes the fixed string "31" as the ZXing_Result extra, the same value
					// setVisibility checks to add this entry.
					intent.putExtra("ZXing_Result","31");
					context.startActivity(intent);
					((IndividualCenterActivity)context).overridePendingTransition(R.anim.zoomin,
							R.anim.zoomout);
				} else if (mDatas.get(position).equals("我的返利")) {
					Intent intent = new Intent(context, DescriptionActivity.class);
					context.startActivity(intent);
					((IndividualCenterActivity)context).overridePendingTransition(R.anim.zoomin,
							R.anim.zoomout);
				} else if (mDatas.get(position).equals("扫一扫")) {
					Intent intent = new Intent(context, CaptureActivity.class);
					context.startActivity(intent);
					((IndividualCenterActivity)context).overridePendingTransition(R.anim.zoomin,
							R.anim.zoomout);
				} else if (mDatas.get(position).equals("我的消息")) {
					Intent intent = new Intent(context, SmsActivity.class);
					Bundle b = new Bundle();
					// The message, post and coupon branches pass application-wide data as a
					// Serializable "data" extra plus a "name" extra used as the title.
					b.putSerializable("data", YidongApplication.App.getSms());
					intent.putExtras(b);
					intent.putExtra("name", "我的消息");
					context.startActivity(intent);
					((IndividualCenterActivity)context).overridePendingTransition(R.anim.zoomin,
							R.anim.zoomout);
				} else if (mDatas.get(position).equals("我的帖子")) {
					Intent intent = new Intent(context, CircleActivity.class);
					Bundle b = new Bundle();
					b.putSerializable("data", YidongApplication.App.getCircle());
					intent.putExtras(b);
					intent.putExtra("name", "我的圈子");
					context.startActivity(intent);
					((IndividualCenterActivity)context).overridePendingTransition(R.anim.zoomin,
							R.anim.zoomout);
				} else if (mDatas.get(position).equals("我的优惠券")) {
					Intent intent = new Intent(context, CouponListActivity.class);
					Bundle b = new Bundle();
					b.putSerializable("data", YidongApplication.App.getCoupon());
					intent.putExtras(b);
					intent.putExtra("name", "我的优惠券");
					context.startActivity(intent);
					((IndividualCenterActivity)context).overridePendingTransition(R.anim.zoomin,
							R.anim.zoomout);
				} 
			}
		});

		return convertView;

	}
	// Adds one menu entry per navigation type found in the index data, each only once
	private void setVisibility(){
		// Scans every navigation entry of every IndexBean, so the lists from getIndexBeans and
		// getCustomerData must both be non-null.
		ArrayList<IndexBean> indexBeans = YidongApplication.App.getIndexBeans();
		for(int i = 0;i<indexBeans.size();i++){
			IndexBean indexBean = indexBeans.get(i);
			ArrayList<CustomerNavigationBean> customerData = indexBean.getCustomerData();
			for(int j=0;j< customerData.size();j++){
				CustomerNavigationBean customerNavigationBean = customerData.get(j);
				// Each flag makes its entry appear only once, at the first matching tid. For
				// example, tids "7", "3", "7" give collection, messages, cart, orders: the second
				// "7" is skipped.
				if(customerNavigationBean.getTid_N().equals("3")&&!isShopping){
					// One tid adds two rows, cart and orders, at once, keeping both lists aligned.
					mDatas.add("我的购物车");
					mDatas.add("订单管理");
					mImages.add(R.drawable.icon_my_shoppingcart);
					mImages.add(R.drawable.icon_my_order);
					isShopping= true;
				}
				if(customerNavigationBean.getTid_N().equals("31")&&!isDistribution){
					mDatas.add("我的分销");
					mImages.add(R.drawable.icon_my_distribution);
					isDistribution = true;
				}
				if(customerNavigationBean.getTid_N().equals("29")&&!isRebate){
					mDatas.add("我的返利");
					mImages.add(R.drawable.icon_my_rebate);
					isRebate = true;
				}
				if(customerNavigationBean.getTid_N().equals("25")&&!isQrcode){
					mDatas.add("扫一扫");
					mImages.add(R.drawable.icon_my_qrcode);
					isQrcode = true;
				}
				if(customerNavigationBean.getTid_N().equals("7")&&!isNews){
					mImages.add(R.drawable.icon_my_news);
					mDatas.add("我的消息");
					isNews = true;
				}
				if(customerNavigationBean.getTid_N().equals("26")&&!isPost){
					mDatas.add("我的帖子");
					mImages.add(R.drawable.icon_my_post);
					isPost = true;
				}
				if(customerNavigationBean.getTid_N().equals("5")&&!isVolume){
					mDatas.add("我的优惠券");
					mImages.add(R.drawable.icon_my_volume);
					isVolume = true;
				}
			}
			
			
		}
	}
	/**
	 * These once-only guards are read and set only by setVisibility.
	 */
	boolean isShopping = false;
	boolean isDistribution = false;
	boolean isRebate = false;
	boolean isQrcode = false;
	boolean isNews = false;
	boolean isPost = false;
	boolean isVolume = false;
	
	private SharedPreferences sp;
}
