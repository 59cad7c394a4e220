/*
 * Registers a merchant account. On creation it binds the form, applies the stored theme color and
 * requests the merchant category list with code 45; replies arrive on mHandler and go to
 * myHandleMessage, which fills the category adapter. Tapping the "pop" view opens a centered popup
 * listing those categories, and picking one sets regEventid and the category label. Submitting
 * validates the form in a fixed order, shows a progress dialog and sends the registration with
 * code 44; a success reply opens the login screen.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.HyCatAdapter;
import com.yd.ydbaihezhongzhi.beans.CatBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessRegisterActivity extends Activity implements View.OnClickListener {
	/*
	 * 注册Activity
	 */
	private BusinessRegisterActivity mActivity;

	EditText accountEt;// 账号
	EditText truenameEt;// 真实姓名
	EditText phonenameEt;// 手机号码
	EditText emailEt;// 邮箱
	EditText businessEt;// 商家名称
	EditText addressEt;// 商家地址
	EditText passwrodEt;// 密码
	EditText confirm_pdEt;// 确认密码
	private TextView pop;
	private TextView tv_cat;

	private Button submit;// 注册按钮

	String account;
	String truename;
	String phone;
	String email;
	String business;
	String address;
	String passwrod;
	String confirm_pd;
	private Button backBtn;
	private HyCatAdapter catAdapter;
	private ArrayList<CatBean> catList;

	private ListView listView;

	/**
	 * Built during activity construction, so it runs on the main thread and network replies posted
	 * to it are handled on the UI thread; every message is passed on to myHandleMessage.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			myHandleMessage(msg);
		}

	};
	private PopupWindow popupWindow;
	private View popView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("ACTIVITY", "BusinessRegisterActivity");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zhuce);

		mActivity = this;

		accountEt = (EditText) findViewById(R.id.account);// 账号
		truenameEt = (EditText) findViewById(R.id.truename);// 真实姓名
		phonenameEt = (EditText) findViewById(R.id.phonename);// 手机号码
		emailEt = (EditText) findViewById(R.id.email);// 邮箱
		businessEt = (EditText) findViewById(R.id.business);// 商家名称
		addressEt = (EditText) findViewById(R.id.address);// 商家地址
		passwrodEt = (EditText) findViewById(R.id.passwrod);// 密码
		confirm_pdEt = (EditText) findViewById(R.id.confirm_pd);// 确认密码
		submit = (Button) findViewById(R.id.submit);// 注册按钮
		 pop = (TextView) findViewById(R.id.pop);// 分类
		tv_cat = (TextView) findViewById(R.id.tv_cat);// 分类
		// Uses the application's color string whole, as it stands before inintWhichC reloads it
		// from preferences below.
		submit.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		backBtn = (Button) findViewById(R.id.back);
		backBtn.setOnClickListener(this);

		submit.setOnClickListener(this);
		inintWhichC();
		catAdapter = new HyCatAdapter(mActivity);
		
		// Category list request; its reply comes back as message 45 and fills catAdapter for the
		// popup.
		HttpInterface.Cat(mActivity, mHandler, 1, 45);
		
		pop.setOnClickListener(this);

	}

	/**
	 * Id of the chosen category; it stays null until a popup item is tapped, and submit refuses to
	 * proceed while it is null.
	 */
	private String regEventid;
	private ProgressDialog progressDialog;
	
	public void inintWhichC() {

			// Reads "themeColor" from the "app_setting_msg" preferences, defaulting to an empty
			// string, and stores it on the application object.
			String appColor = this.mActivity.getSharedPreferences("app_setting_msg", 0).getString("themeColor","");

		YidongApplication.App.setColor(appColor);

		
		 RelativeLayout head = (RelativeLayout) findViewById(R.id.head);
		 LinearLayout layout = (LinearLayout) findViewById(R.id.load);
		 LinearLayout botto = (LinearLayout) findViewById(R.id.botto);
		 LinearLayout ui_bottom = (LinearLayout) findViewById(R.id.bottom);
		 RelativeLayout login_head = (RelativeLayout) findViewById(R.id.login_head);
		Button button = (Button) findViewById(R.id.submit);

		// With no stored color, only head and botto get the orange resource color; the other two
		// bars keep their layout colors.
		if ((YidongApplication.App.getColor().isEmpty())
				|| ((YidongApplication.App.getColor() == null))
				|| ((YidongApplication.App.getColor().length() <= 0))) {
			if (head != null) {
				head.setBackgroundColor(this.getResources().getColor(
						R.color.orange));
			}
			if (botto != null) {
				botto.setBackgroundColor(this.getResources().getColor(
						R.color.orange));
			}
		} else {

			// Keeps only the last seven characters, the "#RRGGBB" form; for example a stored
			// "xx#3399FF" becomes "#3399FF". A stored value shorter than seven characters makes
			// substring throw.
			String themeColor = YidongApplication.App.getColor().substring(
					YidongApplication.App.getColor().length() - 7, YidongApplication.App.getColor().length());
			Log.w("getColor————>", themeColor);
			if (head != null) {
				head.setBackgroundColor(Color.parseColor(themeColor));
			}
			if (botto != null) {
				botto.setBackgroundColor(Color.parseColor(themeColor));
			}
			if (ui_bottom != null) {
				ui_bottom.setBackgroundColor(Color.parseColor(themeColor));
			}
			if (login_head != null) {
				login_head.setBackgroundColor(Color.parseColor(themeColor));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;

		case R.id.submit:

			// Every field is trimmed before checking, so leading or trailing spaces neither count
			// toward lengths nor reach the server.
			account = accountEt.getText().toString().trim();
			passwrod = passwrodEt.getText().toString().trim();
			truename = truenameEt.getText().toString().trim();

			phone = phonenameEt.getText().toString().trim();
			business = businessEt.getText().toString().trim();
			address = addressEt.getText().toString().trim();
			confirm_pd = confirm_pdEt.getText().toString().trim();
			email = emailEt.getText().toString().trim();

			// Each failed check shows a toast and breaks out of the switch, so no request is sent.
			// Checks run in this order: account, merchant name, phone, email, password,
			// confirmation, category.
			if (account == null || account.length() <= 0) {
				Toast.makeText(mActivity, "请设置账号名称!", Toast.LENGTH_LONG).show();
				break;
			} else if (account.length() > 20) {
				Toast.makeText(mActivity, "账号名称不能大于20位字符!", Toast.LENGTH_LONG)
						.show();
				break;
			}

			if (business == null || business.length() <= 0) {
				Toast.makeText(mActivity, "请设置商家名称!", Toast.LENGTH_LONG).show();
				break;
			} else if (business.length() > 50) {
				Toast.makeText(mActivity, "商家名称不能大于50位字符!", Toast.LENGTH_LONG)
						.show();
				break;
			}

			if (!MyUtil.isMobileNO(phone)) {
				Toast.makeText(mActivity, "请输入正确的手机号码!", Toast.LENGTH_LONG)
						.show();
				break;
			}
			if (!MyUtil.isEmail(email)) {
				Toast.makeText(mActivity, "对不起,邮箱格式不正确,请重新填写!",
						Toast.LENGTH_LONG).show();
				break;
			}

			if (passwrod == null || passwrod.length() <= 0) {
				Toast.makeText(mActivity, "请输入密码!", Toast.LENGTH_LONG).show();
				break;
			} else if (passwrod.length() < 6 || passwrod.length() > 20) {
				Toast.makeText(mActivity, "请输入6-20位密码!", Toast.LENGTH_LONG).show();
				break;
			}
			if (confirm_pd == null || confirm_pd.length() <= 0) {
				Toast.makeText(mActivity, "请输入确认密码!", Toast.LENGTH_LONG).show();
				break;
			} else {
				if (!passwrod.equals(confirm_pd)) {
					Toast.makeText(mActivity, "两次密码不一致!", Toast.LENGTH_LONG)
							.show();
					break;
				}
			}
			
			if(regEventid == null)
			{
				Toast.makeText(mActivity, "请选择商家分类!", Toast.LENGTH_LONG)
				.show();
				break;
			}
			else {
				// The dialog opened here is closed by myHandleMessage on failure replies.
				showProgress();
				HttpInterface.getZhuce(mActivity, mHandler, 0, 44, account,
						passwrod, business, phone, truename, email,
						regEventid);
			}
			break;
			
		case R.id.pop:
			initPopuWindow(pop);
			break;

		default:
			break;
		}
	}

	protected void myHandleMessage(Message msg) {
		JSONArray array;
		JSONObject obj;
		String data = msg.getData().getString("msg");
		// A non-null empty reply shows the toast and closes the progress dialog without being
		// parsed.
		if (data != null && data.equals("")) {
			Toast.makeText(mActivity, data, Toast.LENGTH_LONG).show();
			closeProgress();
		} else {
			switch (msg.what) {

			// Registration reply. Success needs both State "0" and Message "OK". State "107"
			// reports that the user already exists. Any other state, or unparseable JSON, shows
			// the generic failure toast. Each non-success path closes the progress dialog so the
			// user can try again.
			case 44:

				try {
					obj = new JSONObject(data);
					String state = obj.getString("State");
					String message = obj.getString("Message");
					if ("0".equals(state) && "OK".equals(message)) {
						Toast.makeText(mActivity, "注册成功!", Toast.LENGTH_LONG)
								.show();
						Intent intent = new Intent(mActivity,
								BusinessLoginActivity.class);
						startActivity(intent);
						// Both the enter and exit animations use the zoomin resource.
						this.overridePendingTransition(R.anim.zoomin,
								R.anim.zoomin);
					} else if ("107".equals(state)) {
						Toast.makeText(mActivity, "用户已经存在!", Toast.LENGTH_LONG)
								.show();
						closeProgress();
					} else {
						Toast.makeText(mActivity, "注册失败!", Toast.LENGTH_LONG)
								.show();
						closeProgress();
					}

				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(mActivity, "注册失败!", Toast.LENGTH_LONG).show();
					closeProgress();
				}

				break;

			// Category reply: a JSON array whose elements are each mapped to a CatBean and
			// appended to both catList and the adapter's data list. If an element fails to parse,
			// the loop stops and the items already added stay.
			case 45:
				catList = new ArrayList<CatBean>();
				try {
					array = new JSONArray(data);
					for (int i = 0; i < array.length(); i++) {
						obj = array.getJSONObject(i);
						JsonObjectParse parse = new JsonObjectParse(
								obj.toString(), CatBean.class);
						CatBean catBean = (CatBean) parse.getObj();
						catList.add(catBean);
						catAdapter.data.add(catBean);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;

			}
		}
	}

	public void showProgress() {
		// showDialog calls onCreateDialog the first time id 1 is used, and that call assigns
		// progressDialog; the custom content view can only be set after it.
		showDialog(1);
		progressDialog.setContentView(R.layout.refreshicon);

	}

	public void closeProgress() {
		// Guards against a reply arriving before any progress dialog was created, or while it is
		// not showing.
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				dismissDialog(1);
			}
		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		new AlertDialog.Builder(this);
		ProgressDialog progress = null;

		switch (id) {
		case 1:
			// Kept in the field so showProgress and closeProgress reach the same instance; any id
			// other than 1 returns null.
			progressDialog = new ProgressDialog(this);

			progress = progressDialog;

			break;

		}
		return progress;

	}

	
	
	/**
	 * 分类选择弹出框
	 */
	public void initPopuWindow(View viewById) {
		// The popup and its list are built once and reused on later taps, and catAdapter supplies
		// whatever categories have arrived so far.
		if (popupWindow == null) {

			popView = LayoutInflater.from(this).inflate(
					R.layout.cat_listview, null);
			initViewPop();
			popupWindow = new PopupWindow(popView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			
		
		}
		
		// A fully transparent color, since the alpha byte of 0x000000 is zero.
		ColorDrawable cd = new ColorDrawable(0x000000);
		popupWindow.setBackgroundDrawable(cd);//这是用某种方式给整个背景设置默认值  

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the activity to 40% opacity while the popup shows; the dismiss listener sets it
		// back to 1.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);

		popupWindow.setOutsideTouchable(false);
		// The popup takes focus so the list inside it receives touches.
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(mActivity.getWindow().getDecorView(),
				Gravity.CENTER, 0, 0);
		popupWindow.update();

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mActivity.getWindow()
						.getAttributes();
				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);

			}
		});

	}
	
	
	public void initViewPop() {
		listView = (ListView) popView.findViewById(R.id.listView);
		listView.setAdapter(catAdapter);
		listView.setFocusableInTouchMode(true);
		listView.setFocusable(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The tapped position maps straight to the adapter's item. Its title is shown in
				// tv_cat, and its id becomes regEventid for the submit check. Dismissing also
				// restores the window opacity through the listener.
				CatBean bean = (CatBean) catAdapter.getItem(arg2);
				tv_cat.setText(bean.getTitle());
				regEventid = bean.getId_N();
				popupWindow.dismiss();

			}
		});
		

	}
}
