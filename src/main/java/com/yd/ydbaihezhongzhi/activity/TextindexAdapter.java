/*
 * Builds the tiles of a three-column home grid from a list of IndexBean entries and turns a tile
 * tap into navigation to a module screen. getView sizes each tile from the GridView's current
 * width, labels it, and gives the first nine positions a fixed drawable, with the ninth labelled
 * "More" and later tiles hidden. A tap on the ninth tile opens ListActivity and closes the host;
 * any other tap runs on a new thread with its own Looper. That thread reads the tile's first
 * CustomerNavigationBean, stores its id and a layout index on YidongApplication.App, and chooses a
 * target Activity from its tid string. getIndexData separately asks HttpInterface to load index
 * data for whichever host activity type owns this adapter.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

/**
 * Grid adapter whose tap handling casts the context to TextIndexActivity, so it must be hosted by
 * that activity for clicks to work; other host types are only used by getIndexData.
 */
public class TextindexAdapter extends BaseAdapter {

	/**
	 * Host activity. It starts every screen, supplies net_isOK and mHandler, and is cast to a
	 * concrete activity type in the click handler and in getIndexData.
	 */
	Context mContext;
	/**
	 * Tile data, filled from outside; getCount, getItem and getView all index straight into this
	 * list, so it must be changed before the grid is notified.
	 */
	public ArrayList<IndexBean> mDatas = new ArrayList<IndexBean>();

	/**
	 * Caches the three views of one inflated tile so they are not looked up again when a holder is
	 * found on the row.
	 */
	public static class MyHolder {
		TextView nameTxt;
		LinearLayout mainItemBackGd;
		ImageView iconImg;
	}

	/**
	 * The GridView this adapter feeds; its measured width sets each tile's size in getView, so it
	 * must already be laid out for tiles to get a non-zero size.
	 */
	GridView gd;

	/**
	 * Fallback used when no colour has been saved under the "appcColor" preference key.
	 */
	String defalutColor = "blue";
	String appColor;

	public static class ConfigHelper {

	}

	/**
	 * Fixed icons for positions 0 to 8, one per visible tile; note that positions 7 and 8 use u9
	 * and u8 in that order.
	 */
	private int[] photos = { R.drawable.u1, R.drawable.u2, R.drawable.u3,
			R.drawable.u4, R.drawable.u5, R.drawable.u6, R.drawable.u7,
			R.drawable.u9, R.drawable.u8 };

	/**
	 * Column count of the grid, used as the divisor when sizing tiles.
	 */
	int NUM_COLUMS = 3;

