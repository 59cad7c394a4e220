/*
 * Shows the signed-in user's personal center. It fills in the profile, points and balance from a
 * fresh login reply, and sends row taps to other screens. Network replies come back through
 * myHandleMessage, keyed by the number given to each HttpInterface call, and some replies start
 * the next request: the login reply (1) triggers a cash-status query (64), and a payout reply (61)
 * triggers a new login so the balance is redrawn. A withdrawal starts in a popup that collects an
 * Alipay account and name, saving changed details (46) before asking for payment (61). An
 * invite-code reply (65) unlocks the invite rows, whose SMS and WeChat Moments shares report back
 * through the ShareSDK callbacks and handleMessage.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elfin.jsonparse.JsonObjectParse;
import com.mob.tools.utils.UIHandler;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.PersonalcenterAdapter;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.beans.UserBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IndividualCenterActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, Handler.Callback {
	IndividualCenterActivity mActivity;
	RelativeLayout updateNickNameTxt;
	RelativeLayout checkOutTxt;
	TextView updatePword;
	TextView headTitleTv;
	TextView bindTelTxt;
	TextView nickNameTxt ;
	TextView emailTxt ;
	TextView telTxt;
	Intent intent = null;
	private LinearLayout shoppcartLL;
	private LinearLayout qrcodeLL;
	private LinearLayout mynewsLL;
	private LinearLayout distributionLL;
	private RelativeLayout passwordLL;
	private LinearLayout myTieziLL;
	private LinearLayout myactive;
	private LinearLayout myoffline;
	/**
	 * Created on the first withdrawal tap and reused after that, together with popView.
	 */
	private PopupWindow popupWindow;
	private LinearLayout rebateLL;
	private ImageView mOdify;
	private ImageView short_message,wechatmon;
	private LinearLayout orderLL;
	private LinearLayout collectLL;
	private TextView refesh;
	private TextView cashback;
	private LinearLayout ll_jifen,ll_money,ll_yaoqing;
	private TextView jifen,money,back;
	private ImageView img;
	private RelativeLayout bgRl;
	private View popView;
	/**
	 * Invite code from the 65 reply; it stays null until that reply arrives with status 1, and it
	 * is spliced into both share texts.
	 */
	private String invicard;
	private static final int MSG_TOAST = 1;
	/**
	 * Set as what on every share callback message; handleMessage switches on arg1 instead (1 done,
	 * 2 error, 3 cancelled).
	 */
	private static final int MSG_ACTION_CCALLBACK = 2;
	private static final int MSG_CANCEL_NOTIFY = 3;
	private GridView mGdv;
	private PersonalcenterAdapter mPAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
		return R.layout.activity_individual_center;
	}

	@Override
	protected void initUI() {
		// Self reference used inside the anonymous listeners and passed to HttpInterface and
		// ShareSDK as the context.
		mActivity = this;
		// ShareSDK is initialised here so the getPlatform calls in onClick find it ready.
		ShareSDK.initSDK(mActivity);
		mGdv = (GridView) findViewById(R.id.gdv);
		mPAdapter = new PersonalcenterAdapter(mActivity);
		mGdv.setAdapter(mPAdapter);
		mGdv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
		myactive = (LinearLayout) findViewById(R.id.myactive);
		myactive.setOnClickListener(this);
		
		myTieziLL = (LinearLayout) findViewById(R.id.mytiezi);
		myTieziLL.setOnClickListener(this);
		
		bgRl = (RelativeLayout) findViewById(R.id.bg_rl);
		mynewsLL = (LinearLayout) findViewById(R.id.mynews);
		mynewsLL.setOnClickListener(this);
		
		refesh = (TextView) findViewById(R.id.refesh);
		cashback = (TextView) findViewById(R.id.cashback);
		refesh.setOnClickListener(this);
		cashback.setOnClickListener(this);
		
		ll_jifen = (LinearLayout) findViewById(R.id.ll_jifen);
		ll_money = (LinearLayout) findViewById(R.id.ll_money);
		jifen = (TextView) findViewById(R.id.jifen);
		money = (TextView) findViewById(R.id.money);
		back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		headTitleTv = (TextView) findViewById(R.id.head_title);
		headTitleTv.setText("个人中心");
		updatePword = (TextView) findViewById(R.id.update_pw);
		checkOutTxt = (RelativeLayout) findViewById(R.id.checkout);
		bindTelTxt = (TextView) findViewById(R.id.bind_tel);
		GradientDrawable background = (GradientDrawable) bindTelTxt.getBackground();
		// The application's theme color string is parsed for each of these views; Color.parseColor
		// throws IllegalArgumentException if the string is not a valid color.
		bgRl.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		bindTelTxt.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		nickNameTxt = (TextView) findViewById(R.id.nickname);
		emailTxt = (TextView) findViewById(R.id.email);
		emailTxt.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
		telTxt = (TextView) findViewById(R.id.tel);
		telTxt.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
		shoppcartLL = (LinearLayout) findViewById(R.id.shoppcart_ll);
		
		updatePword.setOnClickListener(this);
		checkOutTxt.setOnClickListener(this);
		myoffline = (LinearLayout) findViewById(R.id.myoffline);
		myoffline.setOnClickListener(this);
		
		
		orderLL = (LinearLayout) findViewById(R.id.order_ll);
		orderLL.setOnClickListener(this);
		collectLL = (LinearLayout) findViewById(R.id.collect_ll);
		collectLL.setOnClickListener(this);
		distributionLL = (LinearLayout) findViewById(R.id.distribution_ll);
		rebateLL = (LinearLayout) findViewById(R.id.rebate_ll);
		rebateLL.setOnClickListener(this);
		qrcodeLL = (LinearLayout) findViewById(R.id.qrcode_ll);
		qrcodeLL.setOnClickListener(this);
		passwordLL = (RelativeLayout) findViewById(R.id.password_ll);
		passwordLL.setOnClickListener(this);
		mOdify = (ImageView) findViewById(R.id.modify);
		mOdify.setOnClickListener(this);
		ll_yaoqing = (LinearLayout) findViewById(R.id.yaoqing);
		
		short_message = (ImageView) findViewById(R.id.short_message);
		wechatmon = (ImageView) findViewById(R.id.wechatmon);
		wechatmon.setOnClickListener(this);
		short_message.setOnClickListener(this);
		
		// Only state "0" attaches the click listener, so with any other state, taps on this view
		// never reach the bind_tel case.
		if ("0".equals(YidongApplication.App.getCurrentBean().getState())) {
			bindTelTxt.setText("绑定手机");
			bindTelTxt.setOnClickListener(this);
		}else {
			bindTelTxt.setText("已验证");
		}
		shoppcartLL.setOnClickListener(this);
		img = (ImageView) findViewById(R.id.imageView1);
		
		// Logs in again with the stored credentials to get fresh user data; the reply arrives as
		// case 1 and chains on to the cash-status query.
		HttpInterface.login(mActivity, mHandler, 0, 1,YidongApplication.App.getUserName(),YidongApplication.App.getUserPassword());
		getCard();
	}

	/**
	 * Asks for the invite code only when the current user's phone is non-null and passes
	 * MyUtil.isMobileNO; otherwise no 65 request is sent and the invite rows are left untouched.
	 */
	private void getCard() {
		if (YidongApplication.App.getCurrentBean().getPhone()!=null && 
				MyUtil.isMobileNO(YidongApplication.App.getCurrentBean().getPhone())) {
			HttpInterface.getYaoYue(mActivity, mHandler, 1, 65, "GetInviteCode", YidongApplication.App.getCurrentBean().getPhone());
		}
	}

	/**
	 * Walks every navigation entry of every index bean and shows a row when the entry's Tid_N
	 * equals that row's code, hiding it otherwise; because each entry writes every row, later
	 * entries override earlier ones.
	 */
	private void setVisibility() {
		ArrayList<IndexBean> indexBeans = YidongApplication.App.getIndexBeans();
		for (int i = 0; i < indexBeans.size(); i++) {
			IndexBean indexBean = indexBeans.get(i);
			ArrayList<CustomerNavigationBean> customerData = indexBean.getCustomerData();
			for (int j = 0; j < customerData.size(); j++) {
				CustomerNavigationBean customerNavigationBean = customerData.get(j);
				if (customerNavigationBean.getTid_N().equals("3")) {
					shoppcartLL.setVisibility(View.VISIBLE);
					orderLL.setVisibility(View.VISIBLE);
				}else {
					shoppcartLL.setVisibility(View.GONE);
					orderLL.setVisibility(View.GONE);
				}
				
				if (customerNavigationBean.getTid_N().equals("31")) {
					distributionLL.setVisibility(View.VISIBLE);
				}else {
					distributionLL.setVisibility(View.GONE);
				}
				
				if (customerNavigationBean.getTid_N().equals("25")) {
					qrcodeLL.setVisibility(View.VISIBLE);
				}else {
					qrcodeLL.setVisibility(View.GONE);
				}
				
				if (customerNavigationBean.getTid_N().equals("7")) {
					mynewsLL.setVisibility(View.VISIBLE);
				}else {
					mynewsLL.setVisibility(View.GONE);
				}
				if (customerNavigationBean.getTid_N().equals("26")) {
					myTieziLL.setVisibility(View.VISIBLE);
				}else {
					myTieziLL.setVisibility(View.GONE);
				}
				
				if (customerNavigationBean.getTid_N().equals("5")) {
					myactive.setVisibility(View.VISIBLE);
				}else {
					myactive.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Copies the non-empty profile fields into the header; a null bean changes nothing, and null
	 * or empty fields keep the view's current text.
	 */
	private void setTextStr(UserBean usBean) {
		if (usBean != null) {
			if (usBean.getUsername() != null && usBean.getUsername().length()>0) {
				nickNameTxt.setText(usBean.getUsername());
			}
			// A non-empty true name overwrites the user name set just above, so the name row shows
			// Truename when both exist.
			if (usBean.getTruename() != null && usBean.getTruename().length()>0) {
				nickNameTxt.setText(usBean.getTruename());
			}
			if (usBean.getEmail() != null && usBean.getEmail().length()>0) {
				emailTxt.setText(usBean.getEmail());
			}
			if (usBean.getPhone() != null && usBean.getPhone().length()>0) {
				telTxt.setText(usBean.getPhone());
			}
			// Only a group name of exactly "VIP会员" shows the badge image; nothing here hides it
			// again.
			if (usBean.getGpname().equals("VIP会员")) {
				img.setVisibility(View.VISIBLE);
			}
			
			// Points, balance and the rebate row are shown only when the style's Fanli flag is
			// "On"; the balance is wrapped as ￥ + amount + 元, so "12.5" becomes ￥12.5元.
			if (YidongApplication.App.getStyleBean().getFanli().equals("On")) {
				rebateLL.setVisibility(View.VISIBLE);
				ll_jifen.setVisibility(View.VISIBLE);
				ll_money.setVisibility(View.VISIBLE);
				if (usBean.getPoint() != null) {
					jifen.setText(usBean.getPoint());
				}
				if (usBean.getMoney() != null) {
					money.setText("￥"+usBean.getMoney()+"元");
				}
			}
		}
	}
	
	/**
	 * Closes the screen directly, unlike the back TextView case, which goes through
	 * LoadingActivity.getIndex.
	 */
	public void back(View v) {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			LoadingActivity.getIndex(mActivity);
			break;
		case R.id.collect_ll:
			Intent collectIntent = new Intent(mActivity, CollectionActivity.class);
			startActivity(collectIntent);
			this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.modify:
			intent = new Intent(mActivity,UpdateNickNameActivity.class);
			startActivity(intent);
			this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.shoppcart_ll:
			// A fresh key from MyUtil.generateCarKey is passed to the cart screen as the cartkey
			// extra on every tap.
			String  cartkey = MyUtil.generateCarKey();
			Intent carintent = new Intent(mActivity,ShoppingCarActivity.class);
			carintent.putExtra("cartkey", cartkey);
			startActivity(carintent);
			this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.order_ll:
			String access_id = YidongApplication.App.getAccess_id();
			Intent orderintent = null;
			// Accounts whose access id equals the access_x string resource get
			// OrderListManActivity; all others get OrderListActivity.
			if (access_id.equals(getResources().getString(R.string.access_x))) {
				orderintent = new Intent(mActivity,OrderListManActivity.class);
			}else {
				orderintent = new Intent(mActivity,OrderListActivity.class);
			}
			startActivity(orderintent);
			this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.rebate_ll:
			Intent indent = new Intent(mActivity,DescriptionActivity.class);
			startActivity(indent);
			this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			// Unlike the other rows, the rebate row also finishes this screen after starting the
			// description screen.
			finish();
			break;
		case R.id.bind_tel:
			intent = new Intent();
			// The number currently shown in the tel view is passed along, trimmed, as the tel
			// extra.
			intent.putExtra("tel", telTxt.getText().toString().trim());
			intent.setClass(mActivity,BindTelActivity.class);
			startActivity(intent);
			this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.refesh:
			// The progress indicator opened here is closed in myHandleMessage when the login reply
			// arrives.
			showProgress();
			HttpInterface.login(mActivity, mHandler, 0, 1, YidongApplication.App.getUserName(), YidongApplication.App.getUserPassword());
			break;
		case R.id.cashback:
			initPop();
			break;
		case R.id.short_message://短信
			Platform.ShareParams sMessage = new Platform.ShareParams();
			sMessage.setTitle("邀请好友拿积分");
			// The invite code and the style's wxurl go into the message text; the same url is also
			// set as the share link.
			sMessage.setText("快来注册拿红包吧,邀请码是"+invicard+","+YidongApplication.App.getStyleBean().getWxurl());
			sMessage.setImageUrl(YidongApplication.App.getStyleBean().getAppicon());
			sMessage.setUrl(YidongApplication.App.getStyleBean().getWxurl());
			Platform shortmessage = ShareSDK.getPlatform(this, ShortMessage.NAME);
			// Registering this activity routes the outcome to onComplete, onError or onCancel.
			shortmessage.setPlatformActionListener(this);
			shortmessage.share(sMessage);
			break;
		case R.id.wechatmon:
			
			Platform.ShareParams wechatMoments = new Platform.ShareParams();
			wechatMoments.setTitle("邀请好友拿积分");
			wechatMoments.setText("快来注册拿红包吧,邀请码是"+invicard+","+YidongApplication.App.getStyleBean().getWxurl());
			wechatMoments.setImageUrl(YidongApplication.App.getStyleBean().getAppicon());
			wechatMoments.setUrl(YidongApplication.App.getStyleBean().getWxurl());
			
			Platform weixin = ShareSDK.getPlatform(this,WechatMoments.NAME);
			weixin.setPlatformActionListener(this);
			weixin.share(wechatMoments);
			break;
		case R.id.myoffline:
			Intent offline = new Intent(mActivity,MyOfflineActivity.class);
			startActivity(offline);
			this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.password_ll:
			intent = new Intent(mActivity,UpdatePasswordActivity.class);
			startActivity(intent);
			this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.checkout:
			// Clearing the current bean and person info signs the user out; the extra names this
			// class under login_success_activity, and this screen finishes so it is not left under
			// the login screen.
			YidongApplication.App.setCurrentBean(null);
			YidongApplication.App.setPesernInfo(null);
			intent = new Intent(mActivity,LoginActivity.class);
			intent.putExtra("login_success_activity", IndividualCenterActivity.class.getName());
			startActivity(intent);
			this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			finish();
			break;
		default:
			break;
		}
		
	}
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		// Every reply carries its body under the msg key; an empty body shows a toast and returns
		// at once.
		String str = msg.getData().getString("msg");
		if (str.equals("")) {
			makeToast("无任何数据");
			return;
		}
		closeProgress();
		JSONObject obj;
		// Each case number matches the number passed by the HttpInterface call in this class that
		// sent the request: 1 login, 46 account update, 61 payout, 64 cash status, 65 invite code.
		switch (msg.what) {
		case 1:
			try {
				obj = new JSONObject(str);
				// A State of "106" ends with a refresh-failed toast and nothing is updated; any
				// other body, with or without State, is parsed as a UserBean.
				if (obj.has("State")) {
					String state = obj.getString("State");
					if (state.equals("106")) {
						makeToast("信息刷新失败");
						return;
					}
				}
				JsonObjectParse parse = new JsonObjectParse(obj.toString(), UserBean.class);
				UserBean bean = (UserBean) parse.getObj();
				// The parsed bean replaces the application's current user, so later getCurrentBean
				// reads see the fresh balance and Alipay details.
				YidongApplication.App.setCurrentBean(bean);
				setTextStr(bean);
				// Any positive balance shows the cash button here, but the 64 reply that follows
				// hides it again unless the balance is at least 100; for example, 50 is shown and
				// then hidden.
				if (bean != null && bean.getMoney() != null && Double.valueOf(bean.getMoney())>0) {
					cashback.setVisibility(View.VISIBLE);
				}else {
					cashback.setVisibility(View.GONE);
				}
				HttpInterface.postCashPay(mActivity, mHandler, 1, 64,
						"querying");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			break;

		case 46:
			try {
				obj = new JSONObject(str);
				String state = obj.getString("State");
				// Only State "0", after the Alipay details are saved, goes on to request the
				// payout; any other State stops with a failure toast.
				if (state.equals("0")) {
					HttpInterface.postCashPay(mActivity, mHandler, 1, 61,
							"paying");
				}else {
					makeToast("提现失败,更新支付宝信息有误");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			break;
		case 61:
			try {
				JSONObject json = new JSONObject(str);
				// State "0" reports success, "302" reports that a request is still being
				// processed, and anything else reports failure.
				if (json.getString("State").equals("0")) {
					makeToast("提交请求成功，请耐心等待商家返现^_^");
				}else if(json.getString("State").equals("302")){
					makeToast("正在处理中^_^...");
				}
				else {
					makeToast("提现失败-_-!!");
				}
				// Whatever the outcome, a new login refreshes the balance, and through cases 1 and
				// 64 this redraws the cash button.
				showProgress();
				HttpInterface.login(mActivity, mHandler, 0, 1, YidongApplication.App.getUserName(), YidongApplication.App.getUserPassword());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			break;
		case 64:
			try {
				JSONObject jsonObj = new JSONObject(str);
				if (jsonObj.getString("State").equals("0")) {
					// With State "0", a balance of 100 or more enables the button labelled 立即提现;
					// for example, 99.9 hides it and 100 shows it.
					if (Double.valueOf(YidongApplication.App.getCurrentBean().getMoney())>=100) {
						cashback.setVisibility(View.VISIBLE);
						cashback.setText("立即提现");
						cashback.setEnabled(true);
					}else {
						cashback.setVisibility(View.GONE);
					}
				}else if(jsonObj.getString("State").equals("302")){
					cashback.setVisibility(View.VISIBLE);
					cashback.setText("提现正在处理");
					cashback.setEnabled(false);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			break;
		case 65:
			try {
				JSONObject jsonyy = new JSONObject(str);
				// Status "1" shows the offline and invite rows and stores the code both in
				// invicard and on the current user; any other status hides both rows.
				if (jsonyy.getString("status").equals("1")) {
					myoffline.setVisibility(View.VISIBLE);
					ll_yaoqing.setVisibility(View.VISIBLE);
					invicard = jsonyy.getString("message");
					YidongApplication.App.getCurrentBean().setMessage(invicard);
				}else {
					myoffline.setVisibility(View.GONE);
					ll_yaoqing.setVisibility(View.GONE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Opens the withdrawal popup over the dimmed screen, prefilled with the stored Alipay account
	 * and card; confirming sends either a payout or an account update first.
	 */
	private void initPop() {
		if (popupWindow == null) {
				LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				popView = mLayoutInflater.inflate(R.layout.alipay_info, null);
				popupWindow = new PopupWindow(popView,  WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
		}
		// Both fields are refilled from the current user on every call, so edits left in a
		// cancelled popup are discarded.
		final EditText alipayInfo = (EditText) popView.findViewById(R.id.alipayInfo);
		final EditText alipayName = (EditText) popView.findViewById(R.id.alipayName);
		TextView queding = (TextView) popView.findViewById(R.id.queding);
		TextView quxiao = (TextView) popView.findViewById(R.id.quxiao);
		alipayInfo.setText(YidongApplication.App.getCurrentBean().getAlipay());
		alipayName.setText(YidongApplication.App.getCurrentBean().getCard());
		// Listeners are replaced on every call, so only one confirm handler is attached at a time.
		queding.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final String alipayInfoStr = alipayInfo.getText().toString();
				final String alipayNameStr = alipayName.getText().toString();
				// Both fields must be non-empty; otherwise the popup stays open and a toast asks
				// for them.
				if (alipayInfoStr.length() != 0
						&& alipayNameStr.length() != 0) {
					if (popupWindow != null && popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
					showProgress();
					// When neither field differs from the stored Alipay account and card, the
					// update step is skipped and payment is requested directly as 61; otherwise
					// the details are saved first as 46, whose reply starts the payout.
					if (alipayInfoStr.equals(YidongApplication.App.getCurrentBean().getAlipay())&& alipayNameStr.equals(YidongApplication.App.getCurrentBean().getCard())) {
						HttpInterface.postCashPay(mActivity, mHandler,
								1, 61,
								"paying");
					}else {
						// A null or empty address is replaced by a placeholder before sending, and
						// the placeholder is also stored on the current user.
						if (YidongApplication.App.getCurrentBean().getAddress() == null || YidongApplication.App.getCurrentBean().getAddress().equals("")) {
							YidongApplication.App.getCurrentBean().setAddress("暂无地址");
						}
						HttpInterface
								.modifyConsumerInfo(
										mActivity,
										mHandler,
										0,
										46,
										YidongApplication.App
												.getCurrentBean().getUid(),
										YidongApplication.App
												.getCurrentBean().getUkey(),
										"",
										"",
										YidongApplication.App
												.getCurrentBean()
												.getTruename(),
										YidongApplication.App
												.getCurrentBean().getGender(),
										YidongApplication.App
												.getCurrentBean().getAddress(),
										YidongApplication.App
												.getCurrentBean().getPhone(),
										alipayInfoStr, alipayNameStr);
					}
				}else {
					makeToast("支付宝账号或名称不能为空~");
				}
			}
		});
		quxiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {// 关闭

				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}

			}
		});
		// A background drawable lets outside touches dismiss the popup; this one is fully
		// transparent.
		ColorDrawable cd = new ColorDrawable(0x0000000);
		popupWindow.setBackgroundDrawable(cd);
		// Dims the whole activity window to 40 percent alpha while the popup is open.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 5, 15);
		popupWindow.update();
		// Restores full window alpha however the popup is dismissed, whether by confirm, cancel or
		// an outside touch.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
			}
		});
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.arg1) {
			case 1: {
				// 成功
				System.out.println("分享回调成功------------");
			} break;
			case 2: {
				// 失败
				Toast.makeText(this, "分享失败", 10000).show();
			} break;
			case 3: {
				// 取消
				Toast.makeText(this, "分享取消", 10000).show();
			} break;
		}
		return false;
	}

	@Override
	public void onCancel(Platform platform, int action) {
			Message msg = new Message();
			msg.what = MSG_ACTION_CCALLBACK;
			msg.arg1 = 3;
			msg.arg2 = action;
			msg.obj = platform;
			UIHandler.sendMessage(msg, this);
		}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
			// Packs success as arg1 1; the result map is not forwarded.
			Message msg = new Message();
			msg.what = MSG_ACTION_CCALLBACK;
			msg.arg1 = 1;
			msg.arg2 = action;
			msg.obj = platform;
			UIHandler.sendMessage(msg, this);
		}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
			t.printStackTrace();
			Message msg = new Message();
			msg.what = MSG_ACTION_CCALLBACK;
			msg.arg1 = 2;
			msg.arg2 = action;
			msg.obj = t;
			UIHandler.sendMessage(msg, this);
		}
}
