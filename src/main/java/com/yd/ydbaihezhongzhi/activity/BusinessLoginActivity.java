/*
 * Business-account login screen. It builds the form, prefills the account and password saved in
 * the "rember_pwd" preferences, and tints the header and bottom bars with the stored theme colour.
 * Submit sends the credentials through HttpInterface.getDengLu with mHandler. mHandler passes each
 * reply to myHandleMessage, which parses the JSON into a BussinessBean, stores it and the session
 * fields on App, saves the credentials when "remember" is on, and finishes. onCreate must set
 * mActivity and sps before initUI, because initUI reads sps.
 */
package com.yd.ydbaihezhongzhi.activity;

import static com.yd.ydbaihezhongzhi.model.YidongApplication.App;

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
import android.os.Handler.Callback;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.BussinessBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class BusinessLoginActivity extends Activity implements OnClickListener, Callback{
	
	private Button backBtn;
	private TextView registerBtn;
	private BusinessLoginActivity mActivity;
	private EditText accountEdit,passwordEdit;
	private String account,password;
	private ProgressDialog progressDialog;
	private Button loginBtn;
	private Button found_pwd,bt_rember_pwd;
	private TextView rember_pwd,lose_pwd;
	private LinearLayout ll_remberpwd,ll_losepwd;
	
	SharedPreferences sps;
	/**
	 * Static, so one remember toggle state is shared by every instance for the life of the
	 * process; each tap on bt_rember_pwd flips it and writes it to "ispwdss".
	 */
	static Boolean ispwd = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareSDK.initSDK(this);
		ShareSDK.getPlatformList(mActivity);
		Log.d("ACTIVITY", "BusinessLoginActivity");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bs_denglu);
		mActivity = this;
		// Has to run before initUI, which reads pname and ppwd from these preferences to prefill
		// the form.
		sps=mActivity.getSharedPreferences("rember_pwd", Context.MODE_PRIVATE);
		initUI();
		inintWhichC();
	}
	
	public void initUI(){
		backBtn = (Button)findViewById(R.id.back);
		loginBtn = (Button)findViewById(R.id.submit);
		// Runs before inintWhichC, so the submit button takes the colour App held before the theme
		// preference is loaded.
		loginBtn.setBackgroundColor(Color.parseColor(App.getColor()));
		accountEdit = (EditText)findViewById(R.id.account);
		passwordEdit = (EditText)findViewById(R.id.pd);
		registerBtn = (TextView)findViewById(R.id.register);
		
		found_pwd = (Button) findViewById(R.id.found_pwd);
		found_pwd.setOnClickListener(this);

		rember_pwd = (TextView) findViewById(R.id.rember_pwd);
		lose_pwd = (TextView) findViewById(R.id.lose_pwd);
		rember_pwd.setTextColor(Color.parseColor("#c1c1c1"));
		lose_pwd.setTextColor(Color.parseColor("#c1c1c1"));
		
		
		bt_rember_pwd=(Button) findViewById(R.id.bt_rember_pwd);
		bt_rember_pwd.setOnClickListener(this);
		// Prefills only when both a name and a password are stored; the button is then drawn with
		// the checked image.
		if(sps.getString("pname", "").length()>0&&sps.getString("ppwd", "").length()>0){
			Log.d("REMBER", sps.getString("pname", ""));
			accountEdit.setText(sps.getString("pname", ""));
			passwordEdit.setText(sps.getString("ppwd", ""));
			bt_rember_pwd.setBackgroundResource(R.drawable.rember_check_pwd);
		}
		
		
		ll_losepwd = (LinearLayout) findViewById(R.id.ll_losepwd);
		ll_remberpwd = (LinearLayout) findViewById(R.id.ll_remberpwd);
		
		registerBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		loginBtn.setOnClickListener(this);
	}
	  public void inintWhichC(){
	    	// Theme colour saved under "themeColor"; it replaces App's colour before the views are
	    	// tinted.
	    	String appcode = mActivity.getSharedPreferences("app_setting_msg", MODE_PRIVATE).getString("themeColor", "");
		    App.setColor(appcode);
		    RelativeLayout head = (RelativeLayout) findViewById(R.id.head);
			LinearLayout layout = (LinearLayout)findViewById(R.id.load);
			botto = (LinearLayout)findViewById(R.id.botto);
			LinearLayout ui_bottom=(LinearLayout)findViewById(R.id.bottom);
			RelativeLayout login_head = (RelativeLayout) findViewById(R.id.login_head);
			if (!App.getColor().isEmpty()&&App.getColor()!= null&&App.getColor().length()>0) {
				// Takes the last seven characters, so a stored value ending in "#1A2B3C" yields
				// "#1A2B3C", a form Color.parseColor accepts.
				String str = App.getColor().substring(App
						.getColor().length() - 7, App
						.getColor().length());
				Log.w("getColor————>",  str);
	//			1. 修改标题底色
				if(head != null)
					head.setBackgroundColor(Color.parseColor(str));
				if(botto != null)
					botto.setBackgroundColor(Color.parseColor(str));
				
				if(ui_bottom != null)
					ui_bottom.setBackgroundColor(Color.parseColor(str));
					
	
	//			2 .修改登陆界面背景
				if(login_head != null)
					login_head.setBackgroundColor(Color.parseColor(str));
	
			} else {
				if(head != null)
					head.setBackgroundColor(mActivity.getResources().getColor(R.color.orange));
				
				if(botto != null)
					botto.setBackgroundColor(mActivity.getResources().getColor(R.color.orange));
			}
	    }
		private LinearLayout botto;
	
	
	/**
	 * Created while the activity is constructed on the main thread, so replies posted here run on
	 * the UI thread and can touch views.
	 */
	public Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			myHandleMessage(msg);
		};
	};
	
	private PlatformActionListener platformActionListener;
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
	
		case R.id.back:
			finish();
			break;

		case R.id.register:
			intent = new Intent(mActivity, BusinessRegisterActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			finish();
			break;
		
		case R.id.submit:
			account = accountEdit.getText().toString();
			password = passwordEdit.getText().toString();
			// An empty account or password shows a toast and sends no request.
			if (!account.equals("") && !password.equals("")) {
		        showProgress();
				// myHandleMessage acts only on what == MSG_USERID_FOUND, so that code is passed
				// for the reply.
				HttpInterface.getDengLu(mActivity, mHandler, 0, MSG_USERID_FOUND, account, password);
			} else {
				Toast.makeText(mActivity, "账号或密码不能为空！", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.found_pwd:
			intent = new Intent(mActivity, ResetPasswordActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			finish();
			break;

		case R.id.bt_rember_pwd:
			if (!ispwd) {
				ispwd = true;
				bt_rember_pwd
						.setBackgroundResource(R.drawable.rember_check_pwd);
				// 用于保存密码状态 true
				SharedPreferences.Editor et = sps.edit();
				et.putBoolean("ispwdss", ispwd);
				et.commit();
			} else {
				// Switching remember off also writes null over the saved name and password, so the
				// next launch shows an empty form.
				ispwd = false;
				bt_rember_pwd.setBackgroundResource(R.drawable.rember_pwd);
				// 用于保存密码状态 false
				SharedPreferences.Editor et = sps.edit();
				et.putBoolean("ispwdss", ispwd);
				et.putString("pname", null);
				et.putString("ppwd", null);
				et.commit();
			}
			break;
		}
	}
	
	/**
	 * The only message code myHandleMessage acts on.
	 */
	private static final int MSG_USERID_FOUND = 1;
	private static final int MSG_LOGIN = 2;
	private static final int MSG_AUTH_CANCEL = 3;
	private static final int MSG_AUTH_ERROR= 4;
	private static final int MSG_AUTH_COMPLETE = 5;
	
	public void showProgress() {
		// The first showDialog(1) makes the framework call onCreateDialog(1), which assigns
		// progressDialog, so the next line has a dialog to set content on.
		showDialog(1);
		progressDialog.setContentView(R.layout.refreshicon);
	}
	
	public void closeProgress() {
		if(progressDialog != null && progressDialog.isShowing()){
			// dismissDialog keeps the managed dialog, so later showProgress calls reuse the same
			// instance.
			dismissDialog(1);
		}
	}
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		switch (id) {
			case 1:
				progressDialog = new ProgressDialog(this);
				return progressDialog;
			default:
				return null;
		}
	}

	protected void myHandleMessage(Message msg) {
		// The reply body is read from the "msg" bundle key.
		String content = msg.getData().getString("msg");
		if(content.equals("")){
			Toast.makeText(mActivity, content, Toast.LENGTH_LONG).show();
			closeProgress();
		}else{
			switch(msg.what){
			case MSG_USERID_FOUND:
				try {
					JSONObject obj = new JSONObject(content);
					// State "106" is a rejected login; a Message field means bad credentials, and
					// without one a general error is shown.
					if(obj.has("State")&&obj.getString("State").equals("106")){
						if(obj.has("Message")){
							Toast.makeText(mActivity, "账号或密码错误", Toast.LENGTH_LONG).show();
						}else{
							Toast.makeText(mActivity, "登录发生异常!", Toast.LENGTH_LONG).show();
						}
						closeProgress();
						return;
					}
					// Maps the whole reply object onto BussinessBean fields.
					JsonObjectParse parse = new JsonObjectParse(obj.toString(),BussinessBean.class);
					BussinessBean bean = (BussinessBean) parse.getObj();
					App.setBsBean(bean);
					App.setUid(bean.getUuid());
					/**私密密钥*/
					App.setSecret(bean.getSecret());
					/**未加密密码*/
					App.setOldpassword(password);
					/**用户真实姓名*/
					App.setCname(bean.getCname());
					App.setTruename(bean.getTruename());
					/** 缓存用户信息 */
					SharedPreferences bs = getSharedPreferences("bsBean", 32768);
					SharedPreferences.Editor ed = bs.edit();
					// Writes the cname value under the key "truename".
					ed.putString("truename", bean.getCname());
					ed.commit();
					Toast.makeText(mActivity, "登录成功!", Toast.LENGTH_LONG).show();
					
					//记住密码
					if(sps.getBoolean("ispwdss", false)){
						SharedPreferences.Editor edit = sps.edit();
						edit.putString("pname", account);
						edit.putString("ppwd", password);
						edit.commit();
					}
					
					finish();
					
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(mActivity, "登录失败!", Toast.LENGTH_LONG).show();
					closeProgress();
				}
				// Also runs after the catch block has closed the dialog; closeProgress checks
				// isShowing, so the second call does nothing.
				closeProgress();
				break;
			}
		}
	}
}
