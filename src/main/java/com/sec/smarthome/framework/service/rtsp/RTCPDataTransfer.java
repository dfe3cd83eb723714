/*
 * Relays RTCP packets between UDP sockets and a pair of byte streams that the caller passes in.
 * The class's own thread receives datagrams on a socket supplied by the caller and writes each one
 * to the camera output stream with a two-byte length prefix. A nested receiver thread does the
 * reverse: it reads length-prefixed packets from the camera input stream and sends each one as a
 * datagram to mMPRtcpPort on the loopback address. The caller constructs the object and then
 * starts it; run creates the outgoing socket before it starts the receiver, and the receiver reads
 * the outer object's fields directly. disconnectSockets closes both sockets and interrupts the
 * receiver, and each loop ends when its blocking call throws. Static helpers, and the static
 * initializer that sets TAG, build strings by XOR-ing two int tables.
 */
package com.sec.smarthome.framework.service.rtsp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * State sits in package-private fields shared with the nested receiver, which reads the streams,
 * the port and mRtcpToMP while both threads run.
 */
public class RTCPDataTransfer extends Thread {

	/**
	 * Assigned once by the static initializer when the class is initialized, from the XOR of its
	 * two 23-entry tables.
	 */
	private static String TAG;

	// Socket to MP
	DatagramSocket mRtcpToMP = null;

	// Socket to RA
	DatagramSocket mRtcpToRA = null;

	InetAddress mRtspServerIPAddr = null;

	/**
	 * Replaced by the receiver thread with a new packet for each send; only that thread assigns it
	 * in the shown code.
	 */
	DatagramPacket rtcpPacketToMP = null;
	/**
	 * Created once in run and reused for every datagram received on mRtcpToRA; it wraps the same
	 * array that is written to the camera stream.
	 */
	DatagramPacket rtcpPacketToRA = null;

	// Camera streams for RTCP
	InputStream mCameraIS_RTCP = null;
	/**
	 * run alone writes to this stream, and the receiver thread alone reads mCameraIS_RTCP, so each
	 * stream is used by a single thread.
	 */
	OutputStream mCameraOS_RTCP = null;

	/**
	 * Destination port for the receiver's datagrams; it stays -1 unless the constructor is given a
	 * real port.
	 */
	int mMPRtcpPort = -1;
	int mServerRtcpPort = -1;

	/**
	 * Set by run whenever its loop ends on any exception, including the expected close from
	 * disconnectSockets, so a true value alone does not tell the two cases apart.
	 */
	boolean myException = false;

	// Parent thread
	Thread mParentThread = null;

	// RTCP stream receiver (receiving end)
	RTCPDataReceiver receiverThread = null;

	/**
	 * Constructor
	 * 
	 * @param parentThread
	 *            parent thread
	 * @param rtspServerIPAddress
	 *            RTSP server address (not stored)
	 * @param cameraIS
	 *            camera input stream for RTCP
	 * @param cameraOS
	 *            camera output stream for RTCP
	 * @param RtpRtcpRA
	 *            socket to RA
	 * @param mpRtcpPort
	 *            RTCP port of MP
	 * @param serverRtcpPort
	 *            RTCP port of the server
	 */
	public RTCPDataTransfer(Thread parentThread, String rtspServerIPAddress,
			InputStream cameraIS,
			OutputStream cameraOS, DatagramSocket RtpRtcpRA,
			int mpRtcpPort, int serverRtcpPort) {

		// Only stores references; no socket is opened and no thread is started until run, so
		// constructing the object has no network effect.
		mCameraIS_RTCP = cameraIS;
		mCameraOS_RTCP = cameraOS;
		mMPRtcpPort = mpRtcpPort;
		this.mParentThread = parentThread;
		mServerRtcpPort = serverRtcpPort;
		// The caller's socket is used as it is and is closed later by disconnectSockets, so this
		// object takes over closing it.
		mRtcpToRA = RtpRtcpRA;

	}

