/*
 * Collects the buyer's contact details for an order and either submits it to the backend or, for a
 * guest, pays it through Alipay. onCreate reads the order data from the Intent extras, choosing
 * which ones by the "flag" extra. onClick validates the form and calls an HttpInterface method
 * with mHandler and a request code; that code (22, 18 or 33) comes back as msg.what in
 * myHandleMessage. Codes 22 and 18 lead to an order list screen. Code 33 loads Alipay settings
 * into the static Keys fields, signs an order string and runs AliPay on a worker thread, whose
 * result reaches alipayHandler.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.sdk.AliPay;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单信息页
 */
public class WriteUserMsgActivity extends BaseActivity implements View.OnClickListener {
	EditText nameEdit;
	EditText callEdit;
	EditText telEdit;
	EditText memoEdit;
	EditText addressEdit;
	Button confirmBtn;
	String shopid="",tel,username;
	/**
	 * Class name of the calling activity; onCreate and onClick branch on it, and it picks the
	 * order list screen after code 22.
	 */
	String flag="";
	private AlertDialog dialog;
	WriteUserMsgActivity mActivity;
	String pname = "";
	String price = "";
	String num = "";
	/**
	 * Set only for the shopping-car flow. When above zero, the Alipay step uses it in place of the
	 * per-item price.
	 */
	double totalprice;
	private LinearLayout write_ticket_infos;
	private RadioGroup rg_writeUM_ticket;
	private Spinner mProvince,mCityr;
	private boolean isalipay =false;
	private RadioButton write_yes,write_no;
	private String ticket_text;
	private Switch billSwitch;
	private String TAG = "xiao";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The caller passes its own class name here, and it decides which extras are read below.
		flag = getIntent().getExtras().getString("flag");
		if(CommodityDetailActivity.class != null || CommoditymanActivity.class !=null){
			if (flag.equals(CommodityDetailActivity.class.getName()) || flag.equals(ShopCommodityActivity.class.getName())) {
				shopid = getIntent().getExtras().getString("shopid");
				pname = getIntent().getExtras().getString("pname");
				price = getIntent().getExtras().getString("price");
				num = getIntent().getExtras().getString("num");
			}else if (flag.equals(ShoppingCarActivity.class.getName())) {
				// A cart order arrives as a single total, so num is fixed at "1" so that total
				// times num stays the total in the payment step.
				totalprice = getIntent().getExtras().getDouble("totalprice");
				num = "1";
			}else if(flag.equals(CommoditymanActivity.class.getName())){
				shopid = getIntent().getExtras().getString("shopid");
				pname = getIntent().getExtras().getString("pname");
				price = getIntent().getExtras().getString("price");
				num = getIntent().getExtras().getString("num");
			}
		}
	}

	@Override
	protected void initUI() {
		ImageView homeBtn = (ImageView) findViewById(R.id.right_btn);
		homeBtn.setVisibility(View.INVISIBLE);
		ImageView backBtn = (ImageView) findViewById(R.id.left_btn);
		TextView title = (TextView) findViewById(R.id.head_title);
		title.setText("填写信息");
		write_ticket_infos = (LinearLayout) findViewById(R.id.write_ticket_infos);
		rg_writeUM_ticket = (RadioGroup) findViewById(R.id.rg_writeUM_ticket);
		write_yes = (RadioButton) findViewById(R.id.write_yes);
		write_no = (RadioButton) findViewById(R.id.write_no);
		mProvince = (Spinner) findViewById(R.id.province);
		mCityr = (Spinner) findViewById(R.id.city);
		mProvince.setPrompt("省/直辖市");
		mCityr.setPrompt("城市");
		billSwitch = (Switch) findViewById(R.id.bill_switch);
		// The switch shows or hides the invoice section; turning it off also records "否" in
		// ticket_text.
		billSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					write_ticket_infos.setVisibility(View.VISIBLE);
				}else{
					write_ticket_infos.setVisibility(View.GONE);
					 ticket_text="否";
				}
			}
		});
		nameEdit = (EditText) findViewById(R.id.username);
		callEdit = (EditText) findViewById(R.id.call);
		telEdit = (EditText) findViewById(R.id.tel);
		memoEdit = (EditText) findViewById(R.id.memo);
		addressEdit = (EditText) findViewById(R.id.address);
		confirmBtn = (Button) findViewById(R.id.confirm);
		
		backBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
		// For a signed-in user the form is prefilled from the current bean, and its phone fills
		// both phone fields.
		if(YidongApplication.App.getCurrentBean() != null) {
			telEdit.setText(YidongApplication.App.getCurrentBean().getPhone());
			nameEdit.setText(YidongApplication.App.getCurrentBean().getTruename());
			callEdit.setText(YidongApplication.App.getCurrentBean().getPhone());
			addressEdit.setText(YidongApplication.App.getCurrentBean().getAddress());
		}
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
		return R.layout.activity_write_user_msg;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;			
		case R.id.write_people:
			write_ticket_infos.setVisibility(View.VISIBLE);
			 dialog.dismiss();
			break;
		case R.id.write_one:
			dialog.dismiss();
			write_ticket_infos.setVisibility(View.GONE);
			break;
		case R.id.confirm:
			Log.w("xxx", "xxx");
			username = nameEdit.getText().toString().trim();
			
			String call = callEdit.getText().toString().trim();
			tel = telEdit.getText().toString().trim();
			String memo = memoEdit.getText().toString().trim();
			String address = addressEdit.getText().toString().trim();
			// A name and a mobile number that passes MyUtil.isMobileNO are required before any
			// request is sent; call, memo and address are not checked.
			if (username==null||username.length()<=0) {
				makeToast("请输入联系人姓名");
				return; 
			}
			if (!MyUtil.isMobileNO(tel)) {
				makeToast("请输入手机号码!");
				return;
			}
			//生成cartkey
			String cartkey = MyUtil.generateCarKey();
			
			if (flag.equals(CommodityDetailActivity.class.getName()) || flag.equals(ShopCommodityActivity.class.getName())) {
				if(shopid != null && shopid.length() > 0 && pname != null && pname.length() > 0){
					showProgress();
					// A signed-in user places the order with code 22. With no current bean the
					// user is a guest, and code 33 fetches Alipay settings to pay directly.
					if(YidongApplication.App.getCurrentBean() != null) 
						HttpInterface.buyCommdityRightNow(mActivity, mHandler, 0, 22, shopid, 
								pname, price, num, username, call, tel, address, memo,YidongApplication.App.getCurrentBean().getUid());
					else
						//当前是游客状态
						HttpInterface.getAliPay(mActivity, mHandler, 1, 33);
						
				}
			}else if (flag.equals(ShoppingCarActivity.class.getName())) {
				if (cartkey!=null&&cartkey.length()>0) {
					showProgress();
					// Cart orders are submitted with the total and code 18; guests again fall
					// through to the Alipay path.
					if(YidongApplication.App.getCurrentBean() != null)
						HttpInterface.submitOrder(mActivity, mHandler, 0, 18, cartkey , totalprice, username, tel, call, address, memo, YidongApplication.App.getCurrentBean().getUid());
					else
						//当前是游客状态
						HttpInterface.getAliPay(mActivity, mHandler, 1, 33);
				}
			}else if(flag.equals(CommoditymanActivity.class.getName())){
				if(shopid != null && shopid.length() > 0 && pname != null && pname.length() > 0){
					showProgress();
					if(YidongApplication.App.getCurrentBean() != null) 
						HttpInterface.buyCommdityRightNow(mActivity, mHandler, 0, 22, shopid, 
								pname, price, num, username, call, tel, address, memo,YidongApplication.App.getCurrentBean().getUid());
					else
						//当前是游客状态
						HttpInterface.getAliPay(mActivity, mHandler, 1, 33);
						
				}
			}else {
				makeToast("订单信息有误~");
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		Bundle bundle = msg.getData();
		String content = bundle.getString("msg");
		// Every branch reads content, so the "msg" entry must be present in the bundle.
		if(content.equals("")) {
			makeToast(content);
			closeProgress();
		}else {
			Intent intent;
			switch (msg.what) {
			// Success needs both State 0 and Message "OK". Otherwise the raw response is shown,
			// and a JSON error only logs.
			case 22:
				closeProgress();
				try {
					JSONObject obj  = new JSONObject(content);
					int state = obj.getInt("State");
					String message = obj.getString("Message");
					if(state == 0 && message.equals("OK")) {
						// Orders that came from CommoditymanActivity go to its own order list; all
						// other flags go to OrderListActivity.
						if(flag.equals(CommoditymanActivity.class.getName())){
							intent = new Intent(mActivity, OrderListManActivity.class);
						} else {
							intent = new Intent(mActivity, OrderListActivity.class);
						}
						intent.putExtra("username", username);
				        intent.putExtra("tel", tel);
				        startActivity(intent);
				        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				        finish();
					} else {
						makeToast("出现异常: " + content);	
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Log.v("chen", e.getMessage());
				}
				break;
			// The response is parsed only as a check that logs a failure. The order list opens
			// whatever the content.
			case 18:
				closeProgress();
				try {
					new JSONObject(content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
	 			intent = new Intent(mActivity, OrderListActivity.class);
	 			intent.putExtra("username", username);
	 			intent.putExtra("tel", tel);
		 	    startActivity(intent);
		 	    overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		 	    finish();
				break;
			case 33:
				closeProgress();
				if (!content.equals("")) {
					try {
						JSONObject ali = new JSONObject(content);
						// Payment goes on only when the "alipay" field is non-empty.
						if( ali.getString("alipay")!=null && !ali.getString("alipay").isEmpty()){
							if(ali.getString("alipay").length() > 0){
								isalipay = true;
								Log.e("1",Keys.DEFAULT_SELLER);
								Log.e("1",Keys.DEFAULT_PARTNER);
								Log.e("1",Keys.PUBLIC);
								// Overwriting the static Keys fields makes the Rsa.sign call below
								// use the key returned by the server.
								Keys.DEFAULT_SELLER = ali.getString("alipay");
								Keys.DEFAULT_PARTNER = ali.getString("alipaypid");
								Keys.PUBLIC = ali.getString("alipaykey1");
								Keys.PRIVATE = ali.getString("alipaykey2");
			
								Log.e("alipay",Keys.DEFAULT_SELLER);
								Log.e("alipaypid",Keys.DEFAULT_PARTNER);
								Log.e("PUBLIC",Keys.PUBLIC);
							}
							// 订单
							String order = MyUtil.getOrder(16);
							// 价格
							if(totalprice>0){
								price = String.valueOf(totalprice);
							}
							// The amount is the unit price times the quantity, e.g. price "12.5"
							// and num "2" give 25.0. In the cart flow price holds totalprice and
							// num is "1".
							double sMoney = Double.parseDouble(price)*Integer.parseInt(num);
							String moneys = String.valueOf(sMoney);
							String info = RegisterApilyActivity.generateOrderString(order,moneys,pname);
		
							// An empty or null signature means the keys could not sign the string,
							// so no payment starts and the user is shown a toast.
							String sign = Rsa.sign(info, Keys.PRIVATE);
							if(sign != null && !sign.equals("")){
								// The signature is URL-encoded, then appended as sign="..."
								// followed by sign_type="RSA".
								sign = URLEncoder.encode(sign);
								info += "&sign=\"" + sign + "\"&" + getSignType();
								Log.i(TAG, "info = " + info);
								final String orderInfo = info;
								Log.w("订单号",orderInfo);
								// AliPay.pay blocks until the payment ends, so it runs off the UI
								// thread. Its result string goes to alipayHandler as what 0.
								new Thread() {
									public void run() {
										AliPay alipay = new AliPay(WriteUserMsgActivity.this,
												alipayHandler);
										String result = alipay.pay(orderInfo);
		
										Log.i(TAG, "result = " + result);
										Message msg = new Message();
										msg.what = 0;
										msg.obj = result;
										alipayHandler.sendMessage(msg);
									}
								}.start();
							} else {
								Toast.makeText(mActivity, "支付宝公钥或私钥无效", Toast.LENGTH_LONG).show();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				break;
			}
			
		}
		
	}
	/**
	 * Builds the sign_type="RSA" parameter that ends the signed order string.
	 */
	private String getSignType() {
		String getSignType = "sign_type=" + "\"" + "RSA" + "\"";
		return getSignType;
	}
	/**
	 * Created as a field on the main thread, so the toasts and finish() here run there.
	 */
	private Handler alipayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				String strRet = (String) msg.obj;
				Log.w(TAG,strRet);
				switch (msg.what) {
					case 0:{
							// Takes the status from between "resultStatus={" and "};memo=", e.g.
							// "resultStatus={9000};memo={}" gives "9000". A missing marker throws,
							// and the catch below only logs it.
							String tradeStatus = "resultStatus={";
							int imemoStart = strRet.indexOf("resultStatus=");
							imemoStart += tradeStatus.length();
							int imemoEnd = strRet.indexOf("};memo=");
							tradeStatus = strRet.substring(imemoStart, imemoEnd);
							
							// Only status 9000 is treated as a successful payment, which closes
							// the screen. Any other code is shown to the user.
							if (tradeStatus.equals("9000")) {
								String strs = strRet;
								String out_trade_no = "&out_trade_no=";
								int Start = strs.indexOf("&out_trade_no");
								Start += out_trade_no.length();
								int End = strs.indexOf("&subject=");
								// Start lands on the opening quote after "&out_trade_no=", and the
								// ±1 drops both quotes. So &out_trade_no="A1"&subject= yields A1.
								out_trade_no = strs.substring(Start+1,End-1);
								Log.w("发送",out_trade_no);
								Toast.makeText(mActivity, "支付成功,请等待商家联系", Toast.LENGTH_LONG).show();
						 		finish();
							} else {
								Toast.makeText(mActivity,
										"支付失败状态码为" + tradeStatus,
										Toast.LENGTH_LONG).show();
							}
						}
						break;
				}
				super.handleMessage(msg);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};
}
