/*
 * Exposes three public intent-action prefix strings, each rebuilt from a masked int array by XOR
 * with a key array and conversion to chars. Field initializers calling the static getters fill two
 * of them, and the static block fills the third afterwards. The getters read no fields, so this
 * textual order does not change the values.
 */
package com.sec.smarthome.framework.notification.receiver;

public class HomeGatewayIntentAction {

	public static String PREFIX_INTENT_ACTION_NOTIFICATION;
	/**
	 * Each getter call rebuilds the string from scratch; intern() keeps the returned instance
	 * identical across calls.
	 */
	public static String PREFIX_INTENT_ACTION_NOTIFICATION_HTTPEXCHANGE = getHttpExchange();
	public static String PREFIX_INTENT_ACTION_NOTIFICATION_HTTPASYNCEXCHANGE = getHttpAsyncExchange();

	static {
		// XOR-masked constant, decoded at class load
		int[] data = { -58, -23246, 23853, -89, -30357, -44, -101, -52, -7662, 24906, 10044, -105, -6879, 21798,
				-104, -10, -82, -35, -117, -84, -10, -32149, 3666, 15478, 552, 1567, 32277, -78, -14794, 24397,
				8794, 13330, -94, -40, -18677, 32549, 19521, 10086, 3917, 11865, 14377, 23834, 29543, -84 };
		int[] key = { -91, -23203, 23872, -119, -30440, -79, -8, -30, -7583, 24871, 10077, -27, -6827, 21838,
				-9, -101, -53, -13, -30, -62, -126, -32242, 3644, 15362, 518, 1662, 32374, -58, -14753, 24354,
				8756, 13372, -52, -73, -18561, 32588, 19495, 9999, 3886, 11832, 14429, 23923, 29448, -62 };
		// The first loop runs to key.length and the second to data.length, so the arrays must stay
		// the same length. Otherwise trailing entries are left masked, or indexing runs past the
		// end of data.
		for (int i = 0; i < key.length; i++) {
			data[i] = key[i] ^ data[i];
		}
		char[] chars = new char[data.length];
		for (int i = 0; i < chars.length; i++) {
			// Only the low 16 bits of each int survive the cast, which is why negative entries
			// still map to single chars.
			chars[i] = (char) data[i];
		}
		PREFIX_INTENT_ACTION_NOTIFICATION = new String(chars).intern();
	}

	public static String getHttpExchange() {
		// XOR-masked constant
		int[] data = { 31295, 23638, -61, -20907, 31556, 14179, 1563, -41, -1769, 25718, 7012, -89, -31, -73,
				-8368, -73, -9726, 26446, 24664, 12649, 1858, -104, -731, 19215, 31606, -17, -73, -110, -6567,
				12393, 1590, 22608, -50, -24504, 10050, -2, -72, -102, -32, -31966, -79, -15054, -32, -103,
				-2236, 7010, 10753, 29995, -51, -71, -90, -6, -26336, 18526, 16138, -44, -56 };
		int[] key = { 31324, 23609, -82, -20869, 31543, 14086, 1656, -7, -1692, 25627, 6917, -43, -107, -33,
				-8385, -38, -9625, 26464, 24625, 12551, 1846, -3, -693, 19323, 31576, -114, -44, -26, -6608,
				12294, 1624, 22654, -96, -24537, 10038, -105, -34, -13, -125, -31933, -59, -15013, -113, -9,
				-2277, 6954, 10869, 30047, -67, -4, -34, -103, -26296, 18495, 16228, -77, -83 };
		// Same unmasking as the static block; the local arrays are new on every call, so no state
		// is shared between calls.
		for (int i = 0; i < key.length; i++) {
			data[i] = key[i] ^ data[i];
		}
		char[] chars = new char[data.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) data[i];
		}
		return new String(chars).intern();
	}
	
	/**
	 * Built the same way as getHttpExchange, from its own pair of data and key arrays.
	 */
	public static String getHttpAsyncExchange() {
		// XOR-masked constant
		int[] data = { -20, -90, -92, -13989, 30016, 13179, 7751, 9272, -115, -86, -38, -17573, 10599, -97,
				-2266, -107, -1963, -35, -58, -20694, 17471, 19325, 6269, 4865, -10, -10120, 6518, 5427, 18202,
				29530, 13596, 29264, -12, -26088, -46, -59, -53, -21159, -2, -25261, -51, -56, -7, -16, -19,
				-95, -14, -31120, 1049, -80, -42, -92, -39, -29, -117, -27, -18, -29414, 29279, 15899, 30027,
				-35 };
		int[] key = { -113, -55, -55, -13963, 30003, 13086, 7716, 9238, -2, -57, -69, -17623, 10515, -9,
				-2231, -8, -2000, -13, -81, -20668, 17483, 19224, 6163, 4981, -40, -10215, 6421, 5447, 18291,
				29493, 13682, 29310, -102, -25993, -90, -84, -83, -21200, -99, -25294, -71, -95, -106, -98, -78,
				-23, -122, -31228, 1129, -15, -91, -35, -73, -128, -50, -99, -115, -29326, 29246, 15989, 29996,
				-72 };
		for (int i = 0; i < key.length; i++) {
			data[i] = key[i] ^ data[i];
		}
		char[] chars = new char[data.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) data[i];
		}
		return new String(chars).intern();
	}
	
}
