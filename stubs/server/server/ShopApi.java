// Stand-in for the backend (see Backend): the shop. The mall home (shop_mall, shop_group_get, shop_brand_get),
// categories and commodities (shop_cat_get, shop_get list and detail), merchant shops' commodities
// (shop_info_get), the cart (shop_cart, shop_cart_get), orders (shop_order from the cart, shop_buy one item,
// shop_userorder_get, shop_order_get, shop_cancelorder), the merchant's Alipay settings (shop_pay_get) and
// the payment state of an order (pay_get: only Alipay's notice, which never reaches this stand-in, marks an
// order paid). Content: data/shop.json.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopApi implements Backend.Handler {
	private final Backend b;

	ShopApi(Backend b) {
		this.b = b;
	}

	public static void register(Backend b) {
		b.on(new ShopApi(b), "shop_mall.json", "shop_group_get.json", "shop_brand_get.json", "shop_get.json",
				"shop_cat_get.json", "shop_cart.json", "shop_cart_get.json", "shop_order.json", "shop_buy.json",
				"shop_pay_get.json", "shop_userorder_get.json", "shop_order_get.json", "shop_cancelorder.json",
				"pay_get.json", "shop_info_get.json");
	}

	@Override
	public String handle(String name, Map<String, String> p) throws Exception {
		JSONArray goods = b.list("shop"), carts = b.list("shop_carts"), orders = b.list("shop_orders");
		String event = str(p.get("eventid")).equals("noeventid") ? "" : p.get("eventid");
		JSONObject o;
		switch (name) {
		case "shop_mall.json": // banners and the shop's page, the best sellers and the newest commodities
			o = new JSONObject(b.obj("shop_mall").toString());
			List<JSONObject> l = sorted(goods, "sales_N", -1);
			JSONArray hot = new JSONArray(), fresh = new JSONArray();
			for (int i = 0; i < 4 && i < l.size(); i++) {
				hot.put(brief(l.get(i)));
				fresh.put(brief(goods.getJSONObject(goods.length() - 1 - i)));
			}
			return o.put("hot", hot).put("new", fresh).toString();
		case "shop_group_get.json":
		case "shop_cat_get.json":
			return Backend.filter(b.list("shop_cat"), "bid_N", event).toString();
		case "shop_brand_get.json":
			return b.list("shop_brand").toString();
		case "shop_get.json":
			if (str(p.get("id")).length() > 0) {
				o = Backend.find(goods, "id_N", p.get("id"));
				if (o == null) {
					return "{}";
				}
				o.put("visits_N", String.valueOf(Backend.num(o.optString("visits_N"), 0) + 1));
				return o.toString();
			}
			JSONArray a = Backend.filter(goods, "bid_N", event);
			for (String k : new String[] { "sortid", "classid", "brandid" }) {
				a = Backend.filter(a, k, p.get(k));
			}
			String px = str(p.get("px")), region = str(p.get("region"));
			l = sorted(a, px.equals("price") ? "price" : px + "_N", px.equals("price") ? 1 : -1);
			a = new JSONArray();
			for (JSONObject g : l) {
				if (LifeApi.inRegion(g.optString("region"), region) || g.optString("region").length() == 0) {
					a.put(g);
				}
			}
			return Backend.page(a, p).toString();
		case "shop_info_get.json": // the commodities of merchant shops, by life category and region
			a = new JSONArray();
			for (int i = 0; i < goods.length(); i++) {
				o = goods.getJSONObject(i);
				if (o.optString("state").length() > 0 && LifeApi.inRegion(o.optString("region"), str(p.get("region")))) {
					a.put(o);
				}
			}
			return Backend.filter(a, "state", p.get("state")).toString();
		case "shop_cart.json":
			int n = Backend.num(p.get("num"), 0);
			if (str(p.get("cartkey")).length() == 0 || str(p.get("shopid")).length() == 0 || n <= 0) {
				return Backend.state("106");
			}
			for (int i = 0; i < carts.length(); i++) {
				o = carts.getJSONObject(i);
				if (o.getString("cartkey").equals(p.get("cartkey")) && o.getString("shopid").equals(p.get("shopid"))) {
					o.put("num_N", String.valueOf(Backend.num(o.getString("num_N"), 0) + n));
					return Backend.ok();
				}
			}
			carts.put(new JSONObject().put("cartkey", p.get("cartkey")).put("shopid", p.get("shopid"))
					.put("pname", p.get("pname")).put("price_N", p.get("price")).put("num_N", String.valueOf(n)));
			return Backend.ok();
		case "shop_cart_get.json":
			return str(p.get("cartkey")).length() == 0 ? "[]" : Backend.page(Backend.filter(carts, "cartkey", p.get("cartkey")), p).toString();
		case "shop_order.json": // the cart becomes an order and is emptied
		case "shop_buy.json":
			JSONArray items = new JSONArray();
			double total = 0;
			if (str(p.get("uid")).length() == 0 || str(p.get("username")).length() == 0) {
				return Backend.state("106");
			} else if (name.equals("shop_buy.json")) {
				if (str(p.get("shopid")).length() > 0 && Backend.num(p.get("num"), 0) > 0) {
					items.put(new JSONObject().put("pname", p.get("pname")).put("price", p.get("price")).put("num", p.get("num")));
				}
			} else {
				for (int i = 0; i < carts.length();) {
					o = carts.getJSONObject(i);
					if (o.getString("cartkey").equals(p.get("cartkey"))) {
						items.put(new JSONObject().put("pname", o.get("pname")).put("price", o.get("price_N")).put("num", o.get("num_N")));
						carts.remove(i);
					} else {
						i++;
					}
				}
			}
			for (int i = 0; i < items.length(); i++) {
				total += Double.parseDouble(items.getJSONObject(i).getString("price")) * Backend.num(items.getJSONObject(i).getString("num"), 0);
			}
			if (items.length() == 0) {
				return Backend.state("106");
			}
			o = new JSONObject().put("orderno", new SimpleDateFormat("yyyyMMdd").format(new Date()) + b.newId())
					.put("createdate_D", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("status", "待付款")
					.put("price", String.valueOf(total)).put("items", items);
			for (String k : new String[] { "uid", "username", "telno", "phone", "address", "message" }) {
				o.put(k, str(p.get(k)));
			}
			orders.put(o);
			return Backend.ok();
		case "shop_userorder_get.json": // the user's orders, newest first
		case "shop_order_get.json":
			a = new JSONArray();
			for (int i = orders.length() - 1; i >= 0; i--) {
				o = orders.getJSONObject(i);
				if (name.equals("shop_order_get.json") || o.getString("uid").equals(p.get("uid"))) {
					if (o.getString("orderno").equals(p.get("id"))) {
						return o.toString();
					}
					a.put(o);
				}
			}
			return str(p.get("id")).length() > 0 ? "{}" : Backend.page(a, p).toString();
		case "shop_cancelorder.json":
			o = Backend.find(orders, "orderno", str(p.get("orderno")));
			if (o == null || !o.getString("status").equals("待付款")) {
				return Backend.state("106");
			}
			o.put("status", "已取消");
			return Backend.ok();
		case "pay_get.json":
			o = Backend.find(orders, "orderno", str(p.get("orderno")));
			return Backend.state(o == null ? "106" : o.getString("status").equals("已付款") ? "0" : "302");
		default: // shop_pay_get.json
			return b.obj("shop_pay").toString();
		}
	}

	/** A commodity as the mall's product rows read it. */
	static JSONObject brief(JSONObject g) throws Exception {
		return new JSONObject().put("bid", g.get("bid_N")).put("shopid", g.get("id_N")).put("pname", g.get("pname"))
				.put("price", g.get("price")).put("imgurl", g.get("imgurl"));
	}

	/** The items ordered by the number under key, ascending (dir 1) or descending (-1). */
	static List<JSONObject> sorted(JSONArray a, final String key, final int dir) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++) {
			l.add(a.optJSONObject(i));
		}
		Collections.sort(l, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject x, JSONObject y) {
				return dir * Double.compare(x.optDouble(key, 0), y.optDouble(key, 0));
			}
		});
		return l;
	}

	static String str(String s) {
		return s == null ? "" : s;
	}
}
