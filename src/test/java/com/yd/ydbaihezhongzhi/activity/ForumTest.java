package com.yd.ydbaihezhongzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.MKLocationManager;
import com.elfin.jsonparse.JsonObjectParse;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.beans.UserBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Backend;

/** Circles and forum, posting and replying, QR codes, citizen queries, messages, the more menu, push, crash, location entry. */
public class ForumTest extends Harness {

	/** The module extras that the module starters put for the group of tid. */
	private static Intent module(String tid) {
		// Returns null when no group's first module has this tid. Each group is matched only by
		// its first module, so a group with an empty module list throws here.
		for (IndexBean g : YidongApplication.App.getIndexBeans()) {
			if (g.getCustomerData().get(0).getTid_N().equals(tid)) {
				Bundle b = new Bundle();
				b.putSerializable("data", g.getCustomerData());
				// The extras are the group's whole module list under "data" and its title under
				// "name". HomeTest.module reads the same two extras back.
				return new Intent().putExtras(b).putExtra("name", g.getName());
			}
		}
		return null;
	}

	/** Logged in as LoginActivity leaves it after login_get (member 801 of the user data). */
	private static void login() {
		// Fills the user from JSON without a request. Uid and current bean are both set because
		// the screens read either one.
		UserBean u = (UserBean) new JsonObjectParse("{\"uid\":\"801\",\"username\":\"lily\",\"phone\":\"13800000001\"}", UserBean.class).getObj();
		YidongApplication.App.setCurrentBean(u);
		YidongApplication.App.setUid(u.getUid());
	}

