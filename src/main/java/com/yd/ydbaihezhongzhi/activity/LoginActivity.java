/*
 * Shows the login screen, restores a saved account and password, applies a theme color, and sends
 * the typed credentials through HttpInterface.login with mHandler as the reply target. mHandler
 * passes each reply to myHandleMessage. That method checks the JSON for a failure state and stores
 * the parsed user and credentials in the application object. It then opens the screen named in the
 * login_success_activity extra, copying the extras that screen expects, and finishes. The progress
 * dialog is the managed dialog with id 1. Two access_id values change the background and the
 * register target, and show an extra entry link.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.CommodityBean;
import com.yd.ydbaihezhongzhi.beans.CouponListBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.GroupListBean;
import com.yd.ydbaihezhongzhi.beans.NewsListBean;
import com.yd.ydbaihezhongzhi.beans.UserBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录页面
 */
public class LoginActivity extends Activity implements View.OnClickListener,
		Handler.Callback {
	/**
	 * Intent extra key whose value is the full class name of the screen to open after a successful
	 * login; myHandleMessage compares it against known activity class names.
	 */
	public static final String LOGIN_SUCCESS_ACTIVITY_INTENT_KEY = "login_success_activity";
	/**
	 * Message codes handled by handleMessage; each code maps to one toast string.
	 */
	private static final int MSG_USERID_FOUND = 1;
	private static final int MSG_LOGIN = 2;
	private static final int MSG_AUTH_CANCEL = 3;
	private static final int MSG_AUTH_ERROR = 4;
	private static final int MSG_AUTH_COMPLETE = 5;
	// 返回
	Button backBtn;
	// 登入
	Button loginBtn;
	// 用户名
	EditText accountEdit;
	// 用户密码
	EditText passwordEdit;
	// 注册
	TextView registerBtn;
	LoginActivity mActivity;
	// 记住密码
	private SharedPreferences sps;
	// 记住密码参数
	static Boolean ispwd = false;
	private Button bt_rember_pwd;
	private Button found_pwd;
	private String account;
	private String password;
	public ProgressDialog progressDialog = null;
	private LinearLayout ll_remberpwd;
	private LinearLayout ll_losepwd;
	TextView rember_pwd;
	TextView lose_pwd;
	private PlatformActionListener platformActionListener;
    private String activityName;
    String titleName;
    String num;
    NewsListBean newsListBean;
    String navigationTitle;
    ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
    CustomerNavigationBean currentNavigaiton;
    String username;
    
    String tel;
    String jzShenghuoDetail_Id;
    int currentPage;
    String jzShenghuoDetail_Title;
    String jzShenghuoDetail_Score;
    CommodityBean CommodityBean;
	LinearLayout botto;

	/**
	 * Receives login replies from HttpInterface on the main thread and hands every message to
	 * myHandleMessage.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			myHandleMessage(msg);
		}
	};

	@Override
	protected void onDestroy() {
		// Stops the ShareSDK session that onCreate started with initSDK.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareSDK.initSDK(this);
		ShareSDK.getPlatformList(mActivity);
		
		Log.d("ACTIVITY", "LoginActivity");
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		mActivity = LoginActivity.this;
		
		// Caller-supplied values kept only so they can be forwarded to the destination screen
		// after login; which ones matter depends on activityName.
		activityName = this.getIntent().getStringExtra(LOGIN_SUCCESS_ACTIVITY_INTENT_KEY);
		username = this.getIntent().getExtras().getString("username");
		tel = this.getIntent().getExtras().getString("tel");
		jzShenghuoDetail_Id = this.getIntent().getStringExtra("id");
		currentPage = this.getIntent().getExtras().getInt("currentPage");
		jzShenghuoDetail_Title = this.getIntent().getExtras().getString("title");
		jzShenghuoDetail_Score = this.getIntent().getExtras().getString("score");
		titleName = this.getIntent().getStringExtra("titleName");
		num = this.getIntent().getStringExtra("num");
		newsListBean = (NewsListBean) this.getIntent().getSerializableExtra("newsList");
		navigationTitle = this.getIntent().getStringExtra("title");
		navigationDatas = (ArrayList<CustomerNavigationBean>) this.getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) this.getIntent().getSerializableExtra("currentNavigaiton");
		
		// When the caller sent a navigation list but no current entry, the first entry becomes
		// current and is marked clicked; get(0) needs the list to be non-empty.
		if (currentNavigaiton == null && navigationDatas != null) {
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		
		// sps must be set before initUI, which reads the saved pname and ppwd from it.
		sps = mActivity.getSharedPreferences("rember_pwd", Context.MODE_PRIVATE);
		initUI();

		// Argument 1 selects the branch that hides the area views for certain class names before
		// the theme color is applied.
		inintWhichC(1);
		
		setBackGround();
		

	}

	/**
	 * Hides the area and are views when whichC is 1 and the local class name matches one of the
	 * listed index or list screens. It then reloads themeColor from app_setting_msg into the
	 * application object and paints the header and bottom layouts with it, falling back to the
	 * orange resource.
	 */
	public void inintWhichC(int whichC) {

		
		TextView area=(TextView)findViewById(R.id.area);
		 TextView are=(TextView)findViewById(R.id.are);
		// whichC 0 changes no visibility; only the theme coloring below runs.
		if (whichC == 0) {
		}else if(whichC==1)
		{
			if (mActivity.getLocalClassName().equals("SindexActivity")) {
				area.setVisibility(View.GONE);
				are.setVisibility(View.GONE);

			}else if (mActivity.getLocalClassName().equals("IndexActivity")) {
				area.setVisibility(View.GONE);
				are.setVisibility(View.GONE);

			}else if (mActivity.getLocalClassName().equals("ImgindexActivity")) {
				area.setVisibility(View.GONE);
				are.setVisibility(View.GONE);
			}else if (mActivity.getLocalClassName().equals("TextIndexActivity")) {
				area.setVisibility(View.GONE);
				are.setVisibility(View.GONE);

			}else if (mActivity.getLocalClassName().equals("LindexActivity")) {
				area.setVisibility(View.GONE);
				are.setVisibility(View.GONE);

			}
			if (mActivity.getLocalClassName().equals("ListActivity")) {
				area.setVisibility(View.GONE);
				are.setVisibility(View.GONE);
			}
		}
		
		// A missing themeColor preference yields "", which sends control to the orange fallback
		// below.
		SharedPreferences sp = mActivity.getSharedPreferences("app_setting_msg",
				Context.MODE_PRIVATE);
		String themeColor1  = sp.getString("themeColor", "");
		YidongApplication.App.setColor(themeColor1);
		RelativeLayout head = (RelativeLayout) findViewById(R.id.head);
	    LinearLayout layout=(LinearLayout)findViewById(R.id.load);
	    botto = (LinearLayout) findViewById(R.id.botto);
	     LinearLayout ui_bottom=(LinearLayout) findViewById(R.id.bottom);
		 RelativeLayout login_head=(RelativeLayout) findViewById(R.id.login_head);
		// Only a non-empty stored color reaches the parsing branch.
		if (!YidongApplication.App.getColor().isEmpty() && YidongApplication.App.getColor() != null
				&& YidongApplication.App.getColor().length() > 0) {
			// Takes the last seven characters as a #RRGGBB string, for example "x#FF8800" of
			// length 8 gives substring(1, 8) = "#FF8800"; a stored value shorter than seven
			// characters makes startNum negative.
			int startNum = YidongApplication.App.getColor().length() - 7;
			int endNum = YidongApplication.App.getColor().length();
			String themeColor = YidongApplication.App.getColor().substring(
					startNum, endNum);
			Log.w("getColor———>", themeColor);
			if (head != null) {
				head.setBackgroundColor(Color.parseColor(themeColor));
			}
			if (botto != null) {
				botto.setBackgroundColor(Color.parseColor(themeColor));
			}
		
			if(ui_bottom!=null)
			{
				ui_bottom.setBackgroundColor(Color.parseColor(themeColor));
			}
			if(login_head!=null)
			{
				login_head.setBackgroundColor(Color.parseColor(themeColor));
			}
	
		} else {
			// The fallback colors only head and botto, so ui_bottom and login_head keep their
			// layout colors.
			if (head != null) {
				head.setBackgroundColor(mActivity.getResources().getColor(R.color.orange));
			}
			if (botto != null) {
				botto.setBackgroundColor(mActivity.getResources().getColor(R.color.orange));
			}
			

		}
		
		
	}

	/**
	 * Binds the views and click listeners, colors the login button, and pre-fills the account and
	 * password fields from the rember_pwd preferences.
	 */
	public void initUI() {
		// 授权登陆
		ImageView login_qq = (ImageView) findViewById(R.id.login_qq);
		ImageView login_tencent = (ImageView) findViewById(R.id.login_tencent);
		ImageView login_sina = (ImageView) findViewById(R.id.login_sina);
		login_qq.setOnClickListener(mActivity);
		login_tencent.setOnClickListener(mActivity);
		login_sina.setOnClickListener(mActivity);
		backBtn = (Button) findViewById(R.id.back);
		loginBtn = (Button) findViewById(R.id.submit);
		// Runs before inintWhichC reloads the color from preferences, so this reads whatever the
		// application object already held, and it passes the whole string to parseColor rather
		// than the last seven characters.
		String loginColor = YidongApplication.App.getColor();
		if (loginColor != null && loginColor.length() > 0) {
			loginBtn.setBackgroundColor(Color.parseColor(loginColor));
		}
		accountEdit = (EditText) findViewById(R.id.account);
		passwordEdit = (EditText) findViewById(R.id.pd);
		registerBtn = (TextView) findViewById(R.id.register);
		found_pwd = (Button) findViewById(R.id.found_pwd);
		found_pwd.setOnClickListener(this);
		// Fields are pre-filled only when both a saved name and a saved password are non-empty.
		if (sps.getString("pname", "").length() > 0
				&& sps.getString("ppwd", "").length() > 0) {
			Log.d("REMBER", sps.getString("pname", ""));
			accountEdit.setText(sps.getString("pname", ""));
			passwordEdit.setText(sps.getString("ppwd", ""));
		}
		registerBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		loginBtn.setOnClickListener(this);

	}

	/**
	 * Dispatches clicks by view id; the register and found-password branches finish this screen
	 * after starting the next one, while back only finishes.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back:
		
			finish();
			break;
		case R.id.register:
			// One of two fixed access_id values selects RegisterApilyActivity; any other value
			// uses NewRegisterActivity.
			if (getResources().getString(R.string.access_id).equals("38323081")
					||getResources().getString(R.string.access_id).equals("53803536")) 
						{
				  intent = new Intent(mActivity, RegisterApilyActivity.class);
				  startActivity(intent);
				
			}
			else
			{
			  intent = new Intent(mActivity,
					NewRegisterActivity.class);
			startActivity(intent);
			}
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			finish();
			break;
		case R.id.submit:
			account = accountEdit.getText().toString();
			password = passwordEdit.getText().toString();
			// Empty account or password stops here with a toast, before any progress dialog or
			// request.
			if(account.equals("")||password.equals("")){
				Toast.makeText(mActivity, "账号或密码不能为空！",
						Toast.LENGTH_LONG).show();
						return ;
			}
			// The dialog must be showing before the request so myHandleMessage can close it when
			// the reply arrives.
			showProgress();
			HttpInterface.login(mActivity, mHandler, 0,
					1, account, password);

			break;
		case R.id.found_pwd:
			intent = new Intent(mActivity, FoundPasswordActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			finish();
			break;
		// Only fetches the QZone platform object; no listener is attached to it here.
		case R.id.login_qq:
			ShareSDK.getPlatform(mActivity, QZone.NAME);
			break;


		default:

			break;
		}
	}

	/**
	 * Maps the five MSG_ codes to short toasts, with MSG_LOGIN formatting msg.obj into the
	 * logining string; other codes do nothing.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		String text = null;
		switch (msg.what) {
		case MSG_USERID_FOUND: {
			Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT)
					.show();
		}
			break;
		case MSG_LOGIN: {
			text = getString(R.string.logining, msg.obj);
			Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
		}
			break;
		case MSG_AUTH_CANCEL: {
			Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT)
					.show();
		}
			break;
		case MSG_AUTH_ERROR: {
			Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT)
					.show();
		}
			break;
		case MSG_AUTH_COMPLETE: {
			Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT)
					.show();
		}
			break;
		}
		// Returning false tells the Handler this message was not consumed.
		return false;

	}

	/* 显示进度条 */
	public void showProgress() {
		// On the first call showDialog invokes onCreateDialog, which assigns progressDialog before
		// the next line uses it; later calls reuse the managed dialog.
		this.showDialog(1);
		progressDialog.setContentView(R.layout.refreshicon);
	}

	/* 关闭进度条 */
	public void closeProgress() {
		// Checking isShowing makes repeated calls harmless, which matters because myHandleMessage
		// can close the dialog twice for one reply.
		if (progressDialog != null && progressDialog.isShowing()) {
			this.dismissDialog(1);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Only id 1 produces a dialog; any other id returns null.
		switch (id) {
		case 1:
			progressDialog = new ProgressDialog(this);
			dialog = progressDialog;
			break;
		}
		return dialog;
	}

	/**
	 * Handles a login reply. The JSON text is read from the "msg" string in the message data.
	 * State "106" shows an error and stops. Any other parse success logs the user in and routes to
	 * the destination screen, and then this screen finishes.
	 */
	protected void myHandleMessage(Message msg) {
		Bundle bun = msg.getData();
		String content = bun.getString("msg");
		// An empty reply shows an empty toast and closes the dialog without parsing.
		if (content.equals("")) {
			Toast.makeText(mActivity, content, Toast.LENGTH_LONG).show();
			closeProgress();
		} else {
			// Only what == 1 is processed as a login reply; other codes leave the dialog open.
			switch (msg.what) {
			case 1:
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(content);
					
					// State "106" is the failure case: a Message field means wrong credentials,
					// its absence a general login error.
					if (jsonObject.has("State")) {
						if (jsonObject.getString("State")
								.equals("106")) {
							if (jsonObject.has("Message")) {
								Toast.makeText(mActivity, "账号或密码错误",
										Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(mActivity, "登录发生异常!",
										Toast.LENGTH_LONG).show();
							}
							closeProgress();
							return;
						}
					}

					
					// Converts the whole JSON object into a UserBean and makes it the
					// application's current user.
					JsonObjectParse p = new JsonObjectParse(jsonObject
							.toString(), UserBean.class);
					UserBean bean = (UserBean) p.getObj();
					YidongApplication.App.setCurrentBean(bean);
					Toast.makeText(mActivity, "登录成功!", Toast.LENGTH_LONG).show();
					
					//获去输入的密码放在本地
					YidongApplication.App.setOldPD(password);
					YidongApplication.App.setUid(bean.getUid());
					YidongApplication.App.setUserName(account);
					YidongApplication.App.setUserPassword(password);
					// Credentials are written only when the ispwd flag in rember_pwd is true; a
					// missing flag counts as true.
					if (sps.getBoolean("ispwd", true)) {
						SharedPreferences.Editor editor = sps.edit();
						editor.putString("pname", account);
						editor.putString("ppwd", password);
						editor.commit();
					}
					// Each branch rebuilds the extras its target reads, for example
					// AlbumDetailActivity gets data, newsList, currentNavigaiton, id and
					// currentPage, while WriteUserMsgActivity gets values copied straight from
					// this screen's intent.
					try {
						// activityName must be non-null here; the caller is expected to always
						// supply the login_success_activity extra.
						if (activityName.equals(NewsDetailActivity.class.getName())) {
							Intent goIntent = new Intent(mActivity, Class.forName(activityName));
							Bundle bundle1 = new Bundle();
							bundle1.putSerializable("data", navigationDatas);
							bundle1.putSerializable("newsList", newsListBean);
							goIntent.putExtras(bundle1);
							goIntent.putExtra("title", navigationTitle);
							startActivity(goIntent);
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else if (activityName.equals(AlbumDetailActivity.class.getName())) {
							Intent goIntent = new Intent(mActivity, Class.forName(activityName));
							Bundle bundle1 = new Bundle();
							bundle1.putSerializable("data", navigationDatas);
							bundle1.putSerializable("newsList", newsListBean);
							bundle1.putSerializable("currentNavigaiton", currentNavigaiton);
							goIntent.putExtras(bundle1);
							goIntent.putExtra("id", jzShenghuoDetail_Id);
							goIntent.putExtra("currentPage", currentPage);
							startActivity(goIntent);
						overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
							
						} else if (activityName.equals(OrderListActivity.class.getName())) {
							Intent goIntent = new Intent(mActivity, Class.forName(activityName));
							goIntent.putExtra("username", username);
							goIntent.putExtra("tel", tel);
							startActivity(goIntent);
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else if (activityName.equals(JZShengHuoDetailActivity.class.getName())) {
							Intent goIntent = new Intent(mActivity, Class.forName(activityName));
							Bundle bundle1 = new Bundle();
							bundle1.putSerializable("currentNavigaiton", currentNavigaiton);
							bundle1.putSerializable("data", navigationDatas);
							bundle1.putSerializable("newsList", newsListBean);
							goIntent.putExtra("title", jzShenghuoDetail_Title);
							goIntent.putExtra("id", jzShenghuoDetail_Id);
							goIntent.putExtra("score", jzShenghuoDetail_Score);
							goIntent.putExtras(bundle1);
							goIntent.putExtra("name", navigationTitle);
							startActivity(goIntent);
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else if (activityName.equals(WriteUserMsgActivity.class.getName())) {
							Intent goIntent = new Intent(mActivity, Class.forName(activityName));
							goIntent.putExtra("flag", getIntent().getExtras().getString("flag"));
							goIntent.putExtra("shopid", getIntent().getExtras().getString("shopid"));
							goIntent.putExtra("pname", getIntent().getExtras().getString("pname"));
							goIntent.putExtra("price", getIntent().getExtras().getString("price"));
							goIntent.putExtra("num", num);
							startActivity(goIntent);
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else if (activityName.equals(CouponDetailActivity.class.getName())) {
							CouponListBean currentBean = (CouponListBean)getIntent().getSerializableExtra("coupBean");
							Intent goIntent = new Intent(mActivity, Class.forName(activityName));
							Bundle b = new Bundle();
							b.putSerializable("bean", currentBean);
							goIntent.putExtras(b);
							goIntent.putExtra("titleName", getIntent().getStringExtra("titleName"));
							startActivity(goIntent);
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else if (activityName.equals(NewsActivity.class.getName())) {
							Intent goIntent = new Intent(mActivity, NewsActivity.class);
							startActivity(goIntent);
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						}else if (YidongApplication.App.getlayout().equals("3|16") && activityName.equals(ListActivity.class.getName())) 
			{
				if(activityName.equals(ListActivity.class.getName())) 
				{
					// A ListActivity destination is replaced by the layout-specific screen, chosen
					// by the application's layout string being "3|16", "3|18" or "3|17".
					Intent goIntent1 = new Intent(mActivity, Lindex16Activity.class);
					startActivity(goIntent1);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

				}
				
			}else if (YidongApplication.App.getlayout().equals("3|18") && activityName.equals(ListActivity.class.getName())) 
			{
				if(activityName.equals(ListActivity.class.getName())) 
				{
					Intent goIntent1 = new Intent(mActivity, Lindex18Activity.class);
					startActivity(goIntent1);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

				}
				
			}else if(YidongApplication.App.getlayout().equals("3|17") && activityName.equals(ListActivity.class.getName()))
			
			{
				if(activityName.equals(ListActivity.class.getName())) 
				{
					Intent goIntent1 = new Intent(mActivity, Lindex17Activity.class);
					startActivity(goIntent1);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

				}
				
				
			}else if (activityName.equals(IndividualCenterActivity.class.getName())) {
							Intent goIntent = new Intent(mActivity, IndividualCenterActivity.class);
							startActivity(goIntent);
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						}  else if (activityName.equals(CircleDetailActivity.class.getName())) {
							Intent goIntent = new Intent(mActivity, CircleDetailActivity.class);
							Bundle b = new Bundle();
							b.putSerializable("cBean", (CustomerNavigationBean)getIntent().getSerializableExtra("cBean"));
							b.putSerializable("gBean", (GroupListBean)getIntent().getSerializableExtra("gBean"));
							goIntent.putExtras(b);
							startActivity(goIntent);
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						} else {
							// Any destination not matched above falls back to the index screen
							// chosen by LoadingActivity.
							LoadingActivity.getIndex(mActivity);
						}
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					// Runs after every successful parse, including when Class.forName fails, so
					// the login screen never stays behind the destination.
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(mActivity, "登录失败!", Toast.LENGTH_LONG).show();
					closeProgress();
				}
				// Also runs after the JSONException branch; the second close is skipped because
				// the dialog is no longer showing.
				closeProgress();
				break;


			}
		}

	}
	
	
	/**
	 * For the two special access_id values, swaps the background drawable, shows the ll_come link
	 * and makes it open a commodity screen. The app's getc() list goes along as "data", and the
	 * login screen closes. Other values leave the layout unchanged.
	 */
	private void setBackGround() {
		
		if (getResources().getString(R.string.access_id).equals("38323081")) {
			((LinearLayout) findViewById(R.id.ll_bg))
					.setBackgroundResource(R.drawable.login_bg);
			LinearLayout ll_come = (LinearLayout) findViewById(R.id.ll_come);
			ll_come.setVisibility(View.VISIBLE);
			TextView tv_come = (TextView) findViewById(R.id.tv_come);

			tv_come.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mActivity,
							CommodityActivity.class);
					
					Bundle bundle =new Bundle();
					// The same getc() list is logged by size on the next line, so it must be
					// non-null when the link is tapped.
					bundle.putSerializable("data",YidongApplication.App.getc());
					Log.w("data", YidongApplication.App.getc().size()+"");
					intent.putExtras(bundle);
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					finish(); 

				
				}
			});
		}else if (getResources().getString(R.string.access_id).equals("53803536")) 
		{
			((LinearLayout) findViewById(R.id.ll_bg))
			.setBackgroundResource(R.drawable.login_bg2);
			LinearLayout ll_come = (LinearLayout) findViewById(R.id.ll_come);
	        ll_come.setVisibility(View.VISIBLE);
	        TextView tv_come=(TextView)findViewById(R.id.tv_come);
	        tv_come.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mActivity,
							CommdiyIndexActivity.class);
					
					Bundle bundle =new Bundle();
					bundle.putSerializable("data",YidongApplication.App.getc());
					Log.w("data", YidongApplication.App.getc().size()+"");
					intent.putExtras(bundle);
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					finish();
					

				}
			});
	}
	
	

}
}
