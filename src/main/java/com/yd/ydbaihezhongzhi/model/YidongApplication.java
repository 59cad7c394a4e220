/*
 * Holds process-wide state for the app and starts its shared services. onCreate publishes this
 * instance through the static App and context fields, builds the image loaders and caches, creates
 * the activity list, and starts the Baidu BMapManager, whose network and permission callbacks go
 * to MyGeneralListener. Most other members are plain fields with getters and setters that screens
 * use to pass session data to each other: user identity, tokens, navigation lists, selected ids,
 * location and theme values. None of these accessors synchronize. Activities register through
 * addActivity and removeActivity so that finishActivity can close them all before it kills the
 * process, and onTerminate releases the map manager.
 */
package com.yd.ydbaihezhongzhi.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.AlbumBean;
import com.yd.ydbaihezhongzhi.beans.BussinessBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.beans.LoadingBean;
import com.yd.ydbaihezhongzhi.beans.NewsDetailBean;
import com.yd.ydbaihezhongzhi.beans.OnePagerBean;
import com.yd.ydbaihezhongzhi.beans.PersonInfoBean;
import com.yd.ydbaihezhongzhi.beans.UserBean;
import com.yd.ydbaihezhongzhi.imagecache.LazyImageLoader;
import com.yd.ydbaihezhongzhi.imagecache.SimpleImageLoader;
import com.yd.ydbaihezhongzhi.tools.ACache;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;
import com.yd.ydbaihezhongzhi.tools.CacheMark;
import com.yd.ydbaihezhongzhi.tools.ImageLoader;
import com.yd.ydbaihezhongzhi.tools.MyExceptionHandler;

import java.util.ArrayList;
import java.util.List;

public class YidongApplication extends Application {

	/**
	 * Assigned only in onCreate and null before it runs, so getInstance and every App access
	 * inside MyGeneralListener depend on onCreate having already happened.
	 */
	public static YidongApplication App = null;
    /**
     * access_id and access_key are first filled from string resources in onCreate, and the setters
     * below can replace them later.
     */
    private String access_id;
    private String access_key;
    private UserBean currentBean;
    private int screenWidth;
    private int screenHeight;
    private int themeHexColor;
    private ArrayList<CustomerNavigationBean> sysnBean;
    private ArrayList<IndexBean> mDatas;
    /**
     * Starts as an empty list, so getForum returns null only after setForum(null).
     */
    private ArrayList<CustomerNavigationBean> forum = new ArrayList<CustomerNavigationBean>();
    /**
     * Boxed Boolean that starts as false; any caller that unboxes getLoadok() throws if
     * setLoadok(null) was called.
     */
    private Boolean loadok = false;
    public String appload;
    
    public ArrayList<CustomerNavigationBean> getForum() {
		return forum;
	}

	public void setForum(ArrayList<CustomerNavigationBean> forum) {
		this.forum = forum;
	}
    
