/*
 * Shows one merchant event passed in the bean extra and lets the user call its number or sign up.
 * initUI fills the views from the bean. The sign-up button checks the name and a mobile number,
 * shows progress and sends joinActivity tagged 25. myHandleMessage closes the progress for any
 * message and reports success only when State is 0 and Message is OK.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.beans.LifeActiveBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家活动：活动时间、报名人数、联系电话（可拨打）、介绍；填写姓名和手机号报名
 */
public class LifeActivitysActivity extends BaseActivity implements View.OnClickListener {
	LifeActiveBean bean;
	EditText nameEdit, telEdit;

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
		return R.layout.activity_signup;
	}

	@Override
	protected void initUI() {
		// The intent must carry a LifeActiveBean under bean; every view below reads from it.
		bean = (LifeActiveBean) getIntent().getSerializableExtra("bean");
		// The lr section of the shared signup layout is hidden on this screen.
		findViewById(R.id.lr).setVisibility(View.GONE);
		((TextView) findViewById(R.id.head_title)).setText("商家活动");
		((TextView) findViewById(R.id.title)).setText(bean.getTitle());
		((TextView) findViewById(R.id.limit_time)).setText(bean.getBegintime() + "至" + bean.getEndtime());
		((TextView) findViewById(R.id.tel_signup)).setText(bean.getTelno());
		((TextView) findViewById(R.id.detaillabel)).setText("报名人数:" + bean.getNum());
		((TextView) findViewById(R.id.content)).setText(bean.getContent() != null ? Html.fromHtml(bean.getContent()) : "暂无内容");
		nameEdit = (EditText) findViewById(R.id.name);
		telEdit = (EditText) findViewById(R.id.tel);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.rl_tel).setOnClickListener(this);
		findViewById(R.id.sign_up).setOnClickListener(this);
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// Closed before the tag check, so the progress goes away even when the reply is empty or
		// carries another tag.
		closeProgress();
		if (msg.what == 25 && content != null && content.length() > 0) {
			try {
				JSONObject json = new JSONObject(content);
				// getString throws when either key is missing; that error is only logged and no
				// toast shows.
				makeToast(json.getString("State").equals("0") && json.getString("Message").equals("OK") ? "报名成功~!" : "报名失败~");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.rl_tel:
			// Declared final so the dialog listener can read it.
			final String num = bean.getTelno();
			new AlertDialog.Builder(this).setTitle("拨打电话").setMessage(num)
					.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Checked only when the dial button is pressed, so an empty number
							// still opens the dialog but shows a toast instead. ACTION_CALL dials
							// directly and needs the CALL_PHONE permission.
							if (num != null && num.length() > 0) {
								startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num)));
							} else {
								makeToast("该店家没有添加号码");
							}
						}
					}).setNegativeButton("取消", null).create().show();
			break;
		case R.id.sign_up:
			String name = nameEdit.getText().toString().trim();
			String tel = telEdit.getText().toString().trim();
			// The name must be non-empty after trimming, and the phone must pass MyUtil.isMobileNO
			// before the request is sent.
			if (name.length() <= 0) {
				makeToast("请输入姓名");
			} else if (!MyUtil.isMobileNO(tel)) {
				makeToast("请输入联系电话");
			} else {
				showProgress();
				HttpInterface.joinActivity(this, mHandler, 0, 25, name, tel, bean.getActiveid());
			}
			break;
		}
	}
}
