/*
 * Builds form-parameter lists for a remote JSON service and sends each one through a single
 * private routine, getContent. Each public method fills a list of name/value pairs and names an
 * endpoint, usually a file appended to APP_URL. Most lists start with the app id and token read
 * from YidongApplication.App. The caller's Handler, method flag and message code are passed
 * straight through. getContent asks MyUtil.checkNet whether the network is up: if it is, it starts
 * a HttpRunable on a new thread; if not, it reads the string cached under the same URL in
 * YidongApplication.mAcache. No builder returns data; all of them are void. Separately, mSendMsg
 * and getIndexShare post a share message to whichever listed activity is the current context.
 */
package com.yd.ydbaihezhongzhi.http;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.yd.ydbaihezhongzhi.activity.AlbumDetailActivity;
import com.yd.ydbaihezhongzhi.activity.AlbumShowActivity;
import com.yd.ydbaihezhongzhi.activity.BindexActivity;
import com.yd.ydbaihezhongzhi.activity.CatDetailActivity;
import com.yd.ydbaihezhongzhi.activity.CommodityDetailActivity;
import com.yd.ydbaihezhongzhi.activity.HnShopDetailActivity;
import com.yd.ydbaihezhongzhi.activity.ImgindexActivity;
import com.yd.ydbaihezhongzhi.activity.IndexActivity;
import com.yd.ydbaihezhongzhi.activity.JZShengHuoDetailActivity;
import com.yd.ydbaihezhongzhi.activity.LifeDetailActivity;
import com.yd.ydbaihezhongzhi.activity.Lindex10Activity;
import com.yd.ydbaihezhongzhi.activity.Lindex12Activity;
import com.yd.ydbaihezhongzhi.activity.Lindex16Activity;
import com.yd.ydbaihezhongzhi.activity.Lindex17Activity;
import com.yd.ydbaihezhongzhi.activity.Lindex18Activity;
import com.yd.ydbaihezhongzhi.activity.Lindex3Activity;
import com.yd.ydbaihezhongzhi.activity.Lindex8Activity;
import com.yd.ydbaihezhongzhi.activity.LindexActivity;
import com.yd.ydbaihezhongzhi.activity.ListActivity;
import com.yd.ydbaihezhongzhi.activity.NewsDetailActivity;
import com.yd.ydbaihezhongzhi.activity.SearchCommodityDetailActivity;
import com.yd.ydbaihezhongzhi.activity.ShopCommodityActivity;
import com.yd.ydbaihezhongzhi.activity.SindexActivity;
import com.yd.ydbaihezhongzhi.activity.TextIndexActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Holds only static methods and one constant, so calls from different screens share no state here
 * except the application-wide values they read at call time.
 */
