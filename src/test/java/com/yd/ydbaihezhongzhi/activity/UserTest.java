/*
 * Walks the account, member-centre and rebate screens end to end, then reads the backend's lists
 * (user_account, user_sms, user_invite, user_cash and others) to check what the screens wrote.
 * Every test calls prepare() directly or through centre(). Tests either drive LoginActivity or
 * call logIn, which fetches login_get and copies the answer into YidongApplication.App. sms()
 * returns the last code recorded for a phone or e-mail, so a test can type what registration,
 * binding or recovery produced. The trailing helpers wrap typing, clicking, toasts and popups.
 */
package com.yd.ydbaihezhongzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;
import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.UserBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** User account, member centre and rebates (J65–J80), through the screens against the backend stand-in. */
public class UserTest extends Harness {

	@Test
	public void j65_logInRemembersPasswordAndReturns() throws Exception {
		prepare();
		LoginActivity a = login();
		logInAsLily(a);
		// The screen finishes once the answer arrives. The toast, the current user and a restart
		// of the login_success_activity that login() passed should all follow.
		waitFor(() -> a.isFinishing());
		assertEquals("登录成功!", toast());
		assertEquals("王百合", YidongApplication.App.getCurrentBean().getTruename());
		assertEquals(Lindex16Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName()); // the home again
		// A second login screen pre-fills the account and password saved by the first login.
		LoginActivity again = login();
		assertEquals("lily", text(again, R.id.account));
		assertEquals("123456", text(again, R.id.pd));
	}

	@Test
	public void j66_qqLoginAsksShareSdkOnly() throws Exception {
		prepare();
		LoginActivity a = login();
		// The QQ button starts no activity and sets no user here.
		click(a, R.id.login_qq);
		assertNull(shadowOf(a).getNextStartedActivity());
		assertNull(YidongApplication.App.getCurrentBean());
	}

	@Test
	public void j67_registerByPhoneCodeWithInviteCode() throws Exception {
		prepare();
		NewRegisterActivity r = start(NewRegisterActivity.class, null);
		type(r, R.id.tel_number, "13900000021");
		type(r, R.id.yaoyuecard, "YQ801");
		click(r, R.id.next);
		NewRegister2Activity r2 = next(r, NewRegister2Activity.class);
		// The second step starts a countdown whose label begins with 重新验证(.
		assertTrue(text(r2, R.id.continu).startsWith("重新验证("));
		// Types the code recorded for this number, the one the first step sent.
		type(r2, R.id.tel_pwd, sms("13900000021"));
		click(r2, R.id.next);
		RegSetPwdActivity r3 = next(r2, RegSetPwdActivity.class);
		type(r3, R.id.pwd1, "bh2015");
		type(r3, R.id.pwd2, "bh2015");
		click(r3, R.id.next);
		LoginActivity l = next(r3, LoginActivity.class);
		assertEquals("注册成功,请登录", toast());
		type(l, R.id.account, "13900000021");
		type(l, R.id.pd, "bh2015");
		click(l, R.id.submit);
		waitFor(() -> YidongApplication.App.getCurrentBean() != null);
		// Registering with an invite code grants 10 points and records the inviter's phone as
		// parent in user_invite.
		assertEquals("10", YidongApplication.App.getCurrentBean().getPoint());
		assertEquals("13800000001", Backend.find(backend.list("user_invite"), "username", "13900000021").getString("parent"));
	}

	@Test
	public void j68_membershipFeeUnpaidThenPaid() throws Exception {
		prepare();
		RegisterApilyActivity a = start(RegisterApilyActivity.class, null);
		waitFor(() -> Keys.PRIVATE.length() > 0); // shop_pay_get: the merchant's Alipay keys
		click(a, R.id.ply);
		waitToast("支付失败状态码为6001");
		// The order number is kept in the ORDER prefs, and the backend holds it as unpaid.
		String order = a.getSharedPreferences("ORDER", 0).getString("order", "");
		assertEquals("unpaid", backend.obj("user_member_order").getString(order));
		AliPay.setPaidForTest(true);
		try {
			RegisterApilyActivity back = start(RegisterApilyActivity.class, null);
			click(back, R.id.ply); // the saved order is queried, still unpaid, then paid
			next(back, NewRegisterActivity.class);
			assertEquals("支付成功", toast());
			assertEquals("paid", backend.obj("user_member_order").getString(order));
		} finally {
			// Runs even when an assertion fails, so the paid flag never leaks into later tests.
			AliPay.setPaidForTest(false);
		}
	}

