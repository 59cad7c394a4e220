// Stand-in for the backend (see Backend): coupons (coupon_get: list and detail; coupon_post: taking one by phone,
// the real backend then texts its code), sign-up events (active_get, join_post), the SMS lottery (sms_get: entries
// newest first, sms_result_get: results), the company card (card_get), contacts (call_get), FAQ (faq_get), surveys (survey_get),
// the message board (feed_get, feed_post) and DIY forms (diy_get: a module's form page, diyform_get: the forms).
// Everything is kept per module: bid_N = the module id that the app sends as eventid. Merchant coupons and events
// (bs_coupon, bs_active of BusinessApi) are taken and joined here too. Content: data/info.json.
package server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InfoApi implements Backend.Handler {
	private final Backend b;

	InfoApi(Backend b) {
		this.b = b;
	}

	public static void register(Backend b) {
		b.on(new InfoApi(b), "coupon_get.json", "coupon_post.json", "active_get.json", "join_post.json", "sms_get.json",
				"sms_result_get.json", "card_get.json", "call_get.json", "faq_get.json", "survey_get.json", "feed_get.json",
				"feed_post.json", "diy_get.json", "diyform_get.json");
	}

	@Override
	public String handle(String name, Map<String, String> p) throws Exception {
		String ev = p.get("eventid"), key = name.replace("_get.json", "");
		switch (name) {
		case "coupon_get.json":
			if (p.get("id") == null) {
				break;
			}
			JSONObject c = Backend.find(b.list("coupon"), "id_N", p.get("id"));
			return c == null ? "{}" : new JSONObject(c.toString()).put("userrule_N",
					String.valueOf(Backend.filter(b.list("coupon_taken"), "coupon_id_N", p.get("id")).length())).toString();
		case "coupon_post.json":
			return take(p, "coupon_id_N", "coupon", "id_N", "bs_coupon", "couponid", -1);
		case "join_post.json":
			return take(p, "active_id_N", "active", "id_N", "bs_active", "activeid", 1);
		case "active_get.json": // the module's current event
		case "card_get.json":
		case "diy_get.json":
			JSONObject o = Backend.find(b.list(key), "bid_N", ev);
			return o == null ? "{}" : o.toString();
		case "sms_get.json":
		case "feed_get.json": // newest first
			JSONArray f = Backend.filter(b.list(key), "bid_N", ev), r = new JSONArray();
			for (int i = f.length() - 1; i >= 0; i--) {
				r.put(f.get(i));
			}
			return Backend.page(r, p).toString();
		case "feed_post.json":
			if (str(p.get("content")).trim().isEmpty() || str(p.get("bid_N")).isEmpty()) {
				return Backend.state("106");
			}
			JSONObject m = new JSONObject().put("createdate_D", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
					.put("answer", "").put("answerdate_D", "");
			for (String k : new String[] { "bid_N", "username", "telno", "mobile", "email", "content" }) {
				m.put(k, str(p.get(k)));
			}
			b.list("feed").put(m);
			return Backend.ok();
		}
		// coupon list, sms_result, call, faq, survey, diyform: the module's items, paged
		return Backend.page(Backend.filter(b.list(key), "bid_N", ev), p).toString();
	}

	/**
	 * Takes a coupon (step -1 from its number left) or joins an event (step +1 to its number of sign-ups), found by
	 * id in the module lists or the merchants' lists: once per phone, a mobile number, while any coupon is left.
	 */
	private String take(Map<String, String> p, String param, String key, String idKey, String bsKey, String bsIdKey, int step)
			throws Exception {
		String id = str(p.get(param)), phone = str(p.get("phone"));
		JSONObject o = Backend.find(b.list(key), idKey, id);
		if (o == null) {
			o = Backend.find(b.list(bsKey), bsIdKey, id);
		}
		JSONArray taken = b.list(key + "_taken");
		if (o == null || !phone.matches("1[3-9]\\d{9}")) {
			return Backend.state("106");
		}
		if (Backend.find(Backend.filter(taken, param, id), "phone", phone) != null) {
			return Backend.state("107");
		}
		String n = o.has("num_N") ? "num_N" : "num";
		if (o.has(n)) {
			int left = Backend.num(o.getString(n), 0) + step;
			if (left < 0) {
				return Backend.state("108");
			}
			o.put(n, String.valueOf(left));
		}
		taken.put(new JSONObject().put(param, id).put("username", str(p.get("username"))).put("phone", phone));
		return Backend.ok();
	}

	static String str(String s) {
		return s == null ? "" : s;
	}
}
