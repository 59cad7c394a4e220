/*
 * Base activity that builds each screen from a title style and layout chosen by the subclass,
 * tints the header and bottom bar with a theme colour, and wires up a five-tab bottom menu.
 * onCreate runs in a fixed order: register with YidongApplication, record the screen size, set the
 * content view, let the subclass build its UI, apply colours, bind the menu views and, when
 * online, request a token. Network replies reach mHandler and go to myHandleMessage, which stores
 * the theme colour (what 0) or the appid and token (what 11) on YidongApplication.App. Tabs 1–4
 * each open the module given by the first navigation entry of the matching index bean, on a worker
 * thread with its own Looper. The selected tab, event id, colour and token live on
 * YidongApplication.App and are shared by every screen.
 */
package com.yd.ydbaihezhongzhi.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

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
import com.yd.ydbaihezhongzhi.activity.IndexActivity;
import com.yd.ydbaihezhongzhi.activity.IndividualCenterActivity;
import com.yd.ydbaihezhongzhi.activity.JZMapActivity;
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
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import org.json.JSONException;
import org.json.JSONObject;

/*****
 * 界面基类：由顶部标题部分和底部菜单部分构成。
 * 标题类型：0为普通标题栏，1为无标题栏，2为自定义标题栏。
 */
public abstract class BaseActivity extends Activity {
	
	
	/**
	 * 标题类型 -0为普通类型，1为无标题类型，2为自定义类型
	 */
	public static final int TITLE_TYPE_NORMAL = 0;
	/**
	 * initTitleLayout compares getTitleType against these values; any value other than 1 or 2,
	 * including 0, takes the plain setContentView path.
	 */
	public static final int TITLE_TYPE_NO_TITLE = 1;
	public static final int TITLE_TYPE_CUSTOM = 2;
	
	/**
	 * Set to this in onCreate. It is used as the Context for intents, toasts and preferences
	 * inside the anonymous listeners and threads, where this would refer to the inner class
	 * instead.
	 */
	BaseActivity mActivity; 
	/**
	 * 网络返回结果 true 有网 false 无网
	 */
	public boolean net_isOK = false; 
	

	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
	
	private static final int CWJ_HEAP_SIZE = 6* 1024* 1024 ;
 
	
	/**  
	 * 来自WindowManager 的屏幕分辨率
	 */
	public static int screenWidth = 0;
	/**
	 * These fields are static, so every BaseActivity instance shares one pair. Each onCreate
	 * overwrites both from the default display and copies them into YidongApplication.App.
	 */
	public static int screenHeight = 0;
	/**
	 * Assigned only by onCreateDialog(1), so it stays null until showProgress has run once;
	 * closeProgress checks for that null before dismissing.
	 */
	public ProgressDialog progressDialog=null;
	ProgressDialog dialog;

	/**
	 * Created without a Looper argument, so it binds to the thread that constructs the activity,
	 * the main thread, and runs myHandleMessage there. The HttpInterface calls in this class pass
	 * it, so their replies come back through myHandleMessage.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			myHandleMessage(msg);
		}
	};
	/**
	 * 在参数中返回此Activity的界面(pagemain)布局的id
	 */
	protected abstract int getLayoutId();
	/**
	 * 在参数中返回此Activity的TITLE标题部分布局的id
	 */
	protected abstract int getTitleLayout();
	/**
	 * 
		标题类型 -0为普通类型，1为无标题类型，2为自定义类型
	 */
	protected abstract int getTitleType();

	/**
	 * Called from onCreate right after the content view is set and before colours and the bottom
	 * menu are bound. Subclass views can be looked up here, but menu0–menu4 and their icons and
	 * labels are still null at this point.
	 */
	protected abstract void initUI();
	
	/**
	 * 底部菜单布局
	 */
	protected LinearLayout bottomLay;
	/**
	 * Found from R.id.botto in inintWhichC. It is painted white when a theme colour is already
	 * known and orange from resources when not, then recoloured with the theme in myHandleMessage
	 * case 0.
	 */
	LinearLayout botto;
	/**
	 * Tab containers with their icon and label views, bound in initBottomLayout. The layout must
	 * provide menu0–menu4, because the containers are used without null checks in initb, the click
	 * listeners and initBottomButtonData.
	 */
	public LinearLayout menu0;
	public ImageView  icon0;
	public TextView tv0;  
	public LinearLayout menu1;
	public ImageView  icon1;
	public TextView tv1;

	public LinearLayout menu2;
	public ImageView  icon2;
	public TextView tv2;

	public LinearLayout menu3;
	public ImageView icon3;
	public TextView tv3;

	public LinearLayout menu4;
	public ImageView icon4;
	public TextView tv4;
	
	 
	
	public ImageView  icon5;
	public LinearLayout menu5;
	public TextView tv5;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity=this;
		// The application object is cast to YidongApplication, so the manifest must declare that
		// class. init runs on every screen creation, and the new activity is then registered with
		// the application.
		YidongApplication app=(YidongApplication)this.getApplication();
		app.init();
		app.addActivity(mActivity);
		
		// Display.getWidth and getHeight give the current display size in pixels. They are read on
		// every creation, so a screen created after rotation updates the shared static fields.
		WindowManager windowManager= getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();  
		YidongApplication.App.setScreenWidth(screenWidth);	
		YidongApplication.App.setScreenHeight(screenHeight);
		Log.w("ACTIVITY", mActivity.toString());
		// Order matters here. initTitleLayout requests window features and sets the content view,
		// so every later findViewById depends on it. initBottomLayout must precede initb and
		// refreshBottomLay, because both use menu0–menu4 without null checks.
		initTitleLayout();
		initUI();
		// Passing 1 enables the rule that hides the area text and icon on the index-style screens
		// and on ListActivity.
		inintWhichC(1);
		initBottomLayout();
		// The bottom-menu visibility pass is skipped while YidongApplication.App.isFirstComeIn is
		// true.
		if(!YidongApplication.App.isFirstComeIn){
			refreshBottomLay();
		}	
		// checkNet only ever sets net_isOK to true on success, so this branch runs when a
		// connected network was seen on this instance.
		checkNet();
		if (net_isOK) {
			
			// The activity is added to YidongApplication.App.activities here, in addition to the
			// addActivity call above, but only when a network was found.
			YidongApplication.App.activities.add(mActivity);
			
			if(YidongApplication.currentLongitude!=0){
				@SuppressWarnings("unused")
				double t = YidongApplication.currentLatitude;
			}
			// A token is requested only while App.net equals 1 and the screen is not
			// LoadingActivity, compared by its local class name. Case 11 of myHandleMessage stores
			// the appid and token from a reply and sets App.net to 1000, after which this
			// condition fails for later screens.
			if ((YidongApplication.App.net==1)) {
				if (!mActivity.getLocalClassName().equals("LoadingActivity")) {
					HttpInterface.getToken(BaseActivity.this, mHandler,
							1,
							11,
							YidongApplication.App.getAccess_id(),
							YidongApplication.App.getAccess_key());
				}
			}
		}

