/*
 * Shows the detail screen for one business entry: its name, phone, address, half-star rating, HTML
 * introduction, photo carousel, lists of activities, coupons, products and links, and its
 * comments. The user can favorite it, comment, share, call, open the map, or use a
 * business-account popup menu. onCreate sends three requests, and the integer passed with each
 * matches a case in myHandleMessage. The company response (case 1) fills currentBean and then
 * requests comments (case 24); posting a comment (15) and adding a favorite (10) also report back
 * there. Two background threads run: one builds the HTML introduction and returns it through
 * handler, and one cycles the carousel by posting page indices to viewHandler until onDestroy
 * clears viewPagerRunning.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.LifeActivityAdapter;
import com.yd.ydbaihezhongzhi.adapter.LifeCouponAdapter;
import com.yd.ydbaihezhongzhi.adapter.LifeLinkAdapter;
import com.yd.ydbaihezhongzhi.adapter.LifeProductAdapter;
import com.yd.ydbaihezhongzhi.beans.BussinessBean;
import com.yd.ydbaihezhongzhi.beans.CommentBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.ImgBean;
import com.yd.ydbaihezhongzhi.beans.JZShengHuoCommentBean;
import com.yd.ydbaihezhongzhi.beans.LatiLongtiBean;
import com.yd.ydbaihezhongzhi.beans.LifeActiveBean;
import com.yd.ydbaihezhongzhi.beans.LifeCouponBean;
import com.yd.ydbaihezhongzhi.beans.LifeLinkBean;
import com.yd.ydbaihezhongzhi.beans.LifeProductBean;
import com.yd.ydbaihezhongzhi.beans.ShengHuoDetailBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;
import com.yd.ydbaihezhongzhi.tools.MyUtil;
import com.yd.ydbaihezhongzhi.widget.MyViewPager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatDetailActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Sent unchanged as the search term of getShengHuoList; nothing shown here assigns it another
	 * value.
	 */
	String keyword = "";// 关键词
	/**
	 * Score string from the launching intent; case 24 maps the integers 0 to 10 onto the rating
	 * bar in half-star steps.
	 */
	String score;
	String title;
	/**
	 * currenPage and pageSize are only passed as the paging arguments of getShengHuoList in
	 * onCreate; the comment requests use currentPage instead.
	 */
	int currenPage = 0;// 当前页码,从0开始
	int pageSize = 0;// 每页显示记录数
	String id;
	/**
	 * Passed as the last argument of both getComments calls and never changed in this class.
	 */
	String commentId = "";
	/**
	 * Rows for the no-argument generateDynamicCommentLayout, which reads name and comment text
	 * from each entry.
	 */
	ArrayList<JZShengHuoCommentBean> mDatas = new ArrayList<JZShengHuoCommentBean>();
	ImageView shopPic;
	TextView telTxt;
	TextView addressTxt;
	EditText inputEdit;
	TextView backBtn;
	ImageView commentBtn;
	LinearLayout commentLay, telLay;
	/**
	 * Cleared while a finger is down or moving on the carousel and set again on release, so the
	 * rotation thread skips page changes while the user drags.
	 */
	private boolean isContinue = true;
	private AdPageAdapter adPageAdapter;
	/**
	 * Only its length is read, by whatOption, as the wrap-around limit for the page index;
	 * initViewPager sizes it to the page count.
	 */
	private ImageView[] pointImages;

	EditText comentEdit;
	private CatDetailActivity mActivity;
	/**
	 * Both stay 0 until the company "map" array is parsed in case 1; the address click passes them
	 * to the map screen.
	 */
	double latitude = 0;
	double longtitude = 0;
	LinearLayout locationLay;

	/**
	 * Taken from the intent or, when absent, the first entry of navigationDatas; forwarded to the
	 * login and comment screens.
	 */
	CustomerNavigationBean currentNavigaiton;
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
	ArrayList<CommentBean> commentList = new ArrayList<CommentBean>();
	/**
	 * Photo records from response 42; besides feeding the carousel, an empty list makes a tap on
	 * shop_pic show a toast instead of opening the photo screen.
	 */
	ArrayList<ImgBean> hDatas = new ArrayList<ImgBean>();
	private ArrayAdapter<String> adapter;
	private ScrollView scrollView;
	ImageView favBtn;
	LinearLayout favLay;
	ImageView shareBtn;
	LinearLayout shareLay;
	private LinearLayout share_ll;
	private LinearLayout collect_ll;
	EditText contentEdit;
	/**
	 * Company record parsed in case 1; null until that response arrives, so the click handlers
	 * check it before use.
	 */
	ShengHuoDetailBean currentBean;
	Button commentLabel;
	TextView pinglunTxt;
	/**
	 * ImageViews of the carousel pages; AdPageAdapter serves and removes pages straight from this
	 * list by position.
	 */
	ArrayList<View> ad_PageViews = new ArrayList<View>();
	/**
	 * Index of the next carousel page, advanced on the rotation thread and sent as msg.what to
	 * viewHandler; AtomicInteger keeps the updates visible across the two threads.
	 */
	private AtomicInteger what = new AtomicInteger(0);
	/**
	 * volatile so the rotation thread's loop sees the false written by onDestroy on the main
	 * thread.
	 */
	private volatile boolean viewPagerRunning = true;
	TextView head_title;
	private TextView popwind_more;
	private TextView username,link;
	private LinearLayout zhuxiao,comment_ll;
	private View pophyView,mView;
	private PopupWindow popuphyWindow;
	private MyViewPager viewpager;
	Button commentLabelBtn, Button1 , Button2 , Button3;
	TextView introduceTxt, shopNameTxt, priceTxt;
	RatingBar ratingBar;
	
	private LifeProductAdapter ProductAdapter;
	private LifeActivityAdapter ActivityAdapter;
	private LifeCouponAdapter CouponAdapter;
	private LifeLinkAdapter LinkAdapter;
	private TextView Seach;
	private LinearLayout ll_produc,ll_coupon,ll_activity,ll_link;
	private ListView lv_produc,lv_activity,lv_coupon,lv_link;

	/**
	 * Empties the hint while the comment box has focus and puts the prompt back when focus leaves.
	 */
	private OnFocusChangeListener mOnFocusChangeListener = new OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				comentEdit.setHint("");
			} else {
				comentEdit.setHint("请输入评论");
			}

		}
	};

	/**
	 * Written by the startHtmlImg thread and read on the main thread, by message 35 and again when
	 * case 24 refreshes the header.
	 */
	private Spannable sp;
	/**
	 * url carries the favorite key "16|" plus the company id; bid_N and infoid_N are filled from
	 * currentBean just before a comment is posted, and tid_N is sent as it stands.
	 */
	String url = "", tid_N = "", bid_N = "", infoid_N = "";
	/**
	 * userName is set per comment to the logged-in true name or the guest label; the four score
	 * fields are sent as they stand with each comment.
	 */
	String userName = "", score1 = "", score2 = "", score3 = "", score4 = "";

	/**
	 * Receives message 35 from the HTML thread and applies the finished Spannable on the main
	 * thread, where views may be touched.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 35:
				introduceTxt.setText(sp);
				break;
			}
		};
	};
	/**
	 * currentPage is the page number sent with comment requests; isDianPin marks that the next
	 * comments response follows a successful post, so case 24 toasts and clears the input once.
	 */
	int currentPage = 1;
	boolean isDianPin = false;

	/**
	 * Reads the entry id, title, score, event id and navigation data from the intent, builds the
	 * four list adapters, then sends the company (1), extra-info (65) and photo (42) requests. The
	 * list views and viewpager are looked up in initUI, so they must already be assigned when
	 * these lines run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mActivity = this;

		id = getIntent().getStringExtra("id");
		title = getIntent().getExtras().getString("title");
		score = getIntent().getExtras().getString("score");
		String eventid = getIntent().getExtras().getString("eventid");
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent()
				.getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent()
				.getSerializableExtra("currentNavigaiton");
		
		// With no current navigation in the intent, the first navigation entry is used and marked
		// clicked; navigationDatas must then hold at least one entry or get(0) throws.
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		
		ActivityAdapter = new LifeActivityAdapter(mActivity,eventid);
		lv_activity.setAdapter(ActivityAdapter);
		
		CouponAdapter = new LifeCouponAdapter(mActivity);
		lv_coupon.setAdapter(CouponAdapter);
		
		LinkAdapter = new LifeLinkAdapter(mActivity);
		lv_link.setAdapter(LinkAdapter);
		
		ProductAdapter = new LifeProductAdapter(mActivity,eventid);
		lv_produc.setAdapter(ProductAdapter);

		// The progress indicator shown here is closed by the handlers for responses 24 and 42 or
		// by a JSON error.
		showProgress();
		HttpInterface.getShengHuoList(mActivity, mHandler, 1,
				1,
				YidongApplication.App.getUid(), eventid, keyword, currenPage,
				pageSize, id);
		
		HttpInterface.getLifeExtinfo(mActivity, mHandler, 1, 65, id);
		HttpInterface.getPhoto(mActivity, mHandler, 1,
				42,
				id);

		MyUtil.setViwScroll(viewpager, 2000);

		// The adapter starts with no pages; initViewPager fills ad_PageViews once the photo
		// response arrives and notifies it.
		adPageAdapter = new AdPageAdapter();
		viewpager.setAdapter(adPageAdapter);
	}

	@Override
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	/**
	 * Rebuilds the visible comment rows from list: rows for indexes 0 to 4 are added, index 5
	 * becomes a single "more" row, and entries from index 6 on are inflated but never attached.
	 * For example, 8 comments give five rows plus the more row.
	 */
	public void generateDynamicCommentLayout(ArrayList<CommentBean> list) {
		for (int i = 0; i < list.size(); i++) {
			View itemView = LayoutInflater.from(this).inflate(
					R.layout.comment_listview_item, null);

			TextView titleTxt = (TextView) itemView.findViewById(R.id.name);
			TextView timeTxt = (TextView) itemView.findViewById(R.id.time);
			final TextView contentTxt = (TextView) itemView
					.findViewById(R.id.content);
			// All three text fields share the same gray colour.
			titleTxt.setTextColor(Color.parseColor("#6A6A6A"));
			contentTxt.setTextColor(Color.parseColor("#6A6A6A"));
			timeTxt.setTextColor(Color.parseColor("#6A6A6A"));
			ImageView view = (ImageView) itemView.findViewById(R.id.line);
			final CommentBean bean = list.get(i);
			titleTxt.setText(bean.getUsername());
			timeTxt.setText(bean.getCreatedate_D());
			contentTxt.setText(bean.getContent());
			// Posted so the line count is read after the TextView has been laid out; before layout
			// getLineCount returns 0.
			contentTxt.post(new Runnable() {
				@Override
				public void run() {
					int count = contentTxt.getLineCount();
					Log.i("chen", "count:" + count);
					// A comment wrapping to 2 or more lines is allowed up to 100 lines and its
					// bean is marked clicked; a single-line comment is capped at 2 lines and
					// unmarked.
					if (count > 1) {
						bean.setClicked(true);
						contentTxt.setMaxLines(100);
					} else {
						bean.setClicked(false);
						contentTxt.setMaxLines(2);
					}
				}
			});
			int length = list.size();

			if (i < 5) {
				commentLay.addView(itemView);
			} else if (i == 5) {
				View moreItemView = LayoutInflater.from(this).inflate(
						R.layout.more_item, null);
				commentLay.addView(moreItemView);
				// The more row for this list has an empty click handler, so tapping it does
				// nothing.
				moreItemView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
			}
		}
		// Requests a redraw after the rows have been added.
		commentLay.invalidate();
	}

	/**
	 * Same five-rows-plus-more layout as the list version, but built from mDatas with the
	 * jz_shenghuo row layout and without the line-count adjustment.
	 */
	public void generateDynamicCommentLayout() {
		for (int i = 0; i < mDatas.size(); i++) {
			View itemView = LayoutInflater.from(this).inflate(
					R.layout.jz_shenghuo_listview_item, null);

			TextView titleTxt = (TextView) itemView.findViewById(R.id.name);
			TextView contentTxt = (TextView) itemView
					.findViewById(R.id.content);

			ImageView lineImg = (ImageView) itemView.findViewById(R.id.line);

			final JZShengHuoCommentBean bean = mDatas.get(i);
			titleTxt.setText(bean.getuName());
			contentTxt.setText(bean.getComment());
			// The divider under the last row is hidden so the list does not end with a separator.
			if (i == mDatas.size() - 1) {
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
				// The bean captured for this listener is the sixth comment, mDatas.get(5), which
				// is the one passed to the comment screen.
				moreItemView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Opening the full comment screen needs the company record; without it a
						// "no data from the server" toast is shown.
						if (currentBean != null) {
							Intent intent = new Intent(mActivity,
									NewsCommentActivity.class);
							Bundle b = new Bundle();
							b.putSerializable("data", navigationDatas);
							b.putSerializable("currentNavigaiton",
									currentNavigaiton);
							b.putSerializable("bean", bean);
							b.putSerializable("currentBean", currentBean);
							intent.putExtras(b);
							intent.putExtra("name", currentNavigaiton.getTitle());
							startActivity(intent);
							overridePendingTransition(0, 0);
						} else {
							Toast.makeText(mActivity, "后台无数据", Toast.LENGTH_LONG)
									.show();
						}

					}
				});
			}
		}
		commentLay.invalidate();
	}

	/**
	 * Looks up every view, inflates the popup menu view, and sets the initial state of the login
	 * label, the collect/comment/share bars, the three tab buttons and the comment box focus
	 * behaviour.
	 */
	@Override
	protected void initUI() {

		
		head_title = (TextView) findViewById(R.id.head_title);
		backBtn = (TextView) findViewById(R.id.back);
		telTxt = (TextView) findViewById(R.id.tel);
		addressTxt = (TextView) findViewById(R.id.address);
		Seach = (TextView) findViewById(R.id.search);
		Seach.setOnClickListener(this);
		addressTxt.setOnClickListener(this);
		inputEdit = (EditText) findViewById(R.id.input);

		mView = findViewById(R.id.view);

		commentLay = (LinearLayout) findViewById(R.id.comment_lay);
		comentEdit = (EditText) findViewById(R.id.content_e);
		shopPic = (ImageView) findViewById(R.id.shop_pic);
		shopPic.setOnClickListener(this);
		telLay = (LinearLayout) findViewById(R.id.tel_lay);
		telLay.setOnClickListener(this);
		
		ll_produc = (LinearLayout) findViewById(R.id.ll_produc);
		lv_produc = (ListView) findViewById(R.id.lv_produc);
		
		ll_link = (LinearLayout) findViewById(R.id.ll_link);
		
		ll_activity = (LinearLayout) findViewById(R.id.ll_activity);
		lv_activity = (ListView) findViewById(R.id.lv_activity);
		
		ll_coupon = (LinearLayout) findViewById(R.id.ll_coupon);
		lv_coupon = (ListView) findViewById(R.id.lv_coupon);
		
		link = (TextView) findViewById(R.id.link);		
		lv_link = (ListView) findViewById(R.id.lv_link);
		
		popwind_more = (TextView) findViewById(R.id.popwind_more);
		
		// Inflating the popup content here gives username and zhuxiao values before the popup is
		// first opened; inithyPopuWindow later re-inflates it and rebinds both fields.
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		pophyView = layoutInflater.inflate(R.layout.popupwindow_more, null);
		
		username = (TextView) pophyView.findViewById(R.id.us);
		zhuxiao = (LinearLayout) pophyView.findViewById(R.id.pop_zhuxiao);
		
		// A logged-in business account with a non-empty name shows that name and the logout row;
		// otherwise the label reads "login" and logout is hidden.
		if (YidongApplication.App.getBsBean() != null &&
				YidongApplication.App.getCname().length() > 0) {
			username.setText(YidongApplication.App.getCname());
			zhuxiao.setVisibility(View.VISIBLE);
		} else {
			username.setText("登录");
			zhuxiao.setVisibility(View.GONE);
		}
		popwind_more.setOnClickListener(this);
		
		commentLabelBtn = (Button) findViewById(R.id.comment_label);
		
		Button1 = (Button) findViewById(R.id.shop_introduce_label);
		Button2 = (Button) findViewById(R.id.shop_introduce_label2);
		Button3 = (Button) findViewById(R.id.shop_introduce_label3);
		introduceTxt = (TextView) findViewById(R.id.introduce);

		ratingBar = (RatingBar) findViewById(R.id.shop_detail_rb);
		shopNameTxt = (TextView) findViewById(R.id.shop_name);
		priceTxt = (TextView) findViewById(R.id.price);

		comment_ll = (LinearLayout) findViewById(R.id.comment_ll);
		share_ll = (LinearLayout) findViewById(R.id.share_ll);
		collect_ll = (LinearLayout) findViewById(R.id.collect_ll);

		viewpager = (MyViewPager) findViewById(R.id.viewpager_pohots);
		// The collect bar shows when the Sms list is non-empty; otherwise it is hidden and the
		// comment bar shows only if the comment-model list is non-empty.
		if ((YidongApplication.App.getSms()).size() > 0) {
			collect_ll.setVisibility(View.VISIBLE);
			collect_ll.setOnClickListener(this);
		} else {
			collect_ll.setVisibility(View.GONE);
			if ((YidongApplication.App.getPinglunlists()).size() > 0) {
				comment_ll.setVisibility(View.VISIBLE);
			}
		}
		comment_ll.setOnClickListener(this);
		// The share bar, and its click handling, depend only on the share list being non-empty.
		if ((YidongApplication.App.getSharelists()).size() > 0) {
			share_ll.setVisibility(View.VISIBLE);
			share_ll.setOnClickListener(this);

		} else {
			share_ll.setVisibility(View.GONE);
		}

		// contentEdit and commentLabel look up the same ids as comentEdit and commentLabelBtn, so
		// each pair refers to one view.
		contentEdit = (EditText) findViewById(R.id.content_e);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		commentLabel = (Button) findViewById(R.id.comment_label);
		comentEdit.setOnFocusChangeListener(mOnFocusChangeListener);
		pinglunTxt = (TextView) findViewById(R.id.tv_news_comment);
		// The comment box starts unfocusable; its touch listener turns focus on, and touches on
		// the scroll view turn it off again.
		comentEdit.setFocusable(false);

		backBtn.setOnClickListener(this);
		
		Button1.setOnClickListener(this);
		Button2.setOnClickListener(this);
		Button3.setOnClickListener(this);

		// The first tab starts highlighted, in the same colours its own click sets.
		Button1.setBackgroundResource(R.color.bluecolor);
		Button1.setTextColor(Color.parseColor("#ffffff"));
		Button2.setBackgroundResource(R.color.white);
		Button2.setTextColor(Color.parseColor("#a0a0a0"));

		Button3.setBackgroundResource(R.color.white);
		Button3.setPadding(15, 10, 15, 10);
		Button3.setTextSize(16);
		Button3.setTextColor(Color.parseColor("#a0a0a0"));

		// Touching the comment box makes it focusable and focused, hides the collect bar and shows
		// the comment bar so the typed text can be sent.
		comentEdit.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				comentEdit.setFocusable(true);
				comentEdit.setFocusableInTouchMode(true);
				comentEdit.requestFocus();
				if ((YidongApplication.App.getSharelists()).size() > 0) {
					share_ll.setVisibility(View.VISIBLE);
				}
				collect_ll.setVisibility(View.GONE);
				comment_ll.setVisibility(View.VISIBLE);
				// Returning false lets the EditText still handle the touch itself, placing the
				// cursor and opening input.
				return false;
			}
		});
		// Touching the content area drops focus from the comment box and restores the bars to the
		// same rules initUI used, except that the comment bar is hidden when the collect bar
		// shows.
		scrollView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				comentEdit.setFocusable(false);
				comentEdit.setFocusableInTouchMode(false);
				comentEdit.clearFocus();
				if ((YidongApplication.App.getSharelists()).size() > 0) {
					share_ll.setVisibility(View.VISIBLE);
				}
				if ((YidongApplication.App.getSms()).size() > 0) {
					collect_ll.setVisibility(View.VISIBLE);
					comment_ll.setVisibility(View.GONE);
				} else {
					collect_ll.setVisibility(View.GONE);
					if ((YidongApplication.App.getPinglunlists()).size() > 0) {
						comment_ll.setVisibility(View.VISIBLE);
					} else {
						comment_ll.setVisibility(View.GONE);
					}
				}
				return false;
			}
		});

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_jz_shenghuo_detail;
	}

	/**
	 * Routes network responses by msg.what; the response text is read from the "msg" entry of the
	 * message data.
	 */
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// Only a non-null empty string takes this branch, which toasts it and closes progress; any
		// other content goes on to the switch.
		if (content != null && content.equals("")) {
			makeToast(content);
			closeProgress();
		} else {
			switch (msg.what) {
			// Favorite result: State "0" with Message "OK" is success, State "107" means already
			// favorited, anything else is a failure.
			case 10:
				try {
					JSONObject obj = new JSONObject(content);
					String state = "", message = "";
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
			// Comment post result: on success the comments are re-requested, on State "301" a
			// no-permission toast is shown.
			case 15:
				try {
					JSONObject obj = new JSONObject(content);
					String state = "", message = "";
					if (obj.has("State")) {
						state = obj.getString("State");
					}
					if (obj.has("Message")) {
						message = obj.getString("Message");
					}
					if (state.equals("0") && message.equals("OK")) {
						isDianPin = true;
						// A page size of 1000000000 asks for all comments in one page, so the
						// refreshed list includes the new one.
						HttpInterface.getComments(mActivity, mHandler, 1,
								24, YidongApplication.App.getUid(),
								currentBean.getBid_N(), currentBean.getCompanyid_N(),
								currentPage, 1000000000, commentId);

					} else if (state.equals("301")) {
						makeToast("暂无权限!");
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
			// Comment list response: an empty array hides the comment section; otherwise the
			// comment rows are rebuilt and the header fields are refreshed from currentBean.
			case 24:
				closeProgress();
				try {
					JSONArray array = new JSONArray(content);
					if (array.length() > 0) {
						// The list and layout are cleared first so a refresh after posting does
						// not append duplicate rows.
						commentList.clear();
						commentLay.removeAllViews();
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = array.getJSONObject(i);
							String state = "";
							if (obj.has("state")) {
								state = obj.getString("State");
							}
							// Entries whose state is "301" produce a no-permission toast and are
							// skipped; the rest are parsed into CommentBean.
							if ("301".equals(state)) {
								makeToast("暂无权限!");
							} else {
								CommentBean bean = (CommentBean) new JsonObjectParse(
										obj.toString(), CommentBean.class)
										.getObj();
								commentList.add(bean);
							}
						}
						if (isDianPin) {
							makeToast("评论成功!");
							comentEdit.setText("");
							isDianPin = false;
						}
						generateDynamicCommentLayout(commentList);

						commentLabelBtn.setVisibility(View.VISIBLE);
						// The label counts every array entry, including any skipped above.
						commentLabelBtn.setText(" 评论 " + array.length());

						commentLay.setVisibility(View.VISIBLE);
						mView.setVisibility(View.VISIBLE);
						scrollView.setVisibility(View.VISIBLE);

						telTxt.setText(currentBean.getTelno());
						addressTxt.setText(currentBean.getAddress());
						if (currentBean.getContent() != null
								&& currentBean.getContent().length() > 0) {
							if (sp != null) {
								introduceTxt.setText(sp);
							}
						}
						// Names over 16 characters are cut to their first 16 plus "..."; a
						// 20-character name shows characters 0 to 15 followed by the dots.
						if (currentBean.getCname().length() > 16) {
							shopNameTxt.setText(currentBean.getCname()
									.substring(0, 16) + "...");
						} else {
							shopNameTxt.setText(currentBean.getCname());
						}
						if (currentBean.getAdded1().contains("元")) {
							priceTxt.setText("￥" + currentBean.getAdded1());
						} else {
							priceTxt.setText("￥" + currentBean.getAdded1());
						}
						if (currentBean.getImgurl() != null
								&& currentBean.getImgurl().length() > 0) {
							if (currentBean.getImgurl().startsWith("http://")
									|| currentBean.getImgurl().startsWith(
											"https://")) {
								AsyncImageLoader.ShowView(
										currentBean.getImgurl(), shopPic);
							} else {
								shopPic.setImageResource(R.drawable.product_broken_image);
							}
						} else {
							shopPic.setImageResource(R.drawable.product_broken_image);
						}
						// The score integer is halved for the five-star bar: "7" gives 3.5 stars
						// and "10" gives 5; values outside 0 to 10 leave the rating unchanged.
						if (score.length() > 0 && score != null) {
							if (Integer.parseInt(score) == 0) {
								ratingBar.setRating((float) 0);
							} else if (Integer.parseInt(score) == 1) {
								ratingBar.setRating((float) 0.5);
							} else if (Integer.parseInt(score) == 2) {
								ratingBar.setRating((float) 1);
							} else if (Integer.parseInt(score) == 3) {
								ratingBar.setRating((float) 1.5);
							} else if (Integer.parseInt(score) == 4) {
								ratingBar.setRating((float) 2);
							} else if (Integer.parseInt(score) == 5) {
								ratingBar.setRating((float) 2.5);
							} else if (Integer.parseInt(score) == 6) {
								ratingBar.setRating(3);
							} else if (Integer.parseInt(score) == 7) {
								ratingBar.setRating((float) 3.5);
							} else if (Integer.parseInt(score) == 8) {
								ratingBar.setRating(4);
							} else if (Integer.parseInt(score) == 9) {
								ratingBar.setRating((float) 4.5);
							} else if (Integer.parseInt(score) == 10) {
								ratingBar.setRating(5);
							}
						}
						ArrayList<LatiLongtiBean> list = currentBean
								.getLatiLongtiBeans();
						// Item id "0" carries the longitude and id "1" the latitude, both parsed
						// from item_name.
						for (int j = 0; j < list.size(); j++) {
							if (list.get(j).getItem_id().equals("0")) {
								longtitude = Double.parseDouble(list.get(j)
										.getItem_name());
							} else if (list.get(j).getItem_id().equals("1")) {
								latitude = Double.parseDouble(list.get(j)
										.getItem_name());
							}
						}
					} else {

						// With no comments, the label, the row container and the divider view are
						// hidden.
						commentLabelBtn.setVisibility(View.GONE);
						commentLay.setVisibility(View.GONE);
						mView.setVisibility(View.GONE);

					}

				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("出错了!");
					closeProgress();
				}

				break;
			// Company response: parses the "company" object into currentBean, fills phone, name,
			// address and picture, starts the HTML introduction, reads coordinates, then requests
			// comments.
			case 1:
				try {
					JSONObject obj = new JSONObject(content);
					if (obj.has("company")) {
						JSONObject companyObj = obj.getJSONObject("company");
						currentBean = (ShengHuoDetailBean) new JsonObjectParse(
								companyObj.toString(), ShengHuoDetailBean.class)
								.getObj();

						if ("".equals(currentBean.getTelno())
								&& currentBean.getTelno() == null) {
							telTxt.setText("暂无联系方式!");
						} else {
							telTxt.setText(currentBean.getTelno());
						}
						
						if (currentBean.getContent() != null
								&& currentBean.getContent().length() > 0) {
							// The introduction is rendered off the main thread because its image
							// getter downloads each image synchronously.
							startHtmlImg();
						}

						if (currentBean.getImgurl() != null && currentBean.getImgurl().length() >0) {
							AsyncImageLoader.ShowView(
									currentBean.getImgurl(), shopPic);
						}
						
						if (currentBean.getCname() != null) {
							shopNameTxt.setText(currentBean.getCname());
						}
						
						if (currentBean.getAddress() != null) {
							addressTxt.setText(currentBean.getAddress());
						}else {
							addressTxt.setText("暂无地址");
						}

						// Here any item id other than "0" is read as latitude; the parsed list is
						// stored on currentBean so the address click can tell whether coordinates
						// exist.
						if (companyObj.has("map")) {
							JSONArray array = companyObj.getJSONArray("map");
							ArrayList<LatiLongtiBean> longtiLatitudeArray = new ArrayList<LatiLongtiBean>();
							for (int i = 0; i < array.length(); i++) {
								JSONObject itemObj = array.getJSONObject(i);
								LatiLongtiBean bean = (LatiLongtiBean) new JsonObjectParse(
										itemObj.toString(), LatiLongtiBean.class)
										.getObj();
								longtiLatitudeArray.add(bean);
								if (bean.getItem_id().equals("0")) {
									longtitude = Double.parseDouble(bean.getItem_name());
								} else {
									latitude = Double.parseDouble(bean.getItem_name());
								}
							}
							currentBean.setLatiLongtiBeans(longtiLatitudeArray);
						}

						// Asks for the first page of 10 comments; the code 24 routes the answer to
						// the comment case above.
						if (currentBean != null) {
							HttpInterface.getComments(mActivity, mHandler, 1,
									24,
									YidongApplication.App.getUid(), currentBean.getBid_N(),
									currentBean.getCompanyid_N(), currentPage,10, commentId);

						}

					}

				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("出错了!");
					closeProgress();
				}
				break;
			// Shares with type 16 and the current record's ids.
			case 37:
				share(16, currentBean.getBid_N(), currentBean.getCompanyid_N());
				break;
			// Photo list response: each entry is appended to hDatas and the carousel is built once
			// after the loop.
			case 42:
				closeProgress();
				try {
					JSONArray array = new JSONArray(content);
					if (array.length()>0) {
						for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);	
						ImgBean indexhot = (ImgBean) new JsonObjectParse(
								obj.toString(),
								ImgBean.class).getObj();
						hDatas.add(indexhot);		
						}
						initViewPager(hDatas);
					}			
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// Extra-info response: each of the active, coupon, product and link arrays, when
			// present and non-empty, makes its section visible and appends to its adapter's data;
			// missing or empty arrays leave the section as it was.
			case 65:
				try {
					JSONObject jObj = new JSONObject(content);
			
				JSONArray activeArray;
					if(jObj.has("active")){
						activeArray = jObj.getJSONArray("active");
						if (activeArray.length()>0) {
							ll_activity.setVisibility(View.VISIBLE);
							for (int i = 0; i < activeArray.length(); i++) {
								JSONObject json = activeArray.getJSONObject(i);									
								LifeActiveBean bean = (LifeActiveBean) new JsonObjectParse(
										json.toString(),
										LifeActiveBean.class).getObj();
								ActivityAdapter.data.add(bean);
							}
							ActivityAdapter.notifyDataSetChanged();
						}
					}
					JSONArray couponArray;
					if(jObj.has("coupon")){
						couponArray = jObj.getJSONArray("coupon");
						if (couponArray.length() > 0) {
							ll_coupon.setVisibility(View.VISIBLE);
							for (int i = 0; i < couponArray.length(); i++) {
								JSONObject json = couponArray.getJSONObject(i);									
								LifeCouponBean bean = (LifeCouponBean) new JsonObjectParse(
										json.toString(),
										LifeCouponBean.class).getObj();
								CouponAdapter.data.add(bean);
							}
							CouponAdapter.notifyDataSetChanged();
						}
					}
					if(jObj.has("product")){
						couponArray = jObj.getJSONArray("product");
						if (couponArray.length() > 0) {
							ll_produc.setVisibility(View.VISIBLE);
							for (int i = 0; i < couponArray.length(); i++) {
								JSONObject json = couponArray.getJSONObject(i);									
								LifeProductBean bean = (LifeProductBean) new JsonObjectParse(
										json.toString(),
										LifeProductBean.class).getObj();
								ProductAdapter.data.add(bean);
							}
							ProductAdapter.notifyDataSetChanged();
						}
					}
					if(jObj.has("link")){
						JSONArray linkArray;
						linkArray = jObj.getJSONArray("link");
						if (linkArray.length()>0) {
							ll_link.setVisibility(View.VISIBLE);
							for (int i = 0; i < linkArray.length(); i++) {
								JSONObject json = linkArray.getJSONObject(i);									
								LifeLinkBean bean = (LifeLinkBean) new JsonObjectParse(
										json.toString(),
										LifeLinkBean.class).getObj();
								LinkAdapter.data.add(bean);
							}
							LinkAdapter.notifyDataSetChanged();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	/**
	 * Dispatches taps on the back, address, share, collect, comment, search, menu, picture, phone
	 * and tab views by view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.address:
			// The map screen opens only when the company record has coordinate entries; it
			// receives the record plus the parsed latitude and longitude.
			if (currentBean != null && currentBean.getLatiLongtiBeans().size() > 0) {
				Intent intent1 = new Intent(mActivity, JZShengHuoMapActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("currentBean", currentBean);
				intent1.putExtra("latitude", latitude);
				intent1.putExtra("longtitude", longtitude);
				intent1.putExtras(b);
				startActivity(intent1);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			} else {
				makeToast("没有标记地址~");
			}
			break;
		case R.id.share_ll:
			Log.w("Share", "分享");
			// Sharing needs a style bean; without it the tap does nothing.
			if (YidongApplication.App.getStyleBean() != null) {
				HttpInterface.getIndexShare(mActivity);
			}
			break;
		case R.id.collect_ll:
			if (currentBean == null) {
				break;
			}
			// The favorite key combines the fixed type 16 with the company id; the result comes
			// back as code 10.
			url = "16|" + currentBean.getCompanyid_N();
			if (YidongApplication.App.getCurrentBean() != null) {
				showProgress();
				HttpInterface.addFav(this, mHandler, 0,
						10, currentBean.getCname(),
						url);
			} else {
				makeToast(getString(R.string.store_need_login_label));
				// Without a logged-in user, opens the login screen with this screen's extras and
				// JZShengHuoDetailActivity's class name under login_success_activity, then
				// finishes this screen.
				Intent intent = new Intent(mActivity, LoginActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("data", navigationDatas);
				b.putSerializable("currentNavigaiton", currentNavigaiton);
				intent.putExtra("title", title);
				intent.putExtra("id", id);
				intent.putExtra("score", score);
				intent.putExtras(b);
				intent.putExtra("login_success_activity",
						JZShengHuoDetailActivity.class.getName());
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				finish();
			}
			break;
		case R.id.comment_ll:
			// Posting needs a comment model and non-blank text after trimming; the poster's name
			// is the user's true name or the guest label.
			if ((YidongApplication.App.getPinglunlists()).size() > 0) {
				String content = comentEdit.getText().toString().trim();
				if (content == null || content.length() <= 0) {
					makeToast("请输入要评论的内容!");
				} else {
					if (currentBean != null) {
						infoid_N = currentBean.getCompanyid_N();
						bid_N = currentBean.getBid_N();
					} else {
						YidongApplication.App.getNewsDetailBean()
								.getId_N();
					}

					if (YidongApplication.App.getCurrentBean() != null) {
						userName = YidongApplication.App.getCurrentBean()
								.getTruename();
						// A true name stored as the literal text "null" is replaced by the guest
						// label.
						if (userName != null && userName.length() > 0) {
							if (userName.equals("null")) {
								userName = "游客";
							}
						}
					} else {
						userName = "游客";
					}
					showProgress();
					// The code 15 routes the result to the comment-post case.
					HttpInterface.postComment(mActivity, mHandler, 0,
							15, infoid_N,
							userName, content, score1, score2, score3, score4,
							tid_N, bid_N);
				}
			} else {
				Toast.makeText(mActivity, "未添加评论模型,不能评论!",
						Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.search:
			Intent sintent = new Intent(mActivity,SearchActivity.class);
			startActivity(sintent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
			
		case R.id.popwind_more:
			inithyPopuWindow(popwind_more);
			break;
		case R.id.shop_pic:
			// With no photos loaded the picture shows a toast; otherwise the photo screen opens
			// for this entry id.
			if (hDatas.size() == 0) {
				makeToast("暂无图集!");
			}else {
				Intent intent = new Intent(mActivity,PhotosActivity.class);
				intent.putExtra("cid", id);
				mActivity.startActivity(intent);
			}	
				
			break;
		case R.id.tel_lay:
			// The number dialled is whatever text the phone field shows at tap time.
			final String num = telTxt.getText().toString();
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
			builder.setTitle("拨打电话");
			builder.setMessage(num);
			builder.setPositiveButton("拨打",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// An empty number shows a toast instead of starting the ACTION_CALL
							// intent with a "tel:" URI.
							if (num != null && num.length() > 0) {
								Intent callIntent = new Intent(
										Intent.ACTION_CALL, Uri
												.parse("tel:" + num));
								mActivity	.startActivity(callIntent);
								overridePendingTransition(R.anim.zoomin,
										R.anim.zoomout);
							} else {
								makeToast("该店家没有添加号码");
							}
						}
					});
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();
			break;
		// The first two tabs swap blue/white highlighting; neither click changes the content
		// shown.
		case R.id.shop_introduce_label:
			Button1.setBackgroundResource(R.color.bluecolor);
			Button1.setTextColor(Color.parseColor("#ffffff"));
			Button2.setBackgroundResource(R.color.white);
			Button2.setTextColor(Color.parseColor("#a0a0a0"));
			Button3.setTextColor(Color.parseColor("#a0a0a0"));
			Button3.setBackgroundResource(R.color.white);
			break;
		case R.id.shop_introduce_label2:
			Button1.setBackgroundResource(R.color.white);
			Button1.setTextColor(Color.parseColor("#a0a0a0"));
			Button2.setBackgroundResource(R.color.bluecolor);
			Button2.setTextColor(Color.parseColor("#ffffff"));
			Button3.setBackgroundResource(R.color.white);
			Button3.setTextColor(Color.parseColor("#a0a0a0"));
			break;
		// The third tab switches all three buttons to underline drawables, with the third drawn
		// darker as the selected one.
		case R.id.shop_introduce_label3:		
			Button1.setBackgroundResource(R.drawable.shopunderline1);
			Button1.setPadding(15, 10, 15, 10);
			Button1.setTextSize(16);
			Button1.setTextColor(Color.parseColor("#ffffff"));
			Button2.setBackgroundResource(R.drawable.shopunderline1);
			Button2.setPadding(15, 10, 15, 10);
			Button2.setTextSize(16);
			Button2.setTextColor(Color.parseColor("#ffffff"));
			Button3.setBackgroundResource(R.drawable.shopunderline2);
			Button3.setPadding(15, 10, 15, 10);
			Button3.setTextSize(16);
			Button3.setTextColor(Color.parseColor("#4a4a4a"));
			break;
		}
	}
	
	/**
	 * Refreshes the popup's login label when returning to the screen; it only shows a logged-in
	 * name and never hides the logout row.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getSharedPreferences("bsBean", MODE_APPEND).getString("truename", "登录");
		if (YidongApplication.App.getBsBean() != null &&
				YidongApplication.App.getCname().length() > 0) {
			username.setText(YidongApplication.App.getCname());
			zhuxiao.setVisibility(View.VISIBLE);
		} 
	}

	/**
	 * Clearing the flag ends the rotation thread's loop at its next check, and removing queued
	 * messages stops pending page changes from reaching the pager after destruction.
	 */
	@Override
	protected void onDestroy() {
		viewPagerRunning = false;
		viewHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Creates the account popup on first use, then dims the window to 40% opacity and shows the
	 * popup below v; dismissing it restores full opacity.
	 */
	public void inithyPopuWindow(View v) {

		// Only the first call inflates and wires the popup; later calls reuse the same PopupWindow
		// and its listeners.
		if (popuphyWindow == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			pophyView = layoutInflater.inflate(R.layout.popupwindow_more,
					null);
			inithyPop();
			popuphyWindow = new PopupWindow(pophyView,
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}

		// A transparent background together with outside-touchable and focusable lets a tap
		// outside the popup dismiss it.
		ColorDrawable cd = new ColorDrawable(0x00);
		popuphyWindow.setBackgroundDrawable(cd); // 设置菜单的背景为透明的
		// 设置背景颜色变暗
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popuphyWindow.setOutsideTouchable(true);
		popuphyWindow.setFocusable(true);
		popuphyWindow.showAsDropDown(v);
		popuphyWindow.update();

		popuphyWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// 弹出消失后,屏幕背景色恢复为原来亮度
				WindowManager.LayoutParams lp = mActivity.getWindow()
						.getAttributes();
				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
			}
		});
	}
	/**
	 * Binds the login, register, business-center and logout rows of the freshly inflated popup
	 * view and sets the label and logout visibility from the current business login.
	 */
	public void inithyPop() {
		LinearLayout denglu = (LinearLayout) pophyView
				.findViewById(R.id.pop_denglu);
		LinearLayout zhuce = (LinearLayout) pophyView
				.findViewById(R.id.pop_zhuce);

		LinearLayout shangwu = (LinearLayout) pophyView
				.findViewById(R.id.pop_shangwu);
		// Rebinds the fields to the new popup view, so onResume and later clicks update the view
		// that is actually shown.
		username = (TextView) pophyView.findViewById(R.id.us);
		zhuxiao = (LinearLayout) pophyView.findViewById(R.id.pop_zhuxiao);
		
		if (YidongApplication.App.getBsBean() != null &&
				YidongApplication.App.getBsBean().getCname().length() > 0) {
			zhuxiao.setVisibility(View.VISIBLE);
		} else {
			zhuxiao.setVisibility(View.GONE);
		}
		if (YidongApplication.App.getCname() != null &&
				YidongApplication.App.getCname().length() > 0) {
			username.setText(YidongApplication.App.getCname());
		} else {
			username.setText("登录");
		}
		// Login row: with network and a named business account it only shows the name; otherwise
		// it opens the business login screen and closes the popup.
		denglu.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				if (net_isOK) {
					if (YidongApplication.App.getBsBean() != null &&
							YidongApplication.App.getBsBean().getCname() != null &&
							YidongApplication.App.getBsBean().getCname().length() > 0) {
						
						BussinessBean bean = YidongApplication.App.getBsBean();
						username.setText(bean.getCname());
					} else {
						username.setText("登录");
						Intent intent = new Intent(mActivity, BusinessLoginActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.zoomin,
								R.anim.zoomin);
						popuphyWindow.dismiss();
					}
				} else {
					Toast.makeText(mActivity,
							mActivity.getString(R.string.net_error),
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// Business-center row opens the center only for a logged-in business account; otherwise it
		// asks the user to log in.
		shangwu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (YidongApplication.App.getBsBean() != null) {
					Intent intent = new Intent(mActivity, BusinessCenterActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin,
							R.anim.zoomout);
					popuphyWindow.dismiss();
				} else {
					Toast.makeText(mActivity,
							"请先登录!",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// Register row needs the network; it opens the business registration screen and closes the
		// popup.
		zhuce.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (net_isOK) {
					Intent intent = new Intent(mActivity,
							BusinessRegisterActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin,
							R.anim.zoomout);
					popuphyWindow.dismiss();
				} else {
					Toast.makeText(mActivity,
							mActivity.getString(R.string.net_error),
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// Logout clears the business account and resets the label, then opens the login screen
		// when the network is available.
		zhuxiao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (YidongApplication.App.getBsBean() != null) {
					YidongApplication.App.setBsBean(null);
					username.setText("登录");
					Toast.makeText(mActivity, "注销成功!", Toast.LENGTH_LONG)
							.show();
					zhuxiao.setVisibility(View.GONE);
					if (net_isOK) {
						Intent intent = new Intent(mActivity,
								BusinessLoginActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.zoomin,
								R.anim.zoomout);
						popuphyWindow.dismiss();
					} else {
						Toast.makeText(mActivity,
								mActivity.getString(R.string.net_error),
								Toast.LENGTH_LONG).show();
					}
				}
			}
		});
	}
	
	
	// ViewPager
	private void initViewPager(ArrayList<ImgBean> hotindex) {
		// Builds one full-size ImageView page per photo, each opening the photo screen on tap,
		// then starts the rotation thread. Pages are appended to ad_PageViews, so calling this
		// again adds pages and starts another thread.
		ArrayList<ImgBean> hotNewsListDatas = hotindex;
		for (int i = 0; i < hotNewsListDatas.size(); i++) {
			ImageView appPage = new ImageView(mActivity);
			appPage.setScaleType(ImageView.ScaleType.FIT_XY);
			final ImgBean hotBean = hotindex.get(i);
			if (hotBean.getImgurl() != null
					&& hotBean.getImgurl().length() > 0) {
				AsyncImageLoader.ShowView(hotBean.getImgurl(),
						appPage);
			}
			appPage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mActivity, PhotosActivity.class);
					intent.putExtra("img", hotBean.getImgurl());
					intent.putExtra("cid", id);
					mActivity.startActivity(intent);
				}
			});
			ad_PageViews.add(appPage);
		}
		// Sized to the page count so whatOption wraps the index at the last page.
		this.pointImages = new ImageView[ad_PageViews.size()];
		// Existing pages keep their positions, so the pager only picks up the new ones.
		adPageAdapter.notifyDataSetChanged();
		// Touch state drives isContinue so the auto-rotation waits while the user is dragging.
		viewpager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					isContinue = false;
					break;
				case MotionEvent.ACTION_UP:
					isContinue = true;
					break;
				default:
					isContinue = true;
					break;
				}
				// Returning false leaves the pager's own swipe handling in place.
				return false;
			}
		});
		// 每3秒切换一下图片
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Each pass sends the current index to viewHandler, then advances it and sleeps
				// three seconds inside whatOption.
				while (viewPagerRunning) {
					if (isContinue) {
						viewHandler.sendEmptyMessage(what.get());
						whatOption();
					}
				}
			}
		}).start();
	}

	/**
	 * Pages come straight from ad_PageViews, and each page view is its own key object.
	 */
	class AdPageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return ad_PageViews != null ? ad_PageViews.size() : 0;
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are matched by identity because instantiateItem returns the view itself.
			return view == object;
		}
		@Override
		public int getItemPosition(Object object) {
			// The default answer keeps every page in place across notifyDataSetChanged.
			return super.getItemPosition(object);
		}
		/**
		 * Removes the stored view for position when the pager drops that page.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(ad_PageViews.get(position));
		}
		/**
		 * Adds the stored view for position and returns it as the key for isViewFromObject.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(ad_PageViews.get(position));
			return ad_PageViews.get(position);
		}
		@Override
		public void finishUpdate(View container) {
		}
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}
		/**
		 * Nothing is saved, and restoreState ignores what it receives.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}
		@Override
		public void startUpdate(View container) {
		}
		public void setPosition(int position) {
		};
	}

	/**
	 * Runs on the main thread and moves the pager to the index carried in msg.what, since the
	 * rotation thread cannot touch views.
	 */
	private final Handler viewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			viewpager.setCurrentItem(msg.what);
			super.handleMessage(msg);
		}
	};
	/**
	 * Called by Html.fromHtml for each image tag; downloads the image synchronously, so it must
	 * only run off the main thread, as startHtmlImg does.
	 */
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Log.d("Image Path", source);
			Drawable drawable = null;
			try {
				Bitmap bitmap = AsyncImageLoader.loadImageFromUrl(source);
				drawable = new BitmapDrawable(bitmap);
			} catch (Exception e) {
				// Any load failure returns null for that image.
				return drawable;
			}
			// Bounds are set to the bitmap's own size; a Drawable without bounds draws nothing.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			return drawable;
		}
	};
	/**
	 * Advances the shared page index and wraps it past the last page, then sleeps on the calling
	 * thread. With 3 pages the index goes 0, 1, 2, then 3 exceeds 2 and becomes 3 − 3 = 0.
	 */
	private void whatOption() {
		what.incrementAndGet();
		if (what.get() > this.pointImages.length - 1) {
			what.getAndAdd(-this.ad_PageViews.size());
		}
		try {
			// The three-second sleep sets the rotation interval; an interrupt just ends the wait
			// early.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
		}
	}
	/**
	 * Turns the company's HTML content into a Spannable on a new thread, with images fetched by
	 * imageGetter, then sends message 35 so handler shows it on the main thread.
	 */
	private void startHtmlImg() {

		new Thread(new Runnable() {

			@Override
			public void run() {
				sp = (Spannable) Html.fromHtml(currentBean.getContent(),
						imageGetter, null);
				Message msg = new Message();
				msg.what = 35;
				handler.sendMessage(msg);
			}
		}).start();
	}

}