	private static String shown(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	/** The texts of every row of the list `id`, also those below the screen's end. */
	private static String rows(Activity a, int id) {
		AdapterView<?> l = (AdapterView<?>) a.findViewById(id);
		StringBuilder b = new StringBuilder();
		// getView with a null convertView builds every row afresh. Rows scrolled past the list's
		// end are therefore included too.
		for (int i = 0; i < l.getAdapter().getCount(); i++) {
			b.append(texts(l.getAdapter().getView(i, null, l)));
		}
		return b.toString();
	}

	/** Taps row i of the list or grid `id` as the user would, and returns the screen it starts. */
	private static Intent tap(Activity a, int id, int i) {
		AdapterView<?> l = (AdapterView<?>) a.findViewById(id);
		// performClick on a freshly built row runs only the row view's own click listener. An
		// OnItemClickListener on the list is not called this way.
		l.getAdapter().getView(i, null, l).performClick();
		// Consumes the started intent; it is null when the tap started nothing.
		return shadowOf(a).getNextStartedActivity();
	}

	private GroupListActivity topicsOfFirstCircle() throws Exception {
		final CircleActivity c = start(CircleActivity.class, module("26"));
		// The circle list fills from an answer, so the first row exists only after this wait.
		waitFor(() -> shown(c).contains("病虫害防治"));
		final GroupListActivity g = start(GroupListActivity.class, tap(c, R.id.listview, 0));
		// its own two topics: until they come the list (static in GroupListAdapter) shows an earlier test's
		waitFor(() -> shown(g).contains("分享我的滴灌经验") && ((AdapterView<?>) g.findViewById(R.id.listview)).getAdapter().getCount() == 2);
		return g;
	}

	private CircleDetailActivity firstTopic() throws Exception {
		prepare();
		GroupListActivity g = topicsOfFirstCircle();
		final CircleDetailActivity d = start(CircleDetailActivity.class, tap(g, R.id.listview, 0));
		// The reply count line appears only once the topic and its replies have both been
		// answered.
		waitFor(() -> shown(d).contains("共有2条回帖"));
		return d;
	}

	@Test
	public void j57_circlesAndForumBoardsListTheirTopics() throws Exception {
		prepare();
		GroupListActivity g = topicsOfFirstCircle();
		// Each line ends in "\n" because texts() puts one visible text per line, so the label,
		// count and word must be adjacent views.
		assertTrue(shown(g).contains("种植技术交流\n(2)话题\n"));
		assertTrue(shown(g).contains("大棚百合什么时候定植最好"));
		final ForumActivity f = start(ForumActivity.class, module("101"));
		waitFor(() -> shown(f).contains("种球交易") && ((AdapterView<?>) f.findViewById(R.id.gridview)).getAdapter().getCount() == 2);
		assertTrue(shown(f).contains("百合品种讨论"));
		final GroupListActivity g2 = start(GroupListActivity.class, tap(f, R.id.gridview, 1));
		waitFor(() -> shown(g2).contains("出售二十号种球五千粒"));
		// A topic of the first circle must not leak into the second board's list.
		assertTrue(!shown(g2).contains("西伯利亚"));
	}

	@Test
	public void j58_postWithItsReplies() throws Exception {
		CircleDetailActivity d = firstTopic();
		assertTrue(shown(d).contains("大棚百合什么时候定植最好\n老王\n2024-03-02 09:15\n收藏\n今年想在大棚种香水百合，请问定植时间怎么定？"));
		String s = rows(d, R.id.listview);
		// Replies are numbered by floor in the order the backend returns them.
		assertTrue(s, s.contains("农技站\n2024-03-02 10:00\n第1楼\n地温稳定在十二度以上即可定植。"));
		assertTrue(s, s.contains("老王\n2024-03-02 11:30\n第2楼\n谢谢，明天就种。\n地温稳定在十二度以上即可定植。"));
	}

	@Test
	public void j59_replyToAPost() throws Exception {
		CircleDetailActivity d = firstTopic();
		d.findViewById(R.id.reply).performClick(); // logged out: log in first
		Intent i = shadowOf(d).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
		// The log-in screen is told by class name which screen to reopen after success.
		assertEquals(CircleDetailActivity.class.getName(), i.getStringExtra("login_success_activity"));
		LoginActivity l = start(LoginActivity.class, i);
		logInAsLily(l);
		d = next(l, CircleDetailActivity.class); // logged in: back to the post
		final CircleDetailActivity d0 = d;
		waitFor(() -> shown(d0).contains("共有2条回帖"));
		d.findViewById(R.id.reply).performClick();
		i = shadowOf(d).getNextStartedActivity();
		// The reply screen receives the topic's id, not the reply count.
		assertEquals("601", i.getStringExtra("id"));
		final ReviewCircleActivity r = start(ReviewCircleActivity.class, i);
		r.findViewById(R.id.bt_commit).performClick();
		// Empty content is refused with a toast before any request is made.
		assertEquals("评论不能少于一个字数", ShadowToast.getTextOfLatestToast());
		((TextView) r.findViewById(R.id.content)).setText("今天已经种下了");
		r.findViewById(R.id.bt_commit).performClick();
		// The post screen is started again only after the backend has answered the reply.
		waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);
		final CircleDetailActivity d2 = start(CircleDetailActivity.class, shadowOf(r).getNextStartedActivity());
		waitFor(() -> shown(d2).contains("共有3条回帖"));
		// A new reply carries the current day formatted as yyyy-MM-dd, next to the name of the
		// logged-in member.
		assertTrue(rows(d2, R.id.listview).contains("lily\n" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		assertTrue(rows(d2, R.id.listview).contains("第3楼\n今天已经种下了"));
	}

	@Test
	public void j60_newPostWithPhotosFromCameraAndGallery() throws Exception {
		// With layout "3|1" the log-in opens LindexActivity, which is what the check further down
		// expects.
		backend.obj("app").put("layout", "3|1");
		prepare();
		GroupListActivity g = topicsOfFirstCircle();
		g.findViewById(R.id.opt).performClick(); // logged out: log in first
		LoginActivity l = next(g, LoginActivity.class);
		logInAsLily(l);
		assertEquals(LindexActivity.class.getName(), next(l).getComponent().getClassName()); // logged in: the home, from which to write
		g = topicsOfFirstCircle();
		g.findViewById(R.id.opt).performClick();
		final PostCircleActivity p = start(PostCircleActivity.class, shadowOf(g).getNextStartedActivity());
		// Item 0 of the photo dialog is the camera and item 1 is the gallery; each loop adds one
		// photo.
		for (int which = 0; which < 2; which++) {
			p.findViewById(R.id.photo).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
			Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
			Intent result = new Intent();
			Bitmap bm = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
			if (which == 0) {
				assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick.getAction());
				// The camera action without EXTRA_OUTPUT returns its picture as a Bitmap in the
				// "data" extra.
				result.putExtra("data", bm);
			} else {
				assertEquals(Intent.ACTION_PICK, pick.getAction());
				// The gallery returns a Uri rather than a bitmap, so the picture is written to a
				// real PNG file first.
				File f = File.createTempFile("gallery", ".png");
				FileOutputStream out = new FileOutputStream(f);
				bm.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				result.setData(Uri.fromFile(f));
			}
			shadowOf(p).receiveResult(pick, Activity.RESULT_OK, result);
		}
		p.findViewById(R.id.submit).performClick();
		// The title is checked before the content, so this toast comes first.
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		((TextView) p.findViewById(R.id.titleEditText)).setText("今年的新品种");
		((TextView) p.findViewById(R.id.et_content)).setText("试种了三个品种，图片见下");
		p.findViewById(R.id.submit).performClick();
		waitFor(() -> p.isFinishing());
		Intent back = shadowOf(p).getNextStartedActivity();
		while (back.getComponent() == null) { // the camera's and the gallery's intents come first
			back = shadowOf(p).getNextStartedActivity();
		}
		final GroupListActivity g2 = start(GroupListActivity.class, back);
		waitFor(() -> shown(g2).contains("今年的新品种"));
		JSONArray topics = (JSONArray) backend.data("forum_topics");
		// The new topic is appended, so it is the last element.
		JSONObject t = topics.getJSONObject(topics.length() - 1);
		assertEquals("lily", t.getString("username"));
		// The second photo is uploaded with suffix _1 into picture2. With only two photos,
		// picture3 stays empty.
		assertTrue(t.getString("picture2").matches("http://service.example/upload/post\\d+_1.png"));
		assertEquals("", t.getString("picture3"));
	}

	@Test
	public void j63_scanAQrCodeOpensTheResult() throws Exception {
		prepare();
		CaptureActivity a = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		// The activity's private camera is read by reflection so that frames can be pushed into
		// its preview callback.
		Camera camera = ReflectionHelpers.getField(a, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// NV21 preview layout: width*height luminance bytes followed by half as many interleaved
		// chroma bytes. For example, 640x480 gives 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// 128 everywhere is a flat mid grey with neutral chroma, so the frame holds nothing to
		// decode.
		Arrays.fill(frame, (byte) 128);
		shadowOf(camera).invokePreviewCallback(frame); // nothing to read: waits for the next frame
		assertNull(shadowOf(a).getNextStartedActivity());
		BitMatrix m = new QRCodeWriter().encode("http://service.example/scan.html", BarcodeFormat.QR_CODE, size.width, size.height);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// Only the luminance plane is overwritten: dark modules become 0 and light ones
				// 255, while the chroma bytes stay 128.
				frame[y * size.width + x] = (byte) (m.get(x, y) ? 0 : 255);
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		// A decoded text opens the web view with the text passed as "ZXing_Result".
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(MyWebViewActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("http://service.example/scan.html", i.getStringExtra("ZXing_Result"));
	}

	@Test
	public void j64_myQrCodeHoldsMyPhone() throws Exception {
		prepare();
		DemensionalCodeActivity a = start(DemensionalCodeActivity.class, null);
		// Logged out, the screen toasts and starts the log-in instead of drawing a code.
		assertEquals("请先登录..", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		login();
		a = start(DemensionalCodeActivity.class, null);
		assertEquals("13800000001", ((TextView) a.findViewById(R.id.tel)).getText().toString());
		Bitmap bm = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img)).getDrawable()).getBitmap();
		int[] px = new int[bm.getWidth() * bm.getHeight()];
		bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
		// The displayed bitmap is decoded back to prove that the code encodes the phone number.
		assertEquals("13800000001", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px)))).getText());
		YidongApplication.App.getCurrentBean().setPhone(""); // a member with no phone
		start(DemensionalCodeActivity.class, null);
		assertEquals("生成二维码出错了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void j92_housingFundAndInsuranceLookups() throws Exception {
		prepare();
		final JZActivity a = start(JZActivity.class, null);
		// Checks run in order: the ID number first, then the account, each one stopping the submit
		// with its own toast.
		a.findViewById(R.id.submit).performClick();
		assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
		((TextView) a.findViewById(R.id.indentity)).setText("350102198001011234");
		a.findViewById(R.id.submit).performClick();
		assertEquals("请输入公积金账号", ShadowToast.getTextOfLatestToast());
		((TextView) a.findViewById(R.id.gongjijin_account)).setText("GJ1002"); // another person's account
		a.findViewById(R.id.submit).performClick();
		// The mismatch is reported by the backend, so its toast arrives asynchronously.
		waitFor(() -> "查询失败，请核对身份证号和账号".equals(ShadowToast.getTextOfLatestToast()));
		((TextView) a.findViewById(R.id.gongjijin_account)).setText("GJ1001");
		// Reset so that the wait below sees the answer's dialog rather than an earlier one.
		ShadowAlertDialog.reset();
		a.findViewById(R.id.submit).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		String s = texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
		assertTrue(s, s.contains("姓名：张明\n月缴存额：860.00\n本年缴存：2580.00\n上年缴存：10320.00"));
		ShadowAlertDialog.reset();
		((TextView) a.findViewById(R.id.indentity_shebao)).setText("350102198502023456");
		((TextView) a.findViewById(R.id.shebao_account)).setText("YB2002");
		a.findViewById(R.id.submit_shebao).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		s = texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
		assertTrue(s, s.contains("姓名：李芳\n医保账户余额：865.20\n养老保险累计缴纳：15600.00"));
	}

	@Test
	public void j93_messagesOfTheSmsModule() throws Exception {
		prepare();
		final MessageActivity a = start(MessageActivity.class, null);
		// Messages belong to the first SMS module by bid_N. At least one is needed for the first
		// and last checks to mean anything.
		JSONArray sms = Backend.filter((JSONArray) backend.data("sms"), "bid_N", YidongApplication.App.getSms().get(0).getId_N());
		assertTrue(sms.length() > 0);
		final String last = sms.getJSONObject(sms.length() - 1).getString("message");
		waitFor(() -> shown(a).contains(last));
		assertTrue(shown(a).contains(sms.getJSONObject(0).getString("message")));
	}

	@Test
	public void j94_moreMenuOpensEachScreen() throws Exception {
		prepare();
		MoreActivity a = start(MoreActivity.class, null);
		// Each entry lists the tapped view, the expected screen, and the expected "name" extra
		// (null when that screen gets none).
		Object[][] entries = { { R.id.customer_lay, JZActivity.class, null }, { R.id.businesscard_lay, AboutUsActivity.class, "关于我们" },
				{ R.id.message_lay, MessageActivity.class, null }, { R.id.qa_lay, FAQActivity.class, module("13").getStringExtra("name") },
				{ R.id.album_lay, AlbumActivity.class, "图片展示" }, { R.id.preferential_lay, CouponListActivity.class, "优惠券" },
				{ R.id.signup_lay, SignUpActivity.class, "活动报名" }, { R.id.individual_center_lay, IndividualCenterActivity.class, null },
				{ R.id.myorder_lay, OrderListActivity.class, null }, { R.id.shoppingcar_lay, ShoppingCarActivity.class, null },
				{ R.id.commodity_lay, CommodityActivity.class, "百合商城" } };
		for (Object[] e : entries) {
			a.findViewById((Integer) e[0]).performClick();
			Intent i = shadowOf(a).getNextStartedActivity();
			assertEquals(((Class<?>) e[1]).getName(), i.getComponent().getClassName());
			assertEquals(e[2], i.getStringExtra("name"));
		}
		// The shopping car is opened a second time only to check that it passes a non-empty cart
		// key.
		a.findViewById(R.id.shoppingcar_lay).performClick();
		assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("cartkey").length() > 0);
	}

	@Test
	public void j95_pushMessage() throws Exception {
		prepare();
		PushDetailActivity a = start(PushDetailActivity.class, new Intent().putExtra("content", "百合节周六开幕"));
		assertTrue(shown(a).contains("推送消息\n内容: \n百合节周六开幕"));
	}

	@Test
	public void j96_crashReport() throws Exception {
		prepare();
		start(PushDetailActivity.class, new Intent().putExtra("content", ""));
		// The app's installed default handler is called directly, so the test thread itself is not
		// ended.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("测试崩溃"));
		// The handler kills the process; clearing the record afterwards keeps later tests from
		// seeing this kill.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		ShadowProcess.clearKilledProcesses();
		// The crash screen is started from the application context, not from an activity.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CrashActivity.class.getName(), i.getComponent().getClassName());
		CrashActivity c = start(CrashActivity.class, i);
		assertTrue(dialogTexts().contains("对不起，您的程序奔溃了"));
		assertTrue(dialogTexts().contains("java.lang.IllegalStateException: 测试崩溃"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog button's finish runs on the main looper, so the looper is idled before
		// checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(c.isFinishing());
	}

	@Test
	public void j4_locationEntryThroughTheCoverPage() throws Exception {
		prepare();
		((JSONObject) backend.data("app")).put("qingurl", "http://service.example/cover.html");
		Location l = new Location("gps");
		l.setLatitude(36.06);
		l.setLongitude(103.83);
		// The location is static; the finally block clears it so other tests start without one.
		MKLocationManager.setLocation(l);
		try {
			final LoadingLocationActivity a = Robolectric.buildActivity(LoadingLocationActivity.class).setup().get();
			waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
			// The located latitude is stored in the application before the next screen starts.
			assertEquals(36.06, YidongApplication.App.getSelf_weidu(), 0.001);
			Intent i = shadowOf(a).getNextStartedActivity();
			assertEquals("http://service.example/cover.html", i.getStringExtra("qingurl"));
			QingViewActivity q = start(QingViewActivity.class, i);
			q.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(dialogTexts().contains("确认退出!"));
			q.findViewById(R.id.bottom).performClick();
			assertEquals(LoadingActivity.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
			((JSONObject) backend.data("app")).put("qingurl", ""); // no cover page: straight to the start
			final LoadingLocationActivity b = Robolectric.buildActivity(LoadingLocationActivity.class).setup().get();
			waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
			assertEquals(LoadingActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
		} finally {
			// Runs even when an assertion fails, so the static location never carries over.
			MKLocationManager.setLocation(null);
		}
	}
}
