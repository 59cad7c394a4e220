// Stand-in for the app's backend: the server at HttpInterface.APP_URL (http://service.example/) and the
// outside hosts that the code names (the invite host's Invite.ashx, the fixed-IP lookups). A small working
// server on 127.0.0.1 that the app reaches as its HTTP proxy (http.proxyHost/http.proxyPort): requests are
// routed by the path's last segment. Endpoints come from the area classes server.*Api, each with a static
// register(Backend); content is seeded from the data files (data/*.json), what users do is kept in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public class Backend implements HttpHandler {
	/** An endpoint: answers a request to `name` (the path's last segment, e.g. "token.json") with its parameters. */
	public interface Handler {
		String handle(String name, Map<String, String> p) throws Exception;
	}

	static final Charset UTF8 = Charset.forName("UTF-8"), LATIN1 = Charset.forName("ISO-8859-1");
	/** The file at apk_url: an empty zip. */
	static final byte[] APK = { 'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private final Map<String, Object> data = new HashMap<String, Object>();
	private HttpServer server;
	private ExecutorService pool;
	private int ids = 90000;

	/** Loads the data files, registers the endpoints of every area class and serves on a free port. */
	public static Backend start() throws Exception {
		Backend b = new Backend();
		File dir = new File(System.getProperty("backend.data", "stubs/server/data"));
		String[] files = dir.list();
		if (files == null) {
			throw new FileNotFoundException(dir.getAbsolutePath());
		}
		Arrays.sort(files);
		for (String f : files) {
			if (f.endsWith(".json")) {
				JSONObject o = new JSONObject(new String(Files.readAllBytes(new File(dir, f).toPath()), UTF8));
				for (Iterator<String> i = o.keys(); i.hasNext();) {
					String k = i.next();
					b.data.put(k, o.opt(k));
				}
			}
		}
		String[] areas = new File(Backend.class.getResource("Backend.class").toURI()).getParentFile().list();
		Arrays.sort(areas);
		for (String a : areas) {
			if (a.endsWith("Api.class")) {
				Class.forName("server." + a.substring(0, a.length() - 6)).getMethod("register", Backend.class).invoke(null, b);
			}
		}
		b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		b.server.createContext("/", b);
		b.pool = Executors.newCachedThreadPool();
		b.server.setExecutor(b.pool);
		b.server.start();
		return b;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** Registers (or replaces) the endpoints `names` answered by `h`. */
	public void on(Handler h, String... names) {
		for (String n : names) {
			handlers.put(n, h);
		}
	}

	/** The seeded or stored value under `key` (a JSONArray or JSONObject, mutable), null if none. */
	public synchronized Object data(String key) {
		return data.get(key);
	}

	public synchronized void set(String key, Object json) {
		data.put(key, json);
	}

	/** The list under `key`, created empty when absent (for what users add). */
	public synchronized JSONArray list(String key) {
		JSONArray a = (JSONArray) data.get(key);
		if (a == null) {
			data.put(key, a = new JSONArray());
		}
		return a;
	}

	/** The object under `key`, created empty when absent. */
	public synchronized JSONObject obj(String key) {
		JSONObject o = (JSONObject) data.get(key);
		if (o == null) {
			data.put(key, o = new JSONObject());
		}
		return o;
	}

	/** A new id for something a user creates. */
	public synchronized String newId() {
		return String.valueOf(++ids);
	}

	/** The items whose `field` equals `value`; all of them when value is null or "". */
	public static JSONArray filter(JSONArray a, String field, String value) {
		if (value == null || value.length() == 0) {
			return a;
		}
		JSONArray r = new JSONArray();
		for (int i = 0; i < a.length(); i++) {
			if (value.equals(a.optJSONObject(i).optString(field))) {
				r.put(a.opt(i));
			}
		}
		return r;
	}

	/** The first item whose `field` equals `value`, or null. */
	public static JSONObject find(JSONArray a, String field, String value) {
		for (int i = 0; i < a.length(); i++) {
			if (a.optJSONObject(i).optString(field).equals(value)) {
				return a.optJSONObject(i);
			}
		}
		return null;
	}

	/** The page that the params pageindex (from 1) and pagesize ask for; all items when they are absent. */
	public static JSONArray page(JSONArray a, Map<String, String> p) {
		return page(a, p.get("pageindex"), p.get("pagesize"));
	}

	public static JSONArray page(JSONArray a, String index, String size) {
		int n = num(size, a.length()), from = (Math.max(num(index, 1), 1) - 1) * n;
		JSONArray r = new JSONArray();
		for (int i = from; i >= 0 && i < a.length() && i < from + n; i++) {
			r.put(a.opt(i));
		}
		return r;
	}

	static int num(String s, int dflt) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return dflt;
		}
	}

	public static String ok() {
		return state("0");
	}

	/** The write envelope: {"State":code,"Message":"OK"} on success ("0"), else Message "Error". */
	public static String state(String code) {
		return "{\"State\":\"" + code + "\",\"Message\":\"" + (code.equals("0") ? "OK" : "Error") + "\"}";
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1);
		String type = "application/json; charset=utf-8";
		int code = 200;
		byte[] out;
		try {
			Map<String, String> p = new HashMap<String, String>();
			form(ex.getRequestURI().getRawQuery(), p);
			ByteArrayOutputStream in = new ByteArrayOutputStream();
			InputStream is = ex.getRequestBody();
			byte[] buf = new byte[8192];
			for (int n; (n = is.read(buf)) > 0;) {
				in.write(buf, 0, n);
			}
			String ct = ex.getRequestHeaders().getFirst("Content-Type");
			if (ct != null && ct.startsWith("multipart/")) {
				multipart(new String(in.toByteArray(), LATIN1), ct, p);
			} else {
				form(new String(in.toByteArray(), UTF8), p);
			}
			Handler h = handlers.get(name);
			if (name.endsWith(".png")) {
				out = png(name);
				type = "image/png";
			} else if (name.endsWith(".apk")) {
				out = APK;
				type = "application/vnd.android.package-archive";
			} else if (h == null) {
				code = 404;
				out = ("no endpoint " + path).getBytes(UTF8);
			} else {
				synchronized (this) {
					out = h.handle(name, p).getBytes(UTF8);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			out = String.valueOf(e).getBytes(UTF8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	/** Adds the pairs of a query string or url-encoded body (UTF-8). */
	static void form(String s, Map<String, String> p) throws Exception {
		if (s == null) {
			return;
		}
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		}
	}

	/** Adds the fields of a multipart body: a text field's value, or a file's name for a file. */
	static void multipart(String s, String ct, Map<String, String> p) {
		String b = ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
		Pattern f = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
		for (String part : s.split(Pattern.quote("--" + b))) {
			int h = part.indexOf("\r\n\r\n");
			Matcher m = f.matcher(h < 0 ? "" : part.substring(0, h));
			if (m.find()) {
				String v = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
				p.put(m.group(1), m.group(3) != null ? m.group(3) : new String(v.getBytes(LATIN1), UTF8));
			}
		}
	}

	/** The image served for a .png URL: a flat colour of its own, its hue spread by the name's hash (Fibonacci hashing). */
	static byte[] png(String name) throws IOException {
		BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		int[] px = new int[48 * 48];
		Arrays.fill(px, Color.HSBtoRGB((name.hashCode() * 0x9E3779B9 >>> 8) / (float) (1 << 24), 0.5f, 0.85f));
		img.setRGB(0, 0, 48, 48, px, 0, 48);
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		ImageIO.write(img, "png", o);
		return o.toByteArray();
	}
}