    public int getScreenWidth() {
		return screenWidth;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public String getAppload() {
		return appload;
	}

	public void setAppload(String appload) {
		this.appload = appload;
	}

	public Boolean getLoadok() {
		return loadok;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public void setLoadok(Boolean loadok) {
		this.loadok = loadok;
	}

	private String userName;
    private String userPassword;
	public LoadingBean styleBean = null;
	public ArrayList<AlbumBean> albumList = null;

	/**
	 * Holds the application context, not an activity, so it can outlive any screen; it stays null
	 * until onCreate runs.
	 */
	public static Context context;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before ACache.get(App), which is passed this static field; if the order were
		// swapped, App would still be null at that call.
		App = this;
		mAcache = ACache.get(App);

		context = getApplicationContext();
		access_id = getResources().getString(R.string.access_id);
		access_key = getResources().getString(R.string.access_key);
		
		lazyImageLoader = new LazyImageLoader();
		SimpleImageLoader = new SimpleImageLoader();
		AsyncImageLoader = new AsyncImageLoader();
		ImageLoader = new ImageLoader();
		// Both the CacheMark and the ACache above are fetched through their static get methods
		// with this Application as the context.
		mMark = CacheMark.get(this);
		// addActivity, removeActivity and finishActivity all dereference this list, so none of
		// them may run before onCreate.
		activities = new ArrayList<Activity>();
		
		
		/**
		 * 使用地图sdk前需先初始化BMapManager. BMapManager是全局的，可为多个MapView共用，它需要地图模块创建前创建，
		 * 并在地图地图模块销毁后销毁，只要还有地图模块在使用，BMapManager就不应该销毁
		 */
		mBMapManager = new BMapManager(this);
		// mStrKey is the authorization key for the map SDK; failures are reported asynchronously
		// to MyGeneralListener, which updates net or m_bKeyRight.
		mBMapManager.init(mStrKey, new MyGeneralListener());
	}
	
	@Override
	public void onTerminate() {
		// The null check plus the reset to null keep destroy from being called twice on the same
		// manager.
		if (mBMapManager != null) {
			mBMapManager.destroy();
			mBMapManager = null;
		}
		super.onTerminate();
	}
	
	public static YidongApplication getInstance() {
		return App;
	}

	/**
	 * Static, so any class can reach it through the class name once onCreate has set it.
	 */
	public static CacheMark mMark;

    public String getAccess_id() {
        return access_id;
    }

    public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	/**
	 * catid_N and sdid_N (declared further down) default to the empty string rather than null, so
	 * their getters return "" until they are set.
	 */
	private String catid_N = "";
	public String getCatid_N() {
		return catid_N;
	}

	public void setCatid_N(String catid_N) {
		this.catid_N = catid_N;
	}

	public String getBsprov() {
		return bsprov;
	}

	public void setBsprov(String bsprov) {
		this.bsprov = bsprov;
	}

	public String getYsort() {
		return ysort;
	}

	public void setYsort(String ysort) {
		this.ysort = ysort;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getSort_id() {
		return sort_id;
	}

	public void setSort_id(String sort_id) {
		this.sort_id = sort_id;
	}

	public String getBsdiqu() {
		return bsdiqu;
	}

	public void setBsdiqu(String bsdiqu) {
		this.bsdiqu = bsdiqu;
	}

	public void setEvent_nid(String event_nid) {
		this.event_nid = event_nid;
	}

	public String getIslocation() {
		return islocation;
	}

	public void setIslocation(String islocation) {
		this.islocation = islocation;
	}

	public String getSdid_N() {
		return sdid_N;
	}

	public void setSdid_N(String sdid_N) {
		this.sdid_N = sdid_N;
	}

	public String getOldpassword() {
		return oldpassword;
	}

	public ArrayList<CustomerNavigationBean> getSysnBean() {
		return sysnBean;
	}

	public void setSysnBean(ArrayList<CustomerNavigationBean> sysnBean) {
		this.sysnBean = sysnBean;
	}

	public void setOldpassword(String oldpassword) {
		this.oldpassword = oldpassword;
	}

	public String getTruename() {
		return truename;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public BussinessBean getBsBean() {
		return bsBean;
	}

	public void setBsBean(BussinessBean bsBean) {
		this.bsBean = bsBean;
	}

	public void setAccess_id(String access_id) {
        this.access_id = access_id;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	/**
	 * Public, so it can be read directly; it is non-null between onCreate and onTerminate.
	 */
	public BMapManager mBMapManager = null;
	private String appid = "";
	private String token = "";
	public String truename = null;
	public String cname = null;
	public String oldpassword = null;
	/**
	 * Passed to BMapManager.init in onCreate; if the map service rejects it, MyGeneralListener
	 * receives code 300.
	 */
	public static final String mStrKey = "YOUR_BAIDU_MAP_KEY";
	/**
	 * Starts true and is cleared only by MyGeneralListener on permission error 300; nothing shown
	 * ever sets it back to true.
	 */
	boolean m_bKeyRight = true;
	/**
	 * These four flags default to false and are reached only through the isOne through setFour
	 * accessors.
	 */
	private boolean one = false;
	private boolean two = false;
	private boolean three = false;
	private boolean four = false;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    private String sdid_N = "";
	/**
	 * Public and also exposed through isFirstComeIn() and setFirstComeIn(), so both routes read
	 * and write the same value.
	 */
	public boolean isFirstComeIn=true;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
	/**
	 * Five independent IndexBean slots, each public as well as behind a getter and setter; all are
	 * null until set.
	 */
	public IndexBean indexOneBean;
	public IndexBean indexTwoBean;
	public IndexBean indexThreeBean;
	public IndexBean indexFourBean;
	public IndexBean indexFiveBean;
    public IndexBean getIndexOneBean() {
        return indexOneBean;
    }

    public void setIndexOneBean(IndexBean indexOneBean) {
        this.indexOneBean = indexOneBean;
    }

    public IndexBean getIndexTwoBean() {
        return indexTwoBean;
    }

    public void setIndexTwoBean(IndexBean indexTwoBean) {
        this.indexTwoBean = indexTwoBean;
    }

    public IndexBean getIndexThreeBean() {
        return indexThreeBean;
    }

    public void setIndexThreeBean(IndexBean indexThreeBean) {
        this.indexThreeBean = indexThreeBean;
    }

    public IndexBean getIndexFourBean() {
        return indexFourBean;
    }

    public void setIndexFourBean(IndexBean indexFourBean) {
        this.indexFourBean = indexFourBean;
    }

	public UserBean getCurrentBean() {
		return currentBean;
	}

	public void setCurrentBean(UserBean currentBean) {
		this.currentBean = currentBean;
	}
	
	/**
	 * Package-private and reached from outside the package only through setcc and getcc.
	 */
	CustomerNavigationBean currentNavigaiton;

	public IndexBean getIndexFiveBean() {
		return indexFiveBean;
	}

	public void setIndexFiveBean(IndexBean indexFiveBean) {
		this.indexFiveBean = indexFiveBean;
	}

	public LoadingBean getStyleBean() {
		return styleBean;
	}

	public void setStyleBean(LoadingBean styleBean) {
		this.styleBean = styleBean;
	}

	// 导航
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();

	// 行业端bsbean
	public BussinessBean bsBean;
	/**
	 * prvo and quyu have no accessors, so they are read and written directly as public fields.
	 */
	public String prvo = "";
	// 区域
	public String quyu="";
	public String bsprov = "";
	// 地区
	public String bsdiqu = "";
	// 新闻事件ID
	public String event_nid = "";
	// 测评事件ID
	public String tid = "";
	public String t_id = "";
	// 用户ID
	public String uid = "";
	// 私钥
	public String secret = "";
	// 是否定位
	public String islocation = "";
	
	// 排序规则
	public String sort = "";
	public String sort_id = "";
	public String ysort = "";
	/**
	 * Latitude half of the pair with self_jindu; both default to 0.0, so 0.0 cannot be told apart
	 * from never having been set.
	 */
	double self_weidu;
	public NewsDetailBean newsDetailBean;
	public OnePagerBean OnePagerBean;
	String l;
	private String Imei;

    public NewsDetailBean getNewsDetailBean() {
        return newsDetailBean;
    }

    public void setNewsDetailBean(NewsDetailBean newsDetailBean) {
        this.newsDetailBean = newsDetailBean;
    }

    public OnePagerBean getOnePagerBean() {
        return OnePagerBean;
    }

    public void setOnePagerBean(OnePagerBean OnePagerBean) {
        this.OnePagerBean = OnePagerBean;
    }

    public boolean isFirstComeIn() {
		return isFirstComeIn;
	}

	public void setFirstComeIn(boolean isFirstComeIn) {
		this.isFirstComeIn = isFirstComeIn;
	}

	public ArrayList<AlbumBean> getAlbumList() {
		return albumList;
	}

	public void setAlbumList(ArrayList<AlbumBean> albumList) {
		this.albumList = albumList;
	}

	/**
	 * Stores the caller's list reference as-is; getIndexBeans returns null until this has been
	 * called, because mDatas has no initializer.
	 */
	public void setIndexBeans(ArrayList<IndexBean> mDatas) {
		this.mDatas = mDatas;
	}

	public ArrayList<IndexBean> getIndexBeans() {
		return mDatas;
	}
	public String img;
	public void setImg(String appimg) {
		this.img=appimg;
	}
	public String getImg(){
		return img;
	}

	/**
	 * Replaces the navigation list, which otherwise starts empty, with the caller's reference.
	 */
	public void setc(ArrayList<CustomerNavigationBean> c) {
		navigationDatas=c;
	}
	public ArrayList<CustomerNavigationBean> getc(){
		return navigationDatas;
	}

    public void setcc(CustomerNavigationBean c) {
        currentNavigaiton=c;
    }
    public CustomerNavigationBean getcc(){
        return currentNavigaiton;
    }
    
    /**
     * All five lists start empty and are replaced wholesale by their setters.
     */
    private ArrayList<CustomerNavigationBean> sms = new ArrayList<CustomerNavigationBean>();
	private ArrayList<CustomerNavigationBean> coupon = new ArrayList<CustomerNavigationBean>();
	private ArrayList<CustomerNavigationBean> circle = new ArrayList<CustomerNavigationBean>();
	private ArrayList<CustomerNavigationBean> pinglunlists = new ArrayList<CustomerNavigationBean>();
	private ArrayList<CustomerNavigationBean> sharelists = new ArrayList<CustomerNavigationBean>();
	/**
	 * isimg and isload default to false and have no accessors.
	 */
	public boolean isimg;
	public boolean isload;
	public boolean coach = false;
	public ArrayList<CustomerNavigationBean> getSms() {
		return sms;
	}

	public void setSms(ArrayList<CustomerNavigationBean> sms) {
		this.sms = sms;
	}

	public ArrayList<CustomerNavigationBean> getCoupon() {
		return coupon;
	}

	public void setCoupon(ArrayList<CustomerNavigationBean> coupon) {
		this.coupon = coupon;
	}

	public ArrayList<CustomerNavigationBean> getCircle() {
		return circle;
	}

	public void setCircle(ArrayList<CustomerNavigationBean> circle) {
		this.circle = circle;
	}

	public ArrayList<CustomerNavigationBean> getSharelists() {
		return sharelists;
	}

	public void setSharelists(ArrayList<CustomerNavigationBean> sharelists) {
		this.sharelists = sharelists;
	}

	public ArrayList<CustomerNavigationBean> getPinglunlists() {
		return pinglunlists;
	}

	public void setPinglunlists(ArrayList<CustomerNavigationBean> pinglunlists) {
		this.pinglunlists = pinglunlists;
	}
	
	public void setLayout(String layout) {
		this.l = layout;
	}
	public String getlayout(){
		return l;
	}
    public String eventid;
	public void seteventid(String id_N) {
		eventid=id_N;
	}
	public String geteventid(){
		return eventid;
	}
	/**
	 * upordown and which default to 0 and are read and written directly.
	 */
	public int upordown;
	public int which;

	public boolean isOne() {
		return one;
	}

	public void setOne(boolean one) {
		this.one = one;
	}

	public boolean isTwo() {
		return two;
	}

	public void setTwo(boolean two) {
		this.two = two;
	}

	public boolean isThree() {
		return three;
	}

	public void setThree(boolean three) {
		this.three = three;
	}

	public boolean isFour() {
		return four;
	}

	public void setFour(boolean four) {
		this.four = four;
	}

    public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * 常用事件监听，用来处理通常的网络错误，授权验证错误等
	 */
	public static class MyGeneralListener implements MKGeneralListener {

		@Override
		public void onGetNetworkState(int iError) {
			// Sets net to 1 whatever iError is; because net starts at 1000, a value of 1 shows
			// that at least one network-error callback has fired.
			App.net=1;
			Toast.makeText(App.getApplicationContext(), "您的网络出错啦！",
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onGetPermissionState(int iError) {
			// Only code 300 is handled; any other permission code is ignored without a message.
			if (iError == 300) {
				// 授权Key错误：
				Toast.makeText(App.getApplicationContext(),
						"请在BMapApiDemoApp.java文件输入正确的授权Key！", Toast.LENGTH_LONG).show();
				// The nested class is static, so it reaches the running instance through App
				// rather than an outer this.
				App.m_bKeyRight = false;
			}
		}
	}
	/**
	 * Starts at 1000 and is changed only by onGetNetworkState, which sets it to 1.
	 */
	public int net=1000;
	private String color;

    public String getImei() {
        return Imei;
    }

    public void setImei(String imei) {
        Imei = imei;
    }

	public int getThemeHexColor() {
		return themeHexColor;
	}

	public void setThemeHexColor(int themeHexColor) {
		this.themeHexColor = themeHexColor;
	}
	/**
	 * Reached through setPesernInfo and getPesernInfo; it is null until set.
	 */
	PersonInfoBean personInfo;
	public void setPesernInfo(PersonInfoBean personInfo) {
		this.personInfo=personInfo;
	}
	public PersonInfoBean getPesernInfo(){
		return personInfo;
	}
	/**
	 * Kept apart from the oldpassword field; setOldPD and getOld touch only this one.
	 */
	String oldPD;
	public void setOldPD(String oldPD) {
		this.oldPD=oldPD;
	}
	public String getOld(){
		return oldPD;
	}

	public double getSelf_weidu() {
		return self_weidu;
	}

	public void setSelf_weidu(double self_weidu) {
		this.self_weidu = self_weidu;
	}

	public double getSelf_jindu() {
		return self_jindu;
	}

	public void setSelf_jindu(double self_jindu) {
		this.self_jindu = self_jindu;
	}

	/**
	 * Longitude half of the pair with self_weidu; it also defaults to 0.0.
	 */
	double self_jindu;
	

	/**
	 * The static loaders and cache are null until onCreate builds them, so any class that uses
	 * them statically must run after it.
	 */
	public static LazyImageLoader lazyImageLoader;
	public static SimpleImageLoader SimpleImageLoader;
	public static AsyncImageLoader AsyncImageLoader;
	public static ImageLoader ImageLoader;
	public static ACache mAcache;
	/**
	 * Installs MyExceptionHandler as the default handler for uncaught exceptions on every thread;
	 * onCreate does not call this, so it takes effect only once some caller invokes init, and it
	 * must run after onCreate because it passes App.
	 */
	public void init(){
				MyExceptionHandler catchException = new MyExceptionHandler(App);
				Thread.setDefaultUncaughtExceptionHandler(catchException);
	}

	public List<Activity> activities;
	/**
	 * Add Activity into the activities
	 */
	public void addActivity(Activity a) {
		// No duplicate check: adding the same activity twice stores it twice.
		activities.add(a);
	}

	/**
	 * Remove the activity from the activities
	 */
	public void removeActivity(Activity a) {
		// ArrayList.remove drops only the first matching entry, so an activity added twice still
		// leaves one copy behind.
		activities.remove(a);
	}

	/**
	 * Calls finish on each registered non-null activity, then kills this process, so any code
	 * placed after a call to this method never runs.
	 */
	public void finishActivity() {
		for (Activity activity : activities) {
			if (null != activity) {
				activity.finish();
			}
		}
		// 杀死该应用进程
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Static location values default to 0.0 and the empty string; they are separate from the
	 * self_weidu and self_jindu instance fields.
	 */
	public static double currentLongitude = 0.00;
	public static double currentLatitude = 0.00;
	public static String currentCity = "";
	public static String currentAddress = "";

}
