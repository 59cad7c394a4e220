/*
 * Recovers an account by emailed or texted code. The user enters an account plus a phone number or
 * email and asks for a code (request 36). The user then logs in with the account and that code as
 * the password (request 1). myHandleMessage switches on the same two codes. A successful login
 * stores the user and the code, then opens UpdatePasswordActivity so a new password can be set.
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
import com.yd.ydbaihezhongzhi.beans.UserBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	private ResetPasswordActivity mActivity;
	private String fdcount_text;
	private EditText fdcount;
	private EditText phone_email;
	private String phone_email_text;
	private Button hh_code;
	private EditText ydcode;
	private Button found_commit;
	private String ydcode_text;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hh_code:
			fdcount_text = fdcount.getText().toString();
			phone_email_text = phone_email.getText().toString();

			if (fdcount_text == null || fdcount_text.length() <= 0) {
				makeToast("请输入账号");
			} else if (!(MyUtil.isMobileNO(phone_email_text) || MyUtil
					.isEmail(phone_email_text))) {
				makeToast("请输入正确的手机号码或邮箱！");
			} else {
				// A value that passes both checks is sent as a phone number; only a non-mobile
				// address goes in the email slot.
				if (MyUtil.isMobileNO(phone_email_text)) {
					HttpInterface.resetPassword(mActivity, mHandler, 0, 36,
							fdcount_text, phone_email_text, "");
				} else if (MyUtil.isEmail(phone_email_text)) {
					HttpInterface.resetPassword(mActivity, mHandler, 0, 36,
							fdcount_text, "", phone_email_text);
				}
			}

			break;
		case R.id.found_commit:
			fdcount_text = fdcount.getText().toString();
			ydcode_text = ydcode.getText().toString();
			if (fdcount_text == null || fdcount_text.length() <= 0) {
				makeToast("请输入账号");
			} else if (ydcode_text == null || ydcode_text.length() <= 0) {
				makeToast("请输入验证密码");
			} else {
				// The received code is sent as the password of an ordinary login.
				HttpInterface.login(mActivity, mHandler, 0, 1, fdcount_text,
						ydcode_text);
			}
			break;
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// An empty reply shows an empty toast and closes the progress dialog without checking the
		// request code.
		if (content.equals("")) {
			makeToast(content);
			closeProgress();
		} else {
			switch (msg.what) {
			case 36:
				try {
					JSONObject obj = new JSONObject(content);
					String state = obj.getString("State");
					String message = obj.getString("Message");
					// Only State "0" together with Message "OK" counts as sent. hh_code is then
					// disabled and nothing in this class enables it again.
					if (("0").equals(state) && ("OK").equals(message)) {
						hh_code.setEnabled(false);
						makeToast("服务器已发送验证码");

					} else if (("106").equals(state)) {
						Toast.makeText(mActivity, "手机号或邮箱与账号信息不一致", 1)
								.show();
						closeProgress();
					} else {
						Toast.makeText(mActivity, "获取失败!", 1).show();
						closeProgress();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 1:
				try {
					JSONObject obj = new JSONObject(content);
					// Only State "106" is treated as a failure; any other reply, including one
					// without State, is parsed as a UserBean and logs the user in.
					if (obj.has("State")) {
						if (obj.getString("State").equals("106")) {
							if (obj.has("Message")) {
								Toast.makeText(mActivity, "账号或密码错误", 1).show();
							} else {
								Toast.makeText(mActivity, "登录发生异常!", 1).show();
							}
							closeProgress();
							return;
						}
					}
					// The code is kept as the current password before UpdatePasswordActivity
					// opens.
					YidongApplication.App.setOldPD(ydcode_text);
					JsonObjectParse parse = new JsonObjectParse(obj.toString(),
							UserBean.class);
					UserBean bean = (UserBean) parse.getObj();
					YidongApplication.App.setCurrentBean(bean);
					Toast.makeText(mActivity, "登录成功请及时修改密码!", 1).show();
					Intent intent = new Intent(mActivity,
							UpdatePasswordActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

				} catch (JSONException e) {
					e.printStackTrace();
					// A reply that is not a JSON object ends here with a failure toast and no
					// navigation.
					Toast.makeText(mActivity, "登录失败!", 1).show();
				}
				break;
			}
		}

	}

	@Override
	protected void initUI() {

		RelativeLayout found_head = (RelativeLayout) findViewById(R.id.found_head);
		// Color.parseColor throws IllegalArgumentException if the application color string is
		// malformed.
		found_head.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));

		Button back = (Button) findViewById(R.id.back);

		fdcount = (EditText) findViewById(R.id.fdcount);
		phone_email = (EditText) findViewById(R.id.phone_email);
		ydcode = (EditText) findViewById(R.id.ydcode);

		hh_code = (Button) findViewById(R.id.hh_code);
		found_commit = (Button) findViewById(R.id.found_commit);
		hh_code.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		found_commit.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));

		back.setOnClickListener(this);
		hh_code.setOnClickListener(this);

		found_commit.setOnClickListener(this);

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
		return R.layout.activity_foundpwd;
	}

}