	/**
	 * Relays RTCP both ways: reports that the media player sends to the proxy's RTCP port
	 * (mRtcpToRA) go to the camera stream, and the receiver thread passes the camera's reports on
	 * to the player's RTCP port. On the camera stream each packet follows its length in two bytes,
	 * high byte first, as on the RTP channel. Ends when disconnectSockets closes the sockets.
	 */
	@Override
	public void run() {
		try {
			// Bound to an ephemeral local port. It must exist before the receiver starts, because
			// the receiver sends through this field.
			mRtcpToMP = new DatagramSocket();
			// The receiver is an inner instance and reaches this object's streams, port and socket
			// directly; the argument only records the parent thread.
			receiverThread = new RTCPDataReceiver(this);
			receiverThread.start();

			// Sized by the shared config; when a datagram is larger than the buffer,
			// DatagramSocket.receive keeps the first buffer.length bytes and drops the rest.
			byte[] buffer = new byte[RTSPProxyServerConfig.RTP_BUFF_SIZE];
			rtcpPacketToRA = new DatagramPacket(buffer, buffer.length);
			// DataOutputStream writes the short high byte first, which matches readUnsignedShort
			// on the receiving side.
			DataOutputStream out = new DataOutputStream(mCameraOS_RTCP);
			// The interrupt flag is checked only between datagrams, and disconnectSockets never
			// interrupts this thread, so the loop in practice ends when receive throws.
			while (!isInterrupted()) {
				// receive shrinks the packet length to the size of the datagram it got. Without
				// this reset, a 60-byte report followed by a 120-byte one would be cut to 60
				// bytes.
				rtcpPacketToRA.setLength(buffer.length);
				// Blocks until a datagram arrives; closing mRtcpToRA in disconnectSockets makes
				// this call throw, which ends the loop through the catch.
				mRtcpToRA.receive(rtcpPacketToRA);
				// Writes the low 16 bits of the length, high byte first. A 200-byte packet yields
				// 0x00 0xC8 followed by the 200 payload bytes; a zero-length datagram yields only
				// 0x00 0x00.
				out.writeShort(rtcpPacketToRA.getLength());
				out.write(buffer, 0, rtcpPacketToRA.getLength());
				// Flushed after every packet so that no report waits in a buffer beneath the
				// stream while the next receive blocks.
				out.flush();
			}
		} catch (Exception e) {
			// Sockets closed by disconnectSockets, or the camera stream failed
			myException = true;
		}
	}

	// Close sockets
	public void disconnectSockets() {
		// Close the socket to MP, i.e. mRtcpToMP
		try {
			// getClass is called only to throw a NullPointerException when run has not yet created
			// the socket, so close is skipped through the catch below.
			mRtcpToMP.getClass();
			mRtcpToMP.close();
			// Cleared so that a second call lands in the catch instead of closing again; a
			// receiver still looping can then fail on its next send and end through its own catch.
			mRtcpToMP = null;
		} catch (NullPointerException exception) {
			// No socket to close
		}

		// Handled separately from the socket above, so a missing socket to the player does not
		// stop this socket from being closed.
		try {
			// Throws a NullPointerException if the constructor was given a null socket, or if an
			// earlier call already cleared this field.
			mRtcpToRA.getClass();
			// Closing this socket releases the receive blocked in run, which throws and ends the
			// sending loop.
			mRtcpToRA.close();
			mRtcpToRA = null;
		} catch (NullPointerException exception) {
			// No socket to close
		}

		// Stop the thread: receiver
		try {
			// Null when run has not yet started the receiver; the catch then skips the interrupt.
			receiverThread.getClass();
			if (receiverThread.isAlive()) {
				// Only a live receiver that is not already flagged gets interrupted; the flag is
				// seen at the top of its next loop pass.
				if (receiverThread.isInterrupted() == false) {
					receiverThread.interrupt();
				}
			}
		} catch (NullPointerException exception) {
			// No receiver thread
		}
	}

