/*
 * Drives the shop screens through Robolectric against the data that the Harness backend serves,
 * checking views, toasts, started activities and the backend's records. Every test calls prepare()
 * after any edit to backend data and before it starts a screen. The helpers stack: list() waits
 * for the loaded commodity list, detail() clicks its first row, and buyNow() presses buy-now on a
 * detail. login() puts a user into YidongApplication.App without any request. The AliPay paid flag
 * is set through a static call, so @After resets it between tests.
 */
package com.yd.ydbaihezhongzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;
import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.UserBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The shop: mall home, commodities, detail, cart, orders, Alipay, cash on delivery and merchant shops. */
public class ShopTest extends Harness {

	/**
	 * Runs after each test so that a test which set the paid flag to true does not leave later
	 * tests paying successfully; the guest-payment tests expect the failure toast.
	 */
	@After
	public void unpaid() {
		AliPay.setPaidForTest(false);
	}

	/** The shop module's extras as the menus put them (group 2: 百合商城, modules 13137 and 302). */
	private Intent module() {
		// The customer data travels as a Serializable under "data" and the title under "name".
		// Both list() and j26 start CommodityActivity with these extras, and with fanli On j26
		// expects the mall home to follow.
		Bundle b = new Bundle();
		b.putSerializable("data", YidongApplication.App.getIndexTwoBean().getCustomerData());
		return new Intent().putExtras(b).putExtra("name", "百合商城");
	}

	/** The device's cart key is that of the seeded cart "demo" (49.0 in two lines). */
	private Intent demoCart() {
		// commit() writes at once, so the "demo" key is stored before generateCarKey() runs on the
		// next line; j31 then reads the "demo" cart directly.
		RuntimeEnvironment.getApplication().getSharedPreferences("cart", 0).edit().putString("cartkey", "demo").commit();
		return new Intent().putExtra("cartkey", MyUtil.generateCarKey());
	}

	/** Logged in (as lily, uid 801) the way LoginActivity leaves the app after login_get. */
	private void login() {
		// Parses an inline login answer rather than fetching login_get. It sets both the current
		// bean and the uid, as the docstring says LoginActivity leaves them.
		UserBean u = (UserBean) new JsonObjectParse("{\"uid\":\"801\",\"ukey\":\"k801\",\"truename\":\"王百合\",\"phone\":\"13800000001\",\"address\":\"兰州市七里河区\"}", UserBean.class).getObj();
		YidongApplication.App.setCurrentBean(u);
		YidongApplication.App.setUid(u.getUid());
	}

