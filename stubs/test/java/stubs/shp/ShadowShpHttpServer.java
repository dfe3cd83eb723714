/*
 * Stand-in for the native SHP HTTP server (com.sec.shp.sdk.http.server.HttpServer over libshp/shphttpsconnector): a
 * Robolectric shadow (listed in robolectric.properties) that serves plain HTTP on 127.0.0.1 at the given port with the
 * JDK's HTTP server. Each request reaches IHttpServerListener.handleRequest(ServerSession, payload); the answer given
 * to sendResponse (with the headers set on the session) goes back to the caller. The SSL configuration is accepted and
 * not used.
 */
package stubs.shp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import Sec.Shp.Connector.Server.ServerSession;

import com.sec.shp.sdk.http.server.HttpServer;
import com.sec.shp.sdk.http.server.IHttpServerListener;
import com.sun.net.httpserver.HttpExchange;

/**
 * Each request thread registers an exchange in ShpMessages and passes its session handle to the
 * listener. It then blocks until sendResponse fills that exchange and counts down its latch, or
 * sends status 500 once 60 seconds pass or the wait is interrupted. start and destroyServer use
 * the server and listener that createServer stored.
 */
@Implements(HttpServer.class)
public class ShadowShpHttpServer {

	private static final int NO_ANSWER = 500;

	private com.sun.net.httpserver.HttpServer server;
	private IHttpServerListener listener;

	@Implementation
	protected long createServer(boolean isUsingHost, int port, IHttpServerListener requestListener) {
		try {
			listener = requestListener;
			server = com.sun.net.httpserver.HttpServer.create(
					new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
			server.setExecutor(Executors.newCachedThreadPool());
			server.createContext("/", this::handle);
			return ShpMessages.register(this);
		} catch (IOException e) {
			requestListener.onError(-1);
			return 0;
		}
	}

	@Implementation
	protected boolean start(long handle) {
		if (handle == 0) {
			return false;
		}
		server.start();
		listener.onStarted(String.valueOf(handle));
		return true;
	}

	@Implementation
	protected void destroyServer(long handle) {
		if (handle != 0) {
			server.stop(0);
			ShpMessages.release(handle);
		}
	}

	@Implementation
	protected long getSSLConfiguration(long handle) {
		return 0;
	}

	@Implementation
	protected boolean sendResponse(long handle, long session, int responseCode, byte[] payload) {
		ShpMessages.Exchange exchange = ShpMessages.get(session);
		if (exchange == null) {
			return false;
		}
		exchange.status = responseCode;
		exchange.payload = payload;
		exchange.answered.countDown();
		return true;
	}

	private void handle(HttpExchange http) throws IOException {
		String path = http.getRequestURI().getRawPath()
				+ (http.getRequestURI().getRawQuery() == null ? "" : "?" + http.getRequestURI().getRawQuery());
		ShpMessages.Exchange exchange = new ShpMessages.Exchange(http.getRequestMethod(), path);
		for (Map.Entry<String, List<String>> header : http.getRequestHeaders().entrySet()) {
			exchange.requestHeaders.put(header.getKey(), header.getValue().get(0));
		}
		byte[] payload = ShadowShpHttpClient.readAll(http.getRequestBody());
		long session = ShpMessages.register(exchange);
		try {
			listener.handleRequest(new ServerSession(session), payload.length == 0 ? null : payload);
			if (!exchange.answered.await(60, TimeUnit.SECONDS)) {
				exchange.status = NO_ANSWER;
			}
		} catch (InterruptedException e) {
			exchange.status = NO_ANSWER;
		} finally {
			ShpMessages.release(session);
		}
		for (Map.Entry<String, String> header : exchange.responseHeaders.entrySet()) {
			http.getResponseHeaders().set(header.getKey(), header.getValue());
		}
		byte[] body = exchange.payload == null ? new byte[0] : exchange.payload;
		http.sendResponseHeaders(exchange.status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = http.getResponseBody()) {
			out.write(body);
		}
	}
}
