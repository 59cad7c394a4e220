/*
 * Shows a swipeable pager of album pictures taken from the application's album list, then loads
 * the selected album's detail and its comments, and lets the user post a comment, add a favorite
 * or share. onCreate builds one ImageView per album entry, selects the page matching the intent's
 * id and requests the detail; its numeric arguments line up with the case labels in
 * myHandleMessage, where case 1 parses the detail and asks for comments, and case 24 rebuilds the
 * comment list. Turning a page re-requests the detail for the new album. The fields currentBean,
 * currentIndex and commentList are shared by the handler, the click handler and the listeners, so
 * the detail reply must arrive before favorite or comment actions can use currentBean.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.FloatMath;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.AlbumBean;
import com.yd.ydbaihezhongzhi.beans.AlbumDetailBean;
import com.yd.ydbaihezhongzhi.beans.CommentBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.imagecache.SimpleImageLoader;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.widget.BigImgDialog;
import com.yd.ydbaihezhongzhi.widget.MyViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumDetailActivity extends BaseActivity implements View.OnClickListener{


	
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
		return R.layout.activity_album_detail;

	}

	private boolean fresh_mMyAdapter = false;
	
	private Gallery gallery;
	/**
	 * Multiplier applied to the screen size in MyAdapter; with a 480×800 screen each gallery image
	 * is laid out at 3360×5600 pixels.
	 */
	private int zoom_step = 7;
	private ArrayList<String> mDatas = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		this.mActivity = this;
		// The intent must carry "id", "bid_N", "currentPage", "data" and "currentNavigaiton";
		// missing extras make getExtras or currentNavigaiton null and fail later.
		this.id = this.getIntent().getExtras().getString("id");
		this.eventid = this.getIntent().getExtras().getString("bid_N");
		this.currentPage = this.getIntent().getExtras().getInt("currentPage");
		this.navigationDatas = (ArrayList<CustomerNavigationBean>) this.getIntent().getSerializableExtra("data");
		this.currentNavigaiton = (CustomerNavigationBean) this
				.getIntent().getSerializableExtra("currentNavigaiton");

		// The pager pages and GuidePageChangeListener both index into this same list, so page
		// position i always maps to lastDataList.get(i).
		this.lastDataList = YidongApplication.App.getAlbumList();
		
		// Must run before the pager is built so setCurrentItem below opens on the album that was
		// tapped.
		checkCurrentId(this.id);
		for (int i = 0; i < lastDataList.size(); i++) {
			AlbumBean item = lastDataList.get(i);
			imgUrlList.add(item.getImgurl());

			ImageView appPage = new ImageView(mActivity);
			// Entries with an empty or null url still get a page, keeping page positions aligned
			// with the list.
			if (item.getImgurl() != null && item.getImgurl().length() > 0) {
				YidongApplication.AsyncImageLoader.ShowView(item.getImgurl(),
						appPage);
			}

			appPage.setScaleType(ImageView.ScaleType.FIT_XY);
			appPage.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			
			appPage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A single-picture album is flagged so the dialog can behave differently; the
					// dialog gets the whole url list, the index of the current page, and the
					// screen width plus 100 px.
					boolean isOnlyOne = false;

					if (imgUrlList.size() == 1) {
						isOnlyOne = true;
					} else {
						isOnlyOne = false;
					}
					BigImgDialog bigImgDialog = new BigImgDialog(isOnlyOne,
							currentIndex, mActivity, R.style.dialog, imgUrlList,
							screenWidth + 100, screenHeight);

					bigImgDialog.setCanceledOnTouchOutside(true);
					bigImgDialog.show();
				}
			});
			ad_PageViews.add(appPage);
		}
		adPageAdapter = new AdPageAdapter();
		// viewPager is assigned in initUI, so that must already have run at this point.
		viewPager.setAdapter(adPageAdapter);
		viewPager.setCurrentItem(currentIndex);
		// The final setCurrentItem in case 1 of myHandleMessage reapplies currentIndex after the
		// detail reply arrives.
		adPageAdapter.notifyDataSetChanged();
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(lastDataList));
		this.showProgress();
		// Uses the navigation id from the intent; later page changes pass each album's own bid_N
		// instead.
		HttpInterface.getAlbumDetail(mActivity, mHandler, 1, 1, YidongApplication.App.getUid(), currentNavigaiton.getId_N(), id);
	}
	/**
	 * Sets currentIndex to the position of the album whose id matches; if several match, the last
	 * one wins, and with no match currentIndex keeps its old value.
	 */
	public void checkCurrentId(String id) {
		if (lastDataList.size() == 0) {
			return;
		}
		for (int i = 0; i < lastDataList.size(); i++) {
			if (id.equals(lastDataList.get(i).getId_N())) {
				currentIndex = i;
			}
		}
	}
	
	
	
	TextView album_nameText,album_contentText;
	private RelativeLayout album_rl;
	TextView nameTxt, descTxt;
	Button commentLabel;
	MyViewPager viewPager;
	AdPageAdapter adPageAdapter;
	LinearLayout commentLay, favLay, shareLay;
	ImageView favBtn, shareBtn, commentBtn, picImg;
	TextView tv_news_comment;
	EditText contentEdit;
	private ScrollView scrollView;
	ArrayList<View> ad_PageViews = new ArrayList<View>();// 视图列表

	int pageNum = 0;

	int currentIndex = 0;// 当前图片的位置

	int currentPage = 0;// 当前的页

	TextView backBtn;

	AlbumDetailBean currentBean;
	AlbumDetailActivity mActivity;

	// 当前的导航参数
	CustomerNavigationBean currentNavigaiton;

	List<String> imgUrlList = new ArrayList<String>();

	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();

	ArrayList<AlbumBean> lastDataList = null;

	@Override
	protected void initUI() {

		album_nameText = (TextView) findViewById(R.id.album_names);
		album_contentText = (TextView) findViewById(R.id.album_contents);
		album_rl = (RelativeLayout) findViewById(R.id.album_rl);
		// Alpha 80 out of 255 makes the title bar background roughly one third opaque over the
		// picture.
		album_rl.getBackground().setAlpha(80);
		nameTxt = (TextView) findViewById(R.id.name);
		descTxt = (TextView) findViewById(R.id.desc);
		backBtn = (TextView) findViewById(R.id.back);
		viewPager = (MyViewPager) findViewById(R.id.viewPager_home_top);
		backBtn.setOnClickListener(this);

		contentEdit = (EditText) findViewById(R.id.content_e);

		scrollView = (ScrollView) findViewById(R.id.scrollview);

		commentLay = (LinearLayout) findViewById(R.id.comment_lay);
		commentLabel = (Button) findViewById(R.id.comment_label);

		contentEdit.setOnFocusChangeListener(mOnFocusChangeListener);
		// Kept unfocusable until touched so the edit box does not take focus and raise the
		// keyboard when the screen opens.
		contentEdit.setFocusable(false);
		

		
		
		comment_ll = (LinearLayout) findViewById(R.id.comment_ll);
		share_ll = (LinearLayout) findViewById(R.id.share_ll);
		collect_ll = (LinearLayout) findViewById(R.id.collect_ll);

		// Collect takes the bottom slot when the favorites list is non-empty; otherwise the
		// comment button appears only if a comment model exists.
		if (YidongApplication.App.getSms().size() > 0) {
			collect_ll.setVisibility(View.VISIBLE);
			collect_ll.setOnClickListener(this);
		} else {
			collect_ll.setVisibility(View.GONE);
			// 如果收藏没有就检查评论有没有
			if (YidongApplication.App.getPinglunlists().size() > 0) {
				comment_ll.setVisibility(android.view.View.VISIBLE);
			}
		}
		// The listener is attached whatever the visibility; onClick re-checks the comment model
		// before posting.
		comment_ll.setOnClickListener(this);
		if (YidongApplication.App.getSharelists().size() > 0) {
			share_ll.setVisibility(View.VISIBLE);
			share_ll.setOnClickListener(this);
		}else{
			share_ll.setVisibility(View.GONE);
		}

		// Touching the edit box makes it focusable and swaps the favorite button for the comment
		// button; returning false lets the EditText still handle the touch itself.
		contentEdit.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent arg1) {
				contentEdit.setFocusable(true);
				contentEdit.setFocusableInTouchMode(true);
				contentEdit.requestFocus();
				if (YidongApplication.App.getSharelists().size() > 0) {
					share_ll.setVisibility(View.VISIBLE);
				}
				collect_ll.setVisibility(View.GONE);
				comment_ll.setVisibility(View.VISIBLE);

				return false;
			}
		});

		// Touching the comment scroll area reverses the edit box change, clearing focus and
		// restoring the same button layout initUI chose at start.
		scrollView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent arg1) {
				contentEdit.setFocusable(false);
				contentEdit.setFocusableInTouchMode(false);
				contentEdit.clearFocus();

				if (YidongApplication.App.getSharelists().size() > 0) {
					share_ll.setVisibility(View.VISIBLE);
				}
				if (YidongApplication.App.getSms().size() > 0) {
					collect_ll.setVisibility(View.VISIBLE);
					comment_ll.setVisibility(View.GONE);
				} else {
					collect_ll.setVisibility(View.GONE);
					// 如果收藏没有就检查评论有没有
					if (YidongApplication.App.getPinglunlists().size() > 0) {
						comment_ll.setVisibility(android.view.View.VISIBLE);
					} else {
						comment_ll.setVisibility(android.view.View.GONE);
					}
				}
				return false;
			}
		});
	}
	
	private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
		public void onFocusChange(View v, boolean hasFocus) {
			// Clearing the hint while focused keeps the placeholder from showing under typed text;
			// it is put back when focus leaves.
			if (hasFocus) {
				// 此处为得到焦点时的处理内容
				contentEdit.setHint("");
			} else {
				// 此处为失去焦点时的处理内容
				contentEdit.setHint("请输入评论");
			}
		}
	};
	private LinearLayout collect_ll,comment_ll,share_ll;
	String url = "";
	String tid_N = "";
	String bid_N = "";
	String infoid_N = "";
	/**
	 * 发表评论变量
	 */
	String userName = "";
	String score1 = "";
	String score2 = "";
	String score3 = "";
	String score4 = "";
	private String eventid;


	boolean isDianPin = false;
	
	/**
	 * The pinch-zoom fields below are read or written nowhere in this class.
	 */
	float beforeLenght = 0.0f;// 两触点距离
	float afterLenght = 0.0f;// 两触点距离
	boolean isScale = false;
	float currentScale = 1.0f;// 当前的缩放程度
	
	/**
	 * 两点的距离
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	String id;

	String commentId = "";

	ArrayList<CommentBean> commentList = new ArrayList<CommentBean>();

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// An empty "msg" string toasts, hides the progress and skips the switch; any non-empty
		// text goes on to be parsed by the matching case.
		if (content != null && content.equals("")) {
			makeToast(content);
			this.closeProgress();
			return;
		}
		switch (msg.what) {
		case 1:
			this.closeProgress();
			JSONObject json;
			try {
				// The parsed detail is kept in currentBean because favorites, comments and the
				// "more" link all read its id.
				json = new JSONObject(content);
				JsonObjectParse<AlbumDetailBean> jParse = new JsonObjectParse<AlbumDetailBean>(
						json.toString(), AlbumDetailBean.class);
				currentBean = (AlbumDetailBean) jParse.getObj();
				// Comments are requested with currentBean's id, so they always belong to the album
				// just parsed; a parse failure skips this request.
				HttpInterface.getComments(mActivity, mHandler, 1,  24,YidongApplication.App.getUid(),  currentNavigaiton.getId_N(), currentBean.getId_N(), currentPage, 10, commentId);
				if (currentBean.getTitle() != null) {
					album_nameText.setText(currentBean.getTitle());
				}
		
			} catch (JSONException e) {

				e.printStackTrace();

			}
			viewPager.setCurrentItem(currentIndex);
			break;
			
		case 15:

			JSONObject j15;
			try {

				j15 = new JSONObject(content);
				String State = "";
				String Message = "";
				// Missing fields stay empty strings, so a reply without State and Message counts
				// as a failure.
				if (j15.has("State")) {
					State = j15.getString("State");
				}
				if (j15.has("Message")) {
					Message = j15.getString("Message");
				}

				if (State.equals("0")
						&& Message.equals("OK")) {


					// The flag makes case 24 show the success toast and clear the edit box only
					// after the refreshed comments arrive.
					isDianPin = true;
					// Same request as in case 1 except that 1000000000 is passed where case 1
					// passes 10.
					HttpInterface.getComments(
							mActivity,
							mHandler,
							1, 
							24,
							YidongApplication.App.getUid(), 
							currentNavigaiton.getId_N(), 
							currentBean.getId_N(), 
							currentPage, 
							1000000000, 
							commentId);

				} else {
					makeToast("评论失败!");

				}
				this.closeProgress();

			} catch (JSONException e) {

				e.printStackTrace();

				makeToast("出错了!");
				this.closeProgress();

			}
			break;
			
			
			
			
			
		case 10:
			JSONObject j10;
			try {

				j10 = new JSONObject(content);
				String State = "";
				String Message = "";
				if (j10.has("State")) {
					State = j10.getString("State");
				}
				if (j10.has("Message")) {
					Message = j10.getString("Message");
				}
				// State "0" with Message "OK" means success and State "107" means already
				// favorited; anything else is a failure.
				if (State.equals("0")
						&& Message.equals("OK")) {
					makeToast("收藏成功!");

				} else if (State.equals("107")) {
					makeToast("已经收藏过了哦~");
				} else {
					makeToast("收藏失败!");

				}
				this.closeProgress();

			} catch (JSONException e) {

				e.printStackTrace();

				makeToast("出错了!");
				this.closeProgress();

			}
			break;
			
		case 24:
			
			this.closeProgress();
			JSONArray array24;
			try {

				array24 = new JSONArray(content);

				// An empty array hides the comment area but leaves commentList and the old views
				// as they were.
				if (array24.length() > 0) {
					// Both the list and the views are cleared before refilling, so repeated
					// replies do not duplicate comments.
					commentList.clear();
					commentLay.removeAllViews();
					for (int i = 0; i < array24.length(); i++) {
						JSONObject json24 = array24.getJSONObject(i);

						JsonObjectParse<CommentBean> jParse = new JsonObjectParse<CommentBean>(
								json24.toString(), CommentBean.class);

						CommentBean newsListBean = (CommentBean) jParse.getObj();
						this.commentList.add(newsListBean);
					}

					scrollView.setVisibility(View.VISIBLE);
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
					scrollView.setVisibility(View.GONE);
				}

			} catch (JSONException e) {

				e.printStackTrace();

				makeToast("出错了!");
				this.closeProgress();

			}
			break;
			
		
		case 37:
			// share is inherited from BaseActivity, and receives the "bid_N" extra and the album
			// id taken from the intent.
			share(2, eventid, id);
			break;
			
		}
			
			

	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.back:// 返回
			finish();
			break;
		
		case R.id.share_ll:
			if(YidongApplication.App.getStyleBean()!=null){
				HttpInterface.getIndexShare(mActivity);
			}
			break;
			
		case R.id.collect_ll:
			// Nothing can be favorited until the detail reply has filled currentBean.
			if (currentBean == null) {
				break;
			}
			// The favorite key joins the navigation tid and the album id, e.g. tid "5" and id "12"
			// give "5|12".
			this.url = currentNavigaiton.getTid_N() + "|"
					+ currentBean.getId_N();
			// Without a logged-in user the current state goes to LoginActivity along with this
			// class name, and this screen closes.
			if (YidongApplication.App.getCurrentBean() == null) {
				makeToast(getString(R.string.store_need_login_label));
				Intent intent = new Intent(mActivity, LoginActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("data", navigationDatas);
				b.putSerializable("bean", currentBean);
				b.putSerializable("currentNavigaiton", currentNavigaiton);
				b.putSerializable("newsList", (Serializable) null);
				intent.putExtras(b);
				intent.putExtra("id", this.id);
				intent.putExtra("currentPage", currentPage);
				intent.putExtra("login_success_activity", AlbumDetailActivity.class.getName());
				// 带回去的返回地址
				startActivity(intent);
				// 动态切换的动画
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				finish();
			} else {
				this.showProgress();
				HttpInterface.addFav(this, mHandler, 0, 10,currentBean.getTitle() , url);
			}
			break;
			
		case R.id.comment_ll:
			// An empty comment-model list blocks posting altogether.
			if (YidongApplication.App.getPinglunlists().size() > 0) {

				String temp = contentEdit.getText().toString().trim();
				if (temp == null || temp.length() <= 0) {

					makeToast("请输入要评论的内容!");
				} else {
					// Without a detail bean the id falls back to the application's news detail
					// bean, and bid_N keeps its last value.
					if(currentBean!=null){
						this.infoid_N = currentBean.getId_N();

						bid_N = currentNavigaiton.getId_N();
						
					}else{
						 this.infoid_N = YidongApplication.App.getNewsDetailBean().getId_N();
					}

					if (YidongApplication.App.getCurrentBean()!=null) {
						userName = YidongApplication.App.getCurrentBean()
								.getTruename();
						// A true name that is the literal text "null" is replaced by "游客", as is a
						// missing user.
						if (userName != null && userName.length() > 0
								&& userName.equals("null")) {
							userName = "游客";
						}

					} else {
						userName = "游客";
					}

					this.showProgress();

					HttpInterface.postComment(mActivity, mHandler, 0, 15,
							this.infoid_N, this.userName, temp, this.score1, this.score2, this.score3,
							this.score4, this.tid_N, this.bid_N);

				}
			} else {
				Toast.makeText(mActivity, "未添加评论模型,不能评论!", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		
		default:
			break;
		}
	}

	/**
	 * Appends one row per comment to commentLay but adds at most five, then a "more" row; with 8
	 * comments rows 0–4 are shown, the "more" row is added when i is 5, and rows 6 and 7 are
	 * inflated but never added.
	 */
	public void generateDynamicCommentLayout(ArrayList<CommentBean> arrayList) {

		for (int i = 0; i < arrayList.size(); i++) {

			View itemView = LayoutInflater
					.from(this).inflate(
							R.layout.comment_listview_item, null);
			
			TextView titleTxt = (TextView) itemView.findViewById(R.id.name);
			TextView timeTxt = (TextView) itemView.findViewById(R.id.time);
			TextView contentTxt = (TextView) itemView.findViewById(R.id.content);
			ImageView lineImg = (ImageView) itemView.findViewById(R.id.line);
			final CommentBean bean = arrayList.get(i);
			titleTxt.setText(bean.getUsername());
			timeTxt.setText("(" + bean.getCreatedate_D()+")");
			contentTxt.setText(bean.getContent());
			// 最后一条不显示分隔线
			if(i==arrayList.size()-1){
				 lineImg.setVisibility(View.GONE);
			}else{
				 lineImg.setVisibility(View.VISIBLE);
			}
			if (i < 5) {
				commentLay.addView(itemView);
			} else if (i == 5) {
				View moreItemView = LayoutInflater
						.from(this).inflate(
								R.layout.more_item, null);
				commentLay.addView(moreItemView);
				moreItemView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mActivity,
								NewsCommentActivity.class);

						Bundle b = new Bundle();

						b.putSerializable("data",
								(Serializable) navigationDatas);
						b.putSerializable("currentNavigaiton",
								(Serializable) currentNavigaiton);

						// bean here is the comment at index 5, captured when the "more" row was
						// created.
						b.putSerializable("bean", (Serializable) bean);
						intent.putExtras(b);
						intent.putExtra("infoid", currentBean.getId_N());
						intent.putExtra("name",
								currentNavigaiton.getTitle());
						startActivity(intent);
						overridePendingTransition(0, 0);
					}
				});
			}

		}
		commentLay.invalidate();

	}

	/**
	 * Pages are the prebuilt ImageViews in ad_PageViews; the position passed in indexes that list
	 * directly, and the returned view is itself the page key.
	 */
	class AdPageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return (ad_PageViews != null) ? ad_PageViews.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the view itself, so identity comparison matches a page to
			// its view.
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
		public void finishUpdate(View arg0) {
		}

		@Override
		public Object instantiateItem(View arg0, final int arg1) {
			((ViewPager) arg0).addView(ad_PageViews.get(arg1));
			return ad_PageViews.get(arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, so the current page comes from currentIndex each time the
			// activity is created.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

	}

	/**
	 * Holds the same list reference as lastDataList, so positions match the pages built in
	 * onCreate.
	 */
	public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		ArrayList<AlbumBean> list = new ArrayList<AlbumBean>();

		public GuidePageChangeListener(ArrayList<AlbumBean> data) {
			list = data;
		}
		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			pageNum = arg0;
			AlbumBean bean = list.get(arg0);
			
			// Keeps currentIndex in step with the visible page, which the big-image dialog and
			// case 1 both read.
			checkCurrentId(bean.getId_N());
			// Passes the album's own bid_N, where onCreate passed the navigation id.
			HttpInterface.getAlbumDetail(mActivity, mHandler, 1, 1, YidongApplication.App.getUid(), bean.getBid_N(), bean.getId_N());
			
		}
	}

	/**
	 * Gallery adapter over a list of url strings, where each item is a new ImageView scaled by
	 * zoom_step.
	 */
	class MyAdapter extends BaseAdapter 
	{
		
		private int item_count=0;
        private int count = 0;
		private int screenHeight;
		private int screenWidth;
	    ArrayList<String> list;
	    public MyAdapter(int screenWidth, int screenHeight, ArrayList<String> listObj) 
	    { 
	        this.screenHeight = screenHeight;
	        this.screenWidth = screenWidth;
	        this.list=listObj;
	    } 
	  
	    /**
	     * On the first image load it refreshes mMyAdapter once; the outer flag fresh_mMyAdapter
	     * stops any later refresh.
	     */
	    private Handler nHandler = new Handler()
		{
			public void handleMessage(Message msg) 
			{
				switch (msg.what) 
				{
				case 1 : // 第一张图片加载完成后刷新一次
					if(!fresh_mMyAdapter) 
					{
						fresh_mMyAdapter = true;
						mMyAdapter.notifyDataSetChanged();			
					}
					break;
                    
				default:
					break;
				}
			}
		};
		
	    public int getCount() 
	    {  
	    	int result = 0;
	    	
	    	if (list != null)
	    	{
	    		item_count = list.size();
	    		result = item_count;
	    	}
	        return result;
	    }
	  
	    public Object getItem(int position)  
	    {   
	    	Object object = null;
	    	
	    	if(list != null)
	    	{
	    		object = list.get(position);
	    	}
	        return object; 
	    }  
	  
	    public long getItemId(int position)  
	    {   
	        return position;  
	    } 
	    
	    class ViewHolder {
			private ImageView pic;
			private LinearLayout pic_LinearLayout;

		}

		public View getView(final int position, View convertView, ViewGroup parent) 
		{ 
			// convertView is ignored, so every call creates and starts loading a new ImageView.
			final ImageView iv = new ImageView(mActivity); 
			
			iv.setLayoutParams(new Gallery.LayoutParams(zoom_step * screenWidth, zoom_step * screenHeight));
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			
			Bitmap bitmap = SimpleImageLoader.showImgex(iv, list.get(position).toString(), new SimpleImageLoader.ImageCallback_ex() 
			{
				public void imageLoaded(Drawable imageDrawable, ImageView imageView, String imageUrl) 
				{
					// count is shared by every item, so only the first completed load in the
					// adapter's lifetime sends the refresh message.
					count++;
					if (count == 1) 
					{	
						final Message localMessage = nHandler.obtainMessage();
						localMessage.what = 1;
						localMessage.obj = imageDrawable;
						localMessage.arg1 = position;
						localMessage.sendToTarget();
					}
					
					if (imageView != null && imageDrawable != null) 
					{
						imageView.setImageDrawable(imageDrawable);
					}
					  
				}

			}); 

			// A non-null return is treated as a bitmap already available, which is shown at once
			// instead of waiting for the callback.
			if(bitmap != null) 
			{
				Drawable nDrawable = new BitmapDrawable(bitmap);     
				iv.setImageDrawable(nDrawable);
			} 
			
			return iv; 
		}  
	  
	}  
	
	public MyAdapter mMyAdapter;
}
