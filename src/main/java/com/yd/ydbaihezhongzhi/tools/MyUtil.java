/*
 * Static helpers with no shared fields: network and input-format checks, a per-device cart key
 * kept in the "cart" SharedPreferences, time-based order numbers and a daily token, a great-circle
 * distance, a reflective override of a ViewPager's scroll duration, a text-share chooser, QR-code
 * bitmaps, a date picker that fills an EditText, and a delayed quit of the calling thread's
 * Looper.
 */
package com.yd.ydbaihezhongzhi.tools;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Scroller;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.widget.MyViewPager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

public class MyUtil {

	/** 是否有可用网络 */
	public static boolean checkNet(Context context) {
		// The active network info is null when no network is active, so that case also gives
		// false.
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isMobileNO(String mobile) {
		// The whole string must match: 11 digits, 1 then 3 to 9, so "13912345678" passes and
		// "0871" fails; a null argument throws.
		return mobile.matches("1[3-9]\\d{9}");
	}

	public static boolean isEmail(String email) {
		return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 邮政编码（6位数字） */
	public static boolean isPostno(String postno) {
		return postno.matches("\\d{6}");
	}

	/** 购物车标识：每台设备一个，第一次生成后保存 */
	public static String generateCarKey() {
		// Needs YidongApplication.context set first; the 32-character key is written with a
		// synchronous commit, so every later call, in this run or a later one, gets the same key.
		SharedPreferences sp = YidongApplication.context.getSharedPreferences("cart", Context.MODE_PRIVATE);
		String key = sp.getString("cartkey", null);
		if (key == null) {
			key = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString("cartkey", key).commit();
		}
		return key;
	}

	/** 订单号：时间加随机数字，共 length 位 */
	public static String getOrder(int length) {
		// The 12-digit stamp is padded or cut: length 16 adds 4 random digits, length 8 keeps only
		// yyMMddHH, and a negative length makes substring throw.
		StringBuilder sb = new StringBuilder(now("yyMMddHHmmss"));
		Random random = new Random();
		while (sb.length() < length) {
			sb.append(random.nextInt(10));
		}
		return sb.substring(0, length);
	}

	/** 邀约接口的口令：应用密钥加当天日期的MD5 */
	public static String getYaoYueToken() {
		// The date part makes the token the same for every call within one local calendar day.
		return ACache.md5(YidongApplication.App.getAccess_key() + now("yyyyMMdd"));
	}

	/** 时间选择框的初始时间 */
	public static String getCurrentTime() {
		return now("yyyy年MM月dd日 HH:mm");
	}

	/** 表单里显示、提交的时间 */
	public static String getCurrentTimeTwo() {
		return now("yyyy-MM-dd HH:mm");
	}

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** 两点（纬度、经度）间的大圆距离，单位米 */
	public static double gps2m(double lat1, double lng1, double lat2, double lng2) {
		// Haversine formula with a radius of 6378137 m: two points one degree of latitude apart on
		// one meridian give 2·6378137·asin(sin 0.5°) ≈ 111,319 m.
		double a = Math.toRadians(lat1);
		double b = Math.toRadians(lat2);
		double h = Math.pow(Math.sin((b - a) / 2), 2)
				+ Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
		return 2 * 6378137 * Math.asin(Math.sqrt(h));
	}

	/** 设置 ViewPager 翻页动画的时长（毫秒） */
	public static void setViwScroll(MyViewPager pager, final int duration) {
		// The replacement's startScroll drops the requested d and always uses duration; if the
		// private field cannot be found or set, the error is only printed and the pager keeps its
		// own scroller.
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(pager, new Scroller(pager.getContext()) {
				@Override
				public void startScroll(int startX, int startY, int dx, int dy, int d) {
					super.startScroll(startX, startY, dx, dy, duration);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 通过系统分享发送文字 */
	public static void share(String title, String text, Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, title));
	}

	/** 生成二维码图片 */
	public static Bitmap Create2DCode(String str) throws WriterException {
		// A null argument throws on length() instead.
		if (str.length() == 0) {
			throw new WriterException("Found empty contents");
		}
		// The module at (x, y) becomes pixel y·w+x; w and h are read back from the matrix rather
		// than assumed to be 300.
		BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, 300, 300);
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/** 选择日期，写入输入框（yyyy-MM-dd） */
	public static void showDateDialog(final EditText edit, Context context) {
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// Months arrive 0-based, so month index 2 with day 5 is written as "-03-05".
				edit.setText(String.format("%d-%02d-%02d", year, month + 1, day));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	/** 工作线程弹过 Toast 后：等 Toast 显示完（最长 3.5 秒）再结束本线程的 Looper，线程随之结束 */
	public static void quitLooperLater() {
		// The calling thread must already have a Looper; the quit is posted to that same Looper
		// 5000 ms later, after which its loop ends.
		final Looper looper = Looper.myLooper();
		new Handler(looper).postDelayed(new Runnable() {
			@Override
			public void run() {
				looper.quit();
			}
		}, 5000);
	}
}
