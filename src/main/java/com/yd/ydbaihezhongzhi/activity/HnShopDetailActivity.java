/*
 * Shows one shop commodity: onCreate reads the item id, event id and navigation context from the
 * launching intent and requests the detail, and myHandleMessage handles each network reply by its
 * message code. The detail reply (16) fills the picture, the spec spinner, the price and the
 * stock, then renders the HTML description on a worker thread whose result comes back through
 * handler as code 35. Taps in onClick start add-to-cart (17), favorite (10) and comment (15)
 * requests, or pass the chosen spec and quantity to the order screen. A successful comment reloads
 * the comments (24), which generateDynamicCommentLayout draws. The spinner position must stay
 * aligned with the detail's spec list, because cart and purchase index that list with it.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.CommentBean;
import com.yd.ydbaihezhongzhi.beans.CommodityDetailBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.ShopInfoBean;
import com.yd.ydbaihezhongzhi.beans.SpecBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;
import com.yd.ydbaihezhongzhi.tools.ImageLoader;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HnShopDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Spinner adapter built from the detail reply; it gets one entry per spec, so adapter
	 * positions match spec list indices.
	 */
	ArrayAdapter<String> adapter;
	ImageView addBtn, subBtn;

	RelativeLayout buynowBtn;
	/**
	 * Parsed commodity detail; it stays null until the code 16 reply arrives, which is why hasSpec
	 * checks it before any cart or purchase action.
	 */
	CommodityDetailBean detailBean;
	ImageView favBtn;

	ImageView picImg;

	TextView priceTxt;
	TextView descTxt;
	ImageView shareBtn;

	/** Activity对象 */
	private HnShopDetailActivity mActivity;

	/**
	 * Rendered HTML description, written by the worker thread in startHtmlImg and read on the main
	 * thread once code 35 arrives.
	 */
	private Spannable sp;

	TextView specTxt;

	Spinner spinner;

	private RelativeLayout rl_commod_pb;

	public String eventid = "";

	/**
	 * Page index sent with the detail request and reused when comments are reloaded.
	 */
	public int currentPage = 1;
	String classId = "";
	String sortId = "";
	public String px = "";
	public String id = "";

	TextView totalNumTxt;

	TextView title;

	RelativeLayout shopcarBtn;

	/**
	 * Navigation context from the caller, forwarded to the login screen and the more-comments
	 * screen.
	 */
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
	CustomerNavigationBean currentNavigaiton;
	/**
	 * Shop item passed in as extra "bean"; its ids feed the favorite key, the comment reload and
	 * the more-comments screen.
	 */
	ShopInfoBean currentBean;
	String titleName;
	String num;
	String[] stringArray = null;

	private String price = null;

	// 购物车
	String cartkey;

	// 收藏
	String url = "";

	// 评论
	ImageView commentBtn;
	EditText contentEdit;
	/**
	 * Set when a comment post succeeds, so the next comment list reply shows the success toast and
	 * clears the input exactly once.
	 */
	boolean isDianPin = false;
	String tid_N = "";
	String bid_N = "";
	String infoid_N = "";
	String commentId = "";
	String userName = "";
	ArrayList<CommentBean> commentList = new ArrayList<CommentBean>();
	LinearLayout commentLay;
	LinearLayout shareLay;
	LinearLayout favLay;
	Button commentLabel;
	private ScrollView scrollView;
	TextView numTxt;
	TextView pinglunTxt;
	/**
	 * Rating values sent with every comment; this screen keeps them as empty strings.
	 */
	String score1 = "", score2 = "", score3 = "", score4 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mActivity = this;

		// Quantity starts as "0"; the plus and minus buttons parse this text as an int.
		numTxt.setText("0");
		id = getIntent().getStringExtra("id");
		eventid = getIntent().getStringExtra("eventid");
		price = getIntent().getStringExtra("price");

		// Both extras are unchecked casts of serializable extras; a different type stored under
		// these keys throws ClassCastException here.
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent()
				.getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent()
				.getSerializableExtra("currentNavigaiton");

		// The request carries code 16, the case in myHandleMessage that parses the detail and
		// closes the progress shown here.
		String uid = YidongApplication.App.getUid();
		showProgress();
		HttpInterface.getCommdityList(mActivity, mHandler, 1, 16, uid, eventid,
				currentPage, 10, sortId, classId, "", px, id);

	}

	/* 加载网络图片的ImageGetter */
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {

		// Called by Html.fromHtml on the worker thread of startHtmlImg, so the blocking download
		// here does not run on the UI thread; any loading failure returns null.
		public Drawable getDrawable(String source) {
			Drawable drawable = null;

			try {
				AsyncImageLoader loader = YidongApplication.AsyncImageLoader;
				Bitmap bitmap = loader.loadImageFromUrl(source);
				drawable = new BitmapDrawable(bitmap);

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			// Size comes from setHtmlBackground as a map with an Integer width and a Double
			// height, and both casts fail on other types. Example: width 700 and height 500.0 give
			// bounds 0,0,680,480.
			ImageLoader loader = YidongApplication.ImageLoader;
			Map<String, Object> map = loader.setHtmlBackground(drawable,
					mActivity);
			int width = (Integer) map.get("width");
			double mHigth = (Double) map.get("height");
			int heigth = (int) mHigth;
			drawable.setBounds(0, 0, width - 20, heigth - 20);

			return drawable;
		}
	};

	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

			// Code 35 is posted by startHtmlImg only after sp is assigned, so the description is
			// set from a finished parse.
			case 35:
				closeHtmlProgress();
				descTxt.setText(sp);
				break;
			}

		}
	};

	private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// The hint is cleared while the field has focus and restored when focus leaves.
			if (hasFocus) {
				contentEdit.setHint("");
			} else {
				contentEdit.setHint("请输入评论");
			}
		}
	};

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.shopcar_btn:
			// A fresh cart key is generated on every tap, before the login check.
			cartkey = MyUtil.generateCarKey();
			// Without a login, the item and navigation context go to the login screen, together
			// with the name of the screen to open after login, and this screen closes.
			if (YidongApplication.App.getCurrentBean() == null) {// 没有登录
				Toast.makeText(mActivity, "请先登陆!", Toast.LENGTH_LONG).show();
				Intent intents = new Intent(mActivity, LoginActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("bean", currentBean);
				b.putSerializable("data", navigationDatas);
				b.putSerializable("currentNavigaiton", currentNavigaiton);
				intents.putExtras(b);
				intents.putExtra("titleName", titleName);
				intents.putExtra("num", num);
				intents.putExtra("login_success_activity",
						ShopCommodityActivity.class.getName());
				startActivity(intents);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				finish();
			} else {// 已登录
				// Needs a non-empty key and loaded specs; the spinner's selected position picks
				// the spec whose shop id is sent, with the quantity text as is. The reply arrives
				// as code 17.
				if (cartkey != null && cartkey.length() > 0 && hasSpec()) {
					showProgress();
					HttpInterface
							.add2ShopCar(
									mActivity,
									mHandler,
									0,
									17,
									cartkey,
									detailBean.getSpecList().get(spinner.getSelectedItemPosition()).getShop_id(),
									detailBean.getPname(), detailBean
											.getPrice(), numTxt.getText()
											.toString());
				}
			}

			break;
		case R.id.buy_now:
			// Nothing happens until a detail with specs has loaded.
			if (!hasSpec()) {
				break;
			}
			String naum = numTxt.getText().toString().trim();
			Intent intent = new Intent(mActivity, WriteUserMsgActivity.class);
			intent.putExtra("flag", ShopCommodityActivity.class.getName());
			intent.putExtra("shopid", detailBean.getSpecList().get(spinner.getSelectedItemPosition())
					.getShop_id());
			intent.putExtra("pname", detailBean.getPname());
			intent.putExtra("price", detailBean.getPrice());
			intent.putExtra("num", naum);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			finish();
			break;
		case R.id.fav:
			// The favorite key is the navigation tid and the item id joined by a bar, for example
			// "12|345"; it is built before the login check, so both beans must be non-null.
			url = currentNavigaiton.getTid_N() + "|"
					+ currentBean.getId_N();
			if (YidongApplication.App.getCurrentBean() == null) {// 没有登录
				this.makeToast(this.getString(R.string.store_need_login_label));

				Intent intents = new Intent(mActivity, LoginActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("data", navigationDatas);
				b.putSerializable("bean", currentBean);
				b.putSerializable("currentNavigaiton", currentNavigaiton);
				Serializable newsListBean = null;
				b.putSerializable("newsList", newsListBean);
				intents.putExtras(b);
				intents.putExtra("titleName", titleName);
				intents.putExtra("num", num);
				intents.putExtra("login_success_activity",
						ShopCommodityActivity.class.getName());
				startActivity(intents);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				finish();
			} else {
				// Logged in: posts the item name and the key, and the reply comes back as code 10.
				showProgress();
				HttpInterface.addFav(this, mHandler, 0, 10,
						currentBean.getPname(), url);
			}

			break;
		case R.id.comment_btn:
			// trim never returns null, so only the length check decides; input made only of spaces
			// counts as empty.
			String content = contentEdit.getText().toString().trim();
			if (content != null && content.length() > 0) {
				if (currentBean != null) {
					infoid_N = currentBean.getId_N();
					bid_N = currentNavigaiton.getId_N();
				} else {
					YidongApplication.App.getNewsDetailBean().getId_N();
				}
				// A logged-in user's real name is used unless it is the literal text "null", which
				// becomes the guest label; with no login the guest label is used too, and an empty
				// name is sent as is.
				if (YidongApplication.App.getCurrentBean() != null) {
					userName = YidongApplication.App.getCurrentBean()
							.getTruename();
					if (userName != null && userName.length() > 0) {
						if (userName.equals("null")) {
							userName = "游客";
						}
					}
				} else {
					userName = "游客";
				}
				showProgress();
				// Posts against the detail's id_N, so detailBean must already be loaded; the
				// result comes back as code 15.
				HttpInterface.postComment(mActivity, mHandler, 0, 15,
						detailBean.getId_N(), userName, content, score1,
						score2, score3, score4, tid_N, eventid);
			} else {
				makeToast("请输入要评论的内容!");
			}

			break;
		case R.id.share:
			Log.w("Share", "分享");
			// Sharing starts only when the application has a style bean.
			if (YidongApplication.App.getStyleBean() != null) {
				HttpInterface.getIndexShare(mActivity);
			}
			break;
		case R.id.subicon:
			// Minus stops at 1: 3 becomes 2 and 1 stays 1, while a quantity still at its initial 0
			// stays 0.
			int subnum = Integer.parseInt(numTxt.getText().toString());
			if (subnum > 1) {
				subnum = subnum - 1;
			}
			numTxt.setText(subnum+"");
			break;
		case R.id.addicon:
			// Plus has no upper bound and does not compare against stock.
			int addnum = Integer.parseInt(numTxt.getText().toString());
			numTxt.setText((addnum + 1)+"");
			break;
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);

		// An empty or exactly "[]" reply ends any request the same way, with a no-data toast and
		// no per-code handling.
		String content = msg.getData().getString("msg");

		if (content != null && (content.equals("") || content.equals("[]"))) {
			this.makeToast("暂无数据~");
			closeProgress();
		} else {

			switch (msg.what) {

			case 10:
				try {
					JSONObject obj = new JSONObject(content);

					String state = "";
					String message = "";

					if (obj.has("State")) {
						state = obj.getString("State");
					}
					if (obj.has("Message")) {
						message = obj.getString("Message");
					}
					if (state.equals("0") && message.equals("OK")) {
						makeToast("收藏成功!");
					} else if (state.equals("107")) {
						makeToast("已经收藏过了哦~");
					} else {
						makeToast("收藏失败!");
					}
					closeProgress();
				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("出错了!");
					closeProgress();
				}
				break;
			case 37:
				// Code 37 starts sharing with the current item's bid and id.
				share(3, currentBean.getBid_N(), currentBean.getId_N());
				break;
			case 15:

				try {
					JSONObject obj = new JSONObject(content);

					String state = "";
					String message = "";

					if (obj.has("State")) {
						state = obj.getString("State");
					}
					if (obj.has("Message")) {
						message = obj.getString("Message");
					}

					// On success the comments are reloaded as code 24 with a page size of
					// 1000000000, so one page holds them all; isDianPin tells that reply to
					// confirm the post.
					if (state.equals("0") && message.equals("OK")) {
						isDianPin = true;
						HttpInterface.getComments(mActivity, mHandler, 1, 24,
								YidongApplication.App.getUid(), eventid,
								currentBean.getId_N(), currentPage, 1000000000,
								commentId);
					} else {
						makeToast("评论失败!");
					}
					closeProgress();
				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("出错了!");
					closeProgress();
				}
				break;

			// 查评论（S）
			case 24:
				closeProgress();
				try {
					JSONArray array = new JSONArray(content);
					// A zero-length array reaches here only when the text is not exactly "[]", for
					// example "[ ]", since that case is caught above; the comment section is then
					// hidden.
					if (array.length() > 0) {
						// Data and views are both cleared before refilling, so repeated reloads
						// don't duplicate rows.
						commentList.clear();
						commentLay.removeAllViews();
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = array.getJSONObject(i);
							CommentBean bean = (CommentBean) new JsonObjectParse(
									obj.toString(), CommentBean.class).getObj();
							commentList.add(bean);
						}
						commentLabel.setVisibility(View.VISIBLE);
						commentLabel.setText("点评");
						commentLay.setVisibility(View.VISIBLE);
						if (isDianPin) {
							makeToast("评论成功!");
							contentEdit.setText("");// 重置EditView
							isDianPin = false;
						}
						generateDynamicCommentLayout(commentList);
					} else {
						commentLabel.setVisibility(View.GONE);
						commentLay.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("出错了!");
					closeProgress();
				}
				break;
			// 查评论（E）
			case 16:
				closeProgress();

				try {
					JSONObject json = new JSONObject(content);
					detailBean = (CommodityDetailBean) new JsonObjectParse(
							json.toString(), CommodityDetailBean.class).getObj();
					
					// Specs are parsed separately from the "spec" array and attached to the bean
					// after the main parse.
					if( json.has("spec")){
						JSONArray array = json.getJSONArray("spec");
						ArrayList<SpecBean> list = new ArrayList<SpecBean>();
						for (int i = 0; i < array.length(); i++) {
							JSONObject itemObj = array.getJSONObject(i);
							SpecBean spec = (SpecBean) new JsonObjectParse(
									itemObj.toString(), SpecBean.class).getObj();
							list.add(spec);
						}
						detailBean.setSpecList(list);
					}

					if (detailBean.getImgurl() != null
							&& detailBean.getImgurl().length() > 0) {
						ImageLoader loader = YidongApplication.ImageLoader;
						loader.setUSBackground(detailBean.getImgurl(), picImg);
					}

					// Each spec adds exactly one adapter entry, its name or an empty string when
					// the name is missing, so spinner position i is spec i; cart and purchase
					// depend on this.
					if (detailBean.getSpecList().size() > 0) {
						adapter = new ArrayAdapter<String>(this,
								R.layout.simple_spinner_item);

						for (int y = 0; y < detailBean.getSpecList().size(); y++) {
							String st[] = {""};
							
							if (detailBean.getSpecList().get(y).getShop_name() != null  
								&& detailBean.getSpecList().get(y).getShop_name().length() >0 ){
								st= new String[]{detailBean.getSpecList().get(y).getShop_name()};
							}
							
							Log.e(String.valueOf(y), detailBean.getSpecList()
									.get(y).getShop_name()+"");

							if (st != null) {
								for (int ca = 0; ca < st.length; ca++) {
									adapter.add(st[ca]);
									Log.e(String.valueOf(ca), st[ca] + "");
								}
							}
						}

						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						spinner.setAdapter(adapter);
					}

					// The price is shown with a yuan sign prefix.
					priceTxt.setText("￥" + detailBean.getPrice());

					// The HTML description is parsed off the main thread; its progress view is
					// hidden when code 35 arrives.
					if (detailBean.getContent() != null
							&& detailBean.getContent().length() > 0) {
						startHtmlImg();
					}

					// The stock label is built from the detail's sales_N value.
					totalNumTxt.setText("(库存" + detailBean.getSales_N() + ")");

				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("数据解析出现异常 !");
				}

				break;

			case 17:
				try {
					JSONObject obj = new JSONObject(content);
					// State is read as an int here; a missing State or Message key throws
					// JSONException, which is only logged.
					int state = obj.getInt("State");
					String message = obj.getString("Message");
					if (state == 0 && message.equals("OK")) {
						makeToast("已加入购物车");
						closeProgress();
					} else {
						makeToast("出现异常: " + content);
						makeToast("添加失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Log.v("dev", e.getMessage());
				}
				break;
			}
		}
	}

	/**
	 * Appends rows to commentLay without clearing it, so callers clear first. Indexes 0 to 4
	 * become rows; at index 5 a "more" row takes that comment's place, and later comments are
	 * inflated but not added. Example: 8 comments give 5 rows plus "more", which opens the comment
	 * screen with the comment at index 5 as "bean".
	 */
	public void generateDynamicCommentLayout(final ArrayList<CommentBean> list) {

		for (int i = 0; i < list.size(); i++) {

			View itemView = LayoutInflater.from(this).inflate(
					R.layout.comment_listview_item, null);

			TextView titleTxt = (TextView) itemView.findViewById(R.id.name);
			TextView timeTxt = (TextView) itemView.findViewById(R.id.time);
			TextView contentTxt = (TextView) itemView
					.findViewById(R.id.content);
			ImageView lineImg = (ImageView) itemView.findViewById(R.id.line);

			final CommentBean bean = list.get(i);

			titleTxt.setText(bean.getUsername());
			timeTxt.setText(bean.getCreatedate_D());
			contentTxt.setText(bean.getContent());

			// The divider is hidden only on the list's last item, so with more than five comments
			// the fifth shown row keeps its divider.
			if (i == list.size() - 1) {
				lineImg.setVisibility(View.GONE);
			} else {
				lineImg.setVisibility(View.VISIBLE);
			}

			if (i < 5) {

				commentLay.addView(itemView);
			} else if (i == 5) {
				View moreItemView = LayoutInflater.from(this).inflate(
						R.layout.more_item, null);
				commentLay.addView(moreItemView);
				moreItemView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(mActivity,
								NewsCommentActivity.class);
						Bundle b = new Bundle();
						b.putSerializable("data", navigationDatas);
						b.putSerializable("currentNavigaiton",
								currentNavigaiton);
						b.putSerializable("bean", bean);
						b.putSerializable("currentBean", currentBean);
						intent.putExtras(b);
						intent.putExtra("infoid", currentBean.getId_N());
						intent.putExtra("name", currentNavigaiton.getTitle());
						startActivity(intent);
						overridePendingTransition(0, 0);
					}
				});

			}
		}
		commentLay.invalidate();
	}

	private void startHtmlImg() {

		// Parsing runs on a new thread because the image getter downloads images synchronously
		// during fromHtml.
		new Thread(new Runnable() {

			@Override
			public void run() {
				sp = (Spannable) Html.fromHtml(detailBean.getContent(),
						imageGetter, null);
				Message msg = new Message();
				msg.what = 35;
				handler.sendMessage(msg);
			}

		}).start();

	}

	/**
	 * True only when the detail is loaded and has at least one spec, the precondition for indexing
	 * the spec list by spinner position.
	 */
	private boolean hasSpec() {
		return detailBean != null && detailBean.getSpecList() != null
				&& detailBean.getSpecList().size() > 0;
	}

	private void showHtmlProgress() {

	}

	/**
	 * Hides the progress view that covers the description while it renders.
	 */
	private void closeHtmlProgress() {
		rl_commod_pb.setVisibility(View.GONE);
	}

	@Override
	protected void initUI() {

		rl_commod_pb = (RelativeLayout) findViewById(R.id.rl_commod_pb);

		// The item bean and title name come from the launching intent and are forwarded later to
		// the login screen.
		currentBean = (ShopInfoBean) getIntent().getSerializableExtra("bean");
		titleName = getIntent().getStringExtra("titleName");

		((TextView) findViewById(R.id.head_title)).setText("商品详情");
		ImageView view = (ImageView) findViewById(R.id.right_btn);

		ImageView backBtn = (ImageView) findViewById(R.id.left_btn);

		buynowBtn = (RelativeLayout) findViewById(R.id.buy_now);
		pinglunTxt = (TextView) findViewById(R.id.tv_news_comment);
		picImg = (ImageView) findViewById(R.id.img);
		priceTxt = (TextView) findViewById(R.id.price);
		specTxt = (TextView) findViewById(R.id.spec);
		spinner = (Spinner) findViewById(R.id.spinner1);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				int po = arg0.getSelectedItemPosition();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		numTxt = (TextView) findViewById(R.id.num);
		totalNumTxt = (TextView) findViewById(R.id.total_num);
		descTxt = (TextView) findViewById(R.id.content);
		addBtn = (ImageView) findViewById(R.id.addicon);
		subBtn = (ImageView) findViewById(R.id.subicon);
		shopcarBtn = (RelativeLayout)findViewById(R.id.shopcar_btn);

		backBtn.setOnClickListener(this);
		buynowBtn.setOnClickListener(this);
		shopcarBtn.setOnClickListener(this);
		addBtn.setOnClickListener(this);
		subBtn.setOnClickListener(this);

		shareBtn = (ImageView) findViewById(R.id.share);
		favBtn = (ImageView) findViewById(R.id.fav);
		contentEdit = (EditText) findViewById(R.id.content_e);
		commentBtn = (ImageView) findViewById(R.id.comment_btn);
		commentBtn.setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		commentLay = (LinearLayout) findViewById(R.id.comment_lay);
		commentLabel = (Button) findViewById(R.id.comment_label);

		contentEdit.setOnFocusChangeListener(mOnFocusChangeListener);
		// The input starts unfocusable; touching it enables focus and swaps the favorite control
		// for the comment button, and touching the scroll view reverses this.
		contentEdit.setFocusable(false);

		favBtn.setOnClickListener(this);
		shareBtn.setOnClickListener(this);

		contentEdit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				contentEdit.setFocusable(true);
				contentEdit.setFocusableInTouchMode(true);
				contentEdit.requestFocus();

				shareBtn.setVisibility(View.VISIBLE);
				favBtn.setVisibility(View.GONE);
				pinglunTxt.setText("评论");
				commentBtn.setVisibility(View.VISIBLE);

				// Returning false lets the touch continue to the EditText's own handling.
				return false;
			}
		});

		scrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				contentEdit.setFocusable(false);
				contentEdit.setFocusableInTouchMode(false);
				contentEdit.clearFocus();
				shareBtn.setVisibility(View.VISIBLE);
				favBtn.setVisibility(View.VISIBLE);
				pinglunTxt.setText("收藏");
				commentBtn.setVisibility(View.GONE);

				// Returning false lets the scroll view still scroll.
				return false;
			}
		});

	}


	/**
	 * Overrides from BaseActivity: title type 1, title layout 0, and the shop_detail layout for
	 * this screen.
	 */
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
		return R.layout.shop_detail;
	}

}
