/*
 * Stand-in for the app's message server (messages.example, not reachable here): a small HTTP file
 * server on this machine's port 80 that serves the files of stubs/messages. The host name is
 * pointed at this machine by the JVM's hosts file, stubs/hosts (-Djdk.net.hosts.file).
 */
package ir.telvovio.besharatnia;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class MessageServer {

	private static HttpServer server;

	public static void start() throws IOException {
		final File folder = new File("stubs/messages");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
				byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	public static void stop() {
		server.stop(0);
	}
}
