/*
 * Shows a life-services screen with a timed banner pager, a horizontal navigation grid, a paged
 * category grid, and a merchant list that can be narrowed by distance, region or sort order.
 * onCreate sends three HttpInterface requests, and myHandleMessage parses the replies by msg.what:
 * merchants into the list adapter (1), the region tree into arrs (19), or category pages into the
 * ScrollLayout (34). The tab clicks in onClick open PopupWindows that are built on first use.
 * Their item handlers send new requests and install a fresh ShengHuoAdapter, so the next code-1
 * reply fills that adapter. A background thread posts page indexes to viewHandler, which advances
 * the banner on the UI thread every two seconds while isContinue is true.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver.OnGlobalFocusChangeListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.CatRightAdapter;
import com.yd.ydbaihezhongzhi.adapter.LifeCatAdapter;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.adapter.PopCityAdapter;
import com.yd.ydbaihezhongzhi.adapter.ProviceAdapter;
import com.yd.ydbaihezhongzhi.adapter.ShengHuoAdapter;
import com.yd.ydbaihezhongzhi.adapter.ShengHuoCatAdapter;
import com.yd.ydbaihezhongzhi.adapter.ShengHuoListCatAdapter;
import com.yd.ydbaihezhongzhi.beans.AreaBean;
import com.yd.ydbaihezhongzhi.beans.BussinessBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.DiQuBean;
import com.yd.ydbaihezhongzhi.beans.LoadingBean;
import com.yd.ydbaihezhongzhi.beans.NewsCatBean;
import com.yd.ydbaihezhongzhi.beans.NewsCateLongBean;
import com.yd.ydbaihezhongzhi.beans.ShengHuoBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;
import com.yd.ydbaihezhongzhi.widget.MyViewPager;
import com.yd.ydbaihezhongzhi.widget.PageControlView;
import com.yd.ydbaihezhongzhi.widget.ScrollLayout;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back button, the more button and the three filter tabs;
 * onClick dispatches on the view id.
 */