	/**
	 * Keeps the context and grid, then reads the saved app colour once, so a later change to the
	 * preference is not seen by this adapter instance.
	 */
	public TextindexAdapter(Context context, GridView gv) {
		this.mContext = context;
		this.gd = gv;

		// Private preferences file "app_setting_msg"; the key is "appcColor" and the default is
		// "blue".
		SharedPreferences sp = mContext.getSharedPreferences("app_setting_msg",
				Context.MODE_PRIVATE);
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

	/**
	 * Uses the position as the id, so ids are only stable while mDatas keeps its order.
	 */
	@Override
	public long getItemId(final int position) {
		return position;
	}

	/**
	 * Builds or refills one tile: sizes it, labels it, sets its icon and attaches a click listener
	 * that captures this position and bean.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Width is the grid width less 40, split into three; height is a third of the full width,
		// so tiles are slightly taller than wide. Example: a grid 1080 wide gives (1080 - 40) / 3
		// = 346 by 1080 / 3 = 360, with integer division dropping remainders.
		AbsListView.LayoutParams param = new AbsListView.LayoutParams(
				(gd.getWidth() - 40) / NUM_COLUMS, gd.getWidth()
						/ NUM_COLUMS);

		// A holder is read from the row's keyed tag when present; otherwise a fresh text_item row
		// is inflated and its name, background and icon views are looked up.
		MyHolder holder = null;
		if (convertView != null
				&& convertView.getTag(R.layout.text_item) != null) {
			holder = (MyHolder) convertView.getTag(R.layout.text_item);
		} else {
			holder = new MyHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.text_item, null);
			holder.nameTxt = (TextView) convertView.findViewById(R.id.name);
			
			holder.mainItemBackGd = (LinearLayout) convertView
					.findViewById(R.id.main_item);
			holder.iconImg = (ImageView) convertView
					.findViewById(R.id.model6_imageview);
			convertView.setTag(R.layout.text_item);
		}
		// Layout params are applied on every call, not only on inflation, so a tile always gets
		// the grid's current width.
		convertView.setLayoutParams(param);
		final IndexBean bean = mDatas.get(position);
		if (bean.getIcon() != null) {
			bean.getIcon().length();
		}
		Log.e("aaa", "+++++++++++" + bean.getName());
		// Position 8 is the "More" tile: its own bean name is replaced by the fixed label, and its
		// tap opens the full list instead of a module.
		if (position == 8) {
			holder.nameTxt.setText("更多");
		} else {
			holder.nameTxt.setText(bean.getName());
		}

		// Only nine tiles are shown; any tile past index 8 is set to GONE.
		if (position > 8) { // 仅显示9个
			convertView.setVisibility(View.GONE);
		}

		// Guards the photos lookup, so positions past 8 keep whatever background the row already
		// had rather than going out of bounds.
		if (position < photos.length) {
			holder.iconImg.setBackgroundResource(photos[position]);

		}

		// A new listener is attached on every getView call, replacing the old one, so it always
		// captures the current position and bean.
		convertView.setOnClickListener(new View.OnClickListener() {
			// The intent is a field of the listener, not a local of onClick, so the launch step at
			// the end reads whatever a branch last stored there.
			Intent intent = null;

			@Override
			public void onClick(View v) {

				// The "More" tile opens ListActivity with the zoom animation and then finishes
				// this screen, so going back does not return to the grid.
				if (position == 8) {
					intent = new Intent(mContext, ListActivity.class);
					((TextIndexActivity) mContext).startActivity(intent);
					((TextIndexActivity) mContext)
							.overridePendingTransition(R.anim.zoomin,
									R.anim.zoomout);
					((TextIndexActivity) mContext).finish();
				} else {

					// All other taps run on a new background thread so the module checks do not
					// block the UI thread.
					new Thread() {
						@Override
						public void run() {

							// Gives this worker thread a Looper, which Toast needs on any thread
							// that shows one.
							Looper.prepare();

							// Navigation happens only when the host reports a working network;
							// otherwise the net_error string is shown as a toast.
							if (((TextIndexActivity) mContext).net_isOK) {

								// A module with null or empty customer data cannot be opened: the
								// "no data" toast is shown and the thread ends early.
								if (bean.getCustomerData() == null
										|| bean.getCustomerData().size() <= 0) {
									Toast.makeText(
											(TextIndexActivity) mContext,
											"该模块没有数据", Toast.LENGTH_LONG)
											.show();
									// Looper.loop() blocks this thread until its looper quits, so
									// quitLooperLater is called first, since no code after loop()
									// runs until then.
									MyUtil.quitLooperLater();
									Looper.loop();
									return;
								}

								// Records the id of the module's first navigation entry on the app
								// object before any screen is chosen; every branch below depends
								// on it.
								YidongApplication.App
										.seteventid(((CustomerNavigationBean) bean.getCustomerData()
												.get(0)).getId_N());

								// tid picks the target module; only the first entry of the
								// customer data decides it.
								String tid = ((CustomerNavigationBean) bean.getCustomerData().get(0))
										.getTid_N();

								// The same ladder repeats in almost every branch: the first of
								// isOne through isFour that returns true sets which to 1 through
								// 4, and 0 if none do. For example, isOne false and isTwo true
								// gives which = 2.
								if (tid.equals("1")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											NewsActivity.class);
								} else if (tid.equals("26")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											CircleActivity.class);
								} else if (tid.equals("27")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											VideoModelActivity.class);
								} else if (tid.equals("2")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											AlbumActivity.class);
								} else if (tid.equals("3")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											CommodityActivity.class);
								} else if (tid.equals("31")) {

									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}

									// Module 31 opens the web view with the extra "ZXing" set to
									// "31" and returns at once, so it never gets the "data" and
									// "name" extras added below.
									intent = new Intent(mContext,
											MyWebViewActivity.class);
									intent.putExtra("ZXing", "31");
									mContext.startActivity(intent);
									((Activity) mContext)
											.overridePendingTransition(
													R.anim.zoomin,
													R.anim.zoomout);
									return;
								} else if (tid.equals("4")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											SignUpActivity.class);
								} else if (tid.equals("5")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											CouponListActivity.class);
								} else if (tid.equals("6")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											MyMapActivity.class);
								} else if (tid.equals("7")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											SmsActivity.class);
								} else if (tid.equals("8")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											AboutUsActivity.class);
								} else if (tid.equals("9")) {
									// this module has no action here
								} else if (tid.equals("21")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									// Module 21 opens no screen; it only calls the share request,
									// and only when a style bean is loaded.
									if (YidongApplication.App.getStyleBean() != null) {
										HttpInterface.getIndexShare(mContext);

									}

								} else if (tid.equals("22")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									// Modules 22, 25 and 20 start their screen right here through
									// a local intent rather than the shared field, and add no
									// "data" or "name" extras.
									Intent collectionIntent = new Intent(mContext,
											CollectionActivity.class);

									mContext.startActivity(collectionIntent);
									((TextIndexActivity) mContext)
											.overridePendingTransition(
													R.anim.zoomin,
													R.anim.zoomout);

								} else if (tid.equals("25")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									Intent captureIntent = new Intent(mContext,
											CaptureActivity.class);

									mContext.startActivity(captureIntent);
									((TextIndexActivity) mContext)
											.overridePendingTransition(
													R.anim.zoomin,
													R.anim.zoomout);
								} else if (tid.equals("23")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											DiyInfoActivity.class);
								} else if (tid.equals("20")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}

									// A cart key is made per tap and sent as the "cartkey" extra
									// to the shopping cart screen.
									String cartkey = MyUtil.generateCarKey();

									Intent cartIntent = new Intent(mContext,
											ShoppingCarActivity.class);
									cartIntent.putExtra("cartkey", cartkey);

									mContext.startActivity(cartIntent);
									((TextIndexActivity) mContext)
											.overridePendingTransition(
													R.anim.zoomin,
													R.anim.zoomout);

								} else if (tid.equals("10")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											AskActivity.class);
								} else if (tid.equals("11")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											OnlineServiceActivity.class);
								} else if (tid.equals("12")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											NewsCommentActivity.class);
								} else if (tid.equals("13")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											FAQActivity.class);
								} else if (tid.equals("14")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											SearchActivity.class);
								} else if (tid.equals("15")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											DiyActivity.class);
								} else if (tid.equals("17")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											OnePagerActivity.class);
								} else if (tid.equals("18")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											AdListActivity.class);
								} else if (tid.equals("24")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else if (YidongApplication.App.isTwo()) {
										YidongApplication.App.which = 2;
									} else if (YidongApplication.App
											.isThree()) {
										YidongApplication.App.which = 3;
									} else if (YidongApplication.App.isFour()) {
										YidongApplication.App.which = 4;
									} else {
										YidongApplication.App.which = 0;
									}
									intent = new Intent(mContext,
											ThreeAlbumActivity.class);
								} else if (tid.equals("19")) {
									// Module 19 needs a signed-in user. With no current bean it
									// opens the login screen, passing TextIndexActivity's class
									// name as the screen to return to, and stops; otherwise it
									// targets the personal centre.
									if (YidongApplication.App.getCurrentBean() == null) {
										intent = new Intent(mContext,
												LoginActivity.class);

										intent.putExtra("login_success_activity",
												TextIndexActivity.class.getName());

										mContext.startActivity(intent);
										((TextIndexActivity) mContext)
												.overridePendingTransition(
														R.anim.zoomin,
														R.anim.zoomout);
										return;
									} else {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App
												.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App
												.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App
												.isFour()) {
											YidongApplication.App.which = 4;
										} else {
											YidongApplication.App.which = 0;
										}
										intent = new Intent(
												mContext,
												IndividualCenterActivity.class);
									}
								} else if (tid.equals("29")) {
									// Module 29 follows the same rule, but a user who is not
									// signed in goes to GoLogingActivity with no extra, and the
									// thread ends.
									if (YidongApplication.App.getCurrentBean() == null) {
										intent = new Intent(mContext,
												GoLogingActivity.class);

										mContext.startActivity(intent);
										((TextIndexActivity) mContext)
												.overridePendingTransition(
														R.anim.zoomin,
														R.anim.zoomout);
										return;
									} else {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App
												.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App
												.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App
												.isFour()) {
											YidongApplication.App.which = 4;
										} else {
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												DescriptionActivity.class);
									}
								} else {
									if(((CustomerNavigationBean) bean.getCustomerData().get(0)).getTid_N().equals("15")){
										
									}else if (tid.equals("102")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App
												.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App
												.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App
												.isFour()) {
											YidongApplication.App.which = 4;
										} else {
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												JZMapActivity.class);

									} else if (tid.equals("101")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App
												.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App
												.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App
												.isFour()) {
											YidongApplication.App.which = 4;
										} else {
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												ForumActivity.class);

									} else if (tid.equals("16")) {
										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App
												.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App
												.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App
												.isFour()) {
											YidongApplication.App.which = 4;
										} else {
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												ShengHuoActivity.class);

									} else if (tid.equals("103")) // 信息模块
									{

										if (YidongApplication.App.isOne()) {
											YidongApplication.App.which = 1;
										} else if (YidongApplication.App
												.isTwo()) {
											YidongApplication.App.which = 2;
										} else if (YidongApplication.App
												.isThree()) {
											YidongApplication.App.which = 3;
										} else if (YidongApplication.App
												.isFour()) {
											YidongApplication.App.which = 4;
										} else {
											YidongApplication.App.which = 0;
										}
										intent = new Intent(mContext,
												XinxiIndexActivity.class);

									} else {
										// Any tid not matched above shows a toast naming the
										// unknown id and returns without starting a screen.
										Toast.makeText(
												(TextIndexActivity) mContext,
												"id为: " + tid + "  没有找到系统模型",
												Toast.LENGTH_LONG).show();
										return;
									}
								}

								// Shared launch step: the whole customer data list goes in as the
								// Serializable "data" extra and the tile name as "name", then the
								// screen opens with the zoom animation.
								if (intent != null) {
									Bundle b = new Bundle();
									b.putSerializable("data", bean
											.getCustomerData());
									intent.putExtras(b);
									intent.putExtra("name", bean.getName());

									mContext.startActivity(intent);
									((TextIndexActivity) mContext)
											.overridePendingTransition(
													R.anim.zoomin,
													R.anim.zoomout);
								}
							} else {
								// No network: the host's net_error string resource is shown
								// instead of navigating.
								Toast.makeText(
										(TextIndexActivity) mContext,
										((TextIndexActivity) mContext)
												.getString(R.string.net_error),
										Toast.LENGTH_LONG).show();
							}

							// Both the success and the no-network paths end here, arranging for
							// the looper to quit and then running it so the toast can be shown.
							MyUtil.quitLooperLater();
							Looper.loop();

						}
					}.start();
				}
			}
		});
		return convertView;
	}

	/**
	 * Requests index data with arguments 1, 5 and 10, sending results to the mHandler of the
	 * concrete host activity.
	 */
	public void getIndexData() {

		// The instanceof checks run in order and only the first match sends a request; a host that
		// is none of these four types sends nothing.
		if (mContext instanceof SindexActivity) {
			HttpInterface.getIndexList(mContext,
					((SindexActivity) mContext).mHandler, 1, 5, 10);

		} else if (mContext instanceof LoadingActivity) {
			HttpInterface.getIndexList(mContext,
					((LoadingActivity) mContext).mHandler, 1, 5, 10);

		} else if (mContext instanceof ImgindexActivity) {
			HttpInterface.getIndexList(mContext,
					((ImgindexActivity) mContext).mHandler, 1, 5, 10);
		} else if (mContext instanceof TextIndexActivity) {
			HttpInterface.getIndexList(mContext,
					((TextIndexActivity) mContext).mHandler, 1, 5, 10);
		}

	}

}
