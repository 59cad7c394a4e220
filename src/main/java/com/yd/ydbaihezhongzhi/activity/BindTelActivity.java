/*
 * Binds a phone number to the logged-in user in two steps. The code button sends the number with
 * tag 49, and submit sends the number, the code and the user's uid and ukey with tag 50. Replies
 * carry a JSON State field in which "0" means success. A successful bind sets the current user's
 * phone and state to "1", opens IndividualCenterActivity and closes this screen.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.beans.UserBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机：获取短信验证码后提交
 */
public class BindTelActivity extends BaseActivity implements View.OnClickListener {
	private EditText telEdt;
	private EditText codeEdt;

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
		return R.layout.activity_bind_tel;
	}

	@Override
	protected void initUI() {
		((TextView) findViewById(R.id.head_title)).setText("绑定手机");
		telEdt = (EditText) findViewById(R.id.tel_number);
		codeEdt = (EditText) findViewById(R.id.validate_code);
		telEdt.setText(getIntent().getStringExtra("tel"));
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.get_validate_code_btn).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String tel = telEdt.getText().toString().trim();
		String code = codeEdt.getText().toString().trim();
		UserBean user = YidongApplication.App.getCurrentBean();
		if (v.getId() == R.id.back) {
			finish();
		} else if (!MyUtil.isMobileNO(tel)) {
			makeToast("请输入有效的电话号码");
		} else if (v.getId() == R.id.get_validate_code_btn) {
			HttpInterface.getReg_Phone(this, mHandler, tel, 0, 49);
		} else if (code.length() == 0) {
			makeToast("请输入验证码");
		} else {
			showProgress();
			HttpInterface.BindTel(this, mHandler, 0, 50, user.getUid(), user.getUkey(), tel, code);
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// Only replies tagged 49 or 50 with a non-empty body are parsed.
		if ((msg.what != 49 && msg.what != 50) || content == null || content.equals("")) {
			return;
		}
		try {
			boolean ok = new JSONObject(content).getString("State").equals("0");
			if (msg.what == 49) {
				// For the code request, a non-zero State is shown as an already registered number.
				makeToast(ok ? "验证码已发送" : "已经注册的手机号");
			} else if (!ok) {
				makeToast("验证码错误,绑定失败");
			} else {
				makeToast("绑定成功");
				YidongApplication.App.getCurrentBean().setPhone(telEdt.getText().toString().trim());
				YidongApplication.App.getCurrentBean().setState("1");
				startActivity(new Intent(this, IndividualCenterActivity.class));
				finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
