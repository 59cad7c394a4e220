// Stand-in for the backend (see Backend): the circles and forum. groupslist_get (the circles of a module with their
// topic and reply counts), groups_get (the topics of a circle or of a module's circles, or one topic with its
// replies), groups_post (a member's new topic with up to four photos, or reply). Also the city's citizen lookups on
// the fixed host 203.0.113.35/xyzc_android/: gjjlogin (housing fund) and yibaologin (medical insurance).
// Content: data/forum.json; members: UserApi's user_account.
package server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForumApi implements Backend.Handler {
	private final Backend b;

	ForumApi(Backend b) {
		this.b = b;
	}

	public static void register(Backend b) {
		b.on(new ForumApi(b), "groupslist_get.json", "groups_get.json", "groups_post.json", "gjjlogin", "yibaologin");
	}

	@Override
	public String handle(String name, Map<String, String> p) throws Exception {
		JSONArray circles = b.list("forum_circles"), topics = b.list("forum_topics"), replies = b.list("forum_replies");
		String id = str(p.get("id")), gid = str(p.get("gid")), eventid = str(p.get("eventid"));
		JSONArray r = new JSONArray();
		switch (name) {
		case "groupslist_get.json":
			JSONArray cs = Backend.filter(circles, "eventid", eventid);
			for (int i = 0; i < cs.length(); i++) {
				JSONObject c = cs.getJSONObject(i);
				JSONArray ts = Backend.filter(topics, "gid", c.getString("gid"));
				int n = 0;
				for (int j = 0; j < ts.length(); j++) {
					n += Backend.filter(replies, "tid", ts.getJSONObject(j).getString("id")).length();
				}
				r.put(new JSONObject().put("gid", c.get("gid")).put("title", c.get("title"))
						.put("number", String.valueOf(ts.length())).put("nums", String.valueOf(n)));
			}
			return r.toString();
		case "groups_get.json":
			if (id.length() > 0) {
				JSONObject t = Backend.find(topics, "id", id);
				if (t == null) {
					return Backend.state("106");
				}
				return new JSONObject().put("detail", new JSONObject().put("id", id).put("username", t.get("username"))
						.put("content", t.get("content"))).put("lists", Backend.filter(replies, "tid", id)).toString();
			}
			// the topics of circle gid, else of the module's circles (eventid), else all; newest first
			for (int i = topics.length() - 1; i >= 0; i--) {
				JSONObject t = topics.getJSONObject(i), c = Backend.find(circles, "gid", t.getString("gid"));
				if (gid.length() > 0 ? gid.equals(t.get("gid")) : eventid.length() == 0 || eventid.equals(c.get("eventid"))) {
					for (int k = 1; k <= 4; k++) {
						t.put("picture" + k, t.optString("picture" + k));
					}
					r.put(t);
				}
			}
			return Backend.page(r, p).toString();
		case "groups_post.json":
			JSONObject u = Backend.find(b.list("user_account"), "uid", str(p.get("uid")));
			String content = str(p.get("content")).trim();
			if (u == null || content.length() == 0) { // only a member may post, and not an empty text
				return Backend.state("106");
			}
			JSONObject o = new JSONObject().put("id", b.newId()).put("username", u.get("username")).put("content", content)
					.put("createdate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
			if (p.containsKey("title")) { // a new topic in circle cid; the photos come as the files upload1-4
				if (str(p.get("title")).trim().length() == 0 || Backend.find(circles, "gid", str(p.get("cid"))) == null) {
					return Backend.state("106");
				}
				o.put("gid", p.get("cid")).put("title", p.get("title").trim()).put("region", str(p.get("region")));
				for (int k = 1; k <= 4; k++) {
					String f = str(p.get("upload" + k));
					o.put("picture" + k, f.length() == 0 ? "" : "http://service.example/upload/" + f.replaceAll("\\.\\w+$", "") + ".png");
				}
				topics.put(o);
			} else { // a reply to topic id, or to reply id (quoted) under its topic
				JSONObject t = Backend.find(topics, "id", id), q = Backend.find(replies, "id", id);
				if (t == null && q == null) {
					return Backend.state("106");
				}
				replies.put(o.put("tid", t != null ? t.get("id") : q.get("tid")).put("articleText", q == null ? "" : q.get("content"))
						.put("userface", "http://service.example/img/face.png"));
			}
			return Backend.ok();
		case "gjjlogin":
			return citizen("citizen_gjj", p.get("gjj.gong_sfz"), "userid", p.get("gjj.gong_userid"));
		default: // yibaologin
			return citizen("citizen_yibao", p.get("yb.yi_sfz"), "cardid", p.get("yb.yi_cardid"));
		}
	}

	/** The record of the ID number whose account number matches, with State 0; else State 106. */
	private String citizen(String key, String sfz, String field, String no) throws Exception {
		JSONObject m = Backend.find(b.list(key), "sfz", str(sfz));
		if (m == null || !m.optString(field).equals(no)) {
			return Backend.state("106");
		}
		return new JSONObject(m.toString()).put("State", "0").toString();
	}

	static String str(String s) {
		return s == null ? "" : s;
	}
}
