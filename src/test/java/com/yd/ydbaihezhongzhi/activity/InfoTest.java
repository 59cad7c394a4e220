/*
 * Robolectric tests for the info modules (coupons, events, SMS lottery, company card, contacts,
 * FAQ, survey, message board, DIY forms), each run after prepare against the inherited backend.
 * module rebuilds the extras a home passes for a group, open starts a screen and waits for a text,
 * and list lays out the whole list so that row, pick and shows can reach any entry. Each test
 * drives a screen and then checks its toasts, the activities it starts and the records the backend
 * keeps; the last four tests cover input checks and empty modules.
 */
package com.yd.ydbaihezhongzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.LifeActivityAdapter;
import com.yd.ydbaihezhongzhi.adapter.LifeCouponAdapter;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.beans.LifeActiveBean;
import com.yd.ydbaihezhongzhi.beans.LifeCouponBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Coupons, events, SMS lottery, company card, contacts, FAQ, survey, message board and DIY forms (J37–J49). */
public class InfoTest extends Harness {

	/** The module extras that the homes and the bottom menu put for a group (1-based). */
	static Intent module(int group) {
		// group is 1-based, so module(6) reads index 5; the index beans must already be loaded,
		// and each test calls prepare first.
		IndexBean g = YidongApplication.App.getIndexBeans().get(group - 1);
		Bundle b = new Bundle();
		b.putSerializable("data", g.getCustomerData());
		return new Intent().putExtras(b).putExtra("name", g.getName()).putExtra("brandid", "");
	}

	/** The screen's list, laid out whole (as if scrolled through). */
	static ListView list(Activity a) {
		View v = a.findViewById(R.id.listview);
		// Falls back to R.id.gridview when the screen has no listview; the result is null when it
		// has neither.
		ListView lv = (ListView) (v != null ? v : a.findViewById(R.id.gridview));
		if (lv != null) {
			// populateItems adds a child for every adapter item, so getChildAt(i) also works for
			// rows beyond the screen.
			shadowOf(lv).populateItems();
		}
		return lv;
	}

	/** Whether the screen shows s. */
	static boolean shows(Activity a, String s) {
		// Laying out the list first makes off-screen rows count.
		list(a);
		return texts(a.getWindow().getDecorView()).contains(s);
	}

	<T extends Activity> T open(Class<T> c, Intent i, final String text) throws Exception {
		final T a = start(c, i);
		// Waits rather than checking once, since the content arrives from the backend after the
		// start.
		waitFor(() -> shows(a, text));
		return a;
	}

	/** Row i of a list as laid out on the screen. */
	static View row(Activity a, int i) {
		return list(a).getChildAt(i);
	}

