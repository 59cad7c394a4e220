/*
 * Robolectric tests that start each home screen from its layout code, tap its module tiles and
 * check the screen and extras they open, and also cover the bottom menu, the sibling strip inside
 * a module, sharing, and the city portal Lindex16Activity with a located or picked city. The
 * helpers rest on members inherited from Harness (backend, prepare, start, next, waitFor): home
 * stores the layout code before prepare, count and tap walk the view tree through adapters rather
 * than on-screen rows, and opens pairs each tap with a wait until the app-defined threads it
 * started have ended.
 */
package com.yd.ydbaihezhongzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.location.Location;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.MKLocationManager;
import com.baidu.mapapi.MKSearch;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screens by layout code, the bottom menu and sibling strip, sharing, and the city portal (3|16). */
public class HomeTest extends Harness {

	/** Prepares the app with layout code `layout`, checks that its home is `c`, starts it and waits for the groups. */
	private <T extends Activity> T home(String layout, Class<T> c) throws Exception {
		((JSONObject) backend.data("app")).put("layout", layout);
		// The layout code must be stored before prepare so the intent it returns targets that
		// layout's home; for "0" that intent is dropped and the home starts from an empty Intent.
		Intent i = prepare();
		if (layout.equals("0")) { // the default home, as the start or a log-in opens it
			i = new Intent();
		} else {
			assertEquals(c.getName(), i.getComponent().getClassName());
		}
		final T a = start(c, i);
		// Ready once any list or grid on the screen has an item, not once every list has loaded.
		waitFor(() -> count(a.getWindow().getDecorView()) > 0);
		return a;
	}