public class HttpInterface {
	/**
	 * Base address that the platform endpoint names are joined to, for example APP_URL +
	 * "token.json". It ends in a slash, so the names need no separator. The tax-fund,
	 * medical-insurance and invite builders use their own fixed addresses instead.
	 */
	public static final String APP_URL = "http://service.example/";
	// 仅构造用户参数，不发起请求
	public static void getUserInfo(String sid) {
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("sID", sid));
	}

	private static void getContent(Context mContext, Handler handler,
			int method, int messsageWhat, String url, ArrayList<BasicNameValuePair> valuePair) {
		// Connectivity, checked through the passed context, decides between a live request and the
		// cached copy. Nothing else about the call changes between the two paths.
		if (MyUtil.checkNet(mContext)) {
			// The endpoint url is passed twice, once as the request address and once as the last
			// constructor argument. The handler and message code go with it, so the caller's
			// screen and code travel into the worker.
			HttpRunable mHttpRunable = new HttpRunable(handler,
					messsageWhat, url, valuePair, url);
			// The method flag is set before the thread starts, so the worker sees it from its
			// first step. Setting it after start() would race with the thread's run.
			mHttpRunable.setFlag(method);
			// Each call starts its own thread. Ten rapid calls therefore run ten requests side by
			// side, and they may finish in any order.
			new Thread(mHttpRunable).start();
		} else {
			// 无网络时读取缓存内容
			String yd = YidongApplication.mAcache.getAsString(url);
			// The cached text goes into a SendMessage together with the handler, message code and
			// URL. That object's toString is what gets logged.
			Log.w("+++++++++content++++",
					new SendMessage(handler, messsageWhat, url, yd)
							.toString());
			Log.w("color", "duanwnaglema+++++++++++++++ "+url+"----------"+yd);
		}
	}
	/**
	 * 通用发送通知的方法
	 * 
	 * @param mHandler
	 *            :handler
	 * @param messageWhat
	 *            ：标识字段
	 */
	public static void mSendMsg(Handler mHandler, int messageWhat) {
		// Creates a fresh Message for each call. Its code is messageWhat, and its bundle maps the
		// key "msg" to the fixed text "分享" whatever the code is. Receivers that read the bundle
		// therefore see the same text for any code.
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("msg", "分享");
		msg.what = messageWhat;
		msg.setData(bundle);
		// A null handler drops the message silently. A cast in getIndexShare that reaches an
		// activity whose mHandler is still null ends without error.
		if (mHandler != null) {
			mHandler.sendMessage(msg);
		}
	}
	/**
	 * 向当前页面发送分享通知（消息标识 37）
	 * 
	 * @param mContext
	 */
	public static void getIndexShare(Context mContext) {
		// Type dispatch. Each branch reads the public mHandler of one activity class and sends
		// code 37 through mSendMsg. Checks run top to bottom and stop at the first match, so if
		// one listed activity extended another, the earlier check would take it. A context of an
		// unlisted type, or null (instanceof is false for null), sends nothing. A new screen that
		// should receive the share code needs its own branch.
		if (mContext instanceof Lindex12Activity) {
			mSendMsg(((Lindex12Activity)mContext).mHandler,
					37);
		}else if (mContext instanceof Lindex10Activity) {
			mSendMsg(((Lindex10Activity)mContext).mHandler,
					37);
		}else if (mContext instanceof Lindex8Activity) {
			mSendMsg(((Lindex8Activity)mContext).mHandler,
					37);
		}else if (mContext instanceof BindexActivity) {
			mSendMsg(((BindexActivity)mContext).mHandler,
					37);
		}
		else if (mContext instanceof ImgindexActivity) {
			mSendMsg(((ImgindexActivity)mContext).mHandler,
					37);
		}
		else if (mContext instanceof IndexActivity) {
			mSendMsg(((IndexActivity)mContext).mHandler,
					37);
		}
		else if (mContext instanceof Lindex3Activity) {
			mSendMsg(((Lindex3Activity)mContext).mHandler,
					37);
		}
		else if (mContext instanceof LindexActivity) {
			mSendMsg(((LindexActivity)mContext).mHandler,
					37);
		}else if (mContext instanceof ListActivity) {
			mSendMsg(((ListActivity)mContext).mHandler,
					37);
		}else if (mContext instanceof SindexActivity) {
			mSendMsg(((SindexActivity)mContext).mHandler,
					37);
		}else if (mContext instanceof TextIndexActivity) {
			mSendMsg(((TextIndexActivity)mContext).mHandler,
					37);
		}else if (mContext instanceof Lindex16Activity) {
			mSendMsg(((Lindex16Activity)mContext).mHandler,
					37);
		}else if (mContext instanceof LifeDetailActivity) {
			mSendMsg(((LifeDetailActivity)mContext).mHandler,
					37);
		}
		else if (mContext instanceof CommodityDetailActivity) {
			mSendMsg(((CommodityDetailActivity)mContext).mHandler,
					37);
		}
		else if (mContext instanceof NewsDetailActivity) {
			mSendMsg(((NewsDetailActivity)mContext).mHandler,
					37);
		}
		else if (mContext instanceof ShopCommodityActivity) {
			mSendMsg(((ShopCommodityActivity)mContext).mHandler,
					37);
		}
		else if (mContext instanceof AlbumDetailActivity) {
			mSendMsg(((AlbumDetailActivity)mContext).mHandler,
					37);
		}
		else if (mContext instanceof AlbumShowActivity) {
			mSendMsg(((AlbumShowActivity)mContext).mHandler,
					37);
		}
		else if (mContext instanceof Lindex18Activity) {
			mSendMsg(((Lindex18Activity)mContext).mHandler,
					37);
		}else if (mContext instanceof Lindex17Activity) {
			mSendMsg(((Lindex17Activity)mContext).mHandler,
					37);
		}else if (mContext instanceof HnShopDetailActivity) {
			mSendMsg(((HnShopDetailActivity)mContext).mHandler,
					37);
		}else if (mContext instanceof JZShengHuoDetailActivity) {
			mSendMsg(((JZShengHuoDetailActivity)mContext).mHandler,
					37);
		}else if (mContext instanceof SearchCommodityDetailActivity) {
			mSendMsg(((SearchCommodityDetailActivity)mContext).mHandler,
					37);
		}
		else if (mContext instanceof CatDetailActivity) {
			mSendMsg(((CatDetailActivity)mContext).mHandler,
					37);
		}
	}
	/*
	 * 微易平台-Access Token 语法:http://{主机}/token.json 备注:获得通道秘钥，用于提交参数的加密。
	 */
	public static void getToken(Context mContext, Handler handler, int method,
			int messageWhat, String access_id, String access_key) {
		// Reads nothing from YidongApplication.App. It sends the caller's access_id and access_key
		// in place of the appid/token pair that most other builders send.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("access_id", access_id));
		valuePair.add(new BasicNameValuePair("access_key", access_key));
		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "token.json", valuePair);
	}

	/*
	 * 微易平台-获取基础设置信息 语法:http://{主机}/app_get.json 备注:获得平台配置信息
	 */
	public static void getAppSetting(Context mContext, Handler handler,
			int method, int messageWhat) {
		// Sends the same endpoint and the same two fields in the same order as app_get, so the
		// server cannot tell the two methods apart.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "app_get.json", valuePair);
	}

	/*
	 * 微易平台-获取收藏提交" 语法:http://{主机}/fav_post.json 备注:收藏提交
	 */
	public static void addFav(Context mContext, Handler handler, int method,
			int messageWhat, String title, String url) {
		// uid and ukey come from App.getCurrentBean(). If that returns null, the dereference
		// throws on the caller's thread before any request or cache read happens.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", YidongApplication.App
				.getCurrentBean().getUid()));
		valuePair.add(new BasicNameValuePair("ukey", YidongApplication.App
				.getCurrentBean().getUkey()));
		// title and url are stored values of the favourite. This url is a form field, separate
		// from the request address built below.
		valuePair.add(new BasicNameValuePair("title", title));
		valuePair.add(new BasicNameValuePair("url", url));
		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "fav_post.json", valuePair);
	}

	/*
	 * 微易平台-获取收藏列表 语法:http://{主机}/fav_get.json 备注:获取收藏夹列表内容。
	 */
	public static void getFav(Context mContext, Handler handler, int method,
			int messageWhat, String pageindex, String pagesize) {
		// The paging values arrive as strings and are sent unchanged, unlike the builders that
		// take int pages and convert them with String.valueOf. An empty string is sent as an empty
		// field.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", YidongApplication.App
				.getCurrentBean().getUid()));
		valuePair.add(new BasicNameValuePair("ukey", YidongApplication.App
				.getCurrentBean().getUkey()));

		valuePair.add(new BasicNameValuePair("pageindex", pageindex));
		valuePair.add(new BasicNameValuePair("pagesize", pagesize));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "fav_get.json", valuePair);
	}

	/*
	 * 微易平台-删除收藏 语法:http://{主机}/fav_get.json 备注:删除收藏夹。
	 */
	public static void getDelectFav(Context mContext, Handler handler,
			int method, int messageWhat, String Action, String id_N) {
		// Posts to fav_get.json, the same endpoint getFav lists from. The server can only tell the
		// two calls apart by the Action and id_N fields, so the caller must supply an Action value
		// the server recognises.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", YidongApplication.App
				.getCurrentBean().getUid()));
		valuePair.add(new BasicNameValuePair("ukey", YidongApplication.App
				.getCurrentBean().getUkey()));

		valuePair.add(new BasicNameValuePair("Action", Action));
		valuePair.add(new BasicNameValuePair("id_N", id_N));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "fav_get.json", valuePair);
	}

	/*
	 * 微易平台-提交商品订单 语法:http://{主机}/shop_order.json 备注:提交商品订单
	 */
	public static void submitOrder(Context mContext, Handler handler,
			int method, int messageWhat, String cartkey, double price,
			String username, String telno, String phone, String address,
			String message, String uid) {
		// This overload takes price as a double and converts it with String.valueOf(double): 12.5
		// is sent as "12.5" and 12 as "12.0". The String overload of submitOrder sends the
		// caller's text unchanged and leaves out address and uid.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		valuePair.add(new BasicNameValuePair("cartkey", cartkey));
		valuePair.add(new BasicNameValuePair("price", String.valueOf(price)));
		valuePair.add(new BasicNameValuePair("username", username));
		valuePair.add(new BasicNameValuePair("telno", telno));
		valuePair.add(new BasicNameValuePair("phone", phone));
		valuePair.add(new BasicNameValuePair("address", address));
		valuePair.add(new BasicNameValuePair("message", message));
		// uid is the caller's argument and is not read from the current user bean, unlike
		// shop_userorder_get.
		valuePair.add(new BasicNameValuePair("uid", uid));
		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_order.json", valuePair);
	}

	/*
	 * 微易平台-获取信息点评列表 语法:http://{主机}/review_get.json 备注:获取信息点评列表
	 */
	public static void getComments(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String eventid,
			String infoid, int pageindex, int pagesize, String id) {
		// int pages are converted to text, so pageindex 1 and pagesize 20 are sent as "1" and
		// "20". getCommentList posts to the same review_get.json with the same fields minus uid.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("infoid", infoid));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "review_get.json", valuePair);
	}

	/*
	 * 微易平台-短信抽奖结果获取 语法:http://{主机}/sms_result_get.json 备注:短信抽奖结果获取
	 */
	public static void getsms_result_get(Context mContext, Handler handler,
			int method, int messageWhat, String eventid, int pageindex,
			int pagesize) {
		// Sends only credentials, paging and eventid. getActivity, getCouponList and getSMSList
		// build the same shape, and only the endpoint file differs.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "sms_result_get.json", valuePair);
	}

	/*
	 * 微易平台-获取商城列表" 语法:http://{主机}/shop_mall.json 备注:获取商城列表
	 */
	public static void getShop_mall(Context mContext, Handler handler,
			int method, int messageWhat) {
		// Sends only the two credential fields; there is no paging or filter, so the server
		// decides how much of the mall list comes back.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_mall.json", valuePair);
	}

	/*
	 * 微易平台-短信抽奖 语法:http://{主机}/sms_get.json 备注:短信抽奖连接，用于获取短信网页连接
	 */
	public static void sms_get(Context mContext, Handler handler, int method,
			int messageWhat, String eventid, int pageindex, int pagesize,
			String id) {
		// Shares sms_get.json with getSMSList. This version also sends id and puts eventid first,
		// so a detail lookup and a page request reach the same address.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "sms_get.json", valuePair);
	}

	/*
	 * 微易平台-首页热点内容获取 语法:http://{主机}/index_get.json 备注:首页内容滚动。
	 */
	public static void getindexhot(Context mContext, Handler handler,
			int method, int messageWhat, String offset) {
		// offset is passed through as the caller's string. No numeric check or conversion is done
		// here.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("offset", offset));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "index_get.json", valuePair);
	}

	/*
	 * 微易平台-商城品牌获取 语法:http://{主机}/shop_brand_get.json 备注:获取品牌分类信息
	 */
	public static void getShopBrand(Context mContext, Handler handler,
			int method, int messageWhat, String eventid) {
		// Sends credentials plus one eventid to the brand endpoint. An empty eventid is sent as an
		// empty field, not left out.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_brand_get.json", valuePair);
	}

	/*
	 * 微易平台-商城品牌列表获取 语法:http://{主机}/shop_info_get.json 备注:获取商城品牌列表
	 */
	public static void getShopInfo(Context mContext, Handler handler,
			int method, int messageWhat, String state, String region) {
		// state and region are passed through unchanged as text. The server receives exactly what
		// the caller provides, null included.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("state", state));
		valuePair.add(new BasicNameValuePair("region", region));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_info_get.json", valuePair);
	}

	/*
	 * 微易平台-相册管理列表 语法:http://{主机}/album_info_get.json 备注:相册管理列表调用
	 */
	public static void getAlbumInfo(Context mContext, Handler handler,
			int method, int messageWhat) {
		// Sends credentials only. The offline fallback therefore returns the single cached copy of
		// the album management list.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "album_info_get.json", valuePair);
	}

	/*
	 * 微易平台-获取新闻列表 语法:http://{主机}/news_get.json 备注:获取新闻分页列表
	 */
	public static void getNewsList(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String eventid,
			int pageIndex, int pageSize, String region) {
		// news_get.json also serves getClassNewsList, getNewsDetail and getSearchNewsDetail. The
		// server can only tell these calls apart by which fields are present; this one adds uid,
		// paging and region.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageIndex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pageSize)));
		valuePair.add(new BasicNameValuePair("region", region));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "news_get.json", valuePair);
	}

	/*
	 * 微易平台-新闻分类内容 语法:http://{主机}/news_get.json 备注:按照分类获取分类新闻列表
	 */
	public static void getClassNewsList(Context mContext, Handler handler,
			int method, int messageWhat, String eventid, int pageIndex,
			int pageSize, String sortid, String classid) {
		// Category variant of the news list, posted to news_get.json with paging plus sortid and
		// classid.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageIndex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pageSize)));
		// String.valueOf is applied to String arguments, which resolves to valueOf(Object). A null
		// sortid or classid is therefore sent as the four-letter text "null", not as an empty or
		// missing value.
		valuePair.add(new BasicNameValuePair("sortid", String.valueOf(sortid)));
		valuePair
				.add(new BasicNameValuePair("classid", String.valueOf(classid)));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "news_get.json", valuePair);
	}

	/*
	 * 微易平台-首页按钮 语法:http://{主机}/part_get.json 备注:首页按钮连接调用（键值对格式，用于界面显示参数获取）。
	 */
	public static void getIndexList(Context mContext, Handler handler,
			int method, int messageWhat, int offset) {
		// Sends only appid and token to part_get.json.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "part_get.json", valuePair);
	}

	/*
	 * 微易平台-企业注册 语法:http://{主机}/life_reg.json 备注:商家注册调用
	 */
	public static void getZhuce(Context mContext, Handler handler, int method,
			int messageWhat, String account, String password, String cname,
			String phone, String truename, String email, String eventid) {
		// Merchant registration at life_reg.json. It differs from register, which posts to
		// userreg.json and sends its pname argument under the key "phone".
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("account", account));
		valuePair.add(new BasicNameValuePair("password", password));
		valuePair.add(new BasicNameValuePair("cname", cname));
		valuePair.add(new BasicNameValuePair("phone", phone));
		valuePair.add(new BasicNameValuePair("truename", truename));
		valuePair.add(new BasicNameValuePair("email", email));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_reg.json", valuePair);
	}

	/*
	 * 微易平台-商城登录 语法:http://{主机}/life_login.json 备注:商家登录接口调用。
	 */
	public static void getDengLu(Context mContext, Handler handler, int method,
			int messageWhat, String account, String password) {
		// Merchant login at life_login.json. login sends the same account and password fields to
		// login_get.json, so the endpoint alone separates merchant from user login.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("account", account));
		valuePair.add(new BasicNameValuePair("password", password));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_login.json", valuePair);
	}

	/*
	 * 微易平台-活动报名 语法:http://{主机}/join_post.json 备注:活动报名调用
	 */
	public static void joinActivity(Context mContext, Handler handler,
			int method, int messageWhat, String username, String phone,
			String active_id_N) {
		// The activity is identified by active_id_N. The name and phone are the caller's values,
		// not values read from the current user bean.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		valuePair.add(new BasicNameValuePair("username", username));
		valuePair.add(new BasicNameValuePair("phone", phone));
		valuePair.add(new BasicNameValuePair("active_id_N", active_id_N));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "join_post.json", valuePair);
	}

	/*
	 * 微易平台-获取相册列表 语法:http://{主机}/album_get.json 备注:获取相册列表
	 */
	public static void getAlbumList(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String eventid,
			int pageindex, int pagesize) {
		// album_get.json is shared by both getAlbumList overloads, both getAlbumDetail overloads
		// and getAlbumCatList, five builders in all. They differ only in which of uid, eventid,
		// id, sortid, classid and the paging fields they include; this one is the paged list.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "album_get.json", valuePair);
	}

	/*
	 * 微易平台-相册列表 语法:http://{主机}/album_get.json 备注:获取相册列表
	 */
	public static void getAlbumList(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String id) {
		// Overload without paging or eventid. It sends id, so the server gets an id lookup on the
		// same endpoint the paged list uses.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "album_get.json", valuePair);
	}
	
	/**
	 * 微易平台-获取相册活动详情
	 * @param mContext
	 * @param handler
	 * @param method
	 * @param messageWhat
	 * @param uid 作为 eventid 提交
	 * @param id
	 */
	public static void getAlbumDetail (Context mContext, Handler handler,
			int method, int messageWhat, String uid, String id) {
		// Differs from the three-string getAlbumDetail by leaving out the uid key entirely; only
		// eventid and id follow the credentials.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", uid));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "album_get.json", valuePair);
	}
	
	/*
	 * 微易平台-相册分类列表 语法:http://{主机}/album_cat_get.json 备注:相册分类列表
	 */
	public static void getAlbumCat(Context mContext, Handler handler,
			int method, int messageWhat, String eventid) {
		// Album categories for one eventid. The category values returned are what getAlbumCatList
		// expects as sortid and classid.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "album_cat_get.json", valuePair);
	}

	/*
	 * 微易平台-按分类获取相册列表 语法:http://{主机}/album_get.json 备注:按分类获取相册列表
	 */
	public static void getAlbumCatList(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String eventid,
			String sortid, String classid) {
		// Same String.valueOf(Object) pattern as getClassNewsList: a null sortid or classid is
		// sent as the text "null".
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("sortid", String
				.valueOf(sortid)));
		valuePair.add(new BasicNameValuePair("classid", String
				.valueOf(classid)));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "album_get.json", valuePair);
	}

	/*
	 * 微易平台-获取相册详情 语法:http://{主机}/album_get.json 备注:参数字段中输入ID值调用接口获取相册列表。
	 */
	public static void getAlbumDetail(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String eventid, String id) {
		// Full detail variant: uid, eventid and id all sent to album_get.json.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "album_get.json", valuePair);
	}

	/*
	 * 微易平台-获取新闻/政务(新闻分类中的，非信息发布的标题) 语法:http://{主机}/news_get.json 备注:根据新闻ID获取新闻/政务(新闻分类中的，非信息发布的标题)详情
	 */
	public static void getNewsDetail(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String eventid,
			String newsDetailId) {
		// The news id is sent under the generic key "id", as most detail lookups here do, and not
		// under a news-specific name.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("id", newsDetailId));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "news_get.json", valuePair);
	}

	/*
	 * 微易平台-获取新闻/政务(新闻分类中的，非信息发布的标题) 语法:http://{主机}/news_get.json 备注:根据新闻ID获取新闻/政务(新闻分类中的，非信息发布的标题)详情
	 */
	public static void getSearchNewsDetail(Context mContext, Handler handler,
			int method, int messageWhat, String eventid, String newsDetailId) {
		// Same lookup as getNewsDetail without the uid field, for callers that have no user
		// context.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("id", newsDetailId));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "news_get.json", valuePair);
	}

	/*
	 * 微易平台-信息页面获取 语法:http://{主机}/page_get.json 备注:使用ID获取单条信息发布详情。如果单页ID包含多个图册及视频等也一并输出。
	 */
	public static void getOnePager(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String eventid) {
		// Sends uid and eventid but no id. The page is selected by eventid alone.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "page_get.json", valuePair);
	}

	/*
	 * 微易平台-获取新闻分类 语法:http://{主机}/news_cat_get.json 备注:获取新闻/政务（包含信息发布）分类
	 */
	public static void getNewsCat(Context mContext, Handler handler,
			int method, int messageWhat, String eventid) {
		// One eventid selects the category tree. The server-side meaning of the returned ids is
		// not decided here.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "news_cat_get.json", valuePair);
	}

	/*
	 * 微易平台-调查问卷 语法:http://{主机}/survey_get.json 备注:调查问卷调用
	 */
	public static void getAsk(Context mContext, Handler handler, int method,
			int messageWhat, String eventid) {
		// Survey fetch for one eventid. It has the same shape as getMap, getDiy and the other
		// single-eventid builders.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "survey_get.json", valuePair);
	}

	/*
	 * 微易平台-DIY表单 语法:http://{主机}/diyform_get.json 备注:DIY表单
	 */
	public static void getDiyInfo(Context mContext, Handler handler, int method,
			int messageWhat, String eventid) {
		// getDiy sends the identical three fields. The two differ only in endpoint,
		// diyform_get.json here and diy_get.json there.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "diyform_get.json", valuePair);
	}

	/*
	 * 微易平台-DIY表单 语法:http://{主机}/diy_get.json 备注:DIY表单
	 */
	public static void getDiy(Context mContext, Handler handler, int method,
			int messageWhat, String eventid) {
		// Twin of getDiyInfo aimed at diy_get.json, with the same three fields.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "diy_get.json", valuePair);
	}

	/*
	 * 微易平台-广告连接 语法:http://{主机}/call_get.json 备注:广告链接调用
	 */
	public static void getAdList(Context mContext, Handler handler, int method,
			int messageWhat, String eventid) {
		// Advertising links for one eventid, fetched from call_get.json.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "call_get.json", valuePair);
	}

	/*
	 * 微易平台-APP模块显示 语法:http://{主机}/model_get.json 备注:app模块显示(键值对格式，用于界面显示参数获取）。
	 */
	public static void getAppModel(Context mContext, Handler handler,
			int method, int messageWhat) {
		// Sends credentials only to model_get.json.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "model_get.json", valuePair);
	}

	/*
	 * 微易平台-活动列表(已报名与未报名列表都调用该接口) 语法:http://{主机}/active_get.json 备注:未报名列表
	 */
	public static void getActivity(Context mContext, Handler handler,
			int method, int messageWhat, String eventid, int pageindex,
			int pagesize) {
		// Paged activity list. The count of pairs is fixed at five whatever the paging values are.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "active_get.json", valuePair);
	}

	/*
	 * 微易平台-活动列表(已报名与未报名列表都调用该接口) 语法:http://{主机}/active_get.json 备注:未报名列表
	 */
	public static void getActivitys(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String eventid) {
		// Overload-like twin of getActivity with the same endpoint but no paging. It sends uid
		// instead, so one request covers the user's view of the list.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "active_get.json", valuePair);
	}

	/*
	 * 微易平台-优惠券 语法:http://{主机}/coupon_get.json 备注:优惠券列表
	 */
	public static void getCouponList(Context mContext, Handler handler,
			int method, int messageWhat, String eventid, int pageindex,
			int pagesize) {
		// Paged coupon list. It uses the same endpoint as getCouponDetail, which adds uid and id
		// and leaves out paging.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "coupon_get.json", valuePair);
	}

	/*
	 * 微易平台-优惠券 语法:http://{主机}/coupon_get.json 备注:优惠券详情
	 */
	public static void getCouponDetail(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String eventid, String id) {
		// Detail lookup on coupon_get.json, identified by id within eventid.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "coupon_get.json", valuePair);
	}

	/*
	 * 微易平台-提交领取优惠券 语法:http://{主机}/coupon_post.json 备注:领取优惠券提交
	 */
	public static void getCoupon(Context mContext, Handler handler, int method,
			int messageWhat, String phone, String username, String coupon_id_N,
			String clientno) {
		// Posts a coupon claim. coupon_id_N picks the coupon and clientno is passed through
		// unchanged.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		// The signature takes phone before username, but the pairs are added username first.
		// Callers must still pass phone in the earlier position.
		valuePair.add(new BasicNameValuePair("username", username));
		valuePair.add(new BasicNameValuePair("phone", phone));
		valuePair.add(new BasicNameValuePair("coupon_id_N", coupon_id_N));
		valuePair.add(new BasicNameValuePair("clientno", clientno));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "coupon_post.json", valuePair);
	}

	/*
	 * 微易平台-短信抽奖 语法:http://{主机}/sms_get.json 备注:短信抽奖连接，用于获取短信网页连接
	 */
	public static void getSMSList(Context mContext, Handler handler,
			int method, int messageWhat, String eventid, int pageindex,
			int pagesize) {
		// Paged form of the sms_get.json request. Compare sms_get, which also sends id.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "sms_get.json", valuePair);
	}

	/*
	 * 微易平台-电子地图 语法:http://{主机}/map_get.json 备注:电子地图
	 */
	public static void getMap(Context mContext, Handler handler, int method,
			int messageWhat, String eventid) {
		// Map data for one eventid from map_get.json.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "map_get.json", valuePair);
	}

	// 相册图片提交 POST URL: http://{主机}/life_diy_photo.json
	public static void diyPhoto(Context mContext, Handler handler, int method,
			int messageWhat, String uuid, String secret, int pics) {
		// uuid and secret come from the caller here, whereas the Post* methods read them from
		// getBsBean(). pics is an int sent as text, so 3 becomes "3".
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uuid", uuid));
		valuePair.add(new BasicNameValuePair("secret", secret));
		valuePair.add(new BasicNameValuePair("pics", String.valueOf(pics)));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_diy_photo.json", valuePair);
	}

	// 相册标注提交 POST URL: http://{主机}/life_diy_link.json
	public static void diyLink(Context mContext, Handler handler, int method,
			int messageWhat, String uuid, String secret) {
		// Same caller-supplied uuid and secret as diyPhoto, without the picture count.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uuid", uuid));
		valuePair.add(new BasicNameValuePair("secret", secret));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_diy_link.json", valuePair);
	}

	/*
	 * 微易平台-电子名片获取 语法:http://{主机}/card_get.json 备注:商家电子名片
	 */
	public static void getBusinessCard(Context mContext, Handler handler,
			int method, int messageWhat, String eventid) {
		// Merchant card for one eventid. It follows the single-eventid shape.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "card_get.json", valuePair);
	}

	/*
	 * 微易平台-支付信息获取 语法:http://{主机}/shop_pay_get.json
	 */
	public static void getAliPay(Context mContext, Handler handler,
			int method, int messageWhat) {
		// Sends only credentials to shop_pay_get.json. No order or amount is included, so the
		// response depends on the app alone.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_pay_get.json", valuePair);
	}

	/*
	 * 微易平台-常见问题 语法:http://{主机}/faq_get.json
	 */
	public static void getFQA(Context mContext, Handler handler, int method,
			int messageWhat, String eventid, int pageindex, int pagesize) {
		// Paged FAQ list. eventid comes first here, ahead of the paging fields.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "faq_get.json", valuePair);
	}

	/*
	 * 微易平台-在线留言列表 语法:http://{主机}/feed_get.json
	 */
	public static void getOnLineServiceList(Context mContext, Handler handler,
			int method, int messageWhat, String eventid, int pageindex,
			int pagesize) {
		// Paged message-board list with the same field layout as getFQA.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "feed_get.json", valuePair);
	}

	/*
	 * 微易平台-商城分类 语法:http://{主机}/shop_cat_get.json
	 */
	public static void getShopCategoryList(Context mContext, Handler handler,
			int method, int messageWhat, String eventid) {
		// Shop categories for one eventid. getCommdityList takes the resulting ids as sortid and
		// classid.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_cat_get.json", valuePair);
	}

	/*
	 * 微易平台-商品列表 语法:http://{主机}/shop_get.json
	 */
	public static void getCommdityList(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String eventid,
			int pageindex, int pagesize, String sortid, String classid,
			String brandid, String px, String id) {
		// shop_get.json is shared with getShop and getShopDetail. This variant adds brandid and
		// the ordering field px alongside sortid and classid, and sends eleven pairs in total.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("sortid", sortid));
		valuePair.add(new BasicNameValuePair("classid", classid));
		valuePair.add(new BasicNameValuePair("brandid", brandid));
		valuePair.add(new BasicNameValuePair("px", px));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_get.json", valuePair);
	}

	/*
	 * 微易平台-应用下载 语法:http://{主机}/appdown_get.json
	 */
	public static void getAppdown(Context mContext, Handler handler,
			int method, int messageWhat, String data) {
		// data is passed through as one opaque string and is not parsed or split here.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("data", data));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "appdown_get.json", valuePair);
	}

	/*
	 * 微易平台-用户订单列表 语法:http://{主机}/shop_userorder_get.json
	 */
	public static void shop_userorder_get(Context mContext, Handler handler,
			int method, int messageWhat, int currentPage, int pageSize,
			String id) {
		// uid is read from the current user bean, not taken from the arguments, so a null bean
		// throws here. currentPage and pageSize are sent under the keys pageindex and pagesize.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(currentPage)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pageSize)));
		valuePair.add(new BasicNameValuePair("uid", YidongApplication.App
				.getCurrentBean().getUid()));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_userorder_get.json", valuePair);
	}

	/*
	 * 微易平台-获取信息点评列表 语法:http://{主机}/review_get.json
	 */
	public static void getCommentList(Context mContext, Handler handler,
			int method, int messageWhat, String eventid, String infoid,
			int pageindex, int pagesize, String id) {
		// The review list without uid. getComments posts to the same endpoint with uid added.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("infoid", infoid));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "review_get.json", valuePair);
	}

	/*
	 * 微易平台-提交点评 语法:http://{主机}/review_post.json
	 */
	public static void postComment(Context mContext, Handler handler,
			int method, int messageWhat, String infoid_N, String userame,
			String content, String score1, String score2, String score3,
			String score4, String tid_N, String bid_N) {
		// The argument userame is sent under the key "username". The four score values are passed
		// through as text with no range check.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("infoid_N", infoid_N));
		valuePair.add(new BasicNameValuePair("username", userame));
		valuePair.add(new BasicNameValuePair("content", content));
		valuePair.add(new BasicNameValuePair("score1", score1));
		valuePair.add(new BasicNameValuePair("score2", score2));
		valuePair.add(new BasicNameValuePair("score3", score3));
		valuePair.add(new BasicNameValuePair("score4", score4));
		valuePair.add(new BasicNameValuePair("tid_N", tid_N));
		valuePair.add(new BasicNameValuePair("bid_N", bid_N));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "review_post.json", valuePair);
		// This log line runs after getContent returns, that is, after the worker thread has
		// started, so it may appear before or after the request completes.
		Log.v("warn", APP_URL + "review_post.json");
	}

	/*
	 * 微易平台-获取基础设置信息 语法:http://{主机}/app_get.json
	 */
	public static void app_get(Context mContext, Handler handler, int method,
			int messageWhat) {
		// Identical in endpoint and fields to getAppSetting.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "app_get.json", valuePair);
	}

	/*
	 * 微易平台-用户登录 语法:http://{主机}/login_get.json
	 */
	public static void login(Context mContext, Handler handler, int method,
			int messageWhat, String account, String password) {
		// User login at login_get.json. It sends the same field names as getDengLu, which targets
		// the merchant endpoint.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("account", account));
		valuePair.add(new BasicNameValuePair("password", password));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "login_get.json", valuePair);
	}

	/*
	 * 微易平台-商家注册分类 语法:http://{主机}/life_reg_cat.json
	 */
	public static void Cat(Context mContext, Handler handler, int method,
			int messageWhat) {
		// Merchant registration categories. The request carries credentials only.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_reg_cat.json", valuePair);
	}

	/*
	 * 微易平台-绑定手机 语法:http://{主机}/userphone.json
	 */
	public static void BindTel(Context mContext, Handler handler, int method,
			int messageWhat, String uid, String ukey, String phone,
			String vcode) {
		// No appid or token is sent; the user is identified by the caller's uid and ukey. bingTel
		// builds exactly the same list.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("ukey", ukey));
		valuePair.add(new BasicNameValuePair("phone", phone));
		valuePair.add(new BasicNameValuePair("vcode", vcode));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "userphone.json", valuePair);
	}

	/*
	 * 微易平台-修改用户资料 语法:http://{主机}/userinfo.json
	 */
	public static void modifyConsumerInfo(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String ukey,
			String password, String newpassword, String username,
			String gender, String address, String telno, String alipay,
			String card) {
		// No appid or token. uid and ukey authenticate the change, and the ten fields are always
		// all sent, so fields the caller leaves unchanged must still be filled in.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("ukey", ukey));
		valuePair.add(new BasicNameValuePair("password", password));
		valuePair.add(new BasicNameValuePair("newpassword", newpassword));
		valuePair.add(new BasicNameValuePair("username", username));
		valuePair.add(new BasicNameValuePair("gender", gender));
		valuePair.add(new BasicNameValuePair("address", address));
		valuePair.add(new BasicNameValuePair("telno", telno));
		valuePair.add(new BasicNameValuePair("alipay", alipay));
		valuePair.add(new BasicNameValuePair("card", card));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "userinfo.json", valuePair);
	}

	/*
	 * 微易平台-修改昵称或密码 语法:http://{主机}/userinfo.json
	 */
	public static void updateUserNickNameOrPassword(Context mContext,
			Handler handler, int method, int messageWhat, String uid,
			String ukey, String password, String newpassword, String username) {
		// Uses the same userinfo.json endpoint as modifyConsumerInfo but sends only the
		// credential, password and username fields.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("ukey", ukey));
		valuePair.add(new BasicNameValuePair("password", password));
		valuePair.add(new BasicNameValuePair("newpassword", newpassword));
		valuePair.add(new BasicNameValuePair("username", username));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "userinfo.json", valuePair);
	}

	/*
	 * 微易平台-找回密码 语法:http://{主机}/userpassword.json
	 */
	public static void foundUserPassword(Context mContext, Handler handler,
			int method, int messageWhat, String account, String phone,
			String email) {
		// resetPassword sends the identical fields to life_resetpassword.json. This one targets
		// userpassword.json for ordinary users.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("account", account));
		valuePair.add(new BasicNameValuePair("phone", phone));
		valuePair.add(new BasicNameValuePair("email", email));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "userpassword.json", valuePair);
	}

	/*
	 * 微易平台-商家重置密码 语法:http://{主机}/life_resetpassword.json
	 */
	public static void resetPassword(Context mContext, Handler handler,
			int method, int messageWhat, String account, String phone,
			String email) {
		// Merchant counterpart of foundUserPassword: same three fields, different endpoint.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("account", account));
		valuePair.add(new BasicNameValuePair("phone", phone));
		valuePair.add(new BasicNameValuePair("email", email));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_resetpassword.json", valuePair);
	}

	/*
	 * 微易平台-商家资料修改 语法:http://{主机}/life_info.json
	 */
	public static void UpdateInfo(Context mContext, Handler handler,
			int method, int messageWhat, String uuid, String cname,
			String truename, String telno, String email, String address,
			String postno, String cat, String region, String map,
			String content) {
		// The merchant is identified by the caller's uuid, not the stored merchant bean. All
		// eleven profile fields are sent on each call.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uuid", uuid));
		valuePair.add(new BasicNameValuePair("cname", cname));
		valuePair.add(new BasicNameValuePair("truename", truename));
		valuePair.add(new BasicNameValuePair("telno", telno));
		valuePair.add(new BasicNameValuePair("email", email));
		valuePair.add(new BasicNameValuePair("address", address));
		valuePair.add(new BasicNameValuePair("postno", postno));
		valuePair.add(new BasicNameValuePair("cat", cat));
		valuePair.add(new BasicNameValuePair("region", region));
		valuePair.add(new BasicNameValuePair("map", map));
		valuePair.add(new BasicNameValuePair("content", content));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_info.json", valuePair);
	}

	/*
	 * 微易平台-商家修改密码 语法:http://{主机}/life_password.json
	 */
	public static void rePw(Context mContext, Handler handler, int method,
			int messageWhat, String uuid, String password, String newpassword) {
		// The merchant password change sends the old and new password together with uuid.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uuid", uuid));
		valuePair.add(new BasicNameValuePair("password", password));
		valuePair.add(new BasicNameValuePair("newpassword", newpassword));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_password.json", valuePair);
	}

	/*
	 * 微易平台-用户注册 语法:http://{主机}/userreg.json
	 */
	public static void register(Context mContext, Handler handler, int method,
			int messageWhat, String account, String password, String email,
			String truename, String pname) {
		// The phone number travels as the pname argument.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("account", account));
		valuePair.add(new BasicNameValuePair("password", password));
		valuePair.add(new BasicNameValuePair("email", email));
		valuePair.add(new BasicNameValuePair("truename", truename));
		// The pname argument is sent under the key "phone".
		valuePair.add(new BasicNameValuePair("phone", pname));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "userreg.json", valuePair);
	}

	/*
	 * 微易平台-生活信息列表 语法:http://{主机}/life_get.json
	 */
	public static void getShengHuoList(Context mContext, Handler handler,
			int method, int messageWhat, String keyword, int pageindex,
			int pagesize, String id, String eventid) {
		// life_get.json is shared by both getShengHuoList overloads, getShengHuoCatList, getLife
		// and getLifeFuJin. They differ in which of keyword, uid, sortid, classid, region, px and
		// id are included.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("keyword", keyword));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("id", id));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_get.json", valuePair);
	}

	/*
	 * 微易平台-按分类获取生活信息列表 语法:http://{主机}/life_get.json
	 */
	public static void getShengHuoCatList(Context mContext, Handler handler,
			int method, int messageWhat, String keyword, int pageindex,
			int pagesize, String id, String eventid, String sortid,
			String classid) {
		// Category form of the life list, adding sortid and classid to the keyword search.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("keyword", keyword));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("id", id));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("sortid", sortid));
		valuePair.add(new BasicNameValuePair("classid", classid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_get.json", valuePair);
	}

	/*
	 * 微易平台-生活信息分类 语法:http://{主机}/life_cat_get.json
	 */
	public static void getShengHuoCat(Context mContext, Handler handler,
			int method, int messageWhat, String eventid) {
		// The life-information category list for one eventid.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_cat_get.json", valuePair);
	}

	/*
	 * 微易平台-生活信息列表 语法:http://{主机}/life_get.json
	 */
	public static void getShengHuoList(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String eventid,
			String keyword, int pageindex, int pagesize, String id) {
		// Java picks the overload by argument types. A call starting with three strings (uid,
		// eventid, keyword) lands here. A call starting with a string followed by two ints lands
		// on the other getShengHuoList.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("keyword", keyword));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_get.json", valuePair);
	}

	// 公积金查询
	public static void yd_04_GONGJIJIN_SEARCH(Context mContext,
			Handler handler, int method, int messageWhat, String indentity,
			String userId) {
		// This request goes to a fixed literal address instead of APP_URL and sends no appid or
		// token. Its keys contain dots, which are sent as part of the name.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("gjj.gong_sfz", indentity));
		valuePair.add(new BasicNameValuePair("gjj.gong_userid", userId));

		// The literal address is also the offline cache key, so only one cached query result
		// exists for it, whatever identity numbers are sent.
		getContent(mContext, handler, method, messageWhat,
				"http://203.0.113.35/xyzc_android/gjjlogin", valuePair);
	}

	// 医保查询
	public static void yd_04_YISHEBAO_SEARCH(Context mContext,
			Handler handler, int method, int messageWhat, String indentity,
			String shebaoId) {
		// Same pattern as the tax-fund query, with yb-prefixed keys and its own fixed address.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("yb.yi_sfz", indentity));
		valuePair.add(new BasicNameValuePair("yb.yi_cardid", shebaoId));

		getContent(mContext, handler, method, messageWhat,
				"http://203.0.113.35/xyzc_android/yibaologin", valuePair);
	}

	/*
	 * 微易平台-加入购物车 语法:http://{主机}/shop_cart.json
	 */
	public static void add2ShopCar(Context mContext, Handler handler,
			int method, int messageWhat, String cartkey, String shopid,
			String pname, String price, String num) {
		// cartkey is also sent by getShopCar and by both submitOrder overloads. The same value
		// links the cart's add, list and order calls. price and num are sent as the caller's text.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("cartkey", cartkey));
		valuePair.add(new BasicNameValuePair("shopid", shopid));
		valuePair.add(new BasicNameValuePair("pname", pname));
		valuePair.add(new BasicNameValuePair("price", price));
		valuePair.add(new BasicNameValuePair("num", num));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_cart.json", valuePair);
	}

	/*
	 * 微易平台-预约下单 语法:http://{主机}/life_order.json
	 */
	public static void yuyuePost(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String productid,
			String num, String price, String username, String telno,
			String address, String postcode, String memo) {
		// Shares life_order.json with PostLifeOrder. This version sends no merchant uuid, secret
		// or action field.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("productid", productid));
		valuePair.add(new BasicNameValuePair("num", num));
		valuePair.add(new BasicNameValuePair("price", price));
		valuePair.add(new BasicNameValuePair("username", username));
		valuePair.add(new BasicNameValuePair("telno", telno));
		valuePair.add(new BasicNameValuePair("address", address));
		valuePair.add(new BasicNameValuePair("postcode", postcode));
		valuePair.add(new BasicNameValuePair("memo", memo));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_order.json", valuePair);
	}

	/*
	 * 微易平台-提交商品订单 语法:http://{主机}/shop_order.json
	 */
	public static void submitOrder(Context mContext, Handler handler,
			int method, int messageWhat, String cartkey, String price,
			String username, String telno, String phone, String message) {
		// Shorter order overload. price arrives as text, and address and uid are not sent.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("cartkey", cartkey));
		valuePair.add(new BasicNameValuePair("price", price));
		valuePair.add(new BasicNameValuePair("username", username));
		valuePair.add(new BasicNameValuePair("telno", telno));
		valuePair.add(new BasicNameValuePair("phone", phone));
		valuePair.add(new BasicNameValuePair("message", message));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_order.json", valuePair);
	}

	/*
	 * 微易平台-搜索 语法:http://{主机}/find_get.json
	 */
	public static void getSearch(Context mContext, Handler handler,
			int method, int messageWhat, String eventid, String keyword,
			int tid) {
		// tid is an int sent as text, so 2 becomes "2".
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("keyword", keyword));
		valuePair.add(new BasicNameValuePair("tid", String.valueOf(tid)));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "find_get.json", valuePair);
	}

	/*
	 * 微易平台-购物车列表 语法:http://{主机}/shop_cart_get.json
	 */
	public static void getShopCar(Context mContext, Handler handler,
			int method, int messageWhat, String eventid, int pageindex,
			int pagesize, String cartkey) {
		// Cart contents for the given cartkey, paged.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("cartkey", cartkey));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_cart_get.json", valuePair);
	}

	/*
	 * 微易平台-商品订单列表 语法:http://{主机}/shop_order_get.json
	 */
	public static void getShopOrderList(Context mContext, Handler handler,
			int method, int messageWhat, int pageindex, int pagesize,
			String orderId) {
		// orderId is sent under the key "id". The endpoint is shop_order_get.json, not the
		// shop_userorder_get.json used by shop_userorder_get.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("id", orderId));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_order_get.json", valuePair);
	}

	/*
	 * 微易平台-社区发帖 语法:http://{主机}/groups_post.json
	 */
	public static void postCircle(Context context, Handler mHandler,
			int method, int messageWhat, String uid, String id,
			String content, String title, String cid, String upload1,
			String upload2, String upload3, String upload4, String region) {
		// All four upload fields are always added, so unused slots are sent with whatever the
		// caller passes, null or empty. postGroups posts to the same groups_post.json with only
		// uid, id and content.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("id", id));
		valuePair.add(new BasicNameValuePair("content", content));
		valuePair.add(new BasicNameValuePair("title", title));
		valuePair.add(new BasicNameValuePair("cid", cid));
		valuePair.add(new BasicNameValuePair("upload1", upload1));
		valuePair.add(new BasicNameValuePair("upload2", upload2));
		valuePair.add(new BasicNameValuePair("upload3", upload3));
		valuePair.add(new BasicNameValuePair("upload4", upload4));
		valuePair.add(new BasicNameValuePair("region", region));

		getContent(context, mHandler, method, messageWhat, APP_URL
				+ "groups_post.json", valuePair);
	}

	/*
	 * 微易平台-地区列表 语法:http://{主机}/region_get.json
	 */
	public static void getRegion(Context mContext, Handler handler,
			int method, int messageWhat) {
		// The region list. Its values are what getNewsList, getShopInfo, getLife and getShop
		// accept as region.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "region_get.json", valuePair);
	}

	/*
	 * 微易平台-取消订单 语法:http://{主机}/shop_cancelorder.json
	 */
	public static void cancel_ShopOrder(Context mContext, Handler handler,
			int method, int messageWhat, String orderno) {
		// The order is named by orderno, the same key Postpayget uses. postMember spells it
		// "OrderNo".
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("orderno", orderno));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_cancelorder.json", valuePair);
	}

	/*
	 * 微易平台-立即购买 语法:http://{主机}/shop_buy.json
	 */
	public static void buyCommdityRightNow(Context mContext, Handler handler,
			int method, int messageWhat, String shopid, String pname,
			String price, String num, String username, String telno,
			String phone, String address, String message, String uid) {
		// Buy-now bypasses the cart: shop id, name, price and quantity are sent directly, with no
		// cartkey.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("shopid", shopid));
		valuePair.add(new BasicNameValuePair("pname", pname));
		valuePair.add(new BasicNameValuePair("price", price));
		valuePair.add(new BasicNameValuePair("num", num));
		valuePair.add(new BasicNameValuePair("username", username));
		valuePair.add(new BasicNameValuePair("telno", telno));
		valuePair.add(new BasicNameValuePair("phone", phone));
		valuePair.add(new BasicNameValuePair("address", address));
		valuePair.add(new BasicNameValuePair("message", message));
		valuePair.add(new BasicNameValuePair("uid", uid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_buy.json", valuePair);
		// Writes the posted values to the log as one key=value string joined by &. It runs after
		// getContent, so it reflects the values handed to the request.
		Log.w("Post参数", "shopid=" + shopid + "&pname=" + pname + "&price="
				+ price + "&num=" + num + "&username=" + username + "&telno="
				+ telno + "&phone=" + phone + "&address=" + address
				+ "&message=" + message + "&uid=" + uid);
	}

	/*
	 * 微易平台-客户信息 语法:http://{主机}/customer_get.json
	 */
	public static void getCustomer(Context mContext, Handler handler,
			int method, int messageWhat, String appid, String token) {
		// The only builder here that takes appid and token from its arguments instead of from
		// YidongApplication.App.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", appid));
		valuePair.add(new BasicNameValuePair("token", token));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "customer_get.json", valuePair);
	}

	/*
	 * 微易平台-提交留言 语法:http://{主机}/feed_post.json
	 */
	public static void addFeddPost(Context mContext, Handler handler,
			int method, int messageWhat, String username, String telno,
			String mobile, String email, String content, String bid_N) {
		// Both telno and mobile are sent as separate fields. bid_N is passed through as given.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("username", username));
		valuePair.add(new BasicNameValuePair("telno", telno));
		valuePair.add(new BasicNameValuePair("mobile", mobile));
		valuePair.add(new BasicNameValuePair("email", email));
		valuePair.add(new BasicNameValuePair("content", content));
		valuePair.add(new BasicNameValuePair("bid_N", bid_N));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "feed_post.json", valuePair);
	}

	/*
	 * 微易平台-绑定手机 语法:http://{主机}/userphone.json
	 */
	public static void bingTel(Context mContext, Handler handler, int method,
			int messageWhat, String uid, String ukey, String phone,
			String vcode) {
		// Builds the same four-field list as BindTel and posts it to the same endpoint.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("ukey", ukey));
		valuePair.add(new BasicNameValuePair("phone", phone));
		valuePair.add(new BasicNameValuePair("vcode", vcode));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "userphone.json", valuePair);
	}

	/*
	 * 微易平台-商城分组 语法:http://{主机}/shop_group_get.json
	 */
	public static void getShopgroup(Context mContext, Handler handler,
			int method, int messageWhat, String eventid) {
		// Shop groups for one eventid.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_group_get.json", valuePair);
	}

	/*
	 * 微易平台-支付结果查询 语法:http://{主机}/pay_get.json
	 */
	public static void Postpayget(Context mActivity, Handler alipayHandler,
			int post, int payGet, String out_trade_no) {
		// The parameter names differ from the other builders: post is the method flag and payGet
		// is the message code. out_trade_no is sent under "orderno".
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("orderno", out_trade_no));

		getContent(mActivity, alipayHandler, post, payGet, APP_URL
				+ "pay_get.json", valuePair);
	}

	/*
	 * 微易平台-图片 语法:http://{主机}/photo_get.json
	 */
	public static void getPhoto(Context mContext, Handler handler,
			int method, int messageWhat, String eventid) {
		// Photos for one eventid.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "photo_get.json", valuePair);
	}

	/*
	 * 微易平台-服务 语法:http://{主机}/service_get.json
	 */
	public static void getService(Context mContext, Handler handler,
			int method, int messageWhat, String eventid) {
		// Service information for one eventid.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "service_get.json", valuePair);
	}

	/*
	 * 微易平台-生活信息扩展内容 语法:http://{主机}/life_extinfo_get.json
	 */
	public static void getLifeExtinfo(Context mContext, Handler handler,
			int method, int messageWhat, String id) {
		// Extended life information selected by id alone, with no eventid.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_extinfo_get.json", valuePair);
	}

	/*
	 * 微易平台-生活信息列表 语法:http://{主机}/life_get.json
	 * 参数 appid、token 不使用，始终提交当前应用的值
	 */
	public static void getLife(Context mContext, Handler handler, int method,
			int messageWhat, String appid, String token, String uid,
			String eventid, String sortid, String classid, String region,
			String keyword, int pageindex, int pagesize, String id) {
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("sortid", sortid));
		valuePair.add(new BasicNameValuePair("classid", classid));
		// region filter, also accepted by getNewsList, getShopInfo and getShop.
		valuePair.add(new BasicNameValuePair("region", region));
		valuePair.add(new BasicNameValuePair("keyword", keyword));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_get.json", valuePair);
	}

	/*
	 * 微易平台-附近生活信息 语法:http://{主机}/life_get.json
	 */
	public static void getLifeFuJin(Context mContext, Handler handler,
			int method, int messageWhat, String uid, String eventid,
			String px, String keyword, int pageindex, int pagesize, String id) {
		// Nearby variant of the life list. px carries the ordering choice, and region, sortid and
		// classid are not sent.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("px", px));
		valuePair.add(new BasicNameValuePair("keyword", keyword));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "life_get.json", valuePair);
	}

	/*
	 * 微易平台-商城列表 语法:http://{主机}/shop_get.json
	 */
	public static void getShop(Context mContext, Handler handler, int method,
			int messageWhat, String uid, String eventid, int pageindex,
			int pagesize, String sortid, String classid, String region,
			String px, String id) {
		// Shop list with region and px. It shares shop_get.json with getCommdityList and
		// getShopDetail.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("pageindex", String
				.valueOf(pageindex)));
		valuePair.add(new BasicNameValuePair("pagesize", String
				.valueOf(pagesize)));
		valuePair.add(new BasicNameValuePair("sortid", sortid));
		valuePair.add(new BasicNameValuePair("classid", classid));
		valuePair.add(new BasicNameValuePair("region", region));
		valuePair.add(new BasicNameValuePair("px", px));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "shop_get.json", valuePair);
	}

	/*
	 * 微易平台-二维码获取 语法:http://{主机}/qr_get.json 备注:获取当前APP二维码连接图片
	 */
	public static void getQr(Context mContext, Handler handler, int method,
			int messageWhat) {
		// Credentials only. The response identifies the app by appid alone.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "qr_get.json", valuePair);
	}	

	// 验证手机号码 Post http://{主机}/reg_phone.json
	public static void getReg_Phone(Context mContext, Handler handler,
			String phone, int method, int messageWha) {
		// phone comes before method and messageWha in this signature, unlike its siblings where
		// the method flag and message code follow the handler. Mixing up the order still compiles
		// only where the types line up, so check the argument positions.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("phone", phone));

		getContent(mContext, handler, method, messageWha, APP_URL
				+ "reg_phone.json", valuePair);
	}

	public static void getReg_VCode(Context mContext, Handler handler,
			int method, int messageWha, String phone, String code) {
		// Sends the phone number with the code the caller received. This builder does no matching
		// or validation.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("phone", phone));
		valuePair.add(new BasicNameValuePair("code", code));

		getContent(mContext, handler, method, messageWha, APP_URL
				+ "reg_vcode.json", valuePair);
	}

	public static void getRegPost(Context mContext, Handler handler, int method,
			int messageWha, String phone, String pwd) {
		// pwd is sent under the key "password" together with phone.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("phone", phone));
		valuePair.add(new BasicNameValuePair("password", pwd));

		getContent(mContext, handler, method, messageWha, APP_URL
				+ "reg_post.json", valuePair);
	}

	/*
	 * 微易平台-积分规则 语法:http://{主机}/ruleinfo_get.json 备注:积分规则说明
	 */
	public static void getRuleInfo(Context mContext, Handler handler,
			int method, int messageWhat) {
		// The current user's uid is sent under the key "uuid" and ukey under "secret". addFav and
		// getFav send the same bean values as uid and ukey. A null current bean throws here.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uuid", YidongApplication.App
				.getCurrentBean().getUid()));
		valuePair.add(new BasicNameValuePair("secret", YidongApplication.App
				.getCurrentBean().getUkey()));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "ruleinfo_get.json", valuePair);
	}

	/*
	 * 微易平台-折现规则 语法:http://{主机}/cashrule_get.json
	 */
	public static void getCashRule(Context mContext, Handler handler,
			int method, int messageWhat) {
		// Credentials only. Unlike getRuleInfo, this request carries no user identity.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		getContent(mContext, handler, method, messageWhat, APP_URL
				+ "cashrule_get.json", valuePair);
	}

	/*
	 * 微易平台-用户积分金额查询(用户手机端调用) 语法:http://{主机}/point_get.json 备注:查询用户当前积分
	 */
	public static void getPoint(Context mContext, Handler mHandler,
			int method, int messageWhat) {
		// Same uuid/secret mapping from the current user bean as getRuleInfo.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uuid", YidongApplication.App
				.getCurrentBean().getUid()));
		valuePair.add(new BasicNameValuePair("secret", YidongApplication.App
				.getCurrentBean().getUkey()));

		getContent(mContext, mHandler, method, messageWhat, APP_URL
				+ "point_get.json", valuePair);
	}

	/*
	 * 微易平台-积分金额查询(用户手机端调用) 语法:http://{主机}/cashback_get.json 备注:查询用户当前积分可折现金额
	 */
	public static void getCashBack(Context mContext, Handler mHandler,
			int method, int messageWhat) {
		// Same user identity fields as getPoint, posted to the cash-back endpoint.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uuid", YidongApplication.App
				.getCurrentBean().getUid()));
		valuePair.add(new BasicNameValuePair("secret", YidongApplication.App
				.getCurrentBean().getUkey()));

		getContent(mContext, mHandler, method, messageWhat, APP_URL
				+ "cashback_get.json", valuePair);
	}

	/*
	 * 微易平台-商城内容显示 语法:http://{主机}/shop_get.json 备注:商城信息ID调用（键值对格式，用于界面显示参数获取）。
	 */
	public static void getShopDetail(Context mContext, Handler mHandler,
			int method, int messageWhat, String eventID, String id) {
		// Detail form of shop_get.json: only eventid and id follow the credentials.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventID));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, mHandler, method, messageWhat, APP_URL
				+ "shop_get.json", valuePair);
	}

	/*
	 * 微易平台-获取分销地址 语法:http://{主机}/fx_get.json 备注:获取分销地址
	 */
	public static void getFenXiaoUrl(Context mContext, Handler mHandler,
			int method, int messageWhat) {
		// Credentials only, posted to fx_get.json.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));

		getContent(mContext, mHandler, method, messageWhat, APP_URL
				+ "fx_get.json", valuePair);
	}
	
	/**
	 * 微易平台-自定义视频列表内容显示 语法:http://{主机}/video_get.json 备注:自定义视频列表调用
	 * @param mContext
	 * @param mHandler
	 * @param method
	 * @param messageWhat
	 * @param uid
	 * @param eventid
	 * @param pageindex  当前页码
	 * @param classid  分类ID
	 * @param id  信息ID
	 */
	public static void getVieoModel(Context mContext, Handler mHandler, int method, int messageWhat,
			String uid, String eventid, String pageindex, String classid, String id) {
		// pageindex arrives as a string, and no pagesize is sent, so the server decides the page
		// length.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("pageindex", pageindex));
		valuePair.add(new BasicNameValuePair("classid", classid));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, mHandler, method, messageWhat, APP_URL
				+ "video_get.json", valuePair);
	}
	
	/**
	 * 微易平台-获取社区列表
	 * @param mContext
	 * @param mHandler
	 * @param method
	 * @param messageWhat
	 * @param eventid
	 */
	public static void getCircleList(Context mContext, Handler mHandler, int method, int messageWhat,
			String eventid) {
		// The community list comes from groupslist_get.json, not from groups_get.json, which
		// getGroups uses for the content.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("eventid", eventid));

		getContent(mContext, mHandler, method, messageWhat, APP_URL
				+ "groupslist_get.json", valuePair);
	}
	
	/**
	 * 微易平台-获取社区内容 
	 * @param mContext
	 * @param mHandler
	 * @param method
	 * @param messageWhat
	 * @param uid
	 * @param eventid
	 * @param gid 社区ID
	 * @param id 信息ID
	 */
	public static void getGroups(Context mContext, Handler mHandler, int method, int messageWhat,
			String uid, String eventid, String gid, String id) {
		// gid selects the community and id the item within it. Both are sent even when empty.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("eventid", eventid));
		valuePair.add(new BasicNameValuePair("gid", gid));
		valuePair.add(new BasicNameValuePair("id", id));

		getContent(mContext, mHandler, method, messageWhat, APP_URL
				+ "groups_get.json", valuePair);
	}
	
	/**
	 * 微易平台-社区留言上传 语法:http://{主机}/groups_post.json 备注:社区留言提交
	 * @param context
	 * @param mHandler
	 * @param method
	 * @param messageWhat
	 * @param uid
	 * @param id 留言主题ID
	 * @param content  留言内容
	 */
	public static void postGroups(Context context, Handler mHandler, int method,
			int messageWhat, String uid, String id, String content) {
		// Minimal post to groups_post.json. postCircle uses the same endpoint with a title, a
		// category and upload slots.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uid", uid));
		valuePair.add(new BasicNameValuePair("id", id));
		valuePair.add(new BasicNameValuePair("content", content));

		getContent(context, mHandler, method, messageWhat, APP_URL
				+ "groups_post.json", valuePair);
	}
	
	/**
	 * 微易平台-提交接口消费者 语法:http://{主机}/memberservice_get.json 备注:用户提交接口消费者审核参数
	 * @param context
	 * @param mHandler
	 * @param method
	 * @param messageWhat
	 * @param orderno  订单ID
	 * @param action  审核动作
	 */
	public static void postMember(Context context, Handler mHandler,
			int method, int messageWhat, String orderno, String action) {
		// Keys here are capitalised, OrderNo and Action, while cancel_ShopOrder and Postpayget use
		// "orderno". Form keys must match exactly what the server expects.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("OrderNo", orderno));
		valuePair.add(new BasicNameValuePair("Action", action));

		getContent(context, mHandler, method, messageWhat, APP_URL
				+ "memberservice_get.json", valuePair);
	}
	
	/**
	 * 微易平台-积分折现(用户手机端调用) 语法:http://{主机}/cashpay_get.json 备注:用户提交积分折现信息
	 * @param context
	 * @param mHandler
	 * @param method
	 * @param messageWhat
	 * @param action 提交审核动作
	 */
	public static void postCashPay(Context context, Handler mHandler,
			int method, int messageWhat, String action) {
		// The user identity comes from the current user bean (uuid/secret mapping), and action is
		// sent under the capitalised key "Action".
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uuid", YidongApplication.App
				.getCurrentBean().getUid()));
		valuePair.add(new BasicNameValuePair("secret", YidongApplication.App
				.getCurrentBean().getUkey()));
		valuePair.add(new BasicNameValuePair("Action", action));

		getContent(context, mHandler, method, messageWhat, APP_URL
				+ "cashpay_get.json", valuePair);
	}
	
	/**
	 * 微易平台-积分折金(用户手机端调用) 语法:http://{主机}/cashback_post.json 备注:用户提交积分折金信息
	 * @param context
	 * @param mHandler
	 * @param method
	 * @param messageWhat
	 * @param money  折金金额
	 */
	public static void postCashBack(Context context, Handler mHandler,
			int method, int messageWhat, String money) {
		// money is sent as the caller's text, so "10.00" and "10" reach the server as different
		// strings.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uuid", YidongApplication.App
				.getCurrentBean().getUid()));
		valuePair.add(new BasicNameValuePair("secret", YidongApplication.App
				.getCurrentBean().getUkey()));
		valuePair.add(new BasicNameValuePair("money", money));

		getContent(context, mHandler, method, messageWhat, APP_URL
				+ "cashback_post.json", valuePair);
	}
	
	/**
	 * 微易平台-积累记录查询(用户手机端调用) 语法:http://{主机}/money_get.json 备注:历史积累记录查询接口
	 * @param context
	 * @param mHandler
	 * @param method
	 * @param messageWhat
	 */
	public static void getMoneyLog(Context context, Handler mHandler,
			int method, int messageWhat) {
		// No filter or paging fields; only the user identity selects the records.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uuid", YidongApplication.App
				.getCurrentBean().getUid()));
		valuePair.add(new BasicNameValuePair("secret", YidongApplication.App
				.getCurrentBean().getUkey()));

		getContent(context, mHandler, method, messageWhat, APP_URL
				+ "money_get.json", valuePair);
	}
	
	/**
	 * 微易平台-积分折现记录查询(用户手机端调用) 语法:http://{主机}/cash_get.json 备注:历史积金折现记录查询接口
	 * @param context
	 * @param mHandler
	 * @param method
	 * @param messageWhat
	 */
	public static void getCashLog(Context context, Handler mHandler,
			int method, int messageWhat) {
		// Same identity-only shape as getMoneyLog, posted to cash_get.json.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
				.getAppid()));
		valuePair.add(new BasicNameValuePair("token", YidongApplication.App
				.getToken()));
		valuePair.add(new BasicNameValuePair("uuid", YidongApplication.App
				.getCurrentBean().getUid()));
		valuePair.add(new BasicNameValuePair("secret", YidongApplication.App
				.getCurrentBean().getUkey()));

		getContent(context, mHandler, method, messageWhat, APP_URL
				+ "cash_get.json", valuePair);
	}
	
	/**
	 * 邀约接口：提交用户名与邀请码
	 * @param context
	 * @param mHandler
	 * @param method
	 * @param messageWhat
	 * @param mtd
	 * @param userName
	 * @param inviteCode
	 */
	public static void postYaoYue(Context context, Handler mHandler,
			int method, int messageWhat, String  mtd, 
			String userName, String inviteCode) {
		// Goes to a separate fixed address and sends no appid. Its token comes from
		// MyUtil.getYaoYueToken(). The form field "method" carries mtd, which is a different thing
		// from the int method flag passed to getContent.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("token", MyUtil.getYaoYueToken()));
		valuePair.add(new BasicNameValuePair("method", mtd));
		valuePair.add(new BasicNameValuePair("username", userName));
		valuePair.add(new BasicNameValuePair("invitecode", inviteCode));

		getContent(context, mHandler, method, messageWhat, "http://invite.example/ashx/Invite.ashx"
				, valuePair);
	}
	
	/**
	 * 邀约接口：按用户名查询
	 * @param context
	 * @param mHandler
	 * @param method
	 * @param messageWhat
	 * @param mtd
	 * @param userName
	 */
	public static void getYaoYue(Context context, Handler mHandler,
			int method, int messageWhat, String  mtd, 
			String userName) {
		// Same address and token source as postYaoYue. mtd tells the server which action to run on
		// the username.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("token", MyUtil.getYaoYueToken()));
		valuePair.add(new BasicNameValuePair("method", mtd));
		valuePair.add(new BasicNameValuePair("username", userName));

		getContent(context, mHandler, method, messageWhat, 	"http://invite.example/ashx/Invite.ashx"
				, valuePair);
	}
	
	/**
	 * 邀约接口：查询用户线下数
	 * @param context
	 * @param mHandler
	 * @param method
	 * @param messageWhat
	 * @param mtd
	 * @param userName
	 */
	public static void getMyOffline(Context context, Handler mHandler,
			int method, int messageWhat, String  mtd, 
			String userName) {
		// Builds the same three pairs as getYaoYue. Only the mtd value the caller passes makes the
		// two requests differ.
		ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
		valuePair.add(new BasicNameValuePair("token", MyUtil.getYaoYueToken()));
		valuePair.add(new BasicNameValuePair("method", mtd));
		valuePair.add(new BasicNameValuePair("username", userName));

		getContent(context, mHandler, method, messageWhat, 	"http://invite.example/ashx/Invite.ashx"
				, valuePair);
	}
	
	// 活动提交接口，URL:http://{主机}/life_active_post.json
	// uuid、secret 取自当前商家信息；action 为操作类型
	public static void PostLifeActive(Context context, Handler mHandler,
			int method, int messageWhat
    , String action
    , String eventid
    , String title
    , String num
    , String telno
    , String begintime
    , String endtime
    , String content) {
    // uuid and secret are read from App.getBsBean(), the stored merchant, so a merchant must be
    // signed in first. A null bean throws before any request is made.
    ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
    valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
            .getAppid()));
    valuePair.add(new BasicNameValuePair("token", YidongApplication.App
            .getToken()));
    valuePair.add(new BasicNameValuePair("uuid", YidongApplication.App
            .getBsBean().getUuid()));
    valuePair.add(new BasicNameValuePair("secret", YidongApplication.App
            .getBsBean().getSecret()));
    valuePair.add(new BasicNameValuePair("action", action));
    valuePair.add(new BasicNameValuePair("eventid", eventid));
    valuePair.add(new BasicNameValuePair("title", title));
    valuePair.add(new BasicNameValuePair("num", num));
    valuePair.add(new BasicNameValuePair("telno", telno));
    valuePair.add(new BasicNameValuePair("begintime", begintime));
    valuePair.add(new BasicNameValuePair("endtime", endtime));
    valuePair.add(new BasicNameValuePair("content", content));

    getContent(context, mHandler, method, messageWhat, APP_URL
            + "life_active_post.json", valuePair);
    }
	// 优惠券提交接口，URL:http://{主机}/life_coupon_post.json
	// uuid、secret 取自当前商家信息；action 为操作类型
	public static void PostCoupon(Context context, Handler mHandler,
			int method, int messageWhat
    , String action
    , String eventid
    , String title
    , String num
    , String starttime
    , String endtime
    , String content) {
    // Same merchant credentials as PostLifeActive. The start field is named "starttime" here but
    // "begintime" in PostLifeActive, so the two cannot share a field-building helper unchanged.
    ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
    valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
            .getAppid()));
    valuePair.add(new BasicNameValuePair("token", YidongApplication.App
            .getToken()));
    valuePair.add(new BasicNameValuePair("uuid", YidongApplication.App
            .getBsBean().getUuid()));
    valuePair.add(new BasicNameValuePair("secret", YidongApplication.App
            .getBsBean().getSecret()));
    valuePair.add(new BasicNameValuePair("action", action));
    valuePair.add(new BasicNameValuePair("eventid", eventid));
    valuePair.add(new BasicNameValuePair("title", title));
    valuePair.add(new BasicNameValuePair("num", num));
    valuePair.add(new BasicNameValuePair("starttime", starttime));
    valuePair.add(new BasicNameValuePair("endtime", endtime));
    valuePair.add(new BasicNameValuePair("content", content));

    getContent(context, mHandler, method, messageWhat, APP_URL
            + "life_coupon_post.json", valuePair);
    }
	// 商品提交接口，URL:http://{主机}/life_product_post.json
	// uuid、secret 取自当前商家信息；action 为操作类型
	public static void PostProduct(Context context, Handler mHandler,
			int method, int messageWhat
    , String action
    , String eventid
    , String productname
    , String productprice
    , String productstock
    , String productinfo) {
    // Merchant product post. The price and stock values are passed through as text, with no
    // numeric check.
    ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
    valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
            .getAppid()));
    valuePair.add(new BasicNameValuePair("token", YidongApplication.App
            .getToken()));
    valuePair.add(new BasicNameValuePair("uuid", YidongApplication.App
            .getBsBean().getUuid()));
    valuePair.add(new BasicNameValuePair("secret", YidongApplication.App
            .getBsBean().getSecret()));
    valuePair.add(new BasicNameValuePair("action", action));
    valuePair.add(new BasicNameValuePair("eventid", eventid));
    valuePair.add(new BasicNameValuePair("productname", productname));
    valuePair.add(new BasicNameValuePair("productprice", productprice));
    valuePair.add(new BasicNameValuePair("productstock", productstock));
    valuePair.add(new BasicNameValuePair("productinfo", productinfo));

    getContent(context, mHandler, method, messageWhat, APP_URL
            + "life_product_post.json", valuePair);
    }
	// 商品订单提交接口，URL:http://{主机}/life_order.json
	// uuid、secret 取自当前商家信息；action 为操作类型
	public static void PostLifeOrder(Context context, Handler mHandler,
			int method, int messageWhat
    , String action
    , String uid
    , String productid
    , String num
    , String price
    , String username
    , String telno
    , String address
    , String postcode
    , String memo) {
    // Shares life_order.json with yuyuePost, adding the merchant uuid, secret and action. The same
    // endpoint therefore receives both customer and merchant order calls.
    ArrayList<BasicNameValuePair> valuePair = new ArrayList<BasicNameValuePair>();
    valuePair.add(new BasicNameValuePair("appid", YidongApplication.App
            .getAppid()));
    valuePair.add(new BasicNameValuePair("token", YidongApplication.App
            .getToken()));
    valuePair.add(new BasicNameValuePair("uuid", YidongApplication.App
            .getBsBean().getUuid()));
    valuePair.add(new BasicNameValuePair("secret", YidongApplication.App
            .getBsBean().getSecret()));
    valuePair.add(new BasicNameValuePair("action", action));
    valuePair.add(new BasicNameValuePair("uid", uid));
    valuePair.add(new BasicNameValuePair("productid", productid));
    valuePair.add(new BasicNameValuePair("num", num));
    valuePair.add(new BasicNameValuePair("price", price));
    valuePair.add(new BasicNameValuePair("username", username));
    valuePair.add(new BasicNameValuePair("telno", telno));
    valuePair.add(new BasicNameValuePair("address", address));
    valuePair.add(new BasicNameValuePair("postcode", postcode));
    valuePair.add(new BasicNameValuePair("memo", memo));

    getContent(context, mHandler, method, messageWhat, APP_URL
            + "life_order.json", valuePair);
    }
}
