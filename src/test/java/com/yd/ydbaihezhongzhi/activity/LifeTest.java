/*
 * Exercises the local-life directory, merchant pages, bookings and map screens through their
 * activities, against data loaded by prepare and edited per test. Tests reach a merchant page
 * through merchant, which opens the module-7 directory and taps a row. They reach a marker's card
 * through tapMarker, which taps an overlay item and then its pop-up. Position is set either on the
 * application (here) or on MKLocationManager, and forgetLocation clears the latter after each test
 * so that a fix does not carry into the next one. The private helpers module, click, type and
 * confirm differ from the helpers of the same names in InfoTest.
 */
package com.yd.ydbaihezhongzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MKLocationManager;
import com.baidu.mapapi.OverlayItem;
import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.beans.LifeDetailBean;
import com.yd.ydbaihezhongzhi.beans.UserBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.widget.MyViewPager;
import com.yd.ydbaihezhongzhi.widget.ScrollLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Local life, merchants' pages and maps (J50–J56), through the screens against the backend stand-in. */
public class LifeTest extends Harness {

	@After
	public void forgetLocation() {
		// MKLocationManager's location is static, so it is cleared after every test, including
		// ones that never set it.
		MKLocationManager.setLocation(null);
	}

	@Test
	public void j50_directoryWithDistanceRegionAndSorts() throws Exception {
		prepare();
		// here stores the application's own position, from which the directory measures distances.
		// The first row shows 0.241.
		here(25.04, 102.71);
		ShengHuoActivity a = start(ShengHuoActivity.class, module("7"));
		ListView list = (ListView) a.findViewById(R.id.listview);
		// arrs is private and is read by reflection, so the wait covers the loaded region data as
		// well as the four rows.
		java.lang.reflect.Field regions = ShengHuoActivity.class.getDeclaredField("arrs");
		regions.setAccessible(true);
		waitFor(() -> list.getAdapter().getCount() == 4 && regions.get(a) != null);
		assertTrue(row(list, 0).startsWith("百合花坊\n昆明市花卉大道8号\n0.241"));
		// 附近 500米: from the list shown, the merchants within 500 m of me
		a.findViewById(R.id.nearby).performClick();
		// The popup opened by nearby is reused by later clicks, which tap its lists again.
		View pop = popup();
		// Position 1 of the city list is the 500 m filter, and it leaves one merchant.
		click(pop, R.id.city, 1);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertTrue(row(list, 0).startsWith("百合花坊"));
		// a province's area: 云南省 - 玉溪市, its merchant now without a map point
		backend.list("life").getJSONObject(2).put("map_lat", "").put("map_lng", "");
		a.findViewById(R.id.nearby).performClick();
		// Province row 1 and then city row 2 select 玉溪市, and the nearby label takes the city's
		// name.
		click(pop, R.id.plistView, 1);
		click(pop, R.id.city, 2);
		waitFor(() -> list.getAdapter().getCount() == 1 && row(list, 0).startsWith("玉溪米线馆"));
		assertEquals("玉溪市", ((TextView) a.findViewById(R.id.tv_nearby)).getText());
		// sorted by price, then by visits
		a.findViewById(R.id.rank).performClick();
		View sorts = popup();
		// Sorting by price puts 玉溪米线馆 first and 花田农家乐 last among the four.
		sorts.findViewById(R.id.rl_price).performClick();
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertTrue(row(list, 0).startsWith("玉溪米线馆") && row(list, 3).startsWith("花田农家乐"));
		a.findViewById(R.id.rank).performClick();
		sorts.findViewById(R.id.rl_moods).performClick();
		waitFor(() -> list.getAdapter().getCount() == 4 && row(list, 0).startsWith("滇味小厨"));
		assertTrue(row(list, 3).startsWith("玉溪米线馆\n玉溪市红塔大道3号\n0.0公里")); // not the distance of the row before
		// a province with no merchant of this module
		a.findViewById(R.id.nearby).performClick();
		click(pop, R.id.plistView, 2);
		click(pop, R.id.city, 0);
		// A region with no merchants in this module gives a toast instead of rows.
		waitFor(() -> "数据为空!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void j51_oneCategoryAndItsSubcategoryPagedOnScroll() throws Exception {
		prepare();
		JSONArray life = backend.list("life");
		// Twelve copies of entry 4 get companyid 9010 to 9021 and names 农家乐10 to 农家乐21, so that
		// category fills more than one page.
		for (int i = 10; i < 22; i++) {
			life.put(new JSONObject(life.getJSONObject(4).toString()).put("companyid", "90" + i).put("cname", "农家乐" + i));
		}
		ShengHuoActivity a = start(ShengHuoActivity.class, module("7"));
		ScrollLayout cats = (ScrollLayout) a.findViewById(R.id.ScrollLayoutTest);
		// Only one grid page is expected, so all the category cells are in child 0.
		waitFor(() -> cats.getChildCount() == 1);
		GridView grid = (GridView) cats.getChildAt(0);
		assertEquals("餐饮美食\n", texts(grid.getAdapter().getView(0, null, grid)));
		grid.getAdapter().getView(2, null, grid).performClick();
		ShengHuoCatActivity c = next(a, ShengHuoCatActivity.class);
		ListView list = (ListView) c.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter().getCount() == 10);
		assertEquals("休闲娱乐", ((TextView) c.findViewById(R.id.head_title)).getText());
		// Selecting row 9, the last of the first page, fetches the next page: 13 rows in all, the
		// original and the twelve copies.
		list.setSelection(9);
		waitFor(() -> list.getAdapter().getCount() == 13);
		grid.getAdapter().getView(2, null, grid).performClick(); // tapped again: the same filter
		ShengHuoCatActivity again = next(a, ShengHuoCatActivity.class);
		waitFor(() -> ((ListView) again.findViewById(R.id.listview)).getAdapter().getCount() == 10);
		// a category with subcategories: all of it, then one subcategory
		grid.getAdapter().getView(0, null, grid).performClick();
		ShengHuoCatActivity all = next(a, ShengHuoCatActivity.class);
		waitFor(() -> ((ListView) all.findViewById(R.id.listview)).getAdapter().getCount() == 2);
		assertEquals("中餐\n", texts(grid.getAdapter().getView(0, null, grid)));
		grid.getAdapter().getView(1, null, grid).performClick();
		ShengHuoCatActivity sub = next(a, ShengHuoCatActivity.class);
		ListView subList = (ListView) sub.findViewById(R.id.listview);
		waitFor(() -> subList.getAdapter().getCount() == 1 && row(subList, 0).startsWith("玉溪米线馆"));
	}

