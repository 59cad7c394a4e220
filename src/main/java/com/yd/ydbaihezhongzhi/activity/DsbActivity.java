package com.yd.ydbaihezhongzhi.activity;

import android.view.View;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.model.BaseActivity;

/**
 * 常见问题：一个问题及其答案
 */
public class DsbActivity extends BaseActivity implements View.OnClickListener {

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
		return R.layout.activity_dsb;
	}

	@Override
	protected void initUI() {
		((TextView) findViewById(R.id.head_title)).setText(getIntent().getStringExtra("name"));
		((TextView) findViewById(R.id.question)).setText(getIntent().getStringExtra("q"));
		((TextView) findViewById(R.id.answer)).setText(getIntent().getStringExtra("a"));
		findViewById(R.id.back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
