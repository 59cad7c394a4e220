// Stand-in for the backend (see Backend): the merchant back office. Merchant accounts (life_reg_cat, life_reg,
// life_login, life_resetpassword, life_password, life_info), the merchant's web pages (life_diy_link,
// life_diy_photo, qr_get) and the records kept per merchant: events, coupons, products and orders
// (life_active_post, life_coupon_post, life_product_post, life_order). Content: data/business.json.
package server;

import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusinessApi implements Backend.Handler {
	private static final String[] ORDER = { "uid", "uid", "productid", "productid", "num", "num", "price", "price",
			"username", "username", "telno", "telno", "address", "address", "postcode", "postcode", "memo", "memo" };
	private final Backend b;
	private final Random random = new Random();

	BusinessApi(Backend b) {
		this.b = b;
	}

	public static void register(Backend b) {
		b.on(new BusinessApi(b), "life_reg_cat.json", "life_reg.json", "life_login.json", "life_resetpassword.json",
				"life_password.json", "life_info.json", "life_diy_link.json", "life_diy_photo.json", "qr_get.json",
				"life_active_post.json", "life_coupon_post.json", "life_product_post.json", "life_order.json");
	}

	@Override
	public String handle(String name, Map<String, String> p) throws Exception {
		JSONArray accounts = b.list("bs_account");
		JSONObject m = Backend.find(accounts, "uuid", str(p.get("uuid")));
		switch (name) {
		case "life_reg_cat.json":
			return b.list("bs_cat").toString();
		case "life_reg.json":
			if (Backend.find(accounts, "account", str(p.get("account"))) != null) {
				return Backend.state("107");
			}
			String id = b.newId();
			accounts.put(new JSONObject().put("account", p.get("account")).put("password", p.get("password"))
					.put("uuid", "u" + id).put("secret", "s" + Long.toHexString(random.nextLong()))
					.put("cname", p.get("cname")).put("truename", p.get("truename")).put("telno", p.get("phone"))
					.put("email", p.get("email")).put("eventid", p.get("eventid")).put("address", "").put("postno", "")
					.put("cat", "").put("catname", "").put("region", "").put("map", "").put("content", ""));
			return Backend.ok();
		case "life_login.json":
			m = Backend.find(accounts, "account", str(p.get("account")));
			if (m == null || !holder(m).optString("password").equals(p.get("password"))) {
				return Backend.state("106");
			}
			JSONObject o = new JSONObject(m.toString());
			o.remove("password");
			return o.toString();
		case "life_resetpassword.json":
			m = Backend.find(accounts, "account", str(p.get("account")));
			if (m == null) {
				return Backend.state("1");
			}
			String phone = str(p.get("phone")), email = str(p.get("email"));
			if (phone.length() > 0 ? !phone.equals(m.optString("telno")) : !email.equals(m.optString("email"))) {
				return Backend.state("106");
			}
			// the one-time password goes to the phone or mailbox (the outbox user_sms) and becomes the password of the
			// account, which is also a member account of the same name (login_get), made now if there is none
			String code = String.valueOf(100000 + random.nextInt(900000));
			b.list("user_sms").put(new JSONObject().put("to", phone.length() > 0 ? phone : email).put("code", code));
			if (holder(m) == m) {
				id = b.newId();
				b.list("user_account").put(new JSONObject().put("uid", id).put("ukey", "k" + id).put("username", m.getString("account"))
						.put("truename", m.optString("truename")).put("email", m.optString("email")).put("phone", m.optString("telno"))
						.put("gpname", "普通会员").put("state", "1").put("point", "0").put("money", "0").put("gender", "")
						.put("address", m.optString("address")).put("alipay", "").put("card", "").put("spend", "0").put("claimed", "0"));
			}
			m.put("password", code);
			holder(m).put("password", code);
			return Backend.ok();
		case "life_password.json":
			if (m == null || !holder(m).optString("password").equals(p.get("password"))) {
				return Backend.state("106");
			}
			m.put("password", p.get("newpassword"));
			holder(m).put("password", p.get("newpassword"));
			return Backend.ok();
		case "life_info.json":
			if (m == null) {
				return Backend.state("106");
			}
			for (String k : new String[] { "cname", "truename", "telno", "email", "address", "postno", "cat", "region", "map", "content" }) {
				m.put(k, str(p.get(k)));
			}
			m.put("catname", catname(m.getString("cat")));
			return Backend.ok();
		case "qr_get.json":
			return new JSONObject().put("url", b.obj("bs_site").optString("qr")).toString();
		case "life_order.json":
			if (str(p.get("action")).length() == 0) { // a user's reservation of a product: an order of the product's merchant
				JSONObject pr = Backend.find(b.list("bs_product"), "productid", str(p.get("productid")));
				p.put("action", "ADD");
				return records(p, "bs_order", "orderid", pr == null ? "" : pr.getString("uuid"), ORDER);
			}
		}
		// the rest act for the merchant that uuid and secret name
		if (m == null || !m.optString("secret").equals(p.get("secret"))) {
			return Backend.state("106");
		}
		String uuid = m.getString("uuid");
		switch (name) {
		case "life_diy_link.json":
			return new JSONObject().put("diyurl", b.obj("bs_site").optString("link") + "?uuid=" + uuid).toString();
		case "life_diy_photo.json":
			return new JSONObject().put("diyurl", b.obj("bs_site").optString("photo") + "?uuid=" + uuid + "&pics=" + p.get("pics")).toString();
		case "life_active_post.json":
			return records(p, "bs_active", "activeid", uuid, "title", "title", "num", "num", "telno", "telno",
					"begintime", "begintime", "endtime", "endtime", "content", "content");
		case "life_coupon_post.json":
			return records(p, "bs_coupon", "couponid", uuid, "title", "title", "num", "num", "starttime", "starttime",
					"endtime", "endtime", "content", "content");
		case "life_product_post.json":
			return records(p, "bs_product", "productid", uuid, "name", "productname", "price", "productprice",
					"stock", "productstock", "content", "productinfo");
		default: // life_order.json
			return records(p, "bs_order", "orderid", uuid, ORDER);
		}
	}

	/** LIST, ADD, EDIT or DELETE (by eventid) one of the merchant's records; fields: record key, parameter name pairs. */
	private String records(Map<String, String> p, String key, String idKey, String uuid, String... fields) throws Exception {
		JSONArray all = b.list(key);
		String action = str(p.get("action")), id = str(p.get("eventid"));
		if (action.equals("LIST")) {
			return Backend.filter(all, "uuid", uuid).toString();
		}
		JSONObject r = null;
		int at = -1;
		for (int i = 0; i < all.length(); i++) {
			JSONObject o = all.getJSONObject(i);
			if (o.getString("uuid").equals(uuid) && o.getString(idKey).equals(id)) {
				r = o;
				at = i;
			}
		}
		if (action.equals("ADD")) {
			r = new JSONObject().put("uuid", uuid).put(idKey, b.newId()).put("picurl", "").put("imgurl", "");
			all.put(r);
		} else if (r == null || !(action.equals("EDIT") || action.equals("DELETE"))) {
			return Backend.state("106");
		} else if (action.equals("DELETE")) {
			all.remove(at);
			return Backend.ok();
		}
		for (int i = 0; i < fields.length; i += 2) {
			r.put(fields[i], str(p.get(fields[i + 1])));
		}
		return Backend.ok();
	}

	/** Where the merchant's password is kept: the member account of the same name if there is one, else the merchant. */
	private JSONObject holder(JSONObject m) {
		JSONObject u = Backend.find(b.list("user_account"), "username", m.optString("account"));
		return u != null ? u : m;
	}

	/** The titles of the life categories (life_cat_get's tree) that cat ("id" or "id-subid") names, joined by "-". */
	private String catname(String cat) {
		Object tree = b.data("life_cat");
		String[] ids = cat.split("-");
		StringBuilder s = new StringBuilder();
		for (int i = 0; tree instanceof JSONArray && i < ids.length; i++) {
			JSONObject c = Backend.find((JSONArray) tree, "id_N", ids[i]);
			if (c == null) {
				break;
			}
			s.append(i > 0 ? "-" : "").append(c.optString("title"));
			tree = c.opt("catalog");
		}
		return s.length() > 0 ? s.toString() : cat;
	}

	static String str(String s) {
		return s == null ? "" : s;
	}
}