	// Decodes an XOR-encoded string
	public static String decodeXorStringOne() {
		// Both tables are filled from the highest index down. The order has no effect, because
		// each slot is written exactly once before the XOR loop reads it.
		int[] encoded = new int[61];
		encoded[60] = -63;
		encoded[59] = -107;
		encoded[58] = -22913;
		encoded[57] = -55;
		encoded[56] = -58;
		encoded[55] = -25029;
		encoded[54] = -18;
		encoded[53] = -19383;
		encoded[52] = -41;
		encoded[51] = -44;
		encoded[50] = -60;
		encoded[49] = -12;
		encoded[48] = -121;
		encoded[47] = -48;
		encoded[46] = 22336;
		encoded[45] = 18737;
		encoded[44] = -986;
		encoded[43] = -36;
		encoded[42] = 9334;
		encoded[41] = -32425;
		encoded[40] = -12;
		encoded[39] = -80;
		encoded[38] = 25206;
		encoded[37] = -2553;
		encoded[36] = -108;
		encoded[35] = -65;
		encoded[34] = -50;
		encoded[33] = -38;
		encoded[32] = -32155;
		encoded[31] = -26;
		encoded[30] = -25;
		encoded[29] = -67;
		encoded[28] = -116;
		encoded[27] = -117;
		encoded[26] = -71;
		encoded[25] = 28209;
		encoded[24] = -26085;
		encoded[23] = -14;
		encoded[22] = 13581;
		encoded[21] = -24555;
		encoded[20] = -115;
		encoded[19] = -93;
		encoded[18] = 3187;
		encoded[17] = 8041;
		encoded[16] = 19835;
		encoded[15] = -24541;
		encoded[14] = -59;
		encoded[13] = -73;
		encoded[12] = -103;
		encoded[11] = -30174;
		encoded[10] = -2;
		encoded[9] = 19548;
		encoded[8] = -29688;
		encoded[7] = -84;
		encoded[6] = -13522;
		encoded[5] = -120;
		encoded[4] = -23247;
		encoded[3] = -9;
		encoded[2] = -75;
		encoded[1] = -121;
		encoded[0] = 19221;
		// Key table with the same 61 entries, one for each output character.
		int[] key = new int[61];
		key[60] = -17;
		key[59] = -69;
		key[58] = -23023;
		key[57] = -90;
		key[56] = -81;
		key[55] = -25009;
		key[54] = -98;
		key[53] = -19412;
		key[52] = -76;
		key[51] = -84;
		key[50] = -95;
		key[49] = -44;
		key[48] = -2;
		key[47] = -67;
		key[46] = 22368;
		key[45] = 18775;
		key[44] = -951;
		key[43] = -4;
		key[42] = 9235;
		key[41] = -32476;
		key[40] = -127;
		key[39] = -47;
		key[38] = 25109;
		key[37] = -2462;
		key[36] = -10;
		key[35] = -97;
		key[34] = -96;
		key[33] = -83;
		key[32] = -32246;
		key[31] = -126;
		key[30] = -57;
		key[29] = -38;
		key[28] = -30;
		key[27] = -30;
		key[26] = -51;
		key[25] = 28229;
		key[24] = -26002;
		key[23] = -102;
		key[22] = 13662;
		key[21] = -24523;
		key[20] = -96;
		key[19] = -125;
		key[18] = 3073;
		key[17] = 7948;
		key[16] = 19743;
		key[15] = -24499;
		key[14] = -96;
		key[13] = -28;
		key[12] = -71;
		key[11] = -30141;
		key[10] = -118;
		key[9] = 19517;
		key[8] = -29620;
		key[7] = -116;
		key[6] = -13442;
		key[5] = -53;
		key[4] = -23195;
		key[3] = -91;
		key[2] = -107;
		key[1] = -86;
		key[0] = 19253;
		// The XOR runs in int over the key table's length, so the encoded table must be at least
		// as long; here both have 61 entries.
		for (int i = 0; i < key.length; i++) {
			encoded[i] = key[i] ^ encoded[i];
		}
		// One char per table entry, so the result is always 61 characters long.
		char[] chars = new char[encoded.length];
		for (int i = 0; i < chars.length; i++) {
			// The cast keeps only the low 16 bits of each XOR result; for example, an int of -1
			// becomes the char 0xFFFF.
			chars[i] = (char) encoded[i];
		}
		// intern returns the pooled instance, so repeated calls give the same String object, not a
		// new copy each time.
		return new StringBuilder().append(chars).toString().intern();
	}