	@Test
	public void j69_lostPasswordThenLogIn() throws Exception {
		prepare();
		FoundPasswordActivity f = start(FoundPasswordActivity.class, null);
		type(f, R.id.fdcount, "lily");
		type(f, R.id.phone_email, "13800000009");
		click(f, R.id.found_commit);
		// A contact that does not match the account is refused and the screen stays.
		waitToast("手机号或邮箱与账号信息不匹配!");
		type(f, R.id.phone_email, "lily@example.com");
		click(f, R.id.found_commit);
		LoginActivity l = next(f, LoginActivity.class);
		assertEquals("初始密码发送成功!", toast());
		type(l, R.id.account, "lily");
		// The new password is the code recorded for the account's e-mail.
		type(l, R.id.pd, sms("lily@example.com"));
		click(l, R.id.submit);
		waitToast("登录成功!");
	}

	@Test
	public void j70_rebateGateLogsInThenOpensRebate() throws Exception {
		prepare();
		// Built by hand so that the test keeps the controller and can pause and resume the gate
		// later.
		ActivityController<GoLogingActivity> c = Robolectric.buildActivity(GoLogingActivity.class).setup();
		GoLogingActivity g = c.get();
		assertTrue(texts(g.getWindow().getDecorView()).contains("您还没有登录"));
		click(g, R.id.register);
		assertEquals(NewRegisterActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
		click(g, R.id.login);
		LoginActivity l = next(g, LoginActivity.class);
		type(l, R.id.account, "zhangsan");
		type(l, R.id.pd, "abc123");
		click(l, R.id.submit);
		waitFor(() -> l.isFinishing());
		// On resume, with a user now logged in, the gate opens DescriptionActivity and finishes
		// itself.
		c.pause().resume();
		next(g, DescriptionActivity.class);
		assertTrue(g.isFinishing());
	}

	@Test
	public void j71_memberCentreShowsPointsBalanceVipAndRefreshes() throws Exception {
		IndividualCenterActivity a = centre("lily", "123456");
		// The cashback button reads 立即提现 once the centre has finished loading.
		waitFor(() -> "立即提现".equals(text(a, R.id.cashback)));
		String t = texts(a.getWindow().getDecorView());
		assertTrue(t.contains("王百合\nlily@example.com\n13800000001\n刷新\n320\n￥150.00元"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.imageView1).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.yaoqing).getVisibility());
		// Raises the backend's points so that refresh must fetch anew to show 400.
		user("801").put("point", "400");
		click(a, R.id.refesh);
		waitFor(() -> "400".equals(text(a, R.id.jifen)));
		GridView grid = (GridView) a.findViewById(R.id.gdv);
		// Finds the grid cell whose whole text is 我的返利 and clicks it, so the test does not depend
		// on the cell's position.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View v = grid.getAdapter().getView(i, null, grid);
			if (texts(v).equals("我的返利\n")) {
				v.performClick();
			}
		}
		next(a, DescriptionActivity.class);
	}

	@Test
	public void j72_editProfile() throws Exception {
		prepare();
		logIn("lily", "123456");
		UpdateNickNameActivity u = start(UpdateNickNameActivity.class, null);
		assertEquals("王百合", text(u, R.id.name));
		type(u, R.id.name, "");
		click(u, R.id.submit_update);
		// An empty nickname is refused at once, before anything is sent.
		assertEquals("请输入昵称!", toast());
		type(u, R.id.name, "百合小王");
		type(u, R.id.adress, "兰州市城关区");
		click(u, R.id.submit_update);
		next(u, IndividualCenterActivity.class);
		assertEquals("修改成功!", toast());
		// Both the backend record and the app's current user take the new values.
		assertEquals("百合小王", user("801").getString("truename"));
		assertEquals("兰州市城关区", user("801").getString("address"));
		assertEquals("百合小王", YidongApplication.App.getCurrentBean().getTruename());
	}

	@Test
	public void j73_changePasswordThenLogInAgain() throws Exception {
		prepare();
		logIn("lily", "123456");
		UpdatePasswordActivity p = start(UpdatePasswordActivity.class, null);
		type(p, R.id.pd_old, "111111");
		type(p, R.id.pd, "654321");
		type(p, R.id.pd_confirm, "654321");
		click(p, R.id.submit_update);
		// The wrong old password is refused, and the toast is asserted without waiting.
		assertEquals("请输入正确的原始密码", toast());
		type(p, R.id.pd_old, "123456");
		click(p, R.id.submit_update);
		LoginActivity l = next(p, LoginActivity.class);
		assertEquals("修改成功!,请重新登陆", toast());
		type(l, R.id.account, "lily");
		type(l, R.id.pd, "123456");
		click(l, R.id.submit);
		// After the change the old password no longer logs in.
		waitToast("账号或密码错误");
		type(l, R.id.pd, "654321");
		click(l, R.id.submit);
		waitToast("登录成功!");
		next(l, IndividualCenterActivity.class);
		Backend.find(backend.list("user_account"), "username", "lily").put("password", "777777"); // changed on another phone
		p = start(UpdatePasswordActivity.class, null);
		type(p, R.id.pd_old, "654321");
		type(p, R.id.pd, "111111");
		type(p, R.id.pd_confirm, "111111");
		click(p, R.id.submit_update);
		// The server's password no longer matches the one typed, so the change fails and no screen
		// is started.
		waitToast("修改失败!");
		assertNull(shadowOf(p).peekNextStartedActivity());
	}

	@Test
	public void j74_bindPhoneWithCode() throws Exception {
		IndividualCenterActivity a = centre("zhangsan", "abc123");
		// This user has no phone yet, so the label offers binding.
		assertEquals("绑定手机", text(a, R.id.bind_tel));
		click(a, R.id.bind_tel);
		BindTelActivity b = next(a, BindTelActivity.class);
		type(b, R.id.tel_number, "13900000031");
		click(b, R.id.get_validate_code_btn);
		waitToast("验证码已发送");
		type(b, R.id.validate_code, "000000");
		click(b, R.id.submit);
		// A wrong code is refused, and the phone stays unbound.
		waitToast("验证码错误,绑定失败");
		type(b, R.id.validate_code, sms("13900000031"));
		click(b, R.id.submit);
		IndividualCenterActivity again = next(b, IndividualCenterActivity.class);
		assertEquals("已验证", text(again, R.id.bind_tel));
		// The bound number is stored on the user's backend record, uid 802.
		assertEquals("13900000031", user("802").getString("phone"));
	}

	@Test
	public void j75_logOutFromMemberCentreAndPortalHeader() throws Exception {
		IndividualCenterActivity a = centre("lily", "123456");
		waitFor(() -> "立即提现".equals(text(a, R.id.cashback))); // the centre has loaded
		// Logging out clears the current user as soon as the button is clicked.
		click(a, R.id.checkout);
		assertNull(YidongApplication.App.getCurrentBean());
		next(a, LoginActivity.class);
		logIn("lily", "123456");
		Lindex16Activity h = start(Lindex16Activity.class, new Intent());
		// With a user logged in, the portal header's login button logs out instead.
		click(h, R.id.login);
		assertEquals("注销成功!", toast());
		assertNull(YidongApplication.App.getCurrentBean());
		next(h, LoginActivity.class);
	}

	@Test
	public void j76_rebateLevelRulesAndClaim() throws Exception {
		prepare();
		logIn("lily", "123456");
		DescriptionActivity d = start(DescriptionActivity.class, null);
		waitFor(() -> text(d, R.id.cash2).length() > 0);
		assertEquals("￥1280.50元", text(d, R.id.xiaofeijine));
		assertEquals("￥55元", text(d, R.id.fanxianjine));
		// Each tier text works its amount out: 8% of 1000 is 80, and 10% of 3000 is 300.
		assertTrue(text(d, R.id.cash1).contains("达到1000元,返现8%,可提现80元"));
		assertTrue(text(d, R.id.cash2).contains("达到3000元,返现10%,可提现300元"));
		click(d, R.id.more);
		GuiZeActivity g = next(d, GuiZeActivity.class);
		Spinner s = (Spinner) g.findViewById(R.id.spinner);
		assertEquals("累计消费满1000元", texts(s.getAdapter().getView(1, null, s)).trim());
		// Item 2 is the 3000 tier, shown as 10% and ￥300.
		s.setSelection(2);
		waitFor(() -> "10%".equals(text(g, R.id.baifenbi)));
		assertEquals("￥300", text(g, R.id.money));
		assertTrue(text(g, R.id.tv_jifen).startsWith("●注册赠送10个积分"));
		click(d, R.id.now_fanxian);
		next(d, IndividualCenterActivity.class);
		assertEquals("返现成功", toast());
		// The balance goes from 150.00 to 205.00 by adding the ￥55 rebate.
		assertEquals("205.00", user("801").getString("money"));
		click(d, R.id.now_fanxian); // claimed already
		waitToast("返现失败");
	}

	@Test
	public void j77_cashbackWithdrawalBalanceAndPointsLogs() throws Exception {
		prepare();
		logIn("lily", "123456");
		FanXianLogActivity f = start(FanXianLogActivity.class, null);
		ViewPager vp = (ViewPager) f.findViewById(R.id.vPager);
		waitFor(() -> texts(vp).contains("累计消费满500元返现\n2015-03-02 10:20\n25\n交易成功"));
		assertTrue(texts(vp).contains("订单退款扣回返现\n2015-03-20 15:42\n12\n交易失败"));
		String[][] tabs = { { "tixianjilu", "提现记录", "提现到支付宝 lily@example.com\n2015-02-09 10:15\n120" },
				{ "yuexiaofei", "余额消费", "购买鲜切百合" }, { "jifenduihuan", "积分兑换", "200积分兑换余额" } };
		for (String[] tab : tabs) {
			// Looks up each tab's view id by field name in R.id, then reads the private page field
			// view1, view2 and so on for the pager's current item plus one.
			click(f, R.id.class.getField(tab[0]).getInt(null));
			java.lang.reflect.Field page = FanXianLogActivity.class.getDeclaredField("view" + (vp.getCurrentItem() + 1));
			page.setAccessible(true);
			waitFor(() -> texts((View) page.get(f)).contains(tab[2])); // under its own tab
			assertEquals(tab[1], text(f, R.id.head_title));
		}
		assertFalse(texts(vp).contains("新会员返现")); // another user's
	}

	@Test
	public void j78_withdrawBalanceToAlipay() throws Exception {
		IndividualCenterActivity a = centre("lily", "123456");
		waitFor(() -> "立即提现".equals(text(a, R.id.cashback)));
		click(a, R.id.cashback);
		// The withdrawal form appears in a popup, pre-filled with the user's e-mail as the Alipay
		// account.
		View pop = latestPopup().getContentView();
		assertEquals("lily@example.com", ((TextView) pop.findViewById(R.id.alipayInfo)).getText().toString());
		((TextView) pop.findViewById(R.id.alipayName)).setText("");
		// An empty name is refused before any request is made.
		pop.findViewById(R.id.queding).performClick();
		assertEquals("支付宝账号或名称不能为空~", toast());
		((TextView) pop.findViewById(R.id.alipayInfo)).setText("13800000001");
		((TextView) pop.findViewById(R.id.alipayName)).setText("王百合");
		pop.findViewById(R.id.queding).performClick();
		waitToast("提交请求成功，请耐心等待商家返现^_^");
		// After the request the button shows that withdrawal is in progress and is disabled.
		waitFor(() -> "提现正在处理".equals(text(a, R.id.cashback)));
		assertFalse(a.findViewById(R.id.cashback).isEnabled());
		assertEquals("13800000001", user("801").getString("alipay"));
		JSONArray cash = backend.list("user_cash");
		// The newest user_cash record withdraws the whole balance, 150.00.
		assertEquals("150.00", cash.getJSONObject(cash.length() - 1).getString("amount_N"));
	}

	@Test
	public void j79_inviteFriendsBySmsAndMoments() throws Exception {
		IndividualCenterActivity a = centre("lily", "123456");
		waitFor(() -> a.findViewById(R.id.yaoqing).getVisibility() == View.VISIBLE);
		for (int id : new int[] { R.id.short_message, R.id.wechatmon }) {
			click(a, id);
			// Each share button starts a chooser; its EXTRA_INTENT carries the invite text with
			// the user's code YQ801.
			Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("快来注册拿红包吧,邀请码是YQ801,http://service.example/share.html", send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void j80_usersIInvited() throws Exception {
		prepare();
		logIn("lily", "123456");
		MyOfflineActivity m = start(MyOfflineActivity.class, null);
		// Expects exactly the two invitees, each with phone and time, in that order.
		waitFor(() -> texts(m.findViewById(R.id.mListView)).equals("13800000011\n2015-02-10 09:30\n13800000012\n2015-03-15 16:05\n"));
	}

	// rules and error paths

	@Test
	public void logInRefusesEmptyFieldsAndWrongPassword() throws Exception {
		prepare();
		LoginActivity a = login();
		click(a, R.id.submit);
		// Empty fields are refused at once, before any request is made.
		assertEquals("账号或密码不能为空！", toast());
		type(a, R.id.account, "lily");
		type(a, R.id.pd, "12345");
		click(a, R.id.submit);
		waitToast("账号或密码错误");
		// A wrong password leaves no user set and keeps the screen open.
		assertNull(YidongApplication.App.getCurrentBean());
		assertFalse(a.isFinishing());
	}

	@Test
	public void registrationRefusesBadPhoneRegisteredPhoneBadInviteWrongCodeAndMismatch() throws Exception {
		prepare();
		NewRegisterActivity r = start(NewRegisterActivity.class, null);
		type(r, R.id.tel_number, "1380000");
		click(r, R.id.next);
		// A seven-digit number fails the local check; an already registered number and an unknown
		// invite code are then refused by the server.
		assertEquals("请输入有效的电话号码", toast());
		type(r, R.id.tel_number, "13800000001");
		click(r, R.id.next);
		waitToast("账号已经注册");
		type(r, R.id.tel_number, "13900000041");
		type(r, R.id.yaoyuecard, "YQ999");
		click(r, R.id.next);
		waitToast("邀约码无效，请重新填写邀约码~");
		type(r, R.id.yaoyuecard, "YQ801");
		click(r, R.id.next);
		NewRegister2Activity r2 = next(r, NewRegister2Activity.class);
		type(r2, R.id.tel_pwd, "000000");
		click(r2, R.id.next);
		waitToast("验证失败");
		// Copies the second step's extras into a new intent, so the password step starts although
		// the code was never accepted.
		Intent i = new Intent();
		i.putExtras(r2.getIntent());
		RegSetPwdActivity r3 = start(RegSetPwdActivity.class, i);
		type(r3, R.id.pwd1, "abc");
		type(r3, R.id.pwd2, "abd");
		click(r3, R.id.next);
		assertEquals("两次输入的密码不一致", toast());
		type(r3, R.id.pwd2, "abc");
		click(r3, R.id.next); // the code was never verified
		waitToast("注册失败");
	}

	@Test
	public void memberCentreWithoutPhoneOrEnoughBalance() throws Exception {
		// This user has 40 points, a balance under 100, no phone and no invitees.
		IndividualCenterActivity a = centre("zhangsan", "abc123");
		waitFor(() -> "40".equals(text(a, R.id.jifen))); // shows the withdrawal button for a balance > 0 ...
		waitFor(() -> a.findViewById(R.id.cashback).getVisibility() == View.GONE); // ... until cashpay_get: < 100
		assertEquals(View.GONE, a.findViewById(R.id.imageView1).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.yaoqing).getVisibility());
		// With no invitees the list shows the no-data toast.
		start(MyOfflineActivity.class, null);
		waitToast("暂无数据");
	}

	/** Logs in as LoginActivity does after login_get's answer. */
	private UserBean logIn(String account, String pwd) throws Exception {
		// Fetches login_get itself and sets the current bean, old password, uid, user name and
		// password, so screens start as they would after a login.
		UserBean u = (UserBean) new JsonObjectParse(fetch("login_get.json?account=" + account + "&password=" + pwd), UserBean.class).getObj();
		YidongApplication.App.setCurrentBean(u);
		YidongApplication.App.setOldPD(pwd);
		YidongApplication.App.setUid(u.getUid());
		YidongApplication.App.setUserName(account);
		YidongApplication.App.setUserPassword(pwd);
		return u;
	}

	/** The member centre of a logged-in user, with rebates on. */
	private IndividualCenterActivity centre(String account, String pwd) throws Exception {
		// Switches rebates On before prepare() so that the centre sees the flag.
		backend.obj("app").put("fanli", "On");
		prepare();
		logIn(account, pwd);
		return start(IndividualCenterActivity.class, null);
	}

	/** The log-in screen as the portal's header starts it. */
	private LoginActivity login() throws Exception {
		// Passes the portal home as login_success_activity, the screen that a successful login
		// restarts.
		return start(LoginActivity.class, new Intent().putExtra("login_success_activity", Lindex16Activity.class.getName()));
	}

	/** The last code that the stand-in "sent" to a phone or e-mail. */
	private String sms(String to) {
		// Takes the newest code among all records sent to this recipient.
		JSONArray a = Backend.filter(backend.list("user_sms"), "to", to);
		return a.optJSONObject(a.length() - 1).optString("code");
	}

	private JSONObject user(String uid) {
		// Returns the live user record, so tests can edit it to change what later requests return.
		return Backend.find(backend.list("user_account"), "uid", uid);
	}

	private static PopupWindow latestPopup() {
		// Returns the popup most recently shown anywhere in the application.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static void waitToast(String t) throws Exception {
		waitFor(() -> t.equals(toast()));
	}

	private static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

}
