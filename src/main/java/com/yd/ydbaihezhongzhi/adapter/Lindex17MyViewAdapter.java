/*
 * Backs a home-screen grid of navigation tiles for the "3|17" layout: each IndexBean in mDatas
 * becomes an item16 view with a fixed icon chosen by its position and the bean's name, and tapping
 * a tile opens the screen that matches its module type. getView inflates and binds the view, then
 * attaches a click listener. Position 7 always opens ListActivity; every other tile does its
 * routing on a new looper thread. That thread checks the host Lindex17Activity's network flag and
 * the tile's customer data, reads the first CustomerNavigationBean's tid, writes shared state on
 * YidongApplication.App (eventid, tid, which) and picks a target activity. Most targets then get
 * the customer data, an empty brandid and the tile name as extras, while a few are started
 * directly without them; the context passed in must be a Lindex17Activity, because the click code
 * casts it to one.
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
import com.yd.ydbaihezhongzhi.activity.Lindex17Activity;
import com.yd.ydbaihezhongzhi.activity.ListActivity;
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
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

public class Lindex17MyViewAdapter extends BaseAdapter {
	/**
	 * Filled by the caller; its size is the item count, and each entry's index is also the index
	 * into imgs, so list order decides which icon a tile shows.
	 */
	public ArrayList<IndexBean> mDatas = new ArrayList<IndexBean>();
	private Context mContext;
	/**
	 * Fallback used when the stored preferences hold no value under the "appcColor" key.
	 */
	String defalutColor = "blue";
	/**
	 * Read once in the constructor and kept as an Object; later changes to the preference are not
	 * picked up by this adapter.
	 */
	private Object appColor;

	/**
	 * Reads the colour setting from the private "app_setting_msg" preferences file, so the context
	 * must be able to open SharedPreferences before the adapter is built.
	 */
	public Lindex17MyViewAdapter(Context context) {
		this.mContext = context;
		SharedPreferences sp =  mContext.getSharedPreferences("app_setting_msg",
				Context.MODE_PRIVATE);
		appColor = sp.getString("appcColor",defalutColor);
	}

	@Override
	public int getCount() {
		// An empty list gives zero tiles, so getView is never called and no listeners are
		// attached.
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// No bounds check here; an out-of-range position throws from ArrayList.get.
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable if mDatas is reordered.
		return position;
	}
	/**
	 * Eight icons, one per grid slot 0 to 7; slot 7 is the "more" tile, whose click is handled
	 * separately in getView, and positions from 8 upward get no icon or text.
	 */
	private int[] imgs = {R.drawable.icon_government,R.drawable.icon_business,R.drawable.icon_community,R.drawable.icon_mall,R.drawable.icon_tour,R.drawable.icon_park,R.drawable.icon_life,R.drawable.icon_more};
	/**
	 * Builds or reuses the tile view, binds icon and name for the first eight positions, and
	 * replaces the click listener on every call so it captures the current position and bean.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final MyHolder holder;
		// A new holder is built when there is no view to reuse or when nothing is stored under the
		// item16 key as a tag.
		if (convertView == null || convertView.getTag(R.layout.item16) == null) {
			holder = new MyHolder();
			// The item16 layout is inflated only when the app layout code is exactly "3|17"; it is
			// inflated with a null parent, so the view's layout params are set when the grid
			// attaches it.
			if(YidongApplication.App.getlayout().equals("3|17") ){
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item16, null);
			}

			// Looks up the name, icon and background views inside item16 and caches them in the
			// holder for binding below.
			holder.nameTxt = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iconImg = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.mainItemBackGd = (RelativeLayout) convertView.findViewById(R.id.gv1);
				// The background container is forced visible in case a recycled or default state
				// left it hidden.
				holder.mainItemBackGd.setVisibility(View.VISIBLE);
			convertView.setTag(R.layout.item16);
		} else {
			holder = (MyHolder) convertView.getTag(R.layout.item16);
		}
		convertView.setTag(R.layout.item16);
		// The bean is final so the click listener and its worker thread can read it after getView
		// returns.
		final IndexBean bean = mDatas.get(position);
		// Binding runs only for the "3|17" layout; in any other layout the views keep whatever
		// they held before.
		if(YidongApplication.App.getlayout().equals("3|17") ){
			// Guards the imgs lookup: for example position 9 fails the 9 < 8 test and gets neither
			// icon nor text.
			if(position<imgs.length) {
				holder.iconImg.setBackgroundResource(imgs[position]);
				holder.nameTxt.setText(bean.getName());
				// The bean's name at slot 7 is overwritten with the fixed label "更多" ("more"),
				// matching the icon_more drawable in imgs.
				if(position==7){
					holder.nameTxt.setText("更多");
				}
			}
		}
		// A fresh listener is set on every bind, replacing any listener left on a reused view.
		convertView.setOnClickListener(new View.OnClickListener() {
			// Held as a field of the listener rather than a local, so it keeps its value from one
			// click of this tile to the next; branches that don't assign it leave the earlier
			// value for the shared launch step.
			Intent intent = null;

			@Override
			public void onClick(View v) {
				// The "more" tile opens ListActivity straight away on the UI thread, with no
				// network or data checks.
				if (position == 7){
					intent = new Intent(mContext,ListActivity.class);
					((Lindex17Activity) mContext).startActivity(intent);
					((Lindex17Activity) mContext)
							.overridePendingTransition(R.anim.zoomin,
									R.anim.zoomout);
				}else {
					// Every other tile is routed on a new background thread; the looper prepared
					// below is what lets that thread create Toasts.
					new Thread(){
						public void run() {
							// Toast needs a Looper on the calling thread; without this, the Toast
							// calls below would throw on a plain worker thread.
							Looper.prepare();
							// When the host activity reports no network, none of the routing runs
							// and only the net_error message is shown.
							if (((Lindex17Activity) mContext).net_isOK) {
								// A null or empty customer-data list means the module has nothing
								// to open, which leads to the "no data" Toast in the else branch.
								if (bean.getCustomerData() != null
										&& bean.getCustomerData().size() > 0) {
									// Only the first CustomerNavigationBean is used; its id
									// becomes the global event id before any branch runs, and some
									// branches change it again.
									YidongApplication.App.seteventid(((CustomerNavigationBean) bean.getCustomerData().get(0)).getId_N());
									// The string tid picks the target screen; a null tid would
									// throw on the equals calls that follow.
									String tid = ((CustomerNavigationBean) bean.getCustomerData().get(0)).getTid_N();
									// Each branch below first sets App.which from the first true
									// flag among isOne to isFour, giving 1 to 4, and 0 if none
									// holds; for example isOne false and isTwo true gives which =
									// 2.
									if (tid.equals("1")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										// Only the tid "1" branch also records "1" as the global
										// tid and swaps the event id for the tile's own IndexBean
										// id, replacing the one set from the customer data above.
										YidongApplication.App.setTid("1");
										YidongApplication.App.seteventid(bean.getId_N());
										intent = new Intent(mContext,
												NewsActivity.class);
									} else if (tid.equals("26")) {
										//首页活动圈
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												CircleActivity.class);
									} else if (tid.equals("27")) {//视频集锦
										if (YidongApplication.App.isOne()) {
												YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												VideoModelActivity.class);
									} else if (tid.equals("2")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												AlbumActivity.class);
									} else if (tid.equals("3")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												CommodityActivity.class);
									} else if (tid.equals("31")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										// tid "31" opens the web view with the fixed ZXing_Result
										// extra "31" and starts it here, so this screen gets none
										// of the shared extras added at the end.
										intent = new Intent(mContext,
												MyWebViewActivity.class);
										intent.putExtra("ZXing_Result", "31");
										mContext.startActivity(intent);
										((Activity) mContext)
												.overridePendingTransition(
														R.anim.zoomin,
														R.anim.zoomout);
										// Leaving run() here skips the shared launch step as well
										// as the looper quit and loop at the end of run().
										return;
									} else if (tid.equals("4")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												SignUpActivity.class);
									} else if (tid.equals("5")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												CouponListActivity.class);
									} else if (tid.equals("6")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												MyMapActivity.class);
									} else if (tid.equals("7")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												SmsActivity.class);
									} else if (tid.equals("8")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										// The "9" case that follows assigns nothing, so control
										// falls through to the shared launch step with whatever
										// intent already holds.
										intent = new Intent(mContext,
												AboutUsActivity.class);

									} else if (tid.equals("9")) {

									} else if (tid.equals("21")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										// Share is requested only when a style bean is loaded; the
										// event id and tid are cleared to empty strings first,
										// before HttpInterface.getIndexShare runs with this
										// context.
										if(YidongApplication.App.getStyleBean()!=null){
											YidongApplication.App.seteventid("");
											YidongApplication.App.setTid("");
											HttpInterface.getIndexShare(mContext);

										}
									} else if (tid.equals("22")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										// The collection screen is started directly with its own
										// intent, so it receives no extras, and the shared launch
										// step afterwards still runs with the field intent.
										Intent intent3 = new Intent(mContext,
												CollectionActivity.class);

										mContext.startActivity(intent3);
										((Lindex17Activity) mContext)
												.overridePendingTransition(
														R.anim.zoomin,
														R.anim.zoomout);

									} else if (tid.equals("25")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										// The capture screen is started the same way as the
										// collection screen, with no extras.
										Intent intent3 = new Intent(mContext,
												CaptureActivity.class);

										mContext.startActivity(intent3);
										((Lindex17Activity) mContext)
												.overridePendingTransition(
														R.anim.zoomin,
														R.anim.zoomout);

									} else if (tid.equals("23")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												DiyInfoActivity.class);

									} else if (tid.equals("20")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										// A new cart key is generated on every tap and passed as
										// "cartkey", and the shopping cart starts directly without
										// the shared extras.
										String cartkey = MyUtil.generateCarKey();
										Intent intent2 = new Intent(mContext,
												ShoppingCarActivity.class);
										intent2.putExtra("cartkey", cartkey);
										mContext.startActivity(intent2);
										((Lindex17Activity) mContext)
												.overridePendingTransition(
														R.anim.zoomin,
														R.anim.zoomout);

									} else if (tid.equals("10")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												AskActivity.class);

									} else if (tid.equals("11")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												OnlineServiceActivity.class);

									} else if (tid.equals("12")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												NewsCommentActivity.class);

									} else if (tid.equals("13")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												FAQActivity.class);
									} else if (tid.equals("14")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												SearchActivity.class);
									} else if (tid.equals("15")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												DiyActivity.class);
									} else if (tid.equals("17")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												OnePagerActivity.class);
									} else if (tid.equals("18")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												AdListActivity.class);
									} else if (tid.equals("24")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(
												mContext,
												ThreeAlbumActivity.class);
									}else if (tid.equals("19")) {//个人中心

										// With no current user the login screen opens instead,
										// carrying the host activity's class name under
										// "login_success_activity", and run() returns before the
										// personal centre is reached.
										if(YidongApplication.App.getCurrentBean()==null){
											Intent intent = new Intent(mContext,LoginActivity.class);
                                            intent.putExtra("login_success_activity", Lindex17Activity.class.getName());
                                            mContext.startActivity(intent);
                                            ((Lindex17Activity) mContext)
                                                    .overridePendingTransition(
                                                            R.anim.zoomin,
                                                            R.anim.zoomout);
											return;
										}else {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												IndividualCenterActivity.class);}
									} else if (tid.equals("29")) {//功能说明
										// A user who is not logged in is sent to GoLogingActivity
										// and run() returns; only a logged-in user reaches the
										// description screen.
										if(YidongApplication.App.getCurrentBean()==null){
											Intent intent = new Intent(mContext,GoLogingActivity.class);
											mContext.startActivity(intent);
											((Lindex17Activity) mContext)
													.overridePendingTransition(
															R.anim.zoomin,
															R.anim.zoomout);
											return;
										}else {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												DescriptionActivity.class);}
									} else if (((CustomerNavigationBean) bean.getCustomerData().get(0)).getTid_N().equals("15")) {

									} else if (tid.equals("102")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,JZMapActivity.class);
									} else if (tid.equals("101")) {
										//论坛
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,ForumActivity.class);
									}  else if (tid.equals("16")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(
												mContext,
												ShengHuoActivity.class);
									}else  if (tid.equals("103")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App.isFour()) {
											YidongApplication.App.which = 4;
										} else{
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												XinxiIndexActivity.class);
									}
									else {
										// Any tid not matched above shows "id为: <tid>  没有找到系统模型"
										// (no system model for that id); for example tid "40"
										// gives "id为: 40  没有找到系统模型", and run() returns without
										// launching anything.
										Toast.makeText(
												(Lindex17Activity) mContext,
												"id为: " + tid + "  没有找到系统模型",
												Toast.LENGTH_LONG).show();
										return;
									}
									// Shared launch step for branches that assigned the field
									// intent; it stays null only when no branch has set it on any
									// click of this tile, for example a first click with tid "9".
									if (intent != null) {
										Bundle b = new Bundle();
										// The whole customer-data list goes under "data", not just
										// the first entry used for routing, so the target can read
										// every navigation item.
										b.putSerializable("data", bean.getCustomerData());
										intent.putExtras(b);
										// brandid is always sent as an empty string from this
										// grid, and name carries the tile's IndexBean name.
										intent.putExtra("brandid", "");
										intent.putExtra("name", bean.getName());
										mContext.startActivity(intent);
										((Lindex17Activity) mContext)
												.overridePendingTransition(
														R.anim.zoomin,
														R.anim.zoomout);
									}
								} else {
									// Shown when the tile's customer data is null or empty
									// ("该模块没有数据", this module has no data).
									Toast.makeText((Lindex17Activity)mContext, "该模块没有数据",
											Toast.LENGTH_LONG).show();
								}
							} else {
								// Uses the host activity's net_error string resource, so the
								// message follows its localisation.
								Toast.makeText((Lindex17Activity)mContext,
										((Lindex17Activity)mContext).getString(R.string.net_error),
										Toast.LENGTH_LONG).show();
							}
							// Called before Looper.loop because no code after loop runs until this
							// thread's looper quits.
							MyUtil.quitLooperLater();
							// Blocks this thread, dispatching the queued Toast messages, until the
							// looper is quit.
							Looper.loop();

						}
						
					}.start();
				}
			}
		});
		// Returns the same view that was bound, now carrying the new click listener.
		return convertView;
	}
	
	
	/**
	 * Caches the three views found in item16 so binding can reach them without repeating
	 * findViewById; it is static, so it holds no reference to the adapter.
	 */
	public static class MyHolder {
		TextView nameTxt;
		ImageView iconImg;
		RelativeLayout mainItemBackGd;
	}



}
