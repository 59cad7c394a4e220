package com.yd.ydbaihezhongzhi.activity;

import static com.yd.ydbaihezhongzhi.model.YidongApplication.App;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The merchant back office (J81–J91): accounts, the merchant centre and the merchant's records. */
public class BusinessTest extends Harness {

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Logs the merchant in on the login screen. */
	private BusinessLoginActivity login(String account, String password) throws Exception {
		ShadowToast.reset();
		BusinessLoginActivity a = start(BusinessLoginActivity.class, null);
		type(a, R.id.account, account);
		type(a, R.id.pd, password);
		a.findViewById(R.id.submit).performClick();
		waitFor(() -> a.isFinishing() || "账号或密码错误".equals(toast()));
		return a;
	}

	private BusinessCenterActivity centre() throws Exception {
		prepare();
		login("baihe", "123456");
		return start(BusinessCenterActivity.class, null);
	}

	private JSONArray records(String key) {
		return Backend.filter(backend.list(key), "uuid", "u1001");
	}

	/** Taps (dx 0) or swipes (dx > 10) the row at position of a back-office list. */
	private static View touch(Activity a, int position, float dx) {
		ListView lv = (ListView) a.findViewById(R.id.listview);
		View row = lv.getAdapter().getView(position, null, lv);
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10 + dx, 10, 0));
		return row;
	}

	private static int rows(Activity a) {
		return ((ListView) a.findViewById(R.id.listview)).getAdapter().getCount();
	}

	/**
	 * A list of the merchant's records, opened from the centre's entry: it shows the merchant's two (row 2 shows
	 * `shown`); a tap edits row 2 (field editId, record key editKey); insert adds one from the pairs (field id, text),
	 * its first text under addKey; a swipe deletes row 1. The backend keeps what is left.
	 */
	private void manage(int entry, Class<? extends Activity> lc, Class<? extends Activity> fc, String key, String idKey,
			String shown, int editId, String editKey, String addKey, Object... add) throws Exception {
		BusinessCenterActivity c = centre();
		c.findViewById(entry).performClick();
		Activity list = next(c, lc);
		waitFor(() -> rows(list) == 2);
		String second = records(key).getJSONObject(1).getString(idKey);
		assertTrue(texts(touch(list, 1, 0)).contains(shown));
		Activity edit = next(list, fc);
		type(edit, editId, "77");
		edit.findViewById(R.id.commit).performClick();
		waitFor(edit::isFinishing);
		assertEquals("保存成功^.^", toast());
		assertEquals("77", Backend.find(records(key), idKey, second).getString(editKey));
		c.findViewById(entry).performClick();
		Activity list2 = next(c, lc);
		list2.findViewById(R.id.insert).performClick();
		Activity form = next(list2, fc);
		for (int i = 0; i < add.length; i += 2) {
			type(form, (Integer) add[i], (String) add[i + 1]);
		}
		form.findViewById(R.id.commit).performClick();
		waitFor(form::isFinishing);
		assertEquals(add[1], records(key).getJSONObject(2).getString(addKey));
		c.findViewById(entry).performClick();
		Activity list3 = next(c, lc);
		waitFor(() -> rows(list3) == 3);
		String first = records(key).getJSONObject(0).getString(idKey);
		touch(list3, 0, 100).findViewById(R.id.delete).performClick();
		waitFor(() -> "删除成功".equals(toast()) && rows(list3) == 2);
		assertNull(Backend.find(records(key), idKey, first));
	}

	@Test
	public void j81_registerWithCategory() throws Exception {
		prepare();
		BusinessRegisterActivity a = start(BusinessRegisterActivity.class, null);
		a.findViewById(R.id.pop).performClick();
		ListView cats = (ListView) popup().findViewById(R.id.listView);
		waitFor(() -> cats.getAdapter().getCount() == 2);
		cats.performItemClick(null, 1, 1);
		assertEquals("便民服务", text(a, R.id.tv_cat));
		type(a, R.id.account, "huahua");
		type(a, R.id.business, "花花园艺");
		type(a, R.id.truename, "周花");
		type(a, R.id.phonename, "13500135000");
		type(a, R.id.email, "huahua@example.com");
		type(a, R.id.passwrod, "hua123");
		type(a, R.id.confirm_pd, "hua123");
		a.findViewById(R.id.submit).performClick();
		next(a, BusinessLoginActivity.class);
		assertEquals("注册成功!", toast());
		JSONObject m = Backend.find(backend.list("bs_account"), "account", "huahua");
		assertEquals("1602", m.getString("eventid"));
		assertEquals("13500135000", m.getString("telno"));
		login("huahua", "hua123");
		assertEquals("花花园艺", App.getBsBean().getCname());
	}

	@Test
	public void j82_merchantLoginRememberPassword() throws Exception {
		Activity home = start(Lindex16Activity.class, prepare());
		home.findViewById(R.id.popwind_more).performClick();
		popup().findViewById(R.id.pop_denglu).performClick();
		BusinessLoginActivity a = next(home, BusinessLoginActivity.class);
		type(a, R.id.account, "baihe");
		type(a, R.id.pd, "123456");
		a.findViewById(R.id.bt_rember_pwd).performClick();
		a.findViewById(R.id.submit).performClick();
		waitFor(a::isFinishing);
		assertEquals("登录成功!", toast());
		assertEquals("u1001", App.getUid());
		assertEquals("s1001", App.getSecret());
		assertEquals("百合花坊", a.getSharedPreferences("bsBean", 0).getString("truename", ""));
		BusinessLoginActivity again = start(BusinessLoginActivity.class, null);
		assertEquals("baihe", text(again, R.id.account));
		assertEquals("123456", text(again, R.id.pd));
		home.findViewById(R.id.popwind_more).performClick();
		popup().findViewById(R.id.pop_shangwu).performClick();
		assertTrue(texts(next(home, BusinessCenterActivity.class).getWindow().getDecorView()).contains("王丽"));
	}

	@Test
	public void merchantPasswordIsKeptOnlyWhenAsked() throws Exception {
		prepare();
		login("baihe", "123456");
		assertEquals("", text(start(BusinessLoginActivity.class, null), R.id.pd));
	}

	@Test
	public void j84_changePassword() throws Exception {
		BusinessCenterActivity c = centre();
		c.findViewById(R.id.update_pw).performClick();
		ModificationPasswordActivity a = next(c, ModificationPasswordActivity.class);
		type(a, R.id.pd_old, "123456");
		type(a, R.id.pd, "lily2024");
		type(a, R.id.pd_confirm, "lily2024");
		a.findViewById(R.id.submit_update).performClick();
		next(a, BusinessLoginActivity.class);
		assertEquals("修改成功!,请重新登陆", toast());
		assertNull(App.getBsBean());
		login("baihe", "123456");
		assertEquals("账号或密码错误", toast());
		assertTrue(login("baihe", "lily2024").isFinishing());
	}

	@Test
	public void j85_centreLinkPhotosLogout() throws Exception {
		BusinessCenterActivity c = centre();
		String shown = texts(c.getWindow().getDecorView());
		assertTrue(shown, shown.contains("百合花坊") && shown.contains("13800138000") && shown.contains("650000"));
		Intent[] web = new Intent[1];
		waitFor(() -> { // the link arrives after the screen opens
			c.findViewById(R.id.bs_link).performClick();
			return (web[0] = shadowOf(c).getNextStartedActivity()).getStringExtra("ZXing_Result") != null;
		});
		assertEquals(MyWebViewActivity.class.getName(), web[0].getComponent().getClassName());
		assertEquals("http://service.example/diy/link.html?uuid=u1001", web[0].getStringExtra("ZXing_Result"));
		c.findViewById(R.id.diy_photo).performClick();
		View pop = popup();
		pop.findViewById(R.id.rb_phs).performClick();
		pop.findViewById(R.id.confirm).performClick();
		waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
		assertEquals("http://service.example/diy/photo.html?uuid=u1001&pics=1",
				shadowOf(c).getNextStartedActivity().getStringExtra("ZXing_Result"));
		c.findViewById(R.id.checkout).performClick();
		next(c, BusinessLoginActivity.class);
		assertNull(App.getBsBean());
	}

	@Test
	public void j83_forgotPasswordCodeLoginChange() throws Exception {
		prepare();
		BusinessLoginActivity login = start(BusinessLoginActivity.class, null);
		login.findViewById(R.id.found_pwd).performClick();
		ResetPasswordActivity a = next(login, ResetPasswordActivity.class);
		type(a, R.id.fdcount, "baihe");
		type(a, R.id.phone_email, "13800138000");
		a.findViewById(R.id.hh_code).performClick();
		waitFor(() -> "服务器已发送验证码".equals(toast()));
		assertTrue(!a.findViewById(R.id.hh_code).isEnabled());
		JSONArray sms = Backend.filter(backend.list("user_sms"), "to", "13800138000");
		String code = sms.getJSONObject(sms.length() - 1).getString("code");
		type(a, R.id.ydcode, code);
		a.findViewById(R.id.found_commit).performClick();
		UpdatePasswordActivity u = next(a, UpdatePasswordActivity.class);
		assertEquals("登录成功请及时修改密码!", toast());
		type(u, R.id.pd_old, code);
		type(u, R.id.pd, "baihe88");
		type(u, R.id.pd_confirm, "baihe88");
		u.findViewById(R.id.submit_update).performClick();
		next(u, LoginActivity.class);
		assertEquals("修改成功!,请重新登陆", toast());
		assertTrue(login("baihe", "baihe88").isFinishing());
	}

	@Test
	public void j86_editProfileCategoryRegionMapPoint() throws Exception {
		BusinessCenterActivity c = centre();
		c.findViewById(R.id.update_information).performClick();
		UpdateInformationActivity a = next(c, UpdateInformationActivity.class);
		assertEquals("王丽", text(a, R.id.et_truename));
		a.findViewById(R.id.bs_sort).performClick();
		View pop = popup();
		ListView cats = (ListView) pop.findViewById(R.id.lv_sort), subs = (ListView) pop.findViewById(R.id.lv_rtsort);
		waitFor(() -> cats.getAdapter().getCount() == 5);
		cats.performItemClick(null, 1, 1);
		subs.performItemClick(null, 0, 0);
		assertEquals("鲜花园艺-鲜切花", text(a, R.id.tv_cat));
		a.findViewById(R.id.bs_area).performClick();
		pop = popup();
		ListView provs = (ListView) pop.findViewById(R.id.lv_prov), areas = (ListView) pop.findViewById(R.id.lv_diqu);
		waitFor(() -> provs.getAdapter().getCount() == 2);
		provs.performItemClick(null, 0, 0);
		areas.performItemClick(null, 1, 1);
		assertEquals("云南省-玉溪市", text(a, R.id.tv_area));
		// the map opens at my location; a tap there is the merchant's point
		App.setSelf_weidu(24.35);
		App.setSelf_jindu(102.54);
		a.findViewById(R.id.bs_map).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		BmapActivity map = start(BmapActivity.class, pick);
		View mv = map.findViewById(R.id.bmapView);
		mv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, mv.getWidth() / 2, mv.getHeight() / 2, 0));
		assertTrue(map.isFinishing());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
		assertEquals("102.54,24.35", text(a, R.id.tv_map));
		type(a, R.id.et_postno, "653100");
		a.findViewById(R.id.submit_update).performClick();
		next(a, BusinessCenterActivity.class);
		assertEquals("修改资料成功!", toast());
		assertEquals("12-1201", App.getBsBean().getCat());
		JSONObject m = Backend.find(backend.list("bs_account"), "uuid", "u1001");
		assertEquals("12-1201 鲜花园艺-鲜切花 云南省-玉溪市 102.54,24.35 653100", m.getString("cat") + " " + m.getString("catname")
				+ " " + m.getString("region") + " " + m.getString("map") + " " + m.getString("postno"));
	}

	@Test
	public void j87_events() throws Exception {
		manage(R.id.life_active, BusinessCouponsActivity.class, BusinessLifeActiveActivity.class, "bs_active", "activeid",
				"名称:种球团购", R.id.active_number, "num", "title", R.id.active_name, "百合节", R.id.active_number, "200",
				R.id.active_tel, "13800138001", R.id.active_jieshao, "赏花拍照");
		// the times come from the date-time dialog
		BusinessLifeActiveActivity add = start(BusinessLifeActiveActivity.class, null);
		add.findViewById(R.id.end_time).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) ((ViewGroup) shadowOf(d).getView()).getChildAt(0)).updateDate(2024, 7, 15);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> text(add, R.id.end_time).startsWith("2024-08-15 "));
	}

	@Test
	public void j88_coupons() throws Exception {
		manage(R.id.coupon, BusinessYouHuiQuanActivity.class, BusinessUpdateYHQActivity.class, "bs_coupon", "couponid",
				"优惠券名称:种球九折", R.id.active_number, "num", "title", R.id.active_name, "端午特惠", R.id.active_number, "25",
				R.id.active_jieshao, "满50减10");
	}

	@Test
	public void j89_products() throws Exception {
		manage(R.id.product, BusinessProductsActivity.class, BusinessProductsDetailActivity.class, "bs_product", "productid",
				"产品名称:百合种球", R.id.stock, "stock", "name", R.id.active_name, "香水百合", R.id.active_price, "12.00",
				R.id.stock, "80", R.id.active_jieshao, "粉色重瓣");
	}

	@Test
	public void j90_ordersListAndAdd() throws Exception {
		BusinessCenterActivity c = centre();
		c.findViewById(R.id.order).performClick();
		assertEquals("请先登录个人中心查看哦^.^", toast());
		next(c, LoginActivity.class);
		// a member logged in, as LoginActivity keeps the answer of login_get
		App.setCurrentBean((UserBean) new JsonObjectParse(fetch("login_get.json?account=lily&password=123456"), UserBean.class).getObj());
		c.findViewById(R.id.order).performClick();
		BusinessOrderActivity list = next(c, BusinessOrderActivity.class);
		waitFor(() -> row((ListView) list.findViewById(R.id.listview), 1).equals("赵六  13600136000\n50件  ￥100.00\n北京路9号\n"));
		list.findViewById(R.id.insert).performClick();
		BusinessOrderDetailActivity a = next(list, BusinessOrderDetailActivity.class);
		type(a, R.id.name, "王百合");
		type(a, R.id.number, "3");
		type(a, R.id.price, "25.50");
		type(a, R.id.tel, "13800000001");
		type(a, R.id.address, "七里河区1号");
		type(a, R.id.youbian, "730050");
		type(a, R.id.content, "周末送");
		a.findViewById(R.id.commit).performClick();
		waitFor(a::isFinishing);
		assertEquals("保存成功^.^", toast());
		JSONArray orders = records("bs_order");
		assertEquals(3, orders.length());
		assertEquals("801 3 25.50 王百合", orders.getJSONObject(2).getString("uid") + " " + orders.getJSONObject(2).getString("num")
				+ " " + orders.getJSONObject(2).getString("price") + " " + orders.getJSONObject(2).getString("username"));
	}

	@Test
	public void j91_qrCode() throws Exception {
		BusinessCenterActivity c = centre();
		c.findViewById(R.id.qrcode_ll).performClick();
		BsQrActivity a = next(c, BsQrActivity.class);
		waitFor(() -> text(a, R.id.link).equals("http://service.example/app.html"));
		assertEquals("百合花坊", text(a, R.id.cname));
		assertEquals(300, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.qr)).getDrawable()).getBitmap().getWidth());
	}

	// the rules and refusals that the jobs rest on

	@Test
	public void loginRefusedOrEmpty() throws Exception {
		prepare();
		login("baihe", "654321");
		assertEquals("账号或密码错误", toast());
		assertNull(App.getBsBean());
		BusinessLoginActivity a = start(BusinessLoginActivity.class, null);
		a.findViewById(R.id.submit).performClick();
		assertEquals("账号或密码不能为空！", toast());
	}

	@Test
	public void registrationNeedsCategoryMatchingPasswordsAndANewAccount() throws Exception {
		prepare();
		BusinessRegisterActivity a = start(BusinessRegisterActivity.class, null);
		type(a, R.id.account, "baihe");
		type(a, R.id.business, "又一家花店");
		type(a, R.id.phonename, "13500135001");
		type(a, R.id.email, "b2@example.com");
		type(a, R.id.passwrod, "abc123");
		type(a, R.id.confirm_pd, "abc124");
		a.findViewById(R.id.submit).performClick();
		assertEquals("两次密码不一致!", toast());
		type(a, R.id.confirm_pd, "abc123");
		a.findViewById(R.id.submit).performClick();
		assertEquals("请选择商家分类!", toast());
		a.findViewById(R.id.pop).performClick();
		ListView cats = (ListView) popup().findViewById(R.id.listView);
		waitFor(() -> cats.getAdapter().getCount() == 2);
		cats.performItemClick(null, 0, 0);
		a.findViewById(R.id.submit).performClick();
		waitFor(() -> "用户已经存在!".equals(toast()));
		assertEquals(2, backend.list("bs_account").length());
	}

	@Test
	public void resetRefusedForAnotherPhone() throws Exception {
		prepare();
		ResetPasswordActivity a = start(ResetPasswordActivity.class, null);
		type(a, R.id.fdcount, "baihe");
		type(a, R.id.phone_email, "13900139000");
		a.findViewById(R.id.hh_code).performClick();
		waitFor(() -> "手机号或邮箱与账号信息不一致".equals(toast()));
		assertEquals(0, Backend.filter(backend.list("user_sms"), "to", "13900139000").length());
	}

	@Test
	public void formsCheckOldPasswordPhoneAndPostcode() throws Exception {
		centre();
		ModificationPasswordActivity pw = start(ModificationPasswordActivity.class, null);
		type(pw, R.id.pd_old, "111111");
		type(pw, R.id.pd, "lily2024");
		type(pw, R.id.pd_confirm, "lily2024");
		pw.findViewById(R.id.submit_update).performClick();
		assertEquals("请输入正确的原始密码", toast());
		BusinessLifeActiveActivity ev = start(BusinessLifeActiveActivity.class, null);
		type(ev, R.id.active_name, "百合节");
		type(ev, R.id.active_number, "200");
		type(ev, R.id.active_tel, "8888");
		type(ev, R.id.active_jieshao, "赏花");
		ev.findViewById(R.id.commit).performClick();
		assertEquals("请填写正确的手机号码>.<", toast());
		UpdateInformationActivity info = start(UpdateInformationActivity.class, null);
		type(info, R.id.et_postno, "6500");
		info.findViewById(R.id.submit_update).performClick();
		assertEquals("请设置正确的邮编!", toast());
		assertEquals("123456 2 650000", Backend.find(backend.list("bs_account"), "uuid", "u1001").getString("password") + " "
				+ records("bs_active").length() + " " + Backend.find(backend.list("bs_account"), "uuid", "u1001").getString("postno"));
	}
}
