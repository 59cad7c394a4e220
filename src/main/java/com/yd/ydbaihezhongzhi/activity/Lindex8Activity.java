package com.yd.ydbaihezhongzhi.activity;

import com.yd.ydbaihezhongzhi.model.BaseActivity;

public class Lindex8Activity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_lindex8;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected void initUI() {
	}

}
