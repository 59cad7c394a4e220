// Stand-in for the backend (see Backend): the home screens' own endpoint service_get.json (the city portal's
// featured services). Content: data/home.json.
package server;

import java.util.Map;

public class HomeApi implements Backend.Handler {
	private final Backend b;

	HomeApi(Backend b) {
		this.b = b;
	}

	public static void register(Backend b) {
		b.on(new HomeApi(b), "service_get.json");
	}

	@Override
	public String handle(String name, Map<String, String> p) throws Exception {
		return Backend.filter(b.list("service"), "eventid", p.get("eventid")).toString();
	}
}
