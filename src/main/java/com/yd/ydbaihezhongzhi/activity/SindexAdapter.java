/*
 * Fills a home-screen GridView with one cell per IndexBean and turns a tap on a cell into
 * navigation to another screen. getView picks a cell layout from the application-wide layout code
 * ("3|2" or "3|7"), then fills the icon, background and caption and attaches a click listener.
 * That listener either opens ListActivity for the "more" cell or hands the bean to threadNet.
 * threadNet runs on a new thread with its own Looper, reads the type id of the bean's first
 * CustomerNavigationBean, records a value in YidongApplication.App.which and starts the matching
 * activity with the bean's data. The owner fills mDatas; getIndexData only asks HttpInterface to
 * load the list into the host activity's handler.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

/**
 * The stored Context is cast to SindexActivity by the click listener and by threadNet, so taps
 * work only when this adapter is hosted by that activity; getIndexData also accepts
 * LoadingActivity and ImgindexActivity as hosts.
 */
public class SindexAdapter extends BaseAdapter {
	Context mContext;
	/**
	 * Backing list for getCount, getItem and getView; it is public so the owner can fill it, and
	 * its order decides which bean lands on the "more" cell (index 7 or index 8).
	 */
	public ArrayList<IndexBean> mDatas = new ArrayList<IndexBean>();
	String defalutColor = "blue";
	/**
	 * Colour name read from the app_setting_msg preferences in the constructor, falling back to
	 * defalutColor ("blue") when the key is absent.
	 */
	String appColor;

	/**
	 * Nine icon drawables indexed by grid position under the "3|2" layout; only positions 0 to 8
	 * get one, and index 8 doubles as the icon of the "more" cell.
	 */
	private int[] photos = new int[] { R.drawable.er11, R.drawable.er12,
								R.drawable.er13, R.drawable.er14,
								R.drawable.er15, R.drawable.er16,
								R.drawable.er17, R.drawable.er18,
								R.drawable.er19 };

	/**
	 * Cell backgrounds paired one-to-one with photos by position, so the two arrays are read with
	 * the same index and must keep the same length.
	 */
	private int[] bkimg = new int[] { R.drawable.e14, R.drawable.e15,
				R.drawable.e16, R.drawable.e17,
				R.drawable.e18, R.drawable.e19,
				R.drawable.e20, R.drawable.e21,
				R.drawable.e22 };
	int NUM_COLUMS = 4;

	GridView gd;

	/**
	 * The app colour is read once here, so a later change to the stored preference is not seen by
	 * an adapter that already exists.
	 */
	public SindexAdapter(Context context, GridView gridView) {
		this.mContext = context;
		this.gd = gridView;
		SharedPreferences sp = mContext.getSharedPreferences("app_setting_msg",
				Context.MODE_PRIVATE);
		appColor = sp.getString("appcColor", defalutColor);
	}

	@Override
	public int getCount() {
		// Each entry in mDatas becomes one cell; an empty list gives an empty grid.
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while mDatas keeps its order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyHolder holder;
		// A new cell is built when there is no view to recycle or the view has no tag under the
		// sgrid_item key; otherwise the holder is read back from that tag.
		if (convertView == null || convertView.getTag(R.layout.sgrid_item) == null) {
			holder = new MyHolder();

			// Inflation happens only for the two known layout codes; "3|2" cells get wrap-content
			// grid params so that each cell sizes to its content.
			if (YidongApplication.App.getlayout().equals("3|2")) {
				AbsListView.LayoutParams param = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);

				convertView = LayoutInflater.from(mContext).inflate(R.layout.sgrid_item, null);

				convertView.setLayoutParams(param);
			}
			else if(YidongApplication.App.getlayout().equals("3|7")){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item7, null);
			}
			// Both cell layouts must define views with the ids name, icon and main_item, because
			// the holder looks them up by the same ids whichever layout was inflated.
			holder.nameTxt = (TextView) convertView.findViewById(R.id.name);
			holder.iconImg = (ImageView) convertView.findViewById(R.id.icon);
			holder.mainItemBackGd 			= (RelativeLayout) convertView.findViewById(R.id.main_item);		//背景