	/**
	 * Only the latest toast is compared, so a test expecting the same text twice calls
	 * ShadowToast.reset() before the second action.
	 */
	private static void toast(String t) throws Exception {
		waitFor(() -> t.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The commodity list of module 13137 (category 鲜切百合), loaded. */
	private CommodityActivity list() throws Exception {
		CommodityActivity a = start(CommodityActivity.class, module());
		// The wait ends only at exactly two rows, the count the seeded category holds.
		waitFor(() -> a.mAdapter.getCount() == 2);
		return a;
	}

	/** The detail of the first commodity of the list (西伯利亚百合, 12.00, stock 50 and 8). */
	private CommodityDetailActivity detail() throws Exception {
		CommodityActivity l = list();
		ListView lv = (ListView) l.findViewById(R.id.listview);
		// Builds row 0's view from the adapter and clicks the view itself, so the row's own click
		// listener starts the detail rather than an item-click on the ListView.
		lv.getAdapter().getView(0, null, lv).performClick();
		CommodityDetailActivity d = next(l, CommodityDetailActivity.class);
		// The stock text is filled in only after the detail has loaded, so a non-empty value marks
		// the screen ready.
		waitFor(() -> text(d, R.id.total_num).length() > 0);
		return d;
	}

	private WriteUserMsgActivity buyNow(CommodityDetailActivity d) throws Exception {
		d.findViewById(R.id.buy_now).performClick();
		return next(d, WriteUserMsgActivity.class);
	}

	private OrderListActivity orders() throws Exception {
		OrderListActivity o = start(OrderListActivity.class, null);
		// Waits for at least one order row; the tests then read rows by index.
		waitFor(() -> o.mDatas.size() > 0);
		return o;
	}

	@Test
	public void j26_mallHomeShowsBannersProductsBrandsGroupsAndTheShopPage() throws Exception {
		((JSONObject) backend.data("app")).put("fanli", "On");
		// Four banners are appended to the seeded ones. The banner adapter is then expected to
		// count 6, more than the shop page has dots.
		JSONArray ads = ((JSONObject) backend.data("shop_mall")).getJSONArray("ads");
		for (int i = 3; i <= 6; i++) { // more banners than the shop page has dots
			ads.put(new JSONObject().put("ad", "http://service.example/img/mall" + i + ".png").put("adUrl", ""));
		}
		// Runs after the edits to the "app" and "shop_mall" data, so the mall sees fanli On and
		// the longer banner list.
		prepare();
		CommdiyIndexActivity m = next(start(CommodityActivity.class, module()), CommdiyIndexActivity.class);
		// The hot, brand and group sections load separately, so the test waits until all three
		// have content.
		waitFor(() -> m.hotAdapter.getCount() > 0 && m.brandAdapter.getCount() > 0 && m.groupLay.getChildCount() > 0);
		assertEquals(6, m.vAdapter.getCount());
		AdapterView<?> hot = (AdapterView<?>) m.findViewById(R.id.gridview);
		assertTrue(row(hot, 0).contains("东方百合种球（10粒装）\n￥35.00"));
		assertTrue(row((AdapterView<?>) m.findViewById(R.id.gridview2), 0).contains("亚洲百合种球（20粒装）"));
		assertEquals("鲜切百合\n百合花束\n", texts(m.groupLay));
		// Clicks the second hot product; its detail is expected to show ￥28.00.
		hot.getAdapter().getView(1, null, hot).performClick();
		waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
		CommodityDetailActivity d = next(m, CommodityDetailActivity.class);
		waitFor(() -> text(d, R.id.price).equals("￥28.00"));
		m.findViewById(R.id.dianpudescription).performClick();
		// The shop-description click only starts an intent. next(m) returns it and it is built
		// into a controller here, so the test can tear the page down itself.
		ActivityController<ShangJiaDetailActivity> s = Robolectric.buildActivity(ShangJiaDetailActivity.class, next(m)).setup();
		assertTrue(texts(s.get().getWindow().getDecorView()).contains("百合种植基地自营商城"));
		((ViewPager) s.get().findViewById(R.id.vPager)).setCurrentItem(5);
		// Destroying the page is what ends its banner thread.
		s.pause().stop().destroy(); // its banner thread ends with the page
		// Waits until no thread whose class name begins with ShangJiaDetailActivity's remains,
		// since a nested class's name starts with its outer class's name.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().startsWith(ShangJiaDetailActivity.class.getName())));
		// a group opens its commodities, a brand the brand's commodities of the whole shop
		m.groupLay.getChildAt(1).performClick();
		// The second group, index 1, is expected to list the gift bouquet first.
		CommodityActivity g = next(m, CommodityActivity.class);
		waitFor(() -> g.mAdapter.getCount() > 0);
		assertEquals("百合玫瑰礼品花束", g.mAdapter.mDatas.get(0).getPname());
		AdapterView<?> brands = (AdapterView<?>) m.findViewById(R.id.gv1);
		// The second brand opens a list that spans the whole shop, so three items appear rather
		// than one category's two.
		brands.getAdapter().getView(1, null, brands).performClick();
		CommodityActivity b = next(m, CommodityActivity.class);
		waitFor(() -> b.mAdapter.getCount() == 3);
		assertEquals("多头香水百合", b.mAdapter.mDatas.get(0).getPname());
	}

	@Test
	public void j27_commoditiesByCategorySortedByPriceSalesVisitsAndPaged() throws Exception {
		prepare();
		CommodityActivity a = list();
		assertEquals("西伯利亚百合（单头）", a.mAdapter.mDatas.get(0).getPname());
		// The count stays 2 across sorts; only the first row's name shows that the order changed.
		a.findViewById(R.id.num).performClick();
		waitFor(() -> a.mAdapter.getCount() == 2);
		assertEquals("多头香水百合", a.mAdapter.mDatas.get(0).getPname());
		a.findViewById(R.id.style).performClick();
		waitFor(() -> a.mAdapter.getCount() == 2);
		assertEquals("西伯利亚百合（单头）", a.mAdapter.mDatas.get(0).getPname());
		ListView lv = (ListView) a.findViewById(R.id.listview);
		// populateItems lays out the rows so the scroll listener sees the end of the list. The
		// idle scroll then requests page 2, which is empty: the no-data toast appears and
		// currentPage is left at 2.
		shadowOf(lv).populateItems();
		shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		toast("暂无数据~");
		assertEquals(2, a.currentPage);
	}

	@Test
	public void j28_detailShowsPriceSpecsAndTheStockOfTheChosenSpec() throws Exception {
		prepare();
		CommodityDetailActivity d = detail();
		assertEquals("￥12.00", text(d, R.id.price));
		assertEquals("剩余50件", text(d, R.id.total_num));
		Spinner s = (Spinner) d.findViewById(R.id.spinner1);
		assertEquals("粉色", s.getAdapter().getItem(1));
		// The second spec is pink, whose stock is 8 against the first spec's 50.
		s.setSelection(1);
		waitFor(() -> text(d, R.id.total_num).equals("剩余8件"));
		((TextView) d.findViewById(R.id.num)).setText("9");
		// With 9 wanted against 8 in stock the purchase is refused; the next step tries 0 for the
		// lower bound.
		d.findViewById(R.id.buy_now).performClick();
		toast("商品库存不足无法购买");
		((TextView) d.findViewById(R.id.num)).setText("0");
		d.findViewById(R.id.buy_now).performClick();
		toast("至少选择一件商品");
	}

	@Test
	public void j14_commentOnACommodityTwice() throws Exception {
		prepare();
		CommodityDetailActivity d = detail();
		// Posting twice checks that the input is cleared after each post and that a second comment
		// follows the first.
		for (String s : new String[] { "花苞很饱满", "又买了一次" }) {
			((TextView) d.findViewById(R.id.content_e)).setText(s);
			d.findViewById(R.id.comment_ll).performClick();
			waitFor(() -> text(d, R.id.content_e).isEmpty() && texts(d.findViewById(R.id.comment_lay)).contains(s)); // posted, the input cleared
		}
	}

	@Test
	public void j29_addToTheCartNeedsLoginAndAddsUp() throws Exception {
		prepare();
		CommodityDetailActivity d = detail();
		// Before login the cart button only shows the login prompt.
		d.findViewById(R.id.shopcar_btn).performClick();
		toast("请先登录!");
		login();
		for (int i = 0; i < 2; i++) {
			ShadowToast.reset();
			d.findViewById(R.id.shopcar_btn).performClick();
			toast("已加入购物车");
		}
		// Two adds of the same item merge into one line, with shopid 300101 and num_N "2", in the
		// cart kept under the device's key.
		JSONArray cart = new JSONArray(fetch("shop_cart_get.json?cartkey=" + MyUtil.generateCarKey()));
		assertEquals(1, cart.length());
		assertEquals("300101", cart.getJSONObject(0).getString("shopid"));
		assertEquals("2", cart.getJSONObject(0).getString("num_N"));
	}

	@Test
	public void j30_cartShowsItsLinesAndTotal() throws Exception {
		prepare();
		// An unknown cart key yields no lines, so the no-data toast shows and the confirm bar
		// stays hidden.
		ShoppingCarActivity c = start(ShoppingCarActivity.class, new Intent().putExtra("cartkey", "empty"));
		toast("暂无数据~");
		assertEquals(View.GONE, c.confirmLay.getVisibility());
		ShoppingCarActivity d = start(ShoppingCarActivity.class, demoCart());
		waitFor(() -> d.mAdapter.getCount() == 2);
		// The seeded total is 49.0; the first line is 2 × 12.00 = 24.00, so the second line comes
		// to 25.00.
		assertEquals("49.0", d.totalMoneyTxt.getText().toString());
		assertEquals("西伯利亚百合（单头）\n￥12.00\nx2\n", row(d.mListView, 0));
	}

	@Test
	public void j31_checkOutTheCartMakesAnOrderAndEmptiesTheCart() throws Exception {
		prepare();
		login();
		ShoppingCarActivity c = start(ShoppingCarActivity.class, demoCart());
		waitFor(() -> c.mAdapter.getCount() == 2);
		c.findViewById(R.id.submit_order).performClick();
		WriteUserMsgActivity w = next(c, WriteUserMsgActivity.class);
		// The form is pre-filled with the true name of the logged-in user.
		assertEquals("王百合", w.nameEdit.getText().toString());
		w.memoEdit.setText("请上午送");
		w.confirmBtn.performClick();
		// Confirming works in the background, so the test waits for the next started activity
		// before taking it.
		waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
		OrderListActivity o = next(w, OrderListActivity.class);
		// The new order joins the seeded ones and comes first, priced at the cart's 49.0 and
		// unpaid; the "demo" cart is then empty on the backend.
		waitFor(() -> o.mDatas.size() == 3);
		assertEquals("￥49.0", o.mDatas.get(0).get("price"));
		assertEquals("待付款", o.mDatas.get(0).get("status"));
		assertEquals("[]", fetch("shop_cart_get.json?cartkey=demo"));
	}

	@Test
	public void j32_buyOneItemNowAndTheManVariant() throws Exception {
		prepare();
		login();
		WriteUserMsgActivity w = buyNow(detail());
		// An empty name is refused first; then a seven-digit phone is refused; an eleven-digit
		// phone passes.
		w.nameEdit.setText("");
		w.confirmBtn.performClick();
		toast("请输入联系人姓名");
		w.nameEdit.setText("李四");
		w.telEdit.setText("1380013");
		w.confirmBtn.performClick();
		toast("请输入手机号码!");
		w.telEdit.setText("13900139000");
		w.confirmBtn.performClick();
		waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
		OrderListActivity o = next(w, OrderListActivity.class);
		waitFor(() -> o.mDatas.size() == 3);
		// Buy-now orders one item at the first spec's 12.0.
		assertEquals("￥12.0", o.mDatas.get(0).get("price"));
		// customers with the access_x id see the "man" detail, whose orders open in the "man" list
		YidongApplication.App.setAccess_id(w.getString(R.string.access_x));
		// After the access id is changed, the same list opens CommoditymanActivity for row 1
		// instead of the usual detail.
		CommodityActivity l = list();
		ListView lv = (ListView) l.findViewById(R.id.listview);
		lv.getAdapter().getView(1, null, lv).performClick();
		CommoditymanActivity d = next(l, CommoditymanActivity.class);
		waitFor(() -> text(d, R.id.price).equals("￥25.00"));
		WriteUserMsgActivity w2 = buyNow(d);
		w2.confirmBtn.performClick();
		waitFor(() -> shadowOf(w2).peekNextStartedActivity() != null);
		OrderListManActivity m = next(w2, OrderListManActivity.class);
		// That order opens OrderListManActivity, whose first row is the new 25.0 order.
		waitFor(() -> m.mDatas.size() == 4);
		assertEquals("￥25.0", m.mDatas.get(0).get("price"));
	}

	@Test
	public void j33_guestPaysWithAlipaySignedByTheShopKeyAndIsToldUnpaid() throws Exception {
		prepare();
		// No user is logged in, so confirming goes straight to Alipay; with the paid flag false
		// the payment-failure toast follows.
		WriteUserMsgActivity w = buyNow(detail());
		w.nameEdit.setText("游客");
		w.telEdit.setText("13900139000");
		w.confirmBtn.performClick();
		toast("支付失败状态码为6001");
		// The order string logged under the tag 订单号 must carry the shop's notify_url parameter.
		assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("订单号").get(0).msg.contains("&notify_url=\"http://service.example/notify.html\""));
		// Signs "x" with Keys.PRIVATE through Rsa.sign and verifies it as SHA1WithRSA with
		// Keys.PUBLIC, which passes only if the two keys form a pair.
		Signature v = Signature.getInstance("SHA1WithRSA");
		v.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(Keys.PUBLIC, Base64.DEFAULT))));
		v.update("x".getBytes("UTF-8"));
		assertTrue(v.verify(Base64.decode(Rsa.sign("x", Keys.PRIVATE), Base64.DEFAULT)));
		// a guest's cart goes the same way
		ShoppingCarActivity c = start(ShoppingCarActivity.class, demoCart());
		waitFor(() -> c.mAdapter.getCount() == 2);
		c.findViewById(R.id.submit_order).performClick();
		WriteUserMsgActivity g = next(c, WriteUserMsgActivity.class);
		g.nameEdit.setText("游客");
		g.telEdit.setText("13900139000");
		// The same failure toast is already the latest one, so it is cleared for the wait to mean
		// anything.
		ShadowToast.reset();
		g.confirmBtn.performClick();
		toast("支付失败状态码为6001");
	}

	@Test
	public void j34_myOrdersDetailAndCancel() throws Exception {
		prepare();
		// Without a user, the order list starts LoginActivity and passes its own class name so
		// that login can return to it.
		Intent i = shadowOf(start(OrderListActivity.class, null)).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(OrderListActivity.class.getName(), i.getStringExtra("login_success_activity"));
		login();
		OrderListActivity o = orders();
		assertEquals("订单号：2024052090002", o.mDatas.get(0).get("orderno"));
		assertEquals("已付款", o.mDatas.get(1).get("status"));
		// Row 1 is paid, so its detail hides the cancel button. Row 0 is unpaid and can be
		// cancelled, which updates its status in the list.
		shadowOf(o.mListView).performItemClick(1);
		waitFor(() -> o.detailView != null);
		assertTrue(texts(o.detailView).contains("西伯利亚百合（单头）\n￥12.00\nx1\n多头香水百合"));
		assertEquals(View.GONE, o.detailView.findViewById(R.id.cancel_order_btn).getVisibility());
		shadowOf(o.mListView).performItemClick(0);
		waitFor(() -> texts(o.detailView).contains("东方百合种球"));
		o.detailView.findViewById(R.id.cancel_order_btn).performClick();
		toast("订单已取消");
		waitFor(() -> "已取消".equals(o.mDatas.get(0).get("status")));
	}

	@Test
	public void j34_payAnOrderThenQueryThePayment() throws Exception {
		prepare();
		login();
		OrderListActivity o = orders();
		shadowOf(o.mListView).performItemClick(0);
		waitFor(() -> o.detailView != null);
		// One pay button is pressed three times. First the SDK fails. Next the SDK succeeds but
		// the server still has the order unpaid. Last, the server's record is marked paid and
		// payment succeeds.
		o.detailView.findViewById(R.id.online_pay_btn).performClick();
		toast("支付失败状态码为6001");
		AliPay.setPaidForTest(true);
		o.detailView.findViewById(R.id.online_pay_btn).performClick();
		toast("暂未收到付款，请稍后再查询");
		// Alipay's notice reaches the shop's server
		order("2024052090002").put("status", "已付款");
		o.detailView.findViewById(R.id.online_pay_btn).performClick();
		toast("支付成功");
		waitFor(() -> "已付款".equals(o.mDatas.get(0).get("status")));
	}

	/**
	 * Returns the live record from the backend's shop_orders list by order number, so edits to it
	 * change what later queries return.
	 */
	private JSONObject order(String no) {
		return Backend.find((JSONArray) backend.data("shop_orders"), "orderno", no);
	}

	@Test
	public void j35_cashOnDeliveryFormChecksItsFields() throws Exception {
		prepare();
		CashOnDeiveryActivity c = start(CashOnDeiveryActivity.class, null);
		// Each row holds name, phone, address and the expected toast. Fields are checked in that
		// order, so each row leaves only the next field failing, and the last row passes.
		String[][] steps = { { "", "", "", "请输入联系人姓名" }, { "王五", "12345", "", "请输入联系电话!" },
				{ "王五", "13700137000", "", "请输入收货地址!" }, { "王五", "13700137000", "大理古城", "请静候货物上门!" } };
		for (String[] s : steps) {
			c.nameEdit.setText(s[0]);
			c.callEdit.setText(s[1]);
			c.addressEdit.setText(s[2]);
			c.confirmBtn.performClick();
			// Asserted without waiting, since each check's toast must already be the latest after
			// the click.
			assertEquals(s[3], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void j36_merchantShopsByLifeCategoryAndRegion() throws Exception {
		prepare();
		// An empty province with 全国 as the city asks for shops from every region.
		RuntimeEnvironment.getApplication().getSharedPreferences("choosearea", 0).edit().putString("cprov", "").putString("ccity", "全国").commit();
		// An empty sort_id lists all three shops; sort_id 12 narrows the list to the two in that
		// category.
		ShopDetailActivity all = start(ShopDetailActivity.class, new Intent().putExtra("sort", "更多").putExtra("sort_id", ""));
		waitFor(() -> all.mDatas.size() == 3);
		ShopDetailActivity cat = start(ShopDetailActivity.class, new Intent().putExtra("sort", "鲜花园艺").putExtra("sort_id", "12"));
		waitFor(() -> cat.mDatas.size() == 2);
		assertEquals("鲜花园艺", text(cat, R.id.head_title));
		// Choosing a province and city narrows the same category to one shop.
		cat.getSharedPreferences("choosearea", 0).edit().putString("cprov", "四川省").putString("ccity", "成都市").commit();
		ShopDetailActivity sc = start(ShopDetailActivity.class, new Intent().putExtra("sort", "鲜花园艺").putExtra("sort_id", "12"));
		waitFor(() -> sc.mDatas.size() == 1);
		assertEquals("亚洲百合种球（20粒装）\n28.00\n", row(sc.mListView, 0));
		shadowOf(sc.mListView).performItemClick(0);
		HnShopDetailActivity h = next(sc, HnShopDetailActivity.class);
		waitFor(() -> text(h, R.id.price).equals("￥28.00"));
		// The shop's commodity detail shows the stock in parentheses.
		assertEquals("(库存150)", text(h, R.id.total_num));
	}
}
