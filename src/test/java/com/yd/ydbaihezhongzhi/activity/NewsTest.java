/*
 * Robolectric tests that drive the news, category, article, comment, one-page, search, favourite,
 * album, video and web-page screens against the Harness backend, asserting on the text they
 * render, the toasts they show and the intents they start. Static helpers read a screen's text,
 * tap views and pull the share chooser's text. module(group) builds the extras for a part_get
 * group, so prepare() must have filled the App's index beans before it is called. login() writes
 * an account to the backend and makes it the App's current user. The j-numbered tests follow user
 * journeys, and the last three check the validation and error paths.
 */
package com.yd.ydbaihezhongzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.beans.UserBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.widget.ScrollLayout;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** News, categories, articles, comments, one-page modules, search, favourites, albums, videos and web pages. */
public class NewsTest extends Harness {
	/** The extras that the module starters put for the first module of a part_get group (1-based). */
	static Intent module(int group) {
		// group is 1-based: module(1) reads entry 0 of the index beans, which must already be
		// loaded by prepare().
		IndexBean g = YidongApplication.App.getIndexBeans().get(group - 1);
		Bundle b = new Bundle();
		b.putSerializable("data", g.getCustomerData());
		return new Intent().putExtras(b).putExtra("name", g.getName());
	}

	static String text(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	static void see(final Activity a, final String s) throws Exception {
		// Waits on the condition instead of asserting once, because lists and details fill in only
		// after their requests return.
		waitFor(() -> text(a).contains(s));
	}

	static void toast(final String s) throws Exception {
		// Only the latest toast is compared, so a test that expects the same text twice in a row
		// has to reset ShadowToast in between, or the earlier toast would already match.
		waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Logs in as LoginActivity does after login_get: an account of the server becomes the App's current user. */
	void login(String ukey) throws Exception {
		// The server's account always carries ukey k9001, while the ukey argument is only what the
		// app will send. Passing another value, as favouriteRefusedForAWrongUserKey does with
		// "wrong", leaves the app and the server disagreeing.
		backend.list("user_account").put(new JSONObject().put("uid", "9001").put("ukey", "k9001").put("truename", "王百合"));
		YidongApplication.App.setCurrentBean((UserBean) new JsonObjectParse("{\"uid\":\"9001\",\"ukey\":\"" + ukey + "\",\"truename\":\"王百合\"}",
				UserBean.class).getObj());
		YidongApplication.App.setUid("9001");
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Taps item i of an adapter view as a user would. */
	static void tap(AdapterView<?> list, int i) {
		// This builds a fresh item view from the adapter, not the one on screen, so clicking it
		// runs whatever listeners the adapter attached.
		View v = list.getAdapter().getView(i, null, list);
		// Only a ListView gets performItemClick, which fires its OnItemClickListener. Other
		// adapter views get just performClick on the item view, so screens that handle taps
		// through listeners on their item views still react.
		if (list instanceof ListView) {
			list.performItemClick(v, i, i);
		}
		v.performClick();
	}

	/** The first page of a screen's category grid, once its categories have come (after its list, now and then). */
	static GridView cats(Activity a) throws Exception {
		final ScrollLayout s = (ScrollLayout) a.findViewById(R.id.ScrollLayoutTest);
		// Without this wait, getChildAt(0) would return null until the categories arrive.
		waitFor(() -> s.getChildCount() > 0);
		return (GridView) s.getChildAt(0);
	}

	/** "name:content" of the newest comment that a detail screen shows. */
	static String newestComment(Activity a) {
		// Child 0 of comment_lay is the newest row, so right after a post it holds the new
		// comment.
		View row = ((ViewGroup) a.findViewById(R.id.comment_lay)).getChildAt(0);
		return ((TextView) row.findViewById(R.id.name)).getText() + ":" + ((TextView) row.findViewById(R.id.content)).getText();
	}

	/** The text that the system share chooser was given. */
	static String shared(Activity a) {
		// getNextStartedActivity removes the intent from the shadow's queue, so a test that only
		// peeks first still gets it here. The chooser wraps the share intent in EXTRA_INTENT.
		Intent chooser = shadowOf(a).getNextStartedActivity();
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	/** Scrolls a scroll view to its end as a finger does. */
	static void scrollToEnd(Activity a, int id) {
		ViewGroup v = (ViewGroup) a.findViewById(id);
		// The offset is content height minus viewport height, which puts the bottom of the child
		// at the bottom of the view. For example, 1200 px of content in an 800 px view scrolls to
		// 400.
		v.scrollTo(0, v.getChildAt(0).getHeight() - v.getHeight());
		// scrollTo alone involves no touch, so this ACTION_MOVE lets a screen that reacts to touch
		// moves see that it is at the end and load the next page.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
	}

	NewsActivity news() throws Exception {
		// prepare() has to run before module(1), which needs the index beans in place.
		prepare();
		NewsActivity a = start(NewsActivity.class, module(1));
		// The wait ensures the list's request has returned before a test taps or reads the list.
		see(a, "百合常见病虫害防治");
		return a;
	}

	NewsDetailActivity article() throws Exception {
		NewsActivity a = news();
		// Row 0 is the article whose title the detail waits for below.
		tap((ListView) a.findViewById(R.id.listview), 0);
		NewsDetailActivity d = next(a, NewsDetailActivity.class);
		see(d, "百合种球春季栽培要点");
		return d;
	}

	@Test
	public void j10_newsListWithBannerAndPaging() throws Exception {
		// These are nine extra rows in category 101, on top of the seeded ones.
		for (int i = 0; i < 9; i++) {
			backend.list("news").put(new JSONObject().put("id_N", "51" + i).put("bid_N", "101").put("title", "往期新闻" + i).put("summary", "")
					.put("ispic", "N").put("imgurl", ""));
		}
		NewsActivity a = news();
		String shown = text(a);
		// The first row shows its title and summary on consecutive lines.
		assertTrue(shown.contains("百合种球春季栽培要点\n选球、消毒与覆土深度"));
		// The first page ends at 往期新闻6; 往期新闻7 and 往期新闻8 come only with the next page.
		assertTrue(shown.contains("往期新闻6"));
		assertFalse(shown.contains("往期新闻7"));
		assertFalse(shown.contains("鲜切百合市场行情走高"));
		// There are two banners, and the first title strip names the first article.
		assertEquals(2, ((ViewPager) a.findViewById(R.id.viewPager_home_top)).getAdapter().getCount());
		assertEquals("百合种球春季栽培要点", ((TextView) ((ViewGroup) a.findViewById(R.id.vg)).getChildAt(0)).getText());
		scrollToEnd(a, R.id.mv);
		see(a, "往期新闻8");
		// The count of 12 is the 9 added rows plus 3 from the seeded data, all present once the
		// second page has loaded.
		assertEquals(12, a.mAdapter.getCount());
	}

	@Test
	public void j11_newsByCategoryAndSubCategory() throws Exception {
		NewsActivity a = news();
		GridView cats = cats(a);
		// Category 1 opens its own list, which does not contain the first category's article.
		tap(cats, 1);
		NewsCatActivity c = next(a, NewsCatActivity.class);
		see(c, "本地百合基地迎来盛花期");
		assertFalse(text(c).contains("百合种球春季栽培要点"));
		// Tapping category 0 changes the grid in place instead of opening a screen: its item 0
		// becomes the sub-category 种球处理, and the same cats reference stays usable.
		tap(cats, 0);
		assertEquals("种球处理", ((TextView) cats.getAdapter().getView(0, null, cats).findViewById(R.id.tv_name)).getText());
		tap(cats, 1);
		c = next(a, NewsCatActivity.class);
		// The sub-category's sortid of 11 reaches NewsCatActivity.
		assertEquals("11", c.sortid);
		see(c, "百合常见病虫害防治");
		assertFalse(text(c).contains("百合种球春季栽培要点"));
	}

	@Test
	public void j12_articleWithImagesAndComments() throws Exception {
		NewsDetailActivity d = article();
		see(d, "花农老李\n(2024-03-02)\n讲得很实用");
		// The article body goes to the WebView through loadDataWithBaseURL, with its images
		// written as img tags.
		assertTrue(shadowOf((WebView) d.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data
				.contains("<img src=\"http://service.example/img/n5001b.png\"/>"));
	}

	@Test
	public void j13_articleOpenedByIdFromBanner() throws Exception {
		prepare();
		// Index row 2 is the banner item. The detail is opened only by its id_N and bid_N, the way
		// a banner tap opens it.
		JSONObject hot = backend.list("index").getJSONObject(2);
		Intent banner = new Intent().putExtra("id_N", hot.getString("id_N")).putExtra("bid_N", hot.getString("bid_N"));
		SearchNewsDetailActivity d = start(SearchNewsDetailActivity.class, banner);
		// This article loads a URL instead of HTML data, and the header shows its category name.
		waitFor(() -> "http://service.example/market.html".equals(shadowOf((WebView) d.findViewById(R.id.wb_webview)).getLastLoadedUrl()));
		assertEquals("行业动态", ((TextView) d.findViewById(R.id.head_title)).getText().toString());
	}

	@Test
	public void j14_commentOnContentAsGuestAndAsUser() throws Exception {
		NewsDetailActivity d = article();
		type(d, R.id.content_e, "请问种球哪里买？");
		// No one is logged in yet, so the comment is posted as 游客.
		click(d, R.id.comment_ll);
		toast("评论成功!");
		assertEquals("游客:请问种球哪里买？", newestComment(d));
		// Logging in while the screen is open is enough: the next comment carries the user's
		// truename.
		login("k9001");
		type(d, R.id.content_e, "已经种上了");
		click(d, R.id.comment_ll);
		waitFor(() -> newestComment(d).equals("王百合:已经种上了"));
	}

	@Test
	public void j15_allCommentsAndCommentingFromTheCommentScreen() throws Exception {
		for (int i = 0; i < 5; i++) {
			// Five more reviews of article 5001 are added on top of its two seeded ones, making
			// seven in all.
			backend.list("review").put(new JSONObject().put("bid_N", "101").put("infoid_N", "5001").put("username", "读者" + i).put("content", "第" + i + "条"));
		}
		NewsDetailActivity d = article();
		ViewGroup comments = (ViewGroup) d.findViewById(R.id.comment_lay);
		// Tapping child 5 of comment_lay opens the full comment screen.
		comments.getChildAt(5).performClick();
		NewsCommentActivity all = next(d, NewsCommentActivity.class);
		see(all, "读者4");
		// All seven reviews arrive, and the oldest seeded review, 花农老李, sits last at index 6.
		waitFor(() -> all.mAdapter.getCount() == 7);
		assertEquals("花农老李", all.mAdapter.mDatas.get(6).getUsername());
		type(all, R.id.input, "很有帮助");
		click(all, R.id.send);
		// A guest who sends a comment is sent to login first.
		LoginActivity l = next(all, LoginActivity.class);
		logInAsLily(l);
		assertEquals(Lindex16Activity.class.getName(), next(l).getComponent().getClassName()); // logged in: the home, from which to send
		// The comment module of part_get group 10 takes the logged-in user's comment, so its two
		// rows become three with the new one first.
		NewsCommentActivity module = start(NewsCommentActivity.class, module(10));
		see(module, "种球质量很好");
		type(module, R.id.input, "已经下单");
		click(module, R.id.send);
		waitFor(() -> module.mAdapter.getCount() == 3 && module.mAdapter.mDatas.get(0).getContent().equals("已经下单"));
	}

	@Test
	public void j16_onePageReadFavouriteCommentShare() throws Exception {
		prepare();
		OnePagerActivity a = start(OnePagerActivity.class, module(26));
		see(a, "百合种植技术");
		assertTrue(shadowOf((WebView) a.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data.contains("排水良好"));
		// Favouriting as a guest gives a toast and starts LoginActivity.
		click(a, R.id.fav);
		toast("请先登录");
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The first screen was left for login, so a fresh one is started for the logged-in steps.
		a = start(OnePagerActivity.class, module(26));
		see(a, "百合种植技术");
		login("k9001");
		click(a, R.id.fav);
		toast("收藏成功!");
		type(a, R.id.content_e, "学到了");
		click(a, R.id.comment_btn);
		toast("评论成功!");
		assertEquals("王百合:学到了", newestComment(a));
		click(a, R.id.share);
		// Share hands the chooser a text that contains the page's share link.
		assertTrue(shared(a).contains("http://service.example/share.html"));
	}

	/** The result that search tab `tab` finds first for the keyword typed: the screen it opens. */
	Intent found(SearchActivity s, int tab, String shown) throws Exception {
		// Switching tabs searches for the keyword already in the input, without clicking btn.
		click(s, tab);
		see(s, shown);
		tap((ListView) s.findViewById(R.id.gridview), 0);
		// This consumes the started intent, so each call sees only its own result.
		return shadowOf(s).getNextStartedActivity();
	}

	@Test
	public void j17_searchNewsCommoditiesAlbumsMerchantsAndOpenAResult() throws Exception {
		prepare();
		// A commodity and a merchant that match 雪山 are added for the later tabs.
		backend.list("shop").put(new JSONObject().put("id_N", "9301").put("bid_N", "13137").put("pname", "雪山香水百合").put("imgurl", ""));
		backend.list("life").put(new JSONObject().put("companyid", "9601").put("bid", "1601").put("cname", "雪山花店").put("address", "七里河区"));
		SearchActivity s = start(SearchActivity.class, module(14));
		type(s, R.id.input, "种球");
		// The news tab comes first and shows only news that matches 种球.
		click(s, R.id.btn);
		see(s, "求购优质百合种球200箱");
		assertFalse(text(s).contains("盛花期"));
		tap((ListView) s.findViewById(R.id.gridview), 0);
		// Opening the news result shows the article together with its comments.
		SearchNewsDetailActivity d = next(s, SearchNewsDetailActivity.class);
		see(d, "讲得很实用");
		assertTrue(text(d).contains("百合种球春季栽培要点"));
		type(s, R.id.input, "雪山");
		Intent i = found(s, R.id.right, "雪山香水百合");
		assertEquals(SearchCommodityDetailActivity.class.getName(), i.getComponent().getClassName());
		// The commodity result passes id_N as id and bid_N as eventid.
		assertEquals("9301|13137", i.getStringExtra("id") + "|" + i.getStringExtra("eventid"));
		i = found(s, R.id.serach_shenghuo, "雪山花店\n七里河区");
		assertEquals(SearchJZShengHuoDetailActivity.class.getName(), i.getComponent().getClassName());
		// A merchant result passes companyid as id.
		assertEquals("9601", i.getStringExtra("id"));
		type(s, R.id.input, "百合");
		// The album result's intent is started by hand, and the detail then names the album 白百合.
		SearchAlbumDetailActivity a = start(SearchAlbumDetailActivity.class, found(s, R.id.serach_album, "粉百合"));
		waitFor(() -> "白百合".equals(((TextView) a.findViewById(R.id.album_names)).getText().toString()));
	}

	@Test
	public void j18_informationIndexByCategory() throws Exception {
		prepare();
		XinxiIndexActivity x = start(XinxiIndexActivity.class, module(33));
		see(x, "供应信息");
		ListView cats = (ListView) x.findViewById(R.id.listview);
		// Each category row opens NewsCatActivity limited to that category.
		tap(cats, 0);
		NewsCatActivity c = next(x, NewsCatActivity.class);
		see(c, "求购优质百合种球200箱");
		assertFalse(text(c).contains("出售百合鲜切花"));
		tap(cats, 1);
		see(next(x, NewsCatActivity.class), "出售百合鲜切花");
	}

	@Test
	public void j19_favouriteNeedsLoginAndIsKeptOnce() throws Exception {
		NewsDetailActivity d = article();
		click(d, R.id.collect_ll);
		toast("请先登录");
		Intent toLogin = shadowOf(d).getNextStartedActivity();
		// The login intent names the screen to return to after login.
		assertEquals(NewsDetailActivity.class.getName(), toLogin.getStringExtra("login_success_activity"));
		login("k9001");
		// Starting the login intent itself reopens the same article, because it still carries the
		// detail's extras.
		d = start(NewsDetailActivity.class, toLogin);
		see(d, "讲得很实用");
		click(d, R.id.collect_ll);
		toast("收藏成功!");
		// A second favourite of the same article is refused.
		click(d, R.id.collect_ll);
		toast("已经收藏过了哦~");
		JSONObject fav = backend.list("fav").getJSONObject(0);
		// The stored favourite holds tid 1 for news, infoid 5001, eventid 101 and the title.
		assertEquals("1|5001|101|百合种球春季栽培要点", fav.get("tid_N") + "|" + fav.get("infoid_N") + "|" + fav.get("eventid_N") + "|" + fav.get("title"));
	}

	/** Favourites of the logged-in user, added as the detail screens do. */
	void favourites(String... titleAndUrl) throws Exception {
		login("k9001");
		// Arguments come in pairs of title then url. Each url is already encoded, with %7C
		// standing for '|', so 1%7C5001 means tid 1 and id 5001. An odd count would index past the
		// end of the array.
		for (int i = 0; i < titleAndUrl.length; i += 2) {
			fetch("fav_post.json?uid=9001&ukey=k9001&title=" + URLEncoder.encode(titleAndUrl[i], "UTF-8") + "&url=" + titleAndUrl[i + 1]);
		}
	}

	@Test
	public void j20_listFavouritesAndOpenEachKind() throws Exception {
		prepare();
		backend.list("shop").put(new JSONObject().put("id_N", "9301").put("bid_N", "13137").put("pname", "香水百合种球"));
		backend.list("life").put(new JSONObject().put("companyid", "9601").put("bid", "1601").put("cname", "百合花店"));
		// This adds five kinds of favourite: news with tid 1, a commodity with 3, an album with 2,
		// a merchant with 16, and one with tid 17.
		favourites("百合种球春季栽培要点", "1%7C5001", "香水百合种球", "3%7C9301", "春季基地全景", "2%7C6001", "百合花店", "16%7C9601", "企业文化", "17%7C0");
		CollectionActivity c = start(CollectionActivity.class, null);
		see(c, "企业文化");
		ListView list = (ListView) c.findViewById(R.id.gridview);
		// Each row holds a short class name followed by pairs of extra name and value. The album's
		// eventid of 201 comes from the seeded album, not from the favourite.
		String[][] opens = { { "SearchNewsDetailActivity", "id_N", "5001", "eventid", "101" },
				{ "SearchCommodityDetailActivity", "id", "9301", "eventid", "13137" }, { "SearchAlbumDetailActivity", "id", "6001", "eventid", "201" },
				{ "SearchJZShengHuoDetailActivity", "id", "9601" } };
		for (int i = 0; i < opens.length; i++) {
			tap(list, i);
			Intent open = shadowOf(c).getNextStartedActivity();
			// getShortClassName starts with '.' for classes in the app package, and substring(1)
			// removes it.
			assertEquals(opens[i][0], open.getComponent().getShortClassName().substring(1));
			for (int k = 1; k < opens[i].length; k += 2) {
				assertEquals(opens[i][k + 1], open.getStringExtra(opens[i][k]));
			}
			// Only the news favourite is also opened, to check that it loads.
			if (i == 0) {
				SearchNewsDetailActivity d = start(SearchNewsDetailActivity.class, open);
				see(d, "讲得很实用");
			}
		}
		// Row 4, the tid 17 favourite, opens nothing and shows a toast instead.
		tap(list, 4);
		toast("暂无数据哦~~");
	}

	@Test
	public void j21_deleteAFavourite() throws Exception {
		prepare();
		favourites("百合种球春季栽培要点", "1%7C5001", "春季基地全景", "2%7C6001");
		CollectionActivity c = start(CollectionActivity.class, null);
		ListView list = (ListView) c.findViewById(R.id.gridview);
		waitFor(() -> list.getAdapter().getCount() == 2 && text(c).contains("春季基地全景")); // not j20's list, still in CollectionAdapter
		// The long-click listener is called directly for row 0, with a null view.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals("消息\n是否删除?", dialogTexts());
		// Confirms the deletion in the dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		toast("已删除!");
		waitFor(() -> !text(c).contains("百合种球春季栽培要点"));
		assertTrue(text(c).contains("春季基地全景"));
		// The server keeps only the other favourite.
		assertEquals(1, backend.list("fav").length());
	}

	@Test
	public void j22_albumsCategoriesAndPaging() throws Exception {
		// Eight extra albums are seeded before prepare(), and the first page ends at 基地照片6.
		for (int i = 0; i < 8; i++) {
			backend.list("album").put(new JSONObject().put("id_N", "61" + i).put("bid_N", "201").put("title", "基地照片" + i).put("imgurl", ""));
		}
		prepare();
		AlbumActivity a = start(AlbumActivity.class, module(5));
		see(a, "基地照片6");
		assertFalse(text(a).contains("基地照片7"));
		scrollToEnd(a, R.id.mv);
		see(a, "基地照片7");
		// Albums have a category grid like news; tapping item 1 opens that category showing only
		// its albums.
		GridView cats = cats(a);
		tap(cats, 1);
		AlbumCatsActivity c = next(a, AlbumCatsActivity.class);
		see(c, "大棚育苗");
		assertFalse(text(c).contains("采收现场"));
		((ViewGroup) c.findViewById(R.id.main_view)).getChildAt(0).performClick();
		AlbumDetailActivity d = next(c, AlbumDetailActivity.class);
		waitFor(() -> "大棚育苗".equals(((TextView) d.findViewById(R.id.album_names)).getText().toString()));
	}

	@Test
	public void j23_albumPhotosFavouriteShareComment() throws Exception {
		prepare();
		AlbumActivity a = start(AlbumActivity.class, module(5));
		see(a, "春季基地全景");
		((ViewGroup) ((ViewGroup) a.findViewById(R.id.main_view)).getChildAt(0)).getChildAt(0).performClick();
		AlbumDetailActivity d = next(a, AlbumDetailActivity.class);
		see(d, "风景真美");
		assertEquals("春季基地全景", ((TextView) d.findViewById(R.id.album_names)).getText().toString());
		login("k9001");
		type(d, R.id.content_e, "想去基地看看");
		click(d, R.id.comment_ll);
		toast("评论成功!");
		assertEquals("王百合:想去基地看看", newestComment(d));
		click(d, R.id.collect_ll);
		toast("收藏成功!");
		click(d, R.id.share_ll);
		// Share starts its chooser later, so the test waits for it before shared() consumes it.
		waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
		// The share link names tid 2 for an album and builds eventid as bid_id, here 201 and 6001.
		assertTrue(shared(d).contains("tid=2&eventid=201_6001"));
	}

	@Test
	public void j24_threeColumnAlbumAndPhotoViewer() throws Exception {
		prepare();
		ThreeAlbumActivity t = start(ThreeAlbumActivity.class, module(29));
		see(t, "香水百合");
		ListView rows = (ListView) t.findViewById(R.id.listview);
		// Albums are laid out three to a row, which gives two rows here.
		assertEquals(2, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("白百合|粉百合|黄百合", ((TextView) row.findViewById(R.id.tv1)).getText() + "|" + ((TextView) row.findViewById(R.id.tv2)).getText() + "|"
				+ ((TextView) row.findViewById(R.id.tv3)).getText());
		// l2 is the middle column, 粉百合, and it opens the viewer with that title and image url.
		row.findViewById(R.id.l2).performClick();
		AlbumShowActivity s = next(t, AlbumShowActivity.class);
		assertEquals("粉百合", ((TextView) s.findViewById(R.id.head_title)).getText().toString());
		assertEquals("http://service.example/img/a6007.png", s.getIntent().getStringExtra("imgurl"));
		click(s, R.id.share);
		waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
		// The viewer shares eventid as bid then id: 2401_6007.
		assertTrue(shared(s).contains("tid=2&eventid=2401_6007"));
	}

	@Test
	public void j25_favouriteAlbumOpenedById() throws Exception {
		prepare();
		// The album is opened only by eventid and id, as from a favourite, and it has one photo.
		SearchAlbumDetailActivity d = start(SearchAlbumDetailActivity.class, new Intent().putExtra("eventid", "201").putExtra("id", "6001"));
		see(d, "风景真美");
		assertEquals("春季基地全景", ((TextView) d.findViewById(R.id.album_names)).getText().toString());
		assertEquals(1, d.ad_PageViews.size());
		assertEquals("http://service.example/img/a6001.png", d.imgUrlList.get(0));
	}

	@Test
	public void j61_videosListAndPlayingOne() throws Exception {
		prepare();
		VideoModelActivity v = start(VideoModelActivity.class, module(31));
		ListView list = (ListView) v.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Tapping item 1 shows its title and plays its video in the VideoView.
		tap(list, 1);
		see(v, "百合采收与保鲜\n");
		VideoView player = (VideoView) v.findViewById(R.id.tzt_surfceview);
		waitFor(() -> "http://service.example/video/8002.mp4".equals(shadowOf(player).getVideoURIString()));
		assertTrue(player.isPlaying());
	}

	@Test
	public void j62_webPageDistributionAndLinks() throws Exception {
		prepare();
		// Both extra names, given the value 31, load the same page.
		for (String extra : new String[] { "ZXing_Result", "ZXing" }) {
			MyWebViewActivity w = start(MyWebViewActivity.class, new Intent().putExtra(extra, "31"));
			waitFor(() -> "http://service.example/fx.html".equals(shadowOf(w.webView).getLastLoadedUrl()));
		}
		// A URL value is loaded directly, so the assert can run without waiting.
		MyWebViewActivity w = start(MyWebViewActivity.class, new Intent().putExtra("ZXing_Result", "http://service.example/shop.html"));
		assertEquals("http://service.example/shop.html", shadowOf(w.webView).getLastLoadedUrl());
		// The value 25 starts CaptureActivity instead of loading a page.
		w = start(MyWebViewActivity.class, new Intent().putExtra("ZXing_Result", "25"));
		assertEquals(CaptureActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
		// With no extras, nothing is loaded.
		w = start(MyWebViewActivity.class, null);
		assertEquals(null, shadowOf(w.webView).getLastLoadedUrl());
	}

	// the rules and error paths that the jobs rest on

	@Test
	public void commentNeedsTextAndACommentModule() throws Exception {
		NewsDetailActivity d = article();
		// Empty input is refused with a toast.
		click(d, R.id.comment_ll);
		toast("请输入要评论的内容!");
		// An empty comment-model list blocks comments even when text is present.
		YidongApplication.App.setPinglunlists(new ArrayList<>());
		type(d, R.id.content_e, "好");
		click(d, R.id.comment_ll);
		toast("未添加评论模型,不能评论!");
		// Neither attempt reached the server, because the article still has its two reviews.
		assertEquals(2, new JSONArray(fetch("review_get.json?eventid=101&infoid=5001")).length());
	}

	@Test
	public void favouriteRefusedForAWrongUserKey() throws Exception {
		NewsDetailActivity d = article();
		// The app now sends ukey "wrong" while the server's account keeps k9001.
		login("wrong");
		click(d, R.id.collect_ll);
		toast("收藏失败!");
		assertEquals(0, backend.list("fav").length());
		// fav_get with that ukey returns an empty list.
		assertEquals("[]", fetch("fav_get.json?uid=9001&ukey=wrong"));
	}

	@Test
	public void searchNeedsAKeywordAndSaysWhenNothingIsFound() throws Exception {
		prepare();
		SearchActivity s = start(SearchActivity.class, module(14));
		// Searching with no keyword is refused with a toast.
		click(s, R.id.btn);
		toast("输入不能为空!");
		// This keyword matches no news.
		type(s, R.id.input, "牡丹");
		click(s, R.id.btn);
		toast("新闻搜索为空！");
	}
}
