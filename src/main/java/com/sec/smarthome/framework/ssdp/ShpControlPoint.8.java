package com.sec.smarthome.framework.ssdp;

import android.content.BroadcastReceiver;

import com.sec.smarthome.framework.common.Logger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class ShpControlPoint extends BroadcastReceiver {

	class UdpSocket extends Thread {
		private DatagramSocket socket;
		private Integer mtx = new Integer(1);

		public void send(String str) throws IOException {
			// Sends are serialized on a cache object obtained from the outer receiver, so
			// concurrent callers cannot interleave log lines or packets on the shared socket.
			synchronized (ShpControlPoint.this.getCacheSyncObject(mtx)) {
				// Each string is stored as two int arrays that are XOR-ed together
				int[] tagCodes = new int[] { -14558, 28961, -59, -19101, 8247, 22600, -52, -18398, -79, -8577, -66, -4588, 31558, -67, -44 };
				int[] tagKey = new int[] { -14479, 29001, -75, -19168, 8280, 22566, -72, -18352, -34, -8685, -18, -4485, 31535, -45, -96 };
				// The loop is bounded by the key length, so the code and key arrays must stay the
				// same length or the decode fails with an index error.
				for (int i = 0; i < tagKey.length; i++) {
					tagCodes[i] = tagKey[i] ^ tagCodes[i];
				}
				char[] tagChars = new char[tagCodes.length];
				for (int i = 0; i < tagChars.length; i++) {
					// The char cast keeps only the low 16 bits of each XOR result, which is why
					// negative ints can still yield valid characters.
					tagChars[i] = (char) tagCodes[i];
				}
				String tag = new String(tagChars).intern();

				int[] prefixCodes = new int[] { -15829, 18023, -33, -8, -36, -17090, -53, -22488, -54, -104, -5289, 12859, 21868, 2094, -105, -34, -16513, 2872, -48, -3980, -16 };
				int[] prefixKey = new int[] { -15802, 17994, -84, -99, -67, -17076, -88, -22464, -22, -21, -5326, 12885, 21768, 2062, -13, -65, -16629, 2905, -16, -4018, -48 };
				for (int i = 0; i < prefixKey.length; i++) {
					prefixCodes[i] = prefixKey[i] ^ prefixCodes[i];
				}
				char[] prefixChars = new char[prefixCodes.length];
				for (int i = 0; i < prefixChars.length; i++) {
					prefixChars[i] = (char) prefixCodes[i];
				}
				String prefix = new String(prefixChars).intern();
				Logger.d(tag, prefix + str);

				int[] hostCodes = new int[] { -26, -11242, 9538, 31574, -125, -7, -13281, 10794, 1029, -40, -4750, 18262, 30815, 27974, -13 };
				int[] hostKey = new int[] { -44, -11227, 9595, 31608, -79, -52, -13270, 10756, 1079, -19, -4793, 18296, 30829, 28019, -61 };
				for (int i = 0; i < hostKey.length; i++) {
					hostCodes[i] = hostKey[i] ^ hostCodes[i];
				}
				char[] hostChars = new char[hostCodes.length];
				for (int i = 0; i < hostChars.length; i++) {
					hostChars[i] = (char) hostCodes[i];
				}
				// The host is resolved again on every send rather than cached.
				InetAddress iaddr = InetAddress.getByName(new String(hostChars).intern());

				int[] charsetCodes = new int[] { -13040, -74, -78, -2996, -92 };
				int[] charsetKey = new int[] { -12987, -30, -12, -2975, -100 };
				for (int i = 0; i < charsetKey.length; i++) {
					charsetCodes[i] = charsetKey[i] ^ charsetCodes[i];
				}
				char[] charsetChars = new char[charsetCodes.length];
				for (int i = 0; i < charsetChars.length; i++) {
					charsetChars[i] = (char) charsetCodes[i];
				}
				// The payload is encoded with the decoded charset name; an unknown name throws an
				// IOException subtype.
				byte[] sendData = str.getBytes(new String(charsetChars).intern());
				int packetLength = str.length();
				// Port 1900 is the standard SSDP port.
				DatagramPacket dp = new DatagramPacket(sendData, packetLength, iaddr, 1900);

				socket.send(dp);
			}
		}
	}
}
