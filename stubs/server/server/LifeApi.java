// Stand-in for the backend (see Backend): local life. The merchants (life_get: list filtered by module, category,
// region and keyword, sorted by px, paged; one merchant's page by id), the category tree (life_cat_get), the regions
// (region_get), a merchant's photos (photo_get), its events, coupons and products (life_extinfo_get: the records that
// the merchant keeps in the back office, see BusinessApi) and links, and the map points of a map module (map_get).
// Content: data/life.json.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LifeApi implements Backend.Handler {
	private final Backend b;

	LifeApi(Backend b) {
		this.b = b;
	}

	public static void register(Backend b) {
		b.on(new LifeApi(b), "life_get.json", "life_cat_get.json", "region_get.json", "life_extinfo_get.json", "photo_get.json",
				"map_get.json");
	}

	@Override
	public String handle(String name, Map<String, String> p) throws Exception {
		JSONArray life = b.list("life");
		String id = str(p.get("id"));
		JSONObject m;
		switch (name) {
		case "life_cat_get.json":
			return Backend.filter(b.list("life_cat"), "eventid", p.get("eventid")).toString();
		case "region_get.json":
			return b.list("region").toString();
		case "photo_get.json": // eventid: the merchant
			return Backend.filter(b.list("life_photo"), "companyid", p.get("eventid")).toString();
		case "map_get.json":
			return Backend.filter(b.list("map_point"), "eventid", p.get("eventid")).toString();
		case "life_extinfo_get.json":
			m = Backend.find(life, "companyid", id);
			String uuid = m == null ? "-" : m.optString("uuid", "-");
			return new JSONObject().put("active", Backend.filter(b.list("bs_active"), "uuid", uuid)).put("coupon", Backend.filter(b.list("bs_coupon"), "uuid", uuid))
					.put("product", Backend.filter(b.list("bs_product"), "uuid", uuid))
					.put("link", Backend.filter(b.list("life_link"), "companyid", m == null ? "-" : id)).toString();
		}
		// life_get.json
		if (id.length() > 0) { // one merchant: {"company":{...}}, map = [longitude, latitude]
			m = Backend.find(life, "companyid", id);
			if (m == null) {
				return "{}";
			}
			JSONObject c = new JSONObject(m.toString()).put("companyid_N", id).put("bid_N", m.getString("bid")).put("map", new JSONArray());
			if (m.getString("map_lat").length() > 0) {
				c.getJSONArray("map").put(new JSONObject().put("item_id", "0").put("item_name", m.getString("map_lng")))
						.put(new JSONObject().put("item_id", "1").put("item_name", m.getString("map_lat")));
			}
			return new JSONObject().put("company", c).toString();
		}
		String ev = p.get("eventid"), sort = all(p.get("sortid")), cls = all(p.get("classid")), region = str(p.get("region"));
		List<JSONObject> r = new ArrayList<JSONObject>();
		for (int i = 0; i < life.length(); i++) {
			m = life.getJSONObject(i);
			if ((ev == null || ev.length() == 0 || ev.equals("noeventid") || ev.equals(m.getString("bid")))
					&& (sort.length() == 0 || sort.equals(m.getString("sortid"))) && (cls.length() == 0 || cls.equals(m.getString("classid")))
					&& inRegion(m.getString("region"), region)
					&& m.getString("cname").contains(str(p.get("keyword")))) {
				r.add(m);
			}
		}
		// px: discount = cheapest first, visits = most visited, comment = most commented
		final String px = str(p.get("px"));
		if (px.length() > 0) {
			Collections.sort(r, new Comparator<JSONObject>() {
				public int compare(JSONObject x, JSONObject y) {
					return px.equals("discount") ? Double.compare(x.optDouble("price"), y.optDouble("price"))
							: y.optInt(px.equals("visits") ? "visits" : "comments") - x.optInt(px.equals("visits") ? "visits" : "comments");
				}
			});
		}
		return Backend.page(new JSONArray(r), p).toString();
	}

	/**
	 * Whether region r ("省-市") lies in the region asked: "" (all), "prov-" (a province), "prov-area", or a bare province
	 * or area; named in full as picked ("云南省-大理市") or without the last 省/市 as located ("云南-大理").
	 */
	static boolean inRegion(String r, String region) {
		String q = region.replaceAll("[省市](-|$)", "$1");
		return q.length() == 0 || ("-" + r + "-").replaceAll("[省市]-", "-").contains("-" + q + (q.endsWith("-") ? "" : "-"));
	}

	/** "" for no filter ("0" means the whole category). */
	private static String all(String s) {
		return str(s).equals("0") ? "" : str(s);
	}

	private static String str(String s) {
		return s == null ? "" : s;
	}
}
