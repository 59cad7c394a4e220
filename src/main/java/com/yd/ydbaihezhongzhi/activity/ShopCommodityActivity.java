/*
 * Shows one shop item's detail screen and handles buying, adding to the cart, favoriting, sharing
 * and commenting. initUI binds the views and sets which bottom bars show, using the intent and the
 * application's lists. onCreate then requests the detail. Replies to the requests made here come
 * back through myHandleMessage, keyed by the code passed in each HttpInterface call: 10 favorite,
 * 15 post comment, 16 detail, 17 cart, 24 comment list. The detail reply fills detailBean, whose
 * spec list shares indexes with the spinner's entries, and the product HTML is parsed on a worker
 * thread and handed to the UI through a Handler message.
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
import com.yd.ydbaihezhongzhi.beans.ShopBean;
import com.yd.ydbaihezhongzhi.beans.SpecBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCommodityActivity extends BaseActivity implements
		View.OnClickListener {

	ImageView picImg, addBtn;
	TextView priceTxt, specTxt, descTxt, totalNumTxt;
	TextView title;
	String titleName;
	String[] stringArray;
	Spinner spinner;
	EditText numTxt;
	LinearLayout buynowBtn, shopcarBtn;
	public String eventid = "";
	/** 当前的页码号 */
	public int currentPage = 1;

	String classId = "";
	String sortId = "";
	public String px = "";
	public String id = "";

	/**
	 * Item passed in the "bean" extra; its name titles the screen and its ids key favorites,
	 * comments and sharing.
	 */
	ShopBean currentBean;
	/**
	 * Navigation entries from the "data" extra, forwarded to the login and comment screens so they
	 * can rebuild the same navigation.
	 */
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
	CustomerNavigationBean currentNavigaiton;

	/**
	 * Stays null until the detail reply (code 16) is parsed; the cart and buy handlers return
	 * early while it is null.
	 */
	CommodityDetailBean detailBean;
	private String price = null;
	
	ImageView subBtn;
	private LinearLayout collect_ll;
	private LinearLayout comment_ll;
	private LinearLayout share_ll;
	
	String num = "";
	ShopCommodityActivity mActivity;

	LinearLayout favLay, shareLay, commentLay;
	
	
	ImageView shareBtn, favBtn, commentBtn;
	private ScrollView scrollView;
	Button commentLabel;
	TextView pinglunTxt;
	EditText contentEdit;
	private RelativeLayout rl_commod_pb;

	/**
	 * Hides the comment hint while the box has focus and restores the prompt when focus leaves.
	 */
	private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				contentEdit.setHint("");
			} else {
				contentEdit.setHint("请输入评论");
			}
		}
	};

	// 分享[收藏]
	String url = "";

	// 评论接口
	String tid_N = "";
	String bid_N = "";
	String infoid_N = "";
	String userName = "";
	String score1 = "";
	String score2 = "";
	String score3 = "";
	String score4 = "";
	
	/**
	 * Set when a comment post succeeds, so the next comment-list reply (code 24) shows the success
	 * toast and clears the input, then reset.
	 */
	boolean isDianPin = false;

	String commentId = "";

	// 展示5条评论
	ArrayList<CommentBean> commentList = new ArrayList<CommentBean>();
	
	private String stock;

	@Override
	protected void initUI() {
		rl_commod_pb = (RelativeLayout) findViewById(R.id.rl_commod_pb);
		currentBean = (ShopBean) getIntent().getSerializableExtra("bean");
		titleName = getIntent().getStringExtra("titleName");
		
		// Requires the intent to carry extras; a missing or empty "num" falls back to a quantity
		// of 1.
		num = getIntent().getExtras().getString("num");
		
		if (num == null || num.length() == 0) {
			num = "1";
		}

		title = (TextView) findViewById(R.id.title_one);
		title.setText(currentBean.getPname());

		((TextView) findViewById(R.id.head_title)).setText("商品详情");

		ImageView backBtn = (ImageView) findViewById(R.id.left_btn);
		buynowBtn = (LinearLayout) findViewById(R.id.buy_now);
		pinglunTxt = (TextView) findViewById(R.id.tv_news_comment);
		picImg = (ImageView) findViewById(R.id.img);
		priceTxt = (TextView) findViewById(R.id.price);
		specTxt = (TextView) findViewById(R.id.spec);
		spinner = (Spinner) findViewById(R.id.spinner1);

		// Each selection shows the remaining stock of the spec at the spinner's position, which
		// lines up because the detail reply adds exactly one spinner entry per spec.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				arg0.getSelectedItemPosition();
				if (detailBean != null) {
					totalNumTxt.setText("剩余"
							+ detailBean.getSpecList()
									.get(spinner.getSelectedItemPosition())
									.getStock() + "件");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		numTxt = (EditText) findViewById(R.id.num);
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
		// The comment box starts unfocusable so it does not take focus or open the keyboard on
		// entry; the touch listener below enables it on demand.
		contentEdit.setFocusable(false);
		
		comment_ll = (LinearLayout) findViewById(R.id.comment_ll);
		share_ll = (LinearLayout) findViewById(R.id.share_ll);
		collect_ll = (LinearLayout) findViewById(R.id.collect_ll);
		comment_ll.setOnClickListener(this);
		// A non-empty getSms list shows and wires the favorite bar; otherwise that bar is hidden
		// and the send bar shows only if a comment model list exists. The share bar depends only
		// on getSharelists.
		if (YidongApplication.App.getSms().size()>0) {
			collect_ll.setVisibility(View.VISIBLE);
			collect_ll.setOnClickListener(this);
		}else{
			collect_ll.setVisibility(View.GONE);
			if (YidongApplication.App.getPinglunlists().size() > 0) {
				comment_ll.setVisibility(View.VISIBLE);
			}
		}
		
		if (YidongApplication.App.getSharelists().size()>0) {
			share_ll.setVisibility(View.VISIBLE);
		}else{
			share_ll.setVisibility(View.GONE);
		}
		
		share_ll.setOnClickListener(this);
		// 点击输入框时显示评论按钮
		contentEdit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				contentEdit.setFocusable(true);
				contentEdit.setFocusableInTouchMode(true);
				contentEdit.requestFocus();
				if (YidongApplication.App.getSharelists().size()>0) {
					share_ll.setVisibility(View.VISIBLE);
				}
				collect_ll.setVisibility(View.GONE);
				comment_ll.setVisibility(View.VISIBLE);
				// Returning false lets the EditText handle the same touch, so the cursor and
				// keyboard still respond.
				return false;
			}
		});
		// 滚动时收起输入框,恢复底部按钮
		scrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on the scroll area drops input focus and restores the bar layout
				// chosen in initUI, hiding the send bar whenever the favorite bar shows.
				contentEdit.setFocusable(false);
				contentEdit.setFocusableInTouchMode(false);
				contentEdit.clearFocus();
				if (YidongApplication.App.getSharelists().size()>0) {
					
					share_ll.setVisibility(View.VISIBLE);
				}
				if(YidongApplication.App.getSms().size() > 0){
					collect_ll.setVisibility(View.VISIBLE);
					comment_ll.setVisibility(View.GONE);
				}else{
					collect_ll.setVisibility(View.GONE);
					if (YidongApplication.App.getPinglunlists().size() > 0) {
						comment_ll.setVisibility(View.VISIBLE);
					}else {
						comment_ll.setVisibility(View.GONE);
					}
				}
				// False keeps the touch flowing to the ScrollView so scrolling still works.
				return false;
			}
		});

		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// numTxt is used right after super.onCreate, so the views must already be bound by then.
		numTxt.setText(num);
		id = getIntent().getStringExtra("id");
		price = getIntent().getStringExtra("price");
		
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		// Without a "currentNavigaiton" extra the first entry of "data" is taken and marked
		// clicked, so "data" must then hold at least one entry.
		if(currentNavigaiton == null){
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}		
		String uid = YidongApplication.App.getUid();

		showProgress();
		// Requests the item detail with the intent's id plus the paging and sort fields; 16 is the
		// case in myHandleMessage that parses the reply.
		HttpInterface
				.getCommdityList(this, mHandler, 1,
						16, uid,
						"noeventid",
						currentPage, 10, sortId, classId,
						"", px, id);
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
		return R.layout.activity_commoditydetail;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.share_ll:
			Log.w("Share", "分享");
			if (YidongApplication.App.getStyleBean() != null) {
				HttpInterface.getIndexShare(mActivity);// 获取分享内容
			}
			break;

		case R.id.collect_ll:	//	收藏
				// The favorite key joins the navigation tid and the item id with a bar; for
				// example, tid 5 and id 12 give "5|12".
				url = currentNavigaiton.getTid_N()+"|"+currentBean.getId_N();

				// 登录才能请求
				if (YidongApplication.App.getCurrentBean() != null) {
					// 添加收藏
					showProgress();
					HttpInterface.addFav(this, mHandler, 0, 10, currentBean.getPname(), url);

				} else {
					makeToast(getString(R.string.store_need_login_label));

					// Guests go to login with enough extras to rebuild this screen: navigation,
					// item, title, quantity, and this class name as the return target. This screen
					// then finishes.
					Intent intent = new Intent(mActivity, LoginActivity.class);
					Bundle b = new Bundle();
					b.putSerializable("data", navigationDatas);
					b.putSerializable("sbean", currentBean);
					b.putSerializable("currentNavigaiton", currentNavigaiton);
					b.putSerializable("newsList", null);
					intent.putExtras(b);
					intent.putExtra("titleName", titleName);
					intent.putExtra("num", num);
					intent.putExtra("login_success_activity", ShopCommodityActivity.class.getName());
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					finish();
				}

				break;
		
			case R.id.comment_ll:	// 发送
				// Commenting needs a configured comment model list; empty or whitespace-only text
				// is rejected before any request.
				if (YidongApplication.App.getPinglunlists().size() > 0) {
					String content = contentEdit.getText().toString().trim();
					if (content == null || content.length()<=0) {
						makeToast("请输入要评论的内容!");
						return;
					}
					// With no item bean, bid_N falls back to the current news detail and infoid_N
					// keeps its previous value.
					if (currentBean != null) {
						infoid_N = currentBean.getId_N();
						bid_N = currentBean.getBid_N();
					} else {
						bid_N = YidongApplication.App.getNewsDetailBean()
								.getId_N();
					}

					// A logged-in user posts under their real name, with the literal text "null"
					// replaced by the guest label; without a user the name is always "游客".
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
					// score1 to score4 and tid_N go out as the empty strings they start with,
					// since nothing in this class assigns them; the reply arrives as code 15.
					HttpInterface.postComment(this, mHandler, 0, 15, infoid_N,
							userName, content, score1, score2, score3, score4,
							tid_N, bid_N);
				}else{
					Toast.makeText(mActivity,"未添加评论模型,不能评论!",Toast.LENGTH_SHORT).show();
				}
				
				break;
				
			case R.id.left_btn:
				finish();
				break;
				
			case R.id.shopcar_btn:	//	加入购物车
				// A negative position means the spinner has no adapter, which happens when the
				// detail reply carried no specs.
				if (detailBean == null || spinner.getSelectedItemPosition() < 0) {
					return;
				}
				stock = detailBean
				.getSpecList().get(spinner.getSelectedItemPosition())
				.getStock();
				// Quantity checks refuse "0" or blank, then compare the typed number with the
				// selected spec's stock; for example, 3 against stock "2" is refused.
				if (numTxt.getText().toString().equals("0")
						|| numTxt.getText().toString().trim().equals("")) {
					makeToast("最少选择一件商品");
					return;
				}
				if (Integer.parseInt(numTxt.getText().toString()) > Integer.parseInt(stock)) {
					makeToast("商品库存不足无法加入购物车");
					return;
				}
				// A fresh cart key is generated on each click; the request goes out only for a
				// logged-in user with a non-empty key, and its reply is code 17.
				cartkey = MyUtil.generateCarKey();
				if (YidongApplication.App.getCurrentBean()!=null) {	//	已登录
					if (cartkey != null && cartkey.length() > 0) {
						showProgress();
						HttpInterface
								.add2ShopCar(
										mActivity,
										mHandler,
										0,
										17,
										cartkey,
										detailBean
												.getSpecList()
												.get(spinner
														.getSelectedItemPosition())
												.getShop_id(), detailBean.getPname(),
										detailBean.getPrice(), numTxt
												.getText().toString());
					}
				} else {
					makeToast(getString(R.string.store_need_login_label));
				}

				break;
				
			case R.id.buy_now:	//	立即购买
				if (detailBean == null || spinner.getSelectedItemPosition() < 0) {
					return;
				}
				stock = detailBean
						.getSpecList().get(spinner.getSelectedItemPosition())
						.getStock();
				// Buying repeats the cart checks on the trimmed quantity, then hands the shop id,
				// name, price and quantity to the order form and closes this screen.
				String naum = numTxt.getText().toString().trim();
				if (naum.equals("0") || naum.equals("")) {
					makeToast("至少选择一件商品");
					return;
				}
				if (Integer.parseInt(naum) > Integer.parseInt(stock)) {
					makeToast("商品库存不足无法购买");
					return;
				}
				
				Intent intents = new Intent(mActivity, WriteUserMsgActivity.class);
				
				
				
				intents.putExtra("flag", ShopCommodityActivity.class.getName());
				intents.putExtra("shopid", detailBean
						.getSpecList().get(spinner.getSelectedItemPosition())
						.getShop_id());
				intents.putExtra("pname", detailBean.getPname());
				intents.putExtra("price", detailBean.getPrice());
				intents.putExtra("num", naum);
				startActivity(intents);
				overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
				finish();

				break;
				
			case R.id.subicon:	//	数量减
				String num1 = numTxt.getText().toString().trim();
				if(num1.equals("")){
					makeToast("数量不能为空");
					return;
				}
				// Decrement stops at 1, so "3" becomes 2 and "1" stays 1; a typed "0" is left as
				// is.
				int subnum = Integer.parseInt(numTxt.getText().toString());
				if (subnum > 1) {
					subnum--;
				}
				numTxt.setText(subnum+"");
				break;

			case R.id.addicon:	//	数量加
				// Reuses the naum variable declared in the buy case, which shares the switch's
				// scope. Increment has no upper bound; stock is only checked on cart or buy.
				naum = numTxt.getText().toString().trim();
				if(naum.equals("")){
					makeToast("数量不能为空");
					return;
				}
				int addnum = Integer.parseInt(numTxt.getText().toString());
				addnum++;
				numTxt.setText(addnum+"");
				break;

			default:
				break;
		}
	}

	/**
	 * Key of the most recent add-to-cart request, regenerated on each click.
	 */
	String cartkey;

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		JSONArray array = null;
		JSONObject obj = null;
		// Each reply carries its body in the "msg" data entry; an empty body or exactly "[]" ends
		// handling here for any code, so a "[]" comment list never reaches case 24.
		String res = msg.getData().getString("msg");

		if (res != null && (res.equals("") || res.equals("[]"))) {
			makeToast("暂无数据~");
			closeProgress();
			return;
		} else {
			switch (msg.what) {
			case 10:	// 添加收藏
				try {
					String state = "";
					String message = "";
					JSONObject obj1 = new JSONObject(res);
					// A missing State or Message key stays empty and so counts as failure; State
					// 107 means the item was already a favorite.
					if (obj1.has("State")) {
						state = obj1.getString("State");
					}
					if (obj1.has("Message")) {
						message = obj1.getString("Message");
					}
					if (state.equals("0") && message.equals("OK")) {
						makeToast("收藏成功!");
					}else if(state.equals("107")){
						makeToast("已经收藏过了哦~");
					}else{
						makeToast("收藏失败!");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("出错了!");
				}
				closeProgress();
				
				break;
				
			case 15:	// 评论
				try {
					String state = "";
					String message = "";
					JSONObject obj1 = new JSONObject(res);
					if (obj1.has("State")) {
						state = obj1.getString("State");
					}
					if (obj1.has("Message")) {
						message = obj1.getString("Message");
					}
					if (state.equals("0") && message.equals("OK")) {
						// On success the comment list is re-fetched as code 24 with a page size of
						// 1000000000, so one page holds every comment; commentId stays empty here.
						isDianPin = true;
						HttpInterface
								.getComments(
										mActivity,
										mHandler,
										1,
										24,
										YidongApplication.App.getUid(),
										bid_N,
										currentBean
												.getId_N(),						
										currentPage, 1000000000, commentId);
					}else{
						makeToast("评论失败!");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("出错了!");
				}
				closeProgress();
				break;
				
			case 16:
				closeProgress();
				try {
					obj = new JSONObject(res);
					// The top-level object fills the detail bean, and the "spec" array is parsed
					// separately into SpecBeans that replace its spec list.
					detailBean = (CommodityDetailBean) new JsonObjectParse(obj
							.toString(), CommodityDetailBean.class).getObj();
					if (obj.has("spec")) {
						array = obj.getJSONArray("spec");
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
						YidongApplication.ImageLoader.setUSBackground(detailBean
								.getImgurl(), picImg);
					}

					// One adapter entry is added per spec, with an empty label when the shop name
					// is missing, so spinner positions and spec indexes stay equal.
					if (detailBean.getSpecList() != null && detailBean.getSpecList().size() > 0) {
						adapter = new ArrayAdapter<String>(this,
								R.layout.simple_spinner_item);
						for (int y = 0; y < detailBean.getSpecList().size(); y++) {
							String[] st = new String[] { "" };
							if(detailBean.getSpecList().get(y).getShop_name()!=null&&detailBean.getSpecList().get(y).getShop_name().length()>0){
								st = new String[] { detailBean.getSpecList().get(y).getShop_name() };
							}
							Log.e(y + "", detailBean.getSpecList().get(y).getShop_name() + "");
							if (st != null) {
								for (int ca = 0; ca < st.length; ca++) {
									adapter.add(st[ca]);
									Log.e(ca + "", st[ca]);
								}
							}
						}
						adapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// 构造下拉列表
						spinner.setAdapter(adapter);
					}

					priceTxt.setText("￥" + detailBean.getPrice());
					if(detailBean.getContent()!=null && detailBean.getContent().length()>0){
						startHtmlImg();
					}
					
					
					// Runs only when the spinner has entries; the selection listener from initUI
					// also shows the stock, in its own wording, whenever the spinner reports a
					// selection.
					if (spinner.getSelectedItemPosition() >= 0)
					totalNumTxt
							.setText("(库存"
									+ detailBean
											.getSpecList()
											.get(
													spinner
															.getSelectedItemPosition())
											.getStock() + ")");
				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("数据解析出现异常 !");
				}
				break;
				
			case 17:
				obj = null;
				try {
					obj = new JSONObject(res);
					// Unlike the favorite reply, State is read as an int and both keys are
					// required; a missing key throws JSONException, which is only logged.
					int state1 = obj.getInt("State");
					String message1 = obj.getString("Message");
					if (state1 == 0 && message1.equals("OK")) {
						makeToast("已加入购物车");
						closeProgress();
					} else {
						makeToast("出现异常: " + res);
						makeToast("添加失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Log.v("chen", e.getMessage());
				}
				break;
				
			case 24:
				closeProgress();
				try {
					array = new JSONArray(res);
					if(array.length()>0){
						// Old comments and rows are cleared first, so a re-fetch after posting
						// replaces the list instead of appending to it.
						commentList.clear();
						commentLay.removeAllViews();
						for (int i = 0; i < array.length(); i++) {
							obj = array.getJSONObject(i);
							CommentBean bean = (CommentBean) new JsonObjectParse(obj
									.toString(), CommentBean.class).getObj();
							commentList.add(bean);
						}
						commentLabel.setVisibility(View.VISIBLE);
						commentLabel.setText("点评");
						commentLay.setVisibility(View.VISIBLE);
						// The success toast waits for this refreshed list, so it appears only
						// after a post confirmed in case 15.
						if (isDianPin) {
							makeToast("评论成功!");
							contentEdit.setText("");
							isDianPin = false;
						}
						generateDynamicCommentLayout(commentList);
					}else{
						commentLabel.setVisibility(View.GONE);
						commentLay.setVisibility(View.GONE);
					}
										
				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("出错了!");
					closeProgress();
				}
				break;

			case 37:
				// Code 37 shares the current item as type 3 with its bid_N and id_N values.
				share(3, currentBean.getBid_N(), currentBean.getId_N());
				break;
				
			default:
				break;
			}
		}

	}

	ArrayAdapter<String> adapter;

	/**
	 * Appends one row per comment to commentLay, capped at five. With more than five comments, the
	 * sixth slot becomes a "more" row and later comments are skipped. For example, 7 comments give
	 * five rows plus the more row, while exactly 5 give five rows and no more row, because index 5
	 * never occurs.
	 */
	public void generateDynamicCommentLayout(ArrayList<CommentBean> list) {

		for (int i = 0; i < list.size(); i++) {
			View itemView = LayoutInflater.from(this).inflate(
					R.layout.comment_listview_item, null);

			TextView titleTxt = (TextView) itemView.findViewById(R.id.name);
			TextView timeTxt = (TextView) itemView.findViewById(R.id.time);
			TextView contentTxt = (TextView) itemView
					.findViewById(R.id.content);

			// Final so the more row's listener can capture it; that listener exists only at index
			// 5, so it passes the sixth comment.
			final CommentBean bean = list.get(i);

			titleTxt.setText(bean.getUsername());
			timeTxt.setText(bean.getCreatedate_D());
			contentTxt.setText(bean.getContent());
						
			if (list.size() >= 5) {	//	评论大于等于5条
				if (i < 5) {
					commentLay.addView(itemView);
				} else if (i == 5) {
					View moreItemView = LayoutInflater.from(this).inflate(
							R.layout.more_item, null);
					commentLay.addView(moreItemView);
					moreItemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mActivity,
									NewsCommentActivity.class);
							Bundle b = new Bundle();
							b.putSerializable("data", navigationDatas);
							b.putSerializable("currentNavigaiton",
									currentNavigaiton);
							b.putSerializable("bean", bean);
							b.putSerializable("currentBean", currentBean);
							intent.putExtras(b);
							intent.putExtra("infoid", currentBean.getId_N());		//	本信息id
							intent.putExtra("name", currentNavigaiton.getTitle());
							startActivity(intent);
							overridePendingTransition(0, 0);
						}
					});
				}
			}else{
				commentLay.addView(itemView);
			}
		}
		commentLay.invalidate();
	}


	// 商品详情Html
	private Spannable sp;
	/**
	 * Html.ImageGetter:在解析html 的标签时，传入ImageGetter Html.ImageGetter
	 * 在Textiview加载html时 遇到的 会阻碍线程的事件
	 */
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable drawable = null;
			try {
				// Html.fromHtml calls this on the worker thread started by startHtmlImg, so the
				// blocking download stays off the UI thread; a failed load returns null for that
				// image.
				Bitmap bmap = YidongApplication.AsyncImageLoader
						.loadImageFromUrl(source);

				drawable = new BitmapDrawable(bmap);

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			// setHtmlBackground reports the display size as an Integer width and a Double height,
			// and 20 pixels are taken off each; for example, 700 by 400.0 gives bounds of 680 by
			// 380.
			Map<String, Object> retMap = YidongApplication.ImageLoader
					.setHtmlBackground(drawable, mActivity);
			int width = (Integer) retMap.get("width");
			int heigth = (int) ((Double) retMap.get("height")).doubleValue();

			int padding = 20;
			drawable.setBounds(0, 0, width - padding, heigth - padding);

			return drawable;
		}
	};

	/**
	 * 接收Html解析完成的消息并显示内容
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// The handler is created with the activity on the main thread, so message 35 sets the
			// parsed text on the thread that owns the views and hides the loading overlay.
			case 35:
				closeHtmlProgress();
				descTxt.setText(sp);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Parses detailBean's HTML on a new thread and publishes it through sp; message 35 is sent
	 * only after sp is assigned, so the handler reads the finished text.
	 */
	private void startHtmlImg() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				sp = (Spannable) Html.fromHtml(detailBean.getContent(), imageGetter, null);
				Message msg = new Message();
				msg.what = 35;
				handler.sendMessage(msg);
			}
		}).start();
	}
	
	private void showHtmlProgress() {
	}

	/**
	 * Hides the rl_commod_pb overlay once the product description is shown.
	 */
	private void closeHtmlProgress() {
		rl_commod_pb.setVisibility(View.GONE);
	}
	
}
