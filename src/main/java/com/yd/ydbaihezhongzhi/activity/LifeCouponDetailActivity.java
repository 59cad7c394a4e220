/*
 * Detail of one coupon from the bean extra, with a popup form for claiming it. The iv_repot button
 * builds the popup once, prefilled from the logged-in user when there is one, and shows it
 * centred. Its OK button validates the phone, shows progress and sends getCoupon tagged 32. The
 * reply toast depends on Message being OK, and the popup is dismissed after any reply that parses.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.beans.LifeCouponBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家优惠券详情：有效期、数量、说明；填写姓名和手机号领取，券码以短信发送
 */
public class LifeCouponDetailActivity extends BaseActivity implements View.OnClickListener {
	LifeCouponBean bean;
	/**
	 * Created on the first tap and reused afterwards, so typed values survive closing and
	 * reopening the popup.
	 */
	PopupWindow phonePop;
	EditText coup_name, coup_phone;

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
		return R.layout.activity_preferential_detail;
	}

	@Override
	protected void initUI() {
		bean = (LifeCouponBean) getIntent().getSerializableExtra("bean");
		((TextView) findViewById(R.id.head_title)).setText(getIntent().getStringExtra("titleName"));
		((TextView) findViewById(R.id.title_sub)).setText(bean.getTitle());
		((TextView) findViewById(R.id.limit)).setText("有效期：" + bean.getStarttime() + "至" + bean.getEndtime());
		((TextView) findViewById(R.id.tv_connum)).setText("数量： " + bean.getNum());
		((TextView) findViewById(R.id.content)).setText(bean.getContent());
		// With no image URL, the pic view keeps its layout default.
		if (bean.getImgurl() != null && bean.getImgurl().length() > 0) {
			YidongApplication.AsyncImageLoader.ShowView(bean.getImgurl(), (ImageView) findViewById(R.id.pic));
		}
		findViewById(R.id.left_btn).setOnClickListener(this);
		findViewById(R.id.iv_repot).setOnClickListener(this);
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// Closed for every message, before the tag check.
		closeProgress();
		if (msg.what == 32 && content != null && content.length() > 0) {
			try {
				// A reply that is not JSON is only logged, and the popup stays open.
				makeToast(new JSONObject(content).optString("Message").equals("OK") ? "短信已经发送" : "服务器繁忙");
				phonePop.dismiss();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.iv_repot:
			if (phonePop == null) {
				View view = LayoutInflater.from(this).inflate(R.layout.popup_coupon, null);
				phonePop = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
				coup_name = (EditText) view.findViewById(R.id.coup_name);
				coup_phone = (EditText) view.findViewById(R.id.coup_phone);
				view.findViewById(R.id.coup_ok).setOnClickListener(this);
				view.findViewById(R.id.coup_cancel).setOnClickListener(this);
				// The prefill happens only when the popup is first built; a later login does not
				// update the fields.
				if (YidongApplication.App.getCurrentBean() != null) {
					coup_phone.setText(YidongApplication.App.getCurrentBean().getPhone());
					coup_name.setText(YidongApplication.App.getCurrentBean().getUsername());
				}
			}
			phonePop.setOutsideTouchable(true);
			phonePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			break;
		case R.id.coup_ok:
			String phone = coup_phone.getText().toString().trim();
			String name = coup_name.getText().toString().trim();
			if (MyUtil.isMobileNO(phone)) {
				showProgress();
				// An empty name is sent as the fixed guest name "游客 ", trailing space included.
				HttpInterface.getCoupon(this, mHandler, 0, 32, phone, name.length() > 0 ? name : "游客 ",
						bean.getCouponid(), "");
			} else {
				makeToast("请输入有效的手机号码");
			}
			break;
		case R.id.coup_cancel:
			// coup_cancel exists only inside the popup, so phonePop is already built when this
			// runs.
			phonePop.dismiss();
			break;
		}
	}
}
