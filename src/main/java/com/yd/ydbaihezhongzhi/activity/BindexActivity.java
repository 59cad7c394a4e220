package com.yd.ydbaihezhongzhi.activity;

/**
 * 首页样式 3|4：模块宫格（同默认首页，另一布局）
 */
public class BindexActivity extends IndexActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.bindex_activity;
	}
}
