package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.model.BaseActivity;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

	MoreActivity mActivity;

	LinearLayout customerLay;

	LinearLayout businessCardLay;

	LinearLayout messageLay;

	LinearLayout albumLay;

	LinearLayout preferentialLay;

	LinearLayout individualCenterLay;

	LinearLayout signupLay;

	LinearLayout qaLay;

	LinearLayout orderLay;
	
	LinearLayout shoppingCarLay;
	
	LinearLayout commodityLay;

	TextView headTitleTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initUI();
		mActivity = this;
	}

	public void back(View view) {
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_more;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.customer_lay:
			Intent intent = new Intent(mActivity, JZActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.businesscard_lay:
			intent = new Intent(mActivity, AboutUsActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.message_lay:
			intent = new Intent(mActivity, MessageActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.qa_lay:
			intent = new Intent(mActivity, FAQActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.album_lay:
			intent = new Intent(mActivity, AlbumActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.preferential_lay:
			intent = new Intent(mActivity, CouponListActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.signup_lay:
			intent = new Intent(mActivity, SignUpActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.individual_center_lay:
			intent = new Intent(mActivity, IndividualCenterActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.myorder_lay:
			intent = new Intent(mActivity, OrderListActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.shoppingcar_lay:
			intent = new Intent(mActivity, ShoppingCarActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.commodity_lay:
			intent = new Intent(mActivity, CommodityActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		default:
			break;
		}
	}

	@Override
	protected void initUI() {
		headTitleTv = (TextView) findViewById(R.id.head_title);
		headTitleTv.setText("更多");
		customerLay = (LinearLayout) findViewById(R.id.customer_lay);
		businessCardLay = (LinearLayout) findViewById(R.id.businesscard_lay);
		qaLay = (LinearLayout) findViewById(R.id.qa_lay);
		messageLay = (LinearLayout) findViewById(R.id.message_lay);
		albumLay = (LinearLayout) findViewById(R.id.album_lay);
		preferentialLay = (LinearLayout) findViewById(R.id.preferential_lay);
		signupLay = (LinearLayout) findViewById(R.id.signup_lay);
		individualCenterLay = (LinearLayout) findViewById(R.id.individual_center_lay);
		orderLay = (LinearLayout)findViewById(R.id.myorder_lay);
		shoppingCarLay = (LinearLayout)findViewById(R.id.shoppingcar_lay);
		commodityLay = (LinearLayout)findViewById(R.id.commodity_lay);
		customerLay.setOnClickListener(this);
		businessCardLay.setOnClickListener(this);
		qaLay.setOnClickListener(this);
		messageLay.setOnClickListener(this);
		albumLay.setOnClickListener(this);
		preferentialLay.setOnClickListener(this);
		signupLay.setOnClickListener(this);
		individualCenterLay.setOnClickListener(this);
		orderLay.setOnClickListener(this);
		shoppingCarLay.setOnClickListener(this);
		commodityLay.setOnClickListener(this);
	}

	@Override
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

}
