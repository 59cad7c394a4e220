/*
 * Backs a home-screen grid of menu tiles and turns a tap on a tile into opening a module screen.
 * The caller fills the public list mDatas, and getView binds each IndexBean to a row built from
 * item16, taking the icon from the fixed imgs array by position. A tap on position 7 opens
 * ListActivity at once. Any other tap runs on a worker thread with its own Looper: it checks the
 * host's network flag, reads the tid of the bean's first customer-data entry, and sets App.which
 * and, for some tids, the event id and tid on the shared App object. It then starts the matching
 * activity with a zoom transition, or shows a Toast.
 */
package com.yd.ydbaihezhongzhi.adapter;

import static com.yd.ydbaihezhongzhi.model.YidongApplication.App;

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
import com.yd.ydbaihezhongzhi.activity.Lindex16Activity;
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
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

/**
 * The context given to the constructor is cast to Lindex16Activity in the click paths, so those
 * paths need the host to be that activity or a ClassCastException is thrown.
 */
public class ZjjnAdapter1 extends BaseAdapter{
	/**
	 * Public and filled from outside; getCount, getItem and getView all read it directly, so a
	 * change to its contents needs notifyDataSetChanged on the adapter before the grid shows it.
	 */
	public ArrayList<IndexBean> mDatas=new ArrayList<IndexBean>();
	private Context mContext;
	/**
	 * Holds the colour name read from preferences in the constructor; it falls back to
	 * defalutColor, "blue", when the key is absent.
	 */
	private Object appColor;
	String defalutColor="blue";
	
	public ZjjnAdapter1(Context context) {
		super();
		this.mContext=context;
		// Reads the private "app_setting_msg" preferences once, at construction, so a colour saved
		// later is not picked up by this adapter instance.
		SharedPreferences sp=mContext.getSharedPreferences("app_setting_msg",
				mContext.MODE_PRIVATE);
		appColor=sp.getString("appcColor",defalutColor);
	}

