/*
 * Stand-in for a camera behind the Wi-Fi kit gateway (a device: not rebuilt), as the RTSP proxy
 * (com.sec.smarthome.framework.service.rtsp) reaches it over remote access. The gateway stand-in hands it each
 * connection to the gateway peer that opens with a channel identity packet of type STREAM (ScsStreamSocket); after
 * that packet the channel carries raw bytes. On the channel named as its RTSP channel it answers each request with
 * the request's CSeq: DESCRIBE with an SDP of one video track, SETUP with a session and the transport it was given,
 * PLAY by sending a few RTP packets it builds on the channel named as its video RTP channel (each after its length in
 * two bytes, RFC 4571); TEARDOWN and anything else get a plain answer. The other channels carry RTCP the same way:
 * an RTCP BYE from the player ends the video stream.
 */
package stubs.gateway;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.sec.smarthome.framework.ra.protobuf.RAProtobufConstants;

import remote_access.Ra;

public class CameraStandIn {

	/** RTP packets sent on PLAY: payload type 96 (video), sequence numbers 1 to RTP_PACKETS. */
	public static final int RTP_PACKETS = 3;
	public static final int RTP_PAYLOAD = 400;
	private static final int RTCP_BYE = 203;

	private static volatile CameraStandIn current;

	private final String rtspChannel;
	private final String videoRtpChannel;
	private final Map<String, Socket> channels = new HashMap<String, Socket>();
	private final String session = Long.toString(System.nanoTime() & 0xffffff, 16);

	private CameraStandIn(String rtspChannel, String videoRtpChannel) {
		this.rtspChannel = rtspChannel;
		this.videoRtpChannel = videoRtpChannel;
	}

	/** A camera that the gateway stand-in reaches by the names of its RTSP and video RTP channels. */
	public static CameraStandIn start(String rtspChannel, String videoRtpChannel) {
		current = new CameraStandIn(rtspChannel, videoRtpChannel);
		return current;
	}

	public static void stop() {
		current = null;
	}

	/**
	 * The gateway stand-in's first read on a connection: when it is a STREAM channel identity, serves the channel until
	 * it ends and returns true; otherwise returns false and the gateway goes on as usual.
	 */
	static boolean serve(byte[] first, int n, Socket socket) throws IOException {
		CameraStandIn camera = current;
		int header = RAProtobufConstants.RA_HEADER_SIZE;
		if (camera == null || n < header || first[0] != RAProtobufConstants.PACKET_TYPE_CHANNEL_IDENTIFICATION) {
			return false;
		}
		int length = ByteBuffer.wrap(first, 2, 4).getInt();
		Ra.ChannelMessage identity;
		try {
			identity = Ra.ChannelMessage.parseFrom(Arrays.copyOfRange(first, header, header + length));
		} catch (IOException | RuntimeException e) {
			return false;
		}
		if (identity.getChannelType() != Ra.CHANNEL_TYPE.STREAM) {
			return false;
		}
		InputStream in = new SequenceInputStream(new ByteArrayInputStream(first, header + length, n - header - length),
				socket.getInputStream());
		camera.channel(identity.getChannelName(), socket, in);
		return true;
	}

	private void channel(String name, Socket socket, InputStream in) throws IOException {
		if (name.equals(rtspChannel)) {
			rtsp(in, socket.getOutputStream());
			return;
		}
		synchronized (channels) {
			channels.put(name, socket);
			channels.notifyAll();
		}
		DataInputStream packets = new DataInputStream(in);
		try {
			while (true) {
				byte[] packet = new byte[packets.readUnsignedShort()];
				packets.readFully(packet);
				if (packet.length > 1 && (packet[1] & 0xff) == RTCP_BYE) {
					Socket rtp;
					synchronized (channels) {
						rtp = channels.get(videoRtpChannel);
					}
					if (rtp != null) {
						rtp.shutdownOutput();
					}
				}
			}
		} catch (EOFException e) {
			// the app closed the channel
		}
	}

	private void rtsp(InputStream in, OutputStream out) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
		String requestLine;
		while ((requestLine = reader.readLine()) != null) {
			if (requestLine.isEmpty()) {
				continue;
			}
			Map<String, String> headers = new HashMap<String, String>();
			String line;
			while ((line = reader.readLine()) != null && !line.isEmpty()) {
				int colon = line.indexOf(':');
				if (colon > 0) {
					headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
				}
			}
			String[] parts = requestLine.split(" ");
			String method = parts[0];
			String uri = parts.length > 1 ? parts[1] : "";
			StringBuilder answer = new StringBuilder("RTSP/1.0 200 OK\r\nCSeq: ").append(headers.get("cseq")).append("\r\n");
			String body = "";
			if (method.equals("DESCRIBE")) {
				body = "v=0\r\no=- " + session + " 1 IN IP4 127.0.0.1\r\ns=Camera\r\nt=0 0\r\nm=video 0 RTP/AVP 96\r\n"
						+ "a=rtpmap:96 H264/90000\r\na=control:trackID=1\r\n";
				answer.append("Content-Base: ").append(uri).append("\r\nContent-Type: application/sdp\r\n");
			} else if (method.equals("SETUP")) {
				answer.append("Transport: ").append(headers.get("transport")).append(";server_port=6970-6971\r\n");
				answer.append("Session: ").append(session).append("\r\n");
			} else if (method.equals("PLAY") || method.equals("TEARDOWN")) {
				answer.append("Session: ").append(session).append("\r\n");
			} else if (!method.equals("OPTIONS")) {
				answer = new StringBuilder("RTSP/1.0 501 Not Implemented\r\nCSeq: ").append(headers.get("cseq")).append("\r\n");
			} else {
				answer.append("Public: OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN\r\n");
			}
			answer.append("Content-Length: ").append(body.length()).append("\r\n\r\n").append(body);
			out.write(answer.toString().getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
			if (method.equals("PLAY")) {
				play();
			}
		}
	}

	/** Sends the stream on the video RTP channel. */
	private void play() throws IOException {
		Socket rtp;
		synchronized (channels) {
			long end = System.currentTimeMillis() + 5000;
			while ((rtp = channels.get(videoRtpChannel)) == null && System.currentTimeMillis() < end) {
				try {
					channels.wait(100);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
		if (rtp == null) {
			return;
		}
		DataOutputStream out = new DataOutputStream(rtp.getOutputStream());
		for (int seq = 1; seq <= RTP_PACKETS; seq++) {
			ByteBuffer packet = ByteBuffer.allocate(12 + RTP_PAYLOAD);
			packet.put((byte) 0x80).put((byte) 96).putShort((short) seq).putInt(seq * 3000).putInt(0x5ca1ab1e);
			while (packet.hasRemaining()) {
				packet.put((byte) seq);
			}
			out.writeShort(packet.capacity());
			out.write(packet.array());
			out.flush();
		}
	}
}
