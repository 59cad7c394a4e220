/*
 * Form for creating or editing one activity. When the launching intent carries a
 * BusinessCouponBeans under "data", the fields are filled from it and commit sends an EDIT request
 * with its activeid; otherwise commit sends ADD. Commit copies the field texts into the String
 * fields, checks them in order, and posts with reply code 68. A reply with State "0" closes the
 * screen.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.BusinessCouponBeans;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.DateTimePickDialogUtil;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessLifeActiveActivity extends BaseActivity implements
		OnClickListener {

	private EditText active_tel;
	private EditText end_time;
	private EditText active_name;
	private EditText active_number;
	private ImageView img_icon;
	private EditText start_time;
	private EditText active_jieshao;
	private TextView head_title;
	private TextView commit;
	private BusinessLifeActiveActivity mActivity;
	/**
	 * Bean being edited, or null for a new activity; this null check alone picks EDIT or ADD on
	 * commit.
	 */
	private BusinessCouponBeans mData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		String titleName = getIntent().getStringExtra("titleName");
		// head_title is assigned only in initUI, so this relies on super.onCreate having run it.
		head_title.setText(titleName);

		mData = (BusinessCouponBeans) getIntent().getSerializableExtra("data");
		if (mData != null) {
			// setStr runs after initUI has put the current time into both time fields, so an
			// edited activity's own times replace those defaults.
			setStr(mData);
		}
	}

	private void setStr(BusinessCouponBeans bean) {
		active_name.setText(bean.getTitle());
		active_number.setText(bean.getNum());
		active_tel.setText(bean.getTelno());
		start_time.setText(bean.getBegintime());
		end_time.setText(bean.getEndtime());
		active_jieshao.setText(bean.getContent());
		// The image is loaded only for a non-empty picurl; otherwise img_icon keeps whatever the
		// layout shows.
		if (bean.getPicurl().length() > 0) {
			YidongApplication.AsyncImageLoader.ShowView(bean.getPicurl(), img_icon);
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		switch (msg.what) {
		case 68:
			try {
				JSONObject json = new JSONObject(content);
				// Only State "0" counts as saved and closes the form. Any other State leaves the
				// input in place for another try, and unparseable content only prints a stack
				// trace, with no toast.
				if (json.has("State") && json.getString("State").equals("0")) {
					makeToast("保存成功^.^");
					finish();
				}else {
					makeToast("保存失败>.<");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void initUI() {
		head_title = (TextView) findViewById(R.id.head_title);
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		img_icon = (ImageView) findViewById(R.id.img_icon);
		active_name = (EditText) findViewById(R.id.active_name);
		active_number = (EditText) findViewById(R.id.active_number);
		active_tel = (EditText) findViewById(R.id.active_tel);
		start_time = (EditText) findViewById(R.id.start_time);
		end_time = (EditText) findViewById(R.id.end_time);
		active_jieshao = (EditText) findViewById(R.id.active_jieshao);
		commit = (TextView) findViewById(R.id.commit);
		commit.setOnClickListener(this);

		// Both times default to the current time in the getCurrentTimeTwo format, so a user who
		// never opens a picker submits equal start and end times.
		start_time.setText(MyUtil.getCurrentTimeTwo());
		end_time.setText(MyUtil.getCurrentTimeTwo());

		start_time.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.d("time", MyUtil.getCurrentTime());
				// The picker is seeded with getCurrentTime, not the field's text, and writes the
				// chosen value back into start_time.
				DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(
						BusinessLifeActiveActivity.this, MyUtil.getCurrentTime());
				dateTimePicKDialog.dateTimePicKDialog(start_time);
			}
		});
		end_time.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(
						BusinessLifeActiveActivity.this, MyUtil.getCurrentTime());
				dateTimePicKDialog.dateTimePicKDialog(end_time);
			}
		});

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
		return R.layout.activity_business_events;
	}

	/**
	 * Snapshot of the form taken by getStr on each commit; these are read only after getStr has
	 * filled them.
	 */
	private String name;
	private String number;
	private String tel;
	private String sTime;
	private String eTime;
	private String jieshao;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.commit:
			// Checks run in this order and stop at the first failure. For example, name "Run" with
			// an empty number shows only the number toast and sends nothing. The two times are not
			// checked.
			getStr();
			if (name.length() == 0) {
				makeToast("请填写活动名称>.<");
				return;
			}
			if (number.length() == 0) {
				makeToast("请填写活动人数>.<");
				return;
			}
			if (jieshao.length() == 0) {
				makeToast("请填写活动详情>.<");
				return;
			}
			// An empty tel is rejected here before isMobileNO is asked.
			if(tel.length() == 0 || !MyUtil.isMobileNO(tel)){
				makeToast("请填写正确的手机号码>.<");
				return;
			}
			
			if (mData != null) {
				// After the 68 reply code the arguments are mode, activeid, name, number, tel,
				// start, end and details; the reply reaches case 68 of myHandleMessage.
				HttpInterface.PostLifeActive(mActivity, mHandler, 1, 68, 
						"EDIT", mData.getActiveid(), name, number, tel, sTime, eTime, 
						jieshao);
			}else {
				// ADD passes an empty activeid in the same position.
				HttpInterface.PostLifeActive(mActivity, mHandler, 1, 68, 
						"ADD", "", name, number, tel, sTime, eTime, 
						jieshao);
			}

			break;

		default:
			break;
		}
	}

	private void getStr() {
		
		// Text is taken as typed, with no trimming, so a field holding only spaces passes the
		// empty checks.
		name = active_name.getText().toString();
		number = active_number.getText().toString();
		tel = active_tel.getText().toString();
		sTime = start_time.getText().toString();
		eTime = end_time.getText().toString();
		jieshao = active_jieshao.getText().toString();	
		
	}
}
