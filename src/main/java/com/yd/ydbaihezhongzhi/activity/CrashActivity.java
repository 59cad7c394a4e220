/*
 * Shows a crash log in a dialog: the text from the "msg" extra becomes the dialog message, and its
 * single button closes the activity.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.yd.ydbaihezhongzhi.model.BaseActivity;

public class CrashActivity extends BaseActivity {
	CrashActivity mActivity;
	String logMsg = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The launching intent must carry extras, from which "msg" supplies the log text.
		logMsg = getIntent().getExtras().getString("msg");
		AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity)
				.setTitle("对不起，您的程序奔溃了,以下为错误日志:")// 设置对话框标题
				.setMessage(logMsg)// 设置显示的内容
				.setPositiveButton("是", new DialogInterface.OnClickListener() {// 添加确定按钮
					@Override
					public void onClick(DialogInterface dialog, int which) {// 确定按钮的响应事件
						finish();
					}
				});
		dialog.create().show();// 显示对话框
	}

	@Override
	protected void initUI() {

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
		return R.layout.activity_crash;
	}

}
