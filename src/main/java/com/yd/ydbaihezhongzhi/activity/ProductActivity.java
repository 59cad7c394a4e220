/*
 * Shows a product's details from the serialized bean passed in the intent, lets the user adjust a
 * quantity and go on to a booking screen, and posts and lists comments on the product. Button
 * clicks all go through onClick, which checks input and either starts YuyueActivity or sends the
 * comment through HttpInterface. Server replies come back to myHandleMessage tagged with the codes
 * given to each request: 15 for a posted comment and 24 for the comment list. A successful post
 * sets isDianPin and then reloads the list, so the success toast only appears once the refreshed
 * comments have been parsed and drawn.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.CommentBean;
import com.yd.ydbaihezhongzhi.beans.LifeProductBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;
import com.yd.ydbaihezhongzhi.tools.ImageLoader;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductActivity extends BaseActivity implements
		OnClickListener{
	private ProductActivity mActivity;
	private TextView title ;
	private RelativeLayout rl_commod_pb;
	private EditText numTxt,contentEdit;
	private LifeProductBean pBean;
	private ImageView picImg,subBtn,addBtn;
	private LinearLayout shopcarBtn;
	private TextView priceTxt,totalNumTxt;
	private String infoid_N;
	private String naum;
	private String eventid,stock;
	private ScrollView scrollView;
	private LinearLayout commentLay;
	private Button commentLabel;
	private Spannable sp;
	public int currentPage = 1;
	private LinearLayout comment_ll;
	private String userName;
	String score1="",score2="",score3="",score4="";
	/**
	 * Empties the hint while the comment box has focus and puts the prompt back when focus leaves,
	 * so the hint never sits under typed text.
	 */
	private OnFocusChangeListener mOnFocusChangeListener = new OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						contentEdit.setHint("");
					}else {
						contentEdit.setHint("请输入评论");
					}
				}
	};
	/**
	 * Set after a comment post succeeds and cleared once the reloaded list has confirmed it to the
	 * user.
	 */
	boolean isDianPin =false;
	String commentId ="";
	ArrayList<CommentBean> commentList = new ArrayList<CommentBean>();
	/**
	 * Fetches each image referenced in HTML text with a blocking URL load.
	 * ImageLoader.setHtmlBackground supplies an Integer width and a Double height, and the bounds
	 * are shrunk by 20 px on each axis, so a 700 by 400.0 result is drawn at 680 by 380. It
	 * returns null if the download or the decode throws.
	 */
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable drawable;
			try {
				Bitmap bitmap = AsyncImageLoader.loadImageFromUrl(source);
				drawable = new BitmapDrawable(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			Map<String, Object> map = ImageLoader.setHtmlBackground(drawable, mActivity);
			int width = (Integer) map.get("width");
			double height = (Double) map.get("height");
			drawable.setBounds(0, 0, width - 20, (int) height - 20);
			return drawable;
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The event id is sent with both the comment post and the comment list request, so it has
		// to be read before either can run.
		eventid = getIntent().getExtras().getString("eventid");
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_commoditydetail;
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.subicon:
			naum = numTxt.getText().toString().trim();
			if(naum.equals("")){
				 makeToast("数量不能为空");
			 }else{
				int subnum = Integer.parseInt(numTxt.getText().toString());
				// Decrementing stops at 1: a quantity of 2 becomes 1, and 1 stays 1.
				if(subnum > 1){
					subnum = subnum-1;
				}
				numTxt.setText(subnum+"");
			 }
			break;
		case R.id.addicon:
			naum = numTxt.getText().toString().trim();
			if(naum.equals("")){
				 makeToast("数量不能为空");
			 }else{
				int addnum = Integer.parseInt(numTxt.getText().toString());
				addnum = addnum+1;
				numTxt.setText(addnum+"");
			 }
			break;
		
		case R.id.rlyuyue:
			 naum = numTxt.getText().toString().trim();
			 // Only an empty field and the exact text "0" are rejected here. Every other value
			 // must parse as an int, both for itself and for the stock it is compared against.
			 if(naum.equals("0") || naum.equals("")){
				 makeToast("至少选择一件产品");
			 }else {
				 // Refuses to book more than the bean's stock, for example 3 requested against a
				 // stock of 2, so nothing is opened with a quantity that cannot be met.
				 if(Integer.parseInt(naum)>Integer.parseInt(pBean.getStock())){
					 makeToast("产品库存不足无法预约");
				 }else{
					 Intent intent = new Intent(mActivity,YuyueActivity.class);
					 intent.putExtra("num", numTxt.getText().toString());
					 intent.putExtra("productid", pBean.getProductid());
					 intent.putExtra("price", pBean.getPrice());
					 startActivity(intent);
					 overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					 // The detail screen is closed once the booking screen starts, so going back
					 // from booking does not return to it.
					 finish();
				 }
			}
			break;
		case R.id.comment_ll:
			// Commenting is only allowed when the application holds at least one entry in its
			// pinglun list.
			if (YidongApplication.App.getPinglunlists().size()>0){
				String content = contentEdit.getText().toString().trim();
				if (!(content!=null && content.length()>0)){
					makeToast("请输入要评论的内容!");
					return;
				}
				// The name falls back to "游客" when there is no current user or when truename is
				// the literal text "null". An empty name is kept as it is.
				if(YidongApplication.App.getCurrentBean()!=null){
					userName = YidongApplication.App.getCurrentBean().getTruename();
					if(userName!=null&&userName.length()>0){
						if(userName.equals("null")){
							userName = "游客";
						}
					}
					}else{
						userName = "游客";
					}
				
				showProgress();
				// Request code 15 ties the server's reply to the post-result branch of
				// myHandleMessage. The four score strings are always sent empty.
				HttpInterface.postComment(mActivity, 
						mHandler, 0, 15,
						infoid_N, 
						userName, 
						content,
						score1,
						score2,
						score3,
						score4,
						eventid,
						"");
			}else {
				Toast.makeText(mActivity, "未添加评论模型,不能评论!", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void initUI() {
		rl_commod_pb = (RelativeLayout) findViewById(R.id.rl_commod_pb);
		rl_commod_pb.setVisibility(View.GONE);
		// Almost everything below reads this bean, so the launching intent must carry a
		// LifeProductBean under "bean".
		pBean = (LifeProductBean) getIntent().getSerializableExtra("bean");
		infoid_N = pBean.getProductid();
		title = (TextView) findViewById(R.id.title_one);
		title.setText(pBean.getName());
		TextView titleTv = (TextView) findViewById(R.id.head_title);
		titleTv.setText("我的产品");
		ImageView rightBtn = (ImageView) findViewById(R.id.right_btn);
		ImageView backBtn = (ImageView) findViewById(R.id.left_btn);
		totalNumTxt = (TextView) findViewById(R.id.total_num);
		numTxt = (EditText) findViewById(R.id.num);
		numTxt.setText("1");
		LinearLayout buynowBtn = (LinearLayout) findViewById(R.id.buy_now);
		buynowBtn.setVisibility(View.GONE);
		TextView newsCommentTv = (TextView) findViewById(R.id.tv_news_comment);

		picImg = (ImageView) findViewById(R.id.img);
		if (null != pBean.getImgurl()&&pBean.getImgurl().length() > 0){
			ImageLoader.setUSBackground(pBean.getImgurl(),picImg);
					}
		picImg.setScaleType(ScaleType.FIT_XY);
		priceTxt = (TextView) findViewById(R.id.price);
		priceTxt.setText("￥"+pBean.getPrice());
		LinearLayout three = (LinearLayout) findViewById(R.id.three);
		three.setVisibility(View.GONE);
		TextView specTv = (TextView) findViewById(R.id.spec);

		final Spinner spinner = (Spinner) findViewById(R.id.spinner1);
		// Any spinner selection rewrites the remaining-stock label from the bean.
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				spinner.getSelectedItemPosition();
					if (pBean != null) {
						totalNumTxt.setText("剩余"+pBean.getStock()+"件");
						
					}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_num);

		TextView totalNumTxt = (TextView) findViewById(R.id.total_num);
		totalNumTxt.setText("剩余"+pBean.getStock()+"件");

		TextView descTxt = (TextView) findViewById(R.id.content);
		descTxt.setText(pBean.getContent());
		
		addBtn = (ImageView) findViewById(R.id.addicon);
		subBtn = (ImageView) findViewById(R.id.subicon);
		addBtn.setOnClickListener(this);
		subBtn.setOnClickListener(this);
		View view = findViewById(R.id.view);
		view.setVisibility(View.GONE);
		RelativeLayout rlyuyue = (RelativeLayout) findViewById(R.id.rlyuyue);
		rlyuyue.setVisibility(View.VISIBLE);
		rlyuyue.setOnClickListener(this);
		shopcarBtn = (LinearLayout) findViewById(R.id.shopcar_btn);
		shopcarBtn.setVisibility(View.GONE);
		backBtn.setOnClickListener(this);
		buynowBtn.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.content_e);
		contentEdit.setPadding(40, 0, 0, 0);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		commentLay = (LinearLayout) findViewById(R.id.comment_lay);
		commentLabel = (Button) findViewById(R.id.comment_label);
		contentEdit.setOnFocusChangeListener(mOnFocusChangeListener);

		// The comment box is not focusable at first, so the soft keyboard does not open on entry.
		// A touch on the box turns focus on, and a touch on the scroll view turns it off again.
		contentEdit.setFocusable(false);
		
		comment_ll = (LinearLayout) findViewById(R.id.comment_ll);
		comment_ll.setVisibility(View.VISIBLE);
				
		LinearLayout collect_ll = (LinearLayout) findViewById(R.id.collect_ll);
		collect_ll.setVisibility(View.GONE);
		comment_ll.setOnClickListener(this);
		contentEdit.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				contentEdit.setFocusable(true);
				contentEdit.setFocusableInTouchMode(true);
				contentEdit.requestFocus();
				comment_ll.setVisibility(View.VISIBLE);
				// Returning false lets the EditText go on to handle the touch normally, including
				// placing the cursor.
				return false;
			}
		});
		scrollView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				contentEdit.setFocusable(false);
				contentEdit.setFocusableInTouchMode(false);
				contentEdit.clearFocus();
				return false;
			}
		});
	}
	
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// A reply that is an empty string or "[]" counts as no data and only shows a toast.
		if (!(content != null && (content.equals("") || content.equals("[]")))) {
			switch (msg.what) {
			case 15:
			try {
				JSONObject obj1 = new JSONObject(content);
				String state = "";
				String message = "";
				if (obj1.has("State")) {
					state = obj1.getString("State");
				}
				if (obj1.has("Message")) {
					message = obj1.getString("Message");
				}
				// A post counts as successful only when State is "0" and Message is "OK". Either
				// field may be absent, in which case it stays empty and the post is reported as
				// failed.
				if (state.equals("0") && message.equals("OK")) {
					isDianPin= true;
					// Code 24 routes the reply to the list branch below, which redraws the
					// comments including the new one.
					HttpInterface.getComments(mActivity, mHandler, 1, 24,
							YidongApplication.App.getUid(),
							eventid,infoid_N,currentPage,1000000000
					, 
							commentId);
					
				}else{
					makeToast("评论失败!");
				}
				closeProgress();
			} catch (JSONException e) {
				e.printStackTrace();
				makeToast("出错了!");
				closeProgress();
			}
			break;
			case 24:
				closeProgress();
				try {
					JSONArray array = new JSONArray(content);
					if (array.length() > 0) {
						// The stored list and the views are cleared before the new array is
						// parsed, so a reload replaces the comments instead of appending
						// duplicates.
						commentList.clear();
						commentLay.removeAllViews();
						for(int i=0;i<array.length();i++){
							JSONObject obj1 = array.getJSONObject(i);
							CommentBean bean = (CommentBean) new JsonObjectParse(obj1.toString(),CommentBean.class).getObj();
							commentList.add(bean);
						}
						commentLabel.setVisibility(View.VISIBLE);
						commentLabel.setText("点评");
						commentLay.setVisibility(View.VISIBLE);
						// When this load follows a successful post, it confirms the post to the
						// user and empties the input box.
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

			default:
				break;
			}
		}else {
			makeToast("暂无数据~");
			closeProgress();
		}
	}
	
	/**
	 * Inflates one row per comment, but only the first five rows are added to commentLay. Index 5
	 * adds a single "more" row instead, and later items are inflated but never attached. With 8
	 * comments, for example, five rows and one more row are shown. The divider is hidden on the
	 * row for the list's final element.
	 */
	public void generateDynamicCommentLayout(ArrayList<CommentBean> list){
		for (int i = 0; i < list.size(); i++) {
			View itemView = LayoutInflater.from(this).inflate(R.layout.comment_listview_item, null);
			TextView titleTxt = (TextView) itemView.findViewById(R.id.name);
			TextView timeTxt = (TextView) itemView.findViewById(R.id.time);
			TextView contentTxt = (TextView) itemView.findViewById(R.id.content);
			ImageView lineImg = (ImageView) itemView.findViewById(R.id.line); 
			
			CommentBean bean = list.get(i);
			titleTxt.setText(bean.getUsername());
			timeTxt.setText(bean.getCreatedate_D());
	
			contentTxt.setText(bean.getContent());
			if (i==list.size()-1) {
				lineImg.setVisibility(View.GONE);
			}else {
				lineImg.setVisibility(View.VISIBLE);
			}
			
			if (i<5) {
				commentLay.addView(itemView);
			}else if (i==5) {
				View moreItemView = LayoutInflater.from(this).inflate(R.layout.more_item, null);
				commentLay.addView(moreItemView);
			}
			
			
		}
		commentLay.invalidate();
	}
	
	/**
	 * Sends code 35 from a new thread to the main-thread handler below, which hides the progress
	 * layout.
	 */
	private void startHtmlImg(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
				msg.what = 35;
				handler.sendMessage(msg);
			}
		}).start();
	}
	
	private void showHtmlProgress(){
	}
	
	private void closeHtmlProgress(){
		rl_commod_pb.setVisibility(View.GONE);
	}
	/**
	 * This handler is separate from mHandler and is only used for the code 35 message.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 35:
				 closeHtmlProgress();
				 break;
			}
		}
	};

}
