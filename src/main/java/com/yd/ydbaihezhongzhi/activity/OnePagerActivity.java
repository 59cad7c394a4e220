/*
 * Shows one content page for a chosen navigation entry, with its comments, favouriting, commenting
 * and sharing. onCreate reads the intent extras (title, navigation list, optional current entry),
 * fills the navigation grid and requests the page. Every server reply comes back through
 * myHandleMessage and is routed by msg.what: 1 is the page body, 24 the comment list, 15 a comment
 * post and 10 a favourite. onClick starts the favourite, comment and share actions. After a
 * successful comment post the list is fetched again, and isDianPin carries the success toast
 * across that round trip.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.CommentBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.OnePagerBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.ImageLoader;
import com.yd.ydbaihezhongzhi.tools.MyUtil;
import com.yd.ydbaihezhongzhi.widget.MyScrollViews;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单页内容
 */
public class OnePagerActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Replaced in onCreate by the "data" intent extra, so this initial empty list is only a
	 * placeholder until then.
	 */
	ArrayList<CustomerNavigationBean> navigationDatas =new ArrayList<CustomerNavigationBean>() ;
	ArrayList<OnePagerBean> Newss =new ArrayList<OnePagerBean>() ;
	/**
	 * Entry whose page is shown; its getId_N keys the page and comment requests and its getTid_N
	 * builds the favourite url.
	 */
	CustomerNavigationBean currentNavigaiton;
	OnePagerActivity mActivity;

	TextView headTitle,hotTitle,backBtn;
	OnePagerAdapter mAdapter;
	ImageView commentBtn,picImg,shareBtn,favBtn;
	LinearLayout commentLay,bottomLay;
	WebView contentTxt;
	Button commentLabel;
	String titleName;
	OnePagerBean currentBean;
	MyScrollViews mv;
	TextView titleSubTxt,headTitleTv;
	EditText contentEdit;
	GridView gd;
	private Spannable sp;
	private static final String HTML_CONTENT = "这是一个测试APP，<p>这个文本是HTML格式的</p>，有链接<a href=\"http://blog.example\">示例博客</a>，有图片:<br /><img src=\"http://blog.example/uploadfiles/200906/20090630ndzar3.jpg\">";	
	/**
	 * Index of the selected navigation entry; the title strip scrolls to Which * 60 px, so entry 3
	 * scrolls to x = 180.
	 */
	int Which = 0;
	String id = "";
	private HorizontalScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// getExtras() must be non-null here; "name" becomes the header text and is handed to the
		// grid adapter.
		titleName = getIntent().getExtras().getString("name");
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		// With no entry passed in, the first one is selected and marked clicked so the adapter
		// shows it highlighted; this needs a non-empty navigation list or get(0) throws.
		if(currentNavigaiton==null){
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		gd = (GridView) findViewById(R.id.gd);
	    NavigationGridAdapter ngd = new NavigationGridAdapter(this, navigationDatas, titleName);
	    gd.setAdapter(ngd);
	    setListViewWidthBasedOnChildren(gd);
	    RelativeLayout lr = (RelativeLayout) findViewById(R.id.lr);
	    // A single navigation entry needs no switcher, so the whole strip is hidden.
	    if(navigationDatas.size()==1){
	    	lr.setVisibility(View.GONE);
	    }
		headTitleTv = (TextView)findViewById(R.id.head_title);
		headTitleTv.setText(titleName);
		showProgress();
		getOnePager();
		scrollView = (HorizontalScrollView) findViewById(R.id.title_lay);
		
		//查找当前选中的导航项
		if(currentNavigaiton==null){
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}else{
			// Leaves Which at the last entry flagged clicked; if none is flagged it stays 0 and
			// the strip scrolls to the start.
			for(int i=0;i<navigationDatas.size();i++){
				if(navigationDatas.get(i).isClicked()){
					Which  = i;
				}
			}
			
			
			
		}
		//滚动到选中的导航项
	    scrollView.getViewTreeObserver()
		.addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener(){
 
	         @Override
	         public void onGlobalFocusChanged(View oldFocus,
	                    View newFocus) {
	              // Runs on every focus change in the window, so the strip is re-scrolled to the
	              // selected entry each time focus moves.
	              scrollView.smoothScrollTo(Which  * 60, 0) ;
	         }
   });
		
		
	}

	public void back(View view) {
		finish();
	}
	
	/**
	 * The number after the handler matches the msg.what case in myHandleMessage, so this page
	 * reply is handled under case 1.
	 */
	public void getOnePager(){
		showProgress();
		HttpInterface.getOnePager(this, mHandler, 1, 1,  YidongApplication.App.getUid(), currentNavigaiton.getId_N());
	}
	
	@Override
	protected void initUI() {
		commentBtn = (ImageView) findViewById(R.id.comment_btn);
		commentBtn.setOnClickListener(this);
		commentLabel = (Button) findViewById(R.id.comment_label);
		commentLay = (LinearLayout) findViewById(R.id.comment_lay);
		bottomLay =  (LinearLayout) findViewById(R.id.bottom);
		// Color.parseColor throws IllegalArgumentException if the app-wide colour string cannot be
		// parsed.
		bottomLay.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		titleSubTxt = (TextView) findViewById(R.id.title_sub);
		contentTxt = (WebView) findViewById(R.id.content);
		// The page body arrives as HTML in case 1, so the WebView is set to single-column layout,
		// no zoom and utf-8 default encoding.
		contentTxt.getSettings().setJavaScriptEnabled(true);  
		contentTxt.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
		contentTxt.getSettings().setJavaScriptEnabled(true);  
		contentTxt.getSettings().setAllowFileAccess(true);  
		contentTxt.getSettings().setBuiltInZoomControls(false);  
		contentTxt.getSettings().setSupportZoom(false);  
		contentTxt.getSettings().setDefaultTextEncodingName("utf-8");  
		mv = (MyScrollViews) findViewById(R.id.newsc);
		contentEdit = (EditText) findViewById(R.id.content_e);
		shareBtn = (ImageView) findViewById(R.id.share);
		tv_news_comment = (TextView) findViewById(R.id.tv_news_comment);
		favBtn = (ImageView) findViewById(R.id.fav);
		backBtn = (TextView) findViewById(R.id.back);
		shareBtn.setOnClickListener(this);
		favBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		// Touching the input switches to comment mode: the field becomes focusable and the bar
		// shows the comment button instead of favourite; returning false lets the EditText still
		// place the cursor and open the keyboard.
		contentEdit.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				contentEdit.setFocusable(true);
				contentEdit.setFocusableInTouchMode(true);
				contentEdit.requestFocus();
				shareBtn.setVisibility(View.VISIBLE);
				favBtn.setVisibility(View.GONE);
				commentBtn.setVisibility(View.VISIBLE);
				tv_news_comment.setText("评论");
				return false;
			}
		});
		
		// Touching the scroll area leaves comment mode by reversing the changes above; returning
		// false keeps normal scrolling working.
		mv.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				contentEdit.setFocusable(false);
				contentEdit.setFocusableInTouchMode(false);
				contentEdit.clearFocus();
				shareBtn.setVisibility(View.VISIBLE);
				favBtn.setVisibility(View.VISIBLE);
				commentBtn.setVisibility(View.GONE);
				tv_news_comment.setText("收藏");
				return false;
			}
		});
	}
	
	private TextView tv_news_comment;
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
		return R.layout.activity_onepager;
	}
	
	/**
	 * Sent with each comment post alongside bid_N and infoid_N; bid_N is chosen in onClick just
	 * before posting.
	 */
	String tid_N = "";
	String bid_N = "";
	String infoid_N = "";
	
	String userName = "";
	/**
	 * Score fields travel with every comment post, after the user name and text.
	 */
	String score1 = "";
	String score2 = "";
	String score3 = "";
	String score4 = "";
	
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		// The server body is read from the "msg" key of the message data.
		String content = msg.getData().getString("msg");
		JSONObject json = null;
		JSONArray array = null;
		// An empty reply ends handling here after closing the progress indicator, before any JSON
		// parsing.
		if(content!=null&&content.equals("")){
			makeToast(content);
			closeProgress();
			return;
		}
		switch (msg.what) {
		case 1:
			try {
				json = new JSONObject(content);
				if (json != null && json.length() > 0) {
					// JsonObjectParse maps the JSON object onto OnePagerBean; only a non-empty
					// content string is loaded, as HTML with a null base URL.
					currentBean = (OnePagerBean) new JsonObjectParse(json.toString(),
							OnePagerBean.class).getObj();
					titleSubTxt.setText(currentBean.getTitle());
					if(currentBean.getContent()!=null&&currentBean.getContent().length()>0){
						contentTxt.loadDataWithBaseURL(null, currentBean.getContent(),"text/html", "utf-8", null);
					}
				} else {
					makeToast("暂无数据!");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;		
		// Comment list reply: the list and commentLay are cleared before refilling, so repeated
		// refreshes do not stack duplicate rows.
		case 24:
		//获取评论列表
		closeProgress();
		try {
			array = new JSONArray(content);
			if(array.length() > 0){
				commentList.clear();
				commentLay.removeAllViews();
				for(int i=0;i<array.length();i++){
					JSONObject obj = array.getJSONObject(i);
					CommentBean bean = (CommentBean) new JsonObjectParse(
							obj.toString(),
							CommentBean.class).getObj();	
					commentList.add(bean);
				}					
				commentLabel.setVisibility(View.VISIBLE);
				commentLabel.setText("点评");
				commentLay.setVisibility(View.VISIBLE);
				// isDianPin is only true when this refresh follows this screen's own successful
				// post, so plain loads show no toast.
				if(isDianPin){
					makeToast("评论成功!");
					contentEdit.setText("");
					isDianPin = false;
				}
				generateDynamicCommentLayout(commentList);
			}else{
				// An empty array hides the label and the container; rows already in commentLay
				// stay but are not visible.
				commentLabel.setVisibility(View.GONE);
				commentLay.setVisibility(View.GONE);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			makeToast("出错了!");
			closeProgress();
		}
		break;
		// Success needs State "0" and Message "OK"; a missing key leaves "", which counts as
		// failure. On success the list is requested again and answered under case 24.
		case 15:
		//评论操作
			try {
				JSONObject obj = new JSONObject(content);
				String state = "",message ="";
				if(obj.has("State"))
					state = obj.getString("State");
				if(obj.has("Message")){
					message = obj.getString("Message");
				}
				if(state.equals("0")&&message.equals("OK")){
					isDianPin = true;
					HttpInterface.getComments(mActivity, mHandler, 1, 24,  YidongApplication.App.getUid(), currentNavigaiton.getId_N(), "0", currentPage, 1000000000,commentId);
				}else{
					makeToast("评论失败!");
				}
				closeProgress();
			} catch (JSONException e1) {				
				e1.printStackTrace();
				makeToast("出错了!");
				closeProgress();
			}
		break;
		// State "107" is reported as already favourited, separately from a plain failure.
		case 10:
			//添加收藏
			try {
				JSONObject obj = new JSONObject(content);
				String state = "",message ="";
				if(obj.has("State"))
					state = obj.getString("State");
				if(obj.has("Message")){
					message = obj.getString("Message");
				}
				if(state.equals("0")&&message.equals("OK")){
					makeToast("收藏成功!");
				}else if(state.equals("107")){
					makeToast("已经收藏过了哦~");
				}else{
					makeToast("收藏失败!");
				}
				closeProgress();
			} catch (JSONException e1) {
				e1.printStackTrace();
				makeToast("出错了!");
				closeProgress();
			}
			break;
		default:
			break;
		}

	}
    /**
     * Built as "<tid_N>|0"; for tid_N "12" the favourite url is "12|0".
     */
    String url = "";
	@Override
	public void onClick(View v) {
		Bundle b;
		Intent intent;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.fav:
			url = currentNavigaiton.getTid_N() + "|" + "0";
			// Favouriting needs a logged-in user and a loaded page. Otherwise LoginActivity is
			// opened with the navigation list, title and this class name under
			// "login_success_activity", and this screen finishes.
			if (YidongApplication.App.getCurrentBean() != null) {
				//收藏
				if (currentBean == null) {
					makeToast("暂无数据!");
					break;
				}
			    showProgress();
			    HttpInterface.addFav(this, mHandler, 0, 10, currentBean.getTitle(), url);
			} else {
				makeToast(getString(R.string.store_need_login_label));
				intent = new Intent(mActivity, LoginActivity.class);
				b = new Bundle();
				b.putSerializable("data", navigationDatas);
				intent.putExtras(b);
				intent.putExtra("name", titleName);
				intent.putExtra("login_success_activity", OnePagerActivity.class.getName());
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				finish();
			}
			break;
			case R.id.comment_btn://点评
				// The text is trimmed, so input of only spaces counts as empty and hits the
				// "please enter" toast.
				String content = contentEdit.getText().toString().trim();
				if(content!=null&&content.length()>0){
				infoid_N = "0";
				// bid_N comes from the current navigation entry once a page is loaded, otherwise
				// from the app's news detail bean.
				if(currentBean!=null){
					  bid_N = currentNavigaiton.getId_N();
				}else{
					bid_N = YidongApplication.App.getNewsDetailBean().getId_N();
				}
				if(YidongApplication.App.getCurrentBean()!=null){
					userName = YidongApplication.App.getCurrentBean().getTruename();
			    	// A true name stored as the literal text "null" is shown as the guest name 游客,
			    	// the same as when nobody is logged in.
			    	if(userName!=null&&userName.length()>0&&userName.equals("null")){
					    		userName = "游客";
			    	}
				}else{
					userName = "游客";
				}
				showProgress();
				HttpInterface.postComment(mActivity, mHandler, 0, 15, infoid_N,userName,content,score1,score2,score3,score4,tid_N, bid_N);
				}
				else{
					makeToast("请输入要评论的内容!");
				}
			    break;
			case R.id.share://分享
				String shareMsg ;
				// The share text holds the download url from the style bean when one exists,
				// otherwise a string resource.
				if(YidongApplication.App.getStyleBean()!=null){
					shareMsg = "APP下载地址:" + YidongApplication.App.getStyleBean().getWxurl();
				}else{
					shareMsg = mActivity.getResources().getString(R.string.share_content);
				}
				MyUtil.share(mActivity.getResources().getString(R.string.share_title), shareMsg, mActivity);
				break;
		default:
			break;
		}
	}
	
	
	/**
	 * Image getter for Html.fromHtml. new URL checks the source, and a malformed one falls into
	 * the outer catch and returns null, so that image is dropped. The bitmap is loaded
	 * synchronously, so it must run off the main thread.
	 */
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable d = null;
			try {
				new URL(source);
				try {
					Bitmap bmp = YidongApplication.AsyncImageLoader.loadImageFromUrl(source);		
					d = new BitmapDrawable(bmp);
				} catch (OutOfMemoryError e) {
					System.out.println("cccccccccccccc: "+d);  
			        SoftReference<Drawable> abcSoftRef = new SoftReference<Drawable>(d);  
			        WeakReference<Drawable> abcWeakRef = new WeakReference<Drawable>(d);  
			        System.out.println("before gc: " + abcSoftRef.get());  
			        System.out.println("before gc: " + abcWeakRef.get());   
			        d = null;  
			        abcSoftRef.clear();  
			        abcWeakRef.clear();  
			        System.gc();  
			        System.out.println("after gc: " + abcSoftRef.get());  
			        System.out.println("after gc: " + abcWeakRef.get());   
			        if (abcSoftRef.get() == null) {  
			            System.out.println(" Drawable已经被清除了 ");  
			        } else {  
			            Log.d("meiyou", "Drawable没有清楚！！！");  
			        }  
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			// Bounds are the size from setHtmlBackground less 50 on each side; width 700 and
			// height 400.0 give 650 x 350.
			Map<String, Object> map = ImageLoader.setHtmlBackground(d,mActivity);
			int mWidth = (Integer) map.get("width");
			double mHigth = (Double) map.get("height");
			int heigth =  (int)  mHigth;
			d.setBounds(0, 0, mWidth-50,heigth-50);
			return d;

		}
	};

	/**
	 * Parses the page HTML on a new thread so imageGetter's network loads stay off the main
	 * thread. It stores the result in sp and posts 35 so handler closes the progress indicator on
	 * the main thread. currentBean must already be set.
	 */
	private void startHtmlImg() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				sp = (Spannable) Html.fromHtml(currentBean.getContent(), imageGetter, null);
				Message msg = new Message();
				msg.what = 35;
				handler.sendMessage(msg);
			}

		}).start();
	}
	
	/**
	 * Main-thread receiver for startHtmlImg; only what 35 is acted on.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 35:
				closeProgress();
				break;
			}
		};

	};
	
	/**
	 * Appends to commentLay without clearing it, relying on case 24 to clear first. Comments 0–4
	 * become rows; at index 5 a "more" row is added instead, and later comments are inflated but
	 * never attached.
	 */
	public void generateDynamicCommentLayout(ArrayList<CommentBean> list){
    	for(int i=0;i<list.size();i++){
    		View itemView = LayoutInflater.from(this).inflate(R.layout.comment_listview_item, null);  
    		TextView titleTxt = (TextView) itemView.findViewById(R.id.name),timeTxt = (TextView) itemView.findViewById(R.id.time),contentTxt = (TextView) itemView.findViewById(R.id.content);
    		ImageView lineImg = (ImageView) itemView.findViewById(R.id.line);
    		final CommentBean bean  = list.get(i);
    		titleTxt.setText(bean.getUsername());
    		timeTxt.setText(bean.getCreatedate_D());
    		contentTxt.setText(bean.getContent());
    		// The separator is hidden only on the list's final item, so with more than five
    		// comments the fifth visible row keeps its line.
    		if(i==list.size()-1){
    			lineImg.setVisibility(View.GONE);
    		}else{
    			lineImg.setVisibility(View.VISIBLE);
    		}
    		if(i<5){//加入评论内容
    			//加载评论内容,用线性来做,加入评论
    			commentLay.addView(itemView);	
    		}else if(i==5){//加入更多选项
    			View moreItemView = LayoutInflater.from(this).inflate(R.layout.more_item, null);  
    			commentLay.addView(moreItemView);
    			// The "more" row opens NewsCommentActivity, passing the navigation data, current
    			// entry, the comment at index 5 as "bean", infoid "0" and the entry title.
    			moreItemView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						//更多,查看全部评论
						Intent intent= new Intent(mActivity,NewsCommentActivity.class);
						Bundle b = new Bundle();
					 	b.putSerializable("data", navigationDatas);
					 	b.putSerializable("currentNavigaiton", currentNavigaiton);
					 	b.putSerializable("bean",bean);
						intent.putExtras(b);
						intent.putExtra("infoid", "0");
						intent.putExtra("name", currentNavigaiton.getTitle());
					    startActivity(intent);
					    overridePendingTransition(0, 0);
						
					}
				});
    		}
    	}		
		commentLay.invalidate();	
	}
    
  	/**
  	 * Owned by this activity and rebuilt from scratch on each comment list reply.
  	 */
  	ArrayList<CommentBean> commentList = new ArrayList<CommentBean>();
  	String commentId = "";
	/**
	 * Set on a successful post in case 15 and cleared in case 24 once the success toast has shown.
	 */
	boolean isDianPin = false;//是否点评
	/**
	 * Page number sent with the comment list request made after posting.
	 */
	int currentPage = 1;
}