	// Decodes an XOR-encoded string
	public static String decodeXorStringTwo() {
		// Builds a 61-character string in the same way as decodeXorStringOne, XOR-ing each entry
		// with the key at the same index.
		int[] encoded = new int[61];
		encoded[60] = -44;
		encoded[59] = -77;
		encoded[58] = -19;
		encoded[57] = -49;
		encoded[56] = -73;
		encoded[55] = -7;
		encoded[54] = -30719;
		encoded[53] = -19;
		encoded[52] = 7999;
		encoded[51] = -5529;
		encoded[50] = -113;
		encoded[49] = 619;
		encoded[48] = 22651;
		encoded[47] = 31541;
		encoded[46] = 10843;
		encoded[45] = -32180;
		encoded[44] = -19;
		encoded[43] = -45;
		encoded[42] = -5312;
		encoded[41] = -104;
		encoded[40] = -64;
		encoded[39] = -84;
		encoded[38] = -7;
		encoded[37] = -46;
		encoded[36] = -66;
		encoded[35] = -93;
		encoded[34] = 18785;
		encoded[33] = 15166;
		encoded[32] = 7764;
		encoded[31] = 7546;
		encoded[30] = 11069;
		encoded[29] = -20660;
		encoded[28] = -63;
		encoded[27] = -27;
		encoded[26] = -15;
		encoded[25] = -22211;
		encoded[24] = -36;
		encoded[23] = -4030;
		encoded[22] = -93;
		encoded[21] = -57;
		encoded[20] = -12;
		encoded[19] = -40;
		encoded[18] = -118;
		encoded[17] = -21727;
		encoded[16] = -49;
		encoded[15] = 29719;
		encoded[14] = -13551;
		encoded[13] = -104;
		encoded[12] = -3524;
		encoded[11] = -109;
		encoded[10] = -94;
		encoded[9] = 28179;
		encoded[8] = 9514;
		encoded[7] = 30725;
		encoded[6] = -30168;
		encoded[5] = -55;
		encoded[4] = 26703;
		encoded[3] = 18490;
		encoded[2] = -1688;
		encoded[1] = -44;
		encoded[0] = -19451;
		int[] key = new int[61];
		key[60] = -6;
		key[59] = -99;
		key[58] = -125;
		key[57] = -96;
		key[56] = -34;
		key[55] = -115;
		key[54] = -30607;
		key[53] = -120;
		key[52] = 8028;
		key[51] = -5601;
		key[50] = -22;
		key[49] = 587;
		key[48] = 22530;
		key[47] = 31576;
		key[46] = 10875;
		key[45] = -32214;
		key[44] = -126;
		key[43] = -13;
		key[42] = -5339;
		key[41] = -21;
		key[40] = -75;
		key[39] = -51;
		key[38] = -102;
		key[37] = -73;
		key[36] = -36;
		key[35] = -125;
		key[34] = 18703;
		key[33] = 15177;
		key[32] = 7739;
		key[31] = 7454;
		key[30] = 11037;
		key[29] = -20693;
		key[28] = -81;
		key[27] = -116;
		key[26] = -123;
		key[25] = -22199;
		key[24] = -87;
		key[23] = -4054;
		key[22] = -16;
		key[21] = -25;
		key[20] = -39;
		key[19] = -8;
		key[18] = -8;
		key[17] = -21692;
		key[16] = -85;
		key[15] = 29817;
		key[14] = -13452;
		key[13] = -53;
		key[12] = -3556;
		key[11] = -14;
		key[10] = -42;
		key[9] = 28274;
		key[8] = 9582;
		key[7] = 30757;
		key[6] = -30088;
		key[5] = -118;
		key[4] = 26651;
		key[3] = 18536;
		key[2] = -1720;
		key[1] = -7;
		key[0] = -19419;
		// Key and encoded entries are paired by index; swapping the two tables would give the same
		// result, since XOR is symmetric.
		for (int i = 0; i < key.length; i++) {
			encoded[i] = key[i] ^ encoded[i];
		}
		char[] chars = new char[encoded.length];
		for (int i = 0; i < chars.length; i++) {
			// Each char takes the low 16 bits of one XOR result.
			chars[i] = (char) encoded[i];
		}
		// Interned, so every call returns the same pooled String.
		return new StringBuilder().append(chars).toString().intern();
	}

