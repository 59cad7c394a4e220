/*
 * Turns a list of IndexBean items into home-screen rows and, when a row is tapped, opens the
 * screen that matches the type code of that item's first customer-data entry. Callers fill the
 * public mDatas list. getView builds each row, loads its icon from the network or from the offline
 * cache, and shows the first entry's title. Each click runs on a new background thread with its
 * own Looper, checks the host activity's network flag, writes the menu level to the shared
 * YidongApplication.App object, and starts the chosen Activity. getIndexData asks HttpInterface
 * for list data, which is delivered to the host activity's handler. Click handling casts the
 * context to LindexActivity, so rows are only clickable safely when that activity hosts the
 * adapter.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.ydbaihezhongzhi.activity.AboutUsActivity;
import com.yd.ydbaihezhongzhi.activity.AdListActivity;
import com.yd.ydbaihezhongzhi.activity.AlbumActivity;
import com.yd.ydbaihezhongzhi.activity.AskActivity;
import com.yd.ydbaihezhongzhi.activity.CircleActivity;
import com.yd.ydbaihezhongzhi.activity.CollectionActivity;
import com.yd.ydbaihezhongzhi.activity.CommodityActivity;
import com.yd.ydbaihezhongzhi.activity.CouponListActivity;
import com.yd.ydbaihezhongzhi.activity.DescriptionActivity;
import com.yd.ydbaihezhongzhi.activity.DiyActivity;
import com.yd.ydbaihezhongzhi.activity.DiyInfoActivity;
import com.yd.ydbaihezhongzhi.activity.FAQActivity;
import com.yd.ydbaihezhongzhi.activity.ForumActivity;
import com.yd.ydbaihezhongzhi.activity.GoLogingActivity;
import com.yd.ydbaihezhongzhi.activity.IndividualCenterActivity;
import com.yd.ydbaihezhongzhi.activity.JZMapActivity;
import com.yd.ydbaihezhongzhi.activity.LindexActivity;
import com.yd.ydbaihezhongzhi.activity.LoadingActivity;
import com.yd.ydbaihezhongzhi.activity.LoginActivity;
import com.yd.ydbaihezhongzhi.activity.MyMapActivity;
import com.yd.ydbaihezhongzhi.activity.MyWebViewActivity;
import com.yd.ydbaihezhongzhi.activity.NewsActivity;
import com.yd.ydbaihezhongzhi.activity.NewsCommentActivity;
import com.yd.ydbaihezhongzhi.activity.OnePagerActivity;
import com.yd.ydbaihezhongzhi.activity.OnlineServiceActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.activity.SearchActivity;
import com.yd.ydbaihezhongzhi.activity.ShengHuoActivity;
import com.yd.ydbaihezhongzhi.activity.ShoppingCarActivity;
import com.yd.ydbaihezhongzhi.activity.SignUpActivity;
import com.yd.ydbaihezhongzhi.activity.SmsActivity;
import com.yd.ydbaihezhongzhi.activity.ThreeAlbumActivity;
import com.yd.ydbaihezhongzhi.activity.VideoModelActivity;
import com.yd.ydbaihezhongzhi.activity.XinxiIndexActivity;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

/**
 * Rows mirror mDatas one-to-one, and the row position is also the item id.
 */
public class LindexAdapter extends BaseAdapter {
	
	/**
	 * Host context, used for inflation, preferences and launching screens. The click path casts it
	 * to LindexActivity and Activity, and getIndexData accepts only LindexActivity or
	 * LoadingActivity.
	 */
	Context mContext ;
	/**
	 * Public and filled by callers; getCount and getItem read it directly, so any position passed
	 * in must be below mDatas.size().
	 */
	public ArrayList<IndexBean> mDatas = new ArrayList<IndexBean>();
	
	
	/**
	 * Theme colour read once in the constructor; it falls back to defalutColor when the preference
	 * key is absent.
	 */
	String appColor;
	String defalutColor = "blue";

