/*
 * Shows the merchant center screen. It fills profile text from the merchant bean held by
 * YidongApplication, tints the header background and name with the app color, and sends taps on
 * the menu rows to other activities. On creation it sends request code 47 through
 * HttpInterface.diyLink. Replies come back through mHandler into myHandleMessage, which stores the
 * returned diyurl in link for the bs_link row. Tapping diy_photo opens a popup whose radio choice
 * sets p; confirming sends request code 48 through diyPhoto, and the URL in that reply opens in
 * MyWebViewActivity.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.BsDiyBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 商户中心
 *
 */
public class BusinessCenterActivity extends BaseActivity implements OnClickListener {

	private TextView back, headTitleTv;
	private BusinessCenterActivity mActivity;
	private TextView updateInformation, nickNameTxt, mName, emailTxt, telTxt, address, postno;

	private RelativeLayout updatePword, checkOutTxt;
	private LinearLayout shoppingcarLay, orderListLay, qrcodeLL;
	private RelativeLayout bgRl;
	private RelativeLayout bs_fav, erweimaLay;

	/**
	 * Every message is passed to myHandleMessage. The no-argument Handler binds to the looper of
	 * the thread that builds the activity, so replies are handled on that thread.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			myHandleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The 47 here is the message code that myHandleMessage matches. Until that reply arrives,
		// link stays null, so a tap on bs_link before then puts a null ZXing_Result extra.
		HttpInterface.diyLink(mActivity, mHandler, 0, 47,
				YidongApplication.App.getUid(),
				YidongApplication.App.getSecret());

	}

	@Override
	protected void initUI() {
		LinearLayout order = (LinearLayout) findViewById(R.id.order);
		order.setOnClickListener(this);
		LinearLayout life_active = (LinearLayout) findViewById(R.id.life_active);
		life_active.setOnClickListener(this);
		LinearLayout coupon = (LinearLayout) findViewById(R.id.coupon);
		coupon.setOnClickListener(this);
		LinearLayout product = (LinearLayout) findViewById(R.id.product);
		product.setOnClickListener(this);
		back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		headTitleTv = (TextView) findViewById(R.id.head_title);
		headTitleTv.setText("商户中心");

		updatePword = (RelativeLayout) findViewById(R.id.update_pw);
		checkOutTxt = (RelativeLayout) findViewById(R.id.checkout);
		String color = YidongApplication.App.getColor().substring(
				YidongApplication.App.getColor().length() - 7,
				YidongApplication.App.getColor().length());
		bgRl = (RelativeLayout) findViewById(R.id.bg_rl);
		// Color.parseColor throws IllegalArgumentException when the stored color string is not a
		// form it accepts, such as "#RRGGBB".
		bgRl.setBackgroundColor(Color.parseColor(YidongApplication.App
				.getColor()));
		updateInformation = (TextView) findViewById(R.id.update_information);
		nickNameTxt = (TextView) findViewById(R.id.nickname);
		mName = (TextView) findViewById(R.id.name);
		mName.setTextColor(Color.parseColor(YidongApplication.App.getColor()));

		emailTxt = (TextView) findViewById(R.id.email);
		telTxt = (TextView) findViewById(R.id.tel);
		address = (TextView) findViewById(R.id.address);
		postno = (TextView) findViewById(R.id.postno);
		// Each field is set only when its value is non-null and non-empty. When cname or truename
		// is missing, the layout's own text stays; address, email and tel fall back to "未填写!"
		// instead.
		if (YidongApplication.App.getBsBean() != null) {
			if (YidongApplication.App.getBsBean().getCname() != null
					&& YidongApplication.App.getBsBean().getCname().length() > 0) {
				nickNameTxt.setText(YidongApplication.App.getBsBean().getCname());
			}
			if (YidongApplication.App.getBsBean().getTruename() != null
					&& YidongApplication.App.getBsBean().getTruename().length() > 0) {
				mName.setText(YidongApplication.App.getBsBean().getTruename());
			}
			if (YidongApplication.App.getBsBean().getAddress() != null
					&& YidongApplication.App.getBsBean().getAddress().length() > 0) {
				address.setText(YidongApplication.App.getBsBean().getAddress());
			} else {
				address.setText("未填写!");
			}
			if (YidongApplication.App.getBsBean().getEmail() != null
					&& YidongApplication.App.getBsBean().getEmail().length() > 0) {
				emailTxt.setText(YidongApplication.App.getBsBean().getEmail());
			} else {
				emailTxt.setText("未填写!");
			}
			// Besides null and empty, the literal text "null" also counts as a missing phone
			// number.
			if (YidongApplication.App.getBsBean().getTelno() != null
					&& !"null".equals(YidongApplication.App.getBsBean().getTelno())
					&& YidongApplication.App.getBsBean().getTelno().length() > 0) {
				telTxt.setText(YidongApplication.App.getBsBean().getTelno());
			} else {
				telTxt.setText("未填写!");
			}
		}
		
		// This check sits outside the bean block. So with no bean at all, postno still gets "未填写"
		// while the other fields keep their layout text. A non-null empty postno is shown as
		// empty.
		if (YidongApplication.App.getBsBean() != null
				&& YidongApplication.App.getBsBean().getPostno() != null) {
			postno.setText(YidongApplication.App.getBsBean().getPostno());
			} else {
			postno.setText("未填写");
		}
		
		diy_photo = (LinearLayout) findViewById(R.id.diy_photo);
		bs_link = (LinearLayout) findViewById(R.id.bs_link);
		
		qrcodeLL = (LinearLayout) findViewById(R.id.qrcode_ll);
		qrcodeLL.setOnClickListener(this);
		shoppingcarLay = (LinearLayout) findViewById(R.id.shoppcart_ll);
		orderListLay = (LinearLayout) findViewById(R.id.order_ll);
		updatePword.setOnClickListener(this);
		checkOutTxt.setOnClickListener(this);
		updateInformation.setOnClickListener(this);
		diy_photo.setOnClickListener(this);
		bs_link.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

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
		return R.layout.business_center;
	}

	/**
	 * Most rows open their activity with a zoom transition and keep this screen on the back stack.
	 * checkout and update_information also call finish, so back does not return here.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			LoadingActivity.getIndex(mActivity);
			break;
		case R.id.qrcode_ll:
			Intent qrintent = new Intent(mActivity, BsQrActivity.class);
			startActivity(qrintent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomin);
			break;
		case R.id.update_pw:
			Intent uintent = new Intent(mActivity, ModificationPasswordActivity.class);
			startActivity(uintent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomin);
			break;
		case R.id.checkout:
			// The merchant bean is cleared before the login screen opens. The next visit to this
			// screen therefore shows no stale profile.
			YidongApplication.App.setBsBean(null);
			Intent intent = new Intent(mActivity, BusinessLoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			finish();
			break;

		case R.id.coupon:
			Intent intent6 = new Intent(mActivity,
					BusinessYouHuiQuanActivity.class);
			intent6.putExtra("titleName", "优惠券");
			startActivity(intent6);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.update_information:
			Intent pit = new Intent(mActivity, UpdateInformationActivity.class);
			startActivity(pit);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomin);
			finish();
			break;
		case R.id.life_active:
			Intent intent5 = new Intent(mActivity, BusinessCouponsActivity.class);
			intent5.putExtra("titleName", "活动");
			startActivity(intent5);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.product:
			Intent intent7 = new Intent(mActivity,
					BusinessProductsActivity.class);
			intent7.putExtra("titleName", "产品");
			startActivity(intent7);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.order:
			// Orders need a personal-center login held in getCurrentBean. Without one, the user is
			// sent to LoginActivity, and the login_success_activity extra names this class as the
			// screen to come back to.
			if (YidongApplication.App.getCurrentBean() != null) {
				Intent intent8 = new Intent(mActivity,
						BusinessOrderActivity.class);
				intent8.putExtra("titleName", "产品");
				startActivity(intent8);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}else {
				
				makeToast("请先登录个人中心查看哦^.^");
				Intent intent9 = new Intent(mActivity, LoginActivity.class);
				intent9.putExtra("login_success_activity", BusinessCenterActivity.class.getName());
				startActivity(intent9);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
			break;
		case R.id.bs_link:
			Intent litent = new Intent(mActivity, MyWebViewActivity.class);
			litent.putExtra("ZXing_Result", link);
			startActivity(litent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomin);
			break;
			
		case R.id.diy_photo:
			initpop();
			break;
		default:
			break;
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		if (content.equals("")) {
			makeToast(content);
			closeProgress();
		} else {
			switch (msg.what) {
			case 47:
				closeProgress();
				try {
					JSONObject json = new JSONObject(content);
					// A JSON object with no keys, like "{}", is skipped, so link keeps its earlier
					// value.
					if (json != null && json.length() > 0) {
						JsonObjectParse parse = new JsonObjectParse(
								json.toString(),BsDiyBean.class);
						BsDiyBean bean = (BsDiyBean) parse.getObj();
						link = bean.getDiyurl();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				break;
				
			// Code 48 is the reply to the request sent by the popup's confirm button in
			// initViewPop.
			case 48:
				closeProgress();
				try {
					JSONObject obj = new JSONObject(content);
					if(obj != null && obj.length() > 0){
						JsonObjectParse parse = new JsonObjectParse(obj.toString() , BsDiyBean.class);
						 BsDiyBean pbean = (BsDiyBean) parse.getObj();
						 // A null parsed bean, or an empty diyurl, means nothing is opened and
						 // nothing is logged.
						 String phlink = pbean != null ? pbean.getDiyurl() : null;
						if (phlink != null && phlink.length() > 0) {
							Intent intent = new Intent(mActivity,MyWebViewActivity.class);
							intent.putExtra("ZXing_Result", phlink);
							startActivity(intent);
							overridePendingTransition(R.anim.zoomin,R.anim.zoomin);		
							Log.i("商家图片link", phlink);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
		}
	}
	
	private View popView;
	private PopupWindow popupWindow;
	
	/**
	 * The popup view is inflated only on the first tap and reused afterwards. Its radio selection
	 * and p therefore carry over between showings.
	 */
	public void initpop(){
		
		if (popupWindow == null) {
			popView = LayoutInflater.from(this).inflate(R.layout.diy_photo, null);
			initViewPop();
			popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// The background is a ColorDrawable of 0, which is fully transparent. Together with
		// setOutsideTouchable and setFocusable below, this lets an outside touch or the back key
		// close the popup.
		ColorDrawable cd = new ColorDrawable(0);
		popupWindow.setBackgroundDrawable(cd);

			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// The whole activity window is dimmed to 40% opacity while the popup shows. The
			// dismiss listener sets alpha back to 1.
			lp.alpha = 0.4f;
			getWindow().setAttributes(lp);

		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// The popup is centered on the decor view, then shifted by 5 and 15 pixels on x and y.
		popupWindow
				.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER,
						5, 15);
		popupWindow.update();
		// A new listener is set on each showing and replaces the earlier one. Any way of closing
		// the popup, cancel, confirm or an outside touch, restores the window alpha.
		popupWindow
				.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {

							WindowManager.LayoutParams lp = mActivity.getWindow()
									.getAttributes();
							lp.alpha = 1f;
							mActivity.getWindow().setAttributes(lp);

					}
				});
	}
	
	/**
	 * Holds the choice sent as the last argument of diyPhoto: 0 when rb_logo is checked, 1 when
	 * rb_phs is. It starts at 0, so confirming without touching the radios sends 0.
	 */
	private int p = 0;

	private RadioGroup rgoup;
	private RadioButton rb_logo;
	private RadioButton rb_phs;
	private LinearLayout diy_photo;
	private LinearLayout bs_link;
	/**
	 * This is the diyurl from the code 47 reply. It is passed as the ZXing_Result extra when
	 * bs_link is tapped.
	 */
	private String link;


	
	/**
	 * Needs popView to be inflated already; initpop calls it only once, right after inflation. It
	 * wires the radio group to p and sets up the two buttons.
	 */
	public void initViewPop() {
		TextView confirm = (TextView) popView.findViewById(R.id.confirm);
		TextView cancel = (TextView) popView.findViewById(R.id.cancel);

		rgoup = (RadioGroup) popView.findViewById(R.id.rgoup);
		rb_logo = (RadioButton) popView.findViewById(R.id.rb_logo);
		rb_phs = (RadioButton) popView.findViewById(R.id.rb_phs);
		rgoup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group,
					int checkedId) {

				// The checked id is compared with the ids of the two buttons. A check on any other
				// id leaves p unchanged.
				if (rb_logo.getId() == checkedId) {
					p = 0;
				}else if (rb_phs.getId() == checkedId) {
					p = 1;
				}
			}
		});

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				popupWindow.dismiss();
			}
		});

		confirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The request carries the user id, the secret and p. Its reply arrives in
				// myHandleMessage as code 48. The popup is dismissed at once, without waiting for
				// the reply.
				HttpInterface.diyPhoto(mActivity, mHandler, 0, 48,
						YidongApplication.App.getUid(),
						YidongApplication.App.getSecret(),p);
				popupWindow.dismiss();
			}
		});
	}
}
