/*
 * Stand-in for the DorneLio ad server (Command's BASE_URL, system property dornelio.base_url),
 * which cannot be had here: an HTTP server on 127.0.0.1, on a free port, answering the SDK from
 * stubs/ads/ads.json. GET ads/ answers "more" or "interstitial", GET notify/ answers "notify",
 * each with up to the number asked; POST register/, device/ and ads/ keep the reported JSON;
 * img/*.png answers a plain PNG. Switches make it answer errors (500, plain text) or no ads.
 */
package com.dornelio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdServer {
	private static HttpServer _server;
	private static String _baseUrl;
	private static final Map<String, List<String>> _received = new HashMap<String, List<String>>();
	private static volatile String _auth;
	private static volatile boolean _error;
	private static volatile boolean _noAds;

	/** Starts the server (once) and returns its base URL, e.g. "http://127.0.0.1:41234/". */
	public static synchronized String start() throws IOException {
		if (_server == null) {
			_server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			_server.createContext("/", AdServer::handle);
			_server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "AdServer");
				t.setDaemon(true);
				return t;
			}));
			_server.start();
			_baseUrl = "http://127.0.0.1:" + _server.getAddress().getPort() + "/";
		}
		return _baseUrl;
	}

	public static synchronized void stop() {
		if (_server != null) {
			_server.stop(0);
			_server = null;
		}
	}

	/** What came in as "POST path" (the JSON body) or "GET path" (the query), e.g. received("POST ads/"). */
	public static List<String> received(String request) {
		synchronized (_received) {
			return new ArrayList<String>(_received.getOrDefault(request, new ArrayList<String>()));
		}
	}

	/** The auth header of the last request. */
	public static String auth() {
		return _auth;
	}

	/** Answer every request with HTTP 500. */
	public static void answerError(boolean error) {
		_error = error;
	}

	/** Answer ad requests with no ad list at all. */
	public static void answerNoAds(boolean noAds) {
		_noAds = noAds;
	}

	/** Forget what was received and turn the switches off. */
	public static void reset() {
		synchronized (_received) {
			_received.clear();
		}
		_error = _noAds = false;
	}

	/** The packages of the apps in the ads file. */
	public static List<String> packages() throws IOException, JSONException {
		List<String> packages = new ArrayList<String>();
		JSONArray apps = apps();
		for (int i = 0; i < apps.length(); i++) {
			packages.add(apps.getJSONObject(i).getString("pkg"));
		}
		return packages;
	}

	private static JSONArray apps() throws IOException, JSONException {
		File file = new File(System.getProperty("basedir", "."), "stubs/ads/ads.json");
		return new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		String query = ex.getRequestURI().getQuery();
		String method = ex.getRequestMethod();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		_auth = ex.getRequestHeaders().getFirst("auth");
		synchronized (_received) {
			_received.computeIfAbsent(method + " " + path, k -> new ArrayList<String>())
					.add(method.equals("GET") ? (query == null ? "" : query) : body);
		}
		byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
		String type = "application/json";
		try {
			if (path.startsWith("img/")) {
				answer = png(path);
				type = "image/png";
			} else if (method.equals("GET") && !_noAds && query != null) {
				answer = ads(query);
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		if (_error) {
			answer = "Internal Server Error".getBytes(StandardCharsets.UTF_8);
			type = "text/plain";
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(_error ? 500 : 200, answer.length);
		ex.getResponseBody().write(answer);
		ex.close();
	}

	/** {"more"|"interstitial"|"notify": [up to the number asked of the apps, image URLs absolute]} */
	private static byte[] ads(String query) throws IOException, JSONException {
		JSONArray apps = apps();
		JSONObject answer = new JSONObject();
		for (String param : query.split("&")) {
			String[] kv = param.split("=", 2);
			if (kv[0].matches("more|interstitial|notify")) {
				JSONArray list = new JSONArray();
				for (int i = 0; i < apps.length() && i < Integer.parseInt(kv[1]); i++) {
					JSONObject app = apps.getJSONObject(i);
					for (String image : new String[] { "icon", "himg", "vimg" }) {
						app.put(image, _baseUrl + app.getString(image));
					}
					list.put(app);
				}
				answer.put(kv[0], list);
			}
		}
		return answer.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** One colour; banners img/h-* 480x320 and img/v-* 320x480, icons 72x72. */
	private static byte[] png(String path) throws IOException {
		int w = path.startsWith("img/h-") ? 480 : path.startsWith("img/v-") ? 320 : 72;
		int h = path.startsWith("img/h-") ? 320 : path.startsWith("img/v-") ? 480 : 72;
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		int[] pixels = new int[w * h];
		Arrays.fill(pixels, path.hashCode() & 0xffffff);
		image.setRGB(0, 0, w, h, pixels, 0, w);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
