/*
 * Shows a pushed message: it reads the text from the "content" extra and displays it under a fixed
 * header.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.model.BaseActivity;

public class PushDetailActivity extends BaseActivity {
	
	TextView headTitleTv,contentTV;
	String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initUI runs, so the text is already available when the view is filled.
		content = getIntent().getStringExtra("content");
		initUI();
	}
	

	/**
	 * Takes a View so it can be used as a click handler. It simply closes the screen.
	 */
	public void back(View view){
		finish();
	}
	
	@Override
	public void initUI() {
		headTitleTv = (TextView) findViewById(R.id.head_title);
		contentTV = (TextView) findViewById(R.id.tv_content);
		headTitleTv.setText("推送消息");
		// A null extra would show as the text "null" after the prefix.
		contentTV.setText("内容: \n"+content);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_push_detail;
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
