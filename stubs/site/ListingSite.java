// Stand-in for the listing site, which can't be had here: a small HTTP server that serves each
// category's episode page, one block of class bg per episode, built from catalogue.txt beside
// this file (id, productId,subProductId, title; tab-separated). An unknown category id gets 404.
// The app reaches it through the JVM's proxy settings: http.proxyHost=127.0.0.1 and
// http.proxyPort=<port>. Start it from the project's root: java stubs/site/ListingSite.java [port]
package site;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class ListingSite {

	public static HttpServer start(int port, Path catalogue) throws IOException {
		List<String> rows = Files.readAllLines(catalogue, StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String id = null;
			String query = exchange.getRequestURI().getQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("id=")) {
					id = pair.substring(3);
				}
			}
			StringBuilder links = new StringBuilder();
			for (String row : rows) {
				String[] cells = row.split("\t");
				if (cells[0].equals(id)) {
					String onclick = "<a href=\"#\" onclick=\"playsting(" + cells[1] + ")\">";
					links.append("<div class=\"bg\">").append(onclick).append(cells[2]).append("</a> ")
							.append(onclick).append("播放</a></div>\n");
				}
			}
			int status = links.length() == 0 ? 404 : 200;
			byte[] body = (status == 404 ? "no such category"
					: "<html><body>\n" + links + "</body></html>")
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		start(port, Paths.get("stubs/site/catalogue.txt"));
		System.out.println("Listing site stand-in on 127.0.0.1:" + port);
	}
}
