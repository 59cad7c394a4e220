/*
 * Binds a list of IndexBean entries to rows of an Android list and turns a tap on a row into
 * navigation to a module screen. getView fills each row with the entry's icon, its name and the
 * title of its first customer-data item, cycles a fixed set of six decorative images and
 * alternates two background shades by position. A tap starts a background thread. That thread
 * checks the hosting ListActivity's network flag and reads the first customer-data item's tid. A
 * long if-else chain on that tid then records state on the shared YidongApplication.App object and
 * opens the matching activity or shows a Toast. getIndexData asks HttpInterface for index data on
 * behalf of whichever supported activity hosts the adapter.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.yd.ydbaihezhongzhi.activity.ListActivity;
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
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

/**
 * Positions map one-to-one onto mDatas: getCount returns its size, getItem returns its element and
 * getItemId returns the position itself, so ids shift when entries are inserted or removed.
 */
public class ListAdapter extends BaseAdapter {
	/**
	 * Host used for inflating, preference lookup, starting activities and Toasts; row taps cast it
	 * to ListActivity, and getIndexData picks a handler by its runtime type.
	 */
	Context mContext;
	/**
	 * Backing entries for the rows; each IndexBean supplies an icon URL, a name and a
	 * customer-data list whose first item decides the row's subtitle and its tap target. An empty
	 * list yields no rows.
	 */
	public ArrayList<IndexBean> mDatas = new ArrayList<IndexBean>();
	/**
	 * 整形数组
	 */
	public static int[] draws = { R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6 };
	/**
	 * Fallback returned when the preference holds no colour value.
	 */
	String defalutColor = "blue";
	/**
	 * Colour name read once in the constructor, so a preference written later is not seen by an
	 * adapter that already exists.
	 */
	String appColor;

	public ListAdapter(Context context) {
		mContext = context;
		// Reads the private app_setting_msg preferences; the key is spelled appcColor, and the
		// value is found only where it was written under exactly that key, otherwise the blue
		// default is kept.
		SharedPreferences sp = mContext.getSharedPreferences("app_setting_msg", mContext.MODE_PRIVATE);
		appColor = sp.getString("appcColor", defalutColor);
	}

