/*
 * Drives the app's start through Harness: launch() brings up the loading screen with its expiry
 * dialog, and prepare() returns the intent for the home screen, which later tests start
 * themselves. Dialog buttons are clicked through Robolectric's shadows, and the main looper is
 * idled afterwards so that posted work runs before the assertions. The offline test depends on
 * order: the first home start must fill the cache before the network and the backend are turned
 * off.
 */
package com.yd.ydbaihezhongzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: the expiry notice, the home behind it, the update offer, the offline cache and leaving the app. */
public class StartTest extends Harness {

	@Test
	public void j3_expiryNoticeEndsTheAppWithEitherButton() throws Exception {
		// Each pass relaunches, because a clicked button finishes the loading activity. The reset
		// at the end keeps the next pass from reading the previous dialog.
		for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			launch();
			assertTrue(dialogTexts().contains("使用期限已到期"));
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			// Idling runs the click's posted work, so isFinishing shows the button's effect.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(loading.isFinishing());
			ShadowAlertDialog.reset();
		}
	}

	@Test
	public void j1_homeOfTheLayoutCodeShowsTheGroups() throws Exception {
		Intent home = prepare();
		assertEquals(Lindex16Activity.class.getName(), home.getComponent().getClassName());
		final Lindex16Activity a = start(Lindex16Activity.class, home);
		waitFor(() -> texts(a.getWindow().getDecorView()).contains("百合商城"));
		assertEquals("新闻资讯", YidongApplication.App.getIndexOneBean().getName());
	}

	@Test
	public void j2_updateOfferDownloadsTheNewVersionForTheInstaller() throws Exception {
		((JSONObject) backend.data("app")).put("versionCode", "2");
		prepare();
		// The guide listener is called directly with a one-image array, so no pager has to be
		// built.
		loading.new GuidePageChangeListener(new ImageView[] { new ImageView(loading) }).onPageSelected(0);
		waitFor(() -> dialogTexts().contains("发现新版本"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent service = shadowOf(loading).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		assertEquals("http://service.example/app.apk", service.getStringExtra("url"));
		// The service is built and started by hand because Robolectric only records startService.
		// The download runs asynchronously, hence the wait for the install intent.
		final UpdateService s = Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1).get();
		waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
		Intent install = shadowOf(s).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new java.io.File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void j8_listReadOfflineComesFromTheCacheOfAnEarlierAnswer() throws Exception {
		Intent home = prepare();
		start(Lindex16Activity.class, home);
		// With no active network and the backend stopped, the second home start can only show the
		// groups from what the first start stored.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		backend.stop();
		final Lindex16Activity offline = start(Lindex16Activity.class, home);
		waitFor(() -> texts(offline.getWindow().getDecorView()).contains("百合商城"));
	}

	@Test
	public void j9_backKeyOnTheHomeLeavesTheApp() throws Exception {
		Lindex16Activity a = start(Lindex16Activity.class, prepare());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(dialogTexts().contains("确认退出"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}
}
