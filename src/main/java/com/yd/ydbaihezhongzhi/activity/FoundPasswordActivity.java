/*
 * Recovers a forgotten password: the user enters an account plus a phone number or email address,
 * and either button sends a recovery request answered under message code 36. State "0" opens
 * LoginActivity, tagged with this class name, and closes this screen; State "106" shows a mismatch
 * or failure toast. myHandleMessage also handles code 1 as a login response, which stores the user
 * in YidongApplication and opens UpdatePasswordActivity.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.UserBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FoundPasswordActivity extends BaseActivity implements
		View.OnClickListener 
{
	
	private FoundPasswordActivity mActivity;
	private EditText ydcode, fdcount, phone_email;
	private String ydcode_text;
	private String fdcount_text;// 忘记密码的账号
	private String phone_email_text;//手机号或邮箱
	private Button hh_code;//获取验证码按钮
	private Button found_commit;//确定按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back://返回上一界面
			finish();
			break;
		// Only text that passes MyUtil.isMobileNO reaches the request; any other text, an email
		// address included, gets the phone-number toast and the method returns.
		case R.id.hh_code://点击获取验证码
			fdcount_text = fdcount.getText().toString();
			phone_email_text = phone_email.getText().toString();
			//手机号码
			if (fdcount_text != null && fdcount_text.length() > 0) 
			{
				if (!MyUtil.isMobileNO(phone_email_text)) {
					makeToast("请输入正确的手机号码！");
					return;
				} else if (MyUtil.isMobileNO(phone_email_text)) {
					// Phone recovery passes the number as the phone argument and an empty string
					// for email; the email call swaps the two.
					HttpInterface.foundUserPassword(mActivity, mHandler, 0, 36,fdcount_text, phone_email_text, "");
				}
				else if (MyUtil.isEmail(phone_email_text)) {// 邮箱验证
					HttpInterface.foundUserPassword(mActivity, mHandler, 0, 36, fdcount_text, "", phone_email_text);
				}
			} 
			else 
			{
				makeToast("请输入账号");
				return;
			}
			break;
		// Unlike the code button, this path trims the contact field and accepts either a mobile
		// number or an email address.
		case R.id.found_commit:// 点击确认按钮执行找回密码操作
			fdcount_text = fdcount.getText().toString();
			phone_email_text = phone_email.getText().toString().trim();
			if (fdcount_text != null && fdcount_text.length() > 0) 
			{
				if (phone_email_text != null && phone_email_text.length() > 0) 
				{
					// Text that is neither a mobile number nor an email address sends nothing and
					// shows no message.
					if (MyUtil.isMobileNO(phone_email_text))//手机号验证
					{
						HttpInterface.foundUserPassword(mActivity, mHandler, 0,36, fdcount_text, phone_email_text, "");
					}
					else if (MyUtil.isEmail(phone_email_text)) {// 邮箱验证
						HttpInterface.foundUserPassword(mActivity, mHandler, 0, 36, fdcount_text, "", phone_email_text);
					}
				} else {
					makeToast("请输入手机号或邮箱!");
					return;
				}
			}
			else {
				makeToast("请输入账号");
				return;
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// An empty payload shows an empty toast and hides the progress indicator; non-empty
		// payloads are parsed by message code.
		if(content.equals(""))
		{
			makeToast(content);
			closeProgress();
		}
		else
		{
			JSONObject obj;
			switch (msg.what) 
			{
				case 36:// 找回密码获取密码和邮箱验证
					try {
						obj = new JSONObject(content);
						if (obj.has("State")) 
						{
							String state = obj.getString("State");
							// 106 is the failure state; a Message field selects the mismatch text,
							// and its absence selects the generic failure text.
							if (state.equals("106")) 
							{
								if (obj.has("Message"))
								{
									Toast.makeText(mActivity, "手机号或邮箱与账号信息不匹配!", Toast.LENGTH_LONG).show();
								} 
								else 
								{
									Toast.makeText(mActivity, "获取失败!", Toast.LENGTH_LONG).show();
								}
								closeProgress();
							} 
							else if ("0".equals(state)) 
							{
								makeToast("初始密码发送成功!");
								//跳转到登录界面进行登录
								Intent intent = new Intent(mActivity, LoginActivity.class);
								// Passes this class's name under login_success_activity for
								// LoginActivity to read.
								intent.putExtra("login_success_activity", FoundPasswordActivity.class.getName());
								startActivity(intent);
								overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
								// Finishing removes this screen from the back stack, so leaving
								// the login screen does not return here.
								finish();
							}
						}
					}
					catch (JSONException e) 
					{
						e.printStackTrace();
					}
					break;
				case 1://登录返回
					try 
					{
						obj = new JSONObject(content);
						// Any response without State 106 counts as a successful login, including
						// one that has no State field at all.
						if (obj.has("State") && obj.getString("State").equals("106")) 
						{
							if (obj.has("Message"))
							{
								Toast.makeText(mActivity, "账号或密码错误", Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(mActivity, "登录发生异常!", Toast.LENGTH_LONG).show();
							}
							closeProgress();
						} 
						else 
						{
							// 将登录密码存储在全局静态变量
							YidongApplication.App.setOldPD(ydcode_text);
							// The whole response object is mapped onto UserBean and becomes the
							// application's current user before the password-change screen opens.
							JsonObjectParse parse = new JsonObjectParse(obj.toString(), UserBean.class);
							UserBean bean = (UserBean) parse.getObj();
							YidongApplication.App.setCurrentBean(bean);
							Toast.makeText(mActivity, "登录成功请及时修改密码!",Toast.LENGTH_LONG).show();
							Intent intent = new Intent(mActivity,UpdatePasswordActivity.class);
							startActivity(intent);
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						}
					} 
					catch (JSONException e) 
					{
						// A parse failure prints the trace and shows a login-failed toast; the
						// progress indicator is left as it was.
						e.printStackTrace();
						Toast.makeText(mActivity, "登录失败!", Toast.LENGTH_LONG).show();
					}
					break;
			}
		}
	}

	@Override
	protected void initUI() 
	{
		RelativeLayout found_head = (RelativeLayout) findViewById(R.id.found_head);//头布局颜色
		// The header and both buttons take the application's color string; Color.parseColor throws
		// IllegalArgumentException if that string is not a recognized color.
		found_head.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		
		Button back = (Button) findViewById(R.id.back);
		fdcount = (EditText) findViewById(R.id.fdcount);
		phone_email = (EditText) findViewById(R.id.phone_email);
		ydcode = (EditText) findViewById(R.id.ydcode);
		hh_code = (Button) findViewById(R.id.hh_code);
		found_commit = (Button) findViewById(R.id.found_commit);


		hh_code.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));//按钮颜色
		found_commit.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		
		// All three buttons share onClick, which switches on the view id.
		back.setOnClickListener(this);
		hh_code.setOnClickListener(this);
		found_commit.setOnClickListener(this);
	}

	@Override
	protected int getTitleType()
	{
		return 1;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_foundpwd;
	}
}
