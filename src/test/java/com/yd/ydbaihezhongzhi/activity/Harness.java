package com.yd.ydbaihezhongzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.LoadingBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.http.HttpRunable;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.Backend;

/**
 * Shared test helper: starts the backend stand-in, points the app at it through the JVM's proxy setting,
 * launches the app as a device would, and prepares it behind the expiry check the way LoadingActivity does
 * after that check, so that each test then starts the screen it tries.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
	protected Backend backend;
	protected LoadingActivity loading;

	@Before
	public void startBackend() throws Exception {
		backend = Backend.start();
		// The JVM proxy properties route every plain http URL, service.example included, to the
		// local backend. https URLs are not affected.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
	}

	/**
	 * Threads, the static image loader and the main looper outlive a test here: the test's requests and image
	 * downloads answer within it, then its screens' windows close, so that nothing of them is laid out or answered
	 * in the next test's application (a late frame of an earlier home read the colour the new one had not yet set).
	 */
	@After
	public void stopBackend() throws Exception {
		// The loop stops after three quiet checks in a row, or after 400 rounds (about 8 s of
		// sleep) at most.
		for (int quiet = 0, i = 0; quiet < 3 && i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Any busy check resets the count, so only a sustained quiet period ends the loop.
			quiet = working() ? 0 : quiet + 1;
			Thread.sleep(20);
		}
		// Detaching the decor views stops layout passes from reaching an earlier test's screens.
		for (Activity a : YidongApplication.App.activities) {
			if (a.getWindow().getDecorView().isAttachedToWindow()) {
				a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
			}
		}
		backend.stop();
	}

	/** Whether a request or an image download of the app is under way. */
	static boolean working() {
		// Scans every live thread's stack. Matching on the class name prefix also catches nested
		// and anonymous classes of the two.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : stack) {
				if (e.getClassName().startsWith(HttpRunable.class.getName()) || e.getClassName().startsWith(AsyncImageLoader.class.getName())) {
					return true;
				}
			}
		}
		return false;
	}

	/** Idles the main looper until cond holds, in a bounded loop; a view that cond reads may not be filled yet. */
	public static void waitFor(Callable<Boolean> cond) throws Exception {
		// Bounded at 400 rounds of 20 ms, then the test fails with "timed out".
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// A NullPointerException from cond counts as "not yet" and does not fail the wait.
			try {
				if (cond.call()) {
					return;
				}
			} catch (NullPointerException notYet) {
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/** Launches LoadingActivity as a device would: it fetches the token and app_get and shows the expiry notice. */
	protected LoadingActivity launch() throws Exception {
		// 4096 is PackageManager.GET_PERMISSIONS. Every permission the manifest requests is
		// granted so that no prompt blocks the start.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
				.getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 4096).requestedPermissions);
		loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// The expiry notice is the sign that the launch's requests have been answered.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return loading;
	}

	/**
	 * Behind the expiry check: the style bean of app_get as LoadingActivity keeps it after the check, then
	 * part_get's groups through LoadingActivity's own request and handler (message 5), which put them into
	 * YidongApplication, and the theme colour of the app settings (message 0x08); then LoadingActivity.getIndex opens the home of the layout code. Returns its intent.
	 */
	protected Intent prepare() throws Exception {
		launch();
		// app_get is fetched again and parsed the way LoadingActivity would keep it after the
		// check.
		LoadingBean style = (LoadingBean) new JsonObjectParse(fetch("app_get.json"), LoadingBean.class).getObj();
		loading.currentBean = style;
		YidongApplication.App.setStyleBean(style);
		YidongApplication.App.setLayout(style.getLayout());
		// Marks the app as already started once, as it is after the check.
		YidongApplication.App.setFirstComeIn(false);
		loading.indexAdapter.getIndexData();
		HttpInterface.getAppSetting(loading, loading.mHandler, 1, 0x08);
		// Both the groups and the stored theme colour must be in place, since the home reads both.
		waitFor(() -> YidongApplication.App.getIndexBeans() != null && !YidongApplication.App.getIndexBeans().isEmpty()
				&& loading.getSharedPreferences("app_setting_msg", 0).contains("themeColor"));
		LoadingActivity.getIndex(loading);
		return shadowOf(loading).getNextStartedActivity();
	}

	/** Starts a screen with its starter's intent and waits until the main looper is idle. */
	protected <T extends Activity> T start(Class<T> c, Intent i) throws Exception {
		// A null intent becomes an empty one. Otherwise the given intent is retargeted with
		// setClass, which changes the caller's object.
		T a = Robolectric.buildActivity(c, i == null ? new Intent() : i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	/** The intent of the next screen that `a` starts (some screens start it from a worker thread or an answer). */
	static Intent next(final Activity a) throws Exception {
		// Peeks first so the intent is taken only once it exists.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	/** The screen that `from` started, started from its intent. */
	protected <T extends Activity> T next(Activity from, Class<T> c) throws Exception {
		Intent i = next(from);
		assertEquals(c.getName(), i.getComponent().getClassName());
		return start(c, i);
	}

	/** Logs in as lily on the log-in screen l, as a user types it. */
	static void logInAsLily(LoginActivity l) {
		((TextView) l.findViewById(R.id.account)).setText("lily");
		((TextView) l.findViewById(R.id.pd)).setText("123456");
		l.findViewById(R.id.submit).performClick();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The texts of row i of a list or grid. */
	public static String row(AdapterView<?> v, int i) {
		return texts(v.getAdapter().getView(i, null, v));
	}

	/** The content of the latest popup window. */
	public static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** The body of an endpoint of the backend, as the app receives it. */
	protected String fetch(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://service.example/" + path).openConnection();
		InputStream in = c.getInputStream();
		// "\\A" as delimiter makes the whole stream a single token.
		Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
		// An empty body yields no token, hence the empty string.
		String body = s.hasNext() ? s.next() : "";
		in.close();
		return body;
	}

	/** Every visible text under v, one a line: what the screen shows. */
	public static String texts(View v) {
		StringBuilder b = new StringBuilder();
		// A view that is not VISIBLE hides its whole subtree, children included.
		if (v.getVisibility() == View.VISIBLE) {
			// Empty texts are skipped so that no blank lines appear.
			if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
				b.append(((TextView) v).getText()).append('\n');
			}
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					b.append(texts(((ViewGroup) v).getChildAt(i)));
				}
			}
		}
		return b.toString();
	}

	/** The title and message of the latest alert dialog. */
	public static String dialogTexts() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// With no dialog this returns "", so contains() checks fail rather than throw. A missing
		// title prints as "null".
		return d == null ? "" : shadowOf(d).getTitle() + "\n" + shadowOf(d).getMessage();
	}
}
