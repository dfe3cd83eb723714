package com.sec.smarthome.framework.ssdp;

import android.content.BroadcastReceiver;

import com.sec.smarthome.framework.common.Logger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class ShpControlPoint extends BroadcastReceiver {
	public class ShpHeader {
		public String cacheControl;
		public String usn;
		protected int maxAge;
		protected String uuid;
		protected long time;

		protected void setMaxAge() {
			// A null cacheControl leaves maxAge unchanged.
			if (cacheControl == null) {
				return;
			}
			// separator text is stored XOR-masked
			int[] encoded = {25440};
			int[] mask = {25437};
			char[] separator = new char[encoded.length];
			for (int i = 0; i < encoded.length; i++) {
				separator[i] = (char) (mask[i] ^ encoded[i]);
			}
			// If the separator is absent, indexOf gives -1, so the substring below starts at 0 and
			// the whole header is parsed.
			int num = cacheControl.indexOf(new StringBuilder().append(separator).toString().intern());
			String age = cacheControl.substring(num + 1, cacheControl.length())
					.trim();
			// This throws NumberFormatException when the trimmed remainder is not a plain integer,
			// for example an empty value after the separator.
			maxAge = Integer.parseInt(age);
		}

		protected void setUUID() {
			// A null usn leaves uuid unchanged. A usn that is present but lacks either marker sets
			// uuid to null below.
			if (usn == null) {
				return;
			}
			// all texts below are stored XOR-masked
			int[] tagEncoded = {32363, -3, -10};
			int[] tagMask = {32287, -100, -111};
			char[] tagChars = new char[tagEncoded.length];
			for (int i = 0; i < tagEncoded.length; i++) {
				tagChars[i] = (char) (tagMask[i] ^ tagEncoded[i]);
			}
			String logTag = new StringBuilder().append(tagChars).toString().intern();

			int[] prefixEncoded = {9515, 24091, -122, -123, -23186, -17};
			int[] prefixMask = {9566, 24168, -24, -91, -23212, -49};
			char[] prefixChars = new char[prefixEncoded.length];
			for (int i = 0; i < prefixEncoded.length; i++) {
				prefixChars[i] = (char) (prefixMask[i] ^ prefixEncoded[i]);
			}
			String logPrefix = new StringBuilder().append(prefixChars).toString().intern();

			Logger.i(logTag, logPrefix + usn);

			int[] startEncoded = {-25303};
			int[] startMask = {-25325};
			char[] startChars = new char[startEncoded.length];
			for (int i = 0; i < startEncoded.length; i++) {
				startChars[i] = (char) (startMask[i] ^ startEncoded[i]);
			}
			// The start marker is a single character, so num + 1 below skips exactly that marker.
			int num = usn.indexOf(new StringBuilder().append(startChars).toString().intern());
			if (num == -1) {
				uuid = null;
				return;
			}

			int[] endEncoded = {-31, -9434};
			int[] endMask = {-37, -9444};
			char[] endChars = new char[endEncoded.length];
			for (int i = 0; i < endEncoded.length; i++) {
				endChars[i] = (char) (endMask[i] ^ endEncoded[i]);
			}
			// The search for the end marker begins at num, so it only matches at or after the
			// start marker. The uuid is the text between the two markers.
			int num2 = usn.indexOf(new StringBuilder().append(endChars).toString().intern(), num);
			if (num2 == -1) {
				uuid = null;
				return;
			}
			uuid = usn.substring(num + 1, num2);
		}

		public void updateTime() {
			time = getCurrentTime();
		}
	}
	
	class SsdpSocket extends Thread {
		private MulticastSocket socket;
		int CNT = 0;
		private InetAddress group;

		// returns a text stored XOR-masked
		public static String decodeText() {
			int [] encoded = {22397, 3687, -36, -71, -14027, -116, -6017, -80, -15273, -97, -16537, -16,
					-24717, -1, -126, -6326, 15899, -50, -23509, -63, -38, -19381, 3129, 19231,
					-81, -9702, -11, -9, -28570, 5221, 2669, -77, -15529, 32331, -104, -9,
					-8, -27012, 6444, -121, -93, -14592, 25661, 20253, 30818, 4401, 16969, -7,
					-25070, 30523, 20244, -7, -74, -32, -83, -106, -46, -60, -18565, -81,
					-93, -30159, -126, -110};
			int [] mask = {22286, 3604, -72, -55, -14059, -24, -6114, -60, -15306, -65, -16620, -97,
					-24816, -108, -25, -6338, 15925, -92, -23484, -88, -76, -19444, 3147, 19312,
					-38, -9622, -35, -112, -28652, 5130, 2584, -61, -15490, 32368, -72, -66,
					-106, -27111, 6488, -58, -57, -14492, 25679, 20344, 30737, 4418, 16999, -98,
					-24969, 30543, 20312, -106, -43, -127, -63, -34, -67, -73, -18673, -121,
					-118, -30191, -72, -78};
			// The loop runs over mask, so encoded must be at least as long as mask.
			for(int i=0;i<mask.length;i++)
				encoded[i]^=mask[i];
			char [] ch = new char [encoded.length];
			for(int i=0;i<ch.length;i++)
				ch[i] = (char)encoded[i];
			return new StringBuilder().append(ch).toString().intern();
		}

		public SsdpSocket() {
		}

		public void close() {
			if (socket == null) {
				return;
			}

			// The socket leaves the group before it is closed. Any failure is only printed, so
			// close() never throws.
			try {
				socket.leaveGroup(group);
				socket.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public DatagramPacket receive() throws IOException {
			// A datagram longer than 1024 bytes is truncated to fit this buffer.
			byte[] buf = new byte[1024];
			DatagramPacket packet = new DatagramPacket(buf, buf.length);
			// This blocks until a datagram arrives and throws if the socket is null.
			socket.receive(packet);
			return packet;
		}
	}
}
