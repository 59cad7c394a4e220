/*
 * Collects contact details for reserving a product and posts them with the product id, quantity
 * and total. onCreate derives the total from the price and num extras and shows it. onClick
 * validates the form and sends the request, and myHandleMessage reads the reply to message 1.
 */
package com.yd.ydbaihezhongzhi.activity;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

/**
 * 预约商家产品：数量num、产品productid、单价price由产品页带来，填写联系人、手机、地址、邮编、备注后提交预约订单
 */
public class YuyueActivity extends BaseActivity implements View.OnClickListener {
	EditText nameEdit, telEdit, addressEdit, postnoEdit, memoEdit;
	TextView totalTxt;
	String num, productid, total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		num = getIntent().getStringExtra("num");
		productid = getIntent().getStringExtra("productid");
		// The total is price × quantity with two decimals, so price 12.5 and num 3 give 37.50;
		// this formatted string is what gets sent. A missing or non-numeric price or num throws
		// here, and totalTxt must already be assigned by initUI.
		total = String.format("%.2f", Double.parseDouble(getIntent().getStringExtra("price")) * Integer.parseInt(num));
		totalTxt.setText("共" + num + "件，合计￥" + total);
	}

	@Override
	protected void initUI() {
		((TextView) findViewById(R.id.head_title)).setText("预约");
		totalTxt = (TextView) findViewById(R.id.total_price_txt);
		nameEdit = (EditText) findViewById(R.id.username);
		telEdit = (EditText) findViewById(R.id.telno);
		addressEdit = (EditText) findViewById(R.id.address);
		postnoEdit = (EditText) findViewById(R.id.postno);
		memoEdit = (EditText) findViewById(R.id.memo);
		nameEdit.setHint("联系人");
		telEdit.setHint("手机号码");
		addressEdit.setHint("地址");
		postnoEdit.setHint("邮编");
		memoEdit.setHint("备注");
		((TextView) findViewById(R.id.submit)).setText("提交预约");
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
			return;
		}
		String username = nameEdit.getText().toString().trim(), tel = telEdit.getText().toString().trim();
		String address = addressEdit.getText().toString().trim(), postno = postnoEdit.getText().toString().trim();
		// Checks run in order and stop at the first failure with a single toast: name present,
		// mobile number valid, address present, then postcode. The postcode may be empty, but if
		// given it must pass isPostno; the memo is never checked.
		if (username.length() == 0) {
			makeToast("请输入联系人姓名");
		} else if (!MyUtil.isMobileNO(tel)) {
			makeToast("请输入正确的手机号码!");
		} else if (address.length() == 0) {
			makeToast("请输入地址");
		} else if (postno.length() > 0 && !MyUtil.isPostno(postno)) {
			makeToast("邮编格式不正确!");
		} else {
			showProgress();
			HttpInterface.yuyuePost(this, mHandler, 0, 1, YidongApplication.App.getUid(), productid, num, total, username, tel,
					address, postno, memoEdit.getText().toString().trim());
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// Only message 1 is handled. State "0" means success and closes the screen; any other
		// State or an unparsable body shows the failure toast and keeps the form open.
		if (msg.what == 1) {
			closeProgress();
			try {
				if ("0".equals(new JSONObject(content).optString("State"))) {
					makeToast("预约成功!");
					finish();
				} else {
					makeToast("预约失败!");
				}
			} catch (JSONException e) {
				makeToast("预约失败!");
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.yuyue;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getTitleType() {
		return 1;
	}
}
