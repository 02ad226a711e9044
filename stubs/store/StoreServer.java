// Stand-in for the store's web API and picture servers, which can't be had here. It answers every
// host name the app calls, over http on port 80 and https on port 443, from the catalogue file:
//   GET /api/v1|v2/LIST/LIMIT/OFFSET  LIMIT rows from OFFSET of apps, featured, top-apps or a category
//   GET /api/v1|v2/apps/id/APPID      one row for each screenshot of that app
//   GET /img/RRGGBB.png               a plain picture of that colour
// Run: java StoreServer.java CATALOGUE KEYSTORE PASSWORD (stubs/store/run starts it for a command).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StoreServer {

	static final String PICTURES = "http://appstore.example/img/";
	static final int APPID = 0, TITLE = 1, SHORTDESC = 2, CONTENT = 3, ICON = 4, BANNER = 5, SHOTS = 6,
			CATEGORIES = 7, FEATURED = 8, RANK = 9, LINK = 10;
	static List<String[]> apps = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		System.setProperty("java.awt.headless", "true");
		System.setProperty("sun.net.httpserver.maxReqTime", "30");
		System.setProperty("sun.net.httpserver.maxRspTime", "30");
		for (String line : Files.readAllLines(Path.of(args[0]))) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				apps.add(line.split("\t"));
			}
		}
		KeyStore keys = KeyStore.getInstance("PKCS12");
		keys.load(new FileInputStream(args[1]), args[2].toCharArray());
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, args[2].toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		for (HttpServer server : List.of(HttpServer.create(new InetSocketAddress(80), 0), https)) {
			server.createContext("/", StoreServer::answer);
			server.start();
		}
		System.out.println("store stand-in: " + apps.size() + " apps on ports 80 and 443");
	}

	static void answer(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		byte[] body = null;
		String type = "application/json";
		try {
			if (path.length == 3 && path[1].equals("img") && path[2].matches("[0-9A-Fa-f]{6}\\.png")) {
				body = picture(Integer.parseInt(path[2].substring(0, 6), 16));
				type = "image/png";
			} else if (path.length == 6 && path[1].equals("api") && path[2].matches("v[12]")) {
				List<String> rows = path[3].equals("apps") && path[4].equals("id") ? details(path[5])
						: list(path[3]).skip(Long.parseLong(path[5])).limit(Long.parseLong(path[4]))
								.map(StoreServer::row).collect(Collectors.toList());
				body = ("{\"result\":[" + String.join(",", rows) + "]}").getBytes(StandardCharsets.UTF_8);
			}
		} catch (NumberFormatException e) {
			body = null;
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	/** The apps of a list: all, the featured ones, all by rank, or those of a category (any case). */
	static Stream<String[]> list(String name) {
		switch (name) {
		case "apps":
			return apps.stream();
		case "featured":
			return apps.stream().filter(app -> app[FEATURED].equals("yes"));
		case "top-apps":
			return apps.stream().sorted(Comparator.comparingInt(app -> Integer.parseInt(app[RANK])));
		default:
			return apps.stream().filter(app -> Stream.of(app[CATEGORIES].split(",")).anyMatch(name::equalsIgnoreCase));
		}
	}

	static String row(String[] app) {
		return "{" + field("appid", app[APPID]) + "," + field("title", app[TITLE]) + ","
				+ field("shortdesc", app[SHORTDESC]) + "," + field("icon", PICTURES + app[ICON] + ".png") + ","
				+ field("thumbnail", PICTURES + app[BANNER] + ".png") + "}";
	}

	/** One row a screenshot; the categories as a JSON array in a string, "&" written as "&amp;". */
	static List<String> details(String appid) {
		List<String> rows = new ArrayList<>();
		for (String[] app : apps) {
			if (!app[APPID].equals(appid)) {
				continue;
			}
			String category = Stream.of(app[CATEGORIES].split(","))
					.map(name -> "\"" + name.replace("&", "&amp;") + "\"").collect(Collectors.joining(",", "[", "]"));
			for (String shot : app[SHOTS].split(",")) {
				rows.add("{" + field("image", PICTURES + shot + ".png") + "," + field("title", app[TITLE]) + ","
						+ field("content", app[CONTENT]) + "," + field("thumbnail", PICTURES + app[BANNER] + ".png")
						+ "," + field("category", category) + "," + field("button1", app[LINK]) + ","
						+ field("button2", "") + "," + field("button3", "") + "}");
			}
		}
		return rows;
	}

	static String field(String key, String value) {
		StringBuilder json = new StringBuilder("\"" + key + "\":\"");
		for (char c : value.toCharArray()) {
			if (c == '"' || c == '\\') {
				json.append('\\').append(c);
			} else if (c < ' ') {
				json.append(String.format("\\u%04x", (int) c));
			} else {
				json.append(c);
			}
		}
		return json.append('"').toString();
	}

	static byte[] picture(int rgb) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, 64, 64);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}
}
