/*
 * Edits or creates a merchant coupon with a title, quantity, start and end times and a
 * description. initUI binds the form and fills both time fields with the current time; onCreate
 * then overwrites them from a serialized bean under the "data" extra when one is passed. Tapping a
 * time field opens a date-time picker that writes into that field. On submit the fields are read
 * and three are required. The coupon is sent as "EDIT" with the bean's coupon id, or as "ADD", and
 * the reply arrives as code 68, where a "0" State closes the screen.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.BusinessYouHuiQuanBeans;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.DateTimePickDialogUtil;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessUpdateYHQActivity extends BaseActivity implements View.OnClickListener{
	private TextView head_title;
	private BusinessUpdateYHQActivity mActivity;
	private ImageView img_icon;
	private EditText active_name,active_number,active_tel,active_jieshao;
	private EditText start_time,end_time;
	private TextView commit;

	private String name,number,tel,jieshao;
	private String sTime,eTime;

	/**
	 * Null for a new coupon, which selects "ADD" on submit.
	 */
	private BusinessYouHuiQuanBeans mData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		
		String titleName = getIntent().getStringExtra("titleName");
		// Relies on initUI having bound head_title before this point.
		head_title.setText(titleName);
		
		mData = (BusinessYouHuiQuanBeans) getIntent().getSerializableExtra("data");
		
		if(mData != null){
			// Runs after initUI, so the bean's start and end times replace the current-time
			// defaults.
			setStr(mData);
		}

	}
	
	private void setStr(BusinessYouHuiQuanBeans bean){
		active_name.setText(bean.getTitle());
		active_number.setText(bean.getNum());
		start_time.setText(bean.getStarttime());
		end_time.setText(bean.getEndtime());
		active_jieshao.setText(bean.getContent());
		// The image is loaded only for a non-empty URL.
		if(bean.getImgurl().length() > 0){
			YidongApplication.AsyncImageLoader.ShowView(bean.getImgurl(), img_icon);
		}
	}
	
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String data = msg.getData().getString("msg");
		switch (msg.what) {
		// Code 68 matches the request sent from onClick. A missing or non-"0" State shows the
		// failure toast and keeps the form open, and a JSON error is only logged.
		case 68: // 保存
			JSONObject obj;
			try {
				obj = new JSONObject(data);
				if(obj.has("State") && obj.getString("State").equals("0")){
					makeToast("保存成功^.^");
					
					finish();
				}else{
					makeToast("保存失败>.<");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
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
		
		start_time.setText(MyUtil.getCurrentTimeTwo());
		end_time.setText(MyUtil.getCurrentTimeTwo());
		start_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("time",MyUtil.getCurrentTime());
				
				// The picker is seeded from MyUtil.getCurrentTime(), not from the text already in
				// the field, and writes its result back into start_time.
				DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(
						BusinessUpdateYHQActivity.this, MyUtil.getCurrentTime());
				dateTimePicKDialog.dateTimePicKDialog(start_time);
			}
		});
		end_time.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(
						BusinessUpdateYHQActivity.this, MyUtil.getCurrentTime());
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
		return R.layout.activity_business_coupon;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commit:
			getStr();
			
			// Only name, quantity and details are required, checked in that order; the first empty
			// one stops the submit. The two times are sent exactly as the fields hold them.
			if(name.length() == 0){
				makeToast("请填写优惠券名称>.<");
				return;
			}else if(number.length() == 0){
				makeToast("请填写优惠券数量>.<");
				return;
			}else if(jieshao.length() == 0){
				makeToast("请填写优惠券详情>.<");
				return;
			}else{
				if(mData != null){
					HttpInterface.PostCoupon(mActivity, mHandler, 1, 68, "EDIT",
							mData.getCouponid(), name, number, sTime, eTime, jieshao);
				}else{
					HttpInterface.PostCoupon(mActivity, mHandler, 1, 68, "ADD",
							"", name, number, sTime, eTime, jieshao);
				}
			}
			break;
			
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Captures the form into the fields that onClick validates and sends, including both time
	 * strings.
	 */
	private void getStr(){
		name = active_name.getText().toString();
		number = active_number.getText().toString();
		tel = active_tel.getText().toString();
		sTime = start_time.getText().toString();
		eTime = end_time.getText().toString();
		jieshao = active_jieshao.getText().toString();
	}
}