	/** Taps row i of the list. */
	static void pick(Activity a, int i) {
		list(a).performItemClick(row(a, i), i, i);
		// Idling the main looper runs what the click posted before the caller checks results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types into the EditText with id `id` under v. */
	static void type(View v, int id, String s) {
		((EditText) v.findViewById(id)).setText(s);
	}

	static boolean toast(String s) {
		// False while no toast has shown, since the latest text is then null.
		return s.equals(ShadowToast.getTextOfLatestToast());
	}

	/** Confirms the latest dialog and returns the call it starts. */
	static Intent confirmCall(Activity a) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idled so the click's posted work has run before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		return call;
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Takes the coupon of an open detail screen with a name and a phone; returns the toast that answers. */
	static String take(final CouponDetailActivity a, String phone) throws Exception {
		// Cleared first so the wait below sees this attempt's toast, not an earlier one.
		ShadowToast.reset();
		click(a, R.id.iv_repot);
		View pop = a.phonePop.getContentView();
		type(pop, R.id.coup_name, "张三");
		type(pop, R.id.coup_phone, phone);
		pop.findViewById(R.id.coup_ok).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void j37_couponListPagesOnScrollAndIsReadOfflineFromItsCache() throws Exception {
		prepare();
		JSONArray coupons = (JSONArray) backend.data("coupon");
		for (int i = 0; i < 10; i++) {
			// Ten more coupons for brand 501, so the list spans more than one page: 10 at first,
			// 12 after the next page loads.
			coupons.put(new JSONObject().put("id_N", "59" + i).put("bid_N", "501").put("title", "加印券" + i));
		}
		final CouponListActivity a = open(CouponListActivity.class, module(6), "鲜切百合满50减10");
		assertTrue(shows(a, "数量:100"));
		// The list's scroll listener is read from AbsListView's private mOnScrollListener and told
		// that scrolling stopped, which loads the next page.
		ListView lv = list(a);
		((AbsListView.OnScrollListener) ReflectionHelpers.getField(lv, "mOnScrollListener")).onScrollStateChanged(lv,
				AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> a.mAdapter.getCount() == 12);
		// getActiveNetworkInfo now returns null, which MyUtil.checkNet reports as no network; the
		// backend is stopped as well.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		backend.stop();
		final CouponListActivity offline = open(CouponListActivity.class, module(6), "鲜切百合满50减10");
		// Only the first page of 10 comes back offline, not the 12 loaded online.
		assertEquals(10, offline.mAdapter.getCount());
	}

	@Test
	public void j38_couponDetailIsTakenByNameAndPhoneAndShared() throws Exception {
		prepare();
		CouponListActivity list = open(CouponListActivity.class, module(6), "鲜切百合满50减10");
		row(list, 0).performClick();
		CouponDetailActivity a = open(CouponDetailActivity.class, shadowOf(list).getNextStartedActivity(), "凭短信券码到店使用");
		assertTrue(shows(a, "有效期： 2024-06-01至2024-12-31"));
		assertEquals("短信已经发送", take(a, "13912345678"));
		// A successful take is recorded with the coupon id, name and phone, and the stock drops
		// from 100 to 99.
		JSONObject taken = backend.list("coupon_taken").getJSONObject(0);
		assertEquals("5101|张三|13912345678", taken.get("coupon_id_N") + "|" + taken.get("username") + "|" + taken.get("phone"));
		assertEquals("99", ((JSONArray) backend.data("coupon")).getJSONObject(0).get("num_N"));
		click(a, R.id.share);
		Intent share = shadowOf(a).getNextStartedActivity();
		// The share is a chooser whose wrapped send intent carries the share text.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
				.contains("http://service.example/share.html"));
	}

	@Test
	public void j39_merchantCouponFromTheMerchantPageIsTaken() throws Exception {
		prepare();
		// The adapter runs outside its merchant page with loading as its context, so the click's
		// intent is read from loading.
		LifeCouponAdapter adapter = new LifeCouponAdapter(loading);
		adapter.data.add((LifeCouponBean) new JsonObjectParse(backend.list("bs_coupon").getString(0), LifeCouponBean.class).getObj());
		View item = adapter.getView(0, null, null);
		assertTrue(texts(item).contains("数量： 100"));
		item.performClick();
		final LifeCouponDetailActivity a = open(LifeCouponDetailActivity.class, shadowOf(loading).getNextStartedActivity(), "全店通用");
		assertTrue(shows(a, "满100减20"));
		click(a, R.id.iv_repot);
		View pop = a.phonePop.getContentView();
		type(pop, R.id.coup_phone, "13912345678");
		pop.findViewById(R.id.coup_ok).performClick();
		waitFor(() -> toast("短信已经发送"));
		assertEquals("99", backend.list("bs_coupon").getJSONObject(0).get("num"));
		// With no name entered, the take is recorded as 游客 with a trailing space.
		assertEquals("游客 ", backend.list("coupon_taken").getJSONObject(0).get("username"));
	}

	@Test
	public void j40_eventIsSignedUpByNameAndPhoneAndItsOrganiserCalled() throws Exception {
		prepare();
		SignUpActivity a = open(SignUpActivity.class, module(3), "百合种植培训班");
		assertTrue(shows(a, "2024-07-01至2024-07-03"));
		assertTrue(shows(a, "讲解种球处理"));
		type(a.getWindow().getDecorView(), R.id.name, "李四");
		type(a.getWindow().getDecorView(), R.id.tel, "13800001111");
		click(a, R.id.sign_up);
		waitFor(() -> toast("报名成功~!"));
		// Stored against the event's id 4101.
		assertEquals("4101", backend.list("active_taken").getJSONObject(0).get("active_id_N"));
		click(a, R.id.rl_tel);
		assertEquals("tel:087165550001", confirmCall(a).getDataString());
	}

	@Test
	public void j41_merchantEventFromTheMerchantPageIsJoined() throws Exception {
		prepare();
		// Built with merchant id 1601 and one parsed event, as the coupon adapter is in j39.
		LifeActivityAdapter adapter = new LifeActivityAdapter(loading, "1601");
		adapter.data.add((LifeActiveBean) new JsonObjectParse(backend.list("bs_active").getString(0), LifeActiveBean.class).getObj());
		adapter.getView(0, null, null).performClick();
		LifeActivitysActivity a = open(LifeActivitysActivity.class, shadowOf(loading).getNextStartedActivity(), "百合插花课");
		assertTrue(shows(a, "报名人数:20"));
		type(a.getWindow().getDecorView(), R.id.name, "王五");
		type(a.getWindow().getDecorView(), R.id.tel, "13700002222");
		click(a, R.id.sign_up);
		waitFor(() -> toast("报名成功~!"));
		// Joining raises the event's count from 20 to 21.
		assertEquals("21", backend.list("bs_active").getJSONObject(0).get("num"));
		click(a, R.id.rl_tel);
		assertEquals("tel:13800138000", confirmCall(a).getDataString());
	}

	@Test
	public void j42_smsLotteryShowsEntriesWithResultsAndRefreshesOnPull() throws Exception {
		prepare();
		// Eight newer entries, BH8810 to BH8817, so BH8801, the oldest, falls onto the second
		// page.
		for (int i = 10; i < 18; i++) { // two pages: the newest ten, then BH8801
			backend.list("sms").put(new JSONObject().put("bid_N", "701").put("createdate_D", "2024-06-02").put("message", "BH88" + i));
		}
		final SmsActivity a = open(SmsActivity.class, module(9), "BH8803");
		waitFor(() -> shows(a, "BH8802\n已发送"));
		View pull = a.findViewById(R.id.main_pull_refresh_view);
		drag(pull, 300, 10); // up: the next page comes under the first
		// Loading is over once the view has scrolled back to 0.
		waitFor(() -> shows(a, "BH8801\n未发送") && shows(a, "BH8817") && pull.getScrollY() == 0); // loaded: results came too
		// A newer entry shows only after a pull down from 10 to 300 refreshes the list.
		backend.list("sms").put(new JSONObject().put("bid_N", "701").put("createdate_D", "2024-06-03").put("message", "BH8804"));
		drag(pull, 10, 300);
		waitFor(() -> shows(a, "BH8804"));
	}

	/** Drags a finger on v from y to y2. */
	static void drag(View v, int y, int y2) {
		long t = SystemClock.uptimeMillis();
		// Events at x 50: down at y, a 30-pixel step toward y2, a jump to y2, then up there;
		// drag(v, 300, 10) gives 300, 270, 10, 10, all with one time stamp.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, y }, { MotionEvent.ACTION_MOVE, y + Integer.signum(y2 - y) * 30 },
				{ MotionEvent.ACTION_MOVE, y2 }, { MotionEvent.ACTION_UP, y2 } }) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
		}
	}

	@Test
	public void j43_companyCardIsCalledMappedAndItsBranchesListed() throws Exception {
		prepare();
		// The second card entry (index 1) loses its map point for the check at the end.
		backend.list("card").getJSONObject(1).put("map", new JSONArray()); // the branch has no map point
		AboutUsActivity a = open(AboutUsActivity.class, module(8), "昆明市花卉大道1号");
		assertTrue(shows(a, "基地专业种植东方百合"));
		click(a, R.id.ll_tel);
		assertEquals("tel:087165550000", confirmCall(a).getDataString());
		click(a, R.id.address);
		Intent map = shadowOf(a).getNextStartedActivity();
		assertEquals(AboutUsMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(25.040609, map.getDoubleExtra("latitude", 0), 1e-9);
		click(a, R.id.right_txt);
		BranchActivity branches = open(BranchActivity.class, shadowOf(a).getNextStartedActivity(), "联系我们");
		// Row 1 is the branch whose map point was emptied.
		pick(branches, 1);
		AboutUsActivity branch = open(AboutUsActivity.class, shadowOf(branches).getNextStartedActivity(), "晋宁区百合路8号");
		click(branch, R.id.address);
		// With no map point, tapping the address only shows a toast.
		assertEquals("没有标记地点", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(branch).getNextStartedActivity());
	}

	@Test
	public void j44_contactIsCalledAfterConfirming() throws Exception {
		prepare();
		AdListActivity a = open(AdListActivity.class, module(27), "斗南花卉市场");
		assertTrue(shows(a, "087163330001"));
		// Long fields are cut in the list and end with "...".
		assertTrue(shows(a, "dounan-mark..."));
		row(a, 0).performClick();
		assertTrue(dialogTexts().contains("是否拨打"));
		assertEquals("tel:087163330001", confirmCall(a).getDataString());
	}

	@Test
	public void j45_faqAnswerOpensFromTheList() throws Exception {
		prepare();
		FAQActivity a = open(FAQActivity.class, module(24), "百合多久开花？");
		// The answer preview is cut and ends with "...."; the detail screen shows it whole.
		assertTrue(shows(a, "种植前用多菌灵溶液浸泡种球30分钟，晾干后再下种，可...."));
		row(a, 0).performClick();
		DsbActivity d = open(DsbActivity.class, shadowOf(a).getNextStartedActivity(), "百合种球种植前要做什么？");
		assertTrue(shows(d, "晾干后再下种，可减少病害。"));
		assertTrue(shows(d, "常见问题"));
	}

	@Test
	public void j46_surveyFormOpensInThePageAndBackReturnsToTheList() throws Exception {
		prepare();
		AskActivity a = open(AskActivity.class, module(22), "配送服务满意度调查");
		assertTrue(shows(a, "问卷2"));
		pick(a, 1);
		WebView web = (WebView) a.findViewById(R.id.ask_webview);
		assertEquals(View.VISIBLE, web.getVisibility());
		// Picking a survey loads its page in this screen's WebView instead of starting another
		// screen.
		assertEquals("http://service.example/survey/2.html", shadowOf(web).getLastLoadedUrl());
		click(a, R.id.back);
		// back hides the page and shows the list again without leaving the screen.
		assertEquals(View.VISIBLE, a.findViewById(R.id.listview).getVisibility());
		assertFalse(a.isFinishing());
	}

	@Test
	public void j47_messageBoardShowsAnswersAndTakesAMessage() throws Exception {
		prepare();
		OnlineServiceActivity a = open(OnlineServiceActivity.class, module(23), "预计下周一发货。");
		assertTrue(shows(a, "王芳(2024-06-01 09:00)"));
		// Row 0 is the message form, above the posted messages.
		View form = row(a, 0);
		type(form, R.id.et_name, "李雷");
		type(form, R.id.tel_number, "13600003333");
		type(form, R.id.et_content, "能送货上门吗？");
		form.findViewById(R.id.commit).performClick();
		waitFor(() -> shows(a, "能送货上门吗？") && toast("留言成功"));
		// The new message shows first, right after the form.
		assertTrue(texts(row(a, 1)).startsWith("李雷("));
		// Two messages existed, so the new record is the third (index 2).
		assertEquals("1101", backend.list("feed").getJSONObject(2).get("bid_N"));
	}

	@Test
	public void j48_diyFormPageLoadsTheModulesUrl() throws Exception {
		prepare();
		final DiyActivity a = start(DiyActivity.class, module(25));
		waitFor(() -> "http://service.example/form/1501.html".equals(shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl()));
	}

	@Test
	public void j49_diyFormListOpensAForm() throws Exception {
		prepare();
		DiyInfoActivity a = open(DiyInfoActivity.class, module(28), "基地参观登记表");
		assertTrue(shows(a, "表单2"));
		pick(a, 0);
		assertEquals("http://service.example/form/2301.html", shadowOf((WebView) a.findViewById(R.id.ask_webview)).getLastLoadedUrl());
	}

	// Rules and error paths

	@Test
	public void couponIsTakenOncePerPhoneWhileAnyIsLeft() throws Exception {
		prepare();
		CouponListActivity list = open(CouponListActivity.class, module(6), "百合种球九折");
		// Row 1 is coupon 5102.
		row(list, 1).performClick();
		CouponDetailActivity a = open(CouponDetailActivity.class, shadowOf(list).getNextStartedActivity(), "种球九折，限量发放。");
		assertEquals("http://service.example/coupon/5102.html", shadowOf((WebView) a.findViewById(R.id.wb)).getLastLoadedUrl());
		// "12345" is refused before anything is sent, so no record exists afterward.
		assertEquals("请输入有效的手机号码", take(a, "12345"));
		assertEquals(0, backend.list("coupon_taken").length());
		assertEquals("短信已经发送", take(a, "13912345678"));
		// The same phone cannot take the coupon twice and a different phone is refused too; only
		// one take is kept.
		assertEquals("服务器繁忙", take(a, "13912345678"));
		assertEquals("服务器繁忙", take(a, "13987654321"));
		assertEquals(1, backend.list("coupon_taken").length());
	}

	@Test
	public void signUpNeedsANameAndAMobileNumber() throws Exception {
		prepare();
		SignUpActivity a = open(SignUpActivity.class, module(3), "百合种植培训班");
		click(a, R.id.sign_up);
		assertTrue(toast("请输入姓名"));
		type(a.getWindow().getDecorView(), R.id.name, "李四");
		// "0871" is not a mobile number, so the phone is refused even though a name is given.
		type(a.getWindow().getDecorView(), R.id.tel, "0871");
		click(a, R.id.sign_up);
		assertTrue(toast("请输入联系电话"));
		backend.on((name, p) -> "", "active_get.json"); // the event's detail does not come
		// Screen b never gets its event detail, so signing up there fails with the network message
		// and nothing is recorded.
		SignUpActivity b = start(SignUpActivity.class, module(3));
		type(b.getWindow().getDecorView(), R.id.name, "李四");
		type(b.getWindow().getDecorView(), R.id.tel, "13800001111");
		click(b, R.id.sign_up);
		assertTrue(toast("网络连接失败，请检查网络"));
		assertEquals(0, backend.list("active_taken").length());
	}

	@Test
	public void messageNeedsContentAndValidContacts() throws Exception {
		prepare();
		OnlineServiceActivity a = open(OnlineServiceActivity.class, module(23), "可以开发票吗？");
		View form = row(a, 0), commit = form.findViewById(R.id.commit);
		commit.performClick();
		assertTrue(toast("请输入留言内容"));
		type(form, R.id.et_content, "你好");
		type(form, R.id.tel_number, "123");
		commit.performClick();
		assertTrue(toast("请输入有效的手机号码"));
		type(form, R.id.tel_number, "");
		// With the phone cleared, the email "a@", which has no domain, is what gets refused.
		type(form, R.id.et_email, "a@");
		commit.performClick();
		assertTrue(toast("请输入有效的邮箱"));
		// None of the three attempts added a message to the two already there.
		assertEquals(2, backend.list("feed").length());
	}

	@Test
	public void modulesWithoutEntriesSaySo() throws Exception {
		prepare();
		// Empties the lists the four screens below read.
		for (String k : new String[] { "call", "faq", "survey", "diy" }) {
			backend.set(k, new JSONArray());
		}
		Object[][] cases = { { AdListActivity.class, 27, "暂无通讯录!" }, { FAQActivity.class, 24, "暂无常见问题!" },
				{ AskActivity.class, 22, "暂无问卷!" }, { DiyActivity.class, 25, "暂无数据!" } };
		for (Object[] c : cases) {
			// Cleared for each case so each wait sees that screen's own toast.
			ShadowToast.reset();
			start((Class<Activity>) c[0], module((Integer) c[1]));
			waitFor(() -> toast((String) c[2]));
		}
	}
}
