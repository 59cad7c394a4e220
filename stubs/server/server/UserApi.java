// Stand-in for the backend (see Backend): user accounts, the member centre and rebates. Log-in, profile,
// password, lost password, phone binding, registration by SMS code (codes "sent" go to the list "user_sms"),
// the paid-membership order, the rebate rules, cash-back, withdrawal and the four ledgers; and the invite
// host's Invite.ashx (invite codes "YQ"+uid, the invited users). Content: data/user.json.
package server;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers the account, membership, rebate and invite endpoints from lists and objects held by the
 * Backend, changing them in place. handle first looks up the caller by uid (or uuid) and drops the
 * match unless ukey (or secret) agrees; the first switch answers log-in, lost password,
 * registration, member orders, invites and the cash rules without that check, and the second
 * switch answers a matching user only. Registration runs in order: reg_phone stores a code in
 * user_sms, reg_vcode accepts only the latest code for that phone and marks it in user_verified,
 * then reg_post adds the account. price gives the cash-back of the highest spending tier reached,
 * less what was already claimed, and both ruleinfo_get and cashback_post use it.
 */
public class UserApi implements Backend.Handler {
	private final Backend b;
	private int codes = 2400;

	UserApi(Backend b) {
		this.b = b;
	}

	public static void register(Backend b) {
		b.on(new UserApi(b), "login_get.json", "userinfo.json", "userpassword.json", "userphone.json", "reg_phone.json",
				"reg_vcode.json", "reg_post.json", "memberservice_get.json", "cashpay_get.json", "ruleinfo_get.json",
				"cashrule_get.json", "cashback_post.json", "cashback_get.json", "point_get.json", "money_get.json",
				"cash_get.json", "Invite.ashx");
	}

	@Override
	public String handle(String name, Map<String, String> p) throws Exception {
		JSONArray users = b.list("user_account");
		JSONObject u = Backend.find(users, "uid", p.containsKey("uuid") ? p.get("uuid") : String.valueOf(p.get("uid")));
		if (u != null && !u.getString("ukey").equals(p.containsKey("secret") ? p.get("secret") : p.get("ukey"))) {
			u = null;
		}
		String phone = p.get("phone");
		switch (name) {
		case "login_get.json":
			u = account(p.get("account"));
			if (u == null || !u.getString("password").equals(p.get("password"))) {
				return Backend.state("106");
			}
			JSONObject o = new JSONObject(u.toString());
			o.remove("password");
			return o.toString();
		case "userpassword.json":
			u = Backend.find(users, "username", String.valueOf(p.get("account")));
			String to = empty(phone) ? p.get("email") : phone;
			if (u == null || empty(to) || !to.equals(u.optString(empty(phone) ? "email" : "phone"))) {
				return Backend.state("106");
			}
			u.put("password", send(to));
			return Backend.ok();
		case "reg_phone.json":
			if (account(phone) != null) {
				return Backend.state("107");
			}
			send(phone);
			return new JSONObject(Backend.ok()).put("phone", phone).toString();
		case "reg_vcode.json":
			if (!code(phone, p.get("code"))) {
				return Backend.state("106");
			}
			b.obj("user_verified").put(phone, "1");
			return Backend.ok();
		case "reg_post.json":
			if (!b.obj("user_verified").has(phone) || account(phone) != null || empty(p.get("password"))) {
				return Backend.state("106");
			}
			String id = b.newId();
			users.put(new JSONObject().put("uid", id).put("ukey", "k" + id).put("username", phone).put("password", p.get("password"))
					.put("truename", "").put("email", "").put("phone", phone).put("gpname", "普通会员").put("state", "1")
					.put("point", b.obj("user_cashrule").getJSONObject("Points").getString("register_point")).put("money", "0")
					.put("gender", "").put("address", "").put("alipay", "").put("card", "").put("spend", "0").put("claimed", "0"));
			return Backend.ok();
		case "memberservice_get.json":
			JSONObject orders = b.obj("user_member_order");
			String no = p.get("OrderNo");
			if (empty(no) && "querying".equals(p.get("Action"))) {
				no = "M" + b.newId();
				orders.put(no, "unpaid");
				return new JSONObject(Backend.ok()).put("OrderNo", no).toString();
			} else if (!orders.has(String.valueOf(no))) {
				return Backend.state("106");
			} else if ("paying".equals(p.get("Action"))) {
				orders.put(no, "paid");
			}
			return Backend.state(orders.getString(no).equals("paid") ? "0" : "302");
		case "Invite.ashx":
			return invite(p).toString();
		case "cashrule_get.json":
			return b.obj("user_cashrule").toString();
		}
		if (u == null) { // the rest answer a logged-in user only
			return Backend.state("106");
		}
		switch (name) {
		case "userinfo.json":
			if (!empty(p.get("newpassword"))) {
				if (!u.getString("password").equals(p.get("password"))) {
					return Backend.state("106");
				}
				u.put("password", p.get("newpassword"));
			}
			String[][] fields = { { "username", "truename" }, { "gender", "gender" }, { "address", "address" }, { "telno", "phone" },
					{ "alipay", "alipay" }, { "card", "card" } };
			for (String[] f : fields) {
				if (!empty(p.get(f[0]))) {
					u.put(f[1], p.get(f[0]));
				}
			}
			return Backend.ok();
		case "userphone.json":
			if (!code(phone, p.get("vcode")) || account(phone) != null) {
				return Backend.state("106");
			}
			u.put("phone", phone).put("state", "1");
			return Backend.ok();
		case "ruleinfo_get.json":
			return new JSONObject(Backend.ok()).put("mymoney", u.getString("spend")).put("price", String.valueOf(price(u))).toString();
		case "cashback_post.json":
			int price = price(u);
			if (price <= 0 || !String.valueOf(price).equals(p.get("money"))) {
				return Backend.state("106");
			}
			u.put("claimed", String.valueOf(Double.parseDouble(u.getString("claimed")) + price));
			u.put("money", String.format("%.2f", Double.parseDouble(u.getString("money")) + price));
			b.list("user_cashback").put(log(u, "消费返现", String.valueOf(price), "True"));
			return Backend.ok();
		case "cashpay_get.json":
			if (u.has("cashpay")) {
				return Backend.state("302");
			} else if (!"paying".equals(p.get("Action"))) {
				return Backend.ok();
			} else if (Double.parseDouble(u.getString("money")) < 100 || empty(u.optString("alipay"))) {
				return Backend.state("106");
			}
			b.list("user_cash").put(log(u, "提现到支付宝 " + u.getString("alipay"), u.getString("money"), "False"));
			u.put("cashpay", u.getString("money")).put("money", "0");
			return Backend.ok();
		default: // the ledgers: cashback_get, point_get, money_get, cash_get
			return Backend.filter(b.list("user_" + name.substring(0, name.indexOf('_'))), "uid", u.getString("uid")).toString();
		}
	}

