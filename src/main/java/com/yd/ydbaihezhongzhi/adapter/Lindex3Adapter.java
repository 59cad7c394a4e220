/*
 * Binds home-page index entries (IndexBean rows in mDatas) to alternating row layouts and turns a
 * tap on a row into navigation to one of many feature screens. getView binds the images. Even
 * positions use bundled drawables chosen by position, and odd positions load the entry's remote
 * icon, or a cached copy when offline. The click listener runs on its own Looper thread and reads
 * the tid of the entry's first customer record. For most tids it sets the shared eventid and
 * "which" fields on YidongApplication.App before starting the matching activity with the entry's
 * data. getIndexData asks HttpInterface to fetch the list through the hosting activity's handler;
 * the owner is then expected to fill mDatas.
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
import com.yd.ydbaihezhongzhi.activity.Lindex3Activity;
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
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

public class Lindex3Adapter extends BaseAdapter {
	/**
	 * Backing rows for every adapter callback; the adapter never fills it itself, so the owner
	 * adds entries and must call notifyDataSetChanged for the grid to redraw, and every position
	 * passed in must stay below its size.
	 */
	public ArrayList<IndexBean> mDatas = new ArrayList<IndexBean>();
	/**
	 * Fallback theme color used only when no "appcColor" preference has been stored yet.
	 */
	String defalutColor="blue";

	/**
	 * Caches the four child views of a row so binding does not repeat findViewById; both inflated
	 * layouts must contain all four ids, because vg and lay1_txt are used unconditionally after
	 * lookup.
	 */
	static class Holder {
		ImageView lay1_img;
		ImageView icon;
		TextView lay1_txt;
		LinearLayout vg;
	}

	Context mContext;
	/**
	 * Read once in the constructor, so a color change saved later is not seen by an existing
	 * adapter.
	 */
	String appColor;

	public Lindex3Adapter(Context context) {
		mContext = context;
		// Mode 0 is Context.MODE_PRIVATE; the key "appcColor" must match exactly the spelling used
		// by whatever writes this preference.
		SharedPreferences sp = mContext.getSharedPreferences("app_setting_msg", 0);
		appColor = sp.getString("appcColor", defalutColor);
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
		// The id is just the position, so it identifies a row only while the order of mDatas stays
		// unchanged.
		return position;
	}

	/**
	 * Icon drawables indexed directly by row position rather than by entry content, for example
	 * position 2 gets er17; they are used for even rows and as the offline fallback.
	 */
	private int[] photos = { R.drawable.ss_14, R.drawable.er14, R.drawable.er17, R.drawable.ss_25, R.drawable.er15, R.drawable.er18, R.drawable.er19, R.drawable.er11, R.drawable.er13,
			R.drawable.er14, R.drawable.er17, };
	/**
	 * Background drawables for lay1_img, indexed by the same position as photos, for example
	 * position 2 gets e18 while its icon comes from photos[2].
	 */
	private int[] bg = { R.drawable.san_14, R.drawable.e14, R.drawable.e18, R.drawable.san_14, R.drawable.e15, R.drawable.e17, R.drawable.e16, R.drawable.e21,R.drawable.san_14, R.drawable.e14,R.drawable.e18,R.drawable.san_14, R.drawable.e15, R.drawable.e17, R.drawable.e16, R.drawable.e21, };

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// A fresh row is built unless the recycled view carries a tag under the key
		// R.layout.grid3_a_item; the layout depends on position parity, so position 0 gets item3_a
		// and position 1 gets grid3_a_item.
		if (null == convertView || null == convertView.getTag(R.layout.grid3_a_item)) {
			holder = new Holder();
			if (position % 2 == 0) {
				// Inflating with a null parent means the root layout params declared in the XML
				// are not applied against the grid.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item3_a, null);
			} else {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.grid3_a_item, null);
			}

			holder.lay1_img = (ImageView) convertView.findViewById(R.id.lay1_img);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.lay1_txt = (TextView) convertView.findViewById(R.id.lay1_txt);
			holder.vg = (LinearLayout) convertView.findViewById(R.id.vg);
			convertView.setTag(R.layout.grid3_a_item);
		} else {
			holder = (Holder) convertView.getTag(R.layout.grid3_a_item);
		}
		// Reapplied on every bind so a recycled row does not keep a value set elsewhere.
		holder.vg.setAlpha(80);
		final IndexBean bean = mDatas.get(position);
		// Images are touched only when the entry has a non-empty icon URL; otherwise the row keeps
		// whatever its views already show, including images from an earlier binding if the view
		// was reused.
		if (bean.getIcon() != null && bean.getIcon().length() > 0) {
			// Online, odd rows fetch the remote icon into lay1_img asynchronously, while even rows
			// show bundled art by position, so position 4 gets icon er15 and background e15.
			if (MyUtil.checkNet(mContext)) {
				if(position%2!=0){
					AsyncImageLoader.ShowViews(bean.getIcon(), holder.lay1_img);	
				}else{
					holder.icon.setBackgroundResource(photos[position]);
					holder.lay1_img.setBackgroundResource(bg[position]);
				}
			} else {
				// Offline, only odd rows are handled: a bitmap cached in mMark under the icon URL
				// is reused, otherwise the bundled art for that position is shown; even rows get
				// no image at all offline.
				if(position%2!=0){	
					if (YidongApplication.mMark.getAsBitmap(bean.getIcon()) != null) {
						com.yd.ydbaihezhongzhi.tools.ImageLoader.setUSBackground(bean.getIcon(), holder.lay1_img);
					} else {
						holder.icon.setBackgroundResource(photos[position]);
						holder.lay1_img.setBackgroundResource(bg[position]);
					}
				}			
			}
		}
		// The label is set whether or not an image was bound.
		holder.lay1_txt.setText(bean.getName());

		// A new listener is attached on every bind, capturing the entry at this position, so a
		// reused row always navigates for its current entry.
		convertView.setOnClickListener(new View.OnClickListener() {
			// Belongs to the listener rather than to a single click, so it keeps whatever an
			// earlier click on this row assigned.
			Intent intent = null;

			@Override
			public void onClick(View v) {
				// The work runs on a new thread, and Looper.prepare is needed because
				// Toast.makeText requires a thread with a Looper.
				new Thread() {
					@Override
					public void run() {
						Looper.prepare();
						// Casting mContext assumes the adapter is hosted by Lindex3Activity;
						// another host would throw ClassCastException on click.
						if (((Lindex3Activity) mContext).net_isOK) {
							// Only the first customer record decides the destination, although the
							// whole list is forwarded to the started screen.
							if (bean.getCustomerData() != null && bean.getCustomerData().size() > 0) {
								// The event id shared through the application object is the first
								// customer record's id; the news branch replaces it with the
								// entry's own id.
								YidongApplication.App.seteventid(bean.getCustomerData().get(0).getId_N());
								final String tid = bean.getCustomerData().get(0).getTid_N();
								// The tid must be non-null, otherwise equals throws; each branch
								// compares it to one fixed code.
								if (tid.equals("1")) {
									// "which" takes the number of the first of isOne through
									// isFour that is true, or 0 if none is, for example 2 when
									// only isTwo holds; every branch that navigates repeats this
									// block before choosing its screen.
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
									YidongApplication.App.setTid("1");
									// For tid 1 the event id is the entry's own id, which
									// overrides the customer-record id set above.
									YidongApplication.App.seteventid(bean.getId_N());
									intent = new Intent(mContext, NewsActivity.class);
								} else if (tid.equals("26")) {// 同城圈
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
									intent = new Intent(mContext, CircleActivity.class);
								} else if (tid.equals("27")) {// 观光模块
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
								} else if (tid.equals("2")) {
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
								} else if (tid.equals("31")) {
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
									// The web view is started directly with the extra ZXing_Result
									// set to "31", then the method returns, so the shared data,
									// name and brandid extras are not added and Looper.loop is
									// never entered.
									intent = new Intent(mContext, MyWebViewActivity.class);
									intent.putExtra("ZXing_Result", "31");
									mContext.startActivity(intent);
									((Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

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
									// 百度地图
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
									intent = new Intent(mContext, AboutUsActivity.class);
								} else if (tid.equals("9")) {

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
								} else if (tid.equals("14")) {// 搜索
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
								} else if (tid.equals("21")) {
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
									// Sharing is requested only once a style bean is loaded; no
									// intent is assigned here, so this branch starts no screen of
									// its own.
									if (YidongApplication.App.getStyleBean() != null) {
										HttpInterface.getIndexShare(mContext);
									}
								} else if (tid.equals("22")) {// 我的收藏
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
									// The collection screen is started directly without the shared
									// extras, and intent is left untouched for the common launch
									// step below.
									Intent collectionIntent = new Intent(mContext, CollectionActivity.class);
									mContext.startActivity(collectionIntent);
									((Lindex3Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

								} else if (tid.equals("25")) {// 扫描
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
									// The scanner is started directly with no extras, in the same
									// way as the collection screen.
									Intent captureIntent = new Intent(mContext, CaptureActivity.class);
									mContext.startActivity(captureIntent);
									((Lindex3Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								} else if (tid.equals("23")) {// DIY互动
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
								} else if (tid.equals("20")) {// 购物车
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
									// A fresh cart key is generated on every tap and passed to the
									// cart screen as "cartkey".
									String cartkey = MyUtil.generateCarKey();
									Intent cartIntent = new Intent(mContext, ShoppingCarActivity.class);
									cartIntent.putExtra("cartkey", cartkey);
									mContext.startActivity(cartIntent);
									((Lindex3Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								} else if (tid.equals("18")) {// 报名列表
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
								} else if (tid.equals("24")) {// 三级相册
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
								} else if (tid.equals("19")) {// 个人中心
									// Without a logged-in user, the login screen is opened and
									// told the class name of Lindex3Activity to return to
									// afterwards; the early return skips the "which" update.
									if (YidongApplication.App.getCurrentBean() == null) {
										intent = new Intent(mContext, LoginActivity.class);
										intent.putExtra("login_success_activity", Lindex3Activity.class.getName()); // 登录成功后
																													// 跳转到该界面
										mContext.startActivity(intent);
										((Lindex3Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
										return;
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
									intent = new Intent(mContext, IndividualCenterActivity.class);
								} else if (tid.equals("29")) {// 我的身份/我的资料
									// The same login gate as tid 19, but it opens GoLogingActivity
									// and passes no return target.
									if (YidongApplication.App.getCurrentBean() == null) {
										intent = new Intent(mContext, GoLogingActivity.class);
										mContext.startActivity(intent);
										((Lindex3Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
										return;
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
								} else if (bean.getCustomerData().get(0).getTid_N().equals("15")) {
									// tid 15 is already handled above
								} else if (tid.equals("102")) {// 急诊项目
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
									intent = new Intent(mContext, JZMapActivity.class);
								} else if (tid.equals("101")) {// 论坛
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
								} else if (tid.equals("16")) {// 生活提示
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
									intent = new Intent(mContext, ShengHuoActivity.class);
								} else if (tid.equals("103")) {// 信息资讯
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
									intent = new Intent(mContext, XinxiIndexActivity.class);
								} else {
									Toast.makeText((Lindex3Activity) mContext, "id为: " + tid + "  没有找到系统模型", 1).show();
									return;
								}
								// Common launch step: the full customer data list goes in as the
								// serializable "data" extra, next to the entry name and an empty
								// "brandid", and then the zoom transition is applied.
								if (intent != null) {
									Bundle b = new Bundle();
									b.putSerializable("data", bean.getCustomerData());
									intent.putExtras(b);
									intent.putExtra("name", bean.getName());
									intent.putExtra("brandid", "");
									mContext.startActivity(intent);
									((Lindex3Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								}
							} else {
								// Reached when the entry has no customer records, so there is no
								// tid to dispatch on.
								Toast.makeText((Lindex3Activity) mContext, "该模块没有数据", 1).show();
							}
						} else {
							// Reached when the host activity's net_isOK flag is false; no
							// navigation happens.
							Toast.makeText((Lindex3Activity) mContext, ((Lindex3Activity) mContext).getString(R.string.net_error), 1).show();
						}
						// Looper.loop blocks this thread until its looper quits, so any quit must
						// be scheduled before it; the loop is what lets toasts created on this
						// thread appear.
						MyUtil.quitLooperLater();
						Looper.loop();
					}
				}.start();
			}
		});
		return convertView;
	}

	/**
	 * The list request is sent with the Handler of whichever known activity hosts the adapter;
	 * with any other context type nothing is requested, and 1, 5 and 10 are passed through
	 * unchanged.
	 */
	public void getIndexData() {
		if (mContext instanceof Lindex3Activity) {
			HttpInterface.getIndexList(mContext, ((Lindex3Activity) mContext).mHandler, 1, 5, 10);
		} else if (mContext instanceof LoadingActivity) {
			HttpInterface.getIndexList(mContext, ((LoadingActivity) mContext).mHandler, 1, 5, 10);
		}
	}

}
