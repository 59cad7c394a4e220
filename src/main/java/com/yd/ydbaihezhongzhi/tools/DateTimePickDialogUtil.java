/*
 * Builds a date-and-time picker dialog and writes the chosen moment into an EditText as yyyy-MM-dd
 * HH:mm. The constructor takes a text in the 年月日 form and fills the shared calendar field once.
 * Each dateTimePicKDialog call reads that field to preset the pickers, and the confirm button
 * writes the picked values back into it, so reopening the dialog from the same instance starts at
 * the last choice.
 */
package com.yd.ydbaihezhongzhi.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期时间选择框：初始时间为 MyUtil.getCurrentTime() 的格式，选定后按 yyyy-MM-dd HH:mm 写入输入框
 */
public class DateTimePickDialogUtil {
	private final Activity activity;
	/**
	 * Holds the value shown and picked; when parsing fails it stays at the time the object was
	 * created.
	 */
	private final Calendar calendar = Calendar.getInstance();

	public DateTimePickDialogUtil(Activity activity, String initDateTime) {
		this.activity = activity;
		try {
			calendar.setTime(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").parse(initDateTime));
		} catch (ParseException e) {
			// 用当前时间
		}
	}

	public void dateTimePicKDialog(final EditText edit) {
		final DatePicker date = new DatePicker(activity);
		final TimePicker time = new TimePicker(activity);
		// Month is zero-based in both Calendar and DatePicker, so it passes through unchanged; the
		// null listener means nothing is reported while the user spins the picker.
		date.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), null);
		time.setIs24HourView(true);
		time.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		time.setCurrentMinute(calendar.get(Calendar.MINUTE));
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(date);
		layout.addView(time);
		new AlertDialog.Builder(activity).setTitle("选择时间").setView(layout)
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Seconds and milliseconds keep whatever the calendar already held; the
						// output pattern drops them.
						calendar.set(date.getYear(), date.getMonth(), date.getDayOfMonth(),
								time.getCurrentHour(), time.getCurrentMinute());
						edit.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime()));
					}
				}).setNegativeButton("取消", null).show();
	}
}
