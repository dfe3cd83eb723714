/*
 * Provides five Wi-Fi encryption type names as public static strings, set once by the static
 * initializer when the class is first initialized. Every value follows the same path: an int data
 * array is XORed in place with a key array of the same length, each result is cast to char, and
 * the chars become an interned String assigned to the matching field. The blocks are independent,
 * except that the last one relies on the shared index counter still being zero.
 */
package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available encryption types for home AP.
 */
public class WifiEncryptionType {
	/**
	 * These fields are static and non-final, so they are shared by every user of the class, and
	 * any assignment replaces the value for all readers.
	 */
	public static String TKIP_AES;
	public static String AES;
	public static String TKIP;
	public static String WEP_128;
	public static String WEP_64;

	// Each value is stored XOR-encoded and decoded here.
	static {
		// Only the final WEP_64 loop uses this shared counter.
		int index = 0;
		int[] tkipAesData = new int[8];
		tkipAesData[7] = -29398;
		tkipAesData[6] = -56;
		tkipAesData[5] = -104;
		tkipAesData[4] = -79;
		tkipAesData[3] = -84;
		tkipAesData[2] = -7343;
		tkipAesData[1] = -88;
		tkipAesData[0] = 22876;
		int[] tkipAesKey = new int[8];
		tkipAesKey[7] = -29319;
		tkipAesKey[6] = -115;
		tkipAesKey[5] = -39;
		tkipAesKey[4] = -100;
		tkipAesKey[3] = -4;
		tkipAesKey[2] = -7400;
		tkipAesKey[1] = -29;
		tkipAesKey[0] = 22792;
		// The key length drives the loop, so a data array shorter than its key would throw
		// ArrayIndexOutOfBoundsException.
		for (int pos = 0; pos < tkipAesKey.length; pos++) {
			tkipAesData[pos] = tkipAesKey[pos] ^ tkipAesData[pos];
		}
		char[] tkipAesChars = new char[tkipAesData.length];
		for (int pos = 0; pos < tkipAesChars.length; pos++) {
			tkipAesChars[pos] = (char) tkipAesData[pos];
		}
		// The resulting string is eight characters long, one per array slot. intern() returns the
		// pooled copy.
		TKIP_AES = new StringBuilder().append(tkipAesChars).toString().intern();
		int[] aesData = new int[3];
		aesData[2] = -48;
		aesData[1] = 31242;
		aesData[0] = 6715;
		int[] aesKey = new int[3];
		aesKey[2] = -125;
		aesKey[1] = 31311;
		aesKey[0] = 6778;
		for (int pos = 0; pos < aesKey.length; pos++) {
			aesData[pos] = aesKey[pos] ^ aesData[pos];
		}
		char[] aesChars = new char[aesData.length];
		for (int pos = 0; pos < aesChars.length; pos++) {
			aesChars[pos] = (char) aesData[pos];
		}
		AES = new StringBuilder().append(aesChars).toString().intern();
		int[] tkipData = new int[4];
		tkipData[3] = -28879;
		tkipData[2] = -58;
		tkipData[1] = -729;
		tkipData[0] = -87;
		int[] tkipKey = new int[4];
		tkipKey[3] = -28831;
		tkipKey[2] = -113;
		tkipKey[1] = -660;
		tkipKey[0] = -3;
		for (int pos = 0; pos < tkipKey.length; pos++) {
			tkipData[pos] = tkipKey[pos] ^ tkipData[pos];
		}
		char[] tkipChars = new char[tkipData.length];
		for (int pos = 0; pos < tkipChars.length; pos++) {
			tkipChars[pos] = (char) tkipData[pos];
		}
		TKIP = new StringBuilder().append(tkipChars).toString().intern();
		int[] wep128Data = new int[7];
		wep128Data[6] = -85;
		wep128Data[5] = 8960;
		wep128Data[4] = -13038;
		wep128Data[3] = -32;
		wep128Data[2] = -121;
		wep128Data[1] = -391;
		wep128Data[0] = -87;
		int[] wep128Key = new int[7];
		wep128Key[6] = -109;
		wep128Key[5] = 9010;
		wep128Key[4] = -13021;
		wep128Key[3] = -51;
		wep128Key[2] = -41;
		wep128Key[1] = -452;
		wep128Key[0] = -2;
		for (int pos = 0; pos < wep128Key.length; pos++) {
			wep128Data[pos] = wep128Key[pos] ^ wep128Data[pos];
		}
		char[] wep128Chars = new char[wep128Data.length];
		for (int pos = 0; pos < wep128Chars.length; pos++) {
			wep128Chars[pos] = (char) wep128Data[pos];
		}
		WEP_128 = new StringBuilder().append(wep128Chars).toString().intern();
		int[] wep64Data = new int[6];
		wep64Data[5] = -23499;
		wep64Data[4] = -110;
		wep64Data[3] = 12626;
		wep64Data[2] = 7777;
		wep64Data[1] = -11173;
		wep64Data[0] = -125;
		int[] wep64Key = new int[6];
		wep64Key[5] = -23551;
		wep64Key[4] = -92;
		wep64Key[3] = 12671;
		wep64Key[2] = 7729;
		wep64Key[1] = -11234;
		wep64Key[0] = -44;
		for (int pos = 0; pos < wep64Key.length; pos++) {
			wep64Data[pos] = wep64Key[pos] ^ wep64Data[pos];
		}
		char[] wep64Chars = new char[wep64Data.length];
		// The loop starts at index 0 and leaves index at 6 when it finishes. Nothing reads it
		// afterwards.
		for (; index < wep64Chars.length; index++) {
			wep64Chars[index] = (char) wep64Data[index];
		}
		WEP_64 = new StringBuilder().append(wep64Chars).toString().intern();
	}
}