		// Runs last, because it needs the menu views bound by initBottomLayout and the event id
		// left by an earlier tab tap.
		initb();
	}

	/**
	 * 适配主题颜色和header
	 */
	public void inintWhichC(int which) {
		// With which equal to 1, the area text and icon are hidden on the index-style screens
		// listed below and on ListActivity; 0 or any other value skips that step. In those
		// branches both views are used without a null check, so those layouts must contain
		// R.id.area and R.id.are.
		TextView area =(TextView)findViewById(R.id.area);
		ImageView are=(ImageView)findViewById(R.id.are);
		switch (which) {
		case 0:
			break;
		case 1:
			if (mActivity.getLocalClassName().equals("SindexActivity")||mActivity.getLocalClassName().equals("IndexActivity")||mActivity.getLocalClassName().equals("ImgindexActivity")||mActivity.getLocalClassName().equals("TextIndexActivity")||mActivity.getLocalClassName().equals("LindexActivity")) {	
				area.setVisibility(View.GONE);
				are.setVisibility(View.GONE);
			}
			if (mActivity.getLocalClassName().equals("ListActivity")) {
				area.setVisibility(View.GONE);
				are.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
		// A non-empty themeColor saved under app_setting_msg replaces the colour held by
		// YidongApplication.App before anything is painted. An empty saved value leaves the
		// in-memory colour unchanged.
		SharedPreferences sharedPreferences = mActivity.getSharedPreferences("app_setting_msg",
				Context.MODE_PRIVATE);
		String c = sharedPreferences.getString("themeColor",
				"");	
		if(c.length()>0){
			YidongApplication.App.setColor(c);
		}
		// head and ui_bottom are kept as fields so that myHandleMessage can recolour them when a
		// colour reply arrives later. Any of these views may be missing from a given layout, which
		// is why each one is null-checked.
		head = (RelativeLayout) findViewById(R.id.head);  
		LinearLayout loa=(LinearLayout) findViewById(R.id.load); 
		botto=(LinearLayout) findViewById(R.id.botto); 
		ui_bottom = (LinearLayout) findViewById(R.id.bottom);  
		RelativeLayout h=(RelativeLayout)findViewById(R.id.login_head);
		Button button = (Button) findViewById(R.id.submit);  
		// Only the last seven characters of the stored colour are used. For example,
		// "color:#3A7BD5" gives "#3A7BD5" for Color.parseColor, while a value shorter than seven
		// characters makes substring throw. When no colour is known, app_get is called with
		// mHandler and botto falls back to R.color.orange.
		if(YidongApplication.App.getColor()!=null&&YidongApplication.App.getColor()!=null&&YidongApplication.App.getColor().length()>0){
			String c0=YidongApplication.App.getColor().
					substring(YidongApplication.App.getColor().length()-7, YidongApplication.App.getColor().length());
			Log.w("getColor————>",c0);
			if (head!=null) {
				head.setBackgroundColor(Color.parseColor(c0));
			}
			if (botto!=null) {
				// With a theme colour, botto starts white here; myHandleMessage case 0 paints it
				// with the theme colour when a colour reply arrives.
				botto.setBackgroundColor(Color.WHITE);
			}
			if (ui_bottom!=null) {
				ui_bottom.setBackgroundColor(Color.parseColor(c0));
			}
			if(h!=null)h.setBackgroundColor(Color.parseColor(c0));
			if(button!=null)button.setBackgroundColor(Color.parseColor(c0));
			
		}else{
			// Case 0 of myHandleMessage is the branch that reads a color field from a reply and
			// applies it to the same views.
			HttpInterface.app_get(mActivity, mHandler, 1, 0);
			if (botto!=null) {
				botto.setBackgroundColor(mActivity.getResources().getColor(R.color.orange)); 
			}
		}
	}
	private RelativeLayout head;
	private LinearLayout ui_bottom;
	public void initb(){
		// Nothing is highlighted when geteventid returns null. Otherwise the four index beans must
		// be non-null, because each one's navigation list is read. Each b value keeps its
		// placeholder unless that bean's list is non-empty, in which case it becomes the id of the
		// list's first entry.
		String a = YidongApplication.App.geteventid();
		String b1 = "sb";
		String b2 = "sb";
		String b3 = "sb";
		String b4 = "sb";
		if (a != null) {
			if (YidongApplication.App.getIndexOneBean().getCustomerData() != null
					&& YidongApplication.App.getIndexOneBean().getCustomerData()
							.size() > 0) {
				b1 = ((CustomerNavigationBean) YidongApplication.App.getIndexOneBean()
						.getCustomerData().get(0)).getId_N();
			}  
			if (YidongApplication.App.getIndexTwoBean().getCustomerData() != null
					&& YidongApplication.App.getIndexTwoBean().getCustomerData()
							.size() > 0) {
				b2 = ((CustomerNavigationBean) YidongApplication.App.getIndexTwoBean()
							.getCustomerData().get(0)).getId_N();
			}
			if (YidongApplication.App.getIndexThreeBean().getCustomerData() != null
					&& YidongApplication.App.getIndexThreeBean().getCustomerData()
							.size() > 0) {
					b3 = ((CustomerNavigationBean) YidongApplication.App.getIndexThreeBean()
							.getCustomerData().get(0)).getId_N();
			}
			if (YidongApplication.App.getIndexFourBean().getCustomerData() != null
					&& YidongApplication.App.getIndexFourBean().getCustomerData()
							.size() > 0) {
					b4 = ((CustomerNavigationBean) YidongApplication.App.getIndexFourBean()
							.getCustomerData().get(0)).getId_N();
			}
		}
		if (a != null) {
			// The stored event id is compared with ==, tab 1 through tab 4 in order. The first
			// identical id gives that tab R.drawable.beijing and clears the other four. With no
			// match, all five tabs are cleared, overriding the highlight initBottomButtonData set.
			// setBackgroundColor(0) makes a background transparent.
			if (  a ==b1 ) {
				Log.e("haoiiiiii", a+"++++++++"+b1);
				menu0.setBackgroundColor(0);
				menu4.setBackgroundColor(0);
				menu2.setBackgroundColor(0);
				menu3.setBackgroundColor(0);
				menu1.setBackgroundResource(R.drawable.beijing);
				
			} else if (a ==b2) {
				Log.e("haoiiiiii", a+"++++++++"+b2); 
				menu0.setBackgroundColor(0);
				menu1.setBackgroundColor(0);
				menu4.setBackgroundColor(0);
				menu3.setBackgroundColor(0);
				menu2.setBackgroundResource(R.drawable.beijing);
				
			} else if (a ==b3 ) {
				Log.e("haoiiiiii", a+"++++++++"+b3);
				menu0.setBackgroundColor(0);
				menu1.setBackgroundColor(0);
				menu2.setBackgroundColor(0);
				menu4.setBackgroundColor(0);
				menu3.setBackgroundResource(R.drawable.beijing);
				
			}else if (a ==b4 ) {
				Log.e("haoiiiiii", a+"++++++++"+b4);
				menu0.setBackgroundColor(0);
				menu1.setBackgroundColor(0);
				menu2.setBackgroundColor(0);
				menu3.setBackgroundColor(0);
				menu4.setBackgroundResource(R.drawable.beijing);
				 
			}else {
				menu0.setBackgroundColor(0);
				menu1.setBackgroundColor(0);
				menu2.setBackgroundColor(0);
				menu3.setBackgroundColor(0);
				menu4.setBackgroundColor(0);
				 
			}
		}
		
	}
	protected void myHandleMessage(Message msg) {
		// The server text is read from the message's data bundle under "msg". A null or empty text
		// only reaches makeToast and leaves any progress dialog open. Otherwise the dialog is
		// closed and msg.what selects the handling. A subclass that overrides this and still calls
		// super keeps the colour and token handling.
		String mHttpReturn = msg.getData().getString("msg");
		if (mHttpReturn == null || mHttpReturn.equals("")) {
			makeToast(mHttpReturn);
		}else{
			closeProgress();
			switch (msg.what) {
			case 4:
				// Code 4 reports R.string.net_error instead of parsing the text.
				makeToast(this.getString(R.string.net_error));
				closeProgress();
				break;
			case 0:
				try {
					// A reply with a non-empty color field is cut to its last seven characters,
					// stored on YidongApplication.App, and applied at once to whichever of head,
					// ui_bottom and botto exist. Malformed JSON is only printed as a stack trace.
					JSONObject js=new JSONObject(mHttpReturn);
					if (js.has("color")) {
						String c=js.getString("color");
						if (c.length()>0) {
							String cc = c.substring(c.length()-7, c.length());
							YidongApplication.App.setColor(cc);
							if (head!=null) {									
								head.setBackgroundColor(Color.parseColor(cc));
							}
							if (ui_bottom!=null) { 
								ui_bottom.setBackgroundColor(Color.parseColor(cc));
							}
							if (botto!=null) {
								botto.setBackgroundColor(Color.parseColor(cc));
							}
						}
					}
				} catch (JSONException e1) { 
					e1.printStackTrace();
				}
				break;
			case 11://获取token
				JSONObject json;
				try {
					// getString throws when appid or token is missing. The catch then skips
					// setting App.net to 1000, so App.net keeps its earlier value and the next
					// screen created online may request a token again.
					json = new JSONObject(mHttpReturn);	
					String appid=json.getString("appid");
					String token=json.getString("token");
					if (appid!=null&&appid.length()>0) {
						YidongApplication.App.setAppid(appid); 
					}
					if (token!=null&&token.length()>0) {
						YidongApplication.App.setToken(token); 
					}
					YidongApplication.App.net=1000;
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
		}
	}
	/**
	 * 底部
	 */
	private void initBottomLayout() {
		  // bottomLay and ui_bottom both refer to the same R.id.bottom view, found separately here
		  // and in inintWhichC.
		  bottomLay = (LinearLayout) this.findViewById(R.id.bottom);
		  menu0 = (LinearLayout) this.findViewById(R.id.menu0);
		  menu1 = (LinearLayout) this.findViewById(R.id.menu1);
		  menu2 = (LinearLayout) this.findViewById(R.id.menu2);
		  menu3 = (LinearLayout) this.findViewById(R.id.menu3);
		  menu4 = (LinearLayout) this.findViewById(R.id.menu4);
		  icon0 = (ImageView)this.findViewById(R.id.icon0);//menu0
		  icon1 = (ImageView)this.findViewById(R.id.icon1);
		  icon2 = (ImageView)this.findViewById(R.id.icon2);
		  icon3 = (ImageView)this.findViewById(R.id.icon3);
		  icon4 = (ImageView)this.findViewById(R.id.icon4);
		  
		  tv0 = (TextView)findViewById(R.id.text0);
		  tv1 = (TextView)findViewById(R.id.text1);
		  tv2 = (TextView)findViewById(R.id.text2);
		  tv3 = (TextView)findViewById(R.id.text3);
		  tv4 = (TextView)findViewById(R.id.text4);
		  
		  // Highlights the tab stored in App.which and fills in the labels before any listener is
		  // attached.
		  initBottomButtonData();

		  // Tab 0 sets App.which to 0 and highlights itself at once on the UI thread. A worker
		  // thread then calls LoadingActivity.getIndex with this activity and finishes it when
		  // getIndex returns. Looper.prepare gives the worker a Looper, which toasts or handlers
		  // created on that thread need. Looper.loop then blocks the worker until that Looper is
		  // quit.
		  menu0.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					YidongApplication.App.which=0;
					menu0.setBackgroundResource(R.drawable.beijing);
					menu1.setBackgroundColor(0);
					menu2.setBackgroundColor(0);
					menu4.setBackgroundColor(0);
					menu3.setBackgroundColor(0);
					new Thread() {
						public void run() {
							Looper.prepare();
							LoadingActivity.getIndex(mActivity);
							finish();
							MyUtil.quitLooperLater();
							Looper.loop();
						}
					}.start();
				}
			});
			// Tab 1 highlights itself at once, then on a worker thread opens the module described
			// by the first entry of getIndexOneBean's navigation list, chosen by its tid string.
			// When isOne is false, only the highlight and the Looper steps happen. When the list
			// is null or empty, a toast reports that the module has no data.
			menu1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					YidongApplication.App.which=1;
					menu0.setBackgroundColor(0);
					menu2.setBackgroundColor(0);
					menu4.setBackgroundColor(0);
					menu3.setBackgroundColor(0);
					menu1.setBackgroundResource(R.drawable.beijing);
					new Thread() {
						@SuppressLint("ShowToast")
						public void run() {
							Looper.prepare();

							if (YidongApplication.App.isOne()) {
								if (YidongApplication.App.getIndexOneBean()
										.getCustomerData() != null
										&& YidongApplication.App
												.getIndexOneBean()
												.getCustomerData().size() > 0) {

									Intent intent = null;
									// The first entry's id is saved as the event id before
									// dispatch. initb later uses it to re-highlight this tab, and
									// showShare puts it into the shared link.
									YidongApplication.App.seteventid(((CustomerNavigationBean) YidongApplication.App.getIndexOneBean()
													.getCustomerData().get(0)).getId_N());
									String tid = ((CustomerNavigationBean) YidongApplication.App.getIndexOneBean()
											.getCustomerData().get(0)).getTid_N();
									// Branches that assign intent rely on the shared start step
									// after the chain. tids 31, 21, 22, 25 and 20 start or share
									// on their own and leave intent null, so that step does
									// nothing. tid 9 assigns nothing and opens nothing. An unknown
									// tid shows a toast and returns before MyUtil.quitLooperLater
									// and Looper.loop, which ends the thread.
									if (tid.equals("1")) {
										intent = new Intent(mActivity,
												NewsActivity.class);
									} else if (tid.equals("27")) {
										intent = new Intent(mActivity,
												VideoModelActivity.class);
									} else if (tid.equals("26")) {
										intent = new Intent(mActivity,
												CircleActivity.class);
									} else if (tid.equals("2")) {
										intent = new Intent(mActivity,
												AlbumActivity.class);
									} else if (tid.equals("3")) {
										intent = new Intent(mActivity,
												CommodityActivity.class);
										intent.putExtra("brandid", "");
									} else if (tid.equals("31")) {
										intent = new Intent(mActivity,
												MyWebViewActivity.class);//网页模块
										// MyWebViewActivity receives ZXing_Result "31" and is
										// started right here. intent is then set to null so the
										// shared step does not start it a second time with the
										// data bundle.
										intent.putExtra("ZXing_Result", "31");
										startActivity(intent);
										overridePendingTransition(R.anim.zoomin,
										R.anim.zoomout);
										intent = null;
									} else if (tid.equals("4")) {
										intent = new Intent(mActivity,
												SignUpActivity.class);
									} else if (tid.equals("5")) {
										intent = new Intent(mActivity,
												CouponListActivity.class);
									} else if (tid.equals("6")) {
										intent = new Intent(mActivity,
												MyMapActivity.class);
									} else if (tid.equals("7")) {
										intent = new Intent(mActivity,
												SmsActivity.class);
									} else if (tid.equals("8")) {
										intent = new Intent(mActivity,
												AboutUsActivity.class);
									} else if (tid.equals("9")) {

									} else if (tid.equals("10")) {
										intent = new Intent(mActivity,
												AskActivity.class);
									} else if (tid.equals("11")) {
										intent = new Intent(mActivity,
												OnlineServiceActivity.class);
									} else if (tid.equals("12")) {
										intent = new Intent(mActivity,
												NewsCommentActivity.class);
									} else if (tid.equals("13")) {
										intent = new Intent(mActivity,
												FAQActivity.class);
									} else if (tid.equals("14")) {
										intent = new Intent(mActivity,
												SearchActivity.class);
									} else if (tid.equals("15")) {
										intent = new Intent(mActivity,
												DiyActivity.class);
									} else if (tid.equals("17")) {
										intent = new Intent(mActivity,
												OnePagerActivity.class);
									} else if (tid.equals("18")) {
										intent = new Intent(mActivity,
												AdListActivity.class);
									} else if (tid.equals("24")) {
										// In this tab, tid 24 opens ThreeAlbumActivity, whereas
										// tabs 2–4 use 24 for the shopping cart.
										intent = new Intent(mActivity,
												ThreeAlbumActivity.class);
									}  else if (tid.equals("21")) {		
										
										// The share text uses the style bean's wxurl when a style
										// bean exists, else R.string.share_content. It is handed
										// to MyUtil.share with the share title and no screen
										// change.
										String t = "";
										if (YidongApplication.App
												.getStyleBean() != null) {
											t = "APP下载地址:"
													+ YidongApplication.App
															.getStyleBean()
															.getWxurl();
										} else {
											t = mActivity.getResources()
													.getString(
															R.string.share_content);
										}
										MyUtil.share(
												mActivity
														.getResources()
														.getString(
																R.string.share_title),
												t, mActivity);
									}else if (tid.equals("22")) {
										Intent intents = new Intent(mActivity,CollectionActivity.class);
										startActivity(intents);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									}else if (tid.equals("25")) {
										Intent intents = new Intent(mActivity,CaptureActivity.class);		//二维码
										startActivity(intents);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									}else if (tid.equals("23")) {
										intent = new Intent(mActivity, DiyInfoActivity.class);	//自定义
									}else if (tid.equals("20")) {
										// Each opening of the cart passes a fresh key from
										// MyUtil.generateCarKey as the cartkey extra.
										String cartkey=MyUtil.generateCarKey();
										Intent in=new Intent(mActivity,ShoppingCarActivity.class);	
										in.putExtra("cartkey", cartkey);
										startActivity(in);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									}
									else if(tid.equals("29")){		
										// tid 29 needs a logged-in user. With no current bean,
										// GoLogingActivity opens and run returns without entering
										// the loop. Otherwise App.which is set from the first true
										// of isOne, isTwo, isThree and isFour, not from the tapped
										// tab, and DescriptionActivity is chosen.
										if (YidongApplication.App.getCurrentBean() == null) {
											Intent intents = new Intent(mActivity,
													GoLogingActivity.class);// 登陆界面
											mActivity.startActivity(intents);
											mActivity.overridePendingTransition(
													R.anim.zoomin, R.anim.zoomout);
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
														mActivity,
														DescriptionActivity.class);
											
										}
									}
									else if (tid.equals("102")) {
										intent = new Intent(mActivity,
												JZMapActivity.class);
									} 
									else if (tid.equals("101")) {//论坛
										intent = new Intent(mActivity,
												ForumActivity.class);
									}else if(tid.equals("16")){
										intent = new Intent(mActivity, ShengHuoActivity.class);
									}else if(tid.equals("103")){
										intent = new Intent(mActivity, XinxiIndexActivity.class);	// 资讯
									}
									 else {
										 Toast.makeText(mActivity, "id为: " + tid + "  没有找到系统模型", Toast.LENGTH_LONG).show();
										return;
									}
									// The whole navigation list goes in as the serializable extra
									// "data", with the bean's name under "name", so the target
									// screen reads the same entries the tab was built from. The
									// start and its zoom transition are issued from this worker
									// thread.
									if (intent != null) {
										Bundle b = new Bundle();
										b.putSerializable("data", YidongApplication.App
												.getIndexOneBean().getCustomerData());
										intent.putExtras(b);
										intent.putExtra("name", YidongApplication.App.getIndexOneBean().getName());
										startActivity(intent);
										overridePendingTransition(R.anim.zoomin,
												R.anim.zoomout);
									}
								} else {
									// This toast is created on the worker thread, which can show
									// it because Looper.prepare gave the thread a Looper.
									Toast.makeText(mActivity, "该模块没有数据",Toast.LENGTH_LONG)
											.show();
								}

							}

							// Reached on every path except the early returns, namely the login
							// redirect and the unknown-tid toast.
							MyUtil.quitLooperLater();
							Looper.loop();
						}
					}.start();
				}
			});
			// Same dispatch as tab 1, but over getIndexTwoBean and isTwo with a different code
			// table. Here 24 is the shopping cart and 19 is added, while 20 and the
			// ThreeAlbumActivity mapping are absent, so tid 20 in this tab reaches the
			// unknown-module toast.
			menu2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					YidongApplication.App.which=2;
					menu0.setBackgroundColor(0);
					menu1.setBackgroundColor(0);
					menu4.setBackgroundColor(0);
					menu3.setBackgroundColor(0);
					menu2.setBackgroundResource(R.drawable.beijing);
					new Thread() {
						public void run() {
							Looper.prepare();
							if (YidongApplication.App.isTwo()) {
								if (YidongApplication.App.getIndexTwoBean().getCustomerData() != null
										&& YidongApplication.App
										.getIndexTwoBean()
										.getCustomerData().size() > 0) {

									Intent intent = null;
									YidongApplication.App.seteventid(((CustomerNavigationBean) YidongApplication.App
											.getIndexTwoBean()
											.getCustomerData().get(0)).getId_N());

									String tid = ((CustomerNavigationBean) YidongApplication.App
											.getIndexTwoBean()
											.getCustomerData().get(0))
											.getTid_N();
									if (tid.equals("1")) {
										intent = new Intent(mActivity,
												NewsActivity.class);
									} else if (tid.equals("26")) {
										intent = new Intent(mActivity,
												CircleActivity.class);
									}else if (tid.equals("27")) {
										intent = new Intent(mActivity,
												VideoModelActivity.class);
									} else if (tid.equals("21")) {
										String t = "";
										if (YidongApplication.App
												.getStyleBean() != null) {
											t = "APP下载地址:"
													+ YidongApplication.App
															.getStyleBean()
															.getWxurl();
										} else {
											t = mActivity.getResources()
													.getString(
															R.string.share_content);
										}
										MyUtil.share(
												mActivity
														.getResources()
														.getString(
																R.string.share_title),
												t, mActivity);
									}else if (tid.equals("22")) {
										Intent intents = new Intent(mActivity,CollectionActivity.class);
										startActivity(intents);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									}else if (tid.equals("25")) {
										Intent intents = new Intent(mActivity,CaptureActivity.class);		//二维码
										startActivity(intents);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									}else if (tid.equals("23")) {
										intent = new Intent(mActivity, DiyInfoActivity.class);	//自定义
									} else if (tid.equals("24")) {
										String cartkey=MyUtil.generateCarKey();
										Intent in=new Intent(mActivity,ShoppingCarActivity.class);	
										in.putExtra("cartkey", cartkey);
										startActivity(in);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									} else if (tid.equals("2")) {
										intent = new Intent(mActivity,
												AlbumActivity.class);
									} else if (tid.equals("3")) {
										intent = new Intent(mActivity,
												CommodityActivity.class);
										intent.putExtra("brandid", "");
									} else if (tid.equals("31")) {
										intent = new Intent(mActivity,
												MyWebViewActivity.class);
										intent.putExtra("ZXing_Result", "31");
										startActivity(intent);
										overridePendingTransition(R.anim.zoomin,
										R.anim.zoomout);
										intent = null;
									} else if (tid.equals("4")) {
										intent = new Intent(mActivity,
												SignUpActivity.class); 
									} else if (tid.equals("5")) {
										intent = new Intent(mActivity,
												CouponListActivity.class);
									} else if (tid.equals("6")) {
										intent = new Intent(mActivity,
												MyMapActivity.class);
									} else if (tid.equals("7")) {
										intent = new Intent(mActivity,
												SmsActivity.class);
									} else if (tid.equals("8")) {
										intent = new Intent(mActivity,
												AboutUsActivity.class);
									} else if (tid.equals("9")) {

									} else if (tid.equals("10")) {
										intent = new Intent(mActivity,
												AskActivity.class);
									} else if (tid.equals("11")) {
										intent = new Intent(mActivity,
												OnlineServiceActivity.class);
									} else if (tid.equals("12")) {
										intent = new Intent(mActivity,
												NewsCommentActivity.class);
									} else if (tid.equals("13")) {
										intent = new Intent(mActivity,
												FAQActivity.class);
									} else if (tid.equals("14")) {
										intent = new Intent(mActivity,
												SearchActivity.class);
									} else if (tid.equals("15")) {
										intent = new Intent(mActivity,
												DiyActivity.class);
									} else if (tid.equals("17")) {
										intent = new Intent(mActivity,
												OnePagerActivity.class);
									} else if (tid.equals("18")) {
										intent = new Intent(mActivity,
												AdListActivity.class);
									} else if (tid.equals("19")) {
										// tid 19 sends a user with no current bean to
										// LoginActivity, with login_success_activity set to
										// IndexActivity's class name, and returns. A logged-in
										// user gets IndividualCenterActivity after App.which is
										// recomputed from the index flags.
										if (YidongApplication.App.getCurrentBean() == null) {
											Intent intents = new Intent(mActivity,
													LoginActivity.class);
											intents.putExtra(
													"login_success_activity",
													IndexActivity.class.getName());
											mActivity.startActivity(intents);
											mActivity.overridePendingTransition(
													R.anim.zoomin, R.anim.zoomout);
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
											intent = new Intent(mActivity, IndividualCenterActivity.class);
										}
									}else if (tid.equals("101")) {//论坛
										intent = new Intent(mActivity,
												ForumActivity.class);
									} else if (tid.equals("102")) {
										intent = new Intent(mActivity,
												JZMapActivity.class);
									} else if (tid.equals("16")) {
										intent = new Intent(mActivity,
												ShengHuoActivity.class);
									}  else if (tid.equals("29")) {
										if(YidongApplication.App.getCurrentBean() == null){
										Intent intents = new Intent(mActivity,GoLogingActivity.class);// 登陆界面
										mActivity.startActivity(intents);
										mActivity.overridePendingTransition(
										R.anim.zoomin,
										R.anim.zoomout);
										return; }
										else{
											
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
										
										intent = new Intent(mActivity, DescriptionActivity.class);
										}
									}else if(tid.equals("103")){
										intent = new Intent(mActivity, XinxiIndexActivity.class);	// 资讯
									} else {
										 Toast.makeText(mActivity, "id为: " + tid + "  没有找到系统模型",Toast.LENGTH_LONG).show();
											
										return;
									}
									// The extras come from getIndexTwoBean, so the opened screen
									// sees tab 2's entries and name.
									if (intent != null) {
										Bundle b = new Bundle();
										b.putSerializable("data",
												YidongApplication.App
														.getIndexTwoBean()
														.getCustomerData());
										intent.putExtras(b);
										intent.putExtra("name", YidongApplication.App.getIndexTwoBean().getName());
										startActivity(intent);
										overridePendingTransition(R.anim.zoomin,
												R.anim.zoomout);
									}
								} else {
									Toast.makeText(mActivity, "该模块没有数据",Toast.LENGTH_LONG)
											.show();
								}
							}
							MyUtil.quitLooperLater();
							Looper.loop();
						}
					}.start();
				}
			});
			// Mirror of tab 2 over getIndexThreeBean and isThree, with the same code table: 24 is
			// the cart, 19 and 29 are login-gated, and 20 is unknown.
			menu3.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					YidongApplication.App.which=3;
					menu0.setBackgroundColor(0);
					menu1.setBackgroundColor(0);
					menu2.setBackgroundColor(0);
					menu4.setBackgroundColor(0);
					menu3.setBackgroundResource(R.drawable.beijing);
					new Thread() {
						public void run() {
							Looper.prepare();
							if (YidongApplication.App.isThree()) {
								if (YidongApplication.App.getIndexThreeBean()
										.getCustomerData() != null
										&& YidongApplication.App
												.getIndexThreeBean()
												.getCustomerData().size() > 0) {

									Intent intent = null;
									YidongApplication.App.seteventid(((CustomerNavigationBean) YidongApplication.App
											.getIndexThreeBean()
											.getCustomerData().get(0)).getId_N());
									String tid = ((CustomerNavigationBean) YidongApplication.App
											.getIndexThreeBean()
											.getCustomerData().get(0))
											.getTid_N();
									if (tid.equals("1")) {
										intent = new Intent(mActivity,
												NewsActivity.class);
									} else if (tid.equals("26")) {
										intent = new Intent(mActivity,
												CircleActivity.class);
									}else if (tid.equals("27")) {
										intent = new Intent(mActivity,
												VideoModelActivity.class);
									} else if (tid.equals("21")) {
										String t = "";
										if (YidongApplication.App
												.getStyleBean() != null) {
											t = "APP下载地址:"
													+ YidongApplication.App
															.getStyleBean()
															.getWxurl();
										} else {
											t = mActivity.getResources()
													.getString(
															R.string.share_content);
										}
										MyUtil.share(
												mActivity
														.getResources()
														.getString(
																R.string.share_title),
												t, mActivity);
									}else if (tid.equals("22")) {
										Intent intents = new Intent(mActivity,CollectionActivity.class);
										startActivity(intents);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									}else if (tid.equals("25")) {
										Intent intents = new Intent(mActivity,CaptureActivity.class);		//二维码
										startActivity(intents);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									}else if (tid.equals("23")) {
										intent = new Intent(mActivity, DiyInfoActivity.class);	//自定义
									} else if (tid.equals("24")) {
										String cartkey=MyUtil.generateCarKey();
										Intent in=new Intent(mActivity,ShoppingCarActivity.class);	
										in.putExtra("cartkey", cartkey);
										startActivity(in);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									} else if (tid.equals("2")) {
										intent = new Intent(mActivity,
												AlbumActivity.class);
									} else if (tid.equals("3")) {
										intent = new Intent(mActivity,
												CommodityActivity.class);
										intent.putExtra("brandid", "");
									} else if (tid.equals("31")) {
										intent = new Intent(mActivity,
												MyWebViewActivity.class);
										intent.putExtra("ZXing_Result", "31");
										startActivity(intent);
										overridePendingTransition(R.anim.zoomin,
										R.anim.zoomout);
										intent = null;
									} else if (tid.equals("4")) {
										intent = new Intent(mActivity,
												SignUpActivity.class);
									} else if (tid.equals("5")) {
										intent = new Intent(mActivity,
												CouponListActivity.class);
									} else if (tid.equals("6")) {
										intent = new Intent(mActivity,
												MyMapActivity.class);
									} else if (tid.equals("7")) {
										intent = new Intent(mActivity,
												SmsActivity.class);
									} else if (tid.equals("8")) {
										intent = new Intent(mActivity,
												AboutUsActivity.class);
									} else if (tid.equals("9")) {

									} else if (tid.equals("10")) {
										intent = new Intent(mActivity,
												AskActivity.class);
									} else if (tid.equals("11")) {
										intent = new Intent(mActivity,
												OnlineServiceActivity.class);
									} else if (tid.equals("12")) {
										intent = new Intent(mActivity,
												NewsCommentActivity.class);
									} else if (tid.equals("13")) {
										intent = new Intent(mActivity,
												FAQActivity.class);
									} else if (tid.equals("14")) {
										intent = new Intent(mActivity,
												SearchActivity.class);
									} else if (tid.equals("15")) {
										intent = new Intent(mActivity,
												DiyActivity.class);
									} else if (tid.equals("17")) {
										intent = new Intent(mActivity,
												OnePagerActivity.class);
									} else if (tid.equals("18")) {
										intent = new Intent(mActivity,
												AdListActivity.class);
									} else if (tid.equals("19")) {
										if (YidongApplication.App.getCurrentBean() == null) {
											Intent intents = new Intent(mActivity,LoginActivity.class);
											intents.putExtra("login_success_activity",IndexActivity.class.getName());
											mActivity.startActivity(intents);
											mActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
											return;
										} else {
											// Example: when isOne is true, App.which becomes 1
											// even though this tap set it to 3 a moment earlier.
											// It becomes 0 only when none of the four flags is
											// set.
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
											intent = new Intent(mActivity, IndividualCenterActivity.class);
										}
									} else if(tid.equals("29")){
										if(YidongApplication.App.getCurrentBean() == null){
										Intent intents = new Intent(mActivity,GoLogingActivity.class);// 登陆界面
										mActivity.startActivity(intents);
										mActivity.overridePendingTransition(
										R.anim.zoomin,
										R.anim.zoomout);
										return; }
										else{
											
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
											intent = new Intent(mActivity, DescriptionActivity.class);
										
										}
									} else if (tid.equals("102")) {
										intent = new Intent(mActivity,
												JZMapActivity.class);
									} else if (tid.equals("101")) {//论坛
										intent = new Intent(mActivity,
												ForumActivity.class);
									} else if (tid.equals("16")) {
										intent = new Intent(mActivity,
												ShengHuoActivity.class);
									}  
									else if(tid.equals("103")){
										intent = new Intent(mActivity, XinxiIndexActivity.class);	// 资讯
									}else {
										 Toast.makeText(mActivity, "id为: " + tid + "  没有找到系统模型",          Toast.LENGTH_LONG).show();
										return;
									}
									// The extras come from getIndexThreeBean, matching the entry
									// whose tid was dispatched.
									if (intent != null) {
										Bundle b = new Bundle();
										b.putSerializable("data",YidongApplication.App.getIndexThreeBean().getCustomerData());
										intent.putExtras(b);
										intent.putExtra("name", YidongApplication.App.getIndexThreeBean().getName());
										startActivity(intent);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									}
								} else {
									Toast.makeText(mActivity, "该模块没有数据",Toast.LENGTH_LONG)
											.show();
								}
							}
							MyUtil.quitLooperLater();
							Looper.loop();
						}
					}.start();
				}
			});
			// Same table as tabs 2 and 3, over getIndexFourBean and isFour, plus tid 20. In this
			// tab, 20 is a login-gated route to IndividualCenterActivity rather than the cart that
			// tab 1 uses.
			menu4.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					YidongApplication.App.which=4;
					menu0.setBackgroundColor(0);
					menu1.setBackgroundColor(0);
					menu2.setBackgroundColor(0);
					menu3.setBackgroundColor(0);
					menu4.setBackgroundResource(R.drawable.beijing);
					new Thread() {
						public void run() {
							Looper.prepare();
							if (YidongApplication.App.isFour()) {
								if (YidongApplication.App.getIndexFourBean()
										.getCustomerData() != null
										&& YidongApplication.App
										.getIndexFourBean()
										.getCustomerData().size() > 0) {

									Intent intent = null;
									YidongApplication.App.seteventid(((CustomerNavigationBean) YidongApplication.App
											.getIndexFourBean()
											.getCustomerData().get(0)).getId_N());
									String tid = ((CustomerNavigationBean) YidongApplication.App
											.getIndexFourBean()
											.getCustomerData().get(0))
											.getTid_N();
									if (tid.equals("1")) {
										intent = new Intent(mActivity,
												NewsActivity.class);
									} else if (tid.equals("26")) {
										intent = new Intent(mActivity,
												CircleActivity.class);
									} else if (tid.equals("27")) {
										intent = new Intent(mActivity,
												VideoModelActivity.class);
									} else if (tid.equals("21")) {
										String t = "";
										if (YidongApplication.App
												.getStyleBean() != null) {
											t = "APP下载地址:"
													+ YidongApplication.App
															.getStyleBean()
															.getWxurl();
										} else {
											t = mActivity.getResources()
													.getString(
															R.string.share_content);
										}
										MyUtil.share(
												mActivity
														.getResources()
														.getString(
																R.string.share_title),
												t, mActivity);
									}else if (tid.equals("22")) {
										Intent intents = new Intent(mActivity,CollectionActivity.class);
										startActivity(intents);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									}else if (tid.equals("25")) {
										Intent intents = new Intent(mActivity,CaptureActivity.class);		//二维码
										startActivity(intents);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									}else if (tid.equals("23")) {
										intent = new Intent(mActivity, DiyInfoActivity.class);	//自定义
									} else if (tid.equals("24")) {
										String cartkey=MyUtil.generateCarKey();
										Intent in=new Intent(mActivity,ShoppingCarActivity.class);	
										in.putExtra("cartkey", cartkey);
										startActivity(in);
										overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
									} else if (tid.equals("2")) {
										intent = new Intent(mActivity,
												AlbumActivity.class);
									} else if (tid.equals("3")) {
										intent = new Intent(mActivity,
												CommodityActivity.class);
										intent.putExtra("brandid", "");
									} else if (tid.equals("31")) {
										intent = new Intent(mActivity,
												MyWebViewActivity.class);
										intent.putExtra("ZXing_Result", "31");
										startActivity(intent);
										overridePendingTransition(R.anim.zoomin,
										R.anim.zoomout);
										intent = null;
									} else if (tid.equals("4")) {
										intent = new Intent(mActivity,
												SignUpActivity.class);
									} else if (tid.equals("5")) {
										intent = new Intent(mActivity,
												CouponListActivity.class);
									} else if (tid.equals("6")) {
										intent = new Intent(mActivity,
												MyMapActivity.class);
									} else if (tid.equals("7")) {
										intent = new Intent(mActivity,SmsActivity.class);
									} else if (tid.equals("8")) {
										intent = new Intent(mActivity,
												AboutUsActivity.class);
									} else if (tid.equals("9")) {

									} else if (tid.equals("10")) {
										intent = new Intent(mActivity,
												AskActivity.class);
									} else if (tid.equals("11")) {
										intent = new Intent(mActivity,
												OnlineServiceActivity.class);
									} else if (tid.equals("12")) {
										intent = new Intent(mActivity,
												NewsCommentActivity.class);
									} else if (tid.equals("13")) {
										intent = new Intent(mActivity,
												FAQActivity.class);
									} else if (tid.equals("14")) {
										intent = new Intent(mActivity,
												SearchActivity.class);
									} else if (tid.equals("15")) {
										intent = new Intent(mActivity,
												DiyActivity.class);
									} else if (tid.equals("17")) {
										intent = new Intent(mActivity,
												OnePagerActivity.class);
									} else if (tid.equals("18")) {
										intent = new Intent(mActivity,
												AdListActivity.class);
									} else if (tid.equals("19")) {
										if (YidongApplication.App.getCurrentBean() == null) {
											Intent intents = new Intent(mActivity,
													LoginActivity.class);
											intents.putExtra(
													"login_success_activity",
													IndexActivity.class.getName());
											mActivity.startActivity(intents);
											mActivity.overridePendingTransition(
													R.anim.zoomin, R.anim.zoomout);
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
													mActivity,
													IndividualCenterActivity.class);
										}
									} else if (tid.equals("29")) {
										if(YidongApplication.App.getCurrentBean() == null){
										Intent intents = new Intent(mActivity,GoLogingActivity.class);// 登陆界面
										mActivity.startActivity(intents);
										mActivity.overridePendingTransition(
										R.anim.zoomin,
										R.anim.zoomout);
										return; }
										else{
											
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
										
										intent = new Intent(mActivity, DescriptionActivity.class);
									}} else if (tid.equals("102")) {
										intent = new Intent(mActivity,
												JZMapActivity.class);
									} else if (tid.equals("101")) {
										intent = new Intent(mActivity,
												ForumActivity.class);//论坛
									} else if (tid.equals("16")) {
										intent = new Intent(mActivity,
												ShengHuoActivity.class);
									} else if (tid.equals("20")) {
										// Unlike tid 19, App.which is not recomputed before
										// IndividualCenterActivity opens, so it stays at the 4 set
										// by this tap.
										if (YidongApplication.App.getCurrentBean() == null) {
											Intent intents = new Intent(mActivity,
													LoginActivity.class);
											intents.putExtra(
													"login_success_activity",
													IndexActivity.class.getName());
											mActivity.startActivity(intents);
											mActivity.overridePendingTransition(
													R.anim.zoomin, R.anim.zoomout);
											return;
										} else {
										intent = new Intent(
													mActivity,
													IndividualCenterActivity.class);
										}
									} 	else if(tid.equals("103")){
										intent = new Intent(mActivity, XinxiIndexActivity.class);	// 资讯
									} else {
										 Toast.makeText(mActivity, "id为: " + tid + "  没有找到系统模型",
												 Toast.LENGTH_LONG).show();
										return;
									}
									if (intent != null) {
										Bundle b = new Bundle();
										b.putSerializable("data",
												YidongApplication.App
														.getIndexFourBean()
														.getCustomerData());
										intent.putExtras(b);
										intent.putExtra("name", YidongApplication.App.getIndexFourBean().getName());
										startActivity(intent);
										overridePendingTransition(R.anim.zoomin,
												R.anim.zoomout);
									}
								} else {
									Toast.makeText(mActivity, "该模块没有数据",
											Toast.LENGTH_LONG).show();
								}
							}
							MyUtil.quitLooperLater();
							Looper.loop();
						}
					}.start();
				}
			});
		 
	}

	/**
	 * 初始标题-Title样式部分
	 */
	private void initTitleLayout() {
		// requestWindowFeature has to be called before setContentView, so each branch requests its
		// feature first. The custom path also needs getTitleLayout above 0; a custom type with no
		// title layout falls through to the plain branch.
		int t = getTitleType();
		if (t == TITLE_TYPE_CUSTOM && getTitleLayout() > 0) {
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			// 加载内容布局文件
			this.setContentView(getLayoutId());
			// 自定义标题
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					getTitleLayout());
		} else if (t == TITLE_TYPE_NO_TITLE) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// 加载内容布局文件
			this.setContentView(getLayoutId());
		} else {
			this.setContentView(getLayoutId());
		}
	}
	/**
	 * 检查是否有网络连接，并获取到结果
	 * 
	 * @return
	 */
	public boolean checkNet() {
		// net_isOK becomes true only when an active network reports isConnected and its state is
		// CONNECTED. Nothing on the no-network path sets it back to false; only a thrown exception
		// does. So once true, it stays true across later calls on the same instance.
		try {
			ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);// 获取系统的连接服务
			NetworkInfo info = null;
			if (conMan != null) {
				info = conMan.getActiveNetworkInfo();// 获取网络的连接情况
				if (info != null && info.isConnected()) {
					if (info.getState() == NetworkInfo.State.CONNECTED) {// 判断当前网络是否已经连接
						net_isOK = true;
					}
				}
			}
		} catch (Exception e) {
			net_isOK=false;
		}
				
		return net_isOK;
	}
	/**
	 * toast提示
	 * 
	 * @param text
	 *            提示文字
	 */
	protected void makeToast(String text) {
		// The toast sits at the bottom of the screen, raised 50 pixels.
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 50);
        toast.show();	
	}
	/**
	 * On first use, showDialog(1) builds the dialog through onCreateDialog and caches it for this
	 * activity, so progressDialog is set before the next line reads it. Its content is replaced
	 * with R.layout.refreshicon after it is shown, and touches outside do not dismiss it.
	 */
	public void showProgress() {
		this.showDialog(1);
		progressDialog.setContentView(R.layout.refreshicon);
		progressDialog.setCanceledOnTouchOutside(false);
	}
	/**
	 * Does nothing before the first showProgress, while the field is still null, or when the
	 * dialog is not showing. dismissDialog keeps the cached dialog for the next showProgress.
	 */
	public void closeProgress() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()){
				this.dismissDialog(1);
			}
		}
	}
	/**
	 * Only id 1 produces a dialog, a new ProgressDialog stored in progressDialog; any other id
	 * returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		switch (id) {
		case 1:
			progressDialog = new ProgressDialog(this);
			return progressDialog;
		}
		return null;
	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * 按子项宽度设置GridView的宽度和列数
	 * 
	 * @param gridview
	 */
	public void setListViewWidthBasedOnChildren(GridView gridview) {
		// 获取gridview的adapter
		NavigationGridAdapter listAdapter = (NavigationGridAdapter) gridview.getAdapter();
		// The adapter must be a NavigationGridAdapter, or the cast above throws. A grid with no
		// adapter is left unchanged.
		if (listAdapter == null) {
			return;
		}
		// Each item is built through the adapter and measured with spec 0, which is unspecified,
		// and its width plus 2 is summed. The grid gets one column per item and adds its own
		// measured width once per gap. For example, three 100 px items give 306, plus twice the
		// grid's measured width, which is 0 if the grid has not been measured yet.
		int totalWidth = 0;
		int len = listAdapter.getCount();
		for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, gridview);
			listItem.measure(0, 0); // 计算子项View 的宽度和高度
			Log.e("111","++++"+listItem.getMeasuredWidth());
			totalWidth += listItem.getMeasuredWidth()+2; // 统计所有子项的总宽度
		}

		ViewGroup.LayoutParams params = gridview.getLayoutParams();
		params.width = totalWidth + gridview.getMeasuredWidth()
				* (listAdapter.getCount() - 1);
		gridview.setLayoutParams(params);
		gridview.setNumColumns(listAdapter.getCount());
	}
	
	/**
	 * 初始化底部按钮数据
	 */
	public void initBottomButtonData() {
		// App.which picks the highlighted tab: 0–4 map to menu0–menu4, while 5 and any other value
		// highlight none.
		switch (YidongApplication.App.which) {
		case 0:

			menu0.setBackgroundResource(R.drawable.beijing);
			break;
		case 1:
			menu1.setBackgroundResource(R.drawable.beijing);
			break;
		case 2:
			menu2.setBackgroundResource(R.drawable.beijing);
			break;
		case 3:
			menu3.setBackgroundResource(R.drawable.beijing);
			break;
		case 4:
			menu4.setBackgroundResource(R.drawable.beijing);
			break;
		case 5:
			 
			break;
		default:

			break;
		}

		// tv0 is set to 主页 only together with tv1, when isOne is true. Each of tv2–tv4 takes its
		// index bean's name only when its flag is set, so the other labels keep the layout's text.
		if (YidongApplication.App.isOne()) {

			tv0.setText("主页");
			tv1.setText(YidongApplication.App.getIndexOneBean().getName());
		}
		if (YidongApplication.App.isTwo()) {
			tv2.setText(YidongApplication.App.getIndexTwoBean().getName());
		}
		if (YidongApplication.App.isThree()) {
			tv3.setText(YidongApplication.App.getIndexThreeBean().getName());
		}
		if (YidongApplication.App.isFour()) {
			tv4.setText(YidongApplication.App.getIndexFourBean().getName());
		}
		if (YidongApplication.App.getIndexFiveBean() != null) {}
	}

	/**
	 * Each layout code from 1 to 4 makes menu0 visible. Any other code, or a null style bean,
	 * leaves visibility as the layout set it. getLayout must be non-null whenever a style bean
	 * exists.
	 */
	public void refreshBottomLay() {
		if (YidongApplication.App.getStyleBean() != null) {
			if (YidongApplication.App.getStyleBean().getLayout().equals("1")) {
				menu0.setVisibility(View.VISIBLE);
			} else if (YidongApplication.App.getStyleBean().getLayout()
					.equals("2")) {
				menu0.setVisibility(View.VISIBLE);
			} else if (YidongApplication.App.getStyleBean().getLayout()
					.equals("3")) {
				menu0.setVisibility(View.VISIBLE);
			} else if (YidongApplication.App.getStyleBean().getLayout()
					.equals("4")) {
				menu0.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * 分享
	 */
	public void share(int tid,String eventid,String t_id){
		// Builds one link, wxurl?appid=…&token=…&tid=…&eventid=<eventid>_<t_id>, and uses it for
		// the title URL, the text, the url and the site URL. For example, tid 3, eventid "12" and
		// t_id "5" end the link with &tid=3&eventid=12_5. getStyleBean must be non-null, and
		// ShareSDK.initSDK runs on every call before the OnekeyShare is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// title标题
		oks.setTitle(getString(R.string.share));
		// titleUrl是标题的网络链接
		oks.setTitleUrl(YidongApplication.App.getStyleBean().getWxurl()
		+"?"+"appid="+YidongApplication.App.getAppid()+"&"+
		"token="+YidongApplication.App.getToken()+"&"+
		"tid="+tid+"&"+"eventid="+eventid+"_"+t_id);
		// text是分享文本
		oks.setText(YidongApplication.App.getStyleBean().getName()
			+this.getResources().getString(R.string.share_content)+
			YidongApplication.App.getStyleBean().getWxurl()+"?"+"appid="
			+YidongApplication.App.getAppid()+"&"+
			"token="+YidongApplication.App.getToken()+"&"+
			"tid="+tid+"&"+"eventid="+eventid+"_"+t_id);
		// imageUrl是图片的网络路径
		oks.setImageUrl(YidongApplication.App.getStyleBean().getAppicon());
		// url是分享链接
		oks.setUrl(YidongApplication.App.getStyleBean().getWxurl()+"?"+
		"appid="+YidongApplication.App.getAppid()+"&"+
		"token="+YidongApplication.App.getToken()+"&"+
		"tid="+tid+"&"+"eventid="+eventid+"_"+t_id);
		// comment是我对这条分享的评论
		oks.setComment("非常好用的一款APP");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(YidongApplication.App.getStyleBean().getWxurl()+"?"+
		"appid="+YidongApplication.App.getAppid()+"&"+
		"token="+YidongApplication.App.getToken()+"&"+
		"tid="+tid+"&"+"eventid="+eventid+"_"+t_id);
		// The logged copy of the link leaves out the token.
		Log.i("分享地址", YidongApplication.App.getStyleBean().getWxurl()+"?"+
				"appid="+YidongApplication.App.getAppid()+"&"+
				"tid="+tid+"&"+"eventid="+eventid+"_"+t_id);
		
		oks.show(this);
	}
	/**
	 * 分享
	 */
	public void showShare() {
		// Same link shape as share, but tid, eventid and t_id are read from YidongApplication.App.
		// This means the event id saved when a tab opened its module ends up in the shared link.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// title标题
		oks.setTitle(getString(R.string.share));
		// titleUrl是标题的网络链接
		oks.setTitleUrl(YidongApplication.App.getStyleBean().getWxurl()+"?"+
		"appid="+YidongApplication.App.getAppid()+"&"+
		"token="+YidongApplication.App.getToken()+"&"+
		"tid="+YidongApplication.App.getTid()+"&"+
		"eventid="+YidongApplication.App.geteventid()+"_"+YidongApplication.App.getT_id()); 
		// text是分享文本
		oks.setText(YidongApplication.App.getStyleBean().getName()+
				this.getResources().getString(R.string.share_content)+
			YidongApplication.App.getStyleBean().getWxurl()+"?"+"appid="+YidongApplication.App.getAppid()+"&"+
		"token="+YidongApplication.App.getToken()+"&"+
		"tid="+YidongApplication.App.getTid()+"&"+
		"eventid="+YidongApplication.App.geteventid()+"_"+YidongApplication.App.getT_id());
		// imageUrl是图片的网络路径
		oks.setImageUrl(YidongApplication.App.getStyleBean().getAppicon());
		// url是分享链接
		oks.setUrl(YidongApplication.App.getStyleBean().getWxurl()+"?"+
				"appid="+YidongApplication.App.getAppid()+"&"+
				"token="+YidongApplication.App.getToken()+"&"+
		"tid="+YidongApplication.App.getTid()+"&"+
		"eventid="+YidongApplication.App.geteventid()+"_"+YidongApplication.App.getT_id());
		// comment是我对这条分享的评论
		oks.setComment("非常好用的一款APP");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(YidongApplication.App.getStyleBean().getWxurl()+"?"+
				"appid="+YidongApplication.App.getAppid()+"&"+
				"token="+YidongApplication.App.getToken()+"&"+
		"tid="+YidongApplication.App.getTid()+"&"+
		"eventid="+YidongApplication.App.geteventid()+"_"+YidongApplication.App.getT_id());
		// As in share, the logged link leaves out the token.
		Log.i("分享地址", YidongApplication.App.getStyleBean().getWxurl()+"?"+
				"appid="+YidongApplication.App.getAppid()+"&"+
				"tid="+YidongApplication.App.getTid()+"&"+
				"eventid="+YidongApplication.App.geteventid()+"_"+YidongApplication.App.getT_id());
		
		oks.show(this);
	}
	/**
	 * Shares the bare wxurl with no appid, token or ids, titled with the style bean's name
	 * followed by 下载地址. The style bean must be non-null.
	 */
	public void showShareMore() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(YidongApplication.App.getStyleBean().getName()+"下载地址");
		oks.setImageUrl(YidongApplication.App.getStyleBean().getAppicon());
		oks.setText(YidongApplication.App.getStyleBean().getName()+"下载地址"+YidongApplication.App.getStyleBean().getWxurl());
		oks.setUrl(YidongApplication.App.getStyleBean().getWxurl());
		oks.show(this);
	}
}
