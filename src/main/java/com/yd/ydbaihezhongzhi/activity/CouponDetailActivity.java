/*
 * Shows one coupon's details and lets the user request that coupon by phone. onCreate sends a
 * detail request for the coupon passed in the "bean" extra. The reply comes back to
 * myHandleMessage with code 1, which fills in the title, dates, plain-text body, picture and
 * validity period, and loads the body's first iframe into a WebView. The report icon opens a popup
 * whose confirm button sends a coupon request tagged 32; the handler for that reply shows the
 * result and closes the same popup. The popup's request reads its coupon id from currentBean,
 * which only the code 1 reply sets, so the detail must have arrived first.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.CouponDetailBean;
import com.yd.ydbaihezhongzhi.beans.CouponListBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;
import com.yd.ydbaihezhongzhi.widget.MyImageGetter;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class CouponDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Self reference used where the inner listeners need the activity as a Context.
	 */
	CouponDetailActivity mActivity;

	ScrollView scrollView;
	ImageView backTxt, shareBtn, picImg;
	TextView headTitleTv, titleSubTxt, timeTxt, contentTxt, limitTxt;
	String titleName;
	CouponListBean couponListBean;
	/**
	 * Built from the code 1 reply; it stays null until that reply has been handled.
	 */
	CouponDetailBean currentBean;
	MyImageGetter MyImageGetter;
	View view;
	/**
	 * Created on the first showphonePop call and reused after that; the code 32 reply dismisses
	 * it.
	 */
	PopupWindow phonePop;
	WebView webView;
	private EditText coup_name, coup_phone;
	private Button coup_ok, coup_cancel;
	private ImageView iv_repot;
	private TextView tv_connum;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The list entry supplies both ids for the detail request, so a missing "bean" extra makes
		// the next call fail.
		couponListBean = (CouponListBean) getIntent().getSerializableExtra(
				"bean");
		showProgress();
		// Request code 1 routes the reply to the first case of myHandleMessage, which also closes
		// the progress shown above.
		HttpInterface.getCouponDetail(CouponDetailActivity.this, mHandler, 1,
				1, YidongApplication.App.getUid(), couponListBean.getBid_N(),
				couponListBean.getId_N());
	}

	@Override
	protected void initUI() {
		iv_repot = (ImageView) findViewById(R.id.iv_repot);
		iv_repot.setOnClickListener(this);
		tv_connum = (TextView) findViewById(R.id.tv_connum);
		Intent mIntent = getIntent();
		titleName = mIntent.getStringExtra("titleName");
		headTitleTv = (TextView) findViewById(R.id.head_title);
		headTitleTv.setText(titleName);
		picImg = (ImageView) findViewById(R.id.pic);
		titleSubTxt = (TextView) findViewById(R.id.title_sub);
		timeTxt = (TextView) findViewById(R.id.time);
		webView = (WebView) findViewById(R.id.wb);
		contentTxt = (TextView) findViewById(R.id.content);
		limitTxt = (TextView) findViewById(R.id.limit);
		backTxt = (ImageView) findViewById(R.id.left_btn);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		shareBtn = (ImageView) findViewById(R.id.share);
		backTxt.setOnClickListener(this);
		shareBtn.setOnClickListener(this);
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
		return R.layout.activity_preferential_detail;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		// The reply body travels in the message's Bundle under "msg" and is parsed by the case
		// that matches msg.what.
		String str = msg.getData().getString("msg");
		if (str != null && str.equals("")) {
			makeToast(str);
			closeProgress();
		} else {
			JSONObject json;
			switch (msg.what) {
			case 1:
				closeProgress();
				// The scroll view is shown only once the detail has arrived.
				scrollView.setVisibility(View.VISIBLE);
				try {
					json = new JSONObject(str);
					// The reply is turned back into text and handed to JsonObjectParse, whose
					// result is cast to CouponDetailBean.
					JsonObjectParse jsonParser = new JsonObjectParse(json
							.toString(), CouponDetailBean.class);
					currentBean = (CouponDetailBean) jsonParser.getObj();
					titleSubTxt.setText(currentBean.getTitle());
					timeTxt.setText(currentBean.getCreatedate_D());
					Document doc =Jsoup.parse(currentBean.getContent());
					Log.w("xxxx", 
							doc.html());
					
					
					
					
					String docHtml = doc.html();  
			        Document d = Jsoup.parse(docHtml);  
			        Log.w("bu", d.toString());  
			        Log.w("buhao", d.getElementsByTag("iframe").attr("src"));  
			        
			        
			        
			        
			        
			        
			        // A second parse of the same HTML body produces dox, whose text() becomes the
			        // plain body shown in contentTxt below.
			        Document doo =Jsoup.parse(currentBean.getContent());
					Log.w("xxxx", 
							doo.html());
					
					
					
					
					String docHtml2 = doo.html();  
			        Document dox = Jsoup.parse(docHtml2);  
			        dox.removeAttr("iframe");
			        
				 	if(d.getElementsByTag("iframe").attr("src")!=null){
				 		
			        webView.setVisibility(View.VISIBLE);
					webView.setBackgroundColor(Color.WHITE);
					
					// The settings are applied before loadUrl, so the page opens with JavaScript,
					// zoom, DOM storage and an 8 MB app cache in the app's cache directory, while
					// file access stays off.
					WebSettings webSettings = webView.getSettings();
					webSettings.setDefaultTextEncodingName("UTF-8");
					webSettings.supportMultipleWindows();
					webSettings.setJavaScriptEnabled(true);
					webSettings.setBuiltInZoomControls(true);
					webSettings.setSupportZoom(true);
					webSettings.setDomStorageEnabled(true); // 开启 DOM storage API
															// 功能
					webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
					// 8M
					String appCachePath = getApplicationContext()
							.getCacheDir().getAbsolutePath();
					webSettings.setAppCachePath(appCachePath);
					webSettings.setAllowFileAccess(false);
					webSettings.setAppCacheEnabled(true);
					
				 		// Elements.attr returns the src of the first matched iframe that has one.
				 		// Only http and https sources reach loadUrl; any other scheme, or no
				 		// scheme, leaves the WebView unloaded.
				 		String iframeSrc = d.getElementsByTag("iframe").attr("src");
				 		String iframeScheme = Uri.parse(iframeSrc).getScheme();
				 		if ("http".equalsIgnoreCase(iframeScheme)
				 				|| "https".equalsIgnoreCase(iframeScheme)) {
				 			webView.loadUrl(iframeSrc); 
				 		}
				 	}
						contentTxt
								.setText("        "+ dox.text());
						// The picture is requested only for a non-empty URL; otherwise picImg
						// keeps its layout default.
						if (currentBean.getImgurl() != null
								&& currentBean.getImgurl().length() > 0) {
							YidongApplication.AsyncImageLoader.ShowView(
									currentBean.getImgurl(), picImg);
						}
						// Joins the two date fields, so a start of A and an end of B give "有效期：
						// A至B".
						limitTxt.setText("有效期： " + currentBean.getStarttime_D() + "至"
								+ currentBean.getEndtime_D());
						tv_connum.setText("已下载"+currentBean.getUserrule_N()+"次");
						// The download count text is filled in, but the view is hidden.
						tv_connum.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 32:
				closeProgress();
				try {
					json = new JSONObject(str);
					// Only a "Message" key decides the toast: "OK" means the SMS was sent, and any
					// other value reports the server as busy. Without the key no toast appears,
					// but the popup still closes.
					if (json.has("Message")) {
						if (json.get("Message").toString().equals("OK")) {
							makeToast("短信已经发送");
						} else {
							makeToast("服务器繁忙");
						}
					}
					// phonePop is only built in showphonePop, which is also the only place the
					// request tagged 32 is sent.
					phonePop.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Loads each image synchronously from its URL through the application's image loader and sizes
	 * it to its intrinsic width and height; any failure returns null.
	 */
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable drawable = null;
			try {
				Bitmap bitMap = YidongApplication.AsyncImageLoader
						.loadImageFromUrl(source);
				drawable = new BitmapDrawable(bitMap);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight()); // set the image size
			return drawable;
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.share:
			// The share text prefers the app download link from the style bean and falls back to
			// the share_content string when no style bean is held.
			String content = "";
			if (YidongApplication.App.getStyleBean() != null) {
				content = "APP下载地址:"
						+ YidongApplication.App.getStyleBean().getWxurl();
			} else {
				content = mActivity.getResources().getString(R.string.share_content);
			}
			MyUtil.share(mActivity.getResources().getString(R.string.share_title),
					content, mActivity);
			break;
		case R.id.iv_repot:
			showphonePop();
			break;
		default:
			break;
		}
	}

	public void showphonePop() {
		// The layout is inflated and the focusable popup created only once; later calls reuse
		// both.
		if (phonePop == null) {
			view = LayoutInflater.from(this).inflate(
					R.layout.pop_poupphone, null);
			phonePop = new PopupWindow(view,
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, true);
		}
		// Views and listeners are looked up and set again on every call, so the fields always
		// point into the single inflated popup view.
		coup_name = (EditText) view.findViewById(R.id.coup_name);
		coup_phone = (EditText) view.findViewById(R.id.coup_phone);
		// Prefills the name and phone from the logged-in user when the application holds one.
		if (YidongApplication.App.getCurrentBean() != null) {
			coup_phone.setText(YidongApplication.App.getCurrentBean().getPhone());
			coup_name.setText(YidongApplication.App.getCurrentBean().getUsername());
		}
		coup_ok = (Button) view.findViewById(R.id.coup_ok);
		// Both buttons take the app's colour string, which Color.parseColor rejects with an
		// exception if it is not a valid colour.
		coup_ok.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		coup_cancel = (Button) view.findViewById(R.id.coup_cancel);
		coup_cancel.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		coup_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String phone = coup_phone.getText().toString();
				String name = coup_name.getText().toString();
				// An empty name is replaced by the guest label, so the request always carries a
				// name.
				if (name == null || name.length() < 1) {
					name = "游客 ";
				}
				// The request is sent only when MyUtil.isMobileNO accepts the phone number. It is
				// tagged 32 so its reply reaches the second case of myHandleMessage, and it uses
				// the coupon id from currentBean.
				if (MyUtil.isMobileNO(phone)) {
					HttpInterface.getCoupon(mActivity, mHandler, 0, 32, phone,
							name, currentBean.getId_N(), "");
				}else{
					makeToast("请输入有效的手机号码");
				}
			}
		});
		coup_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				phonePop.dismiss();
			}
		});
		// Focus is needed for the popup's two EditTexts to receive keyboard input.
		phonePop.setFocusable(true);
		phonePop.setOutsideTouchable(true);
		phonePop.setAnimationStyle(R.style.mypopwindow_anim_style);
		// Centres the popup in the window that holds the given view.
		phonePop.showAtLocation(view, Gravity.CENTER, 0, 0);
		phonePop.update();
	}
}
