/*
 * Turns an uncaught exception into a crash screen: the full stack trace is captured as text,
 * logged under the tag "crash", passed to CrashActivity in the "msg" extra, and then the process
 * is killed.
 */
package com.yd.ydbaihezhongzhi.tools;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yd.ydbaihezhongzhi.activity.CrashActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常：打开 CrashActivity 显示错误日志（extra "msg"），然后结束进程
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
	private final Context context;

	public MyExceptionHandler(Context context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter log = new StringWriter();
		ex.printStackTrace(new PrintWriter(log));
		Log.e("crash", log.toString());
		Intent intent = new Intent(context, CrashActivity.class);
		intent.putExtra("msg", log.toString());
		// NEW_TASK is needed because the context may not be an activity; the start request goes
		// out before killProcess ends the process.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