	@Test
	public void j52_merchantPageCallAndShare() throws Exception {
		prepare();
		CatDetailActivity d = merchant(0);
		// Phone and address are shown as soon as the page opens; the introduction and other lists
		// arrive later and are waited on.
		assertEquals("0871-65550001", text(d, R.id.tel));
		assertEquals("昆明市花卉大道8号", text(d, R.id.address));
		waitFor(() -> text(d, R.id.introduce).contains("量大从优"));
		waitFor(() -> ((MyViewPager) d.findViewById(R.id.viewpager_pohots)).getAdapter().getCount() == 3);
		waitFor(() -> ((ListView) d.findViewById(R.id.lv_link)).getAdapter().getCount() == 2);
		assertTrue(row((ListView) d.findViewById(R.id.lv_activity), 1).contains("种球团购"));
		assertTrue(row((ListView) d.findViewById(R.id.lv_coupon), 0).contains("满100减20"));
		assertTrue(row((ListView) d.findViewById(R.id.lv_produc), 0).contains("西伯利亚百合"));
		assertEquals("百合养护指南\n", row((ListView) d.findViewById(R.id.lv_link), 1));
		// call: the dialog names the number, 拨打 dials it
		d.findViewById(R.id.tel_lay).performClick();
		AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's texts are its title and then the number.
		assertEquals("拨打电话\n0871-65550001", dialogTexts());
		call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// peek leaves the intent queued, so the next line can still take it.
		waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
		Intent dial = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL + " tel:0871-65550001", dial.getAction() + " " + dial.getData());
		// share: the merchant's link
		d.findViewById(R.id.share_ll).performClick();
		waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
		Intent share = shadowOf(d).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text carries the merchant's link parameters.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("tid=16&eventid=1601_8001"));
	}

	@Test
	public void j52_commentFavouriteAndOpenFromFavourites() throws Exception {
		prepare();
		CatDetailActivity d = merchant(0);
		type(d, R.id.content_e, "花很新鲜");
		d.findViewById(R.id.comment_ll).performClick();
		waitFor(() -> "评论成功!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(texts(d.findViewById(R.id.comment_lay)).startsWith("游客\n"));
		assertTrue(texts(d.findViewById(R.id.comment_lay)).endsWith("花很新鲜\n"));
		assertTrue(d.findViewById(R.id.content_e).isShown()); // the input stays for the next comment
		// Logs in by fetching and parsing the login response, then sets the user and uid on the
		// application, as favouriting requires.
		UserBean u = (UserBean) new JsonObjectParse(fetch("login_get.json?account=lily&password=123456"), UserBean.class).getObj();
		YidongApplication.App.setCurrentBean(u);
		YidongApplication.App.setUid(u.getUid());
		d.findViewById(R.id.collect_ll).performClick();
		waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
		// The favourites screen is started with no intent extras.
		CollectionActivity c = start(CollectionActivity.class, null);
		ListView favs = (ListView) c.findViewById(R.id.gridview);
		waitFor(() -> favs.getAdapter().getCount() == 1 && texts(favs).contains("百合花坊"));
		// The item click passes a null view; only the position matters to the screen.
		favs.performItemClick(null, 0, 0);
		SearchJZShengHuoDetailActivity f = next(c, SearchJZShengHuoDetailActivity.class);
		waitFor(() -> "百合花坊".equals(text(f, R.id.shop_name)));
	}

	@Test
	public void j53_photoAlbums() throws Exception {
		prepare();
		CatDetailActivity d = merchant(0);
		waitFor(() -> ((MyViewPager) d.findViewById(R.id.viewpager_pohots)).getAdapter().getCount() == 3);
		d.findViewById(R.id.shop_pic).performClick();
		PhotosActivity p = next(d, PhotosActivity.class);
		waitFor(() -> ((MyViewPager) p.findViewById(R.id.viewpager)).getAdapter().getCount() == 3);
		// GalleryImgs is opened directly with merchant id 8002, which has two images.
		GalleryImgs g = start(GalleryImgs.class, new Intent().putExtra("cid", "8002"));
		waitFor(() -> ((AdapterView<?>) g.findViewById(R.id.gallery)).getAdapter().getCount() == 2);
	}

	@Test
	public void j54_productBooking() throws Exception {
		prepare();
		CatDetailActivity d = merchant(0);
		ListView products = (ListView) d.findViewById(R.id.lv_produc);
		waitFor(() -> products.getAdapter().getCount() == 2);
		products.getAdapter().getView(0, null, products).performClick();
		ProductActivity p = next(d, ProductActivity.class);
		assertEquals("西伯利亚百合", text(p, R.id.title_one));
		assertEquals("剩余300件", text(p, R.id.total_num));
		// One tap on addicon raises the quantity to 2, which the booking screen totals at ￥17.00.
		p.findViewById(R.id.addicon).performClick();
		p.findViewById(R.id.rlyuyue).performClick();
		YuyueActivity y = next(p, YuyueActivity.class);
		assertEquals("共2件，合计￥17.00", text(y, R.id.total_price_txt));
		type(y, R.id.username, "张三");
		type(y, R.id.telno, "13700137000");
		type(y, R.id.address, "翠湖路1号");
		type(y, R.id.memo, "上午送");
		y.findViewById(R.id.submit).performClick();
		// A successful submit closes the booking screen.
		waitFor(() -> y.isFinishing());
		assertEquals("预约成功!", ShadowToast.getTextOfLatestToast());
		JSONArray orders = backend.list("bs_order");
		// The new order is the last row of bs_order.
		JSONObject o = orders.getJSONObject(orders.length() - 1);
		assertEquals("u1001 7201 2 17.00 张三 13700137000 翠湖路1号 上午送", o.getString("uuid") + " " + o.getString("productid") + " "
				+ o.getString("num") + " " + o.getString("price") + " " + o.getString("username") + " " + o.getString("telno") + " "
				+ o.getString("address") + " " + o.getString("memo"));
	}

	@Test
	public void j55_reservationFormChecksAndDate() throws Exception {
		prepare();
		ReserveConsumeActivity r = start(ReserveConsumeActivity.class, null);
		// confirm reports the first failing check, so each typed field moves to the next prompt.
		assertEquals("请输入联系人姓名", confirm(r));
		type(r, R.id.username, "李四");
		assertEquals("请输入联系电话或者手机号码!", confirm(r));
		type(r, R.id.tel, "13900139000");
		assertEquals("请选择一个日期!", confirm(r));
		r.findViewById(R.id.date).performClick();
		DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so month 5 with day 8 is shown as 2024-06-08.
		dlg.updateDate(2024, 5, 8);
		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> text(r, R.id.date).equals("2024-06-08"));
		ShadowToast.reset();
		r.findViewById(R.id.confirm).performClick();
		// A complete form shows no toast at all.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void j56_mapModuleMarkerOpensItsCard() throws Exception {
		prepare();
		MyMapActivity m = start(MyMapActivity.class, module("19"));
		ListView rows = (ListView) m.findViewById(R.id.listview);
		waitFor(() -> rows.getAdapter().getCount() == 2);
		// Each row is the name, a newline and then the address.
		assertEquals("种球冷库\n宜良县匡远街道", rows.getAdapter().getItem(1));
		// The pop-up view passed for this map screen is the static mPopView of AboutUsMapActivity.
		MerchantsActivity card = tapMarker(m, AboutUsMapActivity.mPopView, 1);
		assertTrue(texts(card.getWindow().getDecorView()).contains("种球冷库\n地址：宜良县匡远街道\n电话：0871-67550602\n种球冷藏与分拣\n"));
		card.findViewById(R.id.txt_phone).performClick();
		// The card's phone starts an intent whose data is the tel: URI.
		assertEquals("tel:0871-67550602", shadowOf(card).getNextStartedActivity().getData().toString());
	}

	@Test
	public void j56_nearbyMerchantsAndAMerchantOnTheMap() throws Exception {
		prepare();
		Location l = new Location("baidu");
		l.setLatitude(25.04);
		l.setLongitude(102.71);
		// This screen takes its position from MKLocationManager rather than from here.
		MKLocationManager.setLocation(l);
		JZMapActivity jz = start(JZMapActivity.class, module("20"));
		ListView rows = (ListView) jz.findViewById(R.id.listview);
		waitFor(() -> rows.getAdapter().getCount() == 2);
		// Distances here are in metres (241米), while the directory shows kilometres (0.241).
		assertEquals("百合花坊\n昆明市花卉大道8号  241米", rows.getAdapter().getItem(0));
		assertEquals("周边商家", text(jz, R.id.head_title));
		// Tapping row 1 fills JZShengHuoMapActivity's static name text.
		rows.performItemClick(null, 1, 1);
		assertEquals("滇味小厨", JZShengHuoMapActivity.nameTxt.getText());
		// the merchant page's address opens the merchant on the map
		CatDetailActivity d = merchant(0);
		d.findViewById(R.id.address).performClick();
		JZShengHuoMapActivity map = next(d, JZShengHuoMapActivity.class);
		// The map's centre pixel maps back to latitude 25.0406 in microdegrees, to within 2.
		assertEquals(25040600, map.map.getProjection().fromPixels(map.map.getWidth() / 2, map.map.getHeight() / 2).getLatitudeE6(), 2);
		MerchantsActivity card = tapMarker(map, JZShengHuoMapActivity.mPopView, 0);
		assertTrue(texts(card.getWindow().getDecorView()).contains("本店专营鲜切百合与百合种球"));
	}

	@Test
	public void j56_companyLifeItemAndMyPositionMaps() throws Exception {
		prepare();
		AboutUsActivity us = start(AboutUsActivity.class, module("8"));
		waitFor(() -> text(us, R.id.address).contains("花卉大道1号"));
		us.findViewById(R.id.address).performClick();
		AboutUsMapActivity about = next(us, AboutUsMapActivity.class);
		assertTrue(texts(tapMarker(about, AboutUsMapActivity.mPopView, 0).getWindow().getDecorView()).contains("地址：昆明市花卉大道1号"));
		// A bean built from inline JSON carrying only a name and an address.
		LifeDetailBean item = (LifeDetailBean) new JsonObjectParse("{\"cname\":\"花田农家乐\",\"address\":\"喜洲镇\"}", LifeDetailBean.class).getObj();
		LifeMapActivity life = start(LifeMapActivity.class, new Intent().putExtra("latitude", 25.6).putExtra("longtitude", 100.26)
				.putExtra("currentBean", item));
		assertTrue(texts(tapMarker(life, LifeMapActivity.mPopView, 0).getWindow().getDecorView()).contains("花田农家乐"));
		Location l = new Location("baidu");
		l.setLatitude(25.05);
		l.setLongitude(102.70);
		MKLocationManager.setLocation(l);
		start(MyLocationMapActivity.class, null);
		// The pop-up shows once the fix is read.
		waitFor(() -> MyLocationMapActivity.mPopView.getVisibility() == View.VISIBLE);
		assertEquals("你的位置", MyLocationMapActivity.nameTxt.getText());
		// The first overlay holds one marker, the one for my position.
		assertEquals(1, ((ItemizedOverlay<?>) MyLocationMapActivity.mapView.getOverlays().get(0)).size()); // my position's marker
		// Opening my-location map stores the fix's latitude on the application.
		assertEquals(25.05, YidongApplication.App.getSelf_weidu(), 1e-9);
	}

	@Test
	public void merchantWithoutPhotosOrMapSaysSo() throws Exception {
		prepare();
		// Opens the detail screen directly for merchant 8004, which has neither photos nor a map
		// point.
		CatDetailActivity d = start(JZShengHuoDetailActivity.class, new Intent().putExtra("data", group("7")).putExtra("id", "8004")
				.putExtra("title", "绿野农资").putExtra("score", "5"));
		waitFor(() -> "绿野农资".equals(text(d, R.id.shop_name)));
		d.findViewById(R.id.shop_pic).performClick();
		assertEquals("暂无图集!", ShadowToast.getTextOfLatestToast());
		d.findViewById(R.id.address).performClick();
		assertEquals("没有标记地址~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void favouriteNeedsLogIn() throws Exception {
		prepare();
		CatDetailActivity d = merchant(1);
		d.findViewById(R.id.collect_ll).performClick();
		// Without a logged-in user, favouriting sends the user to log in.
		Intent login = shadowOf(d).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// The login intent names the screen and the merchant id (8002) to go back to after logging
		// in.
		assertEquals(JZShengHuoDetailActivity.class.getName() + " 8002", login.getStringExtra("login_success_activity") + " " + login.getStringExtra("id"));
	}

	@Test
	public void bookingChecksStockNameAndPhone() throws Exception {
		prepare();
		CatDetailActivity d = merchant(0);
		ListView products = (ListView) d.findViewById(R.id.lv_produc);
		waitFor(() -> products.getAdapter().getCount() == 2);
		products.getAdapter().getView(0, null, products).performClick();
		ProductActivity p = next(d, ProductActivity.class);
		// 301 is one more than the 300 left, so booking is refused.
		type(p, R.id.num, "301");
		p.findViewById(R.id.rlyuyue).performClick();
		assertEquals("产品库存不足无法预约", ShadowToast.getTextOfLatestToast());
		type(p, R.id.num, "3");
		p.findViewById(R.id.rlyuyue).performClick();
		YuyueActivity y = next(p, YuyueActivity.class);
		// The order count is taken before submitting, so the end check shows that neither failed
		// submit added an order.
		int orders = backend.list("bs_order").length();
		y.findViewById(R.id.submit).performClick();
		assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
		type(y, R.id.username, "张三");
		type(y, R.id.telno, "12345");
		y.findViewById(R.id.submit).performClick();
		assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
		assertEquals(orders, backend.list("bs_order").length());
	}

	/** The merchant page opened from row i of the life directory, with its info shown. */
	private CatDetailActivity merchant(int i) throws Exception {
		// Module 7's directory, with the four seeded merchants.
		ShengHuoActivity a = start(ShengHuoActivity.class, module("7"));
		ListView list = (ListView) a.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter().getCount() == 4);
		// The row view is built by the adapter and clicked directly, not through the ListView.
		list.getAdapter().getView(i, null, list).performClick();
		CatDetailActivity d = next(a, JZShengHuoDetailActivity.class);
		// Waits until the shop name is filled, which means the merchant's info has loaded.
		waitFor(() -> text(d, R.id.shop_name).length() > 0);
		return d;
	}

	/** Taps marker i of the map screen's overlay, then its pop-up: the card that it opens. */
	private MerchantsActivity tapMarker(PlaceMapActivity m, View pop, int i) throws Exception {
		// The markers are in the first overlay of the map.
		ItemizedOverlay<?> o = (ItemizedOverlay<?>) m.map.getOverlays().get(0);
		OverlayItem item = o.getItem(i);
		// Tapping an item's point shows the pop-up, which is asserted before it is clicked.
		o.onTap(item.getPoint(), m.map);
		assertEquals(View.VISIBLE, pop.getVisibility());
		pop.performClick();
		return next(m, MerchantsActivity.class);
	}

	private void here(double lat, double lng) {
		// Sets the application's own latitude and longitude, not MKLocationManager.
		YidongApplication.App.setSelf_weidu(lat);
		YidongApplication.App.setSelf_jindu(lng);
	}

	/** The module extras of group g, as the home and the bottom menu put them. */
	private Intent module(String g) {
		// Looks up the group by its id string rather than by position, and puts no brandid.
		for (IndexBean b : YidongApplication.App.getIndexBeans()) {
			if (b.getId_N().equals(g)) {
				return new Intent().putExtra("data", b.getCustomerData()).putExtra("name", b.getName());
			}
		}
		// An id that matches no group gives null.
		return null;
	}

	private java.io.Serializable group(String g) {
		// Relies on module finding the group; an unknown id ends in a NullPointerException here.
		return module(g).getSerializableExtra("data");
	}

	/**
	 * Taps a row of a popup's list by position; the view passed is null.
	 */
	private static void click(View pop, int list, int position) {
		((ListView) pop.findViewById(list)).performItemClick(null, position, position);
	}

	private static String confirm(ReserveConsumeActivity r) {
		// Clicks confirm and returns the latest toast, which may be one left from an earlier step
		// if this click shows none.
		r.findViewById(R.id.confirm).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	private static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

}
