/*
 * Backs a list of index entries: each row shows an entry's name and icon over a background picked
 * by position, using one of two layouts depending on whether the position is even or odd. Tapping
 * a row starts a worker thread that checks the host activity's net_isOK flag and reads the tid_N
 * of the entry's first customer-data item. It then sets shared fields on YidongApplication.App
 * (event id and which) and launches the activity that tid maps to, usually with the entry's data
 * attached as extras. Callers fill mDatas; getIndexData asks HttpInterface for the list and routes
 * the reply to the host activity's mHandler. The click path casts the context to Lindex12Activity,
 * so rows are meant to live in that activity.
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
import android.widget.RelativeLayout;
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
import com.yd.ydbaihezhongzhi.activity.Lindex12Activity;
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
import com.yd.ydbaihezhongzhi.activity.SindexActivity;
import com.yd.ydbaihezhongzhi.activity.SmsActivity;
import com.yd.ydbaihezhongzhi.activity.ThreeAlbumActivity;
import com.yd.ydbaihezhongzhi.activity.VideoModelActivity;
import com.yd.ydbaihezhongzhi.activity.XinxiIndexActivity;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

public class Lindex12Adapter extends BaseAdapter {

	/**
	 * Caches the views of one row so getView can fill them without looking them up again: tv1 gets
	 * the entry name, iv2 the remote icon and iv_img the background drawable from imgs; rl_bg is
	 * looked up along with the others.
	 */
	public static class MyHolder {
		RelativeLayout rl_bg;
		TextView tv1;
		ImageView iv2;
		ImageView iv_img;
	}

	/**
	 * Used to inflate rows, read preferences and start activities; the click handler casts it to
	 * Lindex12Activity (and to Activity for tid 31), so a different host type would fail with a
	 * ClassCastException on tap.
	 */
	Context mContext;
	/**
	 * Eight row backgrounds alternating ji4 and ji6, indexed by position modulo the array length,
	 * so even rows get ji4 and odd rows get ji6.
	 */
	int[] imgs = {	R.drawable.ji4,
					R.drawable.ji6,
					R.drawable.ji4,
					R.drawable.ji6,
					R.drawable.ji4,
					R.drawable.ji6,
					R.drawable.ji4,
					R.drawable.ji6};
	/**
	 * Public backing list read by getCount, getItem and getView; every position the list view
	 * passes must be below its size, so callers change it and then refresh the list themselves.
	 */
	public ArrayList<IndexBean> mDatas = new ArrayList<IndexBean>();
	
	/**
	 * 默认颜色：蓝色
	 */
	String defalutColor = "blue";
	/**
	 * Read once in the constructor, so a later change to the stored colour is not seen by an
	 * existing adapter.
	 */
	String appColor;

	public Lindex12Adapter(Context context) {
		this.mContext = context;
		// Reads the private "app_setting_msg" preferences under key "appcColor"; when the key is
		// absent the value falls back to "blue".
		SharedPreferences sp = mContext.getSharedPreferences("app_setting_msg",Context.MODE_PRIVATE);
		appColor = sp.getString("appcColor", defalutColor);
		
	}

	public int getCount() {
		return mDatas.size();
	}

	public Object getItem(int position) {
		return mDatas.get(position);
	}

	/**
	 * The id is the position itself, so ids follow list order rather than identifying an entry.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds or refills one row: inflates a layout when no holder is found, picks the background,
	 * loads the icon, sets the name, and attaches a click listener bound to this position's bean.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder = null;
		// The holder is looked up by the keyed tag R.layout.item_12; a recycled view without that
		// keyed tag is replaced by a freshly inflated one.
		if (convertView != null && convertView.getTag(R.layout.item_12) != null) {
			holder = (MyHolder) convertView.getTag(R.layout.item_12);
		} else {
			holder = new MyHolder();
			// Even positions use item_12 and odd positions item_12b; for example position 3 gives
			// 3 % 2 = 1 and inflates item_12b.
			if(position % 2 == 0){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_12, null);
			}else{
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_12b, null);
			}
			holder.rl_bg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			holder.iv2 = (ImageView) convertView.findViewById(R.id.iv2);
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(R.layout.item_12);
		}
		// Both branches give the same index for small positions; past the end the modulo wraps,
		// e.g. position 10 gives 10 % 8 = 2 and so ji4, keeping the even/odd alternation.
		if(position < imgs.length){
			holder.iv_img.setBackgroundResource(imgs[position]);
		}else{
			holder.iv_img.setBackgroundResource(imgs[position % imgs.length]);
		}
		
		final IndexBean bean = mDatas.get(position);
		
		//加载数据
		if(bean.getIcon() != null && bean.getIcon().length() > 0){
			
			// With a network the icon URL is handed straight to the image loader; offline it is
			// only loaded when the mMark cache already holds a bitmap under that URL, otherwise
			// iv2 keeps whatever background it already had. A null or empty icon skips loading
			// entirely.
			if(MyUtil.checkNet(mContext)){
				YidongApplication.ImageLoader.setUSBackground(bean.getIcon(), holder.iv2);
				//有网加载
			}else{
				//判断本地是否有这个图片
				if(YidongApplication.mMark.getAsBitmap(bean.getIcon()) != null){
					YidongApplication.ImageLoader.setUSBackground(bean.getIcon(), holder.iv2);
				}
			}
		}
		
		// Set on every bind, so a recycled row always shows the current bean's name.
		holder.tv1.setText(bean.getName());
		
		// A new listener is created on each bind and captures this position's bean; its intent
		// field starts null and is filled by the branches that use the shared launch step at the
		// end of run.
		convertView.setOnClickListener(new View.OnClickListener() {
			Intent intent = null;

			public void onClick(View v) {
				// Each tap runs on its own thread. Looper.prepare gives the thread a message queue
				// so Toast can be shown from it; Looper.loop at the end then processes that queue.
				new Thread() {
					public void run() {
						Looper.prepare();
						// The connectivity flag lives on the host activity; when it is false only
						// the net_error toast is shown and nothing is launched.
						if (((Lindex12Activity) mContext).net_isOK) {
							// A null or empty customer-data list shows "该模块没有数据" instead of
							// navigating; only the first item of the list decides the target.
							if(bean.getCustomerData() != null && bean.getCustomerData().size() > 0){
								//判断模块id
								YidongApplication.App.seteventid(bean.getCustomerData().get(0).getId_N());
								// tid is compared with equals, so a null tid_N would throw here;
								// each recognised value selects one branch below.
								String tid = bean.getCustomerData().get(0).getTid_N();
								if (tid.equals("1")) {
									// Checks isOne through isFour in that order and records the
									// first one that is true as which = 1..4, or 0 when none is;
									// every navigating branch repeats this same block before
									// launching.
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo( )) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									// The news branch also stores tid "1" on the application and
									// swaps the event id for the bean's id_N before NewsActivity
									// opens.
									YidongApplication.App.setTid("1");
									YidongApplication.App.seteventid(bean.getId_N());
									intent = new Intent(mContext, NewsActivity.class);
								} else if (tid.equals("26")) { // 社区生活
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									// Sets intent only; the launch with the shared extras happens
									// after the branch chain.
									intent = new Intent(mContext, CircleActivity.class);
								}  else if (tid.equals("27")) { // 视频模块
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, VideoModelActivity.class);
								}  else if (tid.equals("2")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, AlbumActivity.class);
								} else if (tid.equals("3")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, CommodityActivity.class);
								} else if(tid.equals("31")){
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									// tid 31 launches MyWebViewActivity right away with
									// ZXing_Result "31" and none of the shared data, name or
									// brandid extras.
									intent = new Intent(mContext, MyWebViewActivity.class);
								    intent.putExtra("ZXing_Result", "31");
									mContext.startActivity(intent);
									((Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
									// Returning ends run here, so quitLooperLater and Looper.loop
									// are not reached and the thread finishes right after the
									// launch.
									return ;
									
								}else if (tid.equals("4")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, SignUpActivity.class);
								} else if (tid.equals("5")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, CouponListActivity.class);
								} else if (tid.equals("6")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, MyMapActivity.class);
								} else if (tid.equals("7")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, SmsActivity.class);
								} else if (tid.equals("8")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									// tid "9" below sets nothing, so intent stays null and the tap
									// does nothing.
									intent = new Intent(mContext, AboutUsActivity.class);
								}
								else if (tid.equals("9")) {
									// 该模块不做跳转
								} else if (tid.equals("10")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, AskActivity.class);
								} else if (tid.equals("11")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, OnlineServiceActivity.class);
								} else if (tid.equals("12")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, NewsCommentActivity.class);
								} else if (tid.equals("13")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, FAQActivity.class);
								} else if (tid.equals("14")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, SearchActivity.class);
								} else if (tid.equals("15")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, DiyActivity.class);
								} else if (tid.equals("17")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, OnePagerActivity.class);
								} else if(tid.equals("21")){
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									// tid 21 opens no activity here; it only asks HttpInterface
									// for the index share data when a style bean exists, otherwise
									// the tap has no effect beyond setting which.
									if(YidongApplication.App.getStyleBean()!=null)
									HttpInterface.getIndexShare(mContext);
								}else if(tid.equals("22")){
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									 // tids 22, 25 and 20 start their activity with a local
									 // intent2 and carry none of the shared extras; the intent
									 // field stays null, so the common launch step below is
									 // skipped for them.
									 Intent	intent2 = new Intent(mContext, CollectionActivity.class);
									mContext.startActivity(intent2);
								    ((Lindex12Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								}else if(tid.equals("25")){
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									 Intent	intent2 = new Intent(mContext, CaptureActivity.class);
									mContext.startActivity(intent2);
								    ((Lindex12Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								}else if(tid.equals("23")){
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, DiyInfoActivity.class);
								}else if(tid.equals("20")){
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									// A new cart key is generated on every tap and passed to
									// ShoppingCarActivity under "cartkey".
									String cartkey  = MyUtil.generateCarKey();
									 Intent	intent2 = new Intent(mContext, ShoppingCarActivity.class);
									 intent2.putExtra("cartkey", cartkey);
									 mContext.startActivity(intent2);
								    ((Lindex12Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								}else if(tid.equals("18")){
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, AdListActivity.class);
								}else if(tid.equals("24")){
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, ThreeAlbumActivity.class);
								}else if(tid.equals("19")){			//得到登录信息，如果有，跳转到个人中心，如果登录信息为空，跳转到登录页面
									// tid 19 needs a logged-in user: with no current bean it opens
									// LoginActivity, passing Lindex12Activity's class name as
									// login_success_activity, and returns before which is updated.
									if(YidongApplication.App.getCurrentBean() == null){//未登录
										//跳转到登录页面
										Intent intent1 = new Intent(mContext,LoginActivity.class);
										intent1.putExtra("login_success_activity", 
												Lindex12Activity.class.getName());
										mContext.startActivity(intent1);
										((Lindex12Activity) mContext).overridePendingTransition(
												R.anim.zoomin, R.anim.zoomout);
										return ;
									}else{
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else {
											YidongApplication.App.which = 0;
										}
										// Logged-in users go to IndividualCenterActivity through
										// the shared launch step with the usual extras.
										intent = new Intent(mContext,IndividualCenterActivity.class);
									}
								}else if(tid.equals("29")){
									// tid 29 also needs a login, but sends anonymous users to
									// GoLogingActivity with no extras; only logged-in users get
									// which set and reach DescriptionActivity.
									if(YidongApplication.App.getCurrentBean() == null){//未登录
										//跳转到登录页面
										Intent intent1 = new Intent(mContext,GoLogingActivity.class);
										mContext.startActivity(intent1);
										((Lindex12Activity) mContext).overridePendingTransition(
												R.anim.zoomin, R.anim.zoomout);
										return ;
									}
									
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									
									intent = new Intent(mContext, DescriptionActivity.class);
									
								}else if(bean.getCustomerData().get(0).getTid_N().equals("15")){
									 
							 
								}else if(tid.equals("102")){
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									// tids 102 and 101 follow the usual pattern: set which, then
									// open JZMapActivity or ForumActivity through the shared
									// launch step.
									intent = new Intent(mContext, JZMapActivity.class);
								}else if(tid.equals("101")){
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext, ForumActivity.class);
								}
								else if(tid.equals("16")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									// 生活
									intent = new Intent(mContext, ShengHuoActivity.class);
								}
								else if(tid.equals("103")) {
									// Like the other navigating branches, tid 103 sets which
									// before assigning the intent so the target screen sees the
									// current value.
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									// 信息管理，跳转至信息管理主页
									intent = new Intent(mContext, XinxiIndexActivity.class);
								}
								else {
									// Any tid not matched above shows a toast naming it and
									// returns, so no activity starts and the looper step is
									// skipped.
									Toast.makeText((Lindex12Activity) mContext, "id为: " + tid + "  没有找到系统模型",Toast.LENGTH_LONG).show();
									return;
								}

								// Reached by every branch that assigned intent; branches that
								// launched on their own or did nothing leave it null and fall
								// straight through to the looper step.
								if (intent != null) {

									Bundle b = new Bundle();
									// The whole customer-data list goes in as a Serializable under
									// "data", alongside the entry name and an empty brandid, so
									// each target screen gets the same three extras.
									b.putSerializable("data", bean.getCustomerData());
									intent.putExtras(b);
									intent.putExtra("name", bean.getName());
									intent.putExtra("brandid", "");
									mContext.startActivity(intent);
									((Lindex12Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								}

							} else {
								Toast.makeText((Lindex12Activity) mContext, "该模块没有数据", Toast.LENGTH_LONG).show();
							}
						} else {
							// Shown when the host activity reports no network, using the shared
							// net_error string.
							Toast.makeText((Lindex12Activity) mContext, mContext.getString(R.string.net_error), Toast.LENGTH_LONG).show();
						}
						// quitLooperLater is called before Looper.loop because loop blocks this
						// thread while it handles the toast messages, and returns only once the
						// looper quits.
						MyUtil.quitLooperLater();
						Looper.loop();
					}
				}.start();
			}
		});
		return convertView;
	}
	
	/**
	 * Requests the index list with the fixed arguments 1, 5 and 10, sending the reply to the
	 * handler of whichever host activity this is; any other context type makes no request.
	 */
	public void getIndexData(){

		if(mContext instanceof Lindex12Activity){
			// The result reaches Lindex12Activity.mHandler, which the host then uses to fill the
			// list.
			HttpInterface.getIndexList(mContext, ((Lindex12Activity) mContext).mHandler, 1,5,10);			//网络加载
		}else if(mContext instanceof LoadingActivity){
			HttpInterface.getIndexList(mContext, ((LoadingActivity) mContext).mHandler, 1,5,10);
		}
	}

}
