package com.sec.smarthome.framework.service.rtsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sec.smarthome.framework.ra.IScsManager;
import com.sec.smarthome.framework.ra.NetworkTraversal;
import com.sec.smarthome.framework.security.AppContext;
import com.solvalor.seclib.PeerInfo;

import stubs.gateway.CameraStandIn;
import stubs.gateway.GatewayStandIn;

/**
 * The RTSP proxy as a library caller uses it: RtspProxyProvider sets up a proxy to a camera behind the gateway, reached through
 * remote access (secLib stand-in, gateway stand-in, camera stand-in on 127.0.0.1); the test is the media player.
 */
@RunWith(RobolectricTestRunner.class)
public class RtspProxyProviderTest {
	private final InetAddress loopback = InetAddress.getLoopbackAddress();
	/**
	 * Stays -1 until addServer succeeds, which tells stop that there is no proxy to delete.
	 */
	private int key = -1;

	@Before
	public void logIn() throws Exception {
		GatewayStandIn.start();
		CameraStandIn.start("rtsp-1", "rtp-video-1");
		AppContext.init(RuntimeEnvironment.getApplication());
		NetworkTraversal.getInstance().setScsUserCallbackHandler(new IScsManager.IScsUserCallbackHandler() {
			@Override
			public void presConnNotify() {
			}

			@Override
			public int presDisconnNotify(int errorCode) {
				return 0;
			}

			@Override
			public void onGroupPeerStatusChanged(PeerInfo peerInfo) {
			}
		});
		NetworkTraversal.getInstance().initializeScs(GatewayStandIn.GROUP_ID, "guid", "APP-PEER-1", 5058, "token", "secret",
				0, 0, "app", "instance", "user@example.com", "GB", 0, 0);
	}

	@After
	public void stop() {
		if (key >= 0) {
			RtspProxyProvider.deleteServer(key);
		}
		CameraStandIn.stop();
		GatewayStandIn.stop();
	}

	/** One RTSP message: the header block and as many body bytes as Content-Length says. */
	private static String exchange(Socket rtsp, String request) throws Exception {
		// ISO-8859-1 maps each char to one byte, so string lengths equal byte counts, which the
		// Content-Length arithmetic relies on.
		rtsp.getOutputStream().write(request.getBytes(StandardCharsets.ISO_8859_1));
		InputStream in = rtsp.getInputStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		// -1 while the header block is still incomplete; after that, the total message length
		// expected.
		int body = -1;
		while (body < 0 || answer.size() < body) {
			// Reading one byte at a time stops exactly at the end of this message, so the next
			// answer's bytes are never consumed. At end of stream, whatever was read is returned.
			int b = in.read();
			if (b < 0) {
				break;
			}
			answer.write(b);
			String text = answer.toString(StandardCharsets.ISO_8859_1);
			if (body < 0 && text.endsWith("\r\n\r\n")) {
				int at = text.indexOf("Content-Length: ");
				// 16 is the length of "Content-Length: ". For example, a 120-char header block
				// with Content-Length 150 gives body 270, so 150 more bytes are read. With no such
				// header, body equals the header length and the loop ends.
				body = text.length() + (at < 0 ? 0 : Integer.parseInt(text.substring(at + 16, text.indexOf("\r\n", at))));
			}
		}
		return answer.toString(StandardCharsets.ISO_8859_1);
	}

	private static String header(String message, String name) {
		// The +2 skips ": "; the header must be present in the message.
		int at = message.indexOf(name + ": ") + name.length() + 2;
		return message.substring(at, message.indexOf("\r\n", at));
	}

	/** DESCRIBE, SETUP, PLAY and TEARDOWN reach the camera and come back; its RTP reaches the player's port. */
	@Test
	public void playerGetsTheCameraAnswersAndStream() throws Exception {
		key = RtspProxyProvider.addServer(RuntimeEnvironment.getApplication(), GatewayStandIn.PEER_ID, GatewayStandIn.GROUP_ID,
				"rtsp-1", "rtcp-video-1", "rtp-video-1", "rtcp-audio-1", "rtp-audio-1");
		assertTrue(key >= 0);
		String uri = RtspProxyProvider.getStreamingUri(key);
		// connectChannel returns 1 once the channel to the camera is open.
		assertEquals(1, RtspProxyProvider.connectChannel(key, uri));
		assertTrue(RtspProxyProvider.getConnectionState(key));

		URI proxy = new URI(uri);
		try (Socket rtsp = new Socket(proxy.getHost(), proxy.getPort()); DatagramSocket rtp = new DatagramSocket(0, loopback)) {
			rtsp.setSoTimeout(10000);
			rtp.setSoTimeout(10000);
			String describe = exchange(rtsp, "DESCRIBE " + uri + " RTSP/1.0\r\nCSeq: 2\r\nAccept: application/sdp\r\n\r\n");
			assertTrue(describe, describe.startsWith("RTSP/1.0 200 OK\r\nCSeq: 2\r\n"));
			int control = describe.indexOf("a=control:") + 10;
			String track = describe.substring(control, describe.indexOf("\r\n", control));

			// The proxy takes the track name after "//" in the SETUP URI
			int port = rtp.getLocalPort();
			// The player asks for RTP at its socket's port and RTCP at the next port.
			String setup = exchange(rtsp, "SETUP " + uri + "//" + track + " RTSP/1.0\r\nCSeq: 3\r\n"
					+ "Transport: RTP/AVP;unicast;client_port=" + port + "-" + (port + 1) + "\r\n\r\n");
			assertTrue(setup, setup.startsWith("RTSP/1.0 200 OK\r\nCSeq: 3\r\n"));
			String transport = header(setup, "Transport");
			// The proxy must echo the player's client ports and add its own server ports.
			assertTrue(transport, transport.contains("client_port=" + port + "-" + (port + 1) + ";server_port="));
			String session = header(setup, "Session");

			String play = exchange(rtsp, "PLAY " + uri + " RTSP/1.0\r\nCSeq: 4\r\nSession: " + session + "\r\n\r\n");
			assertTrue(play, play.startsWith("RTSP/1.0 200 OK\r\nCSeq: 4\r\n"));
			// Each packet must be 12 + 400 bytes, with payload type 96 in byte 1, the big-endian
			// sequence number in bytes 2-3, and a last payload byte equal to that number.
			for (int seq = 1; seq <= CameraStandIn.RTP_PACKETS; seq++) {
				DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
				rtp.receive(packet);
				byte[] data = packet.getData();
				assertEquals(12 + CameraStandIn.RTP_PAYLOAD, packet.getLength());
				assertEquals(96, data[1]);
				assertEquals(seq, ((data[2] & 0xff) << 8) | (data[3] & 0xff));
				assertEquals(seq, data[12 + CameraStandIn.RTP_PAYLOAD - 1]);
			}

			// The player's RTCP BYE, sent to the RTCP port the proxy answered, ends the camera's stream
			int rtcpPort = Integer.parseInt(transport.substring(transport.lastIndexOf('-') + 1));
			byte[] bye = {(byte) 0x81, (byte) 203, 0, 1, 1, 2, 3, 4};
			rtp.send(new DatagramPacket(bye, bye.length, loopback, rtcpPort));
			// TEARDOWN is sent after the BYE, so the camera's video stream has already ended when
			// the proxy handles it.
			String teardown = exchange(rtsp, "TEARDOWN " + uri + " RTSP/1.0\r\nCSeq: 5\r\nSession: " + session + "\r\n\r\n");
			assertTrue(teardown, teardown.startsWith("RTSP/1.0 200 OK\r\nCSeq: 5\r\n"));
		}
	}
}
