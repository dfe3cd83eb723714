/*
 * Supplies four Wi-Fi security mode names as public static strings, set once while the class
 * initializes. Each string is built the same way: XOR an int array with a mask of the same length,
 * narrow each result to a char, and intern the text.
 */
package com.sec.smarthome.framework.protocol.foundation.attributetype;

public class WifiSecurityType {
	public static String WPA2_PSK;
	public static String WPA_PSK;
	public static String WEP;
	public static String None;

	// Each value is stored XOR-masked and unmasked when the class is loaded
	static {

		int[] wpa2 = { -120, -8339, -23, -22404, 19980, -73, -109, -16329 };
		int[] mask = { -33, -8387, -88, -22450, 20001, -25, -64, -16260 };
		// The loop runs over the mask's length, so the value array must be at least that long or
		// the loop throws; any extra value entries would stay masked.
		for (int i = 0; i < mask.length; i++) {
			wpa2[i] ^= mask[i];
		}
		char[] wpa2Char = new char[wpa2.length];
		for (int i = 0; i < wpa2Char.length; i++) {
			// The cast keeps the low 16 bits of each XOR result as one UTF-16 code unit.
			wpa2Char[i] = (char) wpa2[i];
		}
		// intern() returns the pooled instance, so an equal string literal elsewhere is the same
		// object and even compares equal with ==.
		WPA2_PSK =(new StringBuilder().append(wpa2Char).toString()).intern();

		int[] wpa = { 7981, 31302, -100, -46, -232, -80, -105 };
		int[] mask1 = { 8058, 31254, -35, -1, -184, -29, -36 };
		for (int i = 0; i < mask1.length; i++) {
			wpa[i] ^= mask1[i];
		}
		char[] wpaChar = new char[wpa.length];
		for (int i = 0; i < wpaChar.length; i++) {
			wpaChar[i] = (char) wpa[i];
		}
		WPA_PSK = (new StringBuilder().append(wpaChar).toString()).intern();

		int[] wep = { -27080, 28504, 7431 };
		int[] mask2 = { -27025, 28445, 7511 };
		for (int i = 0; i < mask2.length; i++) {
			wep[i] ^= mask2[i];
		}
		char[] wepChar = new char[wep.length];
		for (int i = 0; i < wepChar.length; i++) {
			wepChar[i] = (char) wep[i];
		}
		WEP = (new StringBuilder().append(wepChar).toString()).intern();

		int[] none = { -1769, -103, -2544, -109 };
		int[] mask3 = { -1703, -10, -2434, -10 };
		for (int i = 0; i < mask3.length; i++) {
			none[i] ^= mask3[i];
		}
		char[] noneChar = new char[none.length];
		for (int i = 0; i < noneChar.length; i++) {
			noneChar[i] = (char) none[i];
		}
		None = (new StringBuilder().append(noneChar).toString()).intern();
	}
}
