/*
 * Shows one product's detail screen and handles buying it, adding it to the cart, adding it to
 * favourites, sharing it and commenting on it. onCreate reads the navigation and product extras
 * and requests the detail. Every server reply comes back through myHandleMessage, keyed by
 * msg.what. The detail reply (16) fills detailBean, the spec spinner, the price and the stock. It
 * also starts a worker thread that renders the HTML description, which is handed back through the
 * separate handler as message 35. Click handling reads detailBean and the spinner position, so
 * cart and buy actions depend on the detail reply having arrived first.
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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
import com.yd.ydbaihezhongzhi.beans.SearchBean;
import com.yd.ydbaihezhongzhi.beans.SpecBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;
import com.yd.ydbaihezhongzhi.tools.ImageLoader;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCommodityDetailActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * Sent as the event id with the detail request; it is read from the "eventid" extra in
	 * onCreate.
	 */
	public String eventid = "";
	/**
	 * Page number sent with the detail and comment requests; nothing in this class changes it from
	 * 1.
	 */
	public int currentPage = 1;
	String classId = "";
	String sortId = "";
	public String px = "";
	/**
	 * Set from currentBean in onCreate, but the detail request there uses a local id taken from
	 * the extras instead.
	 */
	public String id = "";
	SearchCommodityDetailActivity mActivity;
	ImageView picImg;
	TextView priceTxt;
	TextView specTxt;
	TextView pinglunTxt;
	TextView numTxt;
	Spinner spinner;
	TextView descTxt;
	TextView title;
	String cartkey;
	/**
	 * Defaults to "1" in onCreate and is only forwarded to LoginActivity when a login redirect
	 * happens.
	 */
	String num;
	LinearLayout buynowBtn;
	String titleName;
	LinearLayout shopcarBtn;
	ImageView addBtn;
	ImageView subBtn;
	TextView totalNumTxt;
	private SearchBean currentBean;
	/**
	 * Null until the detail reply (case 16) is parsed; the cart, buy and comment actions
	 * dereference it.
	 */
	CommodityDetailBean detailBean;
	ArrayAdapter<String> adapter;
	String[] stringArray;
	/**
	 * Stock string of the spec currently selected in the spinner, refreshed on each cart or buy
	 * click before the quantity check.
	 */
	String stock;
	ImageView shareBtn;
	LinearLayout shareLay;
	ImageView favBtn;
	LinearLayout favLay;
	ImageView commentBtn;
	EditText contentEdit;
	LinearLayout commentLay;
	private LinearLayout share_ll, collect_ll, comment_ll;

	CustomerNavigationBean currentNavigaiton;
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
	Button commentLabel;
	/**
	 * Clears the comment hint while the box has focus and restores it when focus leaves.
	 */
	private OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {

		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				contentEdit.setHint("");
			} else {
				contentEdit.setHint("请输入评论");
			}
		}

	};
	/**
	 * Favourite key built as "tid|id"; for example tid "5" and product id "88" give "5|88".
	 */
	String url = "";
	/**
	 * Stays empty here and is sent as-is with a posted comment.
	 */
	String tid_N = "";
	String bid_N = "";
	String infoid_N = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mActivity = this;
		if (num == null || num.length() == 0) {
			num = "1";
		}
		if (currentBean != null) {
			id = currentBean.getId_N();
		}
		// Navigation list passed in under "data"; when no current navigation extra is given, its
		// first entry is used and marked clicked, so the list must not be empty then.
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent()
				.getSerializableExtra("data");

		currentNavigaiton = (CustomerNavigationBean) getIntent()
				.getSerializableExtra("currentNavigaiton");
		// The returned uid is discarded; the same call is repeated inside the request arguments
		// below.
		YidongApplication.App.getUid();
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		// This local shadows the id field, so the request uses the extra rather than currentBean's
		// id.
		String id = getIntent().getExtras().getString("id");
		eventid = getIntent().getExtras().getString("eventid");
		showProgress();
		// The 16 passed here matches the case 16 branch that parses the detail reply, and
		// showProgress stays up until that branch runs.
		HttpInterface.getCommdityList(mActivity, mHandler, 1, 16,
				YidongApplication.App.getUid(), eventid,
				currentPage, 10, sortId, classId, "", px, id);

	}

	@Override
	protected void initUI() {

		// Loading overlay, hidden by closeHtmlProgress once the description HTML has been
		// rendered.
		rl_commod_pb = (RelativeLayout) findViewById(R.id.rl_commod_pb);
		currentBean = (SearchBean) getIntent().getSerializableExtra(
				"SearchBean");
		TextView title = (TextView) findViewById(R.id.head_title);
		title.setText("商品详情");

		ImageView mapBtn = (ImageView) findViewById(R.id.right_btn);
		ImageView backBtn = (ImageView) findViewById(R.id.left_btn);
		buynowBtn = (LinearLayout) findViewById(R.id.buy_now);
		pinglunTxt = (TextView) findViewById(R.id.tv_news_comment);
		picImg = (ImageView) findViewById(R.id.img);
		priceTxt = (TextView) findViewById(R.id.price);
		specTxt = (TextView) findViewById(R.id.spec);
		spinner = (Spinner) findViewById(R.id.spinner1);
		// Selection is not stored; cart, buy and stock code read getSelectedItemPosition directly
		// when they need it.
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				parent.getSelectedItemPosition();
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		numTxt = (TextView) findViewById(R.id.num);
		// Quantity starts at "0", so a purchase is refused until the plus button is pressed.
		if ("".equals(numTxt.getText().toString())) {
			numTxt.setText("0");
		}
		totalNumTxt = (TextView) findViewById(R.id.total_num);
		descTxt = (TextView) findViewById(R.id.content);
		addBtn = (ImageView) findViewById(R.id.addicon);
		subBtn = (ImageView) findViewById(R.id.subicon);
		shopcarBtn = (LinearLayout) findViewById(R.id.shopcar_btn);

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
		// The comment box starts non-focusable so it takes no focus until the touch listener below
		// enables it.
		contentEdit.setFocusable(false);

		comment_ll = (LinearLayout) findViewById(R.id.comment_ll);
		share_ll = (LinearLayout) findViewById(R.id.share_ll);
		// 判断社区APP配置的分享模块
		if (YidongApplication.App.getSharelists().size() > 0) {
			share_ll.setVisibility(View.VISIBLE);
		}
		collect_ll = (LinearLayout) findViewById(R.id.collect_ll);
		comment_ll.setOnClickListener(this);
		share_ll.setOnClickListener(this);

		// The favourite and comment buttons share one slot: favourite shows when the app's sms
		// list is non-empty, otherwise comment shows if a comment module is configured.
		if (YidongApplication.App.getSms().size() > 0) {
			collect_ll.setVisibility(View.VISIBLE);
			collect_ll.setOnClickListener(this);
		} else {
			collect_ll.setVisibility(View.GONE);
			// 判断社区APP配置的评论模块
			if (YidongApplication.App.getPinglunlists().size() > 0) {
				comment_ll.setVisibility(View.VISIBLE);
			}
		}

		// Touching the box makes it focusable and swaps the favourite button for the comment
		// button; returning false lets the EditText still handle the touch itself.
		contentEdit.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				contentEdit.setFocusable(true);
				contentEdit.setFocusableInTouchMode(true);
				contentEdit.requestFocus();

				// 判断社区APP配置的分享模块
				if (YidongApplication.App.getSharelists().size() > 0) {
					share_ll.setVisibility(View.VISIBLE);
				}
				collect_ll.setVisibility(View.GONE);
				comment_ll.setVisibility(View.VISIBLE);

				return false;
			}
		});

		// Touching the scroll area drops focus from the box and restores the initial button
		// layout, hiding comment explicitly when no comment module exists.
		scrollView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				contentEdit.setFocusable(false);
				contentEdit.setFocusableInTouchMode(false);
				contentEdit.clearFocus();

				// 判断社区APP配置的分享模块
				if (YidongApplication.App.getSharelists().size() > 0) {
					share_ll.setVisibility(View.VISIBLE);
				}
				if (YidongApplication.App.getSms().size() > 0) {
					collect_ll.setVisibility(View.VISIBLE);
					comment_ll.setVisibility(View.GONE);
				} else {
					collect_ll.setVisibility(View.GONE);
					//判断是否配置评论模块，没有配置隐藏，配置了才显示
					if (YidongApplication.App.getPinglunlists().size() > 0) {
						comment_ll.setVisibility(View.VISIBLE);
					}else{
						comment_ll.setVisibility(View.GONE);
					}
				}

				return false;
			}
		});

	}

	/**
	 * Layout hooks read by BaseActivity: title type 1, no custom title layout, and the commodity
	 * detail layout.
	 */
	protected int getTitleType() {
		return 1;
	}

	protected int getTitleLayout() {
		return 0;
	}

	protected int getLayoutId() {
		return R.layout.activity_commoditydetail;
	}

	String userName = "";
	String score1 = "";
	String score2 = "";
	String score3 = "";
	String score4 = "";
	private ScrollView scrollView;
	/**
	 * Set after a comment post succeeds, so the following comment reload toasts success and clears
	 * the input, then resets it.
	 */
	boolean isDianPin = false;
	/**
	 * Empty comment id sent with every comment list request.
	 */
	String commentId = "";
	private RelativeLayout rl_commod_pb;
	
	/**
	 * Rebuilt from scratch whenever a non-empty comment list reply arrives.
	 */
	ArrayList<CommentBean> commentList = new ArrayList<CommentBean>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_ll:// 分享
			Log.w("Share", "分享");

			// Share is requested only when the app has a style bean; otherwise the click does
			// nothing.
			if (YidongApplication.App.getStyleBean() != null) {
				HttpInterface.getIndexShare(mActivity);
			}
			break;
		case R.id.collect_ll:// 收藏
			url = currentNavigaiton.getTid_N() + "|" + currentBean.getId_N();
			// A non-null current user bean means logged in; otherwise the screen state goes to
			// LoginActivity so login can resume at CommodityDetailActivity, and this screen
			// finishes.
			if (YidongApplication.App.getCurrentBean() != null) {
				showProgress();
				HttpInterface.addFav(mActivity, mHandler, 0, 10, currentBean
						.getPname(), url);

			} else {
				makeToast(getString(R.string.store_need_login_label));
				Intent intent = new Intent(mActivity, LoginActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("data", navigationDatas);
				b.putSerializable("bean", currentBean);
				b.putSerializable("currentNavigaiton", currentNavigaiton);
				b.putSerializable("newsList", null);
				intent.putExtras(b);
				intent.putExtra("titleName", titleName);
				intent.putExtra("num", num);
				intent.putExtra("login_success_activity",
						CommodityDetailActivity.class.getName());
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				finish();
			}
			break;
		case R.id.comment_ll:// 评论
			// Posting needs a configured comment module and non-blank text; the target id comes
			// from currentBean, or from the app's news detail bean when no search bean was passed.
			if (YidongApplication.App.getPinglunlists().size() > 0) {
				String content = contentEdit.getText().toString().trim();
				if (content != null && content.length() > 0) {
					if (currentBean != null) {
						infoid_N = currentBean.getId_N();
						bid_N = currentNavigaiton.getBid_N();
					} else {
						infoid_N = YidongApplication.App.getNewsDetailBean().getId_N();
					}
					if (YidongApplication.App.getCurrentBean() != null) {
						userName = YidongApplication.App.getCurrentBean().getTruename();
						// A stored name of the literal text "null" is replaced by the guest label.
						if (userName != null && userName.length() > 0
								&& userName.equals("null")) {
							userName = "游客";
						}
					} else {
						userName = "游客";
					}
					showProgress();
					// The reply arrives as case 15; the bid sent is detailBean's, not the bid_N
					// set above.
					HttpInterface.postComment(mActivity, mHandler, 0, 15,
							infoid_N, userName, content, score1, score2,
							score3, score4, tid_N, detailBean.getBid_N());

				} else {
					makeToast("请输入要评论的内容!");
				}
			} else {
				Toast.makeText(mActivity, "未添加评论模型,不能评论!", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.left_btn:
			finish();
			break;
		case R.id.shopcar_btn:// 加入购物车
			// Spinner positions match specList indexes one to one, because case 16 adds exactly
			// one adapter entry per spec.
			stock = detailBean.getSpecList()
					.get(spinner.getSelectedItemPosition()).getStock();
			if (numTxt.getText().toString().equals("0")
					|| numTxt.getText().toString().equals("")) {
				makeToast("最少选择一件商品");
			} else {
				// Quantity is checked against stock before anything is sent; for example 3
				// requested with stock "2" is refused.
				int butNum = Integer.parseInt(numTxt.getText().toString());
				int intStock = Integer.parseInt(stock);
				if (butNum > intStock) {
					makeToast("商品库存不足无法加入购物车");
				} else {
					// A new cart key is generated for each add, and the request goes out only if
					// the key is non-empty; the reply is case 17.
					cartkey = MyUtil.generateCarKey();
					if (YidongApplication.App.getCurrentBean() != null) {
						if (cartkey != null && cartkey.length() > 0) {
							showProgress();
							HttpInterface.add2ShopCar(mActivity, mHandler, 0,
									17, cartkey, detailBean.getSpecList()
											.get(spinner.getSelectedItemPosition()).getShop_id(), detailBean
											.getPname(), detailBean.getPrice(),
									numTxt.getText().toString());
						}
					} else {
						Toast.makeText(mActivity, "请先登陆!", Toast.LENGTH_LONG)
								.show();
						Intent intents = new Intent(mActivity,
								LoginActivity.class);
						Bundle b = new Bundle();
						b.putSerializable("bean", currentBean);
						b.putSerializable("data", navigationDatas);
						b.putSerializable("currentNavigaiton", currentNavigaiton);
						intents.putExtras(b);
						intents.putExtra("titleName", titleName);
						intents.putExtra("num", num);
						intents.putExtra("login_success_activity",
								CommodityDetailActivity.class.getName());
						startActivity(intents);
						overridePendingTransition(R.anim.zoomin,
								R.anim.zoomout);
						finish();
					}
				}
			}
			break;
		// Applies the same zero and stock checks as the cart, then hands shop id, name, price and
		// quantity to WriteUserMsgActivity and closes this screen.
		case R.id.buy_now: //立即购买
			stock = detailBean.getSpecList().get(
					spinner.getSelectedItemPosition()).getStock();
			String naum = numTxt.getText().toString().trim();
			if (naum.equals("0") || naum.equals("")) {
				makeToast("至少选择一件商品");
			} else {
				int butNum = Integer.parseInt(naum);
				int intStock = Integer.parseInt(stock);
				if (butNum > intStock) {
					makeToast("商品库存不足无法购买");
				} else {
					String naums = numTxt.getText().toString().trim();
					Intent intent = new Intent(mActivity,
							WriteUserMsgActivity.class);
					intent.putExtra("flag",
							CommodityDetailActivity.class.getName());
					intent.putExtra("shopid", detailBean.getSpecList().get(spinner.getSelectedItemPosition())
							.getShop_id());
					intent.putExtra("pname", detailBean.getPname());
					intent.putExtra("price", detailBean.getPrice());
					intent.putExtra("num", naums);
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					finish();
				}
			}
			break;
		// Decrements only while above 1, so 2 becomes 1, 1 stays 1 and 0 stays 0.
		case R.id.subicon:
			if (numTxt.getText().toString().equals("")
					|| numTxt.getText().toString().length() == 0) {
				numTxt.setText("0");
			}
			int subnum = Integer.parseInt(numTxt.getText().toString());
			if (subnum > 1) {
				subnum--;
			}

			numTxt.setText(subnum + "");
			break;
		// No upper bound here; stock is only enforced when adding to the cart or buying.
		case R.id.addicon:
			if (numTxt.getText().toString().equals("")
					|| numTxt.getText().toString().length() == 0) {
				numTxt.setText("0");
			}
			int addnum = Integer.parseInt(numTxt.getText().toString());
			addnum++;

			numTxt.setText(addnum + "");
			break;
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		JSONObject strJson;
		try {
			strJson = new JSONObject(content);
			if (content.equals("") || content.equals("{}")
					|| strJson.getString("State").equals("301")) {
				makeToast("信息已过期~");
				closeProgress();
				finish();
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		switch (msg.what) {
		case 37: //分享
			// Shares with type 3 using the search bean's bid and id.
			share(3, currentBean.getBid_N(), currentBean.getId_N());
			// the reply then also goes through the favourite result handling below
		case 10:
			JSONObject obj;
			try {
				obj = new JSONObject(content);
				String state = "";
				String message = "";
				if (obj.has("State")) {
					state = obj.getString("State");
				}
				if (obj.has("Message")) {
					message = obj.getString("Message");
				}
				// State "0" with Message "OK" means saved; "107" means it was already a favourite.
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
		case 15:
			try {
				// {"State":0,"Message":"OK"}
				JSONObject obj1 = new JSONObject(content);
				String state = "";
				String message = "";
				if (obj1.has("State")) {
					state = obj1.getString("State");
				}
				if (obj1.has("Message")) {
					message = obj1.getString("Message");
				}
				// On success the comments are reloaded with a page size of 1000000000, so every
				// comment arrives in one page for case 24.
				if (state.equals("0") && message.equals("OK")) {
					isDianPin = true;
					HttpInterface.getComments(mActivity, mHandler, 1, 24,
							YidongApplication.App.getUid(),
							detailBean.getBid_N(), currentBean.getId_N(),
							currentPage, 1000000000, commentId);
				} else {
					makeToast("评论失败!");
				}
				closeProgress();
			} catch (JSONException e1) {
				e1.printStackTrace();
				makeToast("出错了!");
				closeProgress();
			}
			break;
		case 16:
			closeProgress();
			JSONObject json = null;
			try {
				json = new JSONObject(content);

				// The whole object is mapped into detailBean; the nested "spec" array is mapped
				// separately into SpecBean items and attached.
				detailBean = (CommodityDetailBean) new JsonObjectParse(json
						.toString(), CommodityDetailBean.class).getObj();

				if (json.has("spec")) {
					JSONArray array = json.getJSONArray("spec");
					ArrayList<SpecBean> list = new ArrayList<SpecBean>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject itemObj = array.getJSONObject(i);
						SpecBean spec = (SpecBean) new JsonObjectParse(itemObj
								.toString(), SpecBean.class).getObj();
						list.add(spec);
					}
					detailBean.setSpecList(list);
				}
				if (detailBean.getImgurl() != null
						&& detailBean.getImgurl().length() > 0) {
					YidongApplication.ImageLoader.setUSBackground(detailBean
							.getImgurl(), picImg);
				}

				// Each spec adds exactly one entry, and a blank shop name adds "", which keeps
				// adapter positions aligned with specList indexes.
				if (detailBean.getSpecList() != null && detailBean.getSpecList().size() > 0) {
					adapter = new ArrayAdapter<String>(this,
							R.layout.simple_spinner_item);
					for (int y = 0; y < detailBean.getSpecList().size(); y++) {
						String st[] = {""};
						if (detailBean.getSpecList().get(y).getShop_name() != null
								&& detailBean.getSpecList().get(y)
										.getShop_name().length() > 0) {
							st = new String[] { detailBean.getSpecList().get(y)
									.getShop_name() };
						}
						Log.e(String.valueOf(y),
								"" + detailBean.getSpecList().get(y).getShop_name());
						if (st != null) {
							for (int ca = 0; ca < st.length; ca++) {
								adapter.add(st[ca]);
								Log.e(String.valueOf(ca), st[ca]);
							}
						}
					}
					adapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner.setAdapter(adapter);
				}

				// Price is shown prefixed with the yuan sign.
				priceTxt.setText("￥" + detailBean.getPrice());

				if (detailBean.getContent() != null
						&& detailBean.getContent().length() > 0) {
					startHtmlImg();
				}

				// After an adapter is set, the selection starts at 0; without one the position is
				// negative and the stock label is skipped.
				if (spinner.getSelectedItemPosition() >= 0) {
					totalNumTxt.setText("(库存"
							+ detailBean.getSpecList().get(
									spinner.getSelectedItemPosition()).getStock()
									+ ")");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				makeToast("数据解析出现异常 !");
			}
			break;
		case 17:
			try {
				// Here State is read as an int, and the progress is closed only on success.
				obj = new JSONObject(content);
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
				Log.v("devlog", e.getMessage());
			}
			break;
		case 24:
			closeProgress();
			try {
				// A non-empty array replaces both the list and the rendered rows; an empty one
				// hides the comment label and area.
				JSONArray array = new JSONArray(content);
				if (array.length() > 0) {
					commentList.clear();
					commentLay.removeAllViews();
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj1 = array.getJSONObject(i);
						CommentBean bean = (CommentBean) new JsonObjectParse(
								obj1.toString(), CommentBean.class).getObj();
						commentList.add(bean);
					}
					commentLabel.setVisibility(View.VISIBLE);
					commentLabel.setText("点评");
					commentLay.setVisibility(View.VISIBLE);
					if (isDianPin) {
						makeToast("评论成功!");
						contentEdit.setText("");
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
		}

	}

	/**
	 * Adds rows for the first five comments; the sixth adds a "more" row that opens
	 * NewsCommentActivity, and later comments are not shown. With 8 comments, rows 0 to 4 appear
	 * followed by the "more" row.
	 */
	public void generateDynamicCommentLayout(ArrayList<CommentBean> list) {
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
			if (i == (list.size() - 1)) {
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
				moreItemView.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						// 显示更多评论
						Intent intent = new Intent(mActivity,
								NewsCommentActivity.class);
						Bundle b = new Bundle();
						b.putSerializable("data", navigationDatas);
						b.putSerializable("currentNavigaiton",
								currentNavigaiton);
						// The captured bean is the sixth comment, the one whose iteration added
						// this row.
						b.putSerializable("bean", bean);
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

	// 处理图文混排
	private Spannable sp;
	/**
	 * Called by Html.fromHtml on the worker thread for each image; it downloads synchronously,
	 * returns null on failure, and shrinks the reported size by 20, for example 720 by 400.0
	 * becomes 700 by 380.
	 */
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable d = null;
			try {

				Bitmap bitmap = AsyncImageLoader.loadImageFromUrl(source);
				d = new BitmapDrawable(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			Map<String, Object> map = ImageLoader.setHtmlBackground(d, mActivity);
			int width = (Integer) map.get("width");
			double heigth = (Double) map.get("height");
			d.setBounds(0, 0, width - 20, (int) heigth - 20);
			return d;
		}
	};
	
	/**
	 * Created with the activity on the main thread, so message 35 sets the rendered description
	 * and hides the overlay on that thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 35: // 处理html返回的数据
				closeHtmlProgress();
				descTxt.setText(sp);
				break;
			}
		}
	};
	
	/**
	 * Rendering runs on a worker thread because the image getter downloads images; sp is written
	 * there and read by the handler only after message 35 is sent.
	 */
	private void startHtmlImg(){
		new Thread(new Runnable() {
			
			public void run() {
				sp = (Spannable) Html.fromHtml(
						detailBean.getContent(),
    					imageGetter, null);
				Message msg = new Message();
				msg.what=35;
				handler.sendMessage(msg);
			}
		}).start();
	}
	
    private void showHtmlProgress(){
    }
    
    private void closeHtmlProgress(){
    	rl_commod_pb.setVisibility(View.GONE);
    }
}
