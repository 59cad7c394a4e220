/*
 * Shows one product's detail screen: it loads the product from the server, fills in the price,
 * spec spinner, remaining stock, picture and HTML description, and lets the user change the
 * quantity, add to the cart, buy now, favourite, share and comment. initUI binds the views, reads
 * the intent extras and sets up the bottom bar from the application's module lists, and onCreate
 * then sends the detail request. Every server reply comes back through myHandleMessage, which
 * switches on the what code given to each HttpInterface call. detailBean, set when the detail
 * reply arrives, is the shared state that the spinner, cart and buy paths index into by spinner
 * position. The HTML description is parsed on a worker thread and handed back to the UI through
 * handler.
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
import com.yd.ydbaihezhongzhi.beans.CommodityBean;
import com.yd.ydbaihezhongzhi.beans.CommodityDetailBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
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

/**
 * Activity for a single product; it is its own click listener, so onClick switches on the id of
 * each bottom-bar and quantity view registered in initUI.
 */
public class CommodityDetailActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Quantity as text, taken from the "num" extra; an empty or missing value falls back to "1".
	 */
	String num;
	EditText numTxt;
	TextView title;
	ArrayAdapter<String> adapter;
	Spinner spinner;
	TextView priceTxt;
	TextView specTxt;
	TextView descTxt;
	ImageView addBtn;
	ImageView subBtn;
	TextView totalNumTxt;
	LinearLayout buynowBtn;
	LinearLayout shopcarBtn;
	ImageView picImg;
	TextView pinglunTxt;
	ImageView commentBtn;
	ImageView favBtn;
	LinearLayout favLay;
	ImageView shareBtn;
	LinearLayout shareLay;
	String[] stringArray;
	/**
	 * Product passed in as the "bean" extra; its id and bid are used for the detail, comment and
	 * favourite requests.
	 */
	CommodityBean currentBean;
	/**
	 * Parsed detail reply; it stays null until case 16 runs, so the cart and buy handlers depend
	 * on that reply having arrived.
	 */
	CommodityDetailBean detailBean;
	CommodityDetailActivity mActivity;
	CustomerNavigationBean currentNavigaiton;
	private RelativeLayout rl_commod_pb;
	private LinearLayout collect_ll;
	private LinearLayout share_ll;
	private LinearLayout comment_ll;
	public String eventid = "";
	public int currentPage = 1;
	String classId = "";
	String sortId = "";
	public String px = "";
	public String id = "";
	/**
	 * Navigation list from the "data" extra; it is passed on to the login and comment screens so
	 * they can rebuild navigation.
	 */
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
	EditText contentEdit;
	
	/**
	 * 编辑框获得焦点时清空提示，失去焦点时恢复提示
	 */
	private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				contentEdit.setHint("");
			}else {
				contentEdit.setHint("请输入评论");
			}
		}
	};
	LinearLayout commentLay;
	Button commentLabel;
	private ScrollView scrollView;
	
	
	/**
	 * Fills the quantity box and starts the detail request; it uses numTxt and currentBean, so
	 * initUI must already have run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity=this;
		if((num==null||num.length()==0)){
			num="1";
		}
		numTxt.setText(num);
		
		id = currentBean.getId_N();
		navigationDatas = (ArrayList<CustomerNavigationBean>)getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean)getIntent().getSerializableExtra("currentNavigaiton");
		eventid = getIntent().getStringExtra("bid_N");
		String uid = YidongApplication.App.getUid();
		// When no current navigation entry was passed, the first entry of the list is used and
		// marked clicked, which requires a non-empty "data" extra.
		if(currentNavigaiton == null){
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		showProgress();
		// The reply comes back to myHandleMessage with what code 16; showProgress stays up until
		// that case closes it.
		HttpInterface.getCommdityList(mActivity, mHandler, 1, 16, uid, eventid, currentPage, 10, sortId, classId, "", px, id);
	}

	/**
	 * Binds views, reads the "bean", "titleName" and "num" extras, and sets up the focus and
	 * visibility toggling of the bottom bar.
	 */
	@Override
	protected void initUI() {
		rl_commod_pb = (RelativeLayout) findViewById(R.id.rl_commod_pb);
		currentBean=(CommodityBean) getIntent().getSerializableExtra("bean");
		titleName=getIntent().getStringExtra("titleName");
		num=getIntent().getExtras().getString("num");
		if((num==null||num.length()==0)){
			num="1";
		}
		title=(TextView) findViewById(R.id.title_one);
		title.setText(currentBean.getPname());
		TextView titleTv=(TextView) findViewById(R.id.head_title);
		titleTv.setText(titleName);
		ImageView view=(ImageView) findViewById(R.id.right_btn);
		ImageView backBtn=(ImageView) findViewById(R.id.left_btn);
		buynowBtn=(LinearLayout) findViewById(R.id.buy_now);
		pinglunTxt=(TextView) findViewById(R.id.tv_news_comment);
		picImg=(ImageView) findViewById(R.id.img);
		priceTxt=(TextView) findViewById(R.id.price);
		specTxt=(TextView) findViewById(R.id.spec);
		spinner = (Spinner) findViewById(R.id.spinner1);  
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				arg0.getSelectedItemPosition();
				// The guard is needed because a selection can be reported before the detail reply
				// sets detailBean; the position indexes specList directly because the adapter
				// holds exactly one entry per spec.
				if(detailBean!=null){
					totalNumTxt.setText("剩余"+detailBean.getSpecList().get(spinner.getSelectedItemPosition()).getStock()+"件");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		numTxt=(EditText) findViewById(R.id.num);
		totalNumTxt=(TextView) findViewById(R.id.total_num);
		descTxt=(TextView) findViewById(R.id.content);
		addBtn=(ImageView) findViewById(R.id.addicon);
		subBtn=(ImageView) findViewById(R.id.subicon);
		shopcarBtn=(LinearLayout) findViewById(R.id.shopcar_btn);
		backBtn.setOnClickListener(this);
		buynowBtn.setOnClickListener(this);
		shopcarBtn.setOnClickListener(this);
		addBtn.setOnClickListener(this);
		subBtn.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.content_e);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		commentLay = (LinearLayout) findViewById(R.id.comment_lay);
		commentLabel = (Button) findViewById(R.id.comment_label);
		contentEdit.setOnFocusChangeListener(mOnFocusChangeListener);
		// The comment box starts unfocusable, so no keyboard appears until the user touches it and
		// the touch listener below turns focus back on.
		contentEdit.setFocusable(false);
		comment_ll = (LinearLayout) findViewById(R.id.comment_ll);
		share_ll = (LinearLayout) findViewById(R.id.share_ll);
		collect_ll = (LinearLayout) findViewById(R.id.collect_ll);
		
		comment_ll.setOnClickListener(this);
		
		//如果分享的模块为空则不显示
		if (YidongApplication.App.getSharelists().size()>0) {
			share_ll.setVisibility(View.VISIBLE);
		}else {
			share_ll.setVisibility(View.GONE);
		}
		
		//如果收藏的模块为空则不显示
		if (YidongApplication.App.getSms().size() > 0) {
			collect_ll.setVisibility(View.VISIBLE);
			collect_ll.setOnClickListener(this);
		}else {
			collect_ll.setVisibility(View.GONE);
			//如果评论的模块不为空则显示
			if (YidongApplication.App.getPinglunlists().size()>0) {
				comment_ll.setVisibility(View.VISIBLE);
			}
		}
		// The comment click listener is set above regardless of visibility; the collect listener
		// is set only when favourite modules exist.
		share_ll.setOnClickListener(this);
		
		// Touching the comment box switches the bar into comment mode (collect hidden, comment
		// shown); returning false lets the EditText still handle the touch and place the cursor.
		contentEdit.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				contentEdit.setFocusable(true);
				contentEdit.setFocusableInTouchMode(true);
				contentEdit.requestFocus();
				
				//如果分享的模块为空则不显示
				if (YidongApplication.App.getSharelists().size()>0) {
					share_ll.setVisibility(View.VISIBLE);
				}
				collect_ll.setVisibility(View.GONE);
				comment_ll.setVisibility(View.VISIBLE);
				return false;
			}
		});
		
		// Touching the scroll area drops focus from the comment box and restores the default bar;
		// returning false keeps scrolling working.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				contentEdit.setFocusable(false);
				contentEdit.setFocusableInTouchMode(false);
				contentEdit.clearFocus();
				
				//如果分享的模块为空则不显示
				if (YidongApplication.App.getSharelists().size()>0) {
					share_ll.setVisibility(View.VISIBLE);
				}
				if (YidongApplication.App.getSms().size() > 0) {
					collect_ll.setVisibility(View.VISIBLE);
					comment_ll.setVisibility(View.GONE);
				}else {
					collect_ll.setVisibility(View.GONE);
					//如果评论的模块不为空则显示
					if (YidongApplication.App.getPinglunlists().size()>0) {
						comment_ll.setVisibility(View.VISIBLE);
					}else {
						comment_ll.setVisibility(View.GONE);
					}
				}
				return false;
			}
		});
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

	/**
	 * Dispatches bottom-bar and quantity clicks; each network branch shows progress, and the
	 * matching case in myHandleMessage reports the result.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_ll:
			Log.w("Share","分享");
			if (YidongApplication.App.getStyleBean()!=null) {
				HttpInterface.getIndexShare(mActivity);
			}
			
			break;
		case R.id.collect_ll:
			// The favourite key joins the navigation tid and the product id with a bar, for
			// example tid "12" and id "345" give "12|345".
			url = currentNavigaiton.getTid_N()+"|"+currentBean.getId_N();
			if (YidongApplication.App.getCurrentBean() != null) {
				showProgress();
				HttpInterface.addFav(this, mHandler, 0, 10, currentBean.getPname(), url);
			} else {
				makeToast(getString(R.string.store_need_login_label));
				// A guest is sent to login with every extra initUI and onCreate read, plus this
				// class name, so the detail screen can be rebuilt after login; this screen then
				// finishes.
				Intent intent = new Intent(mActivity, LoginActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("data", navigationDatas);
				b.putSerializable("bean",currentBean);
				b.putSerializable("currentNavigaiton",currentNavigaiton);
				b.putSerializable("newsList",null);
				intent.putExtras(b);
				intent.putExtra("titleName", titleName);
				intent.putExtra("num", num);
				intent.putExtra("login_success_activity",CommodityDetailActivity.class.getName());
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				finish();
			}
			break;
		case R.id.comment_ll:
			if (YidongApplication.App.getPinglunlists().size()>0) {
				// The trimmed text must be non-empty; the comment reply returns with what code 15.
				String content = contentEdit.getText().toString().trim();
				if(null != content && content.length() > 0){
					infoid_N = currentBean.getId_N();

					if (currentBean != null) {
						bid_N = currentBean.getBid_N();
					}else {
						YidongApplication.App.getNewsDetailBean().getId_N();
					}
					if (YidongApplication.App.getCurrentBean()!=null) {
						userName = YidongApplication.App.getCurrentBean().getTruename();
						// Only a true name that is exactly the text "null" is replaced by the
						// guest label; other names are sent as they are.
						if (userName != null && userName.length()>0 && userName.equals("null")) {
							userName = "游客";
						}
					}else {
						userName = "游客";
					}
					showProgress();
					HttpInterface.postComment(mActivity, mHandler, 0, 15, infoid_N, userName, content, score1, score2, score3, score4, tid_N, bid_N);
				}else {
					makeToast("请输入要评论的内容!");
				}
			}else {
				Toast.makeText(mActivity, "未添加评论模型,不能评论!", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.left_btn:
			finish();
			break;
		case R.id.shopcar_btn:
			// Stock is read from the spec currently selected in the spinner, so it needs
			// detailBean and a non-empty specList.
			stock = detailBean.getSpecList().get(spinner.getSelectedItemPosition()).getStock();
			// Rejects "0" and blank input before parsing; a value such as "00" passes this check.
			if (numTxt.getText().toString().equals("0") || numTxt.getText().toString().trim().equals("")) {
				makeToast("至少选择一件商品");
				return;
			}
			// Compares parsed numbers, for example quantity "5" against stock "3" shows the
			// out-of-stock toast and stops.
			if (Integer.parseInt(numTxt.getText().toString()) > Integer.parseInt(stock)) {
				makeToast("商品库存不足无法加入购物车");
				return;
			}
			// A cart key is generated for each add; the request is only sent for a logged-in user
			// and a non-empty key, and its reply arrives as what code 17.
			cartkey = MyUtil.generateCarKey();
			if (YidongApplication.App.getCurrentBean()!=null) {
				if (cartkey!=null&&cartkey.length()>0) {
					showProgress();
					HttpInterface.add2ShopCar(mActivity,mHandler,0,17,cartkey,detailBean.getSpecList().get(spinner.getSelectedItemPosition()).getShop_id(),detailBean.getPname(),detailBean.getPrice(),numTxt.getText().toString());
				}
			}else {
				makeToast("请先登录!");
			}
			break;
		case R.id.buy_now:
			stock = detailBean.getSpecList().get(spinner.getSelectedItemPosition()).getStock();
			naum = numTxt.getText().toString().trim();
			// Only a quantity that is neither "0" nor blank goes on to the stock check and the
			// order form.
			if(!naum.equals("0")&&!naum.equals("")){
				if (Integer.parseInt(naum) > Integer.parseInt(stock)) {
					makeToast("商品库存不足无法购买");
					return;
				}
				// The order screen receives this class name as flag, plus the selected spec's shop
				// id, name, price and quantity; this screen finishes after starting it.
				Intent intent=new Intent(mActivity,WriteUserMsgActivity.class);
				intent.putExtra("flag", getClass().getName());
				intent.putExtra("shopid", detailBean.getSpecList().get(spinner.getSelectedItemPosition()).getShop_id());
				intent.putExtra("pname", detailBean.getPname());
				intent.putExtra("price", detailBean.getPrice());
				intent.putExtra("num", naum);
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				finish();
			}else {
				makeToast("至少选择一件商品");
			}
			break;
		case R.id.subicon:
			naum = numTxt.getText().toString().trim();
			if (naum.equals("")) {
				makeToast("数量不能为空");
			}else {
				// Decrements but never goes below 1, for example "3" becomes 2 while "1" stays 1.
				int subnum = Integer.parseInt(numTxt.getText().toString());
				if (subnum > 1) {
					subnum--;
				}
				numTxt.setText(subnum+"");
			}
			break;
		case R.id.addicon:
			naum = numTxt.getText().toString().trim();
			if (naum.equals("")) {
				makeToast("数量不能为空");
			}else {
				// Increments with no upper bound; the stock limit is only checked when adding to
				// the cart or buying.
				int addnum = Integer.parseInt(numTxt.getText().toString())+1;
				numTxt.setText(addnum+"");
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Working state for the click and reply handlers; the score and tid fields are sent with each
	 * comment as they stand.
	 */
	private String mName;
	private String naum;
	private String pname;
	private String stock;
	String url = "";
	String titleName;
	String cartkey;
	String tid_N = "";
	String bid_N = "";
	String infoid_N = "";
	String userName = "";
	String score1 = "";
	String score2 = "";
	String score3 = "";
	String score4 = "";
	/**
	 * Set when a comment post succeeds, so the comment list reload that follows shows the success
	 * toast and clears the box.
	 */
	boolean isDianPin = false;
	String commentId = "";
	ArrayList<CommentBean> commentList = new ArrayList<CommentBean>();
	/**
	 * Handles every server reply; an empty body or "[]" shows the no-data toast and closes
	 * progress before any case runs.
	 */
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		if(content!=null&&(content.equals("")||content.equals("[]"))){
			makeToast("暂无数据~");
			closeProgress();
			return;
		}
		switch (msg.what) {
		case 16:
			closeProgress();
			try {
				// The whole object maps onto CommodityDetailBean, and the "spec" array is then
				// parsed item by item into SpecBean entries.
				JSONObject json=new JSONObject(content);
				detailBean=(CommodityDetailBean) new JsonObjectParse(json.toString(),CommodityDetailBean.class).getObj();
				if(json.has("spec")){
					JSONArray array=json.getJSONArray("spec");
					ArrayList<SpecBean> list=new ArrayList<SpecBean>();
					for(int i=0;i<array.length();i++){
						JSONObject itemObj=array.getJSONObject(i);
						SpecBean spec=(SpecBean) new JsonObjectParse(itemObj.toString(),SpecBean.class).getObj();
						list.add(spec);
					}
					detailBean.setSpecList(list);
				}
				if (detailBean.getImgurl()!=null&&detailBean.getImgurl().length()>0) {
					YidongApplication.ImageLoader.setUSBackground(detailBean.getImgurl(),picImg);
				}
				// Each spec adds exactly one adapter entry, with an empty string when its name is
				// missing, so spinner positions stay equal to specList indices.
				if(detailBean.getSpecList().size()>0){
					adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item); 
					for(int y=0;y<detailBean.getSpecList().size();y++){
						String[] st = {""};
						if (detailBean.getSpecList().get(y).getShop_name() != null && detailBean.getSpecList().get(y).getShop_name().length()>0) {
							st=new String[]{detailBean.getSpecList().get(y).getShop_name()};
						}
						Log.e(y+"",detailBean.getSpecList().get(y).getShop_name()+"");
						if (st != null) {
							for(int ca=0;ca < st.length;ca++){
								adapter.add(st[ca]);
								Log.e(ca+"",st[ca]);
							}
						}
					}
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
					spinner.setAdapter(adapter); 
				}
				priceTxt.setText("￥"+detailBean.getPrice());
				if (detailBean.getContent() != null && detailBean.getContent().length() > 0) {
					// The description is parsed off the main thread because its image getter loads
					// each picture from its URL.
					startHtmlImg();
				}
				if(detailBean.getSpecList().size()>0){
					// Right after setAdapter the spinner selects its first item, so this shows the
					// first spec's stock.
					totalNumTxt.setText("剩余"+detailBean.getSpecList().get(spinner.getSelectedItemPosition()).getStock()+"件");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				makeToast("数据解析出现异常 !");							
			}
			break;
		case 17:
			try {
				JSONObject obj = new JSONObject(content);
				int state = obj.getInt("State");
				String message = obj.getString("Message");
				// Only State 0 with Message "OK" counts as added to the cart; that path closes
				// progress and returns.
				if (state == 0 && message.equals("OK")) {
					makeToast("已加入购物车");
					closeProgress();
					return;
				}else {
					makeToast("出现异常: " + content);
					makeToast("添加失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.v("chen", e.getMessage());
			}
			break;
		// A successful comment post reloads the comment list with what code 24 so the new comment
		// appears.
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
				// State is read as a string here, so the reply must contain State "0" and Message
				// "OK" for success.
				if (state.equals("0") && message.equals("OK")) {
					//点评成功
					isDianPin = true;
					HttpInterface.getComments(mActivity, mHandler, 1, 24, YidongApplication.App.getUid(), currentBean.getBid_N(), currentBean.getId_N(), currentPage, 1000000000, commentId);
				}else {
					makeToast("评论失败!");
				}
				closeProgress();
			} catch (JSONException e) {
				e.printStackTrace();
				makeToast("出错了!");
				closeProgress();
			}
			break;
		// Favourite reply: State "107" is reported as already favourited, separately from success
		// and other failures.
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
				}else if (state.equals("107")) {
					makeToast("已经收藏过了哦~");
				}else {
					makeToast("收藏失败!");
				}
				closeProgress();
			} catch (JSONException e) {
				e.printStackTrace();
				makeToast("出错了!");
				closeProgress();
			}
			break;
		case 24:		//获取所有评论列表
			closeProgress();
			try {
				JSONArray array = new JSONArray(content);
				// An empty array hides the label and list; a body of "[]" never gets here because
				// the early check catches it.
				if (array.length() > 0) {
					commentList.clear();
					commentLay.removeAllViews();
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);
						CommentBean bean = (CommentBean)new JsonObjectParse(obj.toString(), CommentBean.class).getObj();
						commentList.add(bean);
					}
					commentLabel.setVisibility(View.VISIBLE);
					commentLabel.setText("点评");
					commentLay.setVisibility(View.VISIBLE);
				}else {
					commentLabel.setVisibility(View.GONE);
					commentLay.setVisibility(View.GONE);
					return;
				}
				// The success toast and clearing of the box happen only after a post made here,
				// not on other list loads.
				if (isDianPin) {
					makeToast("评论成功!");
					contentEdit.setText("");
					isDianPin = false;
				}
				// The views were cleared above, so the list is rebuilt from scratch rather than
				// appended to.
				generateDynamicCommentLayout(commentList);
			} catch (JSONException e) {
				e.printStackTrace();
				makeToast("出错了!");
				closeProgress();
			}
			break;
		case 37:		//分享
			share(3, currentBean.getBid_N(), currentBean.getId_N());
			break;
		default:
			break;
		}
	}
	/**
	 * Inflates one row per comment; rows 0 to 4 are added, and at index 5 a "more" row is added
	 * instead, so with 8 comments five rows and the more row are shown.
	 */
	public void generateDynamicCommentLayout(final ArrayList<CommentBean> list){
		for (int i = 0; i < list.size(); i++) {
			View itemView = LayoutInflater.from(this).inflate(R.layout.comment_listview_item, null);
			TextView titleTxt = (TextView) itemView.findViewById(R.id.name);
			TextView timeTxt = (TextView) itemView.findViewById(R.id.time);
			TextView contentTxt = (TextView) itemView.findViewById(R.id.content);
			ImageView lineImg = (ImageView) itemView.findViewById(R.id.line);
			final CommentBean bean = list.get(i);
			titleTxt.setText(bean.getUsername());
			timeTxt.setText(bean.getCreatedate_D());
			contentTxt.setText(bean.getContent());
			// The divider is hidden on the last comment's row; when more than six comments exist,
			// that row is never added.
			if (i == (list.size()-1)) {
				lineImg.setVisibility(View.GONE);
			}else {
				lineImg.setVisibility(View.VISIBLE);
			}
			
			if (i < 5) {
				commentLay.addView(itemView);
			}else if (i == 5) {
				final View moreItemView = LayoutInflater.from(this).inflate(R.layout.more_item, null);
				commentLay.addView(moreItemView);
				
				moreItemView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mActivity, NewsCommentActivity.class);
						Bundle b = new Bundle();
						b.putSerializable("data", navigationDatas);
						b.putSerializable("currentNavigaiton", currentNavigaiton);
						// The more row passes the sixth comment's bean along with the product id
						// and the navigation title.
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
	
	//html内图片的处理
	private Spannable sp;
	/**
	 * Called by Html.fromHtml on the worker thread, so loading each picture synchronously does not
	 * block the UI; a failed load returns null.
	 */
	final Html.ImageGetter imageGetter =new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable drawable = null;
			try {
				Bitmap bitmap = YidongApplication.AsyncImageLoader.loadImageFromUrl(source);
				drawable = new BitmapDrawable(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			Map<String, Object> map = YidongApplication.ImageLoader.setHtmlBackground(drawable,mActivity);
			// Bounds are the sizes from setHtmlBackground minus 20 each, for example width 300 and
			// height 200.0 give a 280 by 180 box.
			int width = (Integer)map.get("width");
			double mHigth = (Double)map.get("height");
			int heigth = (int)mHigth;
			drawable.setBounds(0, 0, width-20, heigth-20);
			return drawable;
		}
	};
	/**
	 * Created on the main thread as a field, so what code 35 is handled there and may set the
	 * TextView.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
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
	 * Parses detailBean.getContent() with the image getter on a new thread, stores the result in
	 * sp, then posts what code 35 so handler shows it.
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
	private void showHtmlProgress(){
	}
	/**
	 * Hides the progress overlay once the description has been rendered.
	 */
	private void closeHtmlProgress(){
		rl_commod_pb.setVisibility(View.GONE);
	}
}
