// Stand-in for the app's server: POST /safetyServer/<action> (form or multipart) answered with JSON, GET for the
// QR code, promotion sign-up pages and images. State lives until stop().
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class StubServer implements HttpHandler {
	private static HttpServer server;
	private static Store store;

	public static synchronized void start() {
		start(8080);
	}

	/** Starts on 127.0.0.1:port with fresh state from seed.json; does nothing if already running. */
	public static synchronized void start(int port) {
		if (server != null) return;
		try {
			String dir = System.getProperty("stubserver.dir", "stubs/server");
			store = new Store(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dir, "seed.json")),
					StandardCharsets.UTF_8)).getAsJsonObject());
			server = HttpServer.create(new InetSocketAddress(System.getProperty("stubserver.host", "127.0.0.1"), port), 0);
			server.createContext("/", new StubServer());
			server.start();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void stop() {
		HttpServer s;
		// not under the lock: stop waits for a request in flight, which needs the lock to finish
		synchronized (StubServer.class) {
			s = server;
			server = null;
		}
		if (s != null) s.stop(0);
	}

	/** The last SMS code sent to a mobile (the stand-in's text message), or null. */
	public static synchronized String smsCode(String mobile) {
		return store == null ? null : store.codes.get(mobile);
	}

	/** A copy of one of the stand-in's tables (e.g. "logins"), for tests. */
	public static synchronized java.util.List<com.google.gson.JsonObject> rows(String table) {
		return new java.util.ArrayList<com.google.gson.JsonObject>(store.t(table));
	}

	public static void main(String[] args) {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("stand-in server on 127.0.0.1:" + server.getAddress().getPort());
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		int code = 200;
		String type = "application/json;charset=UTF-8";
		byte[] out;
		try {
			String path = ex.getRequestURI().toString().replaceAll("^[a-z]+://[^/]*|\\?.*$", "").replaceAll("/+", "/");
			Map<String, String> p = new HashMap<String, String>();
			Map<String, byte[]> files = new HashMap<String, byte[]>();
			form(ex.getRequestURI().getRawQuery(), p);
			byte[] body = read(ex.getRequestBody());
			String ct = ex.getRequestHeaders().getFirst("Content-Type");
			if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, p, files);
			else form(new String(body, StandardCharsets.ISO_8859_1), p);
			String name = path.substring(path.lastIndexOf('/') + 1);
			Object r;
			synchronized (StubServer.class) {
				r = path.startsWith("/img/") ? store.image(name)
						: path.startsWith("/safetyServer/") ? store.call(name, p, files) : null;
			}
			if (r instanceof byte[]) {
				out = (byte[]) r;
				type = "image/png";
			} else if (r instanceof String) {
				out = ((String) r).getBytes(StandardCharsets.UTF_8);
				type = "text/html;charset=UTF-8";
			} else if (r != null) {
				out = ((JsonElement) r).toString().getBytes(StandardCharsets.UTF_8);
			} else {
				code = 404;
				out = "{\"status\":\"404\",\"desc\":\"未知接口\"}".getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			out = ("{\"status\":\"500\",\"desc\":\"" + String.valueOf(e).replace("\"", "'") + "\"}").getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) b.write(buf, 0, n);
		return b.toByteArray();
	}

	/** URL-encoded pairs; the first value of a repeated name wins, as a servlet's getParameter. */
	private static void form(String s, Map<String, String> p) throws IOException {
		if (s == null || s.isEmpty()) return;
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
			if (!p.containsKey(k)) p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
	}

	/** multipart/form-data: text parts into p (UTF-8), file parts into files. */
	private static void multipart(byte[] body, String ct, Map<String, String> p, Map<String, byte[]> files) {
		String b = ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
		String s = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : s.split("--" + java.util.regex.Pattern.quote(b))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0) continue;
			String head = part.substring(0, h), data = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
			String name = attr(head, "name"), file = attr(head, "filename");
			if (name == null) continue;
			byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
			if (file != null) files.put(name, bytes);
			else if (!p.containsKey(name)) p.put(name, new String(bytes, StandardCharsets.UTF_8));
		}
	}

	private static String attr(String head, String key) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}
}
