/*
 * Shows a QR code built from the logged-in user's phone number, with the number printed below it.
 * If no user is logged in, it sends the user to the login screen and closes itself. onCreate fills
 * erweimaImg and telTxt, which only initUI assigns.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

public class DemensionalCodeActivity extends BaseActivity implements
		View.OnClickListener {

	TextView backBtn, titleTxt, telTxt;
	ImageView erweimaImg;
	DemensionalCodeActivity mActivity;
	SharedPreferences preferences;
	String account = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		if (YidongApplication.App.getCurrentBean() == null) {
			makeToast("请先登录..");
			Intent mIntent = new Intent(mActivity, LoginActivity.class);
			// After login, the user is sent to IndexActivity, not back to this screen.
			mIntent.putExtra("login_success_activity",
					IndexActivity.class.getName());
			startActivity(mIntent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			// Closing here means the login screen does not return to a screen with no user.
			finish();
		} else {
			account = YidongApplication.App.getCurrentBean().getPhone();
			try {
				Bitmap bitmap = MyUtil.Create2DCode(account);
				// If the bitmap is null, both the image and the phone number stay blank.
				if (bitmap != null) {
					erweimaImg.setImageBitmap(bitmap);
					telTxt.setText(account);
				}
			} catch (WriterException e) {
				e.printStackTrace();
				makeToast("生成二维码出错了");
			}
		}


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// The back button goes through the same onKeyDown path as the hardware back key, then
			// closes the screen.
			onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
					KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SOFT_LEFT));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initUI() {
		backBtn = (TextView) findViewById(R.id.back);
		titleTxt = (TextView) findViewById(R.id.head_title);
		titleTxt.setText("我的二维码凭证");
		telTxt = (TextView) findViewById(R.id.tel);
		erweimaImg = (ImageView) findViewById(R.id.img);
		backBtn.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_dimensionalcode;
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