			convertView.setTag(R.layout.sgrid_item);
		} else {
			holder = (MyHolder) convertView.getTag(R.layout.sgrid_item);
		}
		// The position must be below mDatas.size(); get throws for any other value.
		final IndexBean bean = mDatas.get(position);
		// Debug trace of the icon address; it has no effect on what the cell shows.
		if(bean.getIcon()!=null && bean.getIcon().length()>0){
			Log.d("dd", bean.getIcon());
		}
		
		if(YidongApplication.App.getlayout().equals("3|2")){
			// Guards the two arrays: with nine entries, positions 9 and up keep whatever icon,
			// background and text the view already had. Example: position 3 gets er14 as its icon,
			// e17 as its background and its bean's name as its caption.
			if(position < photos.length)
			{
				holder.iconImg.setBackgroundResource(photos[position]);
				holder.mainItemBackGd.setBackgroundResource(bkimg[position]);
				holder.nameTxt.setText(bean.getName());
			}
			}
			if(YidongApplication.App.getlayout().equals("3|2")){
				// Position 8 uses the last of the nine drawables and is relabelled "更多", which
				// overwrites the bean name set just above.
				if(position == 8)
				{
					holder.iconImg.setBackgroundResource(photos[position]);
					holder.mainItemBackGd.setBackgroundResource(bkimg[position]);
					holder.nameTxt.setText("更多");
				}
			}
			if(YidongApplication.App.getlayout().equals("3|7")){
				// Under "3|7" the eighth cell (index 7) is the "more" cell; every other cell shows
				// its bean name, and all cells, index 7 included, load their icon asynchronously
				// from the bean.
				if(position == 7){
					holder.nameTxt.setText("更多");
				}else{
					holder.nameTxt.setText(bean.getName());
				}
				AsyncImageLoader.ShowView(bean.getIcon(), holder.iconImg);
			}

			// The anonymous listener captures position and bean from this call, which is why both
			// are declared final.
			convertView.setOnClickListener(new View.OnClickListener() {
				Intent intent=null;
				@Override
				public void onClick(View v) {
					// The "more" cell opens ListActivity with the zoom animation and then finishes
					// the current activity, so pressing back does not return to this grid.
					if(YidongApplication.App.getlayout().equals("3|7") && position == 7){
						intent = new Intent(mContext, ListActivity.class);
						((SindexActivity)mContext).startActivity(intent);
						((SindexActivity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						((SindexActivity)mContext).finish();
					}else
					if(YidongApplication.App.getlayout().equals("3|2")){
						if(position == 8){
							intent = new Intent(mContext, ListActivity.class);
							((SindexActivity)mContext).startActivity(intent);
							((SindexActivity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
							((SindexActivity)mContext).finish();
						}else{
							// Any other cell under "3|2" navigates by way of its bean's data.
							threadNet(bean);
						}
					} else{
						// Cells under any other layout code, and "3|7" cells other than index 7,
						// take the same data-driven path.
						threadNet(bean);
					}
				}
			});
		return convertView;
	}

	/**
	 * Caches the three views of a cell so that getView can skip the findViewById lookups when a
	 * view is reused.
	 */
	public static class MyHolder {
		TextView nameTxt;
		ImageView iconImg;
		RelativeLayout mainItemBackGd;
	}

	/**
	 * Requests the index list and routes the reply to the mHandler of whichever of the three host
	 * activities owns this adapter; for any other context nothing is requested. The fixed
	 * arguments 1, 5 and 10 are passed on unchanged.
	 */
	public void getIndexData() {
		if(mContext instanceof SindexActivity)
        HttpInterface.getIndexList(mContext,((SindexActivity)mContext).mHandler,1,5,10);
		else if(mContext instanceof LoadingActivity){
			HttpInterface.getIndexList(mContext,((LoadingActivity)mContext).mHandler,1,5,10);
		}
		else if(mContext instanceof ImgindexActivity){
			HttpInterface.getIndexList(mContext,((ImgindexActivity)mContext).mHandler,1,5,10);
		}
    }


	/**
	 * Performs the navigation on a new thread. Looper.prepare gives that thread a message queue so
	 * a Toast can be created on it. mContext must be a SindexActivity, since its net_isOK flag and
	 * its methods are reached through casts.
	 */
	private void threadNet(final IndexBean bean){
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				// When the network flag is false no screen opens; only the network-error toast is
				// shown.
				if (((SindexActivity) mContext).net_isOK) {

					Intent intent = null;
					// Only the first CustomerNavigationBean in the bean's data decides the target;
					// a null or empty list shows the "该模块没有数据" toast and leaves intent null, so
					// nothing is launched.
					if (bean.getCustomerData() != null
							&& bean.getCustomerData().size() > 0) {
						// The first entry's id is stored on the application object as the current
						// event id before any branch runs, so whichever screen opens can read it
						// from there.
						YidongApplication.App
								.seteventid(((CustomerNavigationBean) bean
										.getCustomerData().get(0)).getId_N());
						String tid = ((CustomerNavigationBean) bean
								.getCustomerData().get(0)).getTid_N();
						// Dispatches on the type id string. Branches that only build an intent
						// fall through to the shared launch at the end; branches that start their
						// own screen either return or leave intent null, so nothing is launched
						// twice.
						if (tid.equals("1")) {
							// Sets App.which to 1, 2, 3 or 4 for the first of isOne to isFour that
							// is true, or to 0 when none is; every branch that opens a screen
							// repeats this same step before creating its intent.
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
							// Type "1" example: the intent targets NewsActivity and is started by
							// the shared launch with the extras data, brandid and name.
							intent = new Intent(mContext,
									NewsActivity.class);
						} else if (tid.equals("27")) {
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
							intent = new Intent(
									mContext,
									VideoModelActivity.class);
						} else if (tid.equals("26")) {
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
							intent = new Intent(
									mContext,
									CircleActivity.class);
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
							intent = new Intent(
									mContext,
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
							} else {
								YidongApplication.App.which = 0;
							}
							intent = new Intent(
									mContext,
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
							} else {
								YidongApplication.App.which = 0;
							}
							intent = new Intent(
									mContext,
									MyWebViewActivity.class);
							// Type "31" starts MyWebViewActivity here with the extra ZXing set to
							// "31" and returns, so it gets none of the shared extras and the
							// thread ends without entering Looper.loop.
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
							} else if (YidongApplication.App.isThree()) {
								YidongApplication.App.which = 3;
							} else if (YidongApplication.App.isFour()) {
								YidongApplication.App.which = 4;
							} else {
								YidongApplication.App.which = 0;
							}
							intent = new Intent(
									mContext,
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
							} else {
								YidongApplication.App.which = 0;
							}
							intent = new Intent(
									mContext,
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
							} else {
								YidongApplication.App.which = 0;
							}
							intent = new Intent(
									mContext,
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
							} else {
								YidongApplication.App.which = 0;
							}
							intent = new Intent(
									mContext,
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
							} else {
								YidongApplication.App.which = 0;
							}
							intent = new Intent(
									mContext,
									AboutUsActivity.class);
						} else if (tid.equals("9")) {
							// nothing to open for this module type
						} else if (tid.equals("21")) { // share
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
							// Type "21" opens no activity: it requests share data only when a
							// style bean is loaded, and intent stays null, so the shared launch is
							// skipped.
							if (YidongApplication.App
									.getStyleBean() != null) {
								HttpInterface.getIndexShare(mContext);
							}
						} else if (tid.equals("22")) { // Collection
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
							// Types "22" and "25" start their screen directly, without the data
							// bundle and without returning; intent stays null, so the shared
							// launch does not start a second screen.
							Intent intent3 = new Intent(
									mContext,
									CollectionActivity.class);
							mContext.startActivity(intent3);
							((SindexActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else if (tid.equals("25")) { // QRcode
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
							Intent intent3 = new Intent(
									mContext,
									CaptureActivity.class);
							mContext.startActivity(intent3);
							((SindexActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else if (tid.equals("23")) {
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
							intent = new Intent(
									mContext,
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
							} else {
								YidongApplication.App.which = 0;
							}
							// The shopping cart gets a fresh key from MyUtil.generateCarKey,
							// passed as the extra cartkey; as with "22", the screen is started
							// here and intent stays null.
							String cartkey = MyUtil
									.generateCarKey();
							Intent intent2 = new Intent(
									mContext,
									ShoppingCarActivity.class);
							intent2.putExtra("cartkey", cartkey);
							mContext.startActivity(intent2);
							((SindexActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else if (tid.equals("10")) { // 我要提问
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
							intent = new Intent(
									mContext,
									AskActivity.class);
						} else if (tid.equals("11")) { // 在线客服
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
							intent = new Intent(
									mContext,
									OnlineServiceActivity.class);
						} else if (tid.equals("12")) { // 评论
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
							intent = new Intent(
									mContext,
									NewsCommentActivity.class);
						} else if (tid.equals("13")) { // 常见问题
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
							intent = new Intent(
									mContext,
									FAQActivity.class);
						} else if (tid.equals("14")) { // 搜索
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
							intent = new Intent(
									mContext,
									SearchActivity.class);
						}
						else if (tid.equals("15")) {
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
							intent = new Intent(
									mContext,
									DiyActivity.class);
						}
						else if (tid.equals("17")) { // 单页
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
							intent = new Intent(
									mContext,
									OnePagerActivity.class);
						}
						else if (tid.equals("18")) { // List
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
							intent = new Intent(
									mContext,
									AdListActivity.class);
						}
						else if (tid.equals("24")) {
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
							intent = new Intent(
									mContext,
									ThreeAlbumActivity.class);
						}
						else if (tid.equals("19")) { // User
							// Type "19" requires a signed-in user: with no current bean it opens
							// LoginActivity, naming SindexActivity as the screen to show after
							// login, and returns before which is set.
							if (YidongApplication.App.getCurrentBean() == null) {
								Intent inttt = new Intent(
										mContext,
										LoginActivity.class);
								// The class name is passed as a string, which LoginActivity
								// receives under the extra key login_success_activity.
								inttt.putExtra("login_success_activity",SindexActivity.class.getName());
								mContext.startActivity(inttt);
								((SindexActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								return;
							} else {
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
								intent = new Intent(
										mContext,
										IndividualCenterActivity.class);
							}
						}
						else if (tid.equals("29")) {
							// Type "29" sends signed-out users to GoLogingActivity and returns;
							// signed-in users get DescriptionActivity through the shared launch.
							if (YidongApplication.App.getCurrentBean() == null) { //未登录
								Intent inttt = new Intent(
										mContext,
										GoLogingActivity.class);
								mContext.startActivity(inttt);
								((SindexActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								return;
							}

						else {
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
								intent = new Intent(
										mContext,
										DescriptionActivity.class);

							}
						}

						else if (((CustomerNavigationBean) bean
								.getCustomerData().get(0)).getTid_N().equals("15")) {
							// nothing to open here
						}

						else if (tid.equals("102")) {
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
						}

						else if (tid.equals("101")) { //论坛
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

						//生活助手
						else if (tid.equals("16")) {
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
							intent = new Intent(
									mContext,
									ShengHuoActivity.class);
						}

						else if (tid.equals("103")) { // xinxi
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
							intent = new Intent(
									mContext,
									XinxiIndexActivity.class);
						}

						else {
							// An unknown type id shows a toast naming the id and returns before
							// the looper runs; the duration 1 is the value of Toast.LENGTH_LONG.
							Toast.makeText(((SindexActivity) mContext),
									"id为: " + tid + "  没有找到系统模型", 1)
									.show();
							return;
						}

					} else {
						Toast.makeText(((SindexActivity) mContext),
								"该模块没有数据", 1).show();
					}

					// Shared launch for branches that only built an intent: the whole customer
					// list goes in as the serializable extra data, brandid is empty, name is the
					// bean's caption, and then the zoom transition runs. Example: type "6" opens
					// MyMapActivity with these three extras.
					if (intent != null) {
						Bundle b = new Bundle();
						b.putSerializable("data", bean
								.getCustomerData());
						intent.putExtras(b);
						intent.putExtra("brandid", "");
						intent.putExtra("name", bean.getName());
						mContext.startActivity(intent);
						((SindexActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					}
				} else {
					// Shown when SindexActivity reports the network as unavailable.
					Toast.makeText(((SindexActivity) mContext),
							((SindexActivity) mContext).getString(R.string.net_error), 1).show();
				}
				MyUtil.quitLooperLater();
				// Looper.loop blocks this thread while it handles the messages queued on it, such
				// as the toast's, and it returns only once the looper is quit.
				Looper.loop();
			}
		}.start();
	}




}
