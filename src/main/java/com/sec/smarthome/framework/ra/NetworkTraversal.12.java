package com.sec.smarthome.framework.ra;
import com.solvalor.seclib.SecLibCallbacks;
import com.solvalor.seclib.SecLibJNI;
import com.sec.smarthome.framework.common.Logger;

import java.io.IOException;

/**
 * Bridges the native SecLibJNI library to this manager: registers itself for native callbacks and
 * returns pooled connections to per-peer queues.
 */
public class NetworkTraversal implements SecLibCallbacks, IScsManager {

	private SecLibJNI ntclLib = SecLibJNI.getInstance();

	/**
	 * Must run before native callbacks are expected; the native side only learns of this instance
	 * through SecLibJNI.registerCallback.
	 */
	public void registerCallback() {
		int[] tagData = { -2031, 24343, 29189, 29036, 6982, 10564, 13908,
				16252, -67, -12474, 10018, -34, -17626, -78, -16113, 28186 };
		int[] tagMask = { -1953, 24434, 29297, 28955, 6953, 10550, 13887,
				16168, -49, -12505, 10068, -69, -17580, -63, -16018, 28278 };
		// Each log tag and message is held as two int arrays; XOR of matching entries, cast to
		// char, yields the text. Both arrays in a pair must stay the same length and be edited
		// together.
		for (int i = 0; i < tagMask.length; i++) {
			tagData[i] = tagMask[i] ^ tagData[i];
		}
		char[] tagChars = new char[tagData.length];
		for (int i = 0; i < tagChars.length; i++) {
			tagChars[i] = (char) tagData[i];
		}
		// intern() returns the canonical String for this content, so repeated calls share one
		// instance.
		String tag = new StringBuilder().append(tagChars).toString().intern();
		int[] msgData = { 16896, -108, -18, -29850, 4719, 6243, 3145, -57,
				-60, -112, -7624, -66, -14316, -92, -11, -7, -109, -18,
				-12692, -59, -47, -88, -30698, -51, -16519, 116, 7495, -79,
				-107, -5, -28890, -9, -103, -5357, -17, -30705, -14, -96,
				-11222, 20287, 19812, -37, -18311, 6262, -9, -108, -2488,
				10517, -13, -26578 };
		int[] msgMask = { 16928, -38, -117, -29934, 4632, 6156, 3131, -84,
				-112, -30, -7591, -56, -14223, -42, -122, -104, -1, -50,
				-12714, -1, -15, -120, -30654, -65, -16640, 29, 7465, -42,
				-75, -113, -28855, -41, -21, -5258, -120, -30618, -127, -44,
				-11185, 20301, 19780, -72, -18408, 6170, -101, -10, -2519,
				10614, -104, -26531 };
		for (int i = 0; i < msgMask.length; i++) {
			msgData[i] = msgMask[i] ^ msgData[i];
		}
		char[] msgChars = new char[msgData.length];
		for (int i = 0; i < msgChars.length; i++) {
			msgChars[i] = (char) msgData[i];
		}
		Logger.i(tag, new StringBuilder().append(msgChars).toString().intern());
		// Registration follows the info log, so the log entry appears even if registration fails.
		SecLibJNI.registerCallback(this);
	}

	@Override
	public int removeGroup(String filepath) {
		return ntclLib
		        .removeGroup(filepath);
	}

