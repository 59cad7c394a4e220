/*
 * Runs the paid-registration screen, which creates or re-checks an Alipay order, pays it and then
 * opens NewRegisterActivity. onCreate reads any saved order number from the "ORDER" preferences
 * and asks for the merchant settings (reply code 1), which are copied into the static Keys fields.
 * The pay button queries the saved order (code 56) or creates a new one (code 33). Both replies
 * build a signed order string, and AliPay.pay runs it on a worker thread that posts the result to
 * alipayHandler. A "9000" result is reported back as code 19, and a State "0" reply to that opens
 * NewRegisterActivity.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.sdk.AliPay;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterApilyActivity extends Activity implements View.OnClickListener {

	private EditText aply_number;
	private RegisterApilyActivity mActivity;

	/**
	 * Starts true and turns false only when the settings reply has an empty "alipay" account; the
	 * pay button then shows a toast and sends nothing.
	 */
	private boolean isalipay = true;

	/**
	 * Holds the order number from the last create-order reply, which is also saved under "order"
	 * in the preferences.
	 */
	private String order = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aplpay_register);
		mActivity = this;
		Log.d("Activity", mActivity.getClass().getName());
		// spOrder is read only here, so an order saved in case 33 is queried only after the
		// activity is created again.
		sp = getSharedPreferences("ORDER", MODE_PRIVATE);
		spOrder = sp.getString("order", "");
		initUI();
		// The reply arrives in case 1 of mHandler and fills the Keys fields that signing and
		// generateOrderString read.
		HttpInterface.getAliPay(mActivity, mHandler, 1, 1);
	}

	public static SharedPreferences sp;

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	private String getSignType() {
		// Yields sign_type="RSA", which is appended last, after the signature field.
		String getSignType = "sign_type=" + "\"" + "RSA" + "\"";
		return getSignType;
	}

	private void initUI() {
		RelativeLayout ll1 = (RelativeLayout) findViewById(R.id.ll1);
		if (getResources().getString(R.string.access_id).equals("53803536")) {
			ll1.setBackgroundResource(R.drawable.login_bg2);
		}
		aply_number = (EditText) findViewById(R.id.aply_number);
		RelativeLayout rl_login_head = (RelativeLayout) findViewById(R.id.login_head);
		rl_login_head.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		Button bt_back = (Button) findViewById(R.id.back);
		TextView tv_next = (TextView) findViewById(R.id.next);

		Button ply = (Button) findViewById(R.id.ply);

		ply.setOnClickListener(this);

		bt_back.setOnClickListener(this);
		tv_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.ply:
			if (!isalipay) {
				Toast.makeText(mActivity, "后台没有配置收款信息", 1).show();
				return;
			}
			showProgress();
			// A saved order is checked first (code 56) so it is not paid twice; without one, a new
			// order is requested (code 33).
			if (spOrder.length() > 0) {
				HttpInterface.postMember(mActivity, mHandler, 1, 56, spOrder,
						"querying");
			} else {
				HttpInterface.postMember(mActivity, mHandler, 1, 33, "",
						"querying");
			}

			break;
		}

	}

	/******************** 支付宝start *************************/

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String content = msg.getData().getString("msg");
			// An empty reply is dropped before any request code is looked at.
			if (content.length() == 0) {
				return;
			}
			switch (msg.what) {
			case 19:
				try {
					JSONObject jsonObj = new JSONObject(content);
					if (jsonObj.getString("State").equals("0")) {
						Toast.makeText(mActivity, "支付成功", 1).show();
						Intent intent = new Intent(mActivity,
								NewRegisterActivity.class);
						startActivity(intent);
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			// 支付宝
			case 1:
				if (!content.equals("")) {
					try {
						JSONObject ali = new JSONObject(content);
						if (ali.getString("alipay") == null
								|| ali.getString("alipay").isEmpty()) {
							isalipay = false;
						}
						// Seller, partner and both keys are replaced in the static Keys fields, so
						// every later order string and signature uses these values.
						if (ali.getString("alipay").length() > 0) {
							Log.e("1", Keys.DEFAULT_SELLER);
							Log.e("1", Keys.DEFAULT_PARTNER);
							Log.e("1", Keys.PUBLIC);
							Keys.DEFAULT_SELLER = ali.getString("alipay");// 账号
							Keys.DEFAULT_PARTNER = ali.getString("alipaypid");// 合作身份者
							Keys.PUBLIC = ali.getString("alipaykey1");
							Keys.PRIVATE = ali.getString("alipaykey2");
							Log.e("alipay", Keys.DEFAULT_SELLER);
							Log.e("alipaypid", Keys.DEFAULT_PARTNER);
							Log.e("PUBLIC", Keys.PUBLIC);
						}

					} catch (JSONException e1) {
						e1.printStackTrace();
					}

				}
				break;
			case 33:
				try {
					closeProgress();
					JSONObject json = new JSONObject(content);
					if (json.getString("State").equals("0")) {
						// Saving the number makes the next pay tap query this order instead of
						// creating another one.
						order = json.getString("OrderNo");
						SharedPreferences.Editor edit = sp.edit();
						edit.putString("order", order);
						edit.commit();
						// 价格
						String money = YidongApplication.App.getStyleBean()
								.getAlipay_price();
						// Double.parseDouble in generateOrderString throws on "", so an unset
						// price becomes "0".
						if (money.equals("")) {
							money = "0";
						}
						// 商品名称
						String name = getResources().getString(R.string.pay_name);
						String orderInfo = generateOrderString(order, money, name);
						// The signature covers the unsigned string; it is then URL-encoded and
						// appended as sign="…" followed by sign_type.
						String sign = Rsa.sign(orderInfo, Keys.PRIVATE);
						sign = URLEncoder.encode(sign);
						orderInfo += "&sign=\"" + sign + "\"&" + getSignType();
						Log.i(TAG, "info = " + orderInfo);
						final String orderInfo1 = orderInfo;
						Log.w("订单号", orderInfo1);
						// AliPay.pay blocks until the payment ends, so it runs off the main
						// thread; its result returns as code 0 through alipayHandler.
						Thread th = new Thread() {
							@Override
							public void run() {
								AliPay alipay = new AliPay(
										RegisterApilyActivity.this,
										alipayHandler);

								// 调用支付接口，获取支付结果
								String result = alipay.pay(orderInfo1);
								Log.i(TAG, "result = " + result);

								Message msg = new Message();
								msg.what = 0;
								msg.obj = result;
								alipayHandler.sendMessage(msg);
							}
						};
						th.start();
					} else {
						Toast.makeText(mActivity, "获取订单失败", 1).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 56:
				try {
					closeProgress();
					JSONObject jsonSelect = new JSONObject(content);
					if (jsonSelect.getString("State").equals("0")) {
						Toast.makeText(mActivity, "订单已经支付,可直接注册", 1).show();
						Intent intent = new Intent(mActivity,
								NewRegisterActivity.class);
						startActivity(intent);
						finish();
					} else if (jsonSelect.getString("State").equals("106")) {
						Toast.makeText(mActivity, "无效的订单请重新支付", 1).show();
						sp.edit().clear().commit();
						HttpInterface.postMember(mActivity, mHandler, 1, 33,
								"", "querying");
					} else {

						// 价格
						String money = YidongApplication.App.getStyleBean()
								.getAlipay_price();
						if (money.equals("")) {
							money = "0";
						}
						String name = getResources().getString(R.string.pay_name);
						String orderInfo = generateOrderString(spOrder, money,
								name);

						String sign = Rsa.sign(orderInfo, Keys.PRIVATE);
						// A null or empty signature means the keys could not sign, so the payment
						// is not started.
						if (sign == null || sign.equals("")) {
							Toast.makeText(mActivity, "支付宝公钥或者私钥无效", 1).show();
						} else {
							sign = URLEncoder.encode(sign);
							orderInfo += "&sign=\"" + sign + "\"&"
									+ getSignType();
							Log.i(TAG, "info = " + orderInfo);
							final String orderInfo1 = orderInfo;
							Log.w("订单号", orderInfo1);
							Thread th = new Thread() {
								@Override
								public void run() {
									AliPay alipay = new AliPay(
											RegisterApilyActivity.this,
											alipayHandler);

									// 调用支付接口，获取支付结果
									String result = alipay.pay(orderInfo1);
									Log.i(TAG, "result = " + result);

									Message msg = new Message();
									msg.what = 0;
									msg.obj = result;
									alipayHandler.sendMessage(msg);
								}
							};
							th.start();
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
	};
	private Handler alipayHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				String strRet = (String) msg.obj;
				Log.w(TAG, strRet);
				switch (msg.what) {
				case 0: {
					String s = strRet;
					try {
						String memo = "resultStatus={";
						// For a result such as resultStatus={9000};memo={…}, the start is the
						// index of "resultStatus=" plus the 14 characters of "resultStatus={", and
						// the end is "};memo=", which gives "9000". If either marker is missing,
						// substring throws and the catch below logs it.
						int imemoStart = strRet.indexOf("resultStatus=");
						imemoStart += memo.length();
						int imemoEnd = strRet.indexOf("};memo=");
						memo = strRet.substring(imemoStart, imemoEnd);
						if (memo.equals("9000")) {

							String commit = "&out_trade_no=";

							// "&out_trade_no=" is 14 characters, so Start lands on the opening
							// quote and Start + 1 skips it. End - 1 drops the closing quote before
							// "&subject=", so &out_trade_no="123"&subject= yields 123.
							int Start = s.indexOf("&out_trade_no");
							Start += commit.length();

							int End = s.indexOf("&subject=");
							commit = s.substring(Start + 1, End - 1);
							Log.w("发送", commit);

							// Code 19 reports the paid order; case 19 of mHandler opens
							// NewRegisterActivity when State is "0".
							HttpInterface.postMember(mActivity, mHandler, 1,
									19, commit, "paying");
						} else {
							Toast.makeText(mActivity,
									"支付失败状态码为" + memo, 1)
									.show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
					break;
				}
				super.handleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	private String TAG = "xiao";
	private ProgressDialog progressDialog = null;
	private String spOrder = "";

	@Override
	protected Dialog onCreateDialog(int id) {
		new AlertDialog.Builder(this);
		switch (id) {
		case 1:
			// Id 1 is the only dialog. showDialog calls this the first time, so progressDialog is
			// set before showProgress uses it.
			progressDialog = new ProgressDialog(this);
			return progressDialog;
		default:
			return null;
		}
	}

	private void showProgress() {
		showDialog(1);
		progressDialog.setContentView(R.layout.refreshicon);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	private void closeProgress() {
		// dismissDialog throws for an id that was never shown, so it is called only when the
		// dialog exists and is visible.
		if (progressDialog != null && progressDialog.isShowing()) {
			dismissDialog(1);
		}
	}

	// 创建订单信息
	public static String generateOrderString(String orderno, String money, String name) {
		StringBuilder sb = new StringBuilder();
		sb.append("partner=" + "\"");
		sb.append(Keys.DEFAULT_PARTNER);
		sb.append("\"&out_trade_no=\"");
		sb.append(orderno);
		sb.append("\"&subject=\"");
		sb.append(name);
		sb.append("\"&body=\"");
		sb.append(name);
		double totalPrice = 0.0;
		totalPrice = totalPrice + Double.parseDouble(money);

		sb.append("\"&total_fee=\"");
		sb.append(String.valueOf(totalPrice));
		sb.append("\"&notify_url=\"");
		// 网址
		sb.append(YidongApplication.App.getStyleBean().getAlipay_notify());
		sb.append("\"&service=\"mobile.securitypay.pay");
		sb.append("\"&_input_charset=\"UTF-8");
		sb.append("\"&return_url=\"");
		// Only the return address is URL-encoded; every other value is inserted unchanged between
		// the quotes.
		sb.append(URLEncoder.encode("http://m.alipay.com"));
		sb.append("\"&payment_type=\"1");
		sb.append("\"&seller_id=\"" + Keys.DEFAULT_SELLER);

		sb.append("\"&it_b_pay=" + "\"1m");

		sb.append("\"");
		return sb.toString();
	}

}
