/*
 * Last step of registration: the RegCodeBean from the previous step supplies the phone number, and
 * the user types the password twice. Next sends the phone and password through getRegPost, and
 * mHandler reads the reply. State "0" opens the login screen, which is told to continue to
 * IndividualCenterActivity; any other state or unparsable reply shows a failure toast.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.yd.ydbaihezhongzhi.beans.RegCodeBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONException;
import org.json.JSONObject;

//设置密码，完成注册
public class RegSetPwdActivity extends Activity implements View.OnClickListener {

	private EditText et_pwd1;
	private EditText et_pwd2;
	private RegCodeBean bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_reg_setpwd);
		bean = (RegCodeBean) getIntent().getExtras().getSerializable("bean");
		// The header colour comes from the app's configured colour string, parsed by
		// Color.parseColor.
		findViewById(R.id.login_head).setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		et_pwd1 = (EditText) findViewById(R.id.pwd1);
		et_pwd2 = (EditText) findViewById(R.id.pwd2);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The password is read before the button is checked, so back also reads it, harmlessly.
		String pwd = et_pwd1.getText().toString();
		if (v.getId() == R.id.back) {
			finish();
		} else if (pwd.length() == 0) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
		} else if (!pwd.equals(et_pwd2.getText().toString())) {
			// The two entries must match exactly; neither is trimmed.
			Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_LONG).show();
		} else {
			HttpInterface.getRegPost(this, mHandler, 0, 51, bean.getPhone(), pwd);
		}
	}

	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				// Only a State of "0" counts as success; getString throws JSONException when State
				// is missing, which ends in the failure toast.
				if (new JSONObject(msg.getData().getString("msg")).getString("State").equals("0")) {
					Toast.makeText(RegSetPwdActivity.this, "注册成功,请登录", Toast.LENGTH_LONG).show();
					Intent intent = new Intent(RegSetPwdActivity.this, LoginActivity.class);
					// Tells LoginActivity which activity to open once the user has logged in.
					intent.putExtra(LoginActivity.LOGIN_SUCCESS_ACTIVITY_INTENT_KEY, IndividualCenterActivity.class.getName());
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					finish();
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Reached for any non-"0" state and for a reply that could not be parsed.
			Toast.makeText(RegSetPwdActivity.this, "注册失败", Toast.LENGTH_LONG).show();
		}
	};
}