	/** The number of items in the lists and grids under v. */
	static int count(View v) {
		// Adds getCount of each AdapterView rather than counting views; the recursion still enters
		// every ViewGroup, AdapterViews included, so nested lists add their own counts.
		int n = v instanceof AdapterView ? ((AdapterView<?>) v).getCount() : 0;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			n += count(((ViewGroup) v).getChildAt(i));
		}
		return n;
	}

	/** Taps the item of a list or grid under v that shows `text` (as its adapter makes it, also when it is off the screen). */
	static boolean tap(View v, String text) {
		if (v instanceof AdapterView) {
			AdapterView<?> l = (AdapterView<?>) v;
			for (int i = 0; i < l.getCount(); i++) {
				// A fresh view built by the adapter, not an on-screen row, so items scrolled out
				// of view can be tapped; performClick returns false when the adapter set no click
				// listener on it.
				View item = l.getAdapter().getView(i, null, l);
				// Matching the text plus a line break skips labels that only begin with it, such
				// as "更多" against "更多服务"; the first match ends the search even if its click
				// returns false.
				if (texts(item).contains(text + "\n")) {
					return item.performClick();
				}
			}
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (tap(((ViewGroup) v).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Taps `text` on home `a` once it shows (its groups may come after its other lists), and checks the module screen `c`
	 * opened and that the tap's worker thread then ended.
	 */
	static Intent opens(Activity a, String text, Class<?> c) throws Exception {
		// Snapshot taken before the tap so only threads the tap started are awaited.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		// Retried until a matching item exists and takes the click.
		waitFor(() -> tap(a.getWindow().getDecorView(), text));
		Intent i = next(a);
		assertEquals(c.getName(), i.getComponent().getClassName());
		ended(before);
		return i;
	}

	/** Waits until each thread of the app's own that began after `before` has ended (a tap's thread runs a Looper for its toasts). */
	static void ended(Set<Thread> before) throws Exception {
		waitFor(() -> {
			// Five seconds of main-looper time per try, the same span quitLooperLater waits before
			// quitting a Looper.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the clock runs on past the toasts
			// Only threads whose class is declared under the app's package count; a plain
			// java.lang.Thread running an app Runnable is not checked.
			return Thread.getAllStackTraces().keySet().stream()
					.noneMatch(t -> !before.contains(t) && t.getClass().getName().startsWith("com.yd.ydbaihezhongzhi."));
		});
	}

	@SuppressWarnings("unchecked")
	static void module(Intent i, String group, String firstId) {
		// The name extra carries the group label, and data the group's module list, whose first
		// entry's id is checked.
		assertEquals(group, i.getStringExtra("name"));
		assertEquals(firstId, ((ArrayList<CustomerNavigationBean>) i.getSerializableExtra("data")).get(0).getId_N());
	}

	@Test
	public void j6_indexHomeOpensAGroupsFirstModule() throws Exception {
		IndexActivity a = home("0", IndexActivity.class);
		module(opens(a, "关于我们", AboutUsActivity.class), "关于我们", "801");
	}

	@Test
	public void j6_bindexHome() throws Exception {
		final BindexActivity a = home("3|4", BindexActivity.class);
		module(opens(a, "优惠券", CouponListActivity.class), "优惠券", "501");
		// The back key asks before leaving; the positive button of that dialog must finish the
		// home.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(dialogTexts().contains("确认退出"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> a.isFinishing());
	}

	@Test
	public void j6_lindexHome() throws Exception {
		LindexActivity a = home("3|1", LindexActivity.class);
		assertTrue(texts(a.getWindow().getDecorView()).contains("本地新闻"));
		opens(a, "新闻资讯", NewsActivity.class);
	}

	@Test
	public void j6_sindexHomeShowsNineWithMore() throws Exception {
		final SindexActivity a = home("3|2", SindexActivity.class);
		String t = texts(a.getWindow().getDecorView());
		// The earlier group is on the home but 短信抽奖 is not, as only the first nine groups show
		// beside 更多.
		assertTrue(t.contains("关于我们") && !t.contains("短信抽奖"));
		opens(a, "活动报名", SignUpActivity.class);
		// The intent from the 更多 tile starts the list screen itself, whose title line must read
		// 更多.
		ListActivity more = start(ListActivity.class, opens(a, "更多", ListActivity.class));
		waitFor(() -> texts(more.getWindow().getDecorView()).contains("更多\n"));
		more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back from the 更多 list starts the home again rather than only finishing.
		assertEquals(SindexActivity.class.getName(), next(more).getComponent().getClassName());
	}

	@Test
	public void j6_textIndexHome() throws Exception {
		TextIndexActivity a = home("3|6", TextIndexActivity.class);
		opens(a, "图片展示", AlbumActivity.class);
		opens(a, "更多", ListActivity.class);
	}

	@Test
	public void j6_imgindexHome() throws Exception {
		ImgindexActivity a = home("3|9", ImgindexActivity.class);
		opens(a, "生活服务", ShengHuoActivity.class);
	}

	@Test
	public void j6_lindex3Home() throws Exception {
		Lindex3Activity a = home("3|3", Lindex3Activity.class);
		opens(a, "百合商城", CommodityActivity.class);
		opens(a, "搜索", SearchActivity.class); // a small tile, past the eleven big ones
	}

	@Test
	public void j6_lindex8Home() throws Exception {
		Lindex8Activity a = home("3|8", Lindex8Activity.class);
		opens(a, "活动报名", SignUpActivity.class);
	}

	@Test
	public void j6_lindex10Home() throws Exception {
		Lindex10Activity a = home("3|10", Lindex10Activity.class);
		opens(a, "新闻资讯", NewsActivity.class);
	}

	@Test
	public void j6_lindex12Home() throws Exception {
		Lindex12Activity a = home("3|12", Lindex12Activity.class);
		opens(a, "关于我们", AboutUsActivity.class);
	}

	@Test
	public void j6_listHome() throws Exception {
		ListActivity a = home("3|13", ListActivity.class);
		opens(a, "优惠券", CouponListActivity.class);
	}

	@Test
	public void j6_lindex17Home() throws Exception {
		Lindex17Activity a = home("3|17", Lindex17Activity.class);
		opens(a, "新闻资讯", NewsActivity.class);
		opens(a, "更多", ListActivity.class);
	}

	@Test
	public void j6_lindex18HomeWithItsAlbumWall() throws Exception {
		final Lindex18Activity a = home("3|18", Lindex18Activity.class);
		opens(a, "活动报名", SignUpActivity.class);
		opens(a, "更多", ListActivity.class);
		// Photos fill two columns, left and right, each checked by its first two titles.
		waitFor(() -> texts(a.findViewById(R.id.left)).startsWith("春季基地全景\n采收现场\n"));
		assertTrue(texts(a.findViewById(R.id.right)).startsWith("大棚育苗\n西伯利亚\n"));
		Intent photo = opens(a, "大棚育苗", AlbumShowActivity.class);
		// The photo screen receives the tapped photo's id and image URL.
		assertEquals("6002", photo.getStringExtra("id_n"));
		assertEquals("http://service.example/img/a6002.png", photo.getStringExtra("imgurl"));
	}

	@Test
	public void j5_bottomMenuAndSiblingStripSwitchModules() throws Exception {
		SindexActivity a = home("3|2", SindexActivity.class);
		// Taken before the menu tap, whose worker thread must end just like a tile tap's.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		a.menu1.performClick();
		Intent news = next(a);
		assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
		ended(before);
		module(news, "新闻资讯", "101");
		NewsActivity n = start(NewsActivity.class, news);
		// Tapping 行业动态 in the sibling strip restarts NewsActivity on that sibling (id 102) and
		// finishes the current one.
		assertTrue(tap(n.getWindow().getDecorView(), "行业动态"));
		Intent sibling = next(n);
		assertEquals(NewsActivity.class.getName(), sibling.getComponent().getClassName());
		assertEquals("102", ((CustomerNavigationBean) sibling.getSerializableExtra("currentNavigaiton")).getId_N());
		assertTrue(n.isFinishing());
		n = start(NewsActivity.class, sibling);
		// menu0 leads back to the home that layout 3|2 chose.
		n.menu0.performClick();
		assertEquals(SindexActivity.class.getName(), next(n).getComponent().getClassName());
	}

	@Test
	public void j7_shareTheAppFromAHomeAndFromTheBottomMenu() throws Exception {
		// Builds [part15, part0, part1, …, part14, part0, part16, …]: the share group at index 15
		// comes first and group one fills its old slot, so the list grows by one.
		JSONArray part = (JSONArray) backend.data("part"), shareFirst = new JSONArray().put(part.get(15));
		for (int i = 0; i < part.length(); i++) {
			shareFirst.put(i == 15 ? part.get(0) : part.get(i));
		}
		backend.set("part", shareFirst);
		IndexActivity a = home("0", IndexActivity.class);
		assertTrue(tap(a.getWindow().getDecorView(), "分享"));
		// next gives the chooser; the send intent it wraps is read from EXTRA_INTENT.
		Intent send = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
		// The home's share text carries the app id, a tk token made of digits, tid 21 and an
		// eventid starting 2101_.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("(?s).*http://service.example/share.html\\?appid=20001&token=tk\\d+&tid=21&eventid=2101_.*"));
		// On IndexActivity menu1 shares too, but only the plain download address.
		a.menu1.performClick();
		send = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("APP下载地址:http://service.example/share.html", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void jH1_theLocatedCityIsOfferedAndTaken() throws Exception {
		Location here = new Location("gps");
		here.setLatitude(36.06);
		here.setLongitude(103.83);
		// Static fake location and address; the finally block resets both so later tests get no 兰州
		// location.
		MKLocationManager.setLocation(here);
		MKSearch.setAddress("甘肃省", "兰州市");
		JSONArray life = backend.list("life"), shop = backend.list("shop"); // a merchant and a merchant's commodity in 兰州
		// Copies entry 4 of each list and moves the copy to 甘肃省-兰州市 with new ids and names, giving
		// one merchant and one commodity in that region.
		life.put(new JSONObject(life.getJSONObject(4).toString()).put("companyid", "8009").put("region", "甘肃省-兰州市").put("cname", "兰州百合园"));
		shop.put(new JSONObject(shop.getJSONObject(4).toString()).put("id_N", "3009").put("region", "甘肃省-兰州市").put("pname", "兰州百合干"));
		try {
			Intent home = prepare();
			start(Lindex16Activity.class, home);
			final SharedPreferences located = RuntimeEnvironment.getApplication().getSharedPreferences("area", 0);
			// The first start only locates: the city and province are stored without their 市 and 省
			// suffixes.
			waitFor(() -> located.getString("city", "").equals("兰州"));
			assertEquals("甘肃", located.getString("provice", ""));
			// Started again from the same intent; this start offers the stored city.
			Lindex16Activity a = start(Lindex16Activity.class, home);
			final AdapterView<?> lives = (AdapterView<?>) a.findViewById(R.id.gdv2), shops = (AdapterView<?>) a.findViewById(R.id.listview);
			waitFor(() -> lives.getAdapter().getCount() > 1 && shops.getAdapter().getCount() > 0); // all regions' lists came first
			AlertDialog offer = null; // shown under the progress dialog
			// Several dialogs can be open at once, so the offer is found by its message.
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				if (d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).equals("是否定位到当前城市——兰州")) {
					offer = (AlertDialog) d;
				}
			}
			offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			final TextView area = (TextView) a.findViewById(R.id.area);
			waitFor(() -> area.getText().toString().equals("兰州"));
			assertEquals("甘肃", ((TextView) a.findViewById(R.id.city)).getText().toString());
			assertEquals("兰州", RuntimeEnvironment.getApplication().getSharedPreferences("choosearea", 0).getString("ccity", ""));
			// After the city is taken the lists shrink to the 兰州 entries: one merchant, and four
			// commodities with the added one last.
			waitFor(() -> lives.getAdapter().getCount() == 1 && texts(lives.getAdapter().getView(0, null, lives)).contains("兰州百合园")
					&& shops.getAdapter().getCount() == 4 && texts(shops.getAdapter().getView(3, null, shops)).contains("兰州百合干"));
		} finally {
			MKLocationManager.setLocation(null);
			MKSearch.setAddress("北京市", "北京市");
		}
	}

	@Test
	public void jH1_aCityIsPickedFromTheRegions() throws Exception {
		final Lindex16Activity a = start(Lindex16Activity.class, prepare());
		final AdapterView<?> life = (AdapterView<?>) a.findViewById(R.id.gdv2);
		waitFor(() -> life.getAdapter().getCount() > 1 && a.findViewById(R.id.rl_are).isShown()); // shown once the regions came
		a.findViewById(R.id.rl_are).performClick();
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// No location was set in this test, so the popup reports none.
		assertEquals("没有定位!", ((TextView) pop.findViewById(R.id.location_city)).getText().toString());
		ListView provinces = (ListView) pop.findViewById(R.id.plistView), cities = (ListView) pop.findViewById(R.id.city);
		// First province, then its third city; both header labels switch to that choice.
		provinces.performItemClick(null, 0, 0);
		cities.performItemClick(null, 2, 2);
		assertEquals("云南省", ((TextView) a.findViewById(R.id.city)).getText().toString());
		assertEquals("玉溪市", ((TextView) a.findViewById(R.id.area)).getText().toString());
		waitFor(() -> life.getAdapter().getCount() == 1);
		assertTrue(texts(life.getAdapter().getView(0, null, life)).contains("玉溪米线馆"));
	}

	@Test
	public void jH2_portalShowsBannerServicesShopsTopicsAndGroups() throws Exception {
		final Lindex16Activity a = start(Lindex16Activity.class, prepare());
		waitFor(() -> a.Sadapter.getCount() == 10 && a.hDatas.size() == 3); // the lists it taps: below, each before its tap
		assertTrue(texts(a.getWindow().getDecorView()).contains("百合种球春季栽培要点"));
		assertTrue(texts(a.findViewById(R.id.gdv3)).startsWith("天气预报\n公交查询\n"));
		((ViewPager) a.findViewById(R.id.viewPager_home_top)).getChildAt(0).performClick();
		// Page 0 of the top banner opens its news item by id.
		Intent hot = next(a);
		assertEquals(SearchNewsDetailActivity.class.getName(), hot.getComponent().getClassName());
		assertEquals("5001", hot.getStringExtra("id_N"));
		assertTrue(tap(a.findViewById(R.id.gdv3), "公积金"));
		// A web service passes its URL under the ZXing_Result extra.
		assertEquals("http://service.example/service10.html", next(a).getStringExtra("ZXing_Result"));
		opens(a, "新闻资讯", NewsActivity.class);
		// The 更多 tile of gdv1 may come after the other tiles, so the tap is retried.
		waitFor(() -> tap(a.findViewById(R.id.gdv1), "更多"));
		assertEquals(ListActivity.class.getName(), next(a).getComponent().getClassName());
		int[] lists = { R.id.cat_gv, R.id.gdv2, R.id.listview, R.id.gdv6, R.id.gd8 };
		Class<?>[] opened = { ShopDetailActivity.class, CatDetailActivity.class, ShopCommodityActivity.class, GroupListActivity.class,
				CircleDetailActivity.class };
		// The first item of each list opens the screen at the same index in opened.
		for (int i = 0; i < lists.length; i++) {
			final AdapterView<?> l = (AdapterView<?>) a.findViewById(lists[i]);
			waitFor(() -> l.getCount() > 0);
			l.getAdapter().getView(0, null, l).performClick();
			assertEquals(opened[i].getName(), next(a).getComponent().getClassName());
		}
		final boolean[] changed = { false };
		// Observer added only now, so earlier loads do not count.
		a.padapter.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				changed[0] = true;
			}
		});
		row((AdapterView<?>) a.findViewById(R.id.listview), 0);
		assertFalse(changed[0]); // drawing a shop row asks for no redraw
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals("消息\n确认退出!", dialogTexts());
		assertFalse(a.isFinishing()); // the back key asks before it leaves
	}

	@Test
	public void jH2_fewerThanTenServicesAllShow() throws Exception {
		JSONArray services = backend.list("service");
		// Keeps only the first three services, fewer than the ten a full grid shows.
		while (services.length() > 3) {
			services.remove(3);
		}
		final Lindex16Activity a = start(Lindex16Activity.class, prepare());
		waitFor(() -> a.Sadapter.getCount() == 3);
		assertEquals("天气预报\n公交查询\n违章查询\n", texts(a.findViewById(R.id.gdv3)));
	}

	@Test
	public void jH3_headerLogsInAndOutSearchesAndOpensTheMerchantMenu() throws Exception {
		Lindex16Activity a = start(Lindex16Activity.class, prepare());
		a.findViewById(R.id.login).performClick();
		Intent login = next(a);
		// The login screen is told which home to return to.
		assertEquals(Lindex16Activity.class.getName(), login.getStringExtra("login_success_activity"));
		logInAsLily(start(LoginActivity.class, login));
		waitFor(() -> YidongApplication.App.getCurrentBean() != null);
		// A fresh start after logging in shows the header's 注销 state.
		a = start(Lindex16Activity.class, login);
		TextView out = (TextView) a.findViewById(R.id.login);
		assertEquals("注销", out.getText().toString());
		out.performClick();
		assertEquals("注销成功!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, YidongApplication.App.getCurrentBean());
		assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
		a.findViewById(R.id.serch).performClick();
		assertEquals(SearchActivity.class.getName(), next(a).getComponent().getClassName());
		a.findViewById(R.id.popwind_more).performClick();
		a.popView.findViewById(R.id.pop_shangwu).performClick();
		// The merchant-centre entry needs a logged-in user, and the earlier logout left none.
		assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
		a.popView.findViewById(R.id.pop_zhuce).performClick();
		assertEquals(BusinessRegisterActivity.class.getName(), next(a).getComponent().getClassName());
		a.findViewById(R.id.popwind_more).performClick();
		a.popView.findViewById(R.id.pop_denglu).performClick();
		assertEquals(BusinessLoginActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void groupWithoutModulesSaysSo() throws Exception {
		((JSONObject) ((JSONArray) backend.data("part")).get(4)).put("module", new JSONArray());
		// The fifth group (index 4), shown as 图片展示, now has no modules.
		Lindex17Activity a = home("3|17", Lindex17Activity.class);
		assertTrue(tap(a.getWindow().getDecorView(), "图片展示"));
		waitFor(() -> "该模块没有数据".equals(ShadowToast.getTextOfLatestToast()));
		// An empty group shows a toast and opens nothing.
		assertEquals(null, shadowOf(a).peekNextStartedActivity());
	}
}