	public LindexAdapter(Context context) {
		mContext = context;

		// Private preferences file shared with whatever code writes the "appcColor" key.
		SharedPreferences sp = mContext.getSharedPreferences("app_setting_msg",
				mContext.MODE_PRIVATE);

		// Read only at construction, so a later change to the stored colour is not seen by an
		// adapter that already exists.
		appColor = (String) sp.getString("appcColor", defalutColor);
	}
	
	@Override
	public int getCount() {
		// An empty mDatas gives zero rows, so getView is never called.
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside the list.
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever mDatas is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Holds the child views that the rest of getView fills in.
		MyHolder myHolder = null;
		
		// Builds a new holder and inflates a row when no view is passed in or the view has no
		// value stored under the R.layout.li_item key; otherwise it reads the holder back from
		// that key.
		if  (convertView == null || convertView.getTag(R.layout.li_item) == null){
			myHolder = new MyHolder();
			
			// The row layout depends on the global layout string: "3|14" picks li_item14, and
			// "3|1" or any other value picks li_item.
			if(YidongApplication.App.getlayout().equals("3|1")) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.li_item, null);
			}else if(YidongApplication.App.getlayout().equals("3|14")) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.li_item14, null);
			} else {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.li_item, null);
			}
			// Every chosen layout must contain these ids; if one is missing, findViewById returns
			// null and the setText calls below fail.
			myHolder.tv_lindex_detail = (TextView) convertView
					.findViewById(R.id.tv_lindex_detail);
			myHolder.nameTxt = (TextView) convertView.findViewById(R.id.name);
			myHolder.iconImg = (ImageView) convertView
					.findViewById(R.id.li_item_icon);
			myHolder.mainItemBackGd = (LinearLayout) convertView
					.findViewById(R.id.main_item);

			// Tags the inflated row with the layout id.
			convertView.setTag(R.layout.li_item);
		} else {
			myHolder = (MyHolder) convertView.getTag(R.layout.li_item);
		}
		
		
		
		// Final so the click listener created below can capture this row's item.
		final IndexBean bean = mDatas.get(position);
		
		 // An icon is only loaded when the URL is non-empty. Online, it is fetched through the
		 // shared loader. Offline, it is shown from the mMark cache only if a bitmap is already
		 // stored for that URL; otherwise the ImageView is left as it was.
		 if (bean.getIcon() != null && bean.getIcon().length() > 0) {
			 if (MyUtil.checkNet(mContext)) {
				YidongApplication.AsyncImageLoader.ShowViews(bean.getIcon(),
						myHolder.iconImg);
			} else {
				if (YidongApplication.mMark.getAsBitmap(bean.getIcon()) != null) {
					YidongApplication.AsyncImageLoader.ShowMark(bean.getIcon(),
							myHolder.iconImg);
				}
			}
		}
		 
		 
		 // The detail line shows the first customer entry's title, or the placeholder text when
		 // the list is null or empty.
		 if (bean.getCustomerData() != null && bean.getCustomerData().size() > 0){
			 myHolder.tv_lindex_detail.setText(bean.getCustomerData().get(0).getTitle());
		 }else {
			 myHolder.tv_lindex_detail.setText("暂无数据");
		 }
		 // The name line always shows the bean's own name, even when it has no customer data.
		 myHolder.nameTxt.setText(bean.getName());
		
		// A fresh listener is attached on every getView call, so each one holds the bean for the
		// position currently shown.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			// A field of this listener, so it keeps its value between clicks on the same row.
			// Branches that do not assign it (for example "9", "21", "22", "25", "20") leave
			// whatever an earlier click stored, and it is null for a listener that has not yet
			// stored anything.
			private Intent intent;

			@Override
			public void onClick(View v) {
				
				
				// The click work runs off the UI thread. Looper.prepare is called first because
				// Toast.makeText needs a Looper on the calling thread.
				new Thread() {
					public void run() {
						Looper.prepare();
						// Uses the network flag held by the host activity. If the context is not a
						// LindexActivity, this cast throws inside the new thread.
						if( ((LindexActivity)mContext).net_isOK){
							
							
							// Only the first customer entry decides the destination. With null or
							// empty data the user gets a "no data" toast instead. Tid "9" and the
							// second "15" test open nothing.
							if (bean.getCustomerData() != null && bean.getCustomerData().size() > 0){
								// The first entry's id becomes the global event id. Branch "1"
								// later replaces it with the bean's own id.
								YidongApplication.App.seteventid(bean.getCustomerData().get(0).getId_N());
								String tid = bean.getCustomerData().get(0).getTid_N();
								// In each branch, the isOne…isFour chain sets App.which to the
								// first matching level (1 to 4), or to 0 when none matches. For
								// example, if both isTwo and isThree are true, which ends up as 2.
								// String equals is used, so tid "01" does not match "1".
								if (tid.equals("1")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									// Tid "1" also records "1" as the global tid before the news
									// screen reads it.
									YidongApplication.App.setTid("1");
									//将首页自定义模块的id当eventid传过去
									YidongApplication.App.seteventid(bean.getId_N());
									 // The news screen is started by the shared launch step below,
									 // together with the customer data and name.
									 intent = new Intent(mContext,NewsActivity.class);
								}else if (tid.equals("26")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // Circle screen, started by the shared launch step.
									 intent = new Intent(mContext,CircleActivity.class);
								}else if (tid.equals("27")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									// Video screen, started by the shared launch step.
									intent = new Intent(mContext,VideoModelActivity.class);
								}	else if (tid.equals("26")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 intent = new Intent(mContext,CircleActivity.class);
								}else if (tid.equals("2")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // Album screen, started by the shared launch step.
									 intent = new Intent(mContext,AlbumActivity.class);
								}else if (tid.equals("3")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // Commodity screen, started by the shared launch step.
									 intent = new Intent(mContext,CommodityActivity.class);
								}else if (tid.equals("31")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // Tid "31" opens the web view with "31" as its ZXing_Result
									 // extra and starts it at once.
									 intent = new Intent(mContext,MyWebViewActivity.class);
									 intent.putExtra("ZXing_Result", "31");
									 mContext.startActivity(intent);
									 ((Activity)mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									 // Returning leaves run() here, so the shared launch step is
									 // skipped (no "data" or "name" extras), and so are
									 // quitLooperLater and Looper.loop.
									 return;
								}else if (tid.equals("4")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // Sign-up screen, started by the shared launch step.
									 intent = new Intent(mContext,SignUpActivity.class);
								}else if (tid.equals("5")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // Coupon list screen, started by the shared launch step.
									 intent = new Intent(mContext,CouponListActivity.class);
								}else if (tid.equals("6")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // Map screen, started by the shared launch step.
									 intent = new Intent(mContext, MyMapActivity.class);
								}else if (tid.equals("7")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // SMS screen, started by the shared launch step.
									 intent = new Intent(mContext,SmsActivity.class);
								}else if (tid.equals("8")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // About-us screen, started by the shared launch step.
									 intent = new Intent(mContext, AboutUsActivity.class);
								}else if (tid.equals("9")){
									//不做跳转
								}else if (tid.equals("10")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // Ask screen, started by the shared launch step.
									 intent = new Intent(mContext, AskActivity.class);
								}else if (tid.equals("11")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // Online service screen, started by the shared launch step.
									 intent = new Intent(mContext,OnlineServiceActivity.class);
								}else if (tid.equals("12")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // News comment screen, started by the shared launch step.
									 intent = new Intent(mContext,NewsCommentActivity.class);
								}else if (tid.equals("13")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // FAQ screen, started by the shared launch step.
									 intent = new Intent(mContext,FAQActivity.class);
								}else if (tid.equals("14")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // Search screen, started by the shared launch step.
									 intent = new Intent(mContext,SearchActivity.class);
								}else if (tid.equals("15")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // Because this branch matches "15" first, the later "15" test
									 // is never reached.
									 intent = new Intent(mContext,DiyActivity.class);
								}else if (tid.equals("17")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									// One-pager screen, started by the shared launch step.
									intent = new Intent(mContext,OnePagerActivity.class);
								}else if (tid.equals("21")){
									//分享
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									// Sharing is requested only when a style bean is loaded. No
									// intent is assigned here, so nothing new is opened by the
									// shared launch step.
									if (YidongApplication.App.getStyleBean()!=null){
										HttpInterface.getIndexShare(mContext);
									}
								}else if (tid.equals("22")){
									//收藏
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									// The collection screen is started directly, without the
									// customer-data extras.
									Intent	intent2 = new Intent(mContext, CollectionActivity.class);
									 mContext.startActivity(intent2);
									 ((LindexActivity)mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
								}else if (tid.equals("25")){
									//扫描
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // The scanner is started directly, without the customer-data
									 // extras.
									 Intent intent2 = new Intent(
												mContext, CaptureActivity.class);
								 mContext.startActivity(intent2);
								 ((LindexActivity)mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
								}else if (tid.equals("23")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 intent = new Intent(mContext, DiyInfoActivity.class);
								 }else if (tid.equals("20")){
										//逛购物车
										if (YidongApplication.App.isOne()) {
											//來至首页一级菜单
											YidongApplication.App.which=1;
										} else if (YidongApplication.App.isTwo()) {
											//來至首页二级菜单
											YidongApplication.App.which=2;
										} else if (YidongApplication.App.isThree()) {
											//來至首页三级菜单
											YidongApplication.App.which=3;
										} else if (YidongApplication.App.isFour()) {
											//來至首页四级菜单
											YidongApplication.App.which=4;
										} else {
											//來至其它菜单
											YidongApplication.App.which=0;
										}
										// A new cart key is generated on every click and passed as
										// the "cartkey" extra.
										String cartkey = MyUtil.generateCarKey();
										Intent	intent2 = new Intent(mContext, ShoppingCarActivity.class);
										intent2.putExtra("cartkey", cartkey);
										 mContext.startActivity(intent2);
										 ((LindexActivity)mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									}else if (tid.equals("18")){
									if (YidongApplication.App.isOne()) {
										//來至首页一级菜单
										YidongApplication.App.which=1;
									} else if (YidongApplication.App.isTwo()) {
										//來至首页二级菜单
										YidongApplication.App.which=2;
									} else if (YidongApplication.App.isThree()) {
										//來至首页三级菜单
										YidongApplication.App.which=3;
									} else if (YidongApplication.App.isFour()) {
										//來至首页四级菜单
										YidongApplication.App.which=4;
									} else {
										//來至其它菜单
										YidongApplication.App.which=0;
									}
									 // Ad list screen, started by the shared launch step.
									 intent = new Intent(mContext, AdListActivity.class);
									} else if (tid.equals("24")) {
										//3D相册模块
										if (YidongApplication.App.isOne()) {
											//來至首页一级菜单
											YidongApplication.App.which=1;
										} else if (YidongApplication.App.isTwo()) {
											//來至首页二级菜单
											YidongApplication.App.which=2;
										} else if (YidongApplication.App.isThree()) {
											//來至首页三级菜单
											YidongApplication.App.which=3;
										} else if (YidongApplication.App.isFour()) {
											//來至首页四级菜单
											YidongApplication.App.which=4;
										} else {
											//來至其它菜单
											YidongApplication.App.which=0;
										}
										 // 3D album screen, started by the shared launch step.
										 intent = new Intent(mContext, ThreeAlbumActivity.class);
										
									}else if (tid.equals("19")){
										//开放个人中心,但是必须已登录
										if (YidongApplication.App.getCurrentBean() != null) {
											//如果当前bean不是空值,那么就跳转到个人中心的页面,否则跳转到登陆页面
											if (YidongApplication.App.isOne()) {
												//來至首页一级菜单
												YidongApplication.App.which=1;
											} else if (YidongApplication.App.isTwo()) {
												//來至首页二级菜单
												YidongApplication.App.which=2;
											} else if (YidongApplication.App.isThree()) {
												//來至首页三级菜单
												YidongApplication.App.which=3;
											} else if (YidongApplication.App.isFour()) {
												//來至首页四级菜单
												YidongApplication.App.which=4;
											} else {
												//來至其它菜单
												YidongApplication.App.which=0;
											}
											 // The personal center is opened only when a current
											 // user bean exists, which is how a signed-in user is
											 // recognised here.
											 intent = new Intent(mContext, IndividualCenterActivity.class);
										} else{
											//如果不能跳转到个人中心的话,就跳转来登陆页面
											 Intent	intent1 = new Intent(mContext, LoginActivity.class);
											 // Passes LindexActivity's class name so the login
											 // screen knows where to go after success. Returning
											 // then skips the shared launch step and the looper
											 // steps.
											 intent1.putExtra("login_success_activity", LindexActivity.class.getName());
											 mContext.startActivity(intent1);
											 ((LindexActivity)mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
											 return;
										}
									}else if (tid.equals("29")) {
										//已登录就跳转到DescriptionActivity,否则跳转到登录引导页面
									 if (YidongApplication.App.getCurrentBean() != null) {
											if (YidongApplication.App.isOne()) {
												//來至首页一级菜单
												YidongApplication.App.which=1;
											} else if (YidongApplication.App.isTwo()) {
												//來至首页二级菜单
												YidongApplication.App.which=2;
											} else if (YidongApplication.App.isThree()) {
												//來至首页三级菜单
												YidongApplication.App.which=3;
											} else if (YidongApplication.App.isFour()) {
												//來至首页四级菜单
												YidongApplication.App.which=4;
											} else {
												//來至其它菜单
												YidongApplication.App.which=0;
											}
										 // Description screen for a signed-in user, started by the
										 // shared launch step.
										 intent = new Intent(mContext, DescriptionActivity.class);
										} else{
											 // Users who are not signed in are sent to the login
											 // guide screen instead, and the shared launch step is
											 // skipped.
											 Intent	intent1 = new Intent(mContext, GoLogingActivity.class);
											 mContext.startActivity(intent1);
											 ((LindexActivity)mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
											 return;
										}
									} else if(bean.getCustomerData().get(0).getTid_N().equals("15")){
										//不做跳转
									}else if(tid.equals("102")){
										//打开地图
										if (YidongApplication.App.isOne()) {
											//來至首页一级菜单
											YidongApplication.App.which=1;
										} else if (YidongApplication.App.isTwo()) {
											//來至首页二级菜单
											YidongApplication.App.which=2;
										} else if (YidongApplication.App.isThree()) {
											//來至首页三级菜单
											YidongApplication.App.which=3;
										} else if (YidongApplication.App.isFour()) {
											//來至首页四级菜单
											YidongApplication.App.which=4;
										} else {
											//來至其它菜单
											YidongApplication.App.which=0;
										}
										// Map screen for tid "102", started by the shared launch
										// step.
										intent = new Intent(mContext, JZMapActivity.class);
									} else if(tid.equals("101")){
										//打开论坛
										if (YidongApplication.App.isOne()) {
											//來至首页一级菜单
											YidongApplication.App.which=1;
										} else if (YidongApplication.App.isTwo()) {
											//來至首页二级菜单
											YidongApplication.App.which=2;
										} else if (YidongApplication.App.isThree()) {
											//來至首页三级菜单
											YidongApplication.App.which=3;
										} else if (YidongApplication.App.isFour()) {
											//來至首页四级菜单
											YidongApplication.App.which=4;
										} else {
											//來至其它菜单
											YidongApplication.App.which=0;
										}
										// Forum screen for tid "101", started by the shared launch
										// step.
										intent = new Intent(mContext, ForumActivity.class);
									} else if(tid.equals("16")){
										//生活
										if (YidongApplication.App.isOne()) {
											//來至首页一级菜单
											YidongApplication.App.which=1;
										} else if (YidongApplication.App.isTwo()) {
											//來至首页二级菜单
											YidongApplication.App.which=2;
										} else if (YidongApplication.App.isThree()) {
											//來至首页三级菜单
											YidongApplication.App.which=3;
										} else if (YidongApplication.App.isFour()) {
											//來至首页四级菜单
											YidongApplication.App.which=4;
										} else {
											//來至其它菜单
											YidongApplication.App.which=0;
										}
										// Life screen for tid "16", started by the shared launch
										// step.
										intent = new Intent(mContext, ShengHuoActivity.class);
									} else if(tid.equals("103")){
										//信息
										if (YidongApplication.App.isOne()) {
											//來至首页一级菜单
											YidongApplication.App.which=1;
										} else if (YidongApplication.App.isTwo()) {
											//來至首页二级菜单
											YidongApplication.App.which=2;
										} else if (YidongApplication.App.isThree()) {
											//來至首页三级菜单
											YidongApplication.App.which=3;
										} else if (YidongApplication.App.isFour()) {
											//來至首页四级菜单
											YidongApplication.App.which=4;
										} else {
											//來至其它菜单
											YidongApplication.App.which=0;
										}
										// Info index screen for tid "103", started by the shared
										// launch step.
										intent = new Intent(mContext, XinxiIndexActivity.class);
									} else {
										//都找不到就显示吐司
										Toast.makeText((LindexActivity)mContext, "id为: " + tid + "  没有找到系统模型", Toast.LENGTH_LONG).show();
										// An unknown tid shows a long toast naming that tid, then
										// returns, which leaves run() before quitLooperLater and
										// Looper.loop.
										return ;
									}
								
								
								// The shared launch step for branches that set intent. It puts the
								// full customer-data list under "data", an empty "brandid", and
								// the bean name under "name", then starts the screen with the zoom
								// transition.
								if (intent != null) {
									// 以上的这几个功能界面需要用到的 customerbean 都可以
									// 用这个intent来传过去
									Bundle b = new Bundle();
									b.putSerializable("data",
											bean.getCustomerData());
									intent.putExtras(b);
									intent.putExtra("brandid", "");
									intent.putExtra("name", bean.getName());
									mContext.startActivity(intent);
									 ((LindexActivity)mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
								}
							}else{
								//一级为空点击
								Toast.makeText((LindexActivity)mContext, "该模块没有数据", Toast.LENGTH_LONG).show();
							}
						} else {
							// Shown when the host reports no network, using the net_error string
							// resource.
							Toast.makeText((LindexActivity)mContext, ((LindexActivity)mContext).getString(R.string.net_error), Toast.LENGTH_LONG).show();
						}
						
						// Looper.loop blocks this thread until its Looper quits;
						// MyUtil.quitLooperLater is called first so that quit can be triggered
						// while the loop runs.
						MyUtil.quitLooperLater();
						Looper.loop();
					}
				}.start();
				
			} });
		
		return convertView;
	}
	
	//获得请求
	public void getIndexData (){
		if (mContext instanceof LindexActivity) {
			// Asks for index data page 1 with the fixed arguments 5 and 10, and the result is
			// delivered to the host's mHandler. For any other context type, nothing is requested.
			HttpInterface.getIndexList(mContext, ((LindexActivity)mContext).mHandler, 1, 5, 10);
		} else if (mContext instanceof LoadingActivity) {
			HttpInterface.getIndexList(mContext, ((LoadingActivity)mContext).mHandler, 1, 5, 10);
		}
		
	}

	/**
	 * Holds the views found in an inflated row so getView can fill them without repeating the
	 * lookups. mainItemBackGd is looked up but never written in this adapter.
	 */
	public static class MyHolder {
		TextView tv_lindex_detail;
		TextView nameTxt;
		ImageView iconImg;
		LinearLayout mainItemBackGd;
	}
	
}
