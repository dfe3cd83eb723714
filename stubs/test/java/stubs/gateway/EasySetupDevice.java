/*
 * Stand-in for a new device in easy setup (a device: not rebuilt), plain HTTP on 127.0.0.1 at the SHP port (8888) that
 * the app asks a device on its soft AP at. Handed the
 * home AP (PUT /devices/<id>/configuration/networks/<id>), it keeps it, posts its own details ({"Device":...}) to the
 * phone's notification address at /devices, joins the home AP and announces itself there over SSDP (NOTIFY to the
 * ssdp.group.addr setting, port 1900) until stopped. Once on the home AP it issues a device token to the phone that
 * asks (GET /devicetoken/?UUID=<phone>) and keeps the cloud devices service's id and token it is given (GET/PUT /samiinfo).
 */
package stubs.gateway;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class EasySetupDevice {
	private static final ObjectMapper JSON = new ObjectMapper();

	public final String uuid;
	public final String name;
	/** Every request received, as "METHOD /path?query body". */
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	/** The home AP it was handed (the "WiFi" object), null before. */
	public volatile JsonNode homeAp;
	/** The cloud devices service's registration it was given ({"did":..,"token":..}). */
	public final ObjectNode sami = JSON.createObjectNode();
	/** The port a device serves SHP at. */
	public static final int PORT = 8888;
	private final String phoneNotificationAddress;
	private final String schema;
	private final HttpServer server;
	private volatile boolean running = true;

	/**
	 * phoneNotificationAddress: the phone's notification server ("http://127.0.0.1:port"); schema: the SHP device
	 * type it announces (urn:schema).
	 */
	public EasySetupDevice(String uuid, String name, String phoneNotificationAddress, String schema) throws IOException {
		this.uuid = uuid;
		this.name = name;
		this.phoneNotificationAddress = phoneNotificationAddress;
		this.schema = schema;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 50);
		server.createContext("/", this::answer);
		server.start();
	}

	public String address() {
		return "http://127.0.0.1:" + PORT;
	}

	public void stop() {
		running = false;
		server.stop(0);
	}

	private void answer(HttpExchange http) throws IOException {
		ByteArrayOutputStream in = new ByteArrayOutputStream();
		try (InputStream body = http.getRequestBody()) {
			body.transferTo(in);
		}
		String method = http.getRequestMethod();
		String path = http.getRequestURI().getPath().replaceAll("/+$", "");
		String query = http.getRequestURI().getQuery();
		String text = in.toString(StandardCharsets.UTF_8);
		requests.add(method + " " + http.getRequestURI() + (text.isEmpty() ? "" : " " + text.replaceAll("\\s", "")));
		int status = 200;
		String reply = null;
		if (method.equals("PUT") && path.matches("/devices/[^/]+/configuration/networks/[^/]+")) {
			JsonNode wifi = JSON.readTree(text).path("Network").path("WiFi");
			if (wifi.path("ssid").asText().isEmpty()) {
				status = 400;
			} else {
				homeAp = wifi;
				new Thread(this::joinHomeAp).start();
			}
		} else if (method.equals("GET") && path.equals("/devicetoken") && query != null && query.startsWith("UUID=")) {
			if (homeAp == null) {
				status = 403;
			} else {
				String token = UUID.nameUUIDFromBytes((uuid + "/" + query.substring(5)).getBytes(StandardCharsets.UTF_8)).toString();
				reply = JSON.createObjectNode().put("DeviceToken", token).toString();
			}
		} else if (path.equals("/samiinfo") && method.equals("GET")) {
			reply = JSON.createObjectNode().set("Sami", sami).toString();
		} else if (path.equals("/samiinfo") && method.equals("PUT")) {
			sami.setAll((ObjectNode) JSON.readTree(text).path("Sami"));
		} else {
			status = 404;
		}
		byte[] content = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
		http.getResponseHeaders().set("Content-Type", "application/json");
		http.getResponseHeaders().set("X-API-Version", "v1.5.0");
		http.sendResponseHeaders(status, content.length == 0 ? -1 : content.length);
		try (OutputStream out = http.getResponseBody()) {
			out.write(content);
		}
	}

	/** Posts its details to the phone, then (on the home AP) announces itself every 200 ms until stopped. */
	private void joinHomeAp() {
		try {
			HttpURLConnection post = (HttpURLConnection) new URL(phoneNotificationAddress + "/devices").openConnection();
			post.setRequestMethod("POST");
			post.setDoOutput(true);
			ObjectNode device = JSON.createObjectNode();
			device.putObject("Device").put("id", "0").put("uuid", uuid).put("name", name);
			try (OutputStream out = post.getOutputStream()) {
				out.write(device.toString().getBytes(StandardCharsets.UTF_8));
			}
			post.getResponseCode();
			byte[] notice = ("NOTIFY * HTTP/1.1\r\nHOST: 127.0.0.1:1900\r\nCACHE-CONTROL: max-age=1800\r\nLOCATION: "
					+ address() + "/\r\nNT: urn:" + schema + "\r\nNTS: ssdp:alive\r\nSERVER: Stand-in/1.0 UPnP/1.0\r\n"
					+ "USN: uuid:" + uuid + "::urn:" + schema + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
			InetAddress group = InetAddress.getByName(System.getProperty("ssdp.group.addr", "239.255.255.250"));
			try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
				while (running) {
					socket.send(new DatagramPacket(notice, notice.length, group, 1900));
					Thread.sleep(200);
				}
			}
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
