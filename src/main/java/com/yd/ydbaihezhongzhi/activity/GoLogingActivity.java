/*
 * Gate in front of the rebate screen. The login and register buttons open the matching screens.
 * Whenever this activity resumes with a logged-in user, it opens DescriptionActivity and finishes
 * itself.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

/**
 * 返利模块的登录提示：未登录时先登录或注册，登录后进入返利说明
 */
public class GoLogingActivity extends BaseActivity implements View.OnClickListener {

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
		return R.layout.activity_gologing;
	}

	@Override
	protected void initUI() {
		((TextView) findViewById(R.id.head_title)).setText("我的返利");
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.login).setOnClickListener(this);
		findViewById(R.id.register).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 登录回来后进入返利说明
		if (YidongApplication.App.getCurrentBean() != null) {
			startActivity(new Intent(this, DescriptionActivity.class));
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back:
			finish();
			return;
		case R.id.login:
			intent = new Intent(this, LoginActivity.class);
			// The extra carries this class name under LoginActivity's success key.
			intent.putExtra(LoginActivity.LOGIN_SUCCESS_ACTIVITY_INTENT_KEY, GoLogingActivity.class.getName());
			break;
		default:// 注册
			// Two specific access_id values route registration to RegisterApilyActivity; every
			// other id uses NewRegisterActivity.
			String id = getResources().getString(R.string.access_id);
			intent = new Intent(this, id.equals("38323081") || id.equals("53803536") ? RegisterApilyActivity.class
					: NewRegisterActivity.class);
			break;
		}
		// Only login and register reach here, because back returns early.
		startActivity(intent);
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}
}
