// Stand-in for the backend (see Backend): the endpoints of the start. token.json, app_get.json (the app's
// settings and the licence server's status: the term has expired), appdown_get.json, part_get.json (the
// home's groups and their modules) and index_get.json (the home banner). Content: data/start.json.
package server;

import java.util.Map;

import org.json.JSONObject;

public class StartApi implements Backend.Handler {
	/** The licence server's appstatus, equal to the app's string resource statleyno: the term has expired. */
	public static final String EXPIRED = "0";
	private final Backend b;
	private int tokens;

	StartApi(Backend b) {
		this.b = b;
	}

	public static void register(Backend b) {
		b.on(new StartApi(b), "token.json", "app_get.json", "appdown_get.json", "part_get.json", "index_get.json");
	}

	@Override
	public String handle(String name, Map<String, String> p) throws Exception {
		switch (name) {
		case "token.json":
			JSONObject a = b.obj("access"), o = new JSONObject().put("appid", "").put("token", "");
			if (a.optString("access_id").equals(p.get("access_id")) && a.optString("access_key").equals(p.get("access_key"))) {
				o.put("appid", a.getString("appid")).put("token", "tk" + (++tokens));
			}
			return o.toString();
		case "app_get.json":
			return new JSONObject(b.obj("app").toString()).put("appstatus", EXPIRED).toString();
		case "appdown_get.json":
			b.list("appdown").put(String.valueOf(p.get("data")));
			return Backend.ok();
		case "part_get.json":
			return b.list("part").toString();
		default: // index_get.json: the first `offset` hot items
			return Backend.page(b.list("index"), "1", p.get("offset")).toString();
		}
	}
}