	@Override
	public int getCount() {
		// With zero entries the list shows no rows and getView is not called.
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions outside mDatas throw IndexOutOfBoundsException, as ArrayList.get does.
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holds the five child views of one row so findViewById runs only when a row view is created.
	 */
	public static class MyHolder {
		TextView nameTxt;
		/**
		 * Subtitle showing the first customer-data item's title.
		 */
		TextView info;
		ImageView iconImg;
		/**
		 * Decorative image filled from draws by position.
		 */
		ImageView it_iv;
		/**
		 * Row container whose background alternates between two greys.
		 */
		LinearLayout mainItemBackGd;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MyHolder holder;
		// A recycled view is used only when it carries a holder under the R.layout.list_item key;
		// in any other case a fresh row is inflated.
		if (convertView != null && convertView.getTag(R.layout.list_item) != null) {
			holder = (MyHolder) convertView.getTag(R.layout.list_item);
		} else {
			holder = new MyHolder();
			// Layout code 3|13 selects list13_item. Both layouts must provide the name, info,
			// icon, it_iv and main_item ids, or the lookups below return null and the setters that
			// follow throw.
			if (YidongApplication.App.getlayout().equals("3|13")) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.list13_item, null);
			} else {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item, null);
			}
			holder.nameTxt = (TextView) convertView.findViewById(R.id.name);
			holder.info = (TextView) convertView.findViewById(R.id.info);
			holder.iconImg = (ImageView) convertView.findViewById(R.id.icon);
			holder.it_iv = (ImageView) convertView.findViewById(R.id.it_iv);
			holder.mainItemBackGd = (LinearLayout) convertView.findViewById(R.id.main_item);
			convertView.setTag(R.layout.list_item);
		}
		// Captured as final so the click listener created below acts on the entry this view was
		// last bound to.
		final IndexBean bean = mDatas.get(position);
		// A null or empty icon URL skips loading and leaves the image view as it is.
		if (bean.getIcon() != null && bean.getIcon().length() > 0) {
			String oldUrl = bean.getIcon();
			// With a connection the loader is asked for the URL directly. Offline, loading is
			// attempted only when mMark already holds a bitmap for that URL; otherwise the view
			// keeps its current image.
			if (MyUtil.checkNet(mContext)) { // 有网络
				YidongApplication.AsyncImageLoader.ShowViews(oldUrl, holder.iconImg);
			} else {
				Bitmap bitmap = YidongApplication.mMark.getAsBitmap(oldUrl);
				if (bitmap != null) {
					YidongApplication.AsyncImageLoader.ShowViews(oldUrl, holder.iconImg);
				}
			}
		}
		holder.nameTxt.setText(bean.getName());
		// Shows the first customer-data item's title; a null or empty list shows the placeholder
		// text meaning no information.
		if (bean.getCustomerData() != null && bean.getCustomerData().size() > 0) {
			holder.info.setText(bean.getCustomerData().get(0).getTitle());
		} else {
			holder.info.setText("暂无信息");
		}

		// Picks one of the six draws images and wraps by remainder: position 3 gives draws[3], and
		// position 8 gives 8 % 6 = 2, which is img3. Both branches give the same index for
		// positions 0 to 5.
		if (position <= draws.length - 1) {
			holder.it_iv.setImageResource(draws[position]);
		} else {
			holder.it_iv.setImageResource(draws[position % draws.length]);
		}

		// Even positions get #EFEEED and odd ones get #F8F8F8, so adjacent rows differ.
		if (position % 2 == 0) {
			holder.mainItemBackGd.setBackgroundColor(Color.parseColor("#EFEEED"));
		} else {
			holder.mainItemBackGd.setBackgroundColor(Color.parseColor("#F8F8F8"));
		}

		// A new listener replaces the previous one each time the row is bound, so a tap acts on
		// the entry bound last.
		convertView.setOnClickListener(new View.OnClickListener() {
			// Target screen chosen by the branch chain; branches that launch their own intent or
			// return early do not assign it.
			Intent intent = null;

			@Override
			public void onClick(View v) {
				// Each tap runs on a new thread. Looper.prepare gives that thread a message queue
				// so the Toasts shown from it can be created there.
				new Thread() {
					@Override
					public void run() {
						Looper.prepare();
						// net_isOK is read from the host, so the context must be a ListActivity;
						// with any other host this cast throws ClassCastException.
						if (((ListActivity) mContext).net_isOK) { // 网络ok
							// The first customer-data item drives everything below; a null or
							// empty list shows a no-data Toast instead.
							if (bean.getCustomerData() != null && bean.getCustomerData().size() > 0) {
								// Every branch starts with the event id set to the first item's
								// id; the tid 1 branch later replaces it with the entry's own id.
								YidongApplication.App.seteventid(bean.getCustomerData().get(0).getId_N());
								// Module type code compared against the string literals below; the
								// first matching branch wins.
								String tid = bean.getCustomerData().get(0).getTid_N();
								if (tid.equals("1")) {
									// Sets App.which to the number of the first of isOne to isFour
									// that returns true, or 0 when none does. For example, isOne
									// false and isTwo true gives 2. Every branch below repeats
									// this same chain before it picks a target.
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									// The news screen gets tid 1 and the entry's own id as event
									// id, overriding the value set from the customer data.
									YidongApplication.App.setTid("1");
									YidongApplication.App.seteventid(bean.getId_N());
									intent = new Intent(mContext, NewsActivity.class);
								} else if (tid.equals("26")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									// Branches that only set which and assign intent, like this
									// one, leave the extras and the launch to the common block
									// after the chain.
									intent = new Intent(mContext, CircleActivity.class);
								} else if (tid.equals("27")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, VideoModelActivity.class);
								} else if (tid.equals("2")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, AlbumActivity.class);
								} else if (tid.equals("3")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, CommodityActivity.class);
								} else if (tid.equals("31")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									// The web view is started here with ZXing_Result set to 31,
									// and the tap then returns. The data, brandid and name extras
									// are not attached, and Looper.loop is never reached.
									intent = new Intent(mContext, MyWebViewActivity.class);
									intent.putExtra("ZXing_Result", "31");
									mContext.startActivity(intent);
									((Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

									return;
								} else if (tid.equals("4")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, SignUpActivity.class);
								} else if (tid.equals("5")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, CouponListActivity.class);
								} else if (tid.equals("6")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, MyMapActivity.class);
								} else if (tid.equals("7")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, SmsActivity.class);
								} else if (tid.equals("8")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, AboutUsActivity.class);
								} else if (tid.equals("9")) {
									// 该模块不跳转
								} else if (tid.equals("10")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, AskActivity.class);
								} else if (tid.equals("11")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, OnlineServiceActivity.class);
								} else if (tid.equals("12")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, NewsCommentActivity.class);
								} else if (tid.equals("13")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, FAQActivity.class);
								} else if (tid.equals("14")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, SearchActivity.class);
								} else if (tid.equals("17")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, OnePagerActivity.class);
								} else if (tid.equals("18")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, AdListActivity.class);
								} else if (tid.equals("24")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, ThreeAlbumActivity.class);
								} else if (tid.equals("19")) {
									// Without a current user the login screen opens with
									// login_success_activity set to LindexActivity's class name,
									// and the tap ends there without choosing a target.
									if (YidongApplication.App.getCurrentBean() == null) {
										Intent loginIntent = new Intent(mContext, LoginActivity.class);
										loginIntent.putExtra("login_success_activity", LindexActivity.class.getName());
										mContext.startActivity(loginIntent);
										((ListActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

										return;
									}
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, IndividualCenterActivity.class);
								} else if (tid.equals("29")) {
									// Without a current user GoLogingActivity opens with no extras
									// and the tap ends; with one, the description screen is
									// chosen.
									if (YidongApplication.App.getCurrentBean() == null) {
										Intent loginIntent = new Intent(mContext, GoLogingActivity.class);
										mContext.startActivity(loginIntent);
										((ListActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

										return;
									}
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, DescriptionActivity.class);
								} else if (bean.getCustomerData().get(0).getTid_N().equals("15")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, DiyActivity.class);
								} else if (tid.equals("21")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									// Share entry: no screen is opened here.
									// HttpInterface.getIndexShare runs only when App has a style
									// bean, and nothing else happens otherwise.
									if (YidongApplication.App.getStyleBean() != null) {
										HttpInterface.getIndexShare(mContext);
									}
								} else if (tid.equals("22")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									// The collection, scanner and cart branches start their own
									// intents directly, without the data, brandid and name extras
									// added by the common block.
									Intent collectionIntent = new Intent(mContext, CollectionActivity.class);
									mContext.startActivity(collectionIntent);
									((ListActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								} else if (tid.equals("25")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									// Opens the barcode scanner with no extras and applies the
									// same zoom transition as the other launches.
									Intent captureIntent = new Intent(mContext, CaptureActivity.class);
									mContext.startActivity(captureIntent);
									((ListActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								} else if (tid.equals("23")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, DiyInfoActivity.class);
								} else if (tid.equals("20")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									// A fresh key from MyUtil.generateCarKey is made on every tap
									// and handed to the cart screen as cartkey.
									String cartkey = MyUtil.generateCarKey();
									Intent carIntent = new Intent(mContext, ShoppingCarActivity.class);
									carIntent.putExtra("cartkey", cartkey);
									mContext.startActivity(carIntent);
									((ListActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								} else if (tid.equals("102")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, JZMapActivity.class);
								} else if (tid.equals("101")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, ForumActivity.class);
								} else if (tid.equals("16")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, ShengHuoActivity.class);
								} else if (tid.equals("103")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, XinxiIndexActivity.class);
								} else if (tid.equals("27")) {
									if (YidongApplication.App.isOne()) {
										YidongApplication.App.which = 1;
									} else {
										if (YidongApplication.App.isTwo()) {
											YidongApplication.App.which = 2;
										} else {
											if (YidongApplication.App.isThree()) {
												YidongApplication.App.which = 3;
											} else {
												if (YidongApplication.App.isFour()) {
													YidongApplication.App.which = 4;
												} else {
													YidongApplication.App.which = 0;
												}
											}
										}
									}
									intent = new Intent(mContext, VideoModelActivity.class);
								} else {
									// Unknown tid: a Toast reports that no module model matches
									// the id, and the thread returns without entering Looper.loop.
									Toast.makeText((ListActivity) mContext, "id为: " + tid + "  没有找到系统模型", Toast.LENGTH_LONG).show();
									return;
								}
								// Common launch for the branches that only assigned intent. The
								// whole customer-data list goes in as the serializable data extra,
								// along with an empty brandid and the entry's name, and then the
								// zoom transition is applied.
								if (intent != null) {
									Bundle bundle = new Bundle();
									bundle.putSerializable("data", bean.getCustomerData());
									intent.putExtras(bundle);
									intent.putExtra("brandid", "");
									intent.putExtra("name", bean.getName());
									mContext.startActivity(intent);
									((ListActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

								}
							} else {
								// Shown when the entry has no customer data, since no tid is then
								// available to choose a module.
								Toast.makeText((ListActivity) mContext, "该模块没有数据", Toast.LENGTH_LONG).show();
							}
						} else {
							// No network according to the host's flag: shows the net_error string
							// resource.
							Toast.makeText((ListActivity) mContext, ((ListActivity) mContext).getString(R.string.net_error), Toast.LENGTH_LONG).show();
						}
						// Looper.loop does not return until this thread's looper is quit, so
						// MyUtil.quitLooperLater is called before entering it. Paths that returned
						// earlier never start the loop.
						MyUtil.quitLooperLater();
						Looper.loop();
					}
				}.start();
			}
		});

		// Returns the row view, whether newly inflated or recycled, now bound to this position's
		// entry.
		return convertView;
	}

	/**
	 * 获取首页数据,根据不同的布局获取
	 */
	public void getIndexData() {
		// Chooses the handler that receives the result by the host's runtime type, checking
		// LindexActivity, then LoadingActivity, then ListActivity. Any other host makes no
		// request. The numeric arguments are passed to HttpInterface.getIndexList as they are.
		if (mContext instanceof LindexActivity) {
			HttpInterface.getIndexList(mContext, ((LindexActivity) mContext).mHandler, 1, 5, 10);
		} else if (mContext instanceof LoadingActivity) {
			HttpInterface.getIndexList(mContext, ((LoadingActivity) mContext).mHandler, 1, 5, 10);
		} else if (mContext instanceof ListActivity) {
			HttpInterface.getIndexList(mContext, ((ListActivity) mContext).mHandler, 1, 5, 10);
		}
	}

}
