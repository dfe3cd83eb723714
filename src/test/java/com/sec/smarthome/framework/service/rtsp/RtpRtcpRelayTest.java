/*
 * Tests that RTPDataReceiver forwards RTP frames from a stream to a UDP port, and that
 * RTCPDataTransfer relays RTCP both ways between a stream and a UDP socket. Each test gets a fresh
 * loopback datagram socket playing the media player and a connected TCP pair: the camera end
 * writes, and the proxySide end is handed to the code under test. Frames on the stream carry a
 * two-byte length prefix. Each test starts the relay on its own thread, checks what arrives, then
 * ends the thread and checks that it stopped.
 */
package com.sec.smarthome.framework.service.rtsp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The RTP and RTCP relays between a camera channel (a stream, here a loopback TCP pair standing in
 * for the remote-access channel) and a media player's UDP ports on this device.
 */
@RunWith(RobolectricTestRunner.class)
public class RtpRtcpRelayTest {
	private final InetAddress loopback = InetAddress.getLoopbackAddress();
	private DatagramSocket player;
	private Socket camera;
	private Socket proxySide;

	@Before
	public void setUp() throws Exception {
		player = new DatagramSocket(0, loopback);
		// Without a timeout, a receive for a packet that never arrives would hang the test instead
		// of failing it.
		player.setSoTimeout(5000);
		// The server socket is needed only for the single accept, so it closes here while the
		// accepted socket stays open.
		try (ServerSocket channel = new ServerSocket(0, 1, loopback)) {
			camera = new Socket(loopback, channel.getLocalPort());
			proxySide = channel.accept();
		}
	}

	@After
	public void tearDown() throws Exception {
		player.close();
		camera.close();
		proxySide.close();
	}

	/**
	 * Byte 1 carries the marker bit and payload type, so 0x80 | 100 is a marked packet of type
	 * 100. Only the low byte of seq is written and byte 2 stays 0, so seq must be below 256. The
	 * payload is filled with seq so the packets can be told apart.
	 */
	private static byte[] rtp(int secondByte, int seq, int payloadLength) {
		byte[] packet = new byte[12 + payloadLength];
		packet[0] = (byte) 0x80;
		packet[1] = (byte) secondByte;
		packet[3] = (byte) seq;
		Arrays.fill(packet, 12, packet.length, (byte) seq);
		return packet;
	}

	/**
	 * The copy is cut to the datagram's length so the comparison ignores the rest of the 4096-byte
	 * buffer.
	 */
	private byte[] receive(DatagramSocket socket) throws Exception {
		DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
		socket.receive(packet);
		return Arrays.copyOf(packet.getData(), packet.getLength());
	}

	/** Video and audio packets (marker bit set or not) reach the player whole and in order; others are dropped. */
	@Test
	public void rtpPacketsFromTheCameraStreamReachThePlayer() throws Exception {
		RTPDataReceiver receiver = new RTPDataReceiver(Thread.currentThread(), "1", proxySide.getInputStream(),
				player.getLocalPort(), RuntimeEnvironment.getApplication(), "peer");
		Thread thread = new Thread(null, receiver, "RtpVideoDataReceiver");
		thread.start();

		byte[] video = rtp(96, 1, 1000);
		// Type 72 is the packet the test expects the receiver to drop.
		byte[] junk = rtp(72, 2, 20);
		byte[] audio = rtp(0x80 | 100, 3, 160);
		DataOutputStream out = new DataOutputStream(camera.getOutputStream());
		out.writeShort(video.length);
		// Writing 500 bytes, flushing and pausing splits the video frame across reads, so the
		// receiver must rebuild a frame from partial reads.
		out.write(video, 0, 500);
		out.flush();
		Thread.sleep(100);
		out.write(video, 500, video.length - 500);
		out.writeShort(junk.length);
		out.write(junk);
		out.writeShort(audio.length);
		out.write(audio);
		out.flush();

		assertArrayEquals(video, receive(player));
		assertArrayEquals(audio, receive(player));
		// The count covers all three packets, including the dropped one, but not their length
		// prefixes: 1012 + 32 + 172 = 1216.
		assertEquals(video.length + junk.length + audio.length, receiver.getRxDataBytes());
		receiver.resetRxDataBytes();
		assertEquals(0, receiver.getRxDataBytes());

		// The end of the camera stream ends the receiver (the proxy's TEARDOWN waits for that)
		camera.shutdownOutput();
		// The bounded join lets the assert fail if the receiver ignores the end of the stream,
		// rather than hanging.
		thread.join(5000);
		assertFalse(thread.isAlive());
	}

	/** RTCP from the player goes to the camera stream, and the camera's RTCP goes to the player. */
	@Test
	public void rtcpIsRelayedBothWays() throws Exception {
		DatagramSocket proxyRtcp = new DatagramSocket(0, loopback);
		RTCPDataTransfer transfer = new RTCPDataTransfer(Thread.currentThread(), "1", proxySide.getInputStream(),
				proxySide.getOutputStream(), proxyRtcp, player.getLocalPort(), proxyRtcp.getLocalPort());
		transfer.start();

		// A receiver report (type 201) from the player must reach the camera end unchanged, after
		// its length prefix.
		byte[] receiverReport = {(byte) 0x81, (byte) 201, 0, 7, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
				13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32};
		player.send(new DatagramPacket(receiverReport, receiverReport.length, loopback, proxyRtcp.getLocalPort()));
		DataInputStream in = new DataInputStream(camera.getInputStream());
		byte[] relayed = new byte[in.readUnsignedShort()];
		in.readFully(relayed);
		assertArrayEquals(receiverReport, relayed);

		// A sender report (type 200) framed on the stream must come out of the player's socket as
		// a bare datagram.
		byte[] senderReport = {(byte) 0x80, (byte) 200, 0, 6, 9, 9, 9, 9, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3,
				4, 4, 4, 4, 5, 5, 5, 5};
		DataOutputStream out = new DataOutputStream(camera.getOutputStream());
		out.writeShort(senderReport.length);
		out.write(senderReport);
		out.flush();
		assertArrayEquals(senderReport, receive(player));

		// Disconnecting the sockets is what stops the transfer thread here.
		transfer.disconnectSockets();
		transfer.join(5000);
		assertFalse(transfer.isAlive());
	}
}