	/** The user whose account is `a` (user name or phone), or null. */
	private JSONObject account(String a) {
		JSONArray users = b.list("user_account");
		JSONObject u = Backend.find(users, "username", String.valueOf(a));
		return u != null || empty(a) ? u : Backend.find(users, "phone", a);
	}

	/** "Sends" a new code to a phone or e-mail (kept in user_sms) and returns it. */
	private String send(String to) throws Exception {
		String c = String.valueOf(100000 + ++codes * 7919 % 900000);
		b.list("user_sms").put(new JSONObject().put("to", to).put("code", c));
		return c;
	}

	/** Whether `c` is the last code sent to `to`. */
	private boolean code(String to, String c) {
		JSONArray sms = Backend.filter(b.list("user_sms"), "to", String.valueOf(to));
		return !empty(to) && sms.length() > 0 && sms.optJSONObject(sms.length() - 1).optString("code").equals(c);
	}

	/** The cash-back of the highest tier that the user's spending reached, less what was claimed. */
	private int price(JSONObject u) throws Exception {
		JSONArray rules = b.obj("user_cashrule").getJSONArray("Rules");
		double reached = 0;
		for (int i = 0; i < rules.length(); i++) {
			if (rules.getJSONObject(i).getDouble("T_Price") <= u.getDouble("spend")) {
				reached = rules.getJSONObject(i).getDouble("A_Money");
			}
		}
		return (int) Math.max(0, reached - u.getDouble("claimed"));
	}

	private static JSONObject log(JSONObject u, String item, String amount, String ok) throws Exception {
		return new JSONObject().put("uid", u.getString("uid")).put("item", item).put("amount_N", amount).put("isok_B", ok)
				.put("createdate_D", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
	}

	/** The invite host: its token is the MD5 of the app's access_key and today's date. */
	private JSONObject invite(Map<String, String> p) throws Exception {
		StringBuilder t = new StringBuilder();
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
		for (byte x : MessageDigest.getInstance("MD5").digest((b.obj("access").getString("access_key") + day).getBytes("UTF-8"))) {
			t.append(String.format("%02x", x));
		}
		JSONObject no = new JSONObject().put("status", "0").put("message", "暂无数据");
		String user = String.valueOf(p.get("username")), method = String.valueOf(p.get("method"));
		JSONArray invites = b.list("user_invite");
		if (!t.toString().equals(p.get("token"))) {
			return no.put("message", "token error");
		} else if (method.equals("AddInvite")) {
			String c = String.valueOf(p.get("invitecode"));
			JSONObject parent = c.startsWith("YQ") ? Backend.find(b.list("user_account"), "uid", c.substring(2)) : null;
			if (parent == null || empty(parent.optString("phone")) || Backend.find(invites, "username", user) != null) {
				return no.put("message", "邀约码无效");
			}
			invites.put(new JSONObject().put("parent", parent.getString("phone")).put("username", user)
					.put("createdate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
			return no.put("status", "1").put("message", "OK");
		} else if (method.equals("GetInviteCode")) {
			JSONObject u = Backend.find(b.list("user_account"), "phone", user);
			return u == null ? no : no.put("status", "1").put("message", "YQ" + u.getString("uid"));
		}
		JSONArray mine = empty(user) ? new JSONArray() : Backend.filter(invites, "parent", user); // GetInviteByParentUserName
		return mine.length() == 0 ? no : no.put("status", "1").put("message", mine);
	}

	private static boolean empty(String s) {
		return s == null || s.length() == 0;
	}
}
