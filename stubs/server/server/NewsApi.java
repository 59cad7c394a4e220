// Stand-in for the backend (see Backend): the endpoints of news and their categories, albums, videos, the
// one-page modules, comments, favourites, search and the distribution page. Content: data/news.json; the
// comments and favourites that users send are kept in the lists "review" and "fav".
package server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsApi implements Backend.Handler {
	/** Per content type (tid): the list that holds it, the field that search looks in, its id and its module's id. */
	static final String[][] TYPES = { { "1", "news", "title", "id_N", "bid_N" }, { "2", "album", "title", "id_N", "bid_N" },
			{ "3", "shop", "pname", "id_N", "bid_N" }, { "16", "life", "cname", "companyid", "bid" } };
	private final Backend b;

	NewsApi(Backend b) {
		this.b = b;
	}

	public static void register(Backend b) {
		b.on(new NewsApi(b), "news_get.json", "news_cat_get.json", "review_get.json", "review_post.json", "page_get.json", "fav_post.json",
				"fav_get.json", "find_get.json", "album_get.json", "album_cat_get.json", "album_info_get.json", "video_get.json", "fx_get.json");
	}

	@Override
	public String handle(String name, Map<String, String> p) throws Exception {
		String id = str(p.get("id")), ev = p.get("eventid"), uid = p.get("uid");
		JSONArray r = new JSONArray(), a;
		String[] t;
		JSONObject o = Backend.find(b.list("user_account"), "uid", uid);
		boolean user = o != null && o.optString("ukey").equals(p.get("ukey")); // a logged-in user
		switch (name) {
		case "news_get.json": // one article by id, else the module's page (by category) and its hot news
			if (id.length() > 0) {
				return one("news", id);
			}
			a = Backend.filter(b.list("news"), "bid_N", ev);
			return new JSONObject().put("newslist", Backend.page(cat(a, p), p)).put("hotnews", Backend.filter(a, "hot", "Y")).toString();
		case "album_get.json":
			return id.isEmpty() ? Backend.page(cat(Backend.filter(b.list("album"), "bid_N", ev), p), p).toString() : one("album", id);
		case "video_get.json": // pages of 10
			a = Backend.filter(Backend.filter(b.list("video"), "bid_N", ev), "classid", p.get("classid"));
			return id.isEmpty() ? Backend.page(a, p.get("pageindex"), "10").toString() : one("video", id);
		case "news_cat_get.json":
		case "album_cat_get.json":
			return Backend.filter(b.list(name.substring(0, name.length() - 9)), "bid_N", ev).toString();
		case "album_info_get.json":
			return b.list("album").toString();
		case "page_get.json":
			o = Backend.find(b.list("page"), "bid_N", str(ev));
			return o == null ? "{}" : o.toString();
		case "fx_get.json":
			return b.obj("fx").toString();
		case "review_get.json": // the comments on (eventid, infoid), newest first
			a = b.list("review");
			for (int i = a.length() - 1; i >= 0; i--) {
				o = a.getJSONObject(i);
				if (o.optString("bid_N").equals(str(ev)) && o.optString("infoid_N").equals(str(p.get("infoid")))) {
					r.put(o);
				}
			}
			return Backend.page(r, p).toString();
		case "review_post.json":
			if (str(p.get("content")).isEmpty()) {
				return Backend.state("1");
			}
			String bid = str(p.get("bid_N")).isEmpty() ? str(p.get("tid_N")) : p.get("bid_N");
			b.list("review").put(new JSONObject().put("id_N", b.newId()).put("bid_N", bid).put("infoid_N", str(p.get("infoid_N")))
					.put("username", str(p.get("username"))).put("content", p.get("content"))
					.put("createdate_D", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
			return Backend.ok();
		case "fav_post.json": // a logged-in user's item, once; url = "tid|item id"
			String[] u = (str(p.get("url")) + "|").split("\\|");
			if (!user) {
				return Backend.state("106");
			}
			a = Backend.filter(b.list("fav"), "uid", uid);
			for (int i = 0; i < a.length(); i++) {
				if (a.getJSONObject(i).optString("tid_N").equals(u[0]) && a.getJSONObject(i).optString("infoid_N").equals(u[1])) {
					return Backend.state("107");
				}
			}
			t = type(u[0]);
			o = t == null ? null : Backend.find(b.list(t[1]), t[3], u[1]);
			b.list("fav").put(new JSONObject().put("id_N", b.newId()).put("uid", uid).put("title", str(p.get("title"))).put("tid_N", u[0])
					.put("infoid_N", u[1]).put("eventid_N", o == null ? "" : o.optString(t[4])));
			return Backend.ok();
		case "fav_get.json": // the user's favourites, or Action=remove one of them
			a = b.list("fav");
			for (int i = 0; "remove".equals(p.get("Action")) && i < a.length(); i++) {
				if (user && a.getJSONObject(i).optString("uid").equals(uid) && a.getJSONObject(i).optString("id_N").equals(p.get("id_N"))) {
					a.remove(i);
					return Backend.ok();
				}
			}
			return p.containsKey("Action") ? Backend.state("1") : !user ? "[]" : Backend.page(Backend.filter(a, "uid", uid), p).toString();
		default: // find_get.json: the keyword in the items of type tid, within module eventid when that is one of theirs
			t = type(p.get("tid"));
			a = t == null ? r : b.list(t[1]);
			if (t != null && Backend.find(a, t[4], str(ev)) != null) {
				a = Backend.filter(a, t[4], ev);
			}
			for (int i = 0; i < a.length(); i++) {
				o = a.getJSONObject(i);
				if (o.optString(t[2]).contains(str(p.get("keyword")))) { // with the keys of a search result
					r.put(new JSONObject(o.toString()).put("title", o.optString(t[2])).put("id_N", o.optString(t[3])).put("bid_N", o.optString(t[4]))
							.put("summary", o.optString("summary", o.optString("address"))).put("ispic", o.optString("imgurl").isEmpty() ? "N" : "Y"));
				}
			}
			return r.toString();
		}
	}

	/** The items of category sortid, and of its sub-category classid unless that is "0". */
	static JSONArray cat(JSONArray a, Map<String, String> p) {
		return Backend.filter(Backend.filter(a, "sortid", p.get("sortid")), "classid", "0".equals(p.get("classid")) ? "" : p.get("classid"));
	}

	String one(String list, String id) {
		JSONObject o = Backend.find(b.list(list), "id_N", id);
		return o == null ? "{}" : o.toString();
	}

	static String[] type(String tid) {
		for (String[] t : TYPES) {
			if (t[0].equals(tid)) {
				return t;
			}
		}
		return null;
	}

	static String str(String s) {
		return s == null ? "" : s;
	}
}
