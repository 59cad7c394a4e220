/*
 * Shows a booking form with a contact name, two phone fields, a memo and a date, inside a
 * BaseActivity header whose right button is hidden. Clicks from the back button, the confirm
 * button and the date field all go to one onClick handler. Confirm trims each field and shows a
 * toast for the first missing value.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

public class ReserveConsumeActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Set in onCreate and passed to MyUtil.showDateDialog as the activity for the date dialog.
	 */
	ReserveConsumeActivity mActivity;

	EditText nameEdit, callEdit, telEdit, memoEdit;
	EditText dateEdit;
	Button confirmBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mActivity = this;

	}

	/**
	 * Binds the form fields and registers this activity as the click listener for back, confirm
	 * and the date field.
	 */
	@Override
	protected void initUI() {

		ImageView rightBtn = (ImageView) findViewById(R.id.right_btn);
		rightBtn.setVisibility(View.INVISIBLE);
		ImageView backBtn = (ImageView) findViewById(R.id.left_btn);
		TextView title = (TextView) findViewById(R.id.head_title);
		title.setText("预约消费");

		nameEdit = (EditText) findViewById(R.id.username);
		callEdit = (EditText) findViewById(R.id.call);
		telEdit = (EditText) findViewById(R.id.tel);
		memoEdit = (EditText) findViewById(R.id.memo);

		confirmBtn = (Button) findViewById(R.id.confirm);
		dateEdit = (EditText) findViewById(R.id.date);

		backBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
		dateEdit.setOnClickListener(this);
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
		return R.layout.activity_reserve_consume;
	}

	@Override
	public void onClick(View v) {
		// The confirm checks run in order and stop at the first failure; the phone message appears
		// only when both call and tel are empty and MyUtil.isMobileNO also rejects tel.
		switch (v.getId()) {
		case R.id.confirm:
			String username = nameEdit.getText().toString().trim();
			String call = callEdit.getText().toString().trim();
			String tel = telEdit.getText().toString().trim();
			String memo = memoEdit.getText().toString().trim();
			String date = dateEdit.getText().toString().trim();
			if (username == null || username.length() <= 0) {
				makeToast("请输入联系人姓名");
			} else if ((call == null || call.length() <= 0)
					&& (tel == null || tel.length() <= 0)
					&& !MyUtil.isMobileNO(tel)) {
				makeToast("请输入联系电话或者手机号码!");
			} else if (date == null || date.length() <= 0) {
				makeToast("请选择一个日期!");
			}
			break;

		case R.id.left_btn:
			finish();
			break;

		// Opens MyUtil's date dialog with dateEdit passed to it.
		case R.id.date:
			MyUtil.showDateDialog(dateEdit, mActivity);
			break;
		}

	}

}