public class ShengHuoActivity extends BaseActivity implements OnClickListener{
	/**
	 * Number of category cells per page in the category ScrollLayout. It is a float so the
	 * division in case 34 keeps its fraction before Math.ceil; for example 10 / 9.0F = 1.11, which
	 * rounds up to 2 pages.
	 */
	private static final float APP_PAGE_SIZE = 9.0F;
	String keyword="";	
	int currentPage=1;
	String id="";
	public static RelativeLayout mainview = null;
	/**
	 * Every merchant parsed from the most recent code-1 reply, kept apart from the adapter so the
	 * distance filter in citydistane can build a list from it without a new request.
	 */
	private ArrayList<ShengHuoBean> listBeans;
	public static LoadingBean beans;
	TextView backBtn;
	private TextView head_title;
	ListView mListView;
	/**
	 * Region tree for the nearby popup. Index 0 is a local 附近 entry with distance choices,
	 * followed by one entry per province from the code-19 reply. It stays null until that reply
	 * arrives, and initCityPopuWindow will not open while it is null.
	 */
	private ArrayList<AreaBean> arrs;
	EditText inputEdit;
	private LinearLayout rl_daohang;
	private RelativeLayout lv_life_cat;
	String[] SS;
	private LinearLayout zhuxiao;
	private TextView username;
	private ScrollLayout mScrollLayout;
	private PageControlView pageControl;
	private DataLoading dataLoad;
	private ViewGroup group;
	private MyViewPager viewPager;
	private ImageView pointView;
	private TextView popwind_more;
	RelativeLayout r;
	/**
	 * Navigation entry whose getId_N value scopes every list, category and filter request sent
	 * from this screen.
	 */
	CustomerNavigationBean currentNavigaiton;
	private PopupWindow popuphyWindow;
	private View pophyView;
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
	/**
	 * Banner pages in display order; its size sets both the pager count and the number of
	 * indicator dots.
	 */
	ArrayList<View> ad_PageViews = new ArrayList<View>();
	String titleName;
	public ArrayList<String> picmoney = new ArrayList<String>();
	AdPageAdapter adPageAdapter = null;
	/**
	 * Index of the banner page last selected, whether by a swipe or by the timer.
	 */
	int pageNum = 0;
	private ImageView[] pointImages;
	/**
	 * Colour used to highlight the active tab and filter choice. onCreate replaces it with the
	 * last seven characters of the application colour, which must be a string Color.parseColor
	 * accepts, such as #RRGGBB.
	 */
	private String themeColor="blue";
	GridView gd;
	/**
	 * Index of the clicked navigation entry. The focus listener scrolls the title strip to Which *
	 * 60 pixels, so entry 3 scrolls to 180.
	 */
	int Which = 0;
	private HorizontalScrollView scrollView;
	private ShengHuoCatAdapter adapter;
	private ListView lv_right_cat;
	float y1 ;
	float y2 ;
	private CatRightAdapter CatRightAdapter;
	private RelativeLayout nearby,sort,rank;
	private TextView tv_nearby,tv_sort,tv_rank,line1,line2,line3;
	private ImageView search,iv_nearby;
	private ListView lv_left_cat;
	private LifeCatAdapter LefecatAdapter;
	private PopupWindow citypopupWindow;
	private ListView pcity,plistView;
	private View popfujin,citypopView;
	private PopupWindow pwfujin; //附近选择人气价格
	private TextView tv_price,tv_comment,tv_moods;
	private View  v_price,v_moods;
	private PopCityAdapter cityAapter;
	/**
	 * Province name last picked in the left column of the region popup; cityitem puts it in front
	 * of the area string it sends.
	 */
	private String prov;
	private double self_weidu,self_jindu;
	ShengHuoAdapter mAdapter;
	ShengHuoActivity mActivity;
	private LocationListener gPS_listener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		Log.v("dev", "latitude: ====="+YidongApplication.currentLatitude);
		Log.v("dev", "longtitude: ====="+YidongApplication.currentLongitude);
		// getExtras() returns null when the intent carries no extras, so the launching screen must
		// always supply the name extra.
		titleName = getIntent().getExtras().getString("name");
		// head_title, mListView, viewPager and the other view fields are assigned only in initUI,
		// so initUI must have run before this point.
		head_title.setText(titleName);
		// Replaces the empty initial list with the one passed in the intent; the code below needs
		// it to be non-null and, when no entry is preselected, non-empty.
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		// Keeps only the last seven characters of the application colour. A value ending in a hex
		// colour such as #RRGGBB yields exactly that part.
		themeColor =YidongApplication.App.getColor().substring(YidongApplication.App.getColor().length()-7, YidongApplication.App.getColor().length());
		// With no preselected entry, the first entry becomes current and is flagged as clicked.
		if(currentNavigaiton==null ){
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		
		gd = (GridView) findViewById(R.id.gd);
		
		NavigationGridAdapter ngd = new NavigationGridAdapter(ShengHuoActivity.this, navigationDatas, titleName);
		gd.setAdapter(ngd);
		setListViewWidthBasedOnChildren(gd);
		RelativeLayout lr = (RelativeLayout) findViewById(R.id.lr);
		// A single navigation entry leaves nothing to switch between, so the container lr is
		// hidden.
		if(navigationDatas.size()==1){
			lr.setVisibility(View.GONE);
		}
		
		// Merchant rows reach the screen through this adapter's mDatas, which case 1 of
		// myHandleMessage appends to.
		mAdapter = new ShengHuoAdapter(mActivity, navigationDatas);
		mListView.setAdapter(mAdapter);
		// The progress indicator is closed in myHandleMessage once a reply has been parsed or has
		// failed to parse.
		showProgress();
		// The second int argument of these three requests (1, 34 and 19) matches the msg.what
		// cases in myHandleMessage. The list request asks for page currentPage with 10 rows, the
		// search keyword, the area id and the current navigation id.
		HttpInterface.getShengHuoList(mActivity, mHandler, 1,
				1, keyword, currentPage,10,id,currentNavigaiton.getId_N());
		
		HttpInterface.getShengHuoCat(mActivity, mHandler, 1,
				34, currentNavigaiton.getId_N());
		
		HttpInterface.getRegion(mActivity, mHandler,
				1, 19);
		
		
		
		 scrollView = (HorizontalScrollView) findViewById(R.id.title_lay);
		 
		 // currentNavigaiton was already set above, so here only the else branch runs: it finds
		 // the entry flagged as clicked and stores its index in Which.
		 if(currentNavigaiton==null ){
				currentNavigaiton = navigationDatas.get(0);
				navigationDatas.get(0).setClicked(true);
			}else{
				for(int i=0; i<navigationDatas.size();i++){
					if(navigationDatas.get(i).isClicked()){
						Which=i ;
					}
				}
			}
	        // Each global focus change scrolls the navigation strip back to the selected entry.
	        scrollView.getViewTreeObserver().addOnGlobalFocusChangeListener(new OnGlobalFocusChangeListener() {
	            @Override
	            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
	            	scrollView.smoothScrollTo(Which * 60, 0);
	            }
	        });
	