	/**
	 * Either returns the token to its peer's pool for reuse or closes the connection by id. A null
	 * token is logged and ignored rather than thrown.
	 */
	public void returnConnection(ConnectionToken connectionToken,
			boolean reuse_connection) throws IOException {

		try {
			// getClass() on a null reference throws NullPointerException, so this is a null check
			// that routes into the catch block.
			connectionToken.getClass();
		} catch (NullPointerException ex) {
			int[] tagData = { 16219, 5429, 20559, 15180, 15112, 26386, -61,
					-39, -29424, -55, -26, -65, -9661, -92, -10389, -63 };
			int[] tagMask = { 16149, 5456, 20539, 15163, 15207, 26464, -88,
					-115, -29342, -88, -112, -38, -9679, -41, -10486, -83 };
			for (int i = 0; i < tagMask.length; i++) {
				tagData[i] = tagMask[i] ^ tagData[i];
			}
			char[] tagChars = new char[tagData.length];
			for (int i = 0; i < tagChars.length; i++) {
				tagChars[i] = (char) tagData[i];
			}
			String tag = new StringBuilder().append(tagChars).toString().intern();
			int[] msgData = { -32172, 29716, 23112, 11564, -73, -16372, 25414,
					13374, -91, -3738, -10, -8, -29120, -1, -29425, 31823,
					11899, -19, -64, -125, -4, -9136, 28712, -60, -66, -39,
					-18604, -51, -60, -34, -19, -32156, -21, -16604, 19247,
					-41, -19914, 22592, 24640, -119, -1495, 2336, -37, -20947,
					16687 };
			int[] msgMask = { -32140, 29786, 23085, 11608, -64, -16285, 25396,
					13397, -15, -3820, -105, -114, -29147, -115, -29316, 31790,
					11799, -51, -6, -71, -36, -9104, 28779, -85, -48, -73,
					-18639, -82, -80, -73, -126, -32246, -65, -16565, 19268,
					-78, -19880, 22624, 24617, -6, -1527, 2414, -82, -20927,
					16707 };
			for (int i = 0; i < msgMask.length; i++) {
				msgData[i] = msgMask[i] ^ msgData[i];
			}
			char[] msgChars = new char[msgData.length];
			for (int i = 0; i < msgChars.length; i++) {
				msgChars[i] = (char) msgData[i];
			}
			Logger.e(tag, new StringBuilder().append(msgChars).toString().intern());
			// Returning here keeps a null token from reaching getRemote_peer_id or close below.
			return;

		}
		if (reuse_connection) {
			// The pool is looked up by the token's remote peer id, so a token only goes back to
			// the queue of the peer it was opened for.
			ConnectionLinkedBlockingQueue<ConnectionToken> current_group = getConnectionPool(connectionToken
					.getRemote_peer_id());
			try {
				int[] tagData = { 28189, -48, -19096, -47, -114, -127, -37,
						-79, -83, -6, -25806, -92, -18, -22, -81, -61 };
				int[] tagMask = { 28243, -75, -19172, -90, -31, -13, -80, -27,
						-33, -101, -25788, -63, -100, -103, -50, -81 };
				for (int i = 0; i < tagMask.length; i++) {
					tagData[i] = tagMask[i] ^ tagData[i];
				}
				char[] tagChars = new char[tagData.length];
				for (int i = 0; i < tagChars.length; i++) {
					tagChars[i] = (char) tagData[i];
				}
				String tag = new StringBuilder().append(tagChars).toString().intern();
				int[] msgData = { -42, -117, -31, -122, -11, -32183, -123, -75,
						-8599, -82, -9167, -74, -16275, -40, -116, -61, -24049,
						25396, -111, -21684, -29, -15604, 11375, 20235, -81,
						-16371, -17, -32400, -37, -18323, -51, -23436, 7038,
						4125, -68, -105, -13, -32447, -76, -75, -102, -6040,
						-34, -56, -37 };
				int[] msgMask = { -10, -59, -124, -14, -126, -32218, -9, -34,
						-8643, -36, -9136, -64, -16376, -86, -1, -94, -23965,
						25364, -85, -21642, -61, -15572, 11343, 20296, -64,
						-16285, -127, -32491, -72, -18407, -92, -23525, 6928,
						4157, -111, -73, -127, -32476, -64, -64, -24, -6138,
						-2, -14, -5 };
				for (int i = 0; i < msgMask.length; i++) {
					msgData[i] = msgMask[i] ^ msgData[i];
				}
				char[] msgChars = new char[msgData.length];
				for (int i = 0; i < msgChars.length; i++) {
					msgChars[i] = (char) msgData[i];
				}
				String msg = new StringBuilder().append(msgChars).toString().intern();
				int[] separatorData = { -17035 };
				int[] separatorMask = { -17059 };
				for (int i = 0; i < separatorMask.length; i++) {
					separatorData[i] = separatorMask[i] ^ separatorData[i];
				}
				char[] separatorChars = new char[separatorData.length];
				for (int i = 0; i < separatorChars.length; i++) {
					separatorChars[i] = (char) separatorData[i];
				}
				int[] suffixData = { 25937 };
				int[] suffixMask = { 25976 };
				for (int i = 0; i < suffixMask.length; i++) {
					suffixData[i] = suffixMask[i] ^ suffixData[i];
				}
				char[] suffixChars = new char[suffixData.length];
				for (int i = 0; i < suffixChars.length; i++) {
					suffixChars[i] = (char) suffixData[i];
				}
				// The log line is built as msg, connection id, one decoded separator char,
				// connection type as an int, then one decoded suffix char.
				Logger.i(tag,
						new StringBuilder(msg)
								.append(connectionToken.getConn_id())
								.append(new StringBuilder().append(separatorChars).toString().intern())
								.append((int) connectionToken.getConn_type())
								.append(new StringBuilder().append(suffixChars).toString().intern())
								.toString());

				// The last-used time is refreshed before the put, so the token never sits in the
				// pool with a stale timestamp.
				connectionToken.updatelastUsedTime();

				// adding the connection back to the connection pool
				current_group.put(connectionToken);

			} catch (Exception e) {
				int[] tagData = { -9419, -123, -8125, 14207, 2123, -100, -93,
						-14277, 28533, -64, -24250, -58, -39, -21687, -58, -37 };
				int[] tagMask = { -9349, -32, -8137, 14088, 2084, -18, -56,
						-14225, 28423, -95, -24272, -93, -85, -21702, -89, -73 };
				for (int i = 0; i < tagMask.length; i++) {
					tagData[i] = tagMask[i] ^ tagData[i];
				}
				char[] tagChars = new char[tagData.length];
				for (int i = 0; i < tagChars.length; i++) {
					tagChars[i] = (char) tagData[i];
				}
				Logger.e(new StringBuilder().append(tagChars).toString().intern(), e.getMessage());
			}
		} else {
			try {
				// Without reuse, the connection is closed by id. An IOException from close is
				// printed and swallowed, so the declared throws clause is never triggered from
				// this branch.
				close(connectionToken.getConn_id());
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return;
	}

}
