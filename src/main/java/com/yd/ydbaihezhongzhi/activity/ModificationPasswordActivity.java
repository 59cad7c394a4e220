/*
 * Lets a logged-in merchant change the password. The submit button checks the three fields
 * locally, then sends the uid with the old and new passwords via rePw, and myHandleMessage handles
 * the reply tagged 49. On success the stored business bean is cleared and the merchant is sent to
 * BusinessLoginActivity to sign in again.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 商户修改密码
 *
 */
public class ModificationPasswordActivity extends BaseActivity implements OnClickListener {

	private ModificationPasswordActivity mActivity;
	private EditText oldPdEdit, pdEdit, confirmPdEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
	}

	@Override
	protected void initUI() {
		TextView backTxt = (TextView) findViewById(R.id.back);
		oldPdEdit = (EditText) findViewById(R.id.pd_old);
		pdEdit = (EditText) findViewById(R.id.pd);
		confirmPdEdit = (EditText) findViewById(R.id.pd_confirm);
		Button submitBtn = (Button) findViewById(R.id.submit_update);
		// The button takes the app's theme color; Color.parseColor throws if that string is not in
		// a form it accepts, such as "#RRGGBB".
		submitBtn.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		backTxt.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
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
		return R.layout.activity_update_password;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.submit_update:
			String oldPd = oldPdEdit.getText().toString().trim();
			String pd = pdEdit.getText().toString().trim();
			String confirmPd = confirmPdEdit.getText().toString().trim();
			// The checks run in order and stop at the first failure; all input is trimmed first,
			// so a field of only spaces counts as empty.
			if (oldPd.length() <= 0) {
				makeToast("请输入密码!");
			} else if (pd.length() < 6 || pd.length() > 20) {
				makeToast("请输入6-20位新密码!");
			} else if (!pd.equals(confirmPd)) {
				makeToast("确认密码跟新密码不一样!");
			} else if (!oldPd.equals(YidongApplication.App.getOldpassword())) {
				makeToast("请输入正确的原始密码");
			} else {
				showProgress();
				HttpInterface.rePw(mActivity, mHandler, 0, 49, YidongApplication.App.getUid(), oldPd, pd);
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
		// An empty reply still closes the progress dialog opened on submit.
		if (content == null || content.equals("")) {
			closeProgress();
			return;
		}
		switch (msg.what) {
		case 49:
			closeProgress();
			try {
				JSONObject obj = new JSONObject(content);
				// A "State" of "0" means success; any other value is reported as a wrong original
				// password, and malformed JSON as a failed change.
				if ("0".equals(obj.getString("State"))) {
					makeToast("修改成功!,请重新登陆");
					YidongApplication.App.setBsBean(null);
					startActivity(new Intent(mActivity, BusinessLoginActivity.class));
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					finish();
				} else {
					makeToast("请输入正确的原始密码");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				makeToast("修改失败!");
			}
			break;
		default:
			break;
		}
	}
}