        MyUtil.setViwScroll(viewPager, 2000);
        adPageAdapter = new AdPageAdapter();
		viewPager.setAdapter(adPageAdapter);
		// Four banner slots. The null entry still produces a page and a dot, because initViewPager
		// skips only the image load for it.
		String [] arr = {"http://app.example/upload/usercompanylogo/20139271404097610146.jpg","http://app.example/upload/usercompanylogo/20139271358359618050.jpg","http://app.example/upload/usercompanylogo/20139271404097610146.jpg",null};
		initViewPager(arr);
		
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sp= getSharedPreferences("bsBean", Context.MODE_APPEND);
		String us=sp.getString("truename", "登录");
		// The name and the logout row are updated only when a business bean and a true name both
		// exist; otherwise the state set in initUI remains.
		if (YidongApplication.App.getBsBean()!=null&&YidongApplication.App.getTruename()!=null) {
			
			username.setText(YidongApplication.App.getTruename());
			zhuxiao.setVisibility(View.VISIBLE);
		}
		
	}
	
	@Override
	protected void onDestroy() {
		// Interrupting ends the banner loop, which checks the interrupt flag on each pass;
		// whatOption restores the flag if the sleep is interrupted.
		if (adThread != null) {
			adThread.interrupt();
		}
		super.onDestroy();
	}

	private Thread adThread;
	
	/**
	 * Builds one ImageView per URL and one dot per page inside group, marks dot 0 as selected,
	 * then starts adThread. Each call appends more pages and dots and starts another thread, so it
	 * runs once, from onCreate.
	 */
	private void initViewPager(String[] bean) {
		for (int i = 0; i < bean.length; i++) {
			ImageView appPage = new ImageView(mActivity);
			appPage.setScaleType(ScaleType.FIT_XY);
			// Null or empty URLs leave the page blank instead of starting a load.
			if(bean[i]!=null&&bean[i].length()>0){
				YidongApplication.AsyncImageLoader.ShowView(bean[i], appPage);
			}
			ad_PageViews.add(appPage);
		}

		// pointImages has exactly as many entries as ad_PageViews, and whatOption relies on that
		// when it wraps the index.
		pointImages = new ImageView[ad_PageViews.size()];
		for (int i = 0; i < ad_PageViews.size(); i++) {
			pointView = new ImageView(mActivity);
			pointView.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			pointView.setPadding(10, 0, 10, 0);
			pointImages[i] = pointView;
			if (i == 0) {
				pointImages[i].setImageDrawable(getResources().getDrawable(
						R.drawable.point_2));
			} else {
				pointImages[i].setImageDrawable(getResources().getDrawable(
						R.drawable.point_1));
			}
			group.addView(pointImages[i]);
		}
		adPageAdapter.notifyDataSetChanged();
		
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(pointImages));
		// Pressing or dragging on the banner pauses auto-advance, and lifting the finger or any
		// other action resumes it. Returning false passes the event on, so the pager still handles
		// the swipe itself.
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE: {
					isContinue = false;
				}
					break;
				case MotionEvent.ACTION_UP:
					isContinue = true;
					break;
				default:
					isContinue = true;
					break;
				}
				return false;
			}
		});
		
		// 轮播图自动翻页
		adThread = new Thread(new Runnable() {

			public void run() {
				while (!Thread.currentThread().isInterrupted()) {
					if (isContinue) {
						viewHandler.sendEmptyMessage(what.get());
						whatOption();
					}
				}
			}

		});
		adThread.start();
	}
	
	/**
	 * Created on the activity's thread, so setCurrentItem runs where view changes are allowed;
	 * msg.what carries the page index to show.
	 */
	private final Handler viewHandler = new Handler() {

		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(msg.what);
			super.handleMessage(msg);

		}

	};
	/**
	 * Shared between the touch listener on the UI thread and adThread; while it is true the banner
	 * advances on its own.
	 */
	private boolean isContinue = true;

	/**
	 * Advances the banner index and wraps it past the last dot. With four pages it goes 0, 1, 2,
	 * 3, then 4 exceeds 3 and subtracting 4 brings it back to 0.
	 */
	private void whatOption() {
		what.incrementAndGet();
		if (what.get() > pointImages.length - 1) {
			what.getAndAdd(-ad_PageViews.size());
		}
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();

		}
	}

	/**
	 * Next banner index. Only adThread changes it, and the value reaches the UI thread as
	 * msg.what.
	 */
	private AtomicInteger what = new AtomicInteger(0);
	
	@Override
	protected void initUI() {
		mainview = (RelativeLayout) findViewById(R.id.myView);
		backBtn = (TextView) findViewById(R.id.back);
		head_title = (TextView) findViewById(R.id.head_title);
		mListView = (ListView) findViewById(R.id.listview);
		inputEdit = (EditText) findViewById(R.id.input);
		rl_daohang = (LinearLayout) findViewById(R.id.rl_daohang);
		backBtn.setOnClickListener(this);
		// DataLoading is bound to mScrollLayout only after the category pages have been added in
		// case 34.
		dataLoad = new DataLoading();
		lv_life_cat = (RelativeLayout) findViewById(R.id.lv_life_cat);
		mScrollLayout = (ScrollLayout)findViewById(R.id.ScrollLayoutTest);
		group = ((ViewGroup) this.findViewById(R.id.viewGroup));
		viewPager = ((MyViewPager) this.findViewById(R.id.viewPager_home_top));
		popwind_more= (TextView) findViewById(R.id.popwind_more);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		pophyView = inflater.inflate(R.layout.popupwindow_more, null);
		username = (TextView) pophyView.findViewById(R.id.us);
		zhuxiao= (LinearLayout) pophyView.findViewById(R.id.pop_zhuxiao);
		// Shows the company name together with the logout row when a business bean exists;
		// otherwise shows 登录 and hides logout.
		if (YidongApplication.App.getBsBean()!=null&&YidongApplication.App.getCname().length()>0) {
			username.setText(YidongApplication.App.getCname());
			zhuxiao.setVisibility(View.VISIBLE);
		}else {
			username.setText("登录");
			zhuxiao.setVisibility(View.GONE);
		}
		
		nearby = (RelativeLayout) findViewById(R.id.nearby);
		sort = (RelativeLayout) findViewById(R.id.sort);
		rank = (RelativeLayout) findViewById(R.id.rank);
		tv_nearby = (TextView) findViewById(R.id.tv_nearby);
		tv_sort = (TextView) findViewById(R.id.tv_sort);
		tv_rank = (TextView) findViewById(R.id.tv_rank);
		search = (ImageView) findViewById(R.id.search);
		line1 = (TextView) findViewById(R.id.line1);
		line2 = (TextView) findViewById(R.id.line2);
		line3 = (TextView) findViewById(R.id.line3);
		popwind_more.setOnClickListener(this);
		iv_nearby = (ImageView) findViewById(R.id.iv_nearby);
		nearby.setOnClickListener(this);
		sort.setOnClickListener(this);
		rank.setOnClickListener(this);
		
	}
	@Override
	protected int getTitleType() {
		return 1;
	}
	
	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shenghuo;
	}
	
	/**
	 * Keeps the dot array in step with the pager and records the shown page in pageNum.
	 */
	public class GuidePageChangeListener implements OnPageChangeListener {
		ImageView[] pointImages;

		public GuidePageChangeListener(ImageView[] pointImages) {
			this.pointImages = pointImages;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}
		@Override
		public void onPageSelected(int arg0) {
			pageNum = arg0;
			
			for (int i = 0; i < pointImages.length; i++) {
				// Each pass sets the selected dot to point_2 and every other dot to point_1, so
				// only index arg0 ends up highlighted.
				pointImages[arg0].setImageDrawable(getResources().getDrawable(R.drawable.point_2));
				if (arg0 != i) {
					pointImages[i].setImageDrawable(getResources().getDrawable(R.drawable.point_1));
				}
			}

		}
	}

	/**
	 * Each tab click colours its own underline and label with themeColor and greys the other two
	 * before it acts.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.back:
			LoadingActivity.getIndex(mActivity);
			break;
		case R.id.popwind_more:
			inithyPopuWindow(popwind_more);
			break;
//			附近
		case R.id.nearby:
			line2.setBackgroundColor(Color.parseColor("#d6d9dd"));
			line1.setBackgroundColor(Color.parseColor(themeColor));
			line3.setBackgroundColor(Color.parseColor("#d6d9dd"));
			tv_nearby.setTextColor(Color.parseColor(themeColor));
			tv_sort.setTextColor(Color.parseColor("#323232"));
			tv_rank.setTextColor(Color.parseColor("#323232"));
			iv_nearby.setFocusable(true);
			// When the nearby label reads 全城, the list is requested again and a fresh adapter is
			// installed. In either case the current adapter's rows are cleared before the region
			// popup opens.
			if("全城".equals(tv_nearby.getText().toString())){
			mAdapter.mDatas.clear();
			HttpInterface.getShengHuoList(mActivity, mHandler, 1,
					1, keyword, currentPage,10,id,currentNavigaiton.getId_N());
			mAdapter = new ShengHuoAdapter(mActivity, navigationDatas);
			mListView.setAdapter(mAdapter);
			}
			mAdapter.mDatas.clear();
			initCityPopuWindow(nearby);
			break;
//			分类
		case R.id.sort:
			line1.setBackgroundColor(Color.parseColor("#d6d9dd"));
			line2.setBackgroundColor(Color.parseColor(themeColor));
			line3.setBackgroundColor(Color.parseColor("#d6d9dd"));
			tv_sort.setTextColor(Color.parseColor(themeColor));
			tv_nearby.setTextColor(Color.parseColor("#323232"));
			tv_rank.setTextColor(Color.parseColor("#323232"));
			// Requests the unfiltered list into the cleared adapter, then shows a toast saying
			// there is no category information.
			mAdapter.mDatas.clear();
			HttpInterface.getShengHuoList(mActivity, mHandler, 1,
					1, keyword, currentPage,10,id,currentNavigaiton.getId_N());
			Toast.makeText(mActivity, "暂无分类信息!", Toast.LENGTH_SHORT).show();
			break;
		case R.id.rank:
			line1.setBackgroundColor(Color.parseColor("#d6d9dd"));
			line3.setBackgroundColor(Color.parseColor(themeColor));
			line2.setBackgroundColor(Color.parseColor("#d6d9dd"));
			tv_rank.setTextColor(Color.parseColor(themeColor));
			tv_sort.setTextColor(Color.parseColor("#323232"));
			tv_nearby.setTextColor(Color.parseColor("#323232"));
			// Clears the rows now; the request is sent later by whichever choice is made in the
			// sort popup.
			mAdapter.mDatas.clear();

			initFujinpop(line3);
			break;
		default:
			break;
		}
	}

	
	/**
	 * Builds the account popup on the first call. On every call it dims the activity window to 40%
	 * alpha and anchors the popup below v, and the dismiss listener restores full alpha.
	 */
	public void  inithyPopuWindow(View v){
		
		if (popuphyWindow == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			pophyView = inflater.inflate(R.layout.popupwindow_more, null);
			inithyPop();
			popuphyWindow = new PopupWindow(pophyView,
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		}
		// An int of 0x000000 has a zero alpha byte, so this background is fully transparent.
		ColorDrawable cd = new ColorDrawable(0x000000);
		popuphyWindow.setBackgroundDrawable(cd);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);

		// 要为popWindow设置一个背景才有效。设置可以同时响应外部和内部的点击事件。
		popuphyWindow.setOutsideTouchable(true);
		popuphyWindow.setFocusable(true);
		popuphyWindow.showAsDropDown(v);
		popuphyWindow.update();
		popuphyWindow.setOnDismissListener(
			new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
					lp.alpha = 1f;
					mActivity.getWindow().setAttributes(lp);
				}
			});
	}
	
	/**
	 * Binds the login, register, business-centre and logout rows of pophyView, so it must run
	 * after pophyView is inflated. username and zhuxiao are reassigned to the views in this
	 * inflation, so later updates in onResume reach the popup that is actually shown.
	 */
	public void inithyPop(){
		
		LinearLayout denglu = (LinearLayout) pophyView.findViewById(R.id.pop_denglu);
		LinearLayout zhuce = (LinearLayout) pophyView.findViewById(R.id.pop_zhuce);
		LinearLayout shangwu = (LinearLayout) pophyView.findViewById(R.id.pop_shangwu);
		username = (TextView) pophyView.findViewById(R.id.us);

		zhuxiao = (LinearLayout) pophyView.findViewById(R.id.pop_zhuxiao);

		if (YidongApplication.App.getBsBean()!=null&&YidongApplication.App.getBsBean().getCname().length()>0) {
			zhuxiao.setVisibility(View.VISIBLE);
		}else {
			zhuxiao.setVisibility(View.GONE);
		}
		if (YidongApplication.App.getCname()!=null&&YidongApplication.App.getCname().length()>0) {
			username.setText(YidongApplication.App.getCname());
		}else {
			username.setText("登录");
		}
		denglu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// net_isOK gates the actions that open network screens; when it is false, only the
				// network error toast appears.
				if (net_isOK) {
					// If a company name is already present, the row only refreshes the shown name
					// and the popup stays open. Otherwise it opens the login screen and dismisses
					// the popup.
					if (YidongApplication.App.getBsBean()!=null&&YidongApplication.App.getBsBean().getCname()!=null&&YidongApplication.App.getBsBean().getCname().length()>0) {
						BussinessBean bean =YidongApplication.App.getBsBean();
						username.setText(bean.getCname());
					}else{
						username.setText("登录");
						Intent intent = new Intent(mActivity,BusinessLoginActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.zoomin, R.anim.zoomin);
						popuphyWindow.dismiss();
					}
				}else {
				      Toast.makeText(mActivity, mActivity.getString(R.string.net_error), Toast.LENGTH_LONG).show();
				}
			}
		});
		shangwu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (YidongApplication.App.getBsBean()!=null) {
					Intent intent = new Intent(mActivity,BusinessCenterActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					popuphyWindow.dismiss();
				}else {
					Toast.makeText(mActivity, "请先登录!", Toast.LENGTH_LONG).show();
				}
			}
		});
		zhuce.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (net_isOK) {
					Intent intent = new Intent(mActivity,BusinessRegisterActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					popuphyWindow.dismiss();
			}else {
			      Toast.makeText(mActivity, mActivity.getString(R.string.net_error), Toast.LENGTH_LONG).show();
			}
		}});
		zhuxiao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logging out clears the application's business bean and resets the row to 登录. If
				// the network is available it then opens the login screen; if not, the popup stays
				// open with an error toast.
				if (YidongApplication.App.getBsBean()!=null) {
					YidongApplication.App.setBsBean(null);
					username.setText("登录");
					Toast.makeText(mActivity, "注销成功!", Toast.LENGTH_LONG).show();
					zhuxiao.setVisibility(View.GONE);
					if (net_isOK) {
					Intent intent = new Intent(mActivity,BusinessLoginActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					popuphyWindow.dismiss();
					}else {
					      Toast.makeText(mActivity, mActivity.getString(R.string.net_error), Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		
	}
	
//	附近
	public void  initCityPopuWindow(View v){
		// arrs is filled only by the code-19 reply, so until then a toast is shown instead of the
		// popup.
		if (arrs == null) {
			makeToast("暂无地区数据!");
			return;
		}
		
		// Created once, full screen width and half the screen height; later calls reuse the same
		// window.
		if (citypopupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			citypopView = inflater.inflate(R.layout.shop_provice, null);
			initCityPop();
			citypopupWindow = new PopupWindow(citypopView,
					getWindowManager().getDefaultDisplay().getWidth(),
					getWindowManager().getDefaultDisplay().getHeight() / 2);
		}
		ColorDrawable cd = new ColorDrawable(0x000000);
		citypopupWindow.setBackgroundDrawable(cd);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);

		// 要为popWindow设置一个背景才有效。设置可以同时响应外部和内部的点击事件。
		citypopupWindow.setOutsideTouchable(true);
		citypopupWindow.setFocusable(true);
		citypopupWindow.showAsDropDown(v);
		citypopupWindow.update();
		citypopupWindow.setOnDismissListener(
			new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
					lp.alpha = 1f;
					mActivity.getWindow().setAttributes(lp);
				}
			});
	}
	/**
	 * Fills the two-column region chooser: provinces on the left, the selected province's areas on
	 * the right. Item 0 is the synthetic 附近 entry, so the right column starts with distance
	 * choices handled by citydistane. Picking a left item rebuilds the right adapter from that
	 * item's regions and switches the handler: index 0 keeps citydistane, and any other index uses
	 * cityitem.
	 */
	public void initCityPop(){
		// Each row is one twelfth of the screen height; on a 1920-pixel-tall display that is 160
		// pixels.
		final int height = getWindowManager().getDefaultDisplay().getHeight() / 12;
		final ProviceAdapter ProviceAdapter1 = new ProviceAdapter(arrs,mActivity, height);
		
		AreaBean prove =(AreaBean) ProviceAdapter1.getItem(0);
		prov=prove.getProv();
		ArrayList<DiQuBean> diqu =prove.getRegions();
		
		
		cityAapter = new PopCityAdapter(mActivity, diqu, 0, getWindowManager().getDefaultDisplay().getHeight() / 12);
		plistView = (ListView)citypopView.findViewById(R.id.plistView);
		pcity=(ListView)citypopView.findViewById(R.id.city);
		pcity.setDivider(null);
		plistView.setAdapter(ProviceAdapter1);
		pcity.setAdapter(cityAapter);
		plistView.setFocusableInTouchMode(true);
		plistView.setFocusable(true);
		pcity.setFocusableInTouchMode(true);
		pcity.setFocusable(true);
		plistView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ProviceAdapter1.setSelectedPosition(position);
				ProviceAdapter1.notifyDataSetInvalidated();
				AreaBean aprove =(AreaBean) ProviceAdapter1.getItem(position);
				ArrayList<DiQuBean> diqu =aprove.getRegions();
				prov=aprove.getProv();
				if (position==0) {
					
					cityAapter = new PopCityAdapter(mActivity, diqu, position, getWindowManager().getDefaultDisplay().getHeight() / 12);
					cityAapter.notifyDataSetChanged();
					pcity.setAdapter(cityAapter);
					pcity.setOnItemClickListener(new citydistane());
				}else {
					
					cityAapter = new PopCityAdapter(mActivity, diqu, position, getWindowManager().getDefaultDisplay().getHeight() / 12);
					cityAapter.notifyDataSetChanged();
					pcity.setAdapter(cityAapter);
					pcity.setOnItemClickListener(new cityitem(citypopupWindow));
				}
			}
		});
		pcity.setOnItemClickListener(new citydistane());
	}
