/*
 * Stand-in for the Wi-Fi kit gateway on the LAN (a device: not rebuilt): plain HTTP on 127.0.0.1 at a free port,
 * answered from a GatewayModel. The app reaches it when it is not in remote-access mode, at the address given to
 * SgwConfig.setGwAddress (address()).
 */
package stubs.gateway;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class GatewayLan {

	public final GatewayModel model;
	private final HttpServer server;

	private GatewayLan(GatewayModel model) throws IOException {
		this.model = model;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
		server.createContext("/", this::answer);
		server.start();
	}

	/** Serves model on a free loopback port. */
	public static GatewayLan start(GatewayModel model) throws IOException {
		return new GatewayLan(model);
	}

	public void stop() {
		server.stop(0);
	}

	/** The gateway's base address, as the app's setting takes it. */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void answer(HttpExchange http) throws IOException {
		ByteArrayOutputStream in = new ByteArrayOutputStream();
		try (InputStream body = http.getRequestBody()) {
			body.transferTo(in);
		}
		GatewayModel.Reply reply = model.handle(http.getRequestMethod(), http.getRequestURI().toString(),
				in.toString(StandardCharsets.UTF_8));
		byte[] content = reply.content();
		http.getResponseHeaders().set("Content-Type", reply.bytes != null ? "application/octet-stream" : "application/json");
		http.getResponseHeaders().set("X-API-Version", "v1.5.0");
		http.sendResponseHeaders(reply.status, content.length == 0 ? -1 : content.length);
		try (OutputStream out = http.getResponseBody()) {
			out.write(content);
		}
	}
}
