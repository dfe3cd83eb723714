/*
 * Stand-in for the Wi-Fi kit gateway as a remote-access peer (a device: not rebuilt). It listens on 127.0.0.1; the
 * secLib stand-in (stubs.seclib.ShadowSecLibJNI) connects a loopback TCP socket to it for each connection the app
 * opens to the gateway peer. It reads the app's RA frames with the project's own RA classes (RAProtobufOperation:
 * RAPT_DecodingRequest), answers each HTTP request from GatewayModel, and writes the answer back as RA response
 * frames (RAPT_EncodingResponse). A connection that opens as a stream channel goes to the camera (CameraStandIn).
 * A notification for "scs://<peer>/notifications" goes the other way: the gateway
 * opens a connection to the app peer through the secLib stand-in and POSTs it as an RA request.
 */
package stubs.gateway;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import com.sec.smarthome.framework.ra.ChannelConfig;
import com.sec.smarthome.framework.ra.protobuf.RAProtobufConstants;
import com.sec.smarthome.framework.ra.protobuf.RAProtobufOperation;
import com.sec.smarthome.framework.ra.protobuf.RAProtobufParsingOutput;

import stubs.seclib.ShadowSecLibJNI;

public class GatewayStandIn implements GatewayModel.NotificationSink {

	/** The gateway's peer id and group, as the host app passes them (remoteDevicePeerId, groupId). */
	public static final String PEER_ID = "GATEWAY-PEER-1";
	public static final String GROUP_ID = "GROUP-1";

	private static volatile GatewayStandIn current;

	public final GatewayModel model = new GatewayModel();
	private final ServerSocket server;
	private volatile boolean online = true;

	private GatewayStandIn() throws IOException {
		server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		model.setNotificationSink(this);
		Thread accept = new Thread(this::acceptLoop, "gateway-stand-in");
		accept.setDaemon(true);
		accept.start();
	}

	/** Starts a gateway with a fresh seed; the secLib stand-in reaches it as the peer PEER_ID. */
	public static synchronized GatewayStandIn start() throws IOException {
		stop();
		current = new GatewayStandIn();
		return current;
	}

	public static synchronized void stop() {
		if (current != null) {
			try {
				current.server.close();
			} catch (IOException e) {
				// closing anyway
			}
			current = null;
		}
	}

	public static GatewayStandIn current() {
		return current;
	}

	public int port() {
		return server.getLocalPort();
	}

	/** Whether the gateway peer shows as online in the group (false: it does not answer). */
	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				final Socket s = server.accept();
				Thread t = new Thread(() -> serve(s), "gateway-connection");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/** One connection: RA request frames in, RA response frames out, until the app closes it. */
	private void serve(Socket s) {
		RAProtobufOperation ra = new RAProtobufOperation(RAProtobufConstants.RA_HEADER_SIZE);
		byte[] buf = new byte[8192];
		try (Socket socket = s) {
			InputStream in = socket.getInputStream();
			OutputStream out = socket.getOutputStream();
			int n;
			while ((n = in.read(buf)) > 0) {
				if (CameraStandIn.serve(buf, n, socket)) {
					return;
				}
				RAProtobufParsingOutput request = ra.getDecodedBuffer(buf, 0, n, false);
				if (request.resultCode != RAProtobufParsingOutput.RESULTCODE_SUCCESS || request.buffer == null) {
					continue;
				}
				HttpMessage http = HttpMessage.parse(request.buffer);
				String[] line = http.startLine.split(" ");
				GatewayModel.Reply reply = model.handle(line[0], line[1], http.body);
				byte[] response = HttpMessage.response(reply.status, reply.bytes != null ? "application/octet-stream" : "application/json",
						reply.content());
				RAProtobufParsingOutput frames = ra.getEncodedBuffer(ChannelConfig.getChannelName(ChannelConfig.CHANNEL_TYPE_REST),
						ChannelConfig.CHANNEL_TYPE_REST, RAProtobufConstants.PACKET_TYPE_RESPONSE, null, null, response, 0,
						response.length, false);
				out.write(frames.buffer);
				out.flush();
			}
		} catch (IOException e) {
			// the app closed the connection
		}
	}

	/** POSTs a notification to the app peer over a connection the gateway opens through secLib. */
	@Override
	public void send(String notificationURI, String body) {
		if (!notificationURI.startsWith("scs://")) {
			return;
		}
		byte[] content = body.getBytes(StandardCharsets.UTF_8);
		String head = "POST //" + PEER_ID + "//notifications HTTP/1.1\r\nHost: " + PEER_ID + "\r\nContent-Type: application/json\r\nContent-Length: "
				+ content.length + "\r\n\r\n";
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		request.write(head.getBytes(StandardCharsets.UTF_8), 0, head.length());
		request.write(content, 0, content.length);
		byte[] bytes = request.toByteArray();
		try (Socket socket = ShadowSecLibJNI.connectFromPeer(PEER_ID, GROUP_ID)) {
			RAProtobufOperation ra = new RAProtobufOperation(RAProtobufConstants.RA_HEADER_SIZE);
			RAProtobufParsingOutput frames = ra.getEncodedBuffer(ChannelConfig.getChannelName(ChannelConfig.CHANNEL_TYPE_NOTIFICATION),
					ChannelConfig.CHANNEL_TYPE_NOTIFICATION, RAProtobufConstants.PACKET_TYPE_REQUEST, "/notifications", "POST", bytes, 0,
					bytes.length, false);
			socket.getOutputStream().write(frames.buffer);
			socket.getOutputStream().flush();
			socket.setSoTimeout(5000);
			byte[] buf = new byte[1024];
			int n;
			while ((n = socket.getInputStream().read(buf)) > 0) {
				RAProtobufParsingOutput answer = ra.getDecodedBuffer(buf, 0, n, false);
				if (answer.resultCode == RAProtobufParsingOutput.RESULTCODE_SUCCESS && answer.buffer != null) {
					break;
				}
			}
		} catch (IOException e) {
			model.requests.add("NOTIFY-FAILED " + notificationURI + " " + e);
		}
	}

	/** A whole HTTP message: start line, and the body after the blank line. */
	static class HttpMessage {
		String startLine;
		String body;

		static HttpMessage parse(byte[] bytes) {
			String text = new String(bytes, StandardCharsets.UTF_8);
			HttpMessage m = new HttpMessage();
			int end = text.indexOf("\r\n\r\n");
			m.startLine = text.substring(0, text.indexOf("\r\n"));
			m.body = end < 0 ? "" : text.substring(end + 4);
			return m;
		}

		static byte[] response(int status, String contentType, byte[] content) {
			String head = "HTTP/1.1 " + status + (status < 300 ? " OK" : " Error") + "\r\nContent-Type: " + contentType + "\r\n"
					+ "X-API-Version: v1.5.0\r\nContent-Length: " + content.length + "\r\n\r\n";
			byte[] h = head.getBytes(StandardCharsets.UTF_8);
			byte[] all = new byte[h.length + content.length];
			System.arraycopy(h, 0, all, 0, h.length);
			System.arraycopy(content, 0, all, h.length, content.length);
			return all;
		}
	}
}