//	附近
	public void  initFujinpop(View v){
		
		if (pwfujin == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			popfujin = inflater.inflate(R.layout.popupwindow_fujin, null);
			initfujinPop();
			pwfujin = new PopupWindow(popfujin,
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		}
		ColorDrawable cd = new ColorDrawable(0x000000);
		pwfujin.setBackgroundDrawable(cd);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);

		// 要为popWindow设置一个背景才有效。设置可以同时响应外部和内部的点击事件。
		pwfujin.setOutsideTouchable(true);
		pwfujin.setFocusable(true);
		pwfujin.showAsDropDown(v);
		pwfujin.update();
		pwfujin.setOnDismissListener(
			new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
					lp.alpha = 1f;
					mActivity.getWindow().setAttributes(lp);
				}
			});
	}
	/**
	 * The three sort choices call getLifeFuJin with the key discount, visits or comment and label
	 * the rank tab 价格, 人气 or 评论. Each then installs a fresh adapter for the reply and closes the
	 * popup.
	 */
	public void initfujinPop(){
		RelativeLayout rl_price = (RelativeLayout) popfujin.findViewById(R.id.rl_price);
		RelativeLayout rl_moods = (RelativeLayout) popfujin.findViewById(R.id.rl_moods);
		RelativeLayout rl_comment = (RelativeLayout) popfujin.findViewById(R.id.rl_comment);
		tv_price= (TextView) popfujin.findViewById(R.id.tv_price);
		 v_price= (View) popfujin.findViewById(R.id.v_price);
		tv_moods= (TextView) popfujin.findViewById(R.id.tv_moods);
		 v_moods= (View) popfujin.findViewById(R.id.v_moods);
		 tv_comment= (TextView) popfujin.findViewById(R.id.tv_comment);
		
		rl_price.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tv_price.setTextColor(Color.parseColor(themeColor));
				tv_moods.setTextColor(Color.parseColor("#323232"));
				tv_comment.setTextColor(Color.parseColor("#323232"));
				// Price and popularity have underline views; the comment choice only greys both
				// underlines.
				v_price.setBackgroundColor(Color.parseColor(themeColor));
				v_moods.setBackgroundColor(Color.parseColor("#ccd0d3"));
				tv_rank.setText("价格");
				HttpInterface.getLifeFuJin(mActivity, mHandler, 1,
						1, YidongApplication.App.getUid(),currentNavigaiton.getId_N(),"discount",keyword,
						currentPage,10,
						id);
				mAdapter = new ShengHuoAdapter(mActivity, navigationDatas);
				mListView.setAdapter(mAdapter);
				pwfujin.dismiss();
			}
		});
		rl_moods.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tv_moods.setTextColor(Color.parseColor(themeColor));
				tv_price.setTextColor(Color.parseColor("#323232"));
				tv_comment.setTextColor(Color.parseColor("#323232"));
				v_moods.setBackgroundColor(Color.parseColor(themeColor));
				v_price.setBackgroundColor(Color.parseColor("#ccd0d3"));
				tv_rank.setText("人气");
				HttpInterface.getLifeFuJin(mActivity, mHandler, 1,
						1, YidongApplication.App.getUid(),currentNavigaiton.getId_N(),"visits",keyword,
						currentPage,10,
						id);
				mAdapter = new ShengHuoAdapter(mActivity, navigationDatas);
				mListView.setAdapter(mAdapter);
				pwfujin.dismiss();;
			}
		});
		rl_comment.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tv_comment.setTextColor(Color.parseColor(themeColor));
				tv_moods.setTextColor(Color.parseColor("#323232"));
				tv_price.setTextColor(Color.parseColor("#323232"));
				v_moods.setBackgroundColor(Color.parseColor("#ccd0d3"));
				v_price.setBackgroundColor(Color.parseColor("#ccd0d3"));
				tv_rank.setText("评论");
				HttpInterface.getLifeFuJin(mActivity, mHandler, 1,
						1, YidongApplication.App.getUid(),currentNavigaiton.getId_N(),"comment",keyword,
						currentPage,10,
						id);
				mAdapter = new ShengHuoAdapter(mActivity, navigationDatas);
				mListView.setAdapter(mAdapter);
				pwfujin.dismiss();;
			}
		});
		
	}
	
	/**
	 * Handles the distance column of the 附近 entry. Row 0 (全国) requests the list with empty area
	 * fields. Other rows take the number before 米, so 1000米 gives 1000.0, and pass it with
	 * listBeans to ShengHuoCatActivity.getDistence; the returned list fills a new adapter without
	 * any request.
	 */
	class citydistane implements OnItemClickListener {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long iid) {
			DiQuBean ct = (DiQuBean) cityAapter.getItem(position);
			cityAapter.setrightSelectedPosition(position);
			if (position==0) {
				tv_nearby.setText("全国");
				HttpInterface.getLife(mActivity, mHandler, 1,
						1, "", "",YidongApplication.App.getUid(),currentNavigaiton.getId_N(),"","","",keyword,
						currentPage,10,
						id);
				mAdapter = new ShengHuoAdapter(mActivity, navigationDatas);
			}else {
				tv_nearby.setText(ct.getDiqu());
				String diqu = ct.getDiqu();
				mAdapter.mDatas.clear();
				ArrayList<ShengHuoBean> rw = ShengHuoCatActivity.getDistence(listBeans, Double.parseDouble(diqu.substring(0,diqu.indexOf("米"))));
				mAdapter = new ShengHuoAdapter(mActivity, navigationDatas);
				mAdapter.mDatas.addAll(rw);
			}
			mListView.setAdapter(mAdapter);
			citypopupWindow.dismiss();
		}
	}
	
	/**
	 * Handles the area column of a real province. Row 0 (全部地区) sends the area as the province
	 * followed by a hyphen; other rows send province-hyphen-area, so province P and area A give
	 * P-A.
	 */
	class cityitem implements OnItemClickListener {
		
		PopupWindow pop;
		public cityitem( PopupWindow pop) {
			this.pop = pop;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long iid) {
			DiQuBean ct = (DiQuBean) cityAapter.getItem(position);
			cityAapter.setrightSelectedPosition(position);
			if (position==0) {
				tv_nearby.setText(prov);
				mAdapter.mDatas.clear();
				HttpInterface.getLife(mActivity, mHandler, 1,
						1, "", "",YidongApplication.App.getUid(),currentNavigaiton.getId_N(),"","",prov+"-",keyword,
						currentPage,10,
						id);
			}else {
				tv_nearby.setText(ct.getDiqu());
				mAdapter.mDatas.clear();
				HttpInterface.getLife(mActivity, mHandler, 1,
						1, "", "",YidongApplication.App.getUid(),currentNavigaiton.getId_N(),"","",prov+"-"+ct.getDiqu(),keyword,
						currentPage,10,
						id);
			}
			
			// The new adapter is installed after the request is sent, so the reply is appended to
			// whichever adapter mAdapter refers to when the reply is handled.
			mAdapter = new ShengHuoAdapter(mActivity, navigationDatas);
			mListView.setAdapter(mAdapter);
			citypopupWindow.dismiss();
		}
	}
	
	
	/**
	 * Parses replies by msg.what: 1 is the merchant list, 19 the region tree and 34 the category
	 * pages. The payload is read as a string under the key msg in the message bundle.
	 */
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		Bundle bundle = msg.getData();
		String content = bundle.getString("msg");
		// Only a non-null empty payload takes this branch; every other payload goes on to the
		// switch.
		if (content != null && content.equals("")) {
			Toast.makeText(mActivity, content, Toast.LENGTH_LONG).show();
			closeProgress();
		} else {
			JSONArray array;
			switch (msg.what) {
			case 1:
				  try {
					array = new JSONArray(content);
					if (array.length() > 0) {
						// Each non-empty reply replaces listBeans but appends to mAdapter.mDatas.
						// Callers therefore clear mDatas or install a new adapter before sending a
						// request.
						listBeans =new ArrayList<ShengHuoBean>();
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = array.getJSONObject(i);
							ShengHuoBean bean = (ShengHuoBean) new JsonObjectParse(obj.toString(),ShengHuoBean.class).getObj();
							// The distance is computed by MyUtil.gps2m from the application's
							// stored own position to the merchant's coordinates. Merchants with an
							// empty latitude or longitude get 0.001 instead.
							if (bean.getMap_lat().length()>0&&bean.getMap_lng().length()>0) {
								double distance = MyUtil.gps2m(YidongApplication.App.getSelf_weidu(), YidongApplication.App.getSelf_jindu(),Double.parseDouble(bean.getMap_lat()),Double.parseDouble(bean.getMap_lng()));
								bean.setDistance(distance);
							}else{
								bean.setDistance(0.001);
							}
							
							listBeans.add(bean);
							mAdapter.mDatas.add(bean);
						}
						mAdapter.notifyDataSetChanged();
						
					} else {
						// An empty array leaves the adapter untouched and only shows a toast.
						makeToast("数据为空!");

					}

					closeProgress();

				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("出错了!");
					closeProgress();
				}
				break;
			// Builds arrs from scratch on each reply. First comes the local 附近 entry, with 全国 and
			// four radius options from 500 to 10000 metres, whose labels citydistane later parses
			// up to 米.
			case 19:           // 地区列表
				closeProgress();
				try {
					JSONArray jsons = new JSONArray(content);
					if (jsons.length() > 0) {
						arrs= new ArrayList<AreaBean>();
						AreaBean r = new AreaBean();
						r.setId_N("0");
						r.setProv("附近");
						ArrayList<DiQuBean> dq = new ArrayList<DiQuBean>();
						
						DiQuBean q = new DiQuBean();
						q.setId_N("0");
						q.setDiqu("全国");
						dq.add(q);
						
						DiQuBean qu = new DiQuBean();
						qu.setId_N("1");
						qu.setDiqu("500米");
						dq.add(qu);
						
						DiQuBean qu1 = new DiQuBean();
						qu1.setId_N("2");
						qu1.setDiqu("1000米");
						dq.add(qu1);
						
						DiQuBean qu2 = new DiQuBean();
						qu2.setId_N("3");
						qu2.setDiqu("2000米");
						dq.add(qu2);
						
						DiQuBean qu3 = new DiQuBean();
						qu3.setId_N("4");
						qu3.setDiqu("10000米");
						dq.add(qu3);
						
						r.setRegions(dq);
						arrs.add(0, r);
						for (int i = 0; i < jsons.length(); i++) {
							JSONObject json = jsons.getJSONObject(i);
							AreaBean bean = (AreaBean) new JsonObjectParse(json.toString(),AreaBean.class).getObj();
							
							// Only provinces whose JSON has a region key are added. Each gets a
							// 全部地区 row with id 0, then its regions with ids 1 to n; two regions
							// get ids 1 and 2.
							if(json.has("region")){
								JSONArray regionArr = json.optJSONArray("region");
								String[] s= new String[regionArr.length()];
								for (int j = 0; j < regionArr.length(); j++) {
									String so =( String) regionArr.get(j);
									s[j]=so;
								}
								if (s.length>0) {
									DiQuBean diqu = new DiQuBean();
									diqu.setId_N("0");
									diqu.setDiqu("全部地区");
									bean.getRegions().add(diqu);
									for (int j = 0; j < s.length; j++) {
										diqu = new DiQuBean();
										diqu.setId_N(j+1+"");
										diqu.setDiqu(s[j]);
										bean.getRegions().add(diqu);
									}
								} else {
									DiQuBean diqu = new DiQuBean();
									diqu.setId_N("0");
									diqu.setDiqu("全部地区");
									bean.getRegions().add(diqu);
								}
								
								arrs.add(bean);
							}
						}
					} else {
						makeToast("暂无地区数据!");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("暂无地区数据!");
				}
				break;
			// A non-empty category list shows the category panel and hides rl_daohang; an empty
			// one does the reverse.
			case 34:      // 分类
				
				try {
					JSONArray jsons = new JSONArray(content);
					ArrayList<NewsCatBean> data = new ArrayList<NewsCatBean>();
					if (jsons.length() > 0) {
						lv_life_cat.setVisibility(View.VISIBLE);
						rl_daohang.setVisibility(View.GONE);
						for (int i = 0; i < jsons.length(); i++) {
							JSONObject json = jsons.getJSONObject(i);
							NewsCatBean bean = (NewsCatBean) new JsonObjectParse(json.toString(),NewsCatBean.class).getObj();
							
							// Nested catalog arrays become lists of NewsCateLongBean; an empty
							// catalog array still sets an empty list.
							if(json.has("catalog")){
								JSONArray jsonArray = json.getJSONArray("catalog");
								ArrayList<NewsCateLongBean> longBeans = new ArrayList<NewsCateLongBean>();
								if (jsonArray.length()>0) {
									for (int j = 0; j < jsonArray.length(); j++) {
										JSONObject jsonObject = jsonArray.getJSONObject(j);
										NewsCateLongBean longBean = (NewsCateLongBean) new JsonObjectParse(jsonObject.toString(), NewsCateLongBean.class).getObj();
										longBeans.add(longBean);
									}
								}
								bean.setCateLongBean(longBeans);
							}
							data.add(bean);
						}
						

						// For example, 19 categories give ceil(19 / 9.0) = ceil(2.11) = 3 pages,
						// shown three columns wide.
						int pageNo = (int) Math.ceil(data.size()/APP_PAGE_SIZE); //分页：pageNo = 数据条目 / 每页显示条目，向上取整
						
						for (int i = 0; i < pageNo; i++) {
							GridView appPage = new GridView(mActivity);
							// Each page receives the full data list together with its page index
							// i.
							appPage.setAdapter(new ShengHuoListCatAdapter(mActivity, navigationDatas,currentNavigaiton.getId_N(), i, data));// 页数
							appPage.setNumColumns(3);
							appPage.setHorizontalSpacing(15);
							appPage.setVerticalSpacing(25);
							mScrollLayout.addView(appPage);
						}
						
						
						// Both the indicator and DataLoading read the page count from
						// mScrollLayout, so they are bound only after all pages are added.
						pageControl = (PageControlView) findViewById(R.id.pageControl);
						pageControl.bindScrollViewGroup(mScrollLayout);
						dataLoad.bindScrollViewGroup(mScrollLayout);
						closeProgress();
						
					} else {
						lv_life_cat.setVisibility(View.GONE);
						rl_daohang.setVisibility(View.VISIBLE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Serves the prebuilt banner views from ad_PageViews. instantiateItem adds the view at the
	 * given index to the pager and returns that view as the key, isViewFromObject compares by
	 * identity, and destroyItem removes the view again.
	 */
	class AdPageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return ad_PageViews != null ? ad_PageViews.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(ad_PageViews.get(arg1));
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(ad_PageViews.get(arg1));
			return ad_PageViews.get(arg1);

		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {

			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}

		@Override
		public void finishUpdate(View arg0) {

		}
		public void setPosition(int position){
			
		}
	}
	
	/**
	 * Records the page count of a ScrollLayout and forwards each screen change to
	 * generatePageControl with the new index.
	 */
	class DataLoading {

		private int count;
		public void bindScrollViewGroup(ScrollLayout scrollViewGroup) {
			this.count = scrollViewGroup.getChildCount();
			scrollViewGroup.setOnScreenChangeListenerDataLoad(new ScrollLayout.OnScreenChangeListenerDataLoad() {
						@Override
						public void onScreenChange(int currentIndex) {
							generatePageControl(currentIndex);
						}
					});
		}

		private void generatePageControl(int currentIndex) {

		}
	}
	
}