	@Override
	public int getCount() {
		// The row count follows the list size, not imgs.length, so rows past the eighth are still
		// created but get no icon or label in getView.
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids are not stable when items are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyHolder holder=null;
		
		// The holder is looked up under the keyed tag R.layout.item16; when that keyed tag is
		// missing, a new holder is built and the views are looked up again.
		if(convertView==null || convertView.getTag(R.layout.item16)==null){
			holder=new MyHolder();
			
			// Inflation happens only for the "3|16" layout; under any other layout string the
			// passed-in convertView is used as it is.
			if(App.getlayout().equals("3|16"))
				convertView=LayoutInflater.from(mContext).inflate(R.layout.item16, null);

			// When the access_id string resource equals this fixed value, the row hides the gv1
			// background and the icon and shows the gv5 background instead. nameTxt ends up bound
			// to the title view, because that lookup runs last.
			if(mContext.getResources().getString(R.string.access_id).equals("40932334")){
				holder.nameTxt=(TextView) convertView.findViewById(R.id.tv_name);
				holder.nameTxt=(TextView) convertView.findViewById(R.id.title);

				holder.iconImg=(ImageView) convertView.findViewById(R.id.iv_icon);
				holder.mainItemBackGd=(RelativeLayout) convertView.findViewById(R.id.gv1);
				holder.mainItemBackGd1=(RelativeLayout) convertView.findViewById(R.id.gv5);
				holder.mainItemBackGd.setVisibility(View.GONE);
				holder.iconImg.setVisibility(View.GONE);
				holder.mainItemBackGd1.setVisibility(View.VISIBLE);
			}else{
				// Default look: name, icon and the gv1 background, all visible.
				holder.nameTxt=(TextView) convertView.findViewById(R.id.tv_name);
				holder.iconImg=(ImageView) convertView.findViewById(R.id.iv_icon);
				holder.mainItemBackGd=(RelativeLayout) convertView.findViewById(R.id.gv1);
				holder.mainItemBackGd.setVisibility(View.VISIBLE);
			}
			convertView.setTag(R.layout.item16);
		}else{
			holder=(MyHolder) convertView.getTag(R.layout.item16);
		}
			
		convertView.setTag(R.layout.item16);
		// Declared final so both the binding below and the anonymous click listener and thread can
		// capture the same bean.
		final IndexBean bean=mDatas.get(position);
		
		if(App.getlayout().equals("3|16")){
			// imgs has eight entries, so only positions 0 to 7 get an icon and a name. For
			// example, position 3 gets icon_mall and bean 3's name. At position 8 and above the
			// holder's views keep whatever they showed before.
			if(position < imgs.length){
				holder.iconImg.setBackgroundResource(imgs[position]);
				holder.nameTxt.setText(bean.getName());
				
				// The eighth tile always reads "更多" in place of its bean name, which matches
				// icon_more, the last entry of imgs; the click handler treats the same position
				// specially.
				if(position == 7){
					holder.nameTxt.setText("更多");
				}
			}
		}
		// The listener is attached again on every getView call, and the new one replaces the old,
		// so it always captures the current position and bean.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			// Field of the listener, not a local variable, so a value assigned in one click is
			// still held when the same row is clicked again.
			Intent intent = null;
			@Override
			public void onClick(View v) {
				
				// The "more" tile opens ListActivity on the UI thread straight away, without the
				// network check or any customer data.
				if(position == 7){ // “更多” 打开列表模式
		    		intent = new Intent(mContext,ListActivity.class);
		    		((Lindex16Activity)mContext).startActivity(intent);
					((Lindex16Activity)mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
				}else{
					
				// Each other tap gets a new thread. Looper.prepare gives the thread a message
				// queue so Toast.makeText can be called off the UI thread.
				new Thread(){
				public void run() {
					Looper.prepare();
					// net_isOK is read from the host activity at tap time; when it is false, only
					// the net_error Toast is shown.
					if(((Lindex16Activity)mContext).net_isOK){
						// Only the first customer-data entry is inspected. Its id becomes the
						// event id, and its tid chooses the target screen.
						if (bean.getCustomerData()!=null&&bean.getCustomerData().size()>0){///有数据开启二级页面
							
							App.seteventid(bean.getCustomerData().get(0).getId_N());
							String tid=bean.getCustomerData().get(0).getTid_N();
							if (tid.equals("1")) {	// 新闻列表
								
					    		// This block is repeated in nearly every branch below. The first
					    		// of isOne to isFour that returns true sets which to 1 to 4, and 0
					    		// is the fallback; for example, isOne false and isTwo true gives
					    		// 2.
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
								// For news the tid is fixed to "1", and the event id set above is
								// replaced by the bean's own id rather than the first entry's id.
								App.setTid("1");
								App.seteventid(bean.getId_N());
								intent=new Intent(mContext, NewsActivity.class);		
								
							}else if (tid.equals("2")) {	// 相册列表
								
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
								
								intent=new Intent(mContext, AlbumActivity.class);
								
							}else if (tid.equals("3")) {// 商品列表
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
								intent=new Intent(mContext, CommodityActivity.class);
							}else if(tid.equals("31")){					//	   积分商城
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
					    		// The points mall is started here with ZXing_Result "31" and then
					    		// returns, so it gets neither the data bundle nor the name extra
					    		// added at the shared launch step.
					    		intent=new Intent(mContext, MyWebViewActivity.class);	
							    intent.putExtra("ZXing_Result", "31");
								mContext.startActivity(intent);
								((Activity)mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
								return;
							} else if (tid.equals("4")) {	// 报名
				    		if(App.isOne()){
				    			App.which = 1;
				    		}else if(App.isTwo()){
				    			App.which = 2;
				    		}else if(App.isThree()){
				    			App.which = 3;
				    		}else if(App.isFour()) {
				    			App.which = 4;
				    		}else{
				    			App.which = 0;	
				    		}
								
								intent=new Intent(mContext, SignUpActivity.class);
							}else if(tid.equals("5")){					//	   优惠券
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
					    		intent=new Intent(mContext, CouponListActivity.class);
							}else if(tid.equals("6")){					//	   地图
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
					    		intent=new Intent(mContext, MyMapActivity.class);
							}else if(tid.equals("7")){					//	   短信
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
					    		intent=new Intent(mContext, SmsActivity.class);
							} else if (tid.equals("8")) {	// 关于我们
				    		if(App.isOne()){
				    			App.which = 1;
				    		}else if(App.isTwo()){
				    			App.which = 2;
				    		}else if(App.isThree()){
				    			App.which = 3;
				    		}else if(App.isFour()) {
				    			App.which = 4;
				    		}else{
				    			App.which = 0;	
				    		}
				    		
				    	   intent=new Intent(mContext, AboutUsActivity.class);
							} else if (tid.equals("9")) {	// 短信验证
								
							} else if (tid.equals("21")) {	// 分享
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
							// Sharing does not open a screen here: when a style bean exists, the
							// event id and tid are cleared first and then
							// HttpInterface.getIndexShare is called with the context.
							if(App.getStyleBean()!=null){
								App.seteventid("");
								App.setTid("");
								HttpInterface.getIndexShare(mContext);
							}
							} else if (tid.equals("22")) {	// 收藏
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
								// Collection, scan and cart each start their own local Intent
								// here, without the serialized data or name extras that the shared
								// launch step adds.
								Intent intent3 = new Intent(mContext, CollectionActivity.class);
								mContext.startActivity(intent3);
								((Lindex16Activity) mContext).overridePendingTransition(
										R.anim.zoomin, R.anim.zoomout);
							} else if (tid.equals("25")) {	// 扫描
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
								Intent intent3 = new Intent(mContext,
										CaptureActivity.class);
								mContext.startActivity(intent3);
								((Lindex16Activity) mContext).overridePendingTransition(
										R.anim.zoomin, R.anim.zoomout);
							} else if (tid.equals("23")) {	// DIY定制
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
								intent=new Intent(mContext, DiyInfoActivity.class);
							}else if (tid.equals("20")) {	// 购物车
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
								// A fresh key from MyUtil.generateCarKey is passed as the
								// "cartkey" extra on every tap.
								String cartkey=MyUtil.generateCarKey();
								Intent intent2 = new Intent(mContext, ShoppingCarActivity.class);
								intent2.putExtra("cartkey", cartkey);
								mContext.startActivity(intent2);
								((Lindex16Activity) mContext).overridePendingTransition(
										R.anim.zoomin, R.anim.zoomout);
							} else if (tid.equals("10")) {	// 在线咨询
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
								intent=new Intent(mContext, AskActivity.class);
							} else if (tid.equals("11")) {	// 在线客服
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
								intent=new Intent(mContext, OnlineServiceActivity.class);
							} else if (tid.equals("12")) {	// 新闻评论
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
								intent=new Intent(mContext, NewsCommentActivity.class);
							} else if (tid.equals("13")) {	// 常见问题FAQ
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
								intent=new Intent(mContext, FAQActivity.class);
							} else if (tid.equals("14")) {	// 搜索
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
								intent=new Intent(mContext, SearchActivity.class);
							}  else if(tid.equals("15")){
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
					    		intent=new Intent(mContext, DiyActivity.class);
							}else if(tid.equals("17")){					//	   单页
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
								//	跳转到我们需要的界面
								intent=new Intent(mContext, OnePagerActivity.class);
								
							}else if(tid.equals("18")){					//	   广告列表
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
					    		intent=new Intent(mContext, AdListActivity.class);
							}else if(tid.equals("24")){					//	   三级相册
					    		if(App.isOne()){
					    			App.which = 1;
					    		}else if(App.isTwo()){
					    			App.which = 2;
					    		}else if(App.isThree()){
					    			App.which = 3;
					    		}else if(App.isFour()) {
					    			App.which = 4;
					    		}else{
					    			App.which = 0;	
					    		}
					    		
					    		intent=new Intent(mContext, ThreeAlbumActivity.class);
							} else if (tid.equals("19")) {	// 个人中心
								
								// With no current user bean, the login screen opens and is told
								// through "login_success_activity" to come back to
								// Lindex16Activity; the method then returns, so App.which is left
								// unchanged.
								if (App.getCurrentBean() == null) {
									Intent i2 = new Intent(mContext,
											LoginActivity.class);
									i2.putExtra("login_success_activity",
											Lindex16Activity.class.getName());
									mContext.startActivity(i2);
									((Lindex16Activity) mContext).overridePendingTransition(
											R.anim.zoomin, R.anim.zoomout);
									return;
								}else{
						    		if(App.isOne()){
						    			App.which = 1;
						    		}else if(App.isTwo()){
						    			App.which = 2;
						    		}else if(App.isThree()){
						    			App.which = 3;
						    		}else if(App.isFour()) {
						    			App.which = 4;
						    		}else{
						    			App.which = 0;	
						    		}
						    		
									Intent i2 = new Intent(mContext,
											IndividualCenterActivity.class);
									intent = i2;
								}
							} else if (tid.equals("29")) {	// 个人资料
								
								// Same guard as the personal center, but it sends the user to
								// GoLogingActivity with no extra naming where to return.
								if (App.getCurrentBean() == null) {
									Intent loginSucc = new Intent(
											mContext, GoLogingActivity.class);
									mContext.startActivity(loginSucc);
									((Lindex16Activity) mContext).overridePendingTransition(
											R.anim.zoomin, R.anim.zoomout);
									return;
								}else{
						    		if(App.isOne()){
						    			App.which = 1;
						    		}else if(App.isTwo()){
						    			App.which = 2;
						    		}else if(App.isThree()){
						    			App.which = 3;
						    		}else if(App.isFour()) {
						    			App.which = 4;
						    		}else{
						    			App.which = 0;	
						    		}
									Intent i2 = new Intent(mContext,
											DescriptionActivity.class);
									intent = i2;
								}
							} else if(!bean.getCustomerData().get(0).getTid_N().equals("15")){
								// "102" opens JZMapActivity.
								if (tid.equals("102")) {
						    		if(App.isOne()){
						    			App.which = 1;
						    		}else if(App.isTwo()){
						    			App.which = 2;
						    		}else if(App.isThree()){
						    			App.which = 3;
						    		}else if(App.isFour()) {
						    			App.which = 4;
						    		}else{
						    			App.which = 0;	
						    		}
						    		
									Intent i2 = new Intent(mContext,
											JZMapActivity.class);
									intent = i2;
								} else if (tid.equals("101")) {					// 论坛
						    		if(App.isOne()){
						    			App.which = 1;
						    		}else if(App.isTwo()){
						    			App.which = 2;
						    		}else if(App.isThree()){
						    			App.which = 3;
						    		}else if(App.isFour()) {
						    			App.which = 4;
						    		}else{
						    			App.which = 0;	
						    		}
								    
									Intent i2 = new Intent(mContext,
											ForumActivity.class);
									intent = i2;
								} else if (tid.equals("16")) {					// 生活服务
						    		if(App.isOne()){
						    			App.which = 1;
						    		}else if(App.isTwo()){
						    			App.which = 2;
						    		}else if(App.isThree()){
						    			App.which = 3;
						    		}else if(App.isFour()) {
						    			App.which = 4;
						    		}else{
						    			App.which = 0;	
						    		}
						    		
								    Intent i2 = new Intent(mContext,
											ShengHuoActivity.class);
									intent = i2;
								} else if(tid.equals("103")){	// 信息
						    		if(App.isOne()){
						    			App.which = 1;
						    		}else if(App.isTwo()){
						    			App.which = 2;
						    		}else if(App.isThree()){
						    			App.which = 3;
						    		}else if(App.isFour()) {
						    			App.which = 4;
						    		}else{
						    			App.which = 0;	
						    		}
								    
									Intent i2 = new Intent(mContext,
											XinxiIndexActivity.class);
									intent = i2;
								} else if(tid.equals("27")){		//视频模块
						    		if(App.isOne()){
						    			App.which = 1;
						    		}else if(App.isTwo()){
						    			App.which = 2;
						    		}else if(App.isThree()){
						    			App.which = 3;
						    		}else if(App.isFour()) {
						    			App.which = 4;
						    		}else{
						    			App.which = 0;	
						    		}
						    		
					    		    Intent i2 = new Intent(mContext,
											 VideoModelActivity.class);
									intent = i2;
								} else if(tid.equals("26")){		//圈子模块 
						    		if(App.isOne()){
						    			App.which = 1;
						    		}else if(App.isTwo()){
						    			App.which = 2;
						    		}else if(App.isThree()){
						    			App.which = 3;
						    		}else if(App.isFour()) {
						    			App.which = 4;
						    		}else{
						    			App.which = 0;	
						    		}
						    		
					    		    Intent i2 = new Intent(mContext,
											CircleActivity.class);
									intent = i2;
								}else {
									Toast.makeText((Lindex16Activity) mContext,
											"id为: " + tid
													+ "  没有找到系统模型", Toast.LENGTH_LONG)
											.show();
									return;
								}
							}

							// Shared launch step. The whole customer-data list goes in under
							// "data" as a Serializable, brandid is an empty string, and name is
							// the bean's name, which is what most target screens get.
							if (intent!=null) {
								final Bundle b = new Bundle();
								b.putSerializable("data",bean.getCustomerData());
								intent.putExtras(b);
								intent.putExtra("brandid", "");
								intent.putExtra("name", bean.getName());
								mContext.startActivity(intent);
								((Lindex16Activity) mContext).overridePendingTransition(
										R.anim.zoomin, R.anim.zoomout);
							}
						}else{
							// The bean has a null or empty customer-data list, so there is no
							// module to open.
							Toast.makeText((Lindex16Activity)mContext, "该模块没有数据", Toast.LENGTH_LONG).show();
						}
					}else {
						// The message comes from the net_error string resource on the host
						// activity.
						Toast.makeText((Lindex16Activity) mContext,
								((Lindex16Activity) mContext).getString(R.string.net_error),
								Toast.LENGTH_LONG).show();
					}
				// Looper.loop blocks until the looper quits, so the quit is scheduled first; this
				// lets the queued Toast be shown and then ends the thread. The branches that
				// return early exit run before reaching these calls.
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
	 * Static nested class, so it holds no reference to the adapter. mainItemBackGd1 is set only in
	 * the access_id branch and stays null otherwise.
	 */
	public static class MyHolder{
		TextView nameTxt;
		ImageView iconImg;
		RelativeLayout mainItemBackGd;
		RelativeLayout mainItemBackGd1;
	}
	
	  /**
     * 菜单图标数组
     */
    private int[] imgs = {
    		
    		R.drawable.icon_government,
    		R.drawable.icon_business,
    		R.drawable.icon_community,
    		R.drawable.icon_mall,
    		R.drawable.icon_tour,
    		R.drawable.icon_park,
    		R.drawable.icon_life,
    		R.drawable.icon_more};
	
}