	// Decodes an XOR-encoded string
	public static String decodeXorStringThree() {
		// Same scheme with its own 61-entry table pair; only the table contents differ from the
		// helpers above.
		int[] encoded = new int[61];
		encoded[60] = 1851;
		encoded[59] = 10281;
		encoded[58] = -21690;
		encoded[57] = -60;
		encoded[56] = -53;
		encoded[55] = -11434;
		encoded[54] = -93;
		encoded[53] = -121;
		encoded[52] = 25951;
		encoded[51] = 1309;
		encoded[50] = -9376;
		encoded[49] = -5;
		encoded[48] = -8401;
		encoded[47] = -78;
		encoded[46] = 1874;
		encoded[45] = -17311;
		encoded[44] = -45;
		encoded[43] = -2;
		encoded[42] = -20736;
		encoded[41] = -36;
		encoded[40] = -24044;
		encoded[39] = -61;
		encoded[38] = -1691;
		encoded[37] = -100;
		encoded[36] = -116;
		encoded[35] = -9974;
		encoded[34] = -73;
		encoded[33] = -82;
		encoded[32] = -8662;
		encoded[31] = -70;
		encoded[30] = 27720;
		encoded[29] = 16395;
		encoded[28] = -20434;
		encoded[27] = -39;
		encoded[26] = 19510;
		encoded[25] = -18888;
		encoded[24] = -61;
		encoded[23] = -82;
		encoded[22] = -35;
		encoded[21] = -93;
		encoded[20] = 2322;
		encoded[19] = -15831;
		encoded[18] = -80;
		encoded[17] = 30977;
		encoded[16] = -23267;
		encoded[15] = -53;
		encoded[14] = -29576;
		encoded[13] = -33;
		encoded[12] = -47;
		encoded[11] = -46;
		encoded[10] = 29044;
		encoded[9] = 8976;
		encoded[8] = -23961;
		encoded[7] = -126;
		encoded[6] = -125;
		encoded[5] = -26;
		encoded[4] = 31053;
		encoded[3] = -11477;
		encoded[2] = -13;
		encoded[1] = -29427;
		encoded[0] = -83;
		int[] key = new int[61];
		key[60] = 1813;
		key[59] = 10247;
		key[58] = -21720;
		key[57] = -85;
		key[56] = -94;
		key[55] = -11486;
		key[54] = -45;
		key[53] = -30;
		key[52] = 25916;
		key[51] = 1381;
		key[50] = -9467;
		key[49] = -37;
		key[48] = -8362;
		key[47] = -33;
		key[46] = 1906;
		key[45] = -17401;
		key[44] = -68;
		key[43] = -34;
		key[42] = -20635;
		key[41] = -81;
		key[40] = -23967;
		key[39] = -94;
		key[38] = -1786;
		key[37] = -7;
		key[36] = -18;
		key[35] = -9942;
		key[34] = -39;
		key[33] = -39;
		key[32] = -8635;
		key[31] = -34;
		key[30] = 27752;
		key[29] = 16492;
		key[28] = -20416;
		key[27] = -80;
		key[26] = 19522;
		key[25] = -18868;
		key[24] = -74;
		key[23] = -58;
		key[22] = -114;
		key[21] = -125;
		key[20] = 2367;
		key[19] = -15863;
		key[18] = -62;
		key[17] = 31076;
		key[16] = -23175;
		key[15] = -91;
		key[14] = -29667;
		key[13] = -116;
		key[12] = -15;
		key[11] = -77;
		key[10] = 28928;
		key[9] = 9073;
		key[8] = -24029;
		key[7] = -94;
		key[6] = -45;
		key[5] = -91;
		key[4] = 31001;
		key[3] = -11399;
		key[2] = -45;
		key[1] = -29408;
		key[0] = -115;
		// XOR in place overwrites the encoded table, which is harmless because the array is local
		// and built anew on each call.
		for (int i = 0; i < key.length; i++) {
			encoded[i] = key[i] ^ encoded[i];
		}
		char[] chars = new char[encoded.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) encoded[i];
		}
		// Interned like the other helpers, so the rebuilt strings can be compared by reference.
		return new StringBuilder().append(chars).toString().intern();
	}

	// Decodes an XOR-encoded string
	public static String decodeXorStringFour() {
		// Fourth helper with the same steps; its result is also 61 characters, one per table
		// entry.
		int[] encoded = new int[61];
		encoded[60] = -14308;
		encoded[59] = -26;
		encoded[58] = -28077;
		encoded[57] = -3;
		encoded[56] = -33;
		encoded[55] = -23;
		encoded[54] = -86;
		encoded[53] = -56;
		encoded[52] = -62;
		encoded[51] = -8;
		encoded[50] = 4190;
		encoded[49] = -16848;
		encoded[48] = -57;
		encoded[47] = -408;
		encoded[46] = -34;
		encoded[45] = -80;
		encoded[44] = -31911;
		encoded[43] = -93;
		encoded[42] = -21980;
		encoded[41] = -39;
		encoded[40] = -31;
		encoded[39] = -41;
		encoded[38] = -12700;
		encoded[37] = -85;
		encoded[36] = 32327;
		encoded[35] = -24994;
		encoded[34] = -16;
		encoded[33] = -18355;
		encoded[32] = -41;
		encoded[31] = 26466;
		encoded[30] = 13639;
		encoded[29] = -19374;
		encoded[28] = -38;
		encoded[27] = -80;
		encoded[26] = 14597;
		encoded[25] = -18099;
		encoded[24] = -52;
		encoded[23] = -69;
		encoded[22] = -17036;
		encoded[21] = -99;
		encoded[20] = -23;
		encoded[19] = -41;
		encoded[18] = -31741;
		encoded[17] = -31;
		encoded[16] = -85;
		encoded[15] = 626;
		encoded[14] = -24217;
		encoded[13] = -14;
		encoded[12] = -4018;
		encoded[11] = -111;
		encoded[10] = -122;
		encoded[9] = -6117;
		encoded[8] = -84;
		encoded[7] = -33;
		encoded[6] = -54;
		encoded[5] = 18193;
		encoded[4] = -29421;
		encoded[3] = -33;
		encoded[2] = -26616;
		encoded[1] = -75;
		encoded[0] = 3891;
		int[] key = new int[61];
		key[60] = -14286;
		key[59] = -56;
		key[58] = -28099;
		key[57] = -110;
		key[56] = -74;
		key[55] = -99;
		key[54] = -38;
		key[53] = -83;
		key[52] = -95;
		key[51] = -128;
		key[50] = 4155;
		key[49] = -16880;
		key[48] = -66;
		key[47] = -507;
		key[46] = -2;
		key[45] = -42;
		key[44] = -31946;
		key[43] = -125;
		key[42] = -21951;
		key[41] = -86;
		key[40] = -108;
		key[39] = -74;
		key[38] = -12793;
		key[37] = -50;
		key[36] = 32293;
		key[35] = -24962;
		key[34] = -98;
		key[33] = -18374;
		key[32] = -72;
		key[31] = 26374;
		key[30] = 13671;
		key[29] = -19403;
		key[28] = -76;
		key[27] = -39;
		key[26] = 14705;
		key[25] = -18119;
		key[24] = -71;
		key[23] = -45;
		key[22] = -17113;
		key[21] = -67;
		key[20] = -60;
		key[19] = -9;
		key[18] = -31631;
		key[17] = -124;
		key[16] = -49;
		key[15] = 540;
		key[14] = -24318;
		key[13] = -95;
		key[12] = -3986;
		key[11] = -16;
		key[10] = -14;
		key[9] = -6022;
		key[8] = -24;
		key[7] = -1;
		key[6] = -102;
		key[5] = 18258;
		key[4] = -29369;
		key[3] = -115;
		key[2] = -26584;
		key[1] = -104;
		key[0] = 3859;
		// Both tables are rebuilt on every call, so each call repeats the full XOR work with
		// nothing cached apart from the interned String.
		for (int i = 0; i < key.length; i++) {
			encoded[i] = key[i] ^ encoded[i];
		}
		char[] chars = new char[encoded.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) encoded[i];
		}
		// Returns the pooled instance of the rebuilt string.
		return new StringBuilder().append(chars).toString().intern();
	}

	// Decodes the log tag
	static {
		// Runs once at class initialization, before any constructor or static method, so TAG is
		// set before any instance exists.
		int[] encoded = new int[23];
		encoded[22] = -88;
		encoded[21] = -18375;
		encoded[20] = -41;
		encoded[19] = 15875;
		encoded[18] = 32030;
		encoded[17] = -19888;
		encoded[16] = -110;
		encoded[15] = -21;
		encoded[14] = 17740;
		encoded[13] = -24285;
		encoded[12] = -46;
		encoded[11] = -32;
		encoded[10] = -28913;
		encoded[9] = -3;
		encoded[8] = -17292;
		encoded[7] = -35;
		encoded[6] = 28981;
		encoded[5] = -30704;
		encoded[4] = -52;
		encoded[3] = -38;
		encoded[2] = -66;
		encoded[1] = 1151;
		encoded[0] = -14762;
		int[] key = new int[23];
		key[22] = -8;
		key[21] = -18316;
		key[20] = -72;
		key[19] = 15959;
		key[18] = 32062;
		key[17] = -19843;
		key[16] = -78;
		key[15] = -103;
		key[14] = 17705;
		key[13] = -24251;
		key[12] = -95;
		key[11] = -114;
		key[10] = -28818;
		key[9] = -113;
		key[8] = -17376;
		key[7] = -68;
		key[6] = 28993;
		key[5] = -30607;
		key[4] = -120;
		key[3] = -118;
		key[2] = -3;
		key[1] = 1067;
		key[0] = -14844;
		// Same XOR step as the static helpers, over 23 entries, which gives a 23-character tag.
		for (int i = 0; i < key.length; i++) {
			encoded[i] = key[i] ^ encoded[i];
		}
		char[] chars = new char[encoded.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) encoded[i];
		}
		// The only write to TAG in the shown code; interned like the helper results.
		TAG = new StringBuilder().append(chars).toString().intern();
	}


    // The nested RTCPDataReceiver thread and four static helpers that rebuild strings
    // by XOR-combining two int tables.
    /**
     * Receiver thread that holds a reference to the thread that created it; isException is set
     * once its relay ends on an error.
     */
    public class RTCPDataReceiver extends Thread {
        Thread mParentThreadInReceiver = null;
        /**
         * Set true when the receive loop ends on any exception, including a normal close or the
         * end of the stream, and never reset afterward.
         */
        boolean isException = false;

        public RTCPDataReceiver(Thread parent) {
            mParentThreadInReceiver = parent;
        }

        /**
         * Passes the camera's RTCP packets to the media player's RTCP port on this device.
         */
        @Override
        public void run() {
            try {
                // Wraps the input stream passed to the outer constructor; the length prefix is
                // read high byte first, matching writeShort in the outer run.
                DataInputStream in = new DataInputStream(mCameraIS_RTCP);
                byte[] buffer = new byte[RTSPProxyServerConfig.RTP_BUFF_SIZE];
                // Packets go to this device's loopback interface, so only a local process bound to
                // mMPRtcpPort receives them.
                InetAddress player = InetAddress.getLoopbackAddress();
                // The interrupt from disconnectSockets is seen here only between packets, after
                // the current read and send have finished.
                while (!isInterrupted()) {
                    // Read as unsigned, so len ranges from 0 to 65535; end of stream throws
                    // EOFException, which ends the thread through the catch.
                    int len = in.readUnsignedShort();
                    // The buffer grows to fit an oversized packet and keeps that size for later
                    // packets; it never shrinks.
                    if (len > buffer.length) {
                        buffer = new byte[len];
                    }
                    // readFully blocks until all len bytes have arrived, which keeps the next
                    // length prefix aligned; with len 0 it returns at once and an empty datagram
                    // is sent.
                    in.readFully(buffer, 0, len);
                    // A new packet wraps the reused buffer each time. If mMPRtcpPort is still -1,
                    // this constructor throws IllegalArgumentException and the loop ends with
                    // isException set.
                    rtcpPacketToMP = new DatagramPacket(buffer, len, player, mMPRtcpPort);
                    // Reads the outer field on every pass, so once disconnectSockets has closed or
                    // cleared the socket, this call throws and the receiver stops.
                    mRtcpToMP.send(rtcpPacketToMP);
                }
            } catch (Exception e) {
                // Camera stream ended or the sockets were closed
                isException = true;
            }
        }

        /**
         * Builds a string from two inline tables, XOR-ing entries at the same index, as the outer
         * helpers do.
         */
        public static String decodeXorTableA() {
                int[] xor_data_y={27216,28748,-45,-111,-110,-14,-33,-28905,-121,-15552,8532,8262,10074,31317,-86,-12537,25627,-93,-13780,23136,1298,24607,16151,14939,31577,2619,-41,-77,-14506,-72,-42,-120,-50,-4525,-50,-24238,9569,-127,-71,-65,-105,-2958,-126,-2179,3697,5231,20338,-68,-43,-2791,-28,-77,-27811,-7,-3,-110,-123,-2727,-113,-6625,-115,-7350,25704};
                int[] xor_data_z={27248,28769,-13,-61,-58,-79,-113,-28873,-61,-15583,8480,8231,10106,31239,-49,-12444,25726,-54,-13734,23045,1376,24639,16186,14971,31498,2643,-94,-57,-14558,-47,-72,-17,-18,-4553,-95,-24283,9487,-95,-37,-38,-12,-3053,-9,-2290,3604,5199,20253,-38,-11,-2700,-99,-109,-27848,-127,-98,-9,-11,-2771,-26,-6544,-29,-7324,25670};

                int iLength = xor_data_y.length;
                // The loop bound comes from xor_data_y, so xor_data_z must be at least as long, or
                // the indexing throws ArrayIndexOutOfBoundsException.
                for (int i=0;i<iLength;i++)
                        xor_data_y[i]  = xor_data_z[i]^xor_data_y[i];
                // One char per entry of xor_data_y, so the result length equals that table's
                // length.
                char[] converted = new char[xor_data_y.length];
                for( int i = 0; i < converted.length; i++)
                {
                   // The cast keeps the low 16 bits of each XOR result.
                   converted[i] = (char) xor_data_y[i];
                }
                // Interned, so repeated calls return one shared instance.
                return (new StringBuilder().append(converted)).toString().intern();
        }

        /**
         * Same steps as decodeXorTableA on its own pair of tables; the two tables must be the same
         * length.
         */
        public static String decodeXorTableB() {
                int[] xor_data_y={-84,-29627,26715,-96,-3508,6262,13596,-25,-14543,-94,-15532,8249,-74,-44,-31169,-47,-19846,-66,-72,-100,-91,-10455,2399,-41,-2238,4432,-83,-10184,-65,-13545,-76,-114,-5779,-36,-42,-17,-128,-4493,-63,-23767,19513,23143,1643,-50,-17053,1571,-91,-12,-28087,-127,-5097,28182,-124,-7896,20544,-52,-22240,-101,-7,-117,-7134,-102,-19391};
                int[] xor_data_z={-116,-29592,26747,-14,-3560,6197,13644,-57,-14475,-61,-15584,8280,-106,-122,-31142,-78,-19937,-41,-50,-7,-41,-10487,2418,-9,-2287,4408,-40,-10164,-53,-13442,-38,-23,-5811,-72,-71,-104,-18,-4525,-93,-23732,19546,23046,1566,-67,-17146,1539,-54,-110,-28055,-20,-5010,28214,-31,-7856,20515,-87,-22192,-17,-112,-28,-7092,-76,-19345};

                int iLength = xor_data_y.length;
                for (int i=0;i<iLength;i++)
                        xor_data_y[i]  = xor_data_z[i]^xor_data_y[i];
                char[] converted = new char[xor_data_y.length];
                for( int i = 0; i < converted.length; i++)
                {
                   converted[i] = (char) xor_data_y[i];
                }
                // The result has one char per table entry and is interned.
                return (new StringBuilder().append(converted)).toString().intern();
        }

        /**
         * Third inline-table helper, following the same XOR, cast and intern sequence.
         */
        public static String decodeXorTableC() {
                int[] xor_data_y={26468,17495,-17,-12544,20995,22345,2664,-69,-5,-118,-53,-29,-49,-4314,-59,-100,-249,25101,-92,-66,-9391,-26,-60,-5778,20093,11866,-61,-59,-85,-113,-6573,-128,-24,-14263,-83,-57,-20449,28933,9509,-112,-46,-20198,31611,-107,-6571,12387,17154,-78,-11169,-14,-24753,13852,-96,-101,-7339,13871,-114,-116,-82,-14515,-74,-63,-4333};
                int[] xor_data_z={26436,17530,-49,-12462,21079,22282,2616,-101,-65,-21,-65,-126,-17,-4236,-96,-1,-158,25188,-46,-37,-9437,-58,-23,-5810,20014,11826,-74,-79,-33,-26,-6595,-25,-56,-14291,-62,-80,-20367,28965,9543,-11,-79,-20101,31502,-26,-6608,12355,17261,-44,-11137,-97,-24778,13884,-59,-29,-7370,13898,-2,-8,-57,-14558,-40,-17,-4291};

                int iLength = xor_data_y.length;
                for (int i=0;i<iLength;i++)
                        xor_data_y[i]  = xor_data_z[i]^xor_data_y[i];
                char[] converted = new char[xor_data_y.length];
                for( int i = 0; i < converted.length; i++)
                {
                   converted[i] = (char) xor_data_y[i];
                }
                return (new StringBuilder().append(converted)).toString().intern();
        }

        /**
         * Fourth inline-table helper; like the others, it rebuilds the arrays on every call and
         * caches nothing apart from the interned String.
         */
        public static String decodeXorTableD() {
                int[] xor_data_y={-19705,-117,-41,-2280,19044,-3,-16829,-19,-50,-49,-112,-7052,5403,-106,-15287,-55,-37,-16823,-92,-2,-25819,-13,-11443,-106,-33,-29695,26980,-90,-11666,6686,30527,20814,-59,-6888,-50,-24236,8982,-47,-3713,-97,-123,-44,-104,-4841,25607,-5,-52,-37,-56,-23,-31709,23156,21527,29268,-125,-34,-17567,-32,-27577,11825,-121,-5813,-118};
                int[] xor_data_z={-19673,-90,-9,-2230,18992,-66,-16877,-51,-118,-82,-28,-7147,5435,-60,-15316,-86,-66,-16864,-46,-101,-25769,-45,-11424,-74,-116,-29591,26897,-46,-11750,6775,30545,20777,-27,-6788,-95,-24285,9080,-15,-3811,-6,-26,-75,-19,-4764,25698,-37,-93,-67,-24,-124,-31654,23124,21618,29228,-32,-69,-17647,-108,-27602,11870,-23,-5787,-92};

                int iLength = xor_data_y.length;
                for (int i=0;i<iLength;i++)
                        xor_data_y[i]  = xor_data_z[i]^xor_data_y[i];
                char[] converted = new char[xor_data_y.length];
                for( int i = 0; i < converted.length; i++)
                {
                   converted[i] = (char) xor_data_y[i];
                }
                // Returns the interned result, one char per entry of xor_data_y.
                return (new StringBuilder().append(converted)).toString().intern();
        }
    }
}
